package com.valrerex.analitics.common;

import app.sdk.session.SdkConfig;

/**
 * Fetches the SDK configuration when the stored one is no longer fresh.
 */
final class SdkConfigFetchTask implements Runnable {
    final DataUploader uploader;

    SdkConfigFetchTask(DataUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        SdkConfig.getInstance().fetchSdkConfig();
    }
}
