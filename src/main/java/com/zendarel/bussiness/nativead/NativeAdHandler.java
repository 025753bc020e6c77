package com.zendarel.bussiness.nativead;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zendarel.MIGUAdError;
import com.zendarel.NativeAdListener;

import java.util.List;

/**
 * Bound to the main looper, so listener callbacks always run on the UI thread whichever thread
 * calls dispatch.
 */
public class NativeAdHandler extends Handler {
    private NativeAdListener listener;

    public NativeAdHandler() {
        super(Looper.getMainLooper());
    }

    public void dispatch(int messageCode, Object obj) {
        this.sendMessage(this.obtainMessage(messageCode, obj));
    }

    public void setListener(NativeAdListener nativeAdListener) {
        this.listener = nativeAdListener;
    }

    @Override
    public void handleMessage(Message msg) {
        // what 0 carries a List of ads and 1 a MIGUAdError. Other codes are ignored.
        switch (msg.what) {
            case 0:
                this.listener.onAdsLoaded((List) msg.obj);
                break;
            case 1:
                this.listener.onAdError((MIGUAdError) msg.obj);
                break;
        }
    }
}
