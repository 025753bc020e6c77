/*
 * Binds NormalLoginFragment's annotated fields and click methods to its inflated layout. The
 * constructor finds each required view by id, checks its type, and assigns it directly into the
 * fragment's package-private fields. It then attaches DebouncingOnClickListener wrappers that call
 * clearAllTexts, startPwdResetActivity, switchToSmsLogin and finishAct. The four clickable views
 * are kept in fields so unbind can detach their listeners later. unbind sets target to null first,
 * so a second call throws IllegalStateException.
 */
package com.belvazo.hyh.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class NormalLoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; set to null by unbind as the "already cleared"
   * marker.
   */
  private NormalLoginFragment target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View viewClearPhonenumber;

  private View viewResetPwd;

  private View viewSwitchSmsLogin;

  private View viewCloseLogin;

  public NormalLoginFragment_ViewBinding(final NormalLoginFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in ButterKnife's exception message when the id is missing or
    // the view has another type.
    target.mAccountEditView = Utils.findRequiredViewAsType(source, R.id.normal_account, "field 'mAccountEditView'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.normal_password, "field 'mPasswordEditText'", EditText.class);
    target.mCaptchaEditView = Utils.findRequiredViewAsType(source, R.id.normal_login_captcha, "field 'mCaptchaEditView'", EditText.class);
    target.mCaptchaImageView = Utils.findRequiredViewAsType(source, R.id.normal_login_captch_image, "field 'mCaptchaImageView'", ImageView.class);
    target.mNormalLoginTextView = Utils.findRequiredViewAsType(source, R.id.normal_login, "field 'mNormalLoginTextView'", TextView.class);
    target.mAccountIconImageView = Utils.findRequiredViewAsType(source, R.id.phone_icon_image, "field 'mAccountIconImageView'", ImageView.class);
    target.mPasswordIconImageView = Utils.findRequiredViewAsType(source, R.id.password_icon_image, "field 'mPasswordIconImageView'", ImageView.class);
    target.mCaptchaIconImageView = Utils.findRequiredViewAsType(source, R.id.captcha_icon, "field 'mCaptchaIconImageView'", ImageView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.normal_login_clear_phonenumber, "field 'mClearPhonenumberImageView' and method 'clearAllTexts'");
    target.mClearPhonenumberImageView = Utils.castView(view, R.id.normal_login_clear_phonenumber, "field 'mClearPhonenumberImageView'", ImageView.class);
    viewClearPhonenumber = view;
    // The debouncing wrapper drops rapid repeat clicks before calling the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearAllTexts();
      }
    });
    target.ivExtra = Utils.findRequiredViewAsType(source, R.id.login_extra_image, "field 'ivExtra'", ImageView.class);
    // These views only carry click methods, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.reset_pwd, "method 'startPwdResetActivity'");
    viewResetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startPwdResetActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_sms_password_login_textview, "method 'switchToSmsLogin'");
    viewSwitchSmsLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchToSmsLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_login_button, "method 'finishAct'");
    viewCloseLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishAct();
      }
    });
  }

  @Override
  public void unbind() {
    NormalLoginFragment target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references so they don't outlive the layout.
    target.mAccountEditView = null;
    target.mPasswordEditText = null;
    target.mCaptchaEditView = null;
    target.mCaptchaImageView = null;
    target.mNormalLoginTextView = null;
    target.mAccountIconImageView = null;
    target.mPasswordIconImageView = null;
    target.mCaptchaIconImageView = null;
    target.mClearPhonenumberImageView = null;
    target.ivExtra = null;

    // Each stored view has its listener removed, then its reference is dropped.
    viewClearPhonenumber.setOnClickListener(null);
    viewClearPhonenumber = null;
    viewResetPwd.setOnClickListener(null);
    viewResetPwd = null;
    viewSwitchSmsLogin.setOnClickListener(null);
    viewSwitchSmsLogin = null;
    viewCloseLogin.setOnClickListener(null);
    viewCloseLogin = null;
  }
}
