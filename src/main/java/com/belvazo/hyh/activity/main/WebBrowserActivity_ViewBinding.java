/*
 * Assigns WebBrowserActivity's back and cancel buttons, failure layout, refresh text, title,
 * loading text and WebView from the source view. Clicks on back, cancel and refresh go to the
 * activity's onClickBack, onClickCancel and onClickRefresh. The three clickable views are kept in
 * fields of their own so that unbind can remove their listeners. unbind may run only once per
 * binding.
 */
package com.belvazo.hyh.activity.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;
import com.tencent.smtt.sdk.WebView;

public class WebBrowserActivity_ViewBinding implements Unbinder {
  private WebBrowserActivity target;

  private View backView;

  private View cancelView;

  private View refreshView;

  /**
   * target is final because each anonymous listener below captures it to call back into the
   * activity.
   */
  public WebBrowserActivity_ViewBinding(final WebBrowserActivity target, View source) {
    this.target = target;

    View view;
    // One view serves both the typed field and the click listener, and the description string
    // names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.b(view, R.id.title_back, "field 'ivBack'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_cancel, "field 'ivCancel' and method 'onClickCancel'");
    target.ivCancel = Utils.b(view, R.id.title_cancel, "field 'ivCancel'", ImageButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.mLoadFailure = Utils.a(source, R.id.activity_webbrowser_failure, "field 'mLoadFailure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.webview_load_refresh, "field 'mRefresh' and method 'onClickRefresh'");
    target.mRefresh = Utils.b(view, R.id.webview_load_refresh, "field 'mRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
    target.tvTitle = Utils.a(source, R.id.title_name, "field 'tvTitle'", TextView.class);
    target.tvLoading = Utils.a(source, R.id.browser_loading_text, "field 'tvLoading'", TextView.class);
    target.mWebView = Utils.a(source, R.id.activity_webbrowser_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivCancel = null;
    target.mLoadFailure = null;
    target.mRefresh = null;
    target.tvTitle = null;
    target.tvLoading = null;
    target.mWebView = null;

    // Detaching the listeners ends each view's reference to its listener, and each listener holds
    // the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
