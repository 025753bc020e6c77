/*
 * Builds the player's extended-settings panel from one layout: speed, a time list, picture style,
 * sharpness, scale mode, 3D, volume and brightness controls. The constructor inflates the views,
 * routes clicks to onClick and the seek bars to one shared listener, and restores saved volume and
 * brightness bar positions before any player exists. bindPlayer must then be called to attach the
 * player and controller. It reads each setting back from the player, repaints the highlighted
 * choice and reapplies the value. After that, clicks and drags go straight to the player, and
 * volume and brightness are saved as preference strings for later restores.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zendarel.video.mgsv_palyer_sdk.R;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVBaseIxveVik;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;
import com.ixvevik.player.MGEnum.MGEnumCollection.EMGViewDisplayStyle;
import com.ixvevik.player.view.MGVideoView.MGScaleMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有扩展功能都在这定义！！！
 */

public class MGSVMorePopView extends MGSVBaseLinearLayout implements View.OnClickListener {

    /**
     * Speed options in the same order as speedValues, so entry i of one matches entry i of the
     * other; filled in initView.
     */
    private List<TextView> speedViews;// 倍速

    /**
     * Time options, collected only when the time list panel is found in the layout.
     */
    private List<TextView> timeViews;// 时间

    /**
     * Rates 1.0, 1.25, 1.5 and 2, in the order of speedViews.
     */
    private List<Float> speedValues;// 倍速 数值

    private TextView speed1xView;// 倍速1
    private TextView speed125xView;// 倍速1.25
    private TextView speed15xView;// 倍速1.5
    private TextView speed2xView;// 倍速2

    private TextView timeNormalView;// 正常时间
    private TextView time15View;// 15分钟
    private TextView time20View;// 20分钟
    private TextView time60View;// 60分钟

    private TextView defaultStyleView;// 默认效果View
    private TextView gorgeousStyleView;// 绚丽效果View
    private TextView softStyleView;// 柔和效果View

    private TextView scaleModeText;// 画面显示模式文本框

    private ImageView skipSwitcher;// 跳过片头片尾开关
    private ImageView threeDSwitcher;// 3D模式开关

    private TextView sharpenValueView;// 锐度值

    private ImageView sharpenIcon;// 锐度图标

    private ImageView scaleButton;// 画面显示比例开关按钮

    private LinearLayout timeListLayout;// 时间列表面板

    // 音量
    private SeekBar volumeSeekBar;

    // 亮度
    private SeekBar lightSeekBar;

    // 锐度
    private SeekBar sharpenSeekBar;

    // 3D模式布局
    private RelativeLayout threeDSwitcherLayout;

    // 上下文
    private Context viewContext;

    /**
     * Inflation happens here, so every view field is ready before bindPlayer; the player is still
     * null at this point.
     */
    public MGSVMorePopView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    /**
     * Inflates the layout into this view, caches the controls and registers listeners. initData
     * must run before the list blocks below, because the lists are created there; a null list
     * would make its block skip the filling.
     */
    private void initView(final Context context) {

        View.inflate(context, getResLayoutId(), this);
        initData(context);

        findViewAndSetClick(R.id.ll_download, this);
        findViewAndSetClick(R.id.ll_collect, this);
        findViewAndSetClick(R.id.ll_danmaku, this);
        findViewAndSetClick(R.id.ll_scale_mode, this);

        LinearLayout baseViewLayout = (LinearLayout) findView(R.id.more_base_view);

        speed1xView = (TextView) findViewAndSetClick(R.id.tv_speed_1x, this);
        speed125xView = (TextView) findViewAndSetClick(R.id.tv_speed_1_25x, this);
        speed15xView = (TextView) findViewAndSetClick(R.id.tv_speed_1_5x, this);
        speed2xView = (TextView) findViewAndSetClick(R.id.tv_speed_2x, this);

        timeNormalView = (TextView) findViewAndSetClick(R.id.tv_time_normal, this);
        time15View = (TextView) findViewAndSetClick(R.id.tv_time_15, this);
        time20View = (TextView) findViewAndSetClick(R.id.tv_time_20, this);
        time60View = (TextView) findViewAndSetClick(R.id.tv_time_60, this);

        TextView timerView = (TextView) findView(R.id.tv_timer);
        scaleModeText = (TextView) findView(R.id.tv_scale_mode);
        scaleButton = (ImageView) findView(R.id.tv_scale_btn);

        timeListLayout = (LinearLayout) findView(R.id.ll_time_list);

        skipSwitcher = (ImageView) findViewAndSetClick(R.id.iv_skip_switcher, this);
        ImageView closeSwitcherView = (ImageView) findViewAndSetClick(R.id.iv_close_switcher, this);


        threeDSwitcher = (ImageView) findViewAndSetClick(R.id.video_3D_switcher, this);
        threeDSwitcherLayout = (RelativeLayout) findView(R.id.video_3D_switcher_layout);

        // 音量
        volumeSeekBar = (SeekBar) findView(R.id.sb_volume);

        // 亮度
        lightSeekBar = (SeekBar) findView(R.id.sb_light);

        // 锐度
        sharpenSeekBar = (SeekBar) findView(R.id.video_sharpen_seek_bar);

        // 锐度value
        sharpenValueView = (TextView) findView(R.id.video_sharpen_value);

        // 风格
        defaultStyleView = (TextView) findViewAndSetClick(R.id.video_default, this);
        gorgeousStyleView = (TextView) findViewAndSetClick(R.id.video_gorgeous, this);
        softStyleView = (TextView) findViewAndSetClick(R.id.video_soft, this);

        sharpenIcon = (ImageView) findViewAndSetClick(R.id.video_sharpen_txt, this);

        // Each list is cleared before filling, so it always holds exactly four entries.
        if (speedViews != null) {
            speedViews.clear();
            speedViews.add(speed1xView);
            speedViews.add(speed125xView);
            speedViews.add(speed15xView);
            speedViews.add(speed2xView);
        }

        // 设置倍速数值
        if (speedValues != null) {
            speedValues.clear();
            speedValues.add(1.0f);
            speedValues.add(1.25f);
            speedValues.add(1.5f);
            speedValues.add(2f);
        }

        // The check is on the panel, not the list: the four time views are collected only when
        // ll_time_list exists in the layout.
        if (timeListLayout != null) {
            timeViews.clear();
            timeViews.add(timeNormalView);
            timeViews.add(time15View);
            timeViews.add(time20View);
            timeViews.add(time60View);
        }

        // A max of 100 lets the progress be passed unchanged to the player as the sharpness level.
        if (sharpenSeekBar != null) {
            //设置拖动最大值
            sharpenSeekBar.setMax(100);
            sharpenSeekBar.setOnSeekBarChangeListener(seekBarListener);
        }

        // Progress 0 to 100 maps to player values 0.0 to 1.0 by dividing by 100; for example,
        // progress 35 gives 0.35.
        if (volumeSeekBar != null && lightSeekBar != null) {
            //设置拖动最大值
            volumeSeekBar.setMax(100);
            lightSeekBar.setMax(100);
            volumeSeekBar.setOnSeekBarChangeListener(seekBarListener);
            lightSeekBar.setOnSeekBarChangeListener(seekBarListener);

            // The player is still null here, so these calls only move the bars (in landscape) and
            // do not touch playback; bindPlayer repeats them once a player exists.
            restoreVolume();
            restoreBrightness();
        }
    }

    /**
     * Keeps the context for colour lookups and creates the empty lists that initView fills.
     */
    private void initData(Context context) {
        viewContext = context;
        speedViews = new ArrayList<>();
        timeViews = new ArrayList<>();
        speedValues = new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_video_more_pop_view;
    }

    /**
     * Null until bindPlayer; every method that drives playback checks it and does nothing while it
     * is null.
     */
    private MGSVBaseIxveVik player;

    /**
     * Used only to read the system stream volume for the mute tip.
     */
    private MGSVVideoControllerView controllerView;

    /**
     * Attaches the player and controller, then pulls each setting from the player and mirrors it
     * in the panel. Each restore helper also writes its value back to the player, so the saved
     * volume and brightness, and the state the player holds, are reapplied after a rebind.
     */
    public void bindPlayer(MGSVBaseIxveVik mgPlayer, MGSVVideoControllerView controller) {
        player = mgPlayer;
        controllerView = controller;

        restoreSeekBars();//恢复音量亮度拖动条
        updateSpeedUi();//恢复倍速
        updateDisplayStyleUi();//恢复视频风格
        syncSharpen();//恢复锐化拖动条
        updateScaleModeUi();//恢复画面显示比例
        syncThreeDSwitcher();//恢复3D
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Download, collect and danmaku only show the same placeholder toast.
        if (id == R.id.ll_download) {
            CommonUtils.showTextToastAligned(appContext,
                    "预研中，敬请期待......", false, true);

        } else if (id == R.id.ll_collect) {
            CommonUtils.showTextToastAligned(appContext,
                    "预研中，敬请期待......", false, true);

        } else if (id == R.id.ll_danmaku) {
            CommonUtils.showTextToastAligned(appContext,
                    "预研中，敬请期待......", false, true);

        } else if (id == R.id.ll_scale_mode) {
            // 切换画面显示模式
            switchScaleMode();

        } else if (id == R.id.tv_speed_1x ||
                id == R.id.tv_speed_1_25x ||
                id == R.id.tv_speed_1_5x ||
                id == R.id.tv_speed_2x) {
            // 倍速
            setPlaySpeed(id);

        } else if (id == R.id.iv_close_switcher) {
            // 切换开关状态
            v.setSelected(!v.isSelected());

        } else if (id == R.id.tv_time_normal ||
                id == R.id.tv_time_15 ||
                id == R.id.tv_time_20 ||
                id == R.id.tv_time_60) {
            // 时间

        } else if (id == R.id.iv_skip_switcher) {
            // 切换跳过片头片尾开关
            v.setSelected(!v.isSelected());
            // The skip switch only flips its own selected state and shows the placeholder toast;
            // nothing in this class reads that state.
            CommonUtils.showTextToastAligned(appContext,
                    "预研中，敬请期待......", false, true);

        } else if (id == R.id.video_default ||
                id == R.id.video_gorgeous ||
                id == R.id.video_soft) {
            // 风格

            setVideoStyle(id);

        } else if (id == R.id.video_3D_switcher) {
            // 3D
            v.setSelected(!v.isSelected());
            // The switch's new selected state is the requested 3D mode; the switch still flips
            // when no player is bound.
            if (player != null) {
                player.switch3DMode(v.isSelected());
            }
        }
    }

    /**
     * Highlights the option whose rate equals the player's current rate, sets the others to
     * mgsv_FFFFFF, then writes the same rate back to the player. A rate outside 1.0, 1.25, 1.5 and
     * 2, such as 0.75, leaves no option highlighted.
     */
    private void updateSpeedUi() {
        if (player != null) {
            float playbackRate = player.getPlaybackRate();
            if (speedValues != null) {
                for (TextView view : speedViews) {
                    // Comparing with == works for these four values because each is exactly
                    // representable as a float.
                    if (playbackRate == 1.0f && view.getId() == R.id.tv_speed_1x) {
                        view.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));
                    } else if (playbackRate == 1.25f && view.getId() == R.id.tv_speed_1_25x) {
                        view.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));
                    } else if (playbackRate == 1.5f && view.getId() == R.id.tv_speed_1_5x) {
                        view.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));
                    } else if (playbackRate == 2.0f && view.getId() == R.id.tv_speed_2x) {
                        view.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));
                    } else {
                        view.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                    }
                }
                player.setPlaybackRate(playbackRate);
            }
        }
    }

    /**
     * Handles a speed click: the view with the clicked id is highlighted and its rate is sent to
     * the player, and the others are reset. With no player bound, neither the colours nor the rate
     * change. An id outside the four matches no view, so no rate is sent.
     */
    private void setPlaySpeed(int id) {
        if (speedViews != null && player != null) {

            for (TextView view : speedViews) {

                if (view.getId() == id) {
                    view.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));
                    float speed = 1.0f;
                    if (id == R.id.tv_speed_1x) {
                        speed = 1.0f;
                    } else if (id == R.id.tv_speed_1_25x) {
                        speed = 1.25f;
                    } else if (id == R.id.tv_speed_1_5x) {
                        speed = 1.5f;
                    } else if (id == R.id.tv_speed_2x) {
                        speed = 2.0f;
                    }
                    player.setPlaybackRate(speed);
                } else {
                    view.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                }
            }
        }
    }

    /**
     * Mirrors the player's display style in the three style labels and sets the same style back on
     * the player; a style other than these three changes nothing.
     */
    private void updateDisplayStyleUi() {
        if (player != null) {
            EMGViewDisplayStyle styleCode = player.getViewDisplayStyle();
            if (styleCode == EMGViewDisplayStyle.MGViewDisplayStyleDefault) {
                defaultStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));
                gorgeousStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                softStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));

                player.setViewDisplayStyle(EMGViewDisplayStyle.MGViewDisplayStyleDefault);
            } else if (styleCode == EMGViewDisplayStyle.MGViewDisplayStyleGorgeous) {
                defaultStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                gorgeousStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));
                softStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));

                player.setViewDisplayStyle(EMGViewDisplayStyle.MGViewDisplayStyleGorgeous);
            } else if (styleCode == EMGViewDisplayStyle.MGViewDisplayStyleSoft) {
                defaultStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                gorgeousStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                softStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));

                player.setViewDisplayStyle(EMGViewDisplayStyle.MGViewDisplayStyleSoft);
            }
        }
    }

    /**
     * Click handler for the style labels: highlights the clicked one and applies its style. With
     * no player bound, neither the colours nor the style change.
     */
    private void setVideoStyle(int id) {
        if (player != null) {
            if (id == R.id.video_default) {
                defaultStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));
                gorgeousStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                softStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));

                player.setViewDisplayStyle(EMGViewDisplayStyle.MGViewDisplayStyleDefault);

            } else if (id == R.id.video_gorgeous) {
                defaultStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                gorgeousStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));
                softStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                player.setViewDisplayStyle(EMGViewDisplayStyle.MGViewDisplayStyleGorgeous);

            } else if (id == R.id.video_soft) {
                defaultStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                gorgeousStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_FFFFFF));
                softStyleView.setTextColor(viewContext.getResources().getColor(R.color.mgsv_BE9546));
                player.setViewDisplayStyle(EMGViewDisplayStyle.MGViewDisplayStyleSoft);
            }
        }
    }

    /**
     * 竖屏
     */
    private boolean isPortrait() {
        // Volume, brightness, sharpness and 3D UI updates are limited to landscape, judged by this
        // check at call time.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 恢复亮度显示
     */
    private void restoreBrightness() {

        // Reads the saved brightness string, or uses 0.5 when none is stored. The value goes to
        // the player only once one is bound, and onto the bar only in landscape; for example, a
        // stored "0.8" gives progress 80.
        float brightness;
        String brightnessStr = PreferenceUtil.getPrefString(appContext, "BRIGHTNESS");
        if (TextUtils.isEmpty(brightnessStr)) {
            brightness = 0.5f;
        } else {
            brightness = Float.parseFloat(brightnessStr);
        }
        // The seek bar is required too, so a layout without it never gets its brightness applied
        // here.
        if (player != null && lightSeekBar != null) {
            player.setBrightness(brightness);

        }

        if (lightSeekBar != null && !isPortrait()) {
            // Setting progress fires onProgressChanged when the position changes; with a bound
            // player, that saves the value again and applies it.
            lightSeekBar.setProgress((int) (brightness * 100));
        }


    }

    /**
     * 恢复音量显示
     */
    private void restoreVolume() {

        // Same pattern as brightness: the saved string or 0.5, applied to the player when bound,
        // and shown on the bar only in landscape.
        float volume;
        String volumeStr = PreferenceUtil.getPrefString(appContext, "VOLUME");
        if (TextUtils.isEmpty(volumeStr)) {
            volume = 0.5f;
        } else {
            volume = Float.parseFloat(volumeStr);
        }

        if (player != null && volumeSeekBar != null) {
            player.setPlaybackVolume(volume);
        }

        if (volumeSeekBar != null && !isPortrait()) {
            // With a bound player and a stream volume of 0, the listener triggered here shows the
            // mute tip instead of applying the value.
            volumeSeekBar.setProgress((int) (volume * 100));
        }

    }


    /**
     * 保存音量和亮度
     */

    private void saveSeekValue(int id, float seekValue) {
        // Stores the value as its decimal string, which the restore methods parse back; for
        // example, 0.42f becomes "0.42". Any other id, including the sharpness bar's, stores
        // nothing.
        if (id == R.id.sb_volume) {
            PreferenceUtil.putPrefString(appContext, "VOLUME", "" + seekValue);
        } else if (id == R.id.sb_light) {
            PreferenceUtil.putPrefString(appContext, "BRIGHTNESS", "" + seekValue);
        }
    }

    /**
     * Shows the mute tip once per muted spell: set after the toast, and cleared by the next volume
     * change made while the stream volume is not zero.
     */
    private boolean volumeMuteTipShown = false;

    /**
     * One listener serves the volume, brightness and sharpness bars and tells them apart by view
     * id.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Saves the final position when a drag ends, in addition to the saves made while the
            // bar moves.
            if (seekBar != null) {

                if (seekBar.getId() == R.id.sb_volume) {
                    saveSeekValue(seekBar.getId(), seekBar.getProgress() / 100.0f);
                } else if (seekBar.getId() == R.id.sb_light) {
                    saveSeekValue(seekBar.getId(), seekBar.getProgress() / 100.0f);
                } else if (seekBar.getId() == R.id.video_sharpen_seek_bar) {
                    saveSeekValue(seekBar.getId(), seekBar.getProgress());
                }

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for programmatic setProgress calls as well as drags, because fromUser is not
            // checked; nothing happens while no player is bound.
            if (player != null) {
                if (seekBar.getId() == R.id.sb_volume) {
                    // While the system stream is muted, the bar can move but the player volume and
                    // the saved value stay unchanged.
                    if (controllerView != null && controllerView.getStreamVolume() == 0) {
                        // 静音时候调节音量，显示提示一次
                        if (!volumeMuteTipShown) {
                            CommonUtils.showTextToast(appContext,
                                    appContext.getResources().getString(R.string.system_volume_mute_tips), false);
                            volumeMuteTipShown = true;
                        }
                        return;
                    }
                    //重置提示状态
                    volumeMuteTipShown = false;
                    saveSeekValue(seekBar.getId(), seekBar.getProgress() / 100.0f);

                    // Progress 60 gives a playback volume of 0.6.
                    player.setPlaybackVolume(progress / 100f);

                } else if (seekBar.getId() == R.id.sb_light) {
                    saveSeekValue(seekBar.getId(), seekBar.getProgress() / 100.0f);
                    player.setBrightness(progress / 100f);

                } else if (seekBar.getId() == R.id.video_sharpen_seek_bar) {
                    saveSeekValue(seekBar.getId(), seekBar.getProgress());
                    // Sharpness is passed as the raw progress, from 0 to 100.
                    player.setSharpnessLevel(progress);

                    if (sharpenIcon != null) {
                        // The icon tracks the ends of the range: left at 0, right at 100, and
                        // middle for 1 to 99.
                        if (progress == 0) {
                            sharpenIcon.setImageResource(R.drawable.ic_sharpen_left);
                        } else if (progress == 100) {
                            sharpenIcon.setImageResource(R.drawable.ic_sharpen_right);
                        } else {
                            sharpenIcon.setImageResource(R.drawable.ic_sharpen_middle);
                        }
                    }

                    if (sharpenValueView != null) {
                        sharpenValueView.setText(progress + "");
                    }

                }
            }
        }
    };

    /**
     * Advances to the next scale mode in the cycle aspect fill, fit, 16:9, 4:3 and back to aspect
     * fill, and labels the panel with the mode just chosen. A mode outside these four is left
     * unchanged.
     */
    private void switchScaleMode() {
        if (player != null) {
            final MGScaleMode scaleMode = player.getScaleMode();
            if (scaleMode == MGScaleMode.MG_SCALE_MODE_ASPECT_FILL) {
                if (scaleModeText != null) {
                    scaleModeText.setText(appContext.getResources().getString(R.string.scale_fit));
                }
                if (scaleButton != null) {
                    scaleButton.setImageResource(R.drawable.ic_player_preview_normal);
                }
                player.setScaleMode(MGScaleMode.MG_SCALE_MODE_FIT);

            } else if (scaleMode == MGScaleMode.MG_SCALE_MODE_FIT) {
                if (scaleModeText != null) {
                    scaleModeText.setText(appContext.getResources().getString(R.string.scale_16_9));
                }
                if (scaleButton != null) {
                    scaleButton.setImageResource(R.drawable.ic_player_preview_16_9);
                }
                player.setScaleMode(MGScaleMode.MG_SCALE_MODE_FIT_16_9);

            } else if (scaleMode == MGScaleMode.MG_SCALE_MODE_FIT_16_9) {
                if (scaleModeText != null) {
                    scaleModeText.setText(appContext.getResources().getString(R.string.scale_4_3));
                }
                if (scaleButton != null) {
                    scaleButton.setImageResource(R.drawable.ic_player_preview_4_3);
                }
                player.setScaleMode(MGScaleMode.MG_SCALE_MODE_FIT_4_3);

            } else if (scaleMode == MGScaleMode.MG_SCALE_MODE_FIT_4_3) {
                if (scaleModeText != null) {
                    scaleModeText.setText(appContext.getResources().getString(R.string.scale_fill));
                }
                if (scaleButton != null) {
                    scaleButton.setImageResource(R.drawable.ic_player_preview_full);
                }
                player.setScaleMode(MGScaleMode.MG_SCALE_MODE_ASPECT_FILL);
            }
        }
    }

    /**
     * Shows the player's current scale mode after setting that same mode back on the player, so
     * the mode itself never changes here.
     */
    private void updateScaleModeUi() {
        if (player != null) {
            final MGScaleMode scaleMode = player.getScaleMode();
            player.setScaleMode(scaleMode);
            if (scaleMode == MGScaleMode.MG_SCALE_MODE_ASPECT_FILL) {
                if (scaleModeText != null) {
                    scaleModeText.setText(appContext.getResources().getString(R.string.scale_fill));
                }
                if (scaleButton != null) {
                    scaleButton.setImageResource(R.drawable.ic_player_preview_full);
                }
            } else if (scaleMode == MGScaleMode.MG_SCALE_MODE_FIT) {
                if (scaleModeText != null) {
                    scaleModeText.setText(appContext.getResources().getString(R.string.scale_fit));
                }
                if (scaleButton != null) {
                    scaleButton.setImageResource(R.drawable.ic_player_preview_normal);
                }
            } else if (scaleMode == MGScaleMode.MG_SCALE_MODE_FIT_16_9) {
                if (scaleModeText != null) {
                    scaleModeText.setText(appContext.getResources().getString(R.string.scale_16_9));
                }
                if (scaleButton != null) {
                    scaleButton.setImageResource(R.drawable.ic_player_preview_16_9);
                }
            } else if (scaleMode == MGScaleMode.MG_SCALE_MODE_FIT_4_3) {
                if (scaleModeText != null) {
                    scaleModeText.setText(appContext.getResources().getString(R.string.scale_4_3));
                }
                if (scaleButton != null) {
                    scaleButton.setImageResource(R.drawable.ic_player_preview_4_3);
                }
            }
        }
    }

    /**
     * In landscape, reapplies the player's 3D state and mirrors it in the switch. In portrait,
     * turns 3D off and leaves the switch as it was. Nothing happens when the switch view is
     * missing.
     */
    private void syncThreeDSwitcher() {
        if (player != null) {
            final boolean is3DModeVideo = player.is3DMode();
            if (threeDSwitcher != null) {
                if (!isPortrait()) {
                    player.switch3DMode(is3DModeVideo);
                    threeDSwitcher.setSelected(is3DModeVideo);
                } else {
                    player.switch3DMode(false);
                }
            }
        }
    }

    /**
     * Reapplies the player's sharpness level. In landscape, with both views present, it also moves
     * the bar and label; a changed bar position runs the listener, which sets the level again and
     * picks the icon.
     */
    private void syncSharpen() {
        if (player != null) {

            int sharpnessLevel = player.getSharpnessLevel();
            player.setSharpnessLevel(sharpnessLevel);

            if (sharpenSeekBar != null && sharpenValueView != null && !isPortrait()) {
                sharpenSeekBar.setProgress(sharpnessLevel);
                sharpenValueView.setText(sharpnessLevel + "");
            }
        }
    }

    /**
     * GONE removes the whole 3D row from the layout rather than just hiding it.
     */
    public void hideThreeDLayout() {
        if (threeDSwitcherLayout != null) {
            threeDSwitcherLayout.setVisibility(GONE);
        }
    }

    /**
     * 重置音量亮度滑块
     */
    public void restoreSeekBars() {
        // Both helpers reread the preferences on each call, so values saved by any earlier drag
        // are picked up.
        restoreVolume();
        restoreBrightness();
    }
}
