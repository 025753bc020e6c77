/*
 * Handler whose every message, whatever it holds, makes the owning UploadManager run tryUpload on
 * this handler's looper thread.
 */
package analytics.buffer;

import android.os.Handler;
import android.os.Message;

final class UploadHandler extends Handler {
    final UploadManager manager;

    UploadHandler(UploadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.manager.tryUpload();
    }
}
