/*
 * Builds the small-window control bar for a video widget. It inflates its layout into a supplied
 * container and puts a tap and double-tap gesture listener on that container. It binds play/pause,
 * fullscreen and seek controls to the widget's playback methods. A weakly held Handler, created on
 * attach, refreshes the time and seek bar once per second and hides the bar after a delay;
 * detaching clears its messages and drops it. The visible flag is the show/hide state shared by
 * taps, clicks and the timer. Seek drags map the 0–1000 bar range onto the duration, are held as a
 * pending position and go to the player only when the touch ends.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zendarel.video.mgsv_palyer_sdk.R;
import com.zendarel.video.mgsv_palyer_sdk.a.ViewClickCallback;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseRelativeLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 【小窗口控制栏】
 */
public class MGSVSmallVideoControllerView extends MGSVBaseRelativeLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the controller only weakly, so queued messages do not keep a detached controller
     * reachable; if it has been collected, the message is dropped.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<MGSVSmallVideoControllerView> controllerViewWeakReference;
        private MessageHandler(MGSVSmallVideoControllerView playerControlView) {
            controllerViewWeakReference = new WeakReference<>(playerControlView);
        }

        @Override
        public void handleMessage(Message msg) {
            MGSVSmallVideoControllerView controllerView = controllerViewWeakReference.get();
            if (controllerView == null) {
                return;
            }
            switch (msg.what) {
                case HANDLER_MSG_HIDE:
                    controllerView.hideController();
                    break;
                case HANDLER_MSG_UPDATE_TIME_PROGRESS:
                    controllerView.refreshProgress();
                    // Re-posting itself every 1000 ms turns the single message sent in
                    // onAttachedToWindow into a loop that runs until onDetachedFromWindow removes
                    // all messages.
                    Message msg2 = this.obtainMessage(HANDLER_MSG_UPDATE_TIME_PROGRESS);
                    sendMessageDelayed(msg2, 1000);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Installed on the container, so a single tap anywhere over it toggles the bar and a double
     * tap toggles pause and play; the swipe and level callbacks do nothing here.
     */
    private class ControllerGestureListener extends com.zendarel.video.mgsv_palyer_sdk.a.TouchGestureListener {

        public ControllerGestureListener(Context context) {
            super(context);
        }

        @Override
        public void onTap() {
            if (MGSVSmallVideoControllerView.this.isControllerShowing()) {
                MGSVSmallVideoControllerView.this.hideController();
            } else {
                // Showing is conditional on the player state, so tapping before playback starts
                // does not reveal the bar.
                MGSVSmallVideoControllerView.this.showIfPlaying();
            }
        }

        @Override
        public void onDoubleTap() {
            if (player == null) {
                return;
            }
            // 3: 播放中, 4: 暂停
            if (player.getPlayerState() == 3) {
                player.pausePlayback();
                refreshPlayState();
            } else if (player.getPlayerState() == 4) {
                player.startPlayback();
                refreshPlayState();
            }
        }

        @Override
        public void onSwipeMove(int swipeFromScreenSide, float swipeCount) {

        }

        @Override
        public void onSwipeRelease(int swipeFromScreenSide, float swipeCount) {

        }

        @Override
        public void onLevelChange(int swipeFromScreenSide, float speed) {

        }

        @Override
        public void onLevelCommit(int swipeFromScreenSide, float pos) {

        }
    }

    private static final  int HANDLER_MSG_UPDATE_TIME_PROGRESS = 0x2;
    private static final int HANDLER_MSG_HIDE = 1;
    /**
     * Auto-hide delay in milliseconds, used by onAttachedToWindow and resetHideTimer.
     */
    private static final int HIDE_DELAY = 5000;
    /**
     * Null until the view is attached to a window and reset to null on detach; the methods that
     * check it do nothing in between.
     */
    protected  MessageHandler handler;

    // 进度条拖拽
    private boolean dragging;
    // 进度条
    private TextView currentTimeText;
    private TextView durationText;
    private  ImageView playIcon;
    private FrameLayout container;
    private SeekBar seekBar;
    private RelativeLayout bottomControl;
    // 播放状态控制
    private RelativeLayout bufferingLayout;
    /**
     * Centre play button, shown only while paused (state 4) by refreshPlayState.
     */
    private ImageView playClickSwitch;
    private RelativeLayout controllerLayout; // 控制器的根布局。
    // 动画
    private Animation showAnimation;
    private Animation hideAnimation;
    // player
    private MGSVSmallVideoWidget player;
    // 控制栏业务回调
    private ViewClickCallback listener;
    // 界面展示状态
    private boolean visible = false;
    // 预览界面的展示
    private View previewLayout;
    private TextView previewTimeText;
    private TextView previewSeekText;
    /**
     * Seek target in milliseconds; -1 means no seek is pending. It is set during a drag and
     * consumed when the touch ends.
     */
    private long pendingPosition = -1;

    public MGSVSmallVideoControllerView(Context context, MGSVSmallVideoWidget player, FrameLayout container) {
        super(context);
        this.container = container;
        this.player = player;
        // Animations are loaded before the views are set up, and loading needs appContext from the
        // base class.
        loadAnimations();
        setupViews();
    }

    /**
     * Skipping an already visible view keeps repeated showController calls from replaying the
     * slide-in.
     */
    private void showWithAnimation(View view, Animation animation) {
        if(view == null || animation == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        setViewVisibility(view, true);
        view.clearAnimation();
        view.startAnimation(animation);
    }

    private void hideWithAnimation(View view, Animation animation) {
        if(view == null || animation == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The view is set GONE before the slide-out animation starts on it.
        setViewVisibility(view, false);
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /**
     * Must run after attachToContainer, since every lookup searches controllerLayout.
     */
    private void bindViews() {
        currentTimeText = (TextView) findChildView(controllerLayout, R.id.small_tv_current_time);
        durationText = (TextView) findChildView(controllerLayout, R.id.small_tv_duration_time);
        playIcon = (ImageView) findChildViewAndSetClick(controllerLayout, R.id.small_iv_play, this);
        seekBar = (SeekBar) findChildView(controllerLayout, R.id.small_sb_seekbar);
        bottomControl = (RelativeLayout) findChildViewAndSetClick(controllerLayout, R.id.small_bottom_control, this);
        bufferingLayout = (RelativeLayout) findChildView(controllerLayout, R.id.small_buffering_loading_layout);
        playClickSwitch = (ImageView) findChildViewAndSetClick(controllerLayout, R.id.small_play_click_switch, this);
        ProgressBar pb_loading = (ProgressBar) findChildView(bufferingLayout, R.id.pb_loading);

        ImageView iconFullScreen = (ImageView) findChildViewAndSetClick(controllerLayout, R.id.small_iv_full_screen, this);
        previewLayout = findChildView(controllerLayout, R.id.small_preview_show_layout);
        previewTimeText = (TextView) findChildView(controllerLayout, R.id.small_preview_image_time);
        previewSeekText = (TextView) findChildView(controllerLayout, R.id.small_preview_seek_time);

        if (isViewValid(seekBar)) {
            // With a maximum of 1000 the progress value is in thousandths of the duration.
            seekBar.setMax(1000);
            seekBar.setOnSeekBarChangeListener(this);
        }
    }

    private void loadAnimations() {
        if (appContext == null) {
            return;
        }
        showAnimation = AnimationUtils.loadAnimation(appContext, R.anim.mgsv_bottom_in);
        hideAnimation = AnimationUtils.loadAnimation(appContext, R.anim.mgsv_bottom_out);
    }

    private void setupViews() {
        attachToContainer();
        bindViews();
    }

    private void attachToContainer() {

        LayoutInflater inflate = LayoutInflater.from(context);

        // 移除已有视图
        if(controllerLayout != null){
            // Only a repeat call reaches this block; on the first call controllerLayout is still
            // null.
            controllerLayout.removeAllViews();
            container.removeView(controllerLayout);
            clearViewCache();
        }

        // With a non-null root, LayoutInflater attaches the layout to this view and returns this
        // view, so controllerLayout is the controller itself; it is then added to the container.
        controllerLayout = (RelativeLayout) inflate.inflate(getResLayoutId(), this);
        container.addView(controllerLayout);
        container.setOnTouchListener(new ControllerGestureListener(appContext));
        // The controller starts GONE until showController makes it visible.
        if (!visible) {
            setViewVisibility(controllerLayout, false);
        }
    }

    /**
     * Removing queued hide messages before posting leaves exactly one pending hide, HIDE_DELAY
     * from now.
     */
    private void resetHideTimer() {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(HANDLER_MSG_HIDE);
        handler.removeMessages(HANDLER_MSG_HIDE);
        handler.sendMessageDelayed(msg, HIDE_DELAY);
    }

    private void setIconResource(View container, int resourceId) {
        View view = container;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resourceId);
        }
    }

    /**
     * 刷新播放时长、进度条等
     **/
    private void refreshProgress() {
        // Skipping while dragging keeps the timer from moving the thumb under the user's finger.
        if (player == null || dragging) {
            return;
        }

        int currentPosition = player.getCurrentPosition();
        // Until the player reports a positive position, the labels and bar keep their previous
        // values.
        if (currentPosition <= 0) {
            return;
        }

        int duration = player.getDuration();
        long pos = (long) currentPosition;
        long dur = (long) duration;
        // Long arithmetic is used because the product can exceed int. For example, 3,000,000 ms
        // times 1000 is about 3e9. A case of 30,000 ms played out of 120,000 ms gives
        // 30,000*1000/120,000 = 250, a quarter of the bar.
        long position = ((pos * 1000L) / dur);
        // update seek bar
        if (seekBar != null) {
            seekBar.setProgress((int) position);
        }
        if (isViewValid(durationText)) {
            durationText.setText(CommonUtils.formatPlaybackTime(dur));
        }
        if (isViewValid(currentTimeText)) {
            currentTimeText.setText(CommonUtils.formatPlaybackTime(pos));
        }
    }

    private void setViewVisibility(View view, boolean show) {
        if (!isViewValid(view)) {
            return;
        }
        // GONE rather than INVISIBLE, so hidden views take no layout space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showIfPlaying() {
        int playerState = player.getPlayerState();
        // Only states 3, 4, 2 (set on prepared by the widget) and 7 show the bar, each with a 5000
        // ms auto-hide.
        if(playerState == 3 || playerState == 4 ||
                playerState == 2 || playerState == 7){
            showController(5000);
        }
    }

    /**
     * 显示底部控制栏
     *
     * @param timeout 自动隐藏的时间 毫秒
     */
    public void showController(int timeout) {
        // Does nothing before the view is attached, because the handler does not exist yet.
        if (handler == null) {
            return;
        }

        showWithAnimation(bottomControl,showAnimation);

        visible = true;
        Logger.logInfo("VIDEO_PLAYING","show ");
        if (visible) {
            setViewVisibility(controllerLayout, true);
        }
        Message msg = handler.obtainMessage(HANDLER_MSG_HIDE);
        // A timeout of 0 shows the bar without scheduling a hide and leaves any already queued
        // hide message in place.
        if (timeout != 0) {
            handler.removeMessages(HANDLER_MSG_HIDE);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    public void refreshPlayState() {
        if (player == null && playIcon == null) {
            return;
        }
        Logger.logInfo("VIDEO_PLAYING","mIxveVik.getPlayerState()=="+player.getPlayerState());
        // State 3 shows the pause icon and hides the centre button, and state 4 does the reverse;
        // other states leave both unchanged.
        if (player.getPlayerState() == 3) {
            setViewVisibility(playClickSwitch, false);
            setIconResource(playIcon, R.drawable.player_pause_ic);
        } else if (player.getPlayerState() == 4) {
            setIconResource(playIcon, R.drawable.player_play_ic);
            setViewVisibility(playClickSwitch, true);
        }
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_video_small_video_controller;
    }

    public void notifyClick(MGSVViewClickEvents nvviewClickEvents, Map<String,Object> params) {
        if (listener != null) {
            listener.onViewClickEvent(nvviewClickEvents, params);
        }
    }

    public void hideController() {
        if (!visible) {
            return;
        }
        try {
            // Only the bottom bar is animated out; controllerLayout itself stays visible.
            hideWithAnimation(bottomControl,hideAnimation);
        } catch (IllegalArgumentException ex) {
            Logger.logWarn("MediaController", "already removed");
        }
        // The flag is cleared even if the hide threw and was caught.
        visible = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler is created once per attach. The immediate progress message starts the
        // one-second refresh loop, and the delayed hide message starts the auto-hide.
        if (handler == null) {
            handler = new MessageHandler(this);
            handler.sendEmptyMessage(HANDLER_MSG_UPDATE_TIME_PROGRESS);
            Message msg = handler.obtainMessage(HANDLER_MSG_HIDE);
            handler.removeMessages(HANDLER_MSG_HIDE);
            handler.sendMessageDelayed(msg, HIDE_DELAY);
        }

    }

    @Override
    public void onClick(View view) {
        if (player == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.small_iv_play) {
            //暂停/播放
            if (player.getPlayerState() == 3) {
                player.pausePlayback();
                refreshPlayState();
            } else if (player.getPlayerState() == 4) {
                player.startPlayback();
                refreshPlayState();
            }
        } else if (id == R.id.small_iv_full_screen) {
            notifyClick(MGSVViewClickEvents.MGSV_FULLSCREEN, null);
        } else if (id == R.id.small_play_click_switch) {
            // The centre button only resumes from pause, but the icons are refreshed in any state.
            if (player != null) {
                if (player.getPlayerState() == 4) {
                    player.startPlayback();
                }
                refreshPlayState();
            }
        }
        // Every click with a player present, including a click on the bottom bar itself, restarts
        // the 5000 ms auto-hide.
        resetHideTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Removing every message stops both the progress loop and any pending hide; later show
            // calls do nothing until the view is attached again.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.logInfo("VIDEO_PLAYING","onProgressChanged progress="+progress+" mDragging=="+dragging);
        // Programmatic setProgress calls from refreshProgress arrive with fromUser false and are
        // ignored.
        if (fromUser) {
            if (player != null) {
                long duration = player.getDuration();
                // Maps the bar back to milliseconds; a duration of 120,000 ms at progress 250
                // gives 120,000*250/1000 = 30,000 ms.
                long newPosition = (duration * (progress)) / 1000L;
                if (dragging) {
                    pendingPosition = newPosition;
                }
                if (isViewValid(currentTimeText)) {
                    currentTimeText.setText(CommonUtils.formatPlaybackTime(newPosition));
                    if (previewTimeText != null) {
                        previewTimeText.setText(String.valueOf(CommonUtils.formatPlaybackTime(newPosition) + "/" + CommonUtils.formatPlaybackTime(duration)));
                        if (previewSeekText != null) {
                            // Shows the jump relative to the current position, which is negative
                            // when dragging backwards.
                            previewSeekText.setText(CommonUtils.formatDuration(newPosition - player.getCurrentPosition()));
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels auto-hide so the bar stays up for the whole drag.
        handler.removeMessages(HANDLER_MSG_HIDE);
        dragging = true;
        setViewVisibility(previewLayout, true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 拖拽完成跳转
        dragging = false;
        if (pendingPosition >= 0 && player != null) {
            player.seekTo((int) pendingPosition);
            // Resetting to -1 keeps a later touch without movement from repeating the seek.
            pendingPosition = -1;
        }
        resetHideTimer();
        setViewVisibility(previewLayout, false);
    }

    public boolean isControllerShowing() {
        return visible;
    }

    public void setClickListener(ViewClickCallback viewClickCallback) {
        // instanceof is false for null, so passing null keeps the previous listener.
        if (viewClickCallback instanceof ViewClickCallback) {
            listener = viewClickCallback;
        }
    }

    private boolean isViewValid(View view) {
        return view != null;
    }
}
