/*
 * Listens for connectivity broadcasts and reports network changes to a Handler as message 5, with
 * arg1 1 for disconnected, 2 for mobile and 3 for any other connected network. The previous
 * NetworkState is kept between broadcasts so that message 5 goes out only on a change, while a
 * mobile connection triggers message 4 on every broadcast.
 */
package com.zendarel.video.mgsv_palyer_sdk.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zendarel.video.mgsv_palyer_sdk.tools.NetworkState;
import com.zendarel.video.mgsv_palyer_sdk.tools.NetworkUtils;

public class ConnectivityReceiver extends BroadcastReceiver {
    private Handler handler;
    private NetworkState lastState;

    public ConnectivityReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            boolean connected = NetworkUtils.isNetworkAvailable(context);
            int networkType = NetworkUtils.getNetworkType(context);
            // stateType is 0 for mobile, 1 for another known type, and -1 when disconnected or
            // when the type is TYPE_NONE; a connected TYPE_NONE still gets arg1 3.
            int stateType = -1;
            if (connected) {
                if (networkType == NetworkUtils.TYPE_MOBILE) {
                    stateType = 0;
                } else if (networkType != NetworkUtils.TYPE_NONE) {
                    stateType = 1;
                }
            }

            NetworkState newState = new NetworkState(connected, stateType);
            Message message;
            if (this.handler != null) {
                message = this.handler.obtainMessage();
            } else {
                message = new Message();
            }

            message.what = 5;
            if (!connected) {
                message.arg1 = 1;
            } else if (stateType == 0) {
                message.arg1 = 2;
                if (this.handler != null) {
                    // Sent on every mobile broadcast, including the first one and those where
                    // nothing changed.
                    this.handler.sendEmptyMessage(4);
                }
            } else {
                message.arg1 = 3;
            }

            // Sent when either the connected flag or stateType differs from the previous
            // broadcast. The first broadcast only records state.
            if (this.lastState != null && (this.lastState.isConnected() != connected
                    || this.lastState.getNetworkType() != stateType) && this.handler != null) {
                // For example, previous (connected, 1) and now (connected, 0): the type differs,
                // so message 5 with arg1 2 follows message 4.
                this.handler.sendMessage(message);
            }

            this.lastState = newState;
        }

    }
}
