package com.ixvevik.player.view;

import com.ixvevik.player.playerConfig.MGPlayerConfig;

/** One ad in the ad player's list: its url and player config. */
public class AdItem {
    private String path;
    private MGPlayerConfig config;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MGPlayerConfig getConfig() {
        return config;
    }

    public void setConfig(MGPlayerConfig config) {
        this.config = config;
    }
}
