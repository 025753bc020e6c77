/*
 * Stand-in for the MD360 VR rendering library (com.asha.vrlib, not served by Maven Central) as the
 * VR video view calls it: it owns the GL view, hands the view a Surface for the player, and keeps
 * the interactive/display/projection modes and picture levels. Nothing is drawn here.
 */
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;

public class MDVRLibrary {
    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    public interface INotSupportCallback {
        void onNotSupport(int mode);
    }

    public interface IGestureListener {
        void onClick(MotionEvent e);
    }

    private final GLSurfaceView view;
    private final IGestureListener gestureListener;
    private int interactiveMode;
    private int displayMode;
    private int projectionMode;
    private boolean antiDistortion;
    private boolean paused = true;

    private MDVRLibrary(GLSurfaceView view, IGestureListener gestureListener) {
        this.view = view;
        this.gestureListener = gestureListener;
    }

    /** The library for a GL view; the player's Surface is handed over on the main thread. */
    public static MDVRLibrary getMGDefaultVRLib(Activity activity, GLSurfaceView view,
                                                final IOnSurfaceReadyCallback surfaceReady,
                                                INotSupportCallback notSupport, IGestureListener gesture) {
        MDVRLibrary library = new MDVRLibrary(view, gesture);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                surfaceReady.onSurfaceReady(new Surface(new SurfaceTexture(0)));
            }
        });
        return library;
    }

    public void setAntiDistortionEnabled(boolean enabled) {
        antiDistortion = enabled;
    }

    public void onResume(Context context) {
        paused = false;
    }

    public void onPause(Context context) {
        paused = true;
    }

    public void onDestroy() {
        paused = true;
    }

    public void onOrientationChanged(Activity activity) {
    }

    /** A tap goes to the gesture listener; the event is taken while the library runs. */
    public boolean handleTouchEvent(MotionEvent event) {
        if (paused) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && gestureListener != null) {
            gestureListener.onClick(event);
        }
        return true;
    }

    public void switchInteractiveMode(Activity activity, int mode, boolean touchTrack) {
        interactiveMode = mode;
    }

    public int getInteractiveMode() {
        return interactiveMode;
    }

    public void switchDisplayMode(Activity activity, int mode) {
        displayMode = mode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void switchProjectionMode(Activity activity, int mode) {
        projectionMode = mode;
    }

    public boolean setContrastLevel(int level) {
        return !paused;
    }

    public boolean setSaturationLevel(int level) {
        return !paused;
    }

    public boolean setViewBrightnessLevel(int level) {
        return !paused;
    }

    public boolean setSharpnessLevel(int level) {
        return !paused;
    }
}
