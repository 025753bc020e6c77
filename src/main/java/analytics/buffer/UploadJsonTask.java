/*
 * Runnable that reads the general-event JSON from a ReportBuffer, logs it, and passes it with the
 * fixed isSave flag to a LogCallback; an empty result is only logged.
 */
package analytics.buffer;

import android.content.Context;

import app.callback.LogCallback;

final class UploadJsonTask implements Runnable {
    final ReportBuffer store;
    final Context context;
    final boolean useCache;
    final LogCallback callback;
    final boolean isSave;

    UploadJsonTask(ReportBuffer store, Context context, boolean useCache, LogCallback callback, boolean isSave) {
        this.store = store;
        this.context = context;
        this.useCache = useCache;
        this.callback = callback;
        this.isSave = isSave;
    }

    @Override
    public final void run() {
        String data = this.store.getJsonString(this.context, this.useCache);
        FileLogger.logInfo("getJsonData value=" + data);
        // A null result is not equal to the empty string and still reaches the callback.
        if (!"".equals(data)) {
            this.callback.onLog(data, this.isSave);
        } else {
            FileLogger.logInfo("无通用事件上报数据！");
        }
    }
}
