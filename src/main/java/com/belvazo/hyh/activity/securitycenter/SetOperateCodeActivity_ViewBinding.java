/*
 * Binds SetOperateCodeActivity's views into its fields by id and wires clicks on three views:
 * apply, back and the captcha counter. The constructor does all lookups at once. unbind undoes
 * this, setting every bound field to null and removing the three click listeners, and it may run
 * only once.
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

public class SetOperateCodeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null after unbind marks the binding as
   * cleared.
   */
  private SetOperateCodeActivity target;
  
  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View applyView;
  
  private View backView;
  
  private View getCaptchaView;
  
  public SetOperateCodeActivity_ViewBinding(final SetOperateCodeActivity target, View source) {
    this.target = target;
    target.tvTitle = Utils.a(source, R.id.title_name, "field 'tvTitle'", TextView.class);
    target.mOperateCodeEditText = Utils.a(source, R.id.set_operate_code_editview, "field 'mOperateCodeEditText'", EditText.class);
    target.mOperateCodeConfirmEditView = Utils.a(source, R.id.operate_code_confirm_editview, "field 'mOperateCodeConfirmEditView'", EditText.class);
    target.mOperateCodeTextView = Utils.a(source, R.id.set_operate_code_text, "field 'mOperateCodeTextView'", TextView.class);
    target.mOperateCodeConfirmTextView = Utils.a(source, R.id.operate_code_confirm, "field 'mOperateCodeConfirmTextView'", TextView.class);
    target.mSetCodeVisibleImageView = Utils.a(source, R.id.set_password_visible_imageview, "field 'mSetCodeVisibleImageView'", ImageView.class);
    // Each clickable view is looked up once and stored both in the target's field and in the
    // matching member here.
    View view = Utils.a(source, R.id.set_operate_apply, "field 'mApplyTextView' and method 'onclickApply'");
    target.mApplyTextView = Utils.b(view, R.id.set_operate_apply, "field 'mApplyTextView'", TextView.class);
    this.applyView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first is
    // handled, so a double tap calls onclickApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onclickApply();
          }
        });
    view = Utils.a(source, R.id.title_back, "field 'mBackImageView' and method 'onlickBack'");
    target.mBackImageView = Utils.b(view, R.id.title_back, "field 'mBackImageView'", ImageView.class);
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onlickBack();
          }
        });
    target.mTVPhoneNumber = Utils.a(source, R.id.set_operate_phonenumber, "field 'mTVPhoneNumber'", TextView.class);
    target.mETInputVerify = Utils.a(source, R.id.et_captcha_input, "field 'mETInputVerify'", EditText.class);
    view = Utils.a(source, R.id.tv_get_captcha_counter, "field 'mTVGetVerify' and method 'onclickGetCaptcha'");
    target.mTVGetVerify = Utils.b(view, R.id.tv_get_captcha_counter, "field 'mTVGetVerify'", TextView.class);
    this.getCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onclickGetCaptcha();
          }
        });
  }
  
  @Override
  public void unbind() {
    // A second call finds target null and throws IllegalStateException.
    SetOperateCodeActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.tvTitle = null;
      target.mOperateCodeEditText = null;
      target.mOperateCodeConfirmEditView = null;
      target.mOperateCodeTextView = null;
      target.mOperateCodeConfirmTextView = null;
      target.mSetCodeVisibleImageView = null;
      target.mApplyTextView = null;
      target.mBackImageView = null;
      target.mTVPhoneNumber = null;
      target.mETInputVerify = null;
      target.mTVGetVerify = null;
      // Removing the listeners stops the views from holding callbacks into the activity.
      this.applyView.setOnClickListener(null);
      this.applyView = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      this.getCaptchaView.setOnClickListener(null);
      this.getCaptchaView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
