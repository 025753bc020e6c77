/*
 * Runnable that reads the custom-event JSON from a ReportBuffer and passes it, with the isSave
 * flag fixed at construction, to a StateCallback; an empty result skips the callback.
 */
package analytics.buffer;

import android.content.Context;

import app.callback.StateCallback;

final class CusUploadJsonTask implements Runnable {
    final ReportBuffer store;
    final Context context;
    final boolean useCache;
    final StateCallback callback;
    final boolean isSave;

    CusUploadJsonTask(ReportBuffer store, Context context, boolean useCache, StateCallback callback, boolean isSave) {
        this.store = store;
        this.context = context;
        this.useCache = useCache;
        this.callback = callback;
        this.isSave = isSave;
    }

    @Override
    public final void run() {
        String data = this.store.getCustomJson(this.context, this.useCache);
        // Only the exact empty string counts as no data; any other return, null included, reaches
        // the callback.
        if (!"".equals(data)) {
            this.callback.onResult(data, this.isSave);
        } else {
            FileLogger.logInfo("无自定义事件上报数据！");
        }
    }
}
