package com.valrerex.analitics.common;

import app.sdk.session.SessionManager;

/**
 * Sends the sessions created or updated since the last submit.
 */
final class SessionSyncLogTask implements Runnable {
    final DataUploader uploader;

    SessionSyncLogTask(DataUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        SessionManager.getInstance().requestSubmit();
    }
}
