/*
 * A WebViewClient subclass adding setEnabled, which accepts a flag and keeps no state.
 */
package com.zendarel.utils.browser.webview;

import android.webkit.WebViewClient;

public class BrowserBridge extends WebViewClient
{
	public void setEnabled(boolean flag)
	{
	}
}
