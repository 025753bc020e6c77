/*
 * Wires the five view fields of the gesture verification screen to the inflated layout, and routes
 * clicks on the bottom text to onClickBottom. The bottom view is kept in a field because unbind
 * has to remove its click listener. Without that, the view would still hold the activity after
 * unbinding. unbind clears all five fields and throws if it is called a second time.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;
import com.belvazo.hyh.ui.GestureLockViewGroup;

public class VerifyGestureActivity_ViewBinding implements Unbinder {
  private VerifyGestureActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View bottomView;

  public VerifyGestureActivity_ViewBinding(final VerifyGestureActivity target, View source) {
    this.target = target;

    View view;
    target.mHintTextView = Utils.findRequiredViewAsType(source, R.id.verify_hintTextView, "field 'mHintTextView'", TextView.class);
    target.mGestureLockView = Utils.findRequiredViewAsType(source, R.id.verify_gestureLockViewGroup, "field 'mGestureLockView'", GestureLockViewGroup.class);
    // Looked up once as a plain View, so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.verify_bottom_text_view, "field 'mBottomTextView' and method 'onClickBottom'");
    target.mBottomTextView = Utils.castView(view, R.id.verify_bottom_text_view, "field 'mBottomTextView'", TextView.class);
    bottomView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then calls onClickBottom.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom();
      }
    });
    target.mPhoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.verify_phonenumber, "field 'mPhoneNumberTextView'", TextView.class);
    target.mFaceImageView = Utils.findRequiredViewAsType(source, R.id.verify_gesture_head_image, "field 'mFaceImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerifyGestureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintTextView = null;
    target.mGestureLockView = null;
    target.mBottomTextView = null;
    target.mPhoneNumberTextView = null;
    target.mFaceImageView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
