/*
 * Wires GestureLockManageActivity's four views for ButterKnife. The constructor finds each
 * required view in source, stores it in the activity's field and attaches a listener that forwards
 * to the matching handler, and unbind later detaches them. The switch forwards its checked state
 * to switchGestureLock, and the three rows use DebouncingOnClickListener.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class GestureLockManageActivity_ViewBinding implements Unbinder {
  private GestureLockManageActivity target;

  /**
   * These four fields keep the views whose listeners were set, so unbind can clear exactly those
   * listeners after the target's fields are nulled.
   */
  private View viewGestureSwitch;

  private View viewModifyGesture;

  private View viewForgetGesture;

  private View viewTitleBack;

  public GestureLockManageActivity_ViewBinding(final GestureLockManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field and the method, which ButterKnife uses in
    // the error it raises when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.gesture_lock_switch, "field 'swGesture' and method 'switchGestureLock'");
    target.swGesture = Utils.b(view, R.id.gesture_lock_switch, "field 'swGesture'", SwitchCompat.class);
    viewGestureSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Called for every change of the checked state, including setChecked calls the activity
        // makes itself, not only user taps.
        target.switchGestureLock(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_gesture_layout, "field 'mModifyGestureLayout' and method 'onClickModifyGesture'");
    target.mModifyGestureLayout = Utils.b(view, R.id.modify_gesture_layout, "field 'mModifyGestureLayout'", RelativeLayout.class);
    viewModifyGesture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModifyGesture();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_gesture_layout, "field 'mForgetGestureLayout' and method 'onClickForgetGesture'");
    target.mForgetGestureLayout = Utils.b(view, R.id.forget_gesture_layout, "field 'mForgetGestureLayout'", RelativeLayout.class);
    viewForgetGesture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgetGesture();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mBackImageView' and method 'onClickBack'");
    target.mBackImageView = Utils.b(view, R.id.title_back, "field 'mBackImageView'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    GestureLockManageActivity target = this.target;
    // A second call throws IllegalStateException because target is set to null on the first call,
    // so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swGesture = null;
    target.mModifyGestureLayout = null;
    target.mForgetGestureLayout = null;
    target.mBackImageView = null;

    ((CompoundButton) viewGestureSwitch).setOnCheckedChangeListener(null);
    viewGestureSwitch = null;
    viewModifyGesture.setOnClickListener(null);
    viewModifyGesture = null;
    viewForgetGesture.setOnClickListener(null);
    viewForgetGesture = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
