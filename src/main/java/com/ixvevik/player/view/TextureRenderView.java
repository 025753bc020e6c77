package com.ixvevik.player.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import com.ixvevik.player.IMGPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The video picture in a TextureView. Its callbacks: onSurfaceResized when the surface becomes
 * available (with its size), onSurfaceFormatChanged when its size changes, onSurfaceReady when it
 * is destroyed. The view keeps the video's aspect through MeasureHelper.
 */
public class TextureRenderView extends TextureView implements VideoViewApi {
    private final MeasureHelper measureHelper;
    private final List<RenderCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Host host = new Host();
    private SurfaceTexture surfaceTexture;
    private int surfaceWidth;
    private int surfaceHeight;

    public TextureRenderView(Context context) {
        super(context);
        measureHelper = new MeasureHelper(this);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                surfaceTexture = surface;
                surfaceWidth = width;
                surfaceHeight = height;
                for (RenderCallback cb : callbacks) {
                    cb.onSurfaceResized(host, width, height);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                surfaceWidth = width;
                surfaceHeight = height;
                for (RenderCallback cb : callbacks) {
                    cb.onSurfaceFormatChanged(host, 0, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                for (RenderCallback cb : callbacks) {
                    cb.onSurfaceReady(host);
                }
                surfaceTexture = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public SurfaceHost getSurfaceHolder() {
        return host;
    }

    @Override
    public void setVideoSize(int width, int height) {
        if (width > 0 && height > 0) {
            measureHelper.setVideoSize(width, height);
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
        if (surfaceTexture != null) {
            callback.onSurfaceResized(host, surfaceWidth, surfaceHeight);
        }
    }

    @Override
    public void removeRenderCallback(RenderCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean hasSurface() {
        return surfaceTexture != null;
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

    @Override
    public void setVideoRotation(int rotation) {
        measureHelper.setRotation(rotation);
        setRotation(rotation);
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
            return TextureRenderView.this;
        }

        @Override
        public void setPlayer(IMGPlayer player) {
            if (player != null && surfaceTexture != null) {
                player.setSurface(new Surface(surfaceTexture));
            }
        }

        @Override
        public void bindLogoHost(LogoHost logoHost) {
            this.logoHost = logoHost;
        }

        @Override
        public SurfaceHolder getSurfaceHolder() {
            return null;
        }

        @Override
        public Surface getSurface() {
            return surfaceTexture == null ? null : new Surface(surfaceTexture);
        }

        @Override
        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        @Override
        public LogoHost getLogoHost() {
            return logoHost;
        }
    }
}
