/*
 * Extends WebView so that one listener can follow scrolling. Each change of scroll position first
 * runs the normal WebView handling, then passes the new left and top offsets to the registered
 * ScrollCallback.
 */
package com.belvazo.hyh.activity.main;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

	public interface ScrollCallback{
		void onScroll(int l, int t);
	}
	
	private ScrollCallback scrollCallback;

	public ObservableWebView(Context context) {
		super(context);
	}

	public ObservableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// No callback exists until setOnScrollChangedCallback is called, and passing null there
		// stops forwarding. The null check keeps scrolling working without a listener.
		if(null != scrollCallback)
		scrollCallback.onScroll(l, t);
	}

	public void setOnScrollChangedCallback(ScrollCallback scrollCallback){
		this.scrollCallback = scrollCallback;
	}
}
