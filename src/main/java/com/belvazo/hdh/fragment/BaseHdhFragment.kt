/*
 * Inflates the layout that a subclass names and hands the created view to the subclass's
 * initViews. It keeps the attached context as the host only when that context implements
 * SubPhoneView. The host reference is cleared in r0.
 */
package com.belvazo.hdh.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvazo.hdh.listener.SubPhoneView
import com.belvazo.hyhcommon.component.fragment.BaseFragment

abstract class BaseHdhFragment : BaseFragment() {
    /**
     * This stays null when the attached context does not implement SubPhoneView, so callers of
     * getHostActivity must handle null.
     */
    private var activity: SubPhoneView? = null

    protected fun getHostActivity() = activity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SubPhoneView)
            activity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * The base r0 runs first, and then the host reference is dropped.
     */
    override fun r0() {
        super.r0()

        activity = null
    }
}
