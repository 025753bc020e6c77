package com.valrerex.analitics.common;

import org.json.JSONObject;

/**
 * Sends one general-event body (or a record read back from data.log).
 */
final class JsonSubmitTask implements Runnable {
    final DataUploader uploader;
    final JSONObject data;

    JsonSubmitTask(DataUploader uploader, JSONObject data) {
        this.uploader = uploader;
        this.data = data;
    }

    @Override
    public final void run() {
        uploader.sendData(data);
    }
}
