/*
 * Wraps another RecyclerView adapter so each bound row animates scaleX and alpha from scaleFrom,
 * 0.8 by default, up to 1.
 */
package com.zendarel.video.components.widgets.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

public class ScaleAlphaAnimationAdapter extends AnimationAdapter {
	private final float scaleFrom;

	@Override
	protected Animator[] getAnimators(View view) {
		return new ObjectAnimator[]{
				ObjectAnimator.ofFloat(view, "scaleX", new float[]{scaleFrom, 1f}),
				ObjectAnimator.ofFloat(view, "alpha", new float[]{scaleFrom, 1f})
		};
	}

	public ScaleAlphaAnimationAdapter(RecyclerView.Adapter adapter) {
		this(adapter, .8f);
	}

	public ScaleAlphaAnimationAdapter(RecyclerView.Adapter adapter, float scaleFrom) {
		super(adapter);
		this.scaleFrom = scaleFrom;
	}

	/**
	 * A non-empty payload list is a partial rebind: it goes straight to the wrapped adapter,
	 * skipping the superclass's animated bind. Null or empty payloads, or no wrapped adapter, take
	 * the normal path.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int index,List<Object> payloads) {
		if (payloads == null || payloads.isEmpty() || getWrappedAdapter() == null) {
			super.onBindViewHolder(holder, index, payloads);
		} else {
			getWrappedAdapter().onBindViewHolder(holder, index, payloads);
		}
	}

}
