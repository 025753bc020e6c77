package com.ixvevik.player.view;

/**
 * The renderer that draws the video picture with its effects: view size, picture adjustments
 * (0-100 percent) and the 3D mode. Each setter returns whether the renderer took the value.
 */
public interface LogoHost {
    void setViewSize(int width, int height);

    boolean setContrast(int percent);

    boolean setSaturation(int percent);

    boolean setSharpness(int percent);

    boolean setBrightness(int percent);

    void set3DMode(boolean is3D);

    void release();
}
