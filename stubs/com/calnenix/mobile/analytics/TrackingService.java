/*
 * Stand-in for the page/event tracker SDK's data collector (its TrackingService and the internals
 * behind it are missing from the tree). initialize loads the settings and registers an activity
 * tracker that records a screen view each time an activity is resumed; custom events are recorded
 * the same way. Events wait in a WTCoreEventBatch and are posted, as its v2 JSON payload, to the
 * collection server that WTCoreConfigSetting.DC_URL names, on a worker thread; events that can't be
 * posted stay for the next send.
 */
package com.calnenix.mobile.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackingService {
    private static TrackingService instance;
    /** The application whose activities are tracked. */
    private static Application tracked;

    private final WTCoreEventBatch pending = new WTCoreEventBatch();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /** Events are keyed by time: each gets a later key than the one before, so none replaces another. */
    private long lastTimestamp;

    public static synchronized TrackingService initialize(Application application) {
        if (instance == null) {
            instance = new TrackingService();
        }
        if (tracked != application) {
            WTCoreConfigSetting.load(application);
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
            tracked = application;
        }
        return instance;
    }

    public static TrackingService getInstance() {
        return instance;
    }

    /** Records an event for the path, with its description and the caller's parameters. */
    public void trackCustomEvent(String path, String description, Map<String, String> customData) {
        WTCoreKeyValuePairs event = new WTCoreKeyValuePairs();
        event.put("dcsuri", path);
        event.put("WT.ti", description);
        event.put("WT.ev", "custom");
        event.putAll(customData);
        record(event);
    }

    void trackScreenView(Activity activity) {
        WTCoreKeyValuePairs event = new WTCoreKeyValuePairs();
        event.put("dcsuri", "/" + activity.getClass().getSimpleName());
        event.put("WT.ti", String.valueOf(activity.getTitle()));
        event.put("WT.ev", "screen");
        record(event);
    }

    private synchronized void record(WTCoreKeyValuePairs event) {
        long timestamp = Math.max(System.currentTimeMillis(), lastTimestamp + 1);
        lastTimestamp = timestamp;
        event.put("dcsdat", String.valueOf(timestamp));
        event.put("dcsid", WTCoreConfigSetting.DCSID.getValue());
        pending.putEvent(timestamp, event);
        sender.execute(this::send);
    }

    private void send() {
        String url = (String) WTCoreConfigSetting.DC_URL.getValue();
        byte[] payload;
        long first;
        long last;
        synchronized (this) {
            if (url.isEmpty() || pending.size() == 0) {
                return;
            }
            SortedSet<Long> timestamps = pending.getTimestamps();
            first = timestamps.first();
            last = timestamps.last();
            payload = pending.getPayloadV2();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(payload);
            }
            int code = conn.getResponseCode();
            conn.disconnect();
            if (code == 200) {
                synchronized (this) {
                    // drops the events sent; later ones have later keys and stay
                    pending.splitBatch((int) (last - first + 1));
                }
            }
        } catch (IOException e) {
            Log2.d("Events kept for the next send", e);
        }
    }

    private static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            instance.trackScreenView(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
