/*
 * Shows the host's SMS messages in a vertical list, or a no-messages text when there are none. The
 * host, taken from the context given to onAttach, supplies the sub items used as the query key and
 * handles the write-message tap. onViewCreated sets up the adapter, the divider decoration and the
 * first visibility, then posts the first load, and onRefresh schedules a reload one second later.
 * Each load runs the view model query on an IO-backed scheduler, stores the resulting map on the
 * main thread and then updates the views and the adapter, with each subscription added to
 * disposables.
 */
package com.belvazo.hdh.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hdh.R
import com.belvazo.hdh.adapter.SmsListAdapter
import com.belvazo.hdh.entity.SMSItem
import com.belvazo.hdh.listener.Refreshable
import com.belvazo.hdh.listener.SubPhoneView
import com.belvazo.hdh.viewmodel.SmsSummaryViewModel
import com.belvazo.hyhcommon.utils.observers.addTo
import com.belvazo.hyhcore.fragment.CustomFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_hdh_sms.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.LinkedHashMap

class SmsFragment : CustomFragment(), Refreshable {
    /**
     * This is assigned only when the attached context implements SubPhoneView, but it is read in
     * onViewCreated and in every load.
     */
    private lateinit var activity: SubPhoneView
    private val viewModel by viewModels<SmsSummaryViewModel>()
    private lateinit var smsAdapter: SmsListAdapter
    /**
     * This stays null until the first successful query, and the map order is the order the adapter
     * receives.
     */
    private var smsItems: LinkedHashMap<String, SMSItem>? = null

    /**
     * 加载短信数据
     */
    private fun loadSmsItems(context: Context) {
        // If the host returns null sub items, no query is made and the views keep their current
        // state.
        activity.getSubItems()?.let {
            // The query runs when the Single is subscribed, on a thread from Dispatchers.IO.
            // doOnSuccess saves the map on the main thread, and ignoreElement lets the completion
            // callback read it back from smsItems.
            Single.fromCallable { viewModel.querySmsByNumber(it) }
                ?.subscribeOn(Schedulers.from(Dispatchers.IO.asExecutor()))
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSuccess { smsItems = it }
                ?.ignoreElement()
                ?.subscribe({
                    // An empty result hides the list, clears the adapter and shows the no-messages
                    // view.
                    smsItems?.let {
                        // 短信列表不为空时显示列表并隐藏无短信提示
                        if (it.isNotEmpty()) {
                            rv_sms_list.visibility = View.VISIBLE
                            tv_no_sms.visibility = View.GONE

                            smsAdapter.setItems(it)
                            smsAdapter.notifyDataSetChanged()
                        } else {
                            rv_sms_list.visibility = View.GONE
                            tv_no_sms.visibility = View.VISIBLE

                            smsAdapter.setItems(it)
                            smsAdapter.notifyDataSetChanged()
                        }
                    }

                }, {})
                ?.addTo(disposables)
        }
    }

    override fun onRefresh() {
        // The reload runs 1000 ms after the refresh request, and only if the fragment still has a
        // view at that time.
        view?.postDelayed({
            view?.context?.let { loadSmsItems(it) }
        }, 1000)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SubPhoneView)
            activity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hdh_sms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        iv_write_message.setOnClickListener { activity.showEmpty() }

        /* 初始化短信适配器 */
        smsAdapter = SmsListAdapter(view.context)
        // Item clicks are routed to the host activity only when it implements
        // SmsListAdapter.SmsItemClickListener.
        if (getActivity() is SmsListAdapter.SmsItemClickListener)
            smsAdapter.setListener(getActivity() as SmsListAdapter.SmsItemClickListener)
        rv_sms_list.adapter = smsAdapter

        /* 绑定短信数据列表适配器及初始化视图 */
        rv_sms_list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rv_sms_list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // A 0.7 dp divider thickness in pixels; at density 3.0 this is 2.1 px.
            private val lineHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                .7f,
                resources.displayMetrics
            )

            // The divider is inset 20 dp from both the left and the right edge; at density 3.0
            // this is 60 px.
            private val startMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                resources.displayMetrics
            )

            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(view.context, R.color.dividing_line)
            }

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                // Reserves the truncated thickness below every item, for example 2 px from 2.1 px,
                // so each divider sits in that gap.
                outRect.bottom = lineHeight.toInt()
            }

            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(canvas, parent, state)

                (0 until parent.childCount).forEach { i ->
                    parent.getChildAt(i).let {
                        // For a child whose right edge is at 1080 px, at density 3.0 the line runs
                        // from x = 60 to x = 1020, from the child's bottom down 2.1 px.
                        canvas.drawRect(
                            startMargin,
                            it.bottom.toFloat(),
                            it.right - startMargin,
                            it.bottom + lineHeight, paint
                        )
                    }
                }
            }
        })
        iv_write_message.setOnClickListener { activity.showEmpty() }


        /* 没有子品，则显示空视图 */
        if (activity.getSubItems()?.isEmpty() == true) {
            rv_sms_list.visibility = View.GONE
            tv_no_sms.visibility = View.VISIBLE
        } else {
            // 加载短信数据
            view.post {
                // Posting runs the first load after the current main-thread work, once the view
                // setup above is done.
                loadSmsItems(view.context)
            }
        }
    }

    /**
     * Creates the fragment with no arguments.
     */
    companion object FACTORY {
        fun createInstance() = SmsFragment()
    }
}
