/*
 * Background thread that runs before an upload. It walks both pending-record maps of an
 * UploadManager, writes each record older than the manager's recordTimeout to local storage
 * through DataUploader, and removes that record from the map. Plain records are written with
 * saveLog and custom-event records with saveCustomEventLog. Afterwards it always posts to the
 * manager's handler, so the upload attempt follows on the handler thread.
 */
package analytics.buffer;

import com.valrerex.analitics.common.DataUploader;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class TempRecordCleaner extends Thread {
    final UploadManager manager;

    TempRecordCleaner(UploadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        super.run();
        try {
            FileLogger.logInfo("start to do temp record data before upload size = " + this.manager.getTempRecords().size());
            // One timestamp, taken before both loops, so every record is judged against the same
            // moment.
            Long currentTime = Long.valueOf(new Date().getTime());
            Iterator iterator;
            Map.Entry entry;
            if (this.manager.hasTempRecords()) {
                // iterate over a copy, entries are removed from the map inside the loop
                iterator = new HashMap<Long, JSONObject>(this.manager.getTempRecords()).entrySet().iterator();

                while (iterator.hasNext()) {
                    entry = (Map.Entry) iterator.next();
                    // Keys are read as millisecond timestamps. With the 60000 ms timeout, a key
                    // exactly 60000 ms before currentTime is old enough and is saved, while one
                    // 59999 ms before stays in the map for a later pass.
                    if (currentTime - (Long) entry.getKey() >= this.manager.recordTimeout) {
                        DataUploader.saveLog((JSONObject) entry.getValue());
                        this.manager.removeTempRecord((Long) entry.getKey());
                        FileLogger.logInfo("remove temp record json >= 1 min before upload: " + entry.getKey());
                    }
                }
            }

            FileLogger.logInfo("start to do temp cus record data before upload size = " + this.manager.getTempCusRecords().size());
            if (this.manager.hasTempCusRecords()) {
                iterator = new HashMap<Long, JSONObject>(this.manager.getTempCusRecords()).entrySet().iterator();

                while (iterator.hasNext()) {
                    entry = (Map.Entry) iterator.next();
                    if (currentTime - (Long) entry.getKey() >= this.manager.recordTimeout) {
                        DataUploader.saveCustomEventLog((JSONObject) entry.getValue());
                        this.manager.removeTempCusRecord((Long) entry.getKey());
                        FileLogger.logInfo("remove temp cus record json >= 1 min before upload: " + entry.getKey());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This is in finally, so a save that throws still leads to tryUpload; that throw ends
            // the loops early and leaves the remaining records in place.
            this.manager.handler.sendEmptyMessage(0);
        }
    }
}
