package com.ixvevik.player.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ixvevik.player.IMGPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The video picture in a SurfaceView, with the same callbacks as TextureRenderView: onSurfaceResized
 * when created, onSurfaceFormatChanged when changed, onSurfaceReady when destroyed.
 */
public class SurfaceRenderView extends SurfaceView implements VideoViewApi {
    private final MeasureHelper measureHelper;
    private final List<RenderCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Host host = new Host();
    private boolean hasSurface;
    private int surfaceWidth;
    private int surfaceHeight;

    public SurfaceRenderView(Context context) {
        super(context);
        measureHelper = new MeasureHelper(this);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                hasSurface = true;
                for (RenderCallback cb : callbacks) {
                    cb.onSurfaceResized(host, surfaceWidth, surfaceHeight);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                surfaceWidth = width;
                surfaceHeight = height;
                for (RenderCallback cb : callbacks) {
                    cb.onSurfaceFormatChanged(host, format, width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                hasSurface = false;
                for (RenderCallback cb : callbacks) {
                    cb.onSurfaceReady(host);
                }
            }
        });
    }

    @Override
    public void setVideoSize(int width, int height) {
        if (width > 0 && height > 0) {
            measureHelper.setVideoSize(width, height);
            getHolder().setFixedSize(width, height);
            requestLayout();
        }
    }

    @Override
    public void setDisplaySize(int sarNum, int sarDen) {
        if (sarNum > 0 && sarDen > 0) {
            measureHelper.setSampleAspectRatio(sarNum, sarDen);
            requestLayout();
        }
    }

    @Override
    public void addRenderCallback(RenderCallback callback) {
        callbacks.add(callback);
        if (hasSurface) {
            callback.onSurfaceResized(host, surfaceWidth, surfaceHeight);
        }
    }

    @Override
    public void removeRenderCallback(RenderCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean hasSurface() {
        return hasSurface;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setAspectRatio(int ratio) {
        measureHelper.setAspectRatioMode(ratio);
        requestLayout();
    }

    /** A SurfaceView cannot be rotated; the rotation only changes the measured size. */
    @Override
    public void setVideoRotation(int rotation) {
        measureHelper.setRotation(rotation);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getOutWidth(), measureHelper.getOutHeight());
    }

    private class Host implements SurfaceHost {
        private LogoHost logoHost;

        @Override
        public VideoViewApi getVideoView() {
            return SurfaceRenderView.this;
        }

        @Override
        public void setPlayer(IMGPlayer player) {
            if (player != null) {
                player.setSurface(hasSurface ? getHolder().getSurface() : null);
            }
        }

        @Override
        public void bindLogoHost(LogoHost logoHost) {
            this.logoHost = logoHost;
        }

        @Override
        public SurfaceHolder getSurfaceHolder() {
            return getHolder();
        }

        @Override
        public Surface getSurface() {
            return hasSurface ? getHolder().getSurface() : null;
        }

        @Override
        public SurfaceTexture getSurfaceTexture() {
            return null;
        }

        @Override
        public LogoHost getLogoHost() {
            return logoHost;
        }
    }
}
