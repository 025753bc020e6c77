package com.ixvevik.player;

import android.graphics.SurfaceTexture;

/** Owner of a SurfaceTexture the player renders to; takes it back when the player lets go. */
public interface SurfaceTextureHost {
    void releaseSurfaceTexture(SurfaceTexture surfaceTexture);
}
