/*
 * Delivers a RedirectRequest outcome to a RedirectListener on the main thread. Code 4368 carries
 * the resolved and original URLs in a Bundle, and 4369 carries an error message in obj.
 */
package com.zendarel.utils.redirect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RedirectHandler extends Handler {

    private RedirectListener listener;

    public RedirectHandler(RedirectListener listener) {
        // Binding to the main looper makes listener callbacks run on the UI thread, even though
        // messages come from the request thread.
        super(Looper.getMainLooper());
        this.listener=listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With no listener, every message is dropped.
        if(listener==null)
            return;
        switch (msg.what){
            // redirect resolved
            case 4368:
                Bundle bundle=msg.getData();
                if(bundle!=null){
                    // Missing keys read as empty strings rather than null.
                    String url=bundle.getString("redirect_url","");
                    String oldUrl=bundle.getString("old_url","");
                    listener.onRedirect(url,oldUrl);
                }else
                    listener.onError("No Redirect Path");
                break;
            // redirect failed
            case 4369:
                listener.onError((String) msg.obj);
                break;
            default:
                // Any other code reaches the listener as an error.
                listener.onError("unknown state");
                break;
        }
    }
}
