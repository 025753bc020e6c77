/*
 * Contract for a video render view. It defines integer codes for aspect modes, rotations and two
 * render modes, size, aspect and rotation setters, and a registry of RenderCallbacks. Through that
 * registry a SurfaceHost is handed out when a surface is ready, resized or changes format.
 */
package com.ixvevik.player.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.ixvevik.player.IMGPlayer;

/**
 * 播放view
 */
public interface VideoViewApi {
    /**
     * 原视频比例
     */
    int ASPECT_ORIGINAL = 0;
    /**
     * 适合视频比例
     */
    int ASPECT_FIT = 1;
    /**
     * 填充比例
     */
    int ASPECT_FILL = 2;
    /**
     * 16:9比例
     */
    int ASPECT_16_9 = 3;
    /**
     * 4:3比例
     */
    int ASPECT_4_3 = 4;
    /**
     * 不旋转
     */
    int ROTATION_0 = 5;
    /**
     * 旋转90度
     */
    int ROTATION_90 = 6;
    /**
     * 旋转180度
     */
    int ROTATION_180 = 7;
    /**
     * 旋转270度
     */
    int ROTATION_270 = 8;

    /**
     * Render mode codes continue the same numbering after the rotation codes.
     */
    int RENDER_MODE_A = 9;

    int RENDER_MODE_B = 10;


    void setVideoSize(int width, int height);

    void addRenderCallback(RenderCallback callback);

    boolean hasSurface();

    void setDisplaySize(int displayW, int displayH);

    void removeRenderCallback(RenderCallback callback);

    View getView();

    /**
     * Aspect codes 0 to 4 and rotation codes 5 to 8 do not overlap, so a value meant for
     * setVideoRotation can't be mistaken for an aspect mode.
     */
    void setAspectRatio(int ratio);

    void setVideoRotation(int rotation);

    /**
     * Gives the drawing target as a SurfaceHolder, a Surface or a SurfaceTexture, and links a
     * player and a LogoHost to the view.
     */
    interface SurfaceHost {
        VideoViewApi getVideoView();

        void setPlayer(IMGPlayer player);

        void bindLogoHost(LogoHost logoHost);

        SurfaceHolder getSurfaceHolder();

        Surface getSurface();

        SurfaceTexture getSurfaceTexture();

        LogoHost getLogoHost();
    }

    /**
     * Every event carries the SurfaceHost, so a callback can reach the surface and the view from
     * it.
     */
    interface RenderCallback {
        void onSurfaceReady(SurfaceHost holder);

        void onSurfaceResized(SurfaceHost holder, int width, int height);

        void onSurfaceFormatChanged(SurfaceHost holder, int format, int w, int h);
    }
}
