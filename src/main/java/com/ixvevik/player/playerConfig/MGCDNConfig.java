package com.ixvevik.player.playerConfig;

import java.util.Map;

/** CDN settings: host names mapped to the addresses the player should use for them. */
public class MGCDNConfig {
    public Map<String, String> cdnDomain;

    @Override
    public String toString() {
        return "MGCDNConfig{cdnDomain=" + cdnDomain + "}";
    }
}
