/*
 * Connects LoginActivity's views and click handlers. The constructor finds the QQ icon, WeChat
 * icon and pager by id, stores them in the activity's fields, and sends clicks through
 * DebouncingOnClickListener to onClickQQLogin and onClickWeixinLogin. unbind reverses this once.
 */
package com.belvazo.hyh.activity.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is set to null.
   */
  private View qqLoginView;

  private View weixinLoginView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, using the description
    // string in its error.
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'mIVQQLogin' and method 'onClickQQLogin'");
    target.mIVQQLogin = Utils.castView(view, R.id.iv_qq_login, "field 'mIVQQLogin'", ImageView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQQLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_login, "field 'mWeixinLogin' and method 'onClickWeixinLogin'");
    target.mWeixinLogin = Utils.castView(view, R.id.iv_weixin_login, "field 'mWeixinLogin'", ImageView.class);
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeixinLogin();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_login_viewpager , "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVQQLogin = null;
    target.mWeixinLogin = null;
    target.mViewPager = null;

    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
  }
}
