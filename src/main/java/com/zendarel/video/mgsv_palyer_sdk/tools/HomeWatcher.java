/*
 * Turns the system's close-system-dialogs broadcast into callbacks for three reasons: the home
 * key, the recent-apps key and "dismissAndGoBack". Call setListener first, because it creates the
 * receiver. Then call startWatch to register that receiver on the application context, and
 * stopWatch to unregister it. The receiver reads the broadcast's "reason" extra and calls the
 * matching HomeWatcherCallback method.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监控按home键退出播放界面
 */
public class HomeWatcher {

    private Context context;
    private IntentFilter filter;
    private HomeWatcherCallback listener;
    private HomeKeyReceiver receiver;

      public HomeWatcher(Context context) {
        // Holding the application context means the registered receiver keeps no reference to an
        // activity context passed in.
        this.context = context.getApplicationContext();
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

   /**
     * 设置广播监听者
     */
    public void setListener(HomeWatcherCallback listener) {
        this.listener = listener;
        // Until this runs, receiver is null, so startWatch and stopWatch silently do nothing.
        receiver = new HomeKeyReceiver();
    }

    /**
     * 开始监听广播
     */
    public void startWatch() {
        if (receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Only call this after startWatch has registered the receiver, because unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered.
     */
    public void stopWatch() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * 广播接收者
     */
    private class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    Logger.logDebug("MGSVHomeWatcher", "action:" +action + ",reason:"
                                    + reason);

                    if (listener != null) {
                        // Any other reason value, or a broadcast without the extra, triggers no
                        // callback.
                        if (reason.equals("homekey")) {
                            listener.onHomeKey();
                        } else if (reason.equals("recentapps")) {
                            listener.onRecentApps();
                        } else if (reason.equals("dismissAndGoBack")) {
                            listener.onDismissAndGoBack();
                        }
                    }
                }
            }
        }
    }

    public interface HomeWatcherCallback{
          void onHomeKey();
          void onRecentApps();
          void onDismissAndGoBack();
    }

}
