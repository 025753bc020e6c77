/*
 * ViewPager that takes every touch for itself and reports each down followed by an up to an
 * OnTouchUpListener. Its constructors swap ViewPager's private scroller for a GridPagerScroller by
 * reflection, so that setScrollDurationFactor can scale the page-change animation time.
 */
package com.belvazo.hyh.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class GridViewPager extends ViewPager{
	private boolean mTouchFlag = false;
	private OnTouchUpListener mListner;
	private GridPagerScroller mScroller = null;
	public GridViewPager(Context context) {
		super(context);
		postInitViewPager();
	}
	
	public GridViewPager(Context context , AttributeSet attrs)
	{
		super(context, attrs);
		postInitViewPager();
	}
	private void postInitViewPager()
	{
		try {  
	        Class<?> viewpager = ViewPager.class;   
	        // Reads ViewPager's private mScroller and its static sInterpolator so the replacement
	        // keeps the stock interpolator; any failure is swallowed and leaves mScroller null.
	        Field scroller = viewpager.getDeclaredField("mScroller");   
	        scroller.setAccessible(true);   
	        Field interpolator = viewpager.getDeclaredField("sInterpolator");   
	        interpolator.setAccessible(true);   

	        mScroller = new GridPagerScroller(getContext(), (Interpolator)interpolator.get(null));
	        scroller.set(this, mScroller);                    
	    }catch(Exception e)   
	    {   
	          
	    }    
	}
	public void setScrollDurationFactor(double scrollFactor)
	{
		mScroller.setDurationFactor(scrollFactor);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Intercepting every event keeps children from receiving touches, so all of them arrive at
		// onTouchEvent.
		return true;
	}
	
	public void setOnGridViewPagerListner(OnTouchUpListener listner)
	{
		mListner = listner;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// super.onTouchEvent is never called, so touches do not swipe pages. The flag only pairs a
		// down with the following up, and nothing is tracked while no listener is set.
		if (mListner != null) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mTouchFlag = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (mTouchFlag) {
					mListner.onTouchUp();
					mTouchFlag = false;
				}
			}
		}
		return true;
	}
	public interface OnTouchUpListener
	{
		public void onTouchUp();
	}
	
}
