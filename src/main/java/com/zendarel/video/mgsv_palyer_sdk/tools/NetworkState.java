package com.zendarel.video.mgsv_palyer_sdk.tools;

/** A connectivity broadcast's state: connected or not, and its state type (-1 none, 0 mobile, 1 other). */
public class NetworkState {
    private final boolean connected;
    private final int networkType;

    public NetworkState(boolean connected, int networkType) {
        this.connected = connected;
        this.networkType = networkType;
    }

    public boolean isConnected() {
        return connected;
    }

    public int getNetworkType() {
        return networkType;
    }
}
