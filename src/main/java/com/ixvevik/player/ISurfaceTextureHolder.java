package com.ixvevik.player;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/** A player that can render into a SurfaceTexture kept across view changes. */
public interface ISurfaceTextureHolder {
    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    SurfaceTexture getSurfaceTexture();

    void setSurfaceTextureHost(SurfaceTextureHost host);

    void setTextureView(TextureView textureView);
}
