package com.zendarel.video.components.constants;

/** Preferred codec (rate level) sent with a play request, lowest first. */
public enum Codec {
    low, normal, high, extreme_high, _1080p
}
