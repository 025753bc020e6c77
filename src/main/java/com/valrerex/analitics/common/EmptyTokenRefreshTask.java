package com.valrerex.analitics.common;

import app.sdk.session.TokenHelper;

/**
 * Asks for a token when an upload found none (DataUploader.isReady).
 */
final class EmptyTokenRefreshTask implements Runnable {
    final DataUploader uploader;

    EmptyTokenRefreshTask(DataUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        TokenHelper.getInstance().requestToken(null);
    }
}
