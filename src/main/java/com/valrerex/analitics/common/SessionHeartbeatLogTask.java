package com.valrerex.analitics.common;

import app.sdk.session.SessionManager;

/**
 * Sends the session heartbeat that SessionManager.doHeartbeat built.
 */
final class SessionHeartbeatLogTask implements Runnable {
    final DataUploader uploader;

    SessionHeartbeatLogTask(DataUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        SessionManager.getInstance().requestHeartbeat();
    }
}
