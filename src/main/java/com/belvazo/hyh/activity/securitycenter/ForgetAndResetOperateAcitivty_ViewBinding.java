/*
 * Connects the activity's annotated view fields and click handlers to views found in a given
 * source view, and later disconnects them. The constructor looks up each id and stores the view in
 * the matching target field. For four clickable views it keeps a reference and installs a
 * DebouncingOnClickListener that calls the activity's handler. unbind clears the target's view
 * fields and those listeners. It works once; a second call throws IllegalStateException.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class ForgetAndResetOperateAcitivty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private ForgetAndResetOperateAcitivty target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View setCodeVisibleView;

  private View getSmsPasswordView;

  private View applyView;

  private View titleBackView;

  public ForgetAndResetOperateAcitivty_ViewBinding(final ForgetAndResetOperateAcitivty target,
      View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field, used in the error message if the view is
    // missing or of the wrong type.
    target.mNewCodeEditView = Utils.a(source, R.id.reset_operate_code_new_code_edit, "field 'mNewCodeEditView'", EditText.class);
    target.mConfirmCodeEditView = Utils.a(source, R.id.reset_operate_code_confirm_editview, "field 'mConfirmCodeEditView'", EditText.class);
    // Clickable views are found first as plain views, and the description names both the field and
    // the click method, then cast for the field.
    view = Utils.findRequiredView(source, R.id.reset_operate_set_code_visible_imageview, "field 'mSetCodeVisibleImageView' and method 'onClickSetCodeVisibie'");
    target.mSetCodeVisibleImageView = Utils.b(view, R.id.reset_operate_set_code_visible_imageview, "field 'mSetCodeVisibleImageView'", ImageView.class);
    setCodeVisibleView = view;
    // Each click goes through a DebouncingOnClickListener before reaching the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetCodeVisibie();
      }
    });
    target.mSMSPwdEditView = Utils.a(source, R.id.reset_operate_sms_password_editview, "field 'mSMSPwdEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_operate_get_sms_password, "field 'mGetSMSPwdTextView' and method 'onClickGetSMSBtn'");
    target.mGetSMSPwdTextView = Utils.b(view, R.id.reset_operate_get_sms_password, "field 'mGetSMSPwdTextView'", TextView.class);
    getSmsPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGetSMSBtn();
      }
    });
    target.mSMSCounterTextView = Utils.a(source, R.id.reset_operate_sms_password_counter, "field 'mSMSCounterTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_operate_code_apply, "field 'mApplyTextView' and method 'onClickResetApply'");
    target.mApplyTextView = Utils.b(view, R.id.reset_operate_code_apply, "field 'mApplyTextView'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResetApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mCloseImageView' and method 'onClickBack'");
    target.mCloseImageView = Utils.b(view, R.id.title_back, "field 'mCloseImageView'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.tvPhoneNumber = Utils.a(source, R.id.reset_operate_code_phonenumber, "field 'tvPhoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetAndResetOperateAcitivty target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewCodeEditView = null;
    target.mConfirmCodeEditView = null;
    target.mSetCodeVisibleImageView = null;
    target.mSMSPwdEditView = null;
    target.mGetSMSPwdTextView = null;
    target.mSMSCounterTextView = null;
    target.mApplyTextView = null;
    target.mCloseImageView = null;
    target.tvPhoneNumber = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    setCodeVisibleView.setOnClickListener(null);
    setCodeVisibleView = null;
    getSmsPasswordView.setOnClickListener(null);
    getSmsPasswordView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
