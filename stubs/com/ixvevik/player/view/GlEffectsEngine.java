/*
 * Stand-in for the player's OpenGL effects renderer (GlEffectsEngine), which draws the decoded
 * picture into the TextureView with contrast/saturation/sharpness/brightness and 3D effects. There
 * is no decoder here, so nothing is drawn: it takes the surface, reports itself ready through the
 * latch and keeps the settings it is given.
 */
package com.ixvevik.player.view;

import android.graphics.SurfaceTexture;

import java.util.concurrent.CountDownLatch;

public class GlEffectsEngine implements LogoHost {
    private SurfaceTexture surfaceTexture;
    private int width;
    private int height;
    private int contrast = 50;
    private int saturation = 50;
    private int sharpness = 50;
    private int brightness = 50;
    private boolean threeD;

    public GlEffectsEngine(SurfaceTexture surfaceTexture, CountDownLatch ready) {
        this.surfaceTexture = surfaceTexture;
        ready.countDown();
    }

    @Override
    public void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean setContrast(int percent) {
        contrast = percent;
        return surfaceTexture != null;
    }

    @Override
    public boolean setSaturation(int percent) {
        saturation = percent;
        return surfaceTexture != null;
    }

    @Override
    public boolean setSharpness(int percent) {
        sharpness = percent;
        return surfaceTexture != null;
    }

    @Override
    public boolean setBrightness(int percent) {
        brightness = percent;
        return surfaceTexture != null;
    }

    @Override
    public void set3DMode(boolean is3D) {
        threeD = is3D;
    }

    @Override
    public void release() {
        surfaceTexture = null;
    }
}
