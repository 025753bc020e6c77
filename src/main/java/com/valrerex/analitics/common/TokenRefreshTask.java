package com.valrerex.analitics.common;

import app.sdk.session.TokenHelper;

/**
 * Asks for a new token after the server called the one sent with an upload expired.
 */
final class TokenRefreshTask implements Runnable {
    final DataUploader uploader;
    final String token;

    TokenRefreshTask(DataUploader uploader, String token) {
        this.uploader = uploader;
        this.token = token;
    }

    @Override
    public final void run() {
        TokenHelper.getInstance().requestToken(token);
    }
}
