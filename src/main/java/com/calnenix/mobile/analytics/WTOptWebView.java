/*
 * WebView subclass with only a protected no-argument constructor.
 */
package com.calnenix.mobile.analytics;

import android.webkit.WebView;

public class WTOptWebView extends WebView {
  protected WTOptWebView() {
    super(null);
  }
}
