/*
 * Checks each HTTPS host name against its session by handing both to the platform's default
 * HttpsURLConnection verifier, adding no rules of its own.
 */
package com.chinamobile.icloud.im.util.https;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 *
 * 需要自定义
 */
public class SyncHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
