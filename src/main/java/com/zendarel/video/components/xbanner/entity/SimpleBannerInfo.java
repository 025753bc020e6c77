package com.zendarel.video.components.xbanner.entity;

/** Base of a banner page's model; XBanner hands each model back to the bind and click listeners. */
public class SimpleBannerInfo {
}
