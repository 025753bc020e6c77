package com.ixvevik.player;

/** The player's download cache of media files (pre-downloaded ads). */
public interface IMGDlManager {
    void clearCache();
}
