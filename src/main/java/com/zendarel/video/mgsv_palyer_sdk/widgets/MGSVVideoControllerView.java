/*
 * Draws and drives the playback control overlay for a player. It inflates a portrait or landscape
 * layout into the given FrameLayout, binds the buttons, and turns clicks, seek-bar drags and touch
 * gestures into player calls and into events sent to the ViewClickCallback.
 * refreshControlVisibility shows or hides the bars by toggling against the controlsVisible flag.
 * AutoHideHandler hides the bars after a delay and refreshes progress once a second through a
 * message that reschedules itself. When the player reports a duration of zero, the timeline comes
 * from setTimeRange: totalDuration is the program length, playbackOffset is added to the player
 * position, and seekLiveStream and refreshProgress move that offset. setRates and setEpisodes only
 * act between onAttachedToWindow, which creates both handlers, and onDetachedFromWindow, which
 * clears them, and an event listener must be set before the handlers fire because progress ticks
 * and auto-hide call it directly.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.video.mgsv_palyer_sdk.R;
import com.zendarel.video.mgsv_palyer_sdk.a.KeyValueCallback;
import com.zendarel.video.mgsv_palyer_sdk.a.TouchGestureListener;
import com.zendarel.video.mgsv_palyer_sdk.a.ViewClickCallback;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVBaseIxveVik;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.tools.NetworkUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseRelativeLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig.EpisodeItem;
import com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig.PlayerState;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ChannelData;
import com.ixvevik.player.IMGPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as its own SeekBar listener, and both progress bars use a 0..1000 scale, so progress
 * means thousandths of the duration returned by getVideoDuration.
 */
public class MGSVVideoControllerView extends MGSVBaseRelativeLayout implements SeekBar.OnSeekBarChangeListener {
    private MGSVBaseIxveVik player;
    private FrameLayout parentLayout;
    private RelativeLayout snapshotLayout;
    private RelativeLayout controlLayout;
    private RelativeLayout bufferingLayout;
    private RelativeLayout topControl;
    private RelativeLayout bottomControl;
    private RelativeLayout lockBottomControl;
    private RelativeLayout centerControl;
    private RelativeLayout popListLayout;
    private TextView currentTimeText;
    private TextView durationText;
    private TextView titleText;
    private TextView videoTagText;
    private SeekBar seekBar;
    private ImageView playButton;
    private ImageView lockButton;
    private TextView rateButton;
    private TextView channelButton;
    private TextView listButton;
    private TextView previewImageTimeText;
    private TextView previewSeekTimeText;
    private ProgressBar bufferingProgress;
    private View previewLayout;
    private ActionCallback activityCallback;
    private NextProgramListener nextProgramListener;
    private MGSVEpisodePopView episodePopView;
    private MGSVRatePopView ratePopView;
    private MGSVMorePopView morePopView;
    private MGSVChannelsPopView channelsPopView;
    private ImageView nextButton;
    private ImageView guideImage;
    private ImageView snapImage;
    private Bitmap snapshotBitmap;
    /**
     * refreshControlVisibility flips the bars instead of setting a state, so this flag must match
     * what is on screen. Callers that want a definite result check it first, as hideControlsNow
     * does.
     */
    private boolean controlsVisible = true;//标识控制栏是否显示
    /**
     * Exists only between onAttachedToWindow and onDetachedFromWindow. Several click and gesture
     * paths use it directly, so they assume the view is attached.
     */
    protected AutoHideHandler uiHandler;
    public TextView brightnessText;
    public TextView volumeText;
    public ProgressBar brightnessProgress;
    public ProgressBar volumeProgress;
    private ProgressBar lockSeekBar;
    public ImageView volumeImage;
    private Animation popupRightIn, popupRightOut, topIn, topOut, bottomIn, bottomOut;
    private List<PlayerState> rateList;
    private PlayerState currentRate;
    /**
     * Static, so one timer is shared by every instance of this class. startProgressTimer creates
     * it and hideBufferingLayout cancels it.
     */
    private static Timer positionTimer;
    private ProgressTimerTask progressTask;
    private List<EpisodeItem> episodeList;
    private ViewClickCallback eventListener;
    private boolean isFullScreen = true;
    private ImageView doubleClickSwitch;
    public ImageView recordButton;
    public ImageView snapshotButton;
    private String recordFileName;
    /**
     * Used as the duration whenever the player reports 0, both in getVideoDuration and
     * getSafeDuration.
     */
    private int totalDuration;//根据开始和结束时间计算的时长
    /**
     * Wall-clock start of the program in milliseconds. seekLiveStream measures how far the live
     * edge has moved from this value.
     */
    private long startTimeMillis;
    private String videoTitle;
    private boolean isVip = false;
    private boolean hasTicket = false;
    private boolean screenLocked = false;
    public View volumeDialogView;
    public View brightnessDialogView;
    private AudioManager audioManager;
    private float savedVolume = 0F;
    private float savedBrightness = 0F;
    private boolean muteTipShown = false;
    /**
     * A value of -1 means no drag result is pending. onProgressChanged fills it while dragging,
     * and onStopTrackingTouch consumes it and resets it to -1.
     */
    private long dragPosition = -1;
    private boolean isDragging;
    /**
     * Added to the player position only when the player duration is 0. setTimeRange,
     * seekLiveStream and refreshProgress write it.
     */
    private int playbackOffset; //UI进度偏移,seekLiveStream调整
    /**
     * Set by swipe gestures. refreshProgress displays it once in place of the real position, then
     * resets it to 0.
     */
    private int seekTargetPosition = 0;
    private int stationPosition = -1;
    /**
     * These are instance fields, not constants, so MessageHandler compares each message against
     * the controller's own values.
     */
    private int msgUpdateRates = 10, msgUpdateEpisodes = 11;
    private int msgSnapshotSaved = 12, msgSnapshotFailed = 13, msgUpdateChannels = 14;

    /**
     * For VIP content without membership, and for ticketed content, a drag released at or beyond
     * this position is reported to the listener and no seek is made.
     */
    private static int freePreviewLimitMillis = 360000;

    /**
     * Snapshots and recordings are written under this directory, which is built from the external
     * storage root.
     */
    private String recordDirectory = Environment.getExternalStorageDirectory() + File.separator
            + Environment.DIRECTORY_DCIM + File.separator
            + "Camera" + File.separator;
    private String stationSelectedId = "";
    /**
     * Passed unchanged to channelsPopView.initChannels; setVomsID replaces it.
     */
    private String vomsId = "70002091";
    /**
     * When false, recordButton is never looked up and stays null. setImageIfView and the animation
     * helpers ignore a null view.
     */
    private boolean recordEnabled = false;
    private MessageHandler eventHandler;

    /**
     * Animations are loaded before initView because initView ends in refreshControlVisibility, and
     * the show and hide helpers do nothing while an animation is null.
     */
    public MGSVVideoControllerView(Context context, MGSVBaseIxveVik player, FrameLayout parentLayout) {
        super(context);
        this.parentLayout = parentLayout;
        this.player = player;
        loadAnimations();
        initView();
    }
    /**
     * Restores the last volume and brightness from preferences and falls back to 0.5 when a value
     * is empty. A stored string that is not a number makes Float.parseFloat throw
     * NumberFormatException.
     */
    private void restoreVolumeBrightness() {
        String cacheVolume = PreferenceUtil.getPrefString(appContext, "VOLUME");
        savedVolume = TextUtils.isEmpty(cacheVolume)?0.5F:Float.parseFloat(cacheVolume);
        String cacheBrightness = PreferenceUtil.getPrefString(appContext, "BRIGHTNESS");
        savedBrightness = TextUtils.isEmpty(cacheBrightness)?0.5F:Float.parseFloat(cacheBrightness);
        if (player != null){
            player.setBrightness(savedBrightness);
            player.setPlaybackVolume(savedVolume);
        }
    }
    /**
     * A null view fails the instanceof test, so missing views are skipped without error.
     */
    private void setImageIfView(View view, int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
    }
    /**
     * Runs once a second from SHOW_PROGRESS. It first checks for the end of a live program, then,
     * unless a drag is in progress, converts the position to thousandths for both bars, reports it
     * to the listener, and updates the time labels.
     */
    private void refreshProgress() {
        //播放位置超出节目时长时，通知切换到下一个节目
        if (isPlaybackAtEnd()) {
            if (null != nextProgramListener) {
                nextProgramListener.onNextProgram();
                // Negating the current player position makes playbackOffset plus position start
                // again from 0 for the next program. For example, at position 6500 the offset
                // becomes -6500, and a later position of 7500 displays as 1000.
                playbackOffset = -player.getCurrentPosition();
            }
        }
        //拖动进度条时不刷新进度
        if (isDragging) {
            return;
        }
        int position = getCurrentPosition();
        int duration = getVideoDuration();
        long pos = 0;
        // A position of zero or less returns before any UI work, so the bars keep their last
        // values until playback produces a real position.
        if (position <= 0) {
            return;
        }
        if (duration > 0) {
            // A swipe target takes priority for one tick, so the bar shows where the seek was
            // aimed rather than the position from before the seek.
            if (seekTargetPosition > 0) {
                // For example, a target of 30000 in a 120000 ms video gives 250, which is a
                // quarter of the 1000 scale.
                pos = 1000L * seekTargetPosition / duration;
                position = seekTargetPosition;
                seekTargetPosition = 0;
            } else {
                pos = 1000L * position / duration;
            }
        }
        //刷新SeekBar进度
        Map<String, Object> eventItem = new HashMap<>();
        // The listener hears every tick, keyed by the event name. This happens after the early
        // return, so it only fires for positive positions.
        eventItem.put(MGSVViewClickEvents.MSGV_POSITION_CHANGED.name(), position);
        eventListener.onViewClickEvent(MGSVViewClickEvents.MSGV_POSITION_CHANGED, eventItem);
        if (isViewAvailable(durationText)) {
            if (duration >= 0) {
                //设置视频总长度
                durationText.setText(CommonUtils.formatPlaybackTime(duration));
            } else {
                //进度条时间UI处理
                durationText.setText(CommonUtils.formatPlaybackTime(0));
            }
        }
        //设置进度条当前播放位置
        if (isViewAvailable(currentTimeText)) {
            // On a live timeline the position can pass the program length, so the label stops at
            // the duration. For example, 3605000 against 3600000 shows 3600000.
            if (duration > 0) {
                if (position <= duration) {
                    currentTimeText.setText(CommonUtils.formatPlaybackTime(position));
                } else if (position > duration) {
                    currentTimeText.setText(CommonUtils.formatPlaybackTime(duration));
                }
            } else {
                currentTimeText.setText(CommonUtils.formatPlaybackTime(position));
            }
        }
        // Both bars share the same per-mille value, so the locked bottom bar tracks the main seek
        // bar.
        if (lockSeekBar != null) {
            lockSeekBar.setProgress((int) pos);
        }
        if (seekBar != null) {
            seekBar.setProgress((int) pos);
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden controls also give up their layout space.
     */
    private void setViewVisible(View view, boolean visible) {
        if (!isViewAvailable(view)) {
            return;
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    /**
     * Returns the view it was given so callers can keep using it. Nothing is added when there is
     * no parent.
     */
    private View addViewToRoot(View view) {
        if (parentLayout != null) {
            parentLayout.addView(view);
        }
        return view;
    }
    /**
     * Acts only when the view is not already visible, so repeated calls do not restart the
     * in-animation. A null animation leaves the view hidden.
     */
    private void showWithAnimation(View view, Animation animation) {
        if (view != null && animation != null && view.getVisibility() != View.VISIBLE) {
            setViewVisible(view, true);
            view.clearAnimation();
            view.startAnimation(animation);
        }
    }

    /**
     * hideBufferingLayout runs first so that any timer left from an earlier buffering period is
     * cancelled before a new one is created. The new task starts at once and repeats every 300 ms.
     */
    private void startProgressTimer() {
        hideBufferingLayout();
        setViewVisible(bufferingLayout, true);
        positionTimer = new Timer();
        progressTask = new ProgressTimerTask(this);
        positionTimer.schedule(progressTask, 0, 300);
    }
    /**
     * Only in landscape. Empty lists hide their buttons right away; otherwise the pop view setup
     * is posted to eventHandler, so it runs after the current layout work. When the handler is
     * null, as it is during the constructor, nothing is posted.
     */
    private void postPopDataMessages() {
        if (!isPortrait()) {
            if (episodeList == null || episodeList.isEmpty()) {
                setViewVisible(listButton, false);
                setViewVisible(nextButton, false);
            } else if (eventHandler != null) {
                // The next button is tied to the episode list, so it is hidden together with the
                // list button when there are no episodes.
                eventHandler.sendEmptyMessage(msgUpdateEpisodes);
            }
            if (rateList == null || rateList.isEmpty()) {
                setViewVisible(rateButton, false);
            } else if (eventHandler != null) {
                eventHandler.sendEmptyMessage(msgUpdateRates);
            }
            if (eventHandler != null) {
                eventHandler.sendEmptyMessage(msgUpdateChannels);
            }
        }
    }
    /**
     * uiHandler is only non-null while attached, so it serves here as the test that the view is in
     * a window.
     */
    private void restoreVolumeBrightnessIfReady() {
        if (uiHandler != null) {
            restoreVolumeBrightness();
        }
    }
    /**
     * Acts only on a visible view. It marks the view GONE first and then starts the out-animation
     * on it.
     */
    private void hideWithAnimation(View view, Animation animation) {
        if (view != null && animation != null && view.getVisibility() == View.VISIBLE) {
            setViewVisible(view, false);
            view.clearAnimation();
            view.startAnimation(animation);
        }
    }
    /**
     * Must run after inflateControlLayout, because every lookup searches controlLayout. Views
     * looked up with the set-click helpers get this controller as their click listener, and the
     * whole onClick dispatch depends on that.
     */
    private void bindViews() {
        currentTimeText = (TextView) findChildView(controlLayout, R.id.tv_current_time);
        durationText = (TextView) findChildView(controlLayout, R.id.tv_duration_time);
        playButton = (ImageView) findChildViewAndSetClick(controlLayout, R.id.iv_play, this);

        findChildViewAndSetClick(controlLayout, R.id.iv_back, this);
        seekBar = (SeekBar) findChildView(controlLayout, R.id.sb_seekbar);

        bottomControl = (RelativeLayout) findChildViewAndSetClick(controlLayout, R.id.rl_bottom_control, this);
        topControl = (RelativeLayout) findChildView(controlLayout, R.id.rl_top_control);
        centerControl = (RelativeLayout) findChildView(controlLayout, R.id.rl_center_control);
        bufferingLayout = (RelativeLayout) findChildView(controlLayout, R.id.buffering_loading_layout);
        bufferingProgress = (ProgressBar) findChildView(bufferingLayout, R.id.pb_loading);
        doubleClickSwitch = (ImageView) findChildViewAndSetClick(controlLayout, R.id.double_click_switch, this);
        videoTagText = (TextView) findChildView(controlLayout, R.id.iv_video_tag);
        findChildViewAndSetClick(controlLayout, R.id.iv_full_screen, this);
        guideImage = (ImageView) findChildViewAndSetClick(controlLayout, R.id.iv_yindao, this);
        lockSeekBar = (ProgressBar) findChildView(controlLayout, R.id.sb_lock_seekbar);
        lockButton = (ImageView) findChildViewAndSetClick(controlLayout, R.id.iv_lock, this);
        lockBottomControl = (RelativeLayout) findChildView(controlLayout, R.id.rl_lock_bottom_control);
        popListLayout = (RelativeLayout) findChildView(controlLayout, R.id.video_item_list);

        episodePopView = (MGSVEpisodePopView) findChildView(popListLayout, R.id.rl_episode_pop_view);
        ratePopView = (MGSVRatePopView) findChildView(popListLayout, R.id.rl_rate_pop_view);
        channelsPopView = (MGSVChannelsPopView) findChildView(popListLayout, R.id.rl_channel_pop_view);
        morePopView = (MGSVMorePopView) findChildView(popListLayout, R.id.rl_more_pop_view);
        titleText = (TextView) findChildView(controlLayout, R.id.tv_title);
        channelButton = (TextView) findChildViewAndSetClick(controlLayout, R.id.iv_channel, this);
        findChildViewAndSetClick(controlLayout, R.id.iv_tv, this);
        findChildViewAndSetClick(controlLayout, R.id.iv_share, this);
        rateButton = (TextView) findChildViewAndSetClick(controlLayout, R.id.tv_rate, this);
        findChildViewAndSetClick(controlLayout, R.id.iv_more, this);
        listButton = (TextView) findChildViewAndSetClick(controlLayout, R.id.tv_list, this);
        nextButton = (ImageView) findChildViewAndSetClick(controlLayout, R.id.iv_next, this);

        previewLayout = findChildView(controlLayout, R.id.preview_show_layout);
        previewImageTimeText = (TextView) findChildView(controlLayout, R.id.preview_image_time);
        previewSeekTimeText = (TextView) findChildView(controlLayout, R.id.preview_seek_time);
        // The record button is only bound when recording is enabled, so onClick cannot receive its
        // id otherwise.
        if (recordEnabled) {
            recordButton = (ImageView) findChildViewAndSetClick(controlLayout, R.id.iv_record_video, this);
        }
        snapshotButton = (ImageView) findChildViewAndSetClick(controlLayout, R.id.iv_snapshot, this);
        snapshotLayout = (RelativeLayout) findChildView(controlLayout, R.id.snap_shot_layout);
        snapImage = (ImageView) findViewAndSetClick(R.id.snap_image, this);
        findViewAndSetClick(R.id.snap_cancel_image, this);
        findChildViewAndSetClick(controlLayout, R.id.snap_save_image, this);
        // Setting the max to 1000 is what makes progress mean thousandths. onProgressChanged and
        // refreshProgress both assume this scale.
        if (isViewAvailable(seekBar)) {
            seekBar.setMax(1000);
            seekBar.setOnSeekBarChangeListener(this);
        }
        if (isViewAvailable(lockSeekBar)) {
            lockSeekBar.setMax(1000);
        }
        // Bound here and again on MEDIA_INFO_VIDEO_RENDERING_START, so the more panel also gets
        // the player after a layout rebuild.
        if (isViewAvailable(morePopView) && player != null) {
            morePopView.bindPlayer(player, this);
        }
        // Posted last so the pop views bound above exist when the messages are handled.
        postPopDataMessages();
    }
    /**
     * Prefers the player's own duration and falls back to totalDuration when it is 0 or negative.
     * For example, a live stream reporting 0 with a one-hour range returns 3600000.
     */
    private int getSafeDuration() {
        int duration = 0;
        if (player.getDuration() > 0) {
            duration = player.getDuration();
        } else {
            duration = totalDuration;
        }
        return duration;
    }

    /**
     * If appContext is null every animation stays null, and showWithAnimation and
     * hideWithAnimation then do nothing at all.
     */
    private void loadAnimations() {
        if (appContext != null) {
            popupRightIn = AnimationUtils.loadAnimation(appContext, R.anim.mgsv_popup_right_in);
            popupRightOut = AnimationUtils.loadAnimation(appContext, R.anim.mgsv_popup_right_out);
            topIn = AnimationUtils.loadAnimation(appContext, R.anim.mgsv_top_in);
            topOut = AnimationUtils.loadAnimation(appContext, R.anim.mgsv_top_out);
            bottomIn = AnimationUtils.loadAnimation(appContext, R.anim.mgsv_bottom_in);
            bottomOut = AnimationUtils.loadAnimation(appContext, R.anim.mgsv_bottom_out);
            AnimationUtils.loadAnimation(appContext, R.anim.mgsv_player_left_in);
            AnimationUtils.loadAnimation(appContext, R.anim.mgsv_player_left_out);
        }
    }
    /**
     * Runs when MessageHandler receives msgUpdateChannels. A picked program is forwarded under the
     * two string keys, and the pop list then slides out.
     */
    private void setupChannelPopView() {
        channelsPopView.initChannels(context, stationPosition, vomsId, stationSelectedId);
        channelsPopView.setChannelDataCallBackInterface(new KeyValueCallback<ChannelData.Program, Object>() {
            @Override
            public void accept(ChannelData.Program data, Object view) {
                Map<String, Object> eventItem = new HashMap<>();
                eventItem.put("MGSVStationBean.StationContentBean", data);
                eventItem.put("MGSVStationBean.StationBean.Position", view);
                eventListener.onViewClickEvent(MGSVViewClickEvents.MSGV_STATION_CHANNEL_ITEM_CLICK, eventItem);
                hideWithAnimation(popListLayout, popupRightOut);
            }
        });
        setViewVisible(channelsPopView, false);
        // The channel button is shown only when the player has no positive duration. During an ad
        // its visibility is left unchanged.
        if (player != null && !player.isAdActive()) {
            if (player.getDuration() > 0) {
                setViewVisible(channelButton, false);
            } else {
                setViewVisible(channelButton, true);
            }
        }
    }
    /**
     * Needs a non-empty list. It installs the list and the pick callback, shows the list button,
     * and shows the next button unless the current episode is the last one.
     */
    private void setupEpisodePopView() {
        if (!isViewAvailable(episodePopView)) {
            return;
        }
        if (episodeList == null || episodeList.size() <= 0) {
            return;
        }
        episodePopView.setEpisodes(episodeList);
        episodePopView.setDataCallBackInterface(new KeyValueCallback<EpisodeItem, View>() {
            @Override
            public void accept(EpisodeItem data, View v) {
                // A null view or the header id only restarts the auto-hide timer. A real item
                // raises MGSV_CHANGE_EPISODE and closes only the episode view, not the pop
                // container.
                if (v == null) {
                    scheduleHideControls();
                } else if (v.getId() == 268435457) {//列表头部视图
                    scheduleHideControls();
                } else {
                    if (data != null) {
                        Map<String, Object> eventItem = new HashMap<>();
                        eventItem.put("MGSVContentInfoDataBean", data);
                        eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_CHANGE_EPISODE, eventItem);
                        setViewVisible(episodePopView, false);
                    }
                }
            }
        });
        setViewVisible(episodePopView, false);
        setViewVisible(listButton, true);
        // If no item is marked current the index stays 0, so the next button shows whenever there
        // are at least two items. For five items with the current one at index 4, it is hidden.
        int currentIndex = 0;
        for (int i = 0; i < episodeList.size(); i++) {
            if (episodeList.get(i).isCurrent()) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex < episodeList.size() - 1) {
            setViewVisible(nextButton, true);
        } else {
            setViewVisible(nextButton, false);
        }
    }
    /**
     * Inflating with this view as root attaches the layout to this view and returns this view, so
     * controlLayout is the controller itself. That is what gets added over the player in the
     * parent.
     */
    private void inflateControlLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // On a rebuild the old children are removed and this view is detached from the parent
        // before re-inflating. Without this, rotation would stack a second copy of the controls.
        if (controlLayout != null) {
            controlLayout.removeAllViews();
            parentLayout.removeView(controlLayout);
            clearViewCache();
        }
        controlLayout = (RelativeLayout) inflater.inflate(getResLayoutId(), this);
        parentLayout.addView(controlLayout);//播放器层级上
        // Each rebuild replaces the parent's touch listener with a new GestureHandler.
        parentLayout.setOnTouchListener(new GestureHandler(appContext));
    }
    /**
     * Needs a rate list and the pop container. When no rate has been chosen yet, it copies the
     * fields of the entry whose isMuted() is true into a new PlayerState. The loop does not break,
     * so the last such entry wins, and if none matches the title stays at the PlayerState default.
     */
    private void setupRatePopView() {
        if (rateList == null) {
            return;
        }
        if (isViewAvailable(popListLayout)) {
            if (currentRate == null) {
                currentRate = new PlayerState();
                MGLog.d("player_dev","mClickedRate="+currentRate);
                for (int i = 0; i < rateList.size(); i++) {
                    if (rateList.get(i).isMuted()) {
                        currentRate.setPosition(rateList.get(i).getPosition());
                        currentRate.setDuration(rateList.get(i).getDuration());
                        currentRate.setPaused(rateList.get(i).isPaused());
                        currentRate.setBufferPercent(rateList.get(i).getBufferPercent());
                        currentRate.setTitle(rateList.get(i).getTitle());
                        currentRate.setMuted(rateList.get(i).isMuted());
                        currentRate.setVolume(rateList.get(i).getVolume());
                    }
                }
            }
            if (isViewAvailable(rateButton)) {
                rateButton.setText(currentRate.getTitle());
            }
            ratePopView.setRates(currentRate, rateList);
            ratePopView.setDataCallBackInterface(new KeyValueCallback<PlayerState, View>() {
                @Override
                public void accept(PlayerState data, View view) {
                    if (data == null) {
                        return;
                    }
                    if (currentRate != null && currentRate.getPosition() == data.getPosition()) {
                        CommonUtils.showTextToast(appContext, appContext.getResources().getString(R.string.switch_rate_repeat) + " " + data.getTitle(), false);
                        return;
                    }
                    Map<String, Object> eventItem = new HashMap<>();
                    eventItem.put(MGSVViewClickEvents.MGSV_CHANGE_VIDEO_BITRATE.name(), data);
                    eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_CHANGE_VIDEO_BITRATE, eventItem);
                    if (isViewAvailable(rateButton) && rateButton.isEnabled()) {
                        rateButton.setEnabled(false);
                    }
                    hideWithAnimation(popListLayout, popupRightOut);
                }
            });
            setViewVisible(ratePopView, false);
            setViewVisible(rateButton, true);
        }
    }
    /**
     * Read from the current resource configuration at each call, so after rotation it reflects the
     * new orientation.
     */
    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
    private boolean isTicketed() {
        return this.hasTicket;
    }
    private boolean isVipVideo() {
        return this.isVip;
    }
    /**
     * Allows a 1000 ms margin. With totalDuration 3600000, offset 3595000 and player position
     * 6500, the sum less 1000 is 3600500, so the program counts as ended.
     */
    private boolean isPlaybackAtEnd() {
        int totalDuration = getSafeDuration();
        return playbackOffset + player.getCurrentPosition() - 1000 > totalDuration;
    }
    /**
     * Runs on the background thread started by onClick. A write failure posts msgSnapshotFailed
     * and returns before the gallery insert. Success also inserts the bitmap through MediaStore
     * and broadcasts a scan for the file, and reports through eventHandler so the toast runs on
     * the handler's thread.
     */
    private void saveSnapshot(Bitmap bitmap) {
        // The name has one-second resolution, and FileOutputStream overwrites by default, so two
        // saves within the same second replace the first file.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
        String fileName = "mgsv_scree_pic_" + timeStamp + ".png";
        File imageFile = new File(recordDirectory, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            if (eventHandler != null) {
                eventHandler.sendEmptyMessage(msgSnapshotFailed);
            }
            e.printStackTrace();
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap, null, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(imageFile);
        intent.setData(uri);
        appContext.sendBroadcast(intent);
        if (eventHandler != null) {
            eventHandler.sendEmptyMessage(msgSnapshotSaved);
        }
    }
    /**
     * Registers the recorded mp4 with the media store using raw column names. The display name
     * runs from the last occurrence of the character given to lastIndexOf to the end, separator
     * included. A SecurityException shows the failure toast; other exceptions propagate to the
     * caller.
     */
    private void addRecordToMediaStore(String videoPath) {
        try {
            Logger.logInfo("VIDEO_PLAYING", "record path=" + videoPath);
            if (videoPath != null) {
                String displayName = videoPath.substring(videoPath.lastIndexOf(47), videoPath.length());
                ContentValues values = new ContentValues();
                values.put("_data", videoPath);
                values.put("title", displayName);
                values.put("mime_type", "video/mp4");
                values.put("_display_name", displayName);
                appContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                CommonUtils.showTextToastAligned(appContext, appContext.getResources().getString(R.string.video_record_end), false, true);
            }
        } catch (SecurityException e) {
            CommonUtils.showTextToastAligned(appContext, appContext.getResources().getString(R.string.sd_card_save_failed_tips), false, true);
            Logger.logInfo("VIDEO_PLAYING", "SecurityException =" + appContext.getResources().getString(R.string.sd_card_save_failed_tips));
            e.printStackTrace();
        }

    }
    /**
     * The end time comes first. For a range from 9:00 to 10:00 with the clock at 9:20,
     * totalDuration is 3600000 and playbackOffset is 1200000. Outside the range the offset is 0.
     */
    public void setTimeRange(long endTime, long startTime) {
        startTimeMillis = startTime;
        totalDuration = (int) (endTime - startTime);
        if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() < endTime) {
            int currentPosition = (int) (System.currentTimeMillis() - startTime);
            playbackOffset = currentPosition;
        } else {
            playbackOffset = 0;
        }
    }
    /**
     * Does nothing while the snapshot preview is open or an ad is active. For player states 3, 4,
     * 2 and 7 it shows the controls with a 5000 ms auto-hide.
     */
    public void showControlsIfPlaying() {
        if (isViewAvailable(snapshotLayout) && snapshotLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (player == null || player.isAdActive()) {
            return;
        }
        int playerState = player.getPlayerState();
        Logger.logInfo("VIDEO_PLAYING", "show currentState==" + playerState);
        if (playerState == 3
                || playerState == 4
                || playerState == 2
                || playerState == 7) {
            showControlsFor(5000);
        }
    }
    /**
     * Delegates the visibility change to refreshControlVisibility and then marks the controls
     * visible. A timeout of 0 schedules nothing and leaves any pending hide message in the queue.
     */
    public void showControlsFor(int timeoutMs) {
        if (uiHandler == null) {
            return;
        }
        if (player == null || !player.isAdActive()) {
            refreshControlVisibility();
            controlsVisible = true;
            Logger.logInfo("VIDEO_PLAYING", "show ");
            Message msg = uiHandler.obtainMessage(AutoHideHandler.AUTO_HIDE_MSG);
            if (timeoutMs != 0) {
                uiHandler.removeMessages(AutoHideHandler.AUTO_HIDE_MSG);
                uiHandler.sendMessageDelayed(msg, timeoutMs);
            }
        }
    }
    /**
     * The hint view is inflated once and added to the parent, then reused. The value is clamped to
     * 0..100, so 130 shows 100% and -5 shows 0%.
     */
    public void showBrightnessHint(int brightnessValue) {
        setViewVisible(popListLayout, false);
        if (brightnessDialogView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View holder = inflater.inflate(R.layout.mgsv_item_playing_video_dialog_brightness, null);
            brightnessText = holder.findViewById(R.id.tv_brightness);
            brightnessProgress = holder.findViewById(R.id.brightness_progressbar);
            addViewToRoot(holder);
            brightnessDialogView = holder;
        }
        if (!brightnessDialogView.isShown()) {
            brightnessDialogView.setVisibility(View.VISIBLE);
        }
        int safeValue = brightnessValue > 100 ? 100 : (brightnessValue < 0 ? 0 : brightnessValue);
        brightnessText.setText(safeValue + "%");
        brightnessProgress.setProgress(safeValue);
    }
    /**
     * The mute or volume icon is chosen from the raw value before clamping, so any value of 0 or
     * less shows the muted icon.
     */
    public void showVolumeHint(int volumeValue) {
        setViewVisible(popListLayout, false);
        if (volumeDialogView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View holder = inflater.inflate(R.layout.mgsv_item_playing_video_dialog_volume, null);
            volumeImage = holder.findViewById(R.id.volume_image_tip);
            volumeText = holder.findViewById(R.id.tv_volume);
            volumeProgress = holder.findViewById(R.id.volume_progressbar);
            addViewToRoot(holder);
            volumeDialogView = holder;
        }
        if (!volumeDialogView.isShown()) {
            volumeDialogView.setVisibility(View.VISIBLE);
        }
        if (volumeValue <= 0) {
            volumeImage.setBackgroundResource(R.drawable.jz_close_volume);
        } else {
            volumeImage.setBackgroundResource(R.drawable.jz_add_volume);
        }
        int safeValue = volumeValue > 100 ? 100 : (volumeValue < 0 ? 0 : volumeValue);
        volumeText.setText(safeValue + "%");
        volumeProgress.setProgress(safeValue);
    }

    /**
     * Toggles against controlsVisible. When unlocked, the top, bottom and center bars move
     * together, and in portrait the top bar is kept when hiding. When locked, only the lock bar
     * and the center toggle, while the top and bottom bars are forced out. Every call closes the
     * pop list and the rate and episode views.
     */
    public void refreshControlVisibility() {
        if (!isPortrait()) {
            setVideoTitle(videoTitle);
        }
        updatePlayButtonState();
        if (!screenLocked) {
            if (!isControlsVisible()) {
                showWithAnimation(topControl, topIn);
                showWithAnimation(bottomControl, bottomIn);
                showWithAnimation(centerControl, bottomIn);
                controlsVisible = true;
            } else {
                if (!isPortrait()) {
                    hideWithAnimation(topControl, topOut);
                }
                hideWithAnimation(bottomControl, bottomOut);
                hideWithAnimation(centerControl, bottomOut);
                controlsVisible = false;
            }
            hideWithAnimation(lockBottomControl, bottomOut);
            if (recordEnabled
                    && player != null) {
                if (!player.isRecording()) {
                    setImageIfView(recordButton, R.drawable.video_start_record);
                } else {
                    setImageIfView(recordButton, R.drawable.video_stop_record);
                }
            }
        } else {
            setImageIfView(lockButton, R.drawable.player_lock_ic);
            if (!isControlsVisible()) {
                showWithAnimation(lockBottomControl, bottomIn);
                showWithAnimation(centerControl, bottomIn);
                if (recordEnabled) {
                    hideWithAnimation(recordButton, bottomIn);
                }
                hideWithAnimation(snapshotButton, bottomIn);
                controlsVisible = true;
            } else {
                hideWithAnimation(lockBottomControl, bottomOut);
                hideWithAnimation(centerControl, bottomOut);
                if (recordEnabled) {
                    hideWithAnimation(recordButton, popupRightOut);
                }
                hideWithAnimation(snapshotButton, popupRightOut);
                controlsVisible = false;
            }
            if (!isPortrait()) {
                hideWithAnimation(topControl, topOut);
            }
            hideWithAnimation(bottomControl, bottomOut);
        }
        hideWithAnimation(popListLayout, popupRightOut);
        setViewVisible(ratePopView, false);
        setViewVisible(episodePopView, false);
    }
    /**
     * State 3 gets the pause icon and hides the double-click overlay, and state 4 gets the play
     * icon and shows it. Any other state leaves both as they are.
     */
    public void updatePlayButtonState() {
        if (player == null) {
            return;
        }
        Logger.logInfo("VIDEO_PLAYING", "mIxveVik.getPlayerState()==");
        if (player.getPlayerState() == 3) {
            setViewVisible(doubleClickSwitch, false);
            setImageIfView(playButton, R.drawable.player_pause_ic);
        } else if (player.getPlayerState() == 4) {
            setImageIfView(playButton, R.drawable.player_play_ic);
            setViewVisible(doubleClickSwitch, true);
        }
    }
    /**
     * States 1 and 2 end buffering and re-enable the rate button that a rate pick disabled.
     */
    public void onPlayerStateChanged(IMGPlayer playerInfo, int newState) {
        if (newState == 1 || newState == 2) {
            hideBufferingLayout();
            if (isViewAvailable(rateButton) && !rateButton.isEnabled()) {
                rateButton.setEnabled(true);
            }
        }
    }
    /**
     * Always returns false. Buffering start shows the loading layout and starts the percent timer,
     * and buffering end stops both. Rendering start also restores the saved volume and brightness
     * and rebinds the more panel.
     */
    public boolean onPlayerInfo(IMGPlayer mp, int what, int extra) {

        switch (what) {
            case IMGPlayer.MEDIA_INFO_BUFFERING_START:
                startProgressTimer();
                break;
            case IMGPlayer.MEDIA_INFO_BUFFERING_END:
                hideBufferingLayout();
                break;
            case IMGPlayer.MEDIA_INFO_QUALITY_SWITCH_COMPLETE:
                if (isViewAvailable(rateButton)) {
                    rateButton.setEnabled(true);
                }
                break;

            case IMGPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                restoreVolumeBrightnessIfReady();
                if (isViewAvailable(rateButton) && !rateButton.isEnabled()) {
                    rateButton.setEnabled(true);
                }
                if (isViewAvailable(morePopView) && player != null) {
                    morePopView.bindPlayer(player, this);
                }
                break;
            default:
                break;
        }
        return false;
    }
    /**
     * The timer is only cancelled while the buffering layout is visible, so the timer's life is
     * tied to that layout being shown.
     */
    protected void hideBufferingLayout() {
        if (isViewAvailable(bufferingLayout) && bufferingLayout.getVisibility() == View.VISIBLE) {
            setViewVisible(bufferingLayout, false);
            if (positionTimer != null) {
                positionTimer.cancel();
                positionTimer = null;
            }
            if (progressTask != null) {
                progressTask.cancel();
                progressTask = null;
            }
        }
    }
    /**
     * Ignored for a null list or before attach. The list is kept by reference, and setCurrentPlay
     * later changes its items in place.
     */
    public void setEpisodes(List<EpisodeItem> list) {
        if (list == null) {
            return;
        }
        if (eventHandler != null) {
            episodeList = list;
            eventHandler.sendEmptyMessage(msgUpdateEpisodes);
        }
    }
    public void hideBrightnessHint() {
        if (brightnessDialogView != null && brightnessDialogView.isShown()) {
            brightnessDialogView.setVisibility(View.INVISIBLE);
        }
    }
    public void hideVolumeHint() {
        if (volumeDialogView != null && volumeDialogView.isShown()) {
            volumeDialogView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * With the flag true, refreshControlVisibility takes its hide branch. The flag is forced false
     * even when that call throws IllegalArgumentException.
     */
    public void hideControlsNow() {
        if (controlsVisible) {
            try {
                refreshControlVisibility();
            } catch (IllegalArgumentException e) {
                Logger.logWarn("MediaController", "already removed");
            }
            controlsVisible = false;
        }
    }
    public void hideGuideAndMore() {
        if (guideImage != null) {
            guideImage.setVisibility(View.GONE);
        }
        if (morePopView != null) {
            morePopView.hideThreeDLayout();
        }
    }
    /**
     * A duration of 0 is treated as live and returns offset plus player position, for example
     * 1200000 + 5000 = 1205000. A positive duration returns the raw position, and a negative one
     * or no player returns 0.
     */
    public int getCurrentPosition() {
        if (player != null) {
            if (player.getDuration() == 0) {
                return playbackOffset + player.getCurrentPosition();
            } else if (player.getDuration() > 0) {
                return player.getCurrentPosition();
            }
        }
        return 0;
    }

    @Override
    protected int getResLayoutId() {
        // Chosen at each inflate, so the rebuild in onConfigurationChanged picks up the layout for
        // the new orientation.
        int layoutId = isPortrait() ? R.layout.mgsv_video_player_control_view_port : R.layout.mgsv_video_player_control_view_land;
        return layoutId;
    }
    /**
     * Reads the music stream. It returns 0 before attach and after detach, when audioManager is
     * null.
     */
    public int getStreamVolume() {
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }
    /**
     * Returns 0 for no player or a duration of -1 or less, totalDuration for 0, and otherwise the
     * player's duration.
     */
    public int getVideoDuration() {
        if (player == null || !(player.getDuration() > -1)) {
            return 0;
        }
        if (player.getDuration() == 0) {
            return totalDuration;
        } else {
            return player.getDuration();
        }
    }
    /**
     * The order matters: inflate creates controlLayout, bind looks views up in it, and the refresh
     * applies the visibility toggle.
     */
    public void initView() {
        inflateControlLayout();
        bindViews();
        refreshControlVisibility();
    }
    public boolean isControlsVisible() {
        return controlsVisible;
    }

    /**
     * Both handlers are created once here. The progress loop starts at once and the first
     * auto-hide is set for 5000 ms. Because postPopDataMessages in the constructor ran without a
     * handler, pop views are first built through later setters or a configuration rebuild.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (audioManager == null) {
            audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        }
        if (eventHandler == null) {
            eventHandler = new MessageHandler(this);
        }
        if (uiHandler == null) {
            uiHandler = new AutoHideHandler(this);
            uiHandler.sendEmptyMessage(AutoHideHandler.SHOW_PROGRESS);
            Message msg = uiHandler.obtainMessage(AutoHideHandler.AUTO_HIDE_MSG);
            uiHandler.removeMessages(AutoHideHandler.AUTO_HIDE_MSG);
            uiHandler.sendMessageDelayed(msg, 5000);
        }
    }

    /**
     * Dispatches by view id and ignores every click while there is no player.
     */
    @Override
    public void onClick(View v) {
        if (player == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_play) {
            // In state 3 the click pauses and in state 4 it resumes. Each case reports the
            // matching event and refreshes the icon.
            if (player.getPlayerState() == 3) {
                player.pausePlayback();
                eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_VIDEO_PAUSE, null);
                updatePlayButtonState();
            } else if (player.getPlayerState() == 4) {
                player.startPlayback();
                eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_VIDEO_PLAY, null);
                updatePlayButtonState();
            }
        } else if (viewId == R.id.iv_back) {
            eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_BACK, null);
            scheduleHideControls();
        } else if (viewId == R.id.iv_next) {
            eventListener.onViewClickEvent(MGSVViewClickEvents.MSGV_EPISODE_ITEM_NEXT_CLICK, null);
            scheduleHideControls();
        } else if (viewId == R.id.iv_full_screen) {
            eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_FULLSCREEN, null);
            scheduleHideControls();
        } else if (viewId == R.id.iv_yindao) {
            // setActivity must have been called before this button can be used.
            activityCallback.onAction();
        } else if (viewId == R.id.iv_lock) {
            if (isViewAvailable(lockButton)) {
                // The selected state is set to the new lock value before the flag flips.
                lockButton.setSelected(!screenLocked);
            }
            screenLocked = !screenLocked;
            if (!screenLocked) {
                showWithAnimation(topControl, topIn);
                showWithAnimation(bottomControl, bottomIn);
                if (recordEnabled) {
                    showWithAnimation(recordButton, popupRightIn);
                }
                showWithAnimation(snapshotButton, popupRightIn);
                hideWithAnimation(lockBottomControl, bottomOut);//锁屏到播放器
            } else {
                hideWithAnimation(topControl, topOut);
                hideWithAnimation(bottomControl, bottomOut);
                if (recordEnabled) {
                    hideWithAnimation(recordButton, popupRightOut);
                }
                hideWithAnimation(snapshotButton, popupRightOut);
            }
            if (screenLocked) {
                eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_SCREEN_LOCKED, null);
                setImageIfView(lockButton, R.drawable.player_lock_ic);
            } else {
                eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_SCREEN_UNLOCKED, null);
                setImageIfView(lockButton, R.drawable.player_unlock_ic);
            }
            scheduleHideControls();
        } else if (viewId == R.id.tv_rate) {
            // Each pop button marks its own view visible, slides the shared container in and
            // removes the bars and the other pop views. This one restarts the 5000 ms auto-hide.
            eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_SHOW_BITRATE, null);
            setViewVisible(ratePopView, true);
            showWithAnimation(popListLayout, popupRightIn);
            hideWithAnimation(topControl, topOut);
            hideWithAnimation(bottomControl, bottomOut);
            hideWithAnimation(centerControl, bottomOut);
            hideWithAnimation(morePopView, popupRightOut);
            hideWithAnimation(episodePopView, popupRightOut);
            hideWithAnimation(channelsPopView, popupRightOut);
            scheduleHideControls();
        } else if (viewId == R.id.tv_list) {
            setViewVisible(episodePopView, true);
            showWithAnimation(popListLayout, popupRightIn);
            hideWithAnimation(topControl, topOut);
            hideWithAnimation(bottomControl, bottomOut);
            hideWithAnimation(centerControl, bottomOut);
            hideWithAnimation(morePopView, popupRightOut);
            hideWithAnimation(ratePopView, popupRightOut);
            hideWithAnimation(channelsPopView, popupRightOut);
            scheduleHideControls();
        } else if (viewId == R.id.iv_more) {
            setViewVisible(morePopView, true);
            showWithAnimation(popListLayout, popupRightIn);
            hideWithAnimation(topControl, topOut);
            hideWithAnimation(bottomControl, bottomOut);
            hideWithAnimation(centerControl, bottomOut);
            hideWithAnimation(episodePopView, popupRightOut);
            hideWithAnimation(ratePopView, popupRightOut);
            hideWithAnimation(channelsPopView, popupRightOut);
            // The more and channel panels cancel the auto-hide, so they stay open until the user
            // closes them.
            uiHandler.removeMessages(AutoHideHandler.AUTO_HIDE_MSG);
            if (isViewAvailable(morePopView)) {
                morePopView.restoreSeekBars();
            }
        } else if (viewId == R.id.iv_channel) {
            setViewVisible(channelsPopView, true);
            showWithAnimation(popListLayout, popupRightIn);
            hideWithAnimation(topControl, topOut);
            hideWithAnimation(bottomControl, bottomOut);
            hideWithAnimation(centerControl, bottomOut);
            hideWithAnimation(episodePopView, popupRightOut);
            hideWithAnimation(ratePopView, popupRightOut);
            hideWithAnimation(morePopView, popupRightOut);
            uiHandler.removeMessages(AutoHideHandler.AUTO_HIDE_MSG);
        } else if (viewId == R.id.double_click_switch) {
            // The overlay is ignored while locked. It only resumes from state 4 and never pauses.
            if (screenLocked) {
                return;
            }
            if (player != null) {
                if (player.getPlayerState() == 4) {
                    player.startPlayback();
                }
                updatePlayButtonState();
            }
            scheduleHideControls();
        } else if (viewId == R.id.iv_snapshot) {
            // A new capture is taken only when the preview is closed. The bitmap is kept in
            // snapshotBitmap for the save button.
            if (isViewAvailable(snapshotLayout) && snapshotLayout.getVisibility() == View.GONE) {
                if (player != null && eventListener != null) {
                    snapshotBitmap = player.getSnapshot();
                    snapImage.setImageBitmap(snapshotBitmap);
                    setViewVisible(snapshotLayout, true);
                    hideControlsNow();
                    eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_BOTTOM_UI_HIDE, null);
                }
            }
            scheduleHideControls();
        } else if (viewId == R.id.snap_cancel_image) {
            setViewVisible(snapshotLayout, false);
        } else if (viewId == R.id.snap_save_image) {
            // The file write runs off the UI thread, and the preview closes right away without
            // waiting for the result.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (snapshotBitmap != null) {
                        saveSnapshot(snapshotBitmap);
                    }
                }
            }).start();
            setViewVisible(snapshotLayout, false);
        } else if (viewId == R.id.iv_record_video) {
            // Starting stores the file name so that the stop branch registers the same path with
            // the media store.
            if (!player.isRecording()){
                CommonUtils.showTextToastAligned(appContext, appContext.getResources().getString(R.string.video_record_start), false, true);
                String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
                recordFileName = "/mgsv_scree_pic_" + timeStamp + ".mp4";
                player.startRecording(recordDirectory+recordFileName);
                setImageIfView(recordButton, R.drawable.video_stop_record);
            } else {
                player.stopRecording();
                setImageIfView(recordButton, R.drawable.video_start_record);
                addRecordToMediaStore(recordDirectory+recordFileName);
            }
            scheduleHideControls();
        } else if (viewId == R.id.iv_tv) {
            CommonUtils.showTextToastAligned(appContext, "TV 预研中，敬请期待......", false, true);
        } else if (viewId == R.id.iv_share) {
            CommonUtils.showTextToastAligned(appContext, "Share 预研中，敬请期待......", false, true);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The flag is inverted here so that the toggle inside initView lands back on the state
        // shown before rotation. Visible controls are flipped to false and then shown again.
        if (isControlsVisible()) {
            controlsVisible = false;
            eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_BOTTOM_UI_SHOW, null);
        } else {
            controlsVisible = true;
            eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_BOTTOM_UI_HIDE, null);
        }
        // Both hints live in the parent and are not rebuilt, so they are hidden rather than left
        // showing on the new layout.
        hideBrightnessHint();
        hideVolumeHint();
        initView();
        // The new layout has a fresh tag view, so VIP visibility is applied again from the stored
        // flag.
        if (isVipVideo()) {
            setViewVisible(videoTagText, true);
        } else {
            setViewVisible(videoTagText, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing all messages also ends the self-repeating progress loop. Nulling the handlers
        // makes guarded calls such as scheduleHideControls do nothing after detach.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (eventHandler != null) {
            eventHandler.removeCallbacksAndMessages(null);
            eventHandler = null;
        }
        if (audioManager != null) {
            audioManager = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags on a known duration produce a pending position. For example, progress
        // 250 in a 120000 ms video gives 30000, which is shown at once in the current time label.
        if (getVideoDuration() > 0) {
            Logger.logInfo("VIDEO_PLAYING", "onProgressChanged progress=" + progress + " mDragging==" + isDragging);
            if (fromUser && player != null) {
                long newposition = (long) getVideoDuration() * progress / 1000L;
                if (isDragging) {
                    dragPosition = newposition;
                    if (currentTimeText != null) {
                        currentTimeText.setText(CommonUtils.formatPlaybackTime(newposition));
                    }
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (getVideoDuration() > 0) {
            // The auto-hide is cancelled only when a duration exists, and the dragging flag stops
            // refreshProgress from moving the bar under the finger.
            uiHandler.removeMessages(AutoHideHandler.AUTO_HIDE_MSG);//拖动seekbar，UI显示
            isDragging = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (getVideoDuration() > 0) {
            isDragging = false;
            // The offline toast does not stop the seek below.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {//seekTo 网络断开 提示
                SpannableStringBuilder builder = new SpannableStringBuilder(appContext.getResources().getString(R.string.disconnect_net));
                CommonUtils.showSpannableToast(appContext, builder, false, false);
            }
            if (dragPosition >= 0 && player != null) {
                if (player.getDuration() > 0) {
                    // The condition reads as VIP without membership, or ticketed, combined with a
                    // position at or past the limit. In that case the listener is told the
                    // position and no seek happens. For example, a ticketed video dragged to
                    // 400000 only raises the event.
                    if ((isVipVideo() && !PreferenceUtil.isMember(appContext) || isTicketed()) && dragPosition >= freePreviewLimitMillis) {
                        Map<String, Object> eventItem = new HashMap<>();
                        eventItem.put(MGSVViewClickEvents.MSGV_POSITION_CHANGED.name(), (int) dragPosition);
                        eventListener.onViewClickEvent(MGSVViewClickEvents.MSGV_POSITION_CHANGED, eventItem);
                    } else {
                        player.seekTo((int) dragPosition);
                    }
                } else {
                    // Live timelines cannot use seekTo, so the target goes through the offset
                    // logic in seekLiveStream.
                    seekLiveStream((int) dragPosition);
                }
                dragPosition = -1;
            }
            scheduleHideControls();
        }
    }
    public void setActivity(ActionCallback callback) {
        activityCallback = callback;
    }
    /**
     * Marks as current each item whose url equals the given one, and every other item as not
     * current. The next button then follows the first current item, or index 0 when none matches.
     */
    public void setCurrentPlay(String url) {
        if (episodeList == null || TextUtils.isEmpty(url)) {
            return;
        }
        for (EpisodeItem data : episodeList) {
            data.setCurrent(url.equals(data.getUrl()));
        }
        if (isViewAvailable(episodePopView)) {
            episodePopView.setEpisodes(episodeList);
        }
        if (episodeList.size() > 0) {
            int currentIndex = 0;
            for (int i = 0; i < episodeList.size(); i++) {
                if (episodeList.get(i).isCurrent()) {
                    currentIndex = i;
                    break;
                }
            }
            if (currentIndex < episodeList.size() - 1) {
                setViewVisible(nextButton, true);
            } else {
                setViewVisible(nextButton, false);
            }
        }
    }

    /**
     * Stored even when the views are missing, so setupRatePopView later sees the rate and does not
     * rebuild one from the list.
     */
    public void setCurrentRate(PlayerState data) {
        currentRate = data;
        if (isViewAvailable(ratePopView)
                && isViewAvailable(rateButton)
                && data != null) {
            rateButton.setText(data.getTitle());
            ratePopView.setCurrentRate(data);
        }
    }
    public void setIsFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
    public void setIsScreenLocked(boolean locked) {
        screenLocked = locked;
    }
    public void setNextLiveProgramInterface(NextProgramListener listener) {
        nextProgramListener = listener;
    }
    public void setStationListSelectedId(String id) {
        this.stationSelectedId = id;
    }
    public void setStationPosition(int position) {
        this.stationPosition = position;
    }
    /**
     * Shares videoTagText with setVideoVip, so whichever is called last sets its visibility.
     */
    public void setVideoTicket(boolean ticketed) {
        if (ticketed) {
            setViewVisible(videoTagText, true);
        } else {
            setViewVisible(videoTagText, false);
        }
        hasTicket = ticketed;
    }
    public void setVideoTitle(String title) {
        videoTitle = title;
        if (isViewAvailable(titleText)) {
            titleText.setText(TextUtils.isEmpty(videoTitle) ? "" : videoTitle);
        }
    }
    public void setVideoVip(boolean isVip) {
        if (isVip) {
            setViewVisible(videoTagText, true);
        } else {
            setViewVisible(videoTagText, false);
        }
        this.isVip = isVip;
    }

    public void setVomsID(String vomdID) {
        this.vomsId = vomdID;
    }

    /**
     * Works in milliseconds from startTimeMillis. With the live edge at 1200000 and a target of
     * 900000, the delta is 300000, the offset becomes 900000 and seekLive gets 300000. A target at
     * or past the live edge gives a delta of 0 and an offset at the live edge.
     */
    public void seekLiveStream(int position) {
        hideBufferingLayout();
        int currentTimeMs = (int) (System.currentTimeMillis() - startTimeMillis);
        int seekDeltaMs = position < currentTimeMs ? currentTimeMs - position : 0;
        if (seekDeltaMs != 0) {
            playbackOffset = currentTimeMs - seekDeltaMs;//计算当前UI进度
        } else {
            playbackOffset = currentTimeMs;
        }
        if (player != null) {
            player.seekLive(seekDeltaMs);//滑动时间值
        }
    }
    /**
     * currentRate is cleared so setupRatePopView picks the current entry again from the new list.
     */
    public void setRates(List<PlayerState> rates) {
        if (eventHandler != null && rates != null) {
            currentRate = null;
            rateList = rates;
            eventHandler.sendEmptyMessage(msgUpdateRates);
        }
    }
    public void setEventListener(ViewClickCallback listener) {
        // instanceof is false for null, so passing null keeps the previous listener.
        if (listener instanceof ViewClickCallback) {
            this.eventListener = listener;
        }
    }
    /**
     * Posts an immediate hide and zeroes the labels and the main seek bar. The lock bar is left
     * unchanged.
     */
    public void resetProgressDisplay() {
        if (uiHandler != null) {
            Message msg = uiHandler.obtainMessage(AutoHideHandler.AUTO_HIDE_MSG);
            uiHandler.removeMessages(AutoHideHandler.AUTO_HIDE_MSG);
            uiHandler.sendMessageDelayed(msg, 0);
            if (isViewAvailable(currentTimeText)) {
                currentTimeText.setText(CommonUtils.formatPlaybackTime(0));
            }
            if (isViewAvailable(seekBar)) {
                seekBar.setProgress(0);
            }
            if (isViewAvailable(durationText)) {
                durationText.setText(CommonUtils.formatPlaybackTime(0));
            }
        }
    }
    /**
     * Any pending hide is replaced, so each interaction restarts the full 5000 ms countdown.
     */
    public void scheduleHideControls() {
        if (uiHandler == null) {
            return;
        }
        Message msg = uiHandler.obtainMessage(AutoHideHandler.AUTO_HIDE_MSG);
        uiHandler.removeMessages(AutoHideHandler.AUTO_HIDE_MSG);
        uiHandler.sendMessageDelayed(msg, 5000);
    }

    private boolean isViewAvailable(View view) {
        return view != null;
    }

    /**
     * Called by refreshProgress once the live timeline passes the program length.
     */
    public interface NextProgramListener {
        void onNextProgram();
    }

    /**
     * Runs on the Timer thread and posts the work to the UI thread through View.post. The weak
     * reference lets a discarded controller be collected while the static timer is still running.
     */
    protected static class ProgressTimerTask extends TimerTask {
        private final WeakReference<MGSVVideoControllerView> controllerRef;
        private ProgressTimerTask(MGSVVideoControllerView controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void run() {
            final MGSVVideoControllerView controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            controller.post(new Runnable() {
                @Override
                public void run() {
                    if (controller.player != null) {
                        long position = controller.player.getCurrentPosition();
                        long duration = controller.getVideoDuration();
                        // A duration of 0 becomes a divisor of 1. For example, 30000 of 120000
                        // gives 25. A result of 0 is skipped, so the bar keeps its last value.
                        int percent = (int) (position * 100 / (duration == 0 ? 1 : duration));
                        if (percent != 0) {
                            controller.bufferingProgress.setProgress(percent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Handles two messages. AUTO_HIDE_MSG hides the controls, and SHOW_PROGRESS refreshes progress
     * and queues itself again after 1000 ms until a swipe or detach removes it.
     */
    private static class AutoHideHandler extends Handler {
        private static final int AUTO_HIDE_MSG = 1;
        private static final int SHOW_PROGRESS = 2;
        private final WeakReference<MGSVVideoControllerView> controllerRef;

        private AutoHideHandler(MGSVVideoControllerView controller) {
            this.controllerRef = new WeakReference<>(controller);
        }
        @Override
        public void handleMessage(Message msg) {
            MGSVVideoControllerView controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            switch (msg.what) {
                case AUTO_HIDE_MSG:
                    controller.hideControlsNow();
                    controller.eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_BOTTOM_UI_HIDE, null);
                    break;
                case SHOW_PROGRESS:
                    controller.refreshProgress();
                    sendMessageDelayed(obtainMessage(SHOW_PROGRESS), 1000L);
                    break;
            }
        }
    }
    /**
     * Runs the pop view setup on the handler's thread, and also carries snapshot results from the
     * background save thread to a toast.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<MGSVVideoControllerView> controllerRef;
        private MessageHandler(MGSVVideoControllerView controller) {
            controllerRef = new WeakReference<>(controller);
        }
        @Override
        public void handleMessage(Message msg) {
            MGSVVideoControllerView controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            if (msg.what == controller.msgUpdateRates) {
                controller.setupRatePopView();
                return;
            }
            if (msg.what == controller.msgUpdateEpisodes) {
                controller.setupEpisodePopView();
                return;
            }
            if (msg.what == controller.msgUpdateChannels) {
                controller.setupChannelPopView();
                return;
            }
            if (msg.what == controller.msgSnapshotSaved) {
                CommonUtils.showTextToastAligned(controller.context, controller.context.getResources().getString(R.string.snap_shot_save_success_tips), false, false);
                return;
            } else if (msg.what == controller.msgSnapshotFailed) {
                CommonUtils.showTextToastAligned(controller.context, controller.context.getResources().getString(R.string.screen_snap_shop_failed), false, false);
            }
        }
    }
    /**
     * An inner class, so it reads and writes the controller's fields directly. It is installed as
     * the parent's touch listener on each inflate.
     */
    private class GestureHandler extends TouchGestureListener {
        public GestureHandler(Context context) {
            super(context);
        }

        /**
         * Hides when visible. Otherwise it goes through showControlsIfPlaying, which may leave the
         * controls hidden while the show event is still reported.
         */
        @Override
        public void onTap() {
            if (isControlsVisible()) {
                hideControlsNow();
                eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_BOTTOM_UI_HIDE, null);
            } else {
                showControlsIfPlaying();
                eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_BOTTOM_UI_SHOW, null);
            }
        }
        @Override
        public void onDoubleTap() {
            // Double tap is ignored while locked or during an ad, and otherwise mirrors the play
            // button for states 3 and 4.
            if (screenLocked) return;
            if (player == null || player.isAdActive()) {
                return;
            }
            if (player.getPlayerState() == 3) {
                player.pausePlayback();
                updatePlayButtonState();
                if (eventListener != null) {
                    eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_VIDEO_PAUSE,null);
                }
            } else if (player.getPlayerState() == 4) {
                player.startPlayback();
                updatePlayButtonState();
                if (eventListener != null) {
                    eventListener.onViewClickEvent(MGSVViewClickEvents.MGSV_VIDEO_PLAY,null);
                }
            }
        }
        /**
         * Swipe seeking works only in full screen, unlocked and outside ads. The progress loop is
         * stopped so it cannot overwrite the preview while the finger moves.
         */
        @Override
        public void onSwipeMove(int direction, float delta) {
            if (screenLocked) return;
            if (!isFullScreen) return;
            if (player == null || player.isAdActive()) {
                return;
            }
            // The target is rebuilt from the current position on every move event, so each event
            // applies its delta to the live position, not to the last target.
            seekTargetPosition = getCurrentPosition();
            uiHandler.removeMessages(AutoHideHandler.SHOW_PROGRESS);
            if (player == null) return;
            // 2: 向左滑动, 3: 向右滑动
            if (direction == 2) {
                // Each whole 100 units of delta moves 10000 ms. A delta of 250 gives 2 steps, or
                // 20000 ms, and a delta under 100 moves nothing.
                seekTargetPosition -=  (int)(delta / 100) * 10000;
            } else if(direction == 3) {
                seekTargetPosition +=  (int)(delta / 100) * 10000;
            }
            // A target of zero or less is kept but not shown. A target past the end is clamped to
            // the duration.
            if (isViewAvailable(currentTimeText) && seekTargetPosition > 0) {
                if (seekTargetPosition >= getVideoDuration()) {
                    seekTargetPosition = getVideoDuration();
                }
                currentTimeText.setText(CommonUtils.formatPlaybackTime(seekTargetPosition));

                if (previewImageTimeText!=null){
                    previewImageTimeText.setText(String.valueOf(CommonUtils.formatPlaybackTime(seekTargetPosition)+"/"+CommonUtils.formatPlaybackTime(getVideoDuration())));

                    if (previewSeekTimeText!=null){
                        int seekTime = seekTargetPosition-getCurrentPosition();
                        // With no difference from the current position, the preview bubble is not
                        // shown.
                        if (seekTime==0){
                            return;
                        }
                        setViewVisible(previewLayout, true);
                        previewSeekTimeText.setText(CommonUtils.formatDuration(seekTime));
                    }
                }
            }
        }
        @Override
        public void onSwipeRelease(int direction, float delta) {
            if (screenLocked) return;
            if (!isFullScreen) return;
            if (player == null || player.isAdActive()) {
                return;
            }
            // The seek path depends on whether the player reports a positive duration, as in
            // onStopTrackingTouch.
            if (player.getDuration() > 0) {
                player.seekTo(seekTargetPosition);
            } else {
                seekLiveStream(seekTargetPosition);
            }

            currentTimeText.setText(CommonUtils.formatPlaybackTime(seekTargetPosition));
            setViewVisible(previewLayout, false);
            // The loop restarts after 10 ms, and its first tick shows seekTargetPosition before
            // clearing it.
            uiHandler.sendEmptyMessageDelayed(AutoHideHandler.SHOW_PROGRESS, 10);
        }
        /**
         * The delta is used as a 0..1 fraction, so 0.42 sets the player level and shows 42%. Each
         * change hides the other kind of hint.
         */
        @Override
        public void onLevelChange(int levelType, float delta) {
            if (screenLocked) return;
            if (!isFullScreen) return;
            if (player == null || player.isAdActive()) {
                return;
            }
            // 0: 音量, 1: 亮度
            if (levelType == 0) {
                if (audioManager != null) {
                    // While the system music volume is 0, player volume is not changed and the
                    // mute toast shows once, until the volume is non-zero again.
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)  {
                        if (!muteTipShown) {
                            CommonUtils.showTextToast(appContext, appContext.getResources().getString(R.string.system_volume_mute_tips), false);
                            muteTipShown = true;
                        }
                        return;
                    } else {
                        muteTipShown = false;
                    }
                }
                player.setPlaybackVolume(delta);
                showVolumeHint((int) (delta * 100));
                hideBrightnessHint();
            } else if (levelType == 1) {
                player.setBrightness(delta);
                showBrightnessHint((int) (delta * 100));
                hideVolumeHint();
            }
        }
        /**
         * Ends a volume or brightness gesture by hiding the matching hint. The level itself was
         * already applied in onLevelChange.
         */
        @Override
        public void onLevelCommit(int levelType, float delta) {
            if (screenLocked) return;
            if (!isFullScreen) return;
            if (player == null || player.isAdActive()) {
                return;
            }
            if (levelType == 0) {
                hideVolumeHint();
            } else if (levelType == 1) {
                hideBrightnessHint();
            }
        }
    }
}
