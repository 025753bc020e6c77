/*
 * Wraps a given X509TrustManager in Android's X509TrustManagerExtensions, adding nothing beyond
 * passing it to the superclass constructor.
 */
package com.chinamobile.icloud.im.util.https;

import android.net.http.X509TrustManagerExtensions;

import javax.net.ssl.X509TrustManager;

public class SyncTrustManager extends X509TrustManagerExtensions {
    public SyncTrustManager(X509TrustManager tm) {
        super(tm);
    }

}
