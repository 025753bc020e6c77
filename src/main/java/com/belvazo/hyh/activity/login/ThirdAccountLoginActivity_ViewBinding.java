/*
 * Binds ThirdAccountLoginActivity's views. The constructor looks up the container, back icon and
 * title by id and fails if one is missing; it also routes back-icon clicks to onClickToolbarBack.
 * unbind clears those fields and the listener.
 */
package com.belvazo.hyh.activity.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class ThirdAccountLoginActivity_ViewBinding implements Unbinder {
  private ThirdAccountLoginActivity target;

  private View titleBackView;

  public ThirdAccountLoginActivity_ViewBinding(final ThirdAccountLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mIVBack' and method 'onClickToolbarBack'");
    target.mIVBack = Utils.castView(view, R.id.title_back, "field 'mIVBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener ignores a click that arrives too soon after one already handled, so
    // a double tap does not open LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToolbarBack();
      }
    });
    target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTVTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdAccountLoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentContainer = null;
    target.mIVBack = null;
    target.mTVTitle = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
