/*
 * Callbacks for a redirect lookup, called on the main thread by RedirectHandler.
 */
package com.zendarel.utils.redirect;

public interface RedirectListener {
    public void onRedirect(String url,String oldUrl);
    public void onError(String msg);
}
