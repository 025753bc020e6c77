/*
 * Base activity for video screens that switches between portrait and landscape, both from user
 * actions (back and fullscreen) and from the device's physical rotation while system auto-rotate
 * is on. An OrientationEventListener maps sensor degrees to portrait or landscape bands and
 * requests a sensor orientation. A ContentObserver on the auto-rotate setting enables or disables
 * that listener as the setting changes. The flags rotationPending, wasLandscape, portraitAllowed
 * and landscapeAllowed are shared by the click handlers and the listener, so a manual switch is
 * not undone by the sensor until the device reaches the matching band. When lockedLandscape is set
 * before the window attaches, the activity skips all of this and is forced to landscape.
 */
package com.zendarel.video.components.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zendarel.video.components.R;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.a.ViewClickListener;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;

import java.util.Map;

public class MGSVVideoBaseActivity extends Activity implements ViewClickListener {

    private OrientationEventListener orientationListener;
    private RotationObserver rotationObserver;
    /**
     * Whether the listener last treated the device as landscape; it starts false, so portrait is
     * assumed at first.
     */
    private boolean wasLandscape = false;
    /**
     * Set by a manual switch, and while it is set the listener requests no orientation itself,
     * only clearing it once the device reaches the matching band.
     */
    private boolean rotationPending = false;
    private boolean portraitAllowed = true;
    private boolean landscapeAllowed = true;
    /**
     * When true, the sensor makes no automatic switches, while manual switches still request
     * orientations.
     */
    protected boolean orientationLocked = false;
    /**
     * Read in onAttachedToWindow and onDetachedFromWindow, so it has to be set before attachment
     * to take effect.
     */
    protected boolean lockedLandscape;

    /**
     * Returns the system auto-rotate setting, 1 for on and 0 for off; a missing setting is printed
     * and yields 0, which callers treat as off.
     */
    private int isAutoRotateOn(Context context) {
        int autoRotateOn = 0;
        try {
            autoRotateOn = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return autoRotateOn;
    }

    private void initOrientationListener() {
        orientationListener =
                new OrientationEventListener(MGSVVideoBaseActivity.this) {

                    // Degrees 0–30 and 330–359 count as portrait and 230–310 as landscape, while
                    // readings in the gaps (31–229, 311–329) and the listener's unknown value of
                    // -1 change nothing.
                    @Override
                    public void onOrientationChanged(int rotation) {
                        // 当前竖屏
                        if (((rotation >= 0) && (rotation <= 30)) || (rotation >= 330)) {
                            // 手动切换方向后
                            if (rotationPending) {
                                // 横屏不允许竖屏直接返回
                                if (wasLandscape && !portraitAllowed) {
                                    return;
                                }
                                // The device has reached portrait after a manual switch, so the
                                // pending flag clears and automatic switching resumes on later
                                // readings.
                                landscapeAllowed = true;
                                rotationPending = false;
                                wasLandscape = false;
                            } else if (wasLandscape && !orientationLocked && isAutoRotateOn(getBaseContext()) == 1) {
                                // With no pending manual switch, a portrait reading while
                                // landscape requests sensor portrait only if not locked and
                                // auto-rotate is on, and the setting is re-read on each such
                                // reading.
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                wasLandscape = false;
                                rotationPending = false;
                            }
                        }
                        // 当前横屏
                        else if (((rotation >= 230) && (rotation <= 310))) {
                            // 手动切换方向后
                            if (rotationPending) {
                                // 竖屏不允许横屏直接返回
                                if (!wasLandscape && !landscapeAllowed) {
                                    return;
                                }
                                // Mirror of the portrait case: reaching landscape after a manual
                                // fullscreen switch clears the pending flag and records landscape.
                                portraitAllowed = true;
                                rotationPending = false;
                                wasLandscape = true;
                            } else if (!wasLandscape && !orientationLocked && isAutoRotateOn(getBaseContext()) == 1) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                wasLandscape = true;
                                rotationPending = false;
                            }
                        }
                    }
                };
    }

    /**
     * Back in portrait finishes the activity, and back in landscape marks a manual switch and
     * requests sensor portrait. Fullscreen acts only in portrait, requesting sensor landscape.
     * Showing or hiding the bottom controls in landscape calls setFullScreen with false again.
     */
    @Override
    public void onViewClick(MGSVViewClickEvents event, Map<String, Object> properties) {
        if (event == MGSVViewClickEvents.MGSV_BACK) {
            if (isPortrait()) {
                finish();
            } else {
                rotationPending = true;
                landscapeAllowed = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                CommonUtils.setFullScreen(this, true);
            }
        } else if (event == MGSVViewClickEvents.MGSV_FULLSCREEN) {
            if (isPortrait()) {
                rotationPending = true;
                portraitAllowed = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                CommonUtils.setFullScreen(this, false);
            }
        } else if (event == MGSVViewClickEvents.MGSV_BOTTOM_UI_SHOW || event == MGSVViewClickEvents.MGSV_BOTTOM_UI_HIDE) {
            if (!isPortrait()) {
                CommonUtils.setFullScreen(this, false);
            }
        }
    }

    /**
     * Reads the applied resource configuration rather than the last requested orientation, so
     * callers treat any non-portrait value as landscape.
     */
    protected boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The listener is rebuilt on each attach but enabled only when auto-rotate is on, and the
     * observer registered here enables or disables it later as the setting changes.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!lockedLandscape) {
            initOrientationListener();
            if (isAutoRotateOn(this) == 1 && orientationListener != null) {
                orientationListener.enable();
            }
            rotationObserver = new RotationObserver(new Handler());
            rotationObserver.registerObserver();
        } else {
            // Locked mode requests fixed landscape, skipping the call when that is already the
            // requested orientation.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!lockedLandscape) {
            // The listener is disabled and dropped only while auto-rotate is on; when it is off
            // the listener is already disabled by the observer or was never enabled.
            if (orientationListener != null && isAutoRotateOn(this) == 1) {
                orientationListener.disable();
                orientationListener = null;
            }

            // Unregistering stops setting changes from reaching orientationListener after detach.
            if (rotationObserver != null) {
                rotationObserver.unregisterObserver();
            }
        }
    }

    /**
     * Same flow as the back click event, except that this path sets portraitAllowed rather than
     * landscapeAllowed.
     */
    @Override
    public void onBackPressed() {
        if (isPortrait()) {
            finish();
        } else {
            rotationPending = true;
            portraitAllowed = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            CommonUtils.setFullScreen(this, true);
        }
    }

    /**
     * Hidden views use GONE, so they also give up their layout space, and null views are ignored.
     */
    protected void setViewVisibility(View view, boolean visible) {
        if (isViewAvailable(view)) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears any running animation before starting the fade, then sets the final visibility at
     * once rather than when the animation ends.
     */
    protected void animateViewVisibility(View view, boolean show) {
        if (isViewAvailable(view)) {
            view.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, show ? R.anim.mgsv_player_fade_in : R.anim.mgsv_player_fade_out);
            view.startAnimation(animation);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected boolean isViewAvailable(View view) {
        return view != null;
    }

    /**
     * Created in onAttachedToWindow with a Handler on the current thread's looper, so onChange
     * runs on that thread.
     */
    private class RotationObserver extends ContentObserver {

        ContentResolver contentResolver;

        public RotationObserver(Handler h) {
            super(h);
            contentResolver = getContentResolver();
        }

        public void registerObserver() {
            contentResolver.registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregisterObserver() {
            contentResolver.unregisterContentObserver(this);
        }

        /**
         * Re-reads the setting on each change: 1 enables the listener, 0 disables it, and any
         * other value leaves it as it is.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (isAutoRotateOn(getBaseContext()) == 1) {
                if (orientationListener != null) {
                    orientationListener.enable();
                }
            } else if (isAutoRotateOn(getBaseContext()) == 0) {
                if (orientationListener != null) {
                    orientationListener.disable();
                }
            }
        }
    }
}
