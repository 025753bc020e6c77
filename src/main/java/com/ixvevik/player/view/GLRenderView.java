/*
 * Supplies an OpenGL surface view that satisfies VideoViewApi while ignoring every sizing,
 * rotation and render-callback request, and reports that a surface is always available.
 */
package com.ixvevik.player.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

public final class GLRenderView extends GLSurfaceView implements VideoViewApi{
    private static final String TAG ="GLRenderView";

    public GLRenderView(Context context) {
        super(context);
    }

    public GLRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAspectRatio(int aspectRatio) {}

    @Override
    public void setVideoSize(int width, int height) {}

    @Override
    public void setDisplaySize(int displaySize, int displayBottom) {}

    @Override
    public void setVideoRotation(int degree) {}

    /**
     * Reports a surface unconditionally, without checking whether the GL surface has been created
     * yet.
     */
    @Override
    public boolean hasSurface() {
        return true;
    }

    @Override
    public void addRenderCallback(RenderCallback callback) {}

    @Override
    public void removeRenderCallback(RenderCallback callback) {}

    /**
     * Returns the view itself, so callers can add it to a layout directly.
     */
    @Override
    public View getView() {
        return this;
    }
}
