package com.valrerex.analitics.common;

import org.json.JSONObject;

/**
 * Sends one custom-event body (or a record read back from customInfo.log).
 */
final class JsonUploadTask implements Runnable {
    final DataUploader uploader;
    final JSONObject data;

    JsonUploadTask(DataUploader uploader, JSONObject data) {
        this.uploader = uploader;
        this.data = data;
    }

    @Override
    public final void run() {
        uploader.sendCusData(data);
    }
}
