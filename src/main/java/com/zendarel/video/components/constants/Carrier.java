package com.zendarel.video.components.constants;

/** Mobile carrier sent with a play request, from the SIM operator code. */
public enum Carrier {
    CMCC, CUCC, CTCC, UNKNOWN
}
