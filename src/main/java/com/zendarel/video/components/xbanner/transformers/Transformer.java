package com.zendarel.video.components.xbanner.transformers;

/** Page-turn animations of XBanner: Default slides the pages. */
public enum Transformer {
    Default
}
