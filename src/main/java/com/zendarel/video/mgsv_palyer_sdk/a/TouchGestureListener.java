/*
 * Turns raw touch events on a view into player gestures: a single or double tap, a horizontal
 * swipe that starts in the middle half of the screen, and a vertical drag that adjusts volume in
 * the left quarter or brightness in the right quarter. onTouch keeps all gesture state in fields
 * across the down, move and up events of one touch. The first axis of motion to lead the other by
 * more than 10 pixels fixes the gesture type until the next down. Volume and brightness are levels
 * from 0 to 1, reloaded from preferences on each down and saved back on up. Taps are timed through
 * a Handler, so a second up within 300 ms becomes a double tap.
 */
package com.zendarel.video.mgsv_palyer_sdk.a;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil;

import java.lang.ref.SoftReference;

public abstract class TouchGestureListener implements View.OnTouchListener {
    private Context context;
    /**
     * Built with the no-argument Handler constructor, so the listener must be created on a thread
     * with a Looper; tap callbacks run on that thread.
     */
    private GestureHandler gestureHandler = new GestureHandler(this);
    private WindowManager windowManager = null;
    private boolean levelAdjusting;
    private float deltaX = 0.0F;
    private float deltaY = 0.0F;
    private boolean pressed;
    private boolean horizontalSwipe;
    private float currentX = 0.0F;
    private float downX = 0.0F;
    private float volume;
    private float brightness;
    /**
     * Shorter screen side in pixels, measured on the first touch; vertical drags are divided by
     * it, and -1 means not yet measured.
     */
    private int minScreenSize = -1;
    /**
     * Absolute horizontal distance last passed to onSwipeMove, used to skip move events that would
     * report the same value again.
     */
    private float lastSwipeDistance = 0.0F;
    private boolean volumeMode;
    private boolean brightnessMode;
    // 0 = undecided, 1 = horizontal, 2 = vertical
    private int direction = 0;
    /**
     * Raw screen coordinates of the gesture anchor, or -1 when no touch is in progress; during a
     * vertical drag the anchor moves to each applied step.
     */
    private float startRawX = -1.0F;
    private float startRawY = -1.0F;

    public TouchGestureListener(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService("window");
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        DisplayMetrics metrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(metrics);
        if (this.minScreenSize == -1) {
            this.minScreenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        }

        float deltaRawY = 0.0F;
        // Vertical distance since the anchor; it stays 0 when there is no anchor, as on the first
        // down.
        if (this.startRawX != -1.0F && this.startRawY != -1.0F) {
            deltaRawY = event.getRawY() - this.startRawY;
        }

        // Screen split into quarters: a width of 1080 gives leftBound 270 and rightBound 810, so
        // left of 270 is volume, right of 810 is brightness and between is the swipe zone.
        int leftBound = metrics.widthPixels / 4;
        int rightBound = metrics.widthPixels - metrics.widthPixels / 4;
        float swipeDistance;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.direction = 0;
                this.startRawX = event.getRawX();
                this.startRawY = event.getRawY();
                this.downX = event.getX();
                this.pressed = true;
                // Levels are re-read on every down; an empty value starts at 0.5, and a
                // non-numeric one makes parseFloat throw NumberFormatException.
                String brightnessValue = PreferenceUtil.getPrefString(this.context, "BRIGHTNESS");
                if (TextUtils.isEmpty(brightnessValue)) {
                    this.brightness = 0.5F;
                } else {
                    this.brightness = Float.parseFloat(brightnessValue);
                }

                String volumeValue = PreferenceUtil.getPrefString(this.context, "VOLUME");
                if (TextUtils.isEmpty(volumeValue)) {
                    this.volume = 0.5F;
                } else {
                    this.volume = Float.parseFloat(volumeValue);
                }
                break;
            case MotionEvent.ACTION_UP:
                // pressed stays true only if no move turned into a swipe or level drag, so this up
                // counts as a tap. A pending message 0 means the previous up was under 300 ms ago,
                // so it is cancelled and a double tap is sent instead; otherwise a single tap is
                // scheduled 300 ms later.
                if (this.pressed) {
                    if (this.gestureHandler.hasMessages(0)) {
                        this.gestureHandler.removeMessages(0);
                        this.gestureHandler.sendEmptyMessage(1);
                    } else {
                        this.gestureHandler.sendEmptyMessageDelayed(0, 300L);
                    }
                } else {
                    if (this.horizontalSwipe) {
                        if (Math.abs(this.deltaX - this.deltaY) < 10.0F) {
                            return false;
                        }

                        // Release is reported only for swipes that began in the middle half:
                        // direction 2 for leftward (negative distance), 3 for rightward.
                        if (this.startRawX > leftBound && this.startRawX < rightBound) {
                            this.currentX = event.getX();
                            swipeDistance = this.currentX - this.downX;
                            if (swipeDistance < 0.0F) {
                                this.onSwipeRelease(2, Math.abs(swipeDistance));
                            } else {
                                this.onSwipeRelease(3, Math.abs(swipeDistance));
                            }
                        }
                    }

                    // The final level is reported once and stored as its float string, which the
                    // next down reads back.
                    if (this.levelAdjusting) {
                        if (this.volumeMode) {
                            this.onLevelCommit(0, this.volume);
                            PreferenceUtil.putPrefString(this.context, "VOLUME", this.volume + "");
                        } else if (this.brightnessMode) {
                            this.onLevelCommit(1, this.brightness);
                            PreferenceUtil.putPrefString(this.context, "BRIGHTNESS", this.brightness + "");
                        }
                    }
                }

                // Clears the anchor and gesture flags so the next touch starts fresh; direction is
                // reset on the next down.
                this.startRawY = -1.0F;
                this.startRawX = -1.0F;
                this.horizontalSwipe = false;
                this.levelAdjusting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                this.currentX = event.getX();
                float moveX = this.currentX - this.downX;
                // Upward motion raises the level: with minScreenSize 1080, moving up 108 px gives
                // deltaRawY -108 and levelDelta 0.1.
                float levelDelta = -(deltaRawY / this.minScreenSize);
                float level;
                // Axis lock: with deltaX 30 and deltaY 5 the gap of 25 exceeds 10, so the gesture
                // becomes horizontal; while neither axis leads by more than 10 the event is
                // declined and the check repeats on the next move.
                if (this.direction == 0) {
                    this.deltaX = Math.abs(this.startRawX - event.getRawX());
                    this.deltaY = Math.abs(this.startRawY - event.getRawY());
                    if (this.deltaX - this.deltaY > 10.0F) {
                        this.direction = 1;
                    } else {
                        if (!(this.deltaY - this.deltaX > 10.0F)) {
                            return false;
                        }

                        this.direction = 2;
                    }
                }

                if (this.direction == 2) {
                    // Steps under 5% of the short side (54 px at 1080) are ignored; because the
                    // anchor stays put, small moves add up until they pass the threshold and are
                    // then applied together.
                    if (Math.abs(deltaRawY / this.minScreenSize) < 0.05D) {
                        return false;
                    }

                    // Re-anchoring makes the next delta count only new motion; the zone test below
                    // uses this current x, not the starting x.
                    this.startRawX = event.getRawX();
                    this.startRawY = event.getRawY();
                    if (this.startRawX < leftBound) {
                        this.levelAdjusting = true;
                        this.pressed = false;
                        this.volumeMode = true;
                        this.brightnessMode = false;
                        this.volume += levelDelta;
                        // A drag past either end holds the level at 1 or 0.
                        if (this.volume > 1.0F) {
                            this.volume = 1.0F;
                        }

                        if (this.volume < 0.0F) {
                            this.volume = 0.0F;
                        }

                        level = this.volume;
                        this.onLevelChange(0, level);
                    } else if (this.startRawX > rightBound) {
                        this.levelAdjusting = true;
                        this.pressed = false;
                        this.brightnessMode = true;
                        this.volumeMode = false;
                        this.brightness += levelDelta;
                        if (this.brightness > 1.0F) {
                            this.brightness = 1.0F;
                        }

                        if (this.brightness < 0.0F) {
                            this.brightness = 0.0F;
                        }

                        level = this.brightness;
                        this.onLevelChange(1, level);
                    }
                } else if (this.direction == 1) {
                    this.horizontalSwipe = true;
                    this.pressed = false;
                    // Horizontal swipes count only when the down point was in the middle half;
                    // startRawX is not moved in this branch, so it is still the down position.
                    if (this.startRawX > leftBound && this.startRawX < rightBound
                            && this.lastSwipeDistance != Math.abs(moveX)) {
                        if (moveX < 0.0F) {
                            this.onSwipeMove(2, Math.abs(moveX));
                        } else {
                            this.onSwipeMove(3, Math.abs(moveX));
                        }

                        this.lastSwipeDistance = Math.abs(moveX);
                    }
                }

                return true;
            default:
                break;
        }

        return true;
    }

    public abstract void onTap();

    public abstract void onDoubleTap();

    /**
     * direction 2 is leftward and 3 rightward; distance is the absolute x offset from the down
     * point, in view coordinates.
     */
    public abstract void onSwipeMove(int direction, float distance);

    public abstract void onSwipeRelease(int direction, float distance);

    /**
     * type 0 is volume and 1 is brightness; level is already held within 0 to 1.
     */
    public abstract void onLevelChange(int type, float level);

    public abstract void onLevelCommit(int type, float level);

    /**
     * Holds the listener through a SoftReference, so a queued tap message does not keep it
     * strongly reachable; if it has been collected, the message does nothing.
     */
    private static class GestureHandler extends Handler {
        private SoftReference<TouchGestureListener> reference;

        public GestureHandler(TouchGestureListener listener) {
            if (this.reference == null) {
                this.reference = new SoftReference<>(listener);
            }

        }

        @Override
        public void handleMessage(Message message) {
            TouchGestureListener listener = this.reference.get();
            if (listener != null) {
                // what 0 is the delayed single tap and 1 the double tap; other values are ignored.
                switch (message.what) {
                    case 0:
                        listener.onTap();
                        break;
                    case 1:
                        listener.onDoubleTap();
                }
            }

        }
    }
}
