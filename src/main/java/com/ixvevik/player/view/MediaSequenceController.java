/*
 * Runs the logos around playback from a sequence config. Opening overlays are shown one by one
 * before playback, and ending overlays one by one when the player signals pre-completion. Banner
 * overlays are rendered once no opening overlay is left. rebuildLogos sorts config entries into
 * three lists by overlay type, and one iterator per list remembers how far each sequence has got.
 * The state field holds the phase. Opening and ending overlays report completion through a
 * LogoCompleteListener that moves on only if the phase has not changed. Player events (start,
 * seek, ad, restart, pre-complete) set the phase and either resume playback or pass completion to
 * the host view.
 */
package com.ixvevik.player.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.MGMediaPlayer;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.playerConfig.MGSequenceConfig;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MediaSequenceController {
    private static final String TAG = "MGMediaSequenceController";
    /**
     * SEQ_RESTART marks playback running after the opening logos. SEQ_COMPLETE is set once no
     * ending logo is left and completion has been passed to the view.
     */
    public static final int SEQ_NONE = 0;
    public static final int SEQ_HEAD_LOGO = 1;
    public static final int SEQ_PRE_COMPLETE_LOGO = 2;
    public static final int SEQ_RESTART = 3;
    public static final int SEQ_COMPLETE = 4;

    /**
     * These equal SEQ_NONE and SEQ_HEAD_LOGO, so checks on state written with either name match
     * the same phase.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_HEAD_LOGO = 1;
    protected int state = STATE_IDLE;

    private MGBaseVideoView view;


    /**
     * Each iterator is a cursor kept across calls, and replacing it restarts that list's sequence.
     * A LinkedList must not change while its iterator is still in use, so rebuildLogos leaves the
     * on-screen phase's list and iterator alone.
     */
    private LinkedList<SequenceOverlay> startLogos = new LinkedList<>();
    private Iterator<SequenceOverlay> startIterator;
    private LinkedList<SequenceOverlay> preCompleteLogos = new LinkedList<>();
    private Iterator<SequenceOverlay> preCompleteIterator;
    private LinkedList<SequenceOverlay> bannerLogos = new LinkedList<>();
    private Iterator<SequenceOverlay> bannerIterator;

    /**
     * applyConfig runs here while state is still STATE_IDLE, so all three iterators exist before
     * any player event reads them.
     */
    protected MediaSequenceController(MGBaseVideoView host, MGPlayerConfig config) {
        view = host;
        applyConfig(config.getLogoConfig());
    }

    /**
     * Calls removeContainer with the host view on every overlay in the list; callers run it before
     * clearing a list.
     */
    private void attachLogos(List<SequenceOverlay> list) {
        for (SequenceOverlay logo : list) {
            logo.removeContainer(view);
        }
    }

    private void resetIterators() {
        startIterator = startLogos.iterator();
        preCompleteIterator = preCompleteLogos.iterator();
        bannerIterator = bannerLogos.iterator();
    }

    /**
     * With no opening entry left, it starts the player, marks the host playing and moves to
     * SEQ_RESTART. Otherwise it pauses the host and attaches the next opening overlay, whose
     * completion listener calls back here. With two opening logos, start shows logo 1, its
     * completion shows logo 2, and logo 2's completion starts playback.
     */
    private void showNextLogo() {
        if (!startIterator.hasNext()) {
            view.getPlayer().start();
            view.currentState = IMGPlayer.STATE_PLAYING;
            state = SEQ_RESTART;
        } else {
            view.pause();
            state = SEQ_HEAD_LOGO;
            SequenceOverlay next = startIterator.next();
            next.attachToView(view);
        }
    }

    /**
     * Empties the opening list, so opening logos are not shown again until the next rebuild. The
     * ending and banner sequences restart from their first entry.
     */
    private void clearAndReset() {
        attachLogos(startLogos);
        startLogos.clear();
        attachLogos(preCompleteLogos);
        resetIterators();
    }

    public void onPlayerStart() {
        MGLog.i(TAG, "onPlayerStart: " + state);

        // A start request during a logo is dropped; playback resumes from showNextLogo once the
        // last opening logo completes.
        if (isLogoShowing()) {
            return;
        }
        if (view.canPlaybackState()) {
            showNextLogo();
        }
    }

    public void onSeekTo(int msec) {
        MGLog.i(TAG, "seekTo: " + state);

        clearAndReset();

        // clearAndReset has just emptied the opening list, so if a logo was showing, showNextLogo
        // finds nothing left and starts the player; in every case the phase ends as SEQ_RESTART.
        if (isLogoShowing()) {
            showNextLogo();
        }
        state = SEQ_RESTART;
    }

    /**
     * 配置台标
     */
    protected void configTvLogo(final MGMediaPlayer mediaPlayer, MGSequenceConfig.SeqInfo config) {
        MGLog.i(TAG, "record logo onStartRecording");
        // Without a config the player is given zero sizes and positions.
        if (config == null) {
            if (mediaPlayer != null) {
                mediaPlayer.configTVLogoInfo(0, 0, 0, 0, "");
            }
            return;
        }
        // The bitmap is decoded only to read its aspect ratio and is recycled right away; if it
        // can't be decoded, the ratio stays -1.
        Bitmap bitmap = BitmapFactory.decodeFile(config.path);
        float logoRatio = -1;
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            logoRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        float videoRatio = -1;
        if (view != null && view.getVideoWidth() > 0 && view.getVideoHeight() > 0) {
            videoRatio = (float) view.getVideoWidth() / view.getVideoHeight();
        }
        // Scales are fractions of the video frame, and the height fraction keeps the logo's shape.
        // Example: scale 0.1, video 1920x1080 (ratio 1.778) and logo 200x100 (ratio 2) give 0.1 *
        // 1.778 / 2 = 0.0889. If either ratio is unknown, the height fraction equals the width
        // fraction.
        float realScaleW = (float) config.scale;
        float realScaleH = (videoRatio > 0 && logoRatio > 0)
                ? realScaleW * videoRatio / logoRatio : realScaleW;
        float posX = (float) config.paddingScaleH;
        float posY = (float) config.paddingScaleV;
        // Padding counts from the aligned edge and is turned into a top-left position. TOP_RIGHT
        // with horizontal padding 0.02 and width 0.1 gives posX = 1 - 0.12 = 0.88. CENTRAL ignores
        // padding. Any other alignment uses the padding directly as the position.
        switch (config.alignment) {
            case TOP_RIGHT:
                posX += realScaleW;
                posX = 1 - posX;
                break;
            case BOTTOM_LEFT:
                posY += realScaleH;
                posY = 1 - posY;
                break;
            case BOTTOM_RIGHT:
                posX += realScaleW;
                posX = 1 - posX;
                posY += realScaleH;
                posY = 1 - posY;
                break;
            case CENTRAL:
                posX = 0.5f - realScaleW / 2;
                posY = 0.5f - realScaleH / 2;
                break;
        }
        if (mediaPlayer != null) {
            mediaPlayer.configTVLogoInfo(realScaleW, realScaleH, posX, posY, config.path);
        }
    }

    protected void applyConfig(MGSequenceConfig config) {
        rebuildLogos(config);
        // A phase that is on screen keeps its iterator.
        if (state != STATE_HEAD_LOGO) {
            startIterator = startLogos.iterator();
        }
        if (state != SEQ_PRE_COMPLETE_LOGO) {
            preCompleteIterator = preCompleteLogos.iterator();
        }
        // The banner iterator always restarts, whatever the phase.
        bannerIterator = bannerLogos.iterator();
    }

    /**
     * Like the other loops over all three lists below, this passes one call to every opening,
     * banner and ending overlay regardless of phase.
     */
    public void detachView(MGBaseVideoView host) {
        for (SequenceOverlay logo : startLogos) {
            logo.updateLayout(host);
        }
        for (SequenceOverlay logo : bannerLogos) {
            logo.updateLayout(host);
        }
        for (SequenceOverlay logo : preCompleteLogos) {
            logo.updateLayout(host);
        }
    }

    public void setLogosHidden(boolean isHidden) {
        for (SequenceOverlay logo : startLogos) {
            logo.setHalfWidth(view, isHidden);
        }
        for (SequenceOverlay logo : bannerLogos) {
            logo.setHalfWidth(view, isHidden);
        }
        for (SequenceOverlay logo : preCompleteLogos) {
            logo.setHalfWidth(view, isHidden);
        }
    }

    public void pauseLogos() {
        for (SequenceOverlay logo : startLogos) {
            logo.cancelCountdown();
        }
        for (SequenceOverlay logo : bannerLogos) {
            logo.cancelCountdown();
        }
        for (SequenceOverlay logo : preCompleteLogos) {
            logo.cancelCountdown();
        }
    }

    protected void rebuildLogos(final MGSequenceConfig config) {
        // Works on a clone of the config. If clone throws a RuntimeException, configCopy stays
        // null, so the lists are emptied (except the on-screen phase's) and nothing is rebuilt.
        MGSequenceConfig configCopy = null;
        if (config != null) {
            try {
                configCopy = (MGSequenceConfig) config.clone();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // The on-screen phase's list stays intact, so the overlay showing and the iterator walking
        // that list stay valid.
        if (state != STATE_HEAD_LOGO) {
            attachLogos(startLogos);
            startLogos.clear();
        }
        if (state != SEQ_PRE_COMPLETE_LOGO) {
            attachLogos(preCompleteLogos);
            preCompleteLogos.clear();
        }
        attachLogos(bannerLogos);
        bannerLogos.clear();

        if (configCopy == null) return;
        for (MGSequenceConfig.SeqInfo logoInfo : configCopy.logoInfos) {
            SequenceOverlay logo = SequenceOverlay.createSequence(logoInfo);
            // While opening logos are on screen, new OpeningLogoView entries are dropped, and new
            // EndingSequence entries are dropped during the ending phase. Entries of any other
            // overlay type are skipped.
            if (logo instanceof OpeningLogoView && state != STATE_HEAD_LOGO) {
                logo.setListener(new LogoCompleteListener() {
                    @Override
                    public void onLogoComplete(SequenceOverlay opening) {
                        // The state check turns a completion that arrives after a seek, ad or
                        // restart has changed the phase into a no-op.
                        if (STATE_HEAD_LOGO == state) {
                            opening.removeContainer(view);
                            showNextLogo();
                        }
                    }
                });
                startLogos.add(logo);
            } else if (logo instanceof EndingSequence && state != SEQ_PRE_COMPLETE_LOGO) {
                logo.setListener(new LogoCompleteListener() {
                    @Override
                    public void onLogoComplete(SequenceOverlay ending) {
                        if (SEQ_PRE_COMPLETE_LOGO == state) {
                            ending.removeContainer(view);
                            // Calling onPlayerPreComplete again attaches the next ending overlay
                            // or, when none is left, finishes playback.
                            onPlayerPreComplete();
                        }
                    }
                });
                preCompleteLogos.add(logo);
            } else if (logo instanceof BannerLogoView) {
                bannerLogos.add(logo);
            }
        }

        if (state != STATE_HEAD_LOGO) {
            startIterator = startLogos.iterator();
        }
        if (state != SEQ_PRE_COMPLETE_LOGO) {
            preCompleteIterator = preCompleteLogos.iterator();
        }
    }

    public void setLogosEnabled(boolean isEnabled) {
        for (SequenceOverlay logo : startLogos) {
            logo.setHalfHeight(view, isEnabled);
        }
        for (SequenceOverlay logo : bannerLogos) {
            logo.setHalfHeight(view, isEnabled);
        }
        for (SequenceOverlay logo : preCompleteLogos) {
            logo.setHalfHeight(view, isEnabled);
        }
    }

    public void resumeLogos() {
        for (SequenceOverlay logo : startLogos) {
            logo.resumeCountdown();
        }
        for (SequenceOverlay logo : bannerLogos) {
            logo.resumeCountdown();
        }
        for (SequenceOverlay logo : preCompleteLogos) {
            logo.resumeCountdown();
        }
    }

    /**
     * An ad during a logo phase drops the opening logos and returns to STATE_IDLE; otherwise
     * nothing changes.
     */
    public void onPlayerAd() {
        MGLog.i(TAG, "onPlayerAd: " + state);

        if (isLogoShowing()) {
            clearAndReset();
            state = STATE_IDLE;
        }
    }

    /**
     * True only in the two sequential phases; banners being on screen does not count.
     */
    public boolean isLogoShowing() {
        return SEQ_HEAD_LOGO == state || SEQ_PRE_COMPLETE_LOGO == state;
    }

    /**
     * Called first by the player and then by each ending overlay's completion listener. With no
     * ending logos configured, it goes straight to notifyCompletion.
     */
    public void onPlayerPreComplete() {
        MGLog.i(TAG, "onPlayerPreComplete: " + state);

        if (preCompleteIterator.hasNext()) {
            state = SEQ_PRE_COMPLETE_LOGO;
            preCompleteIterator.next().attachToView(view);
        } else {
            state = SEQ_COMPLETE;
            view.notifyCompletion();
        }
    }

    public void attachAllLogos() {
        attachLogos(startLogos);
        attachLogos(bannerLogos);
        attachLogos(preCompleteLogos);
    }

    /**
     * Opening logos are dropped so a restart does not replay them, while the ending logos will run
     * again from the first.
     */
    public void onPlayerRestart() {
        MGLog.i(TAG, "onPlayerRestart");

        clearAndReset();
        state = SEQ_RESTART;
    }

    public void onRenderViewDestroy() {
        for (SequenceOverlay logo : startLogos) {
            logo.onRenderViewDestroy();
        }
        for (SequenceOverlay logo : bannerLogos) {
            logo.onRenderViewDestroy();
        }
        for (SequenceOverlay logo : preCompleteLogos) {
            logo.onRenderViewDestroy();
        }
    }

    public void attachBannerLogos() {
        attachLogos(bannerLogos);
    }

    protected void renderBannerLogos() {
        // Banners wait until no opening logo is left to attach, which is at once when none is
        // configured.
        if (startIterator.hasNext()) return;
        for (SequenceOverlay logo : bannerLogos) {
            logo.attachToView(view);
        }
    }
}
