package com.belvazo.viewlib.loaderlayout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.belvazo.viewlib.R

/**
 * ##Basic
 *
 * LoaderLayout, as a loader controller,
 * internally owns three views, they are *content view*,*loading view*,and *failed view*.
 *
 * ---
 *
 * ##Operating
 *
 * **All operator methods should be called by main thread**,
 *
 * it's better to define a view handler that to handle event like text change or resource change between internal view loading states.
 *
 * ---
 *
 * ##Logic
 *
 * Once inflating finishes, the first child is taken as the content view.
 *
 * Starting to load hides the content view, removes the failed view and adds the loading view.
 *
 */
open class LoaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
	private var contentView: View? = null
	
	private var startOnInflate = false
	private var loadingView: View? = null
	private var failedView: View? = null
	private var loadingHandler: LoaderViewHandler? = null
	
	init {
		context.obtainStyledAttributes(attrs, R.styleable.LoaderLayout).apply {
			startOnInflate = getBoolean(R.styleable.LoaderLayout_initWithLoading, false)
			getResourceId(R.styleable.LoaderLayout_initLayout, 0).takeIf { it != 0 }?.let {
				loadingView = LayoutInflater.from(context).inflate(it, this@LoaderLayout, false)
			}
			getResourceId(R.styleable.LoaderLayout_onFailedLayout, 0).takeIf { it != 0 }?.let {
				failedView = LayoutInflater.from(context).inflate(it, this@LoaderLayout, false)
			}
			recycle()
		}
	}
	
	fun getOnFailedView(): View? {
		return failedView
	}
	
	fun getOnLoadingView(): View? {
		return loadingView
	}
	
	/**
	 * The first child present after inflation becomes the content view. getChildAt returns null
	 * when there are no children.
	 */
	override fun onFinishInflate() {
		super.onFinishInflate()
		contentView = getChildAt(0)
		// Loading starts only after contentView is assigned, so the content view can be hidden.
		if (startOnInflate) startLoading()
	}
	
	/**
	 * Removes every child, including a loading or failed view that is currently added.
	 */
	fun setContentView(view: View) {
		contentView = view
		removeAllViews()
		addView(view)
	}
	
	/**
	 * Passes the failed view, if any, to [handler].
	 */
	fun setOnFailViewHandler(handler: LoaderViewHandler?) {
		val failedView = this.failedView
		if (failedView != null) handler?.let { it.onViewBound(failedView) }
	}
	
	fun setOnFailedView(view: View?) {
		failedView = view
	}
	
	fun setOnLoadingView(view: View?) {
		loadingView = view
	}
	
	/**
	 * The handler is kept for onLoadingStart. If a loading view is already set, it is also bound
	 * at once.
	 */
	fun setOnLoadingViewHandler(handler: LoaderViewHandler?) {
		loadingHandler = handler
		loadingView?.let {
			handler?.onViewBound(it)
		}
	}
	
	fun startLoading() {
		Log.d("Loader", "onLoadStart")
		contentView?.apply {
			visibility = View.INVISIBLE
		}
		failedView?.let {
			removeView(it)
		}
		loadingView?.let {
			// Repeated calls neither add the loading view twice nor fire onLoadingStart again.
			if (indexOfChild(it) < 0) {
				addView(it)
				loadingHandler?.onLoadingStart(it)
			}
		}
	}
}
