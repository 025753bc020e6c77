package com.belvazo.hdh.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belvazo.hdh.listener.SubPhoneView
import com.belvazo.hyhcore.fragment.CustomFragment

/**
 * Custom Fragment that extends [CustomFragment] with some helper functions.
 */
abstract class HBaseFragment : CustomFragment() {
    /**
     * Subclasses return the layout resource inflated by onCreateView.
     */
    abstract fun getLayoutId(): Int

    /**
     * Set only when the attaching context is a SubPhoneView, otherwise stays null; cleared in
     * onDestroy.
     */
    protected var hostActivity: SubPhoneView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so subclasses see a fully created view.
        initViews(view)
    }

    abstract fun initViews(rootView: View)

    override fun onDestroy() {
        super.onDestroy()
        hostActivity = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? SubPhoneView)?.apply {
            this@HBaseFragment.hostActivity = this
        }
    }
}
