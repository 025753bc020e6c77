package com.zendarel.bussiness;

/**
 * The video loader builds its config as NATIVE; VIDEO only appears in logs.
 */
public enum AdType {
    BANNER, INTERSTITIAL, FULLSCREEN, SPLASH, NATIVE, VIDEO, BOOTSCREEN
}
