package com.zendarel.video.components.constants;

/** Network type sent with a play request. */
public enum NetworkType {
    WIFI, CARRIER_NETWORK, UNKNOWN
}
