package com.ixvevik.player;

/** Loads one of the player's native libraries by name. */
public interface NativeLibLoader {
    void load(String libName);
}
