/*
 * Type accepted by MIGUBrowser.setListener; it declares no methods.
 */
package com.zendarel.utils.browser;

public interface BrowserListener {
}
