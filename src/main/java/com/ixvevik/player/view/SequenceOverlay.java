/*
 * Shows a logo image or GIF, read from a file, over an MGBaseVideoView, alone or as two
 * side-by-side copies, and reports to a listener when its display time ends. createSequence
 * validates the file and picks a subclass by sequence type. Subclasses show it through addToView,
 * which rebuilds a horizontal container sized to the visible part of the render view and fills it
 * with one or two padded logo layers. updateLayout keeps that container matched to the render
 * view's size and translation. The countdown is paused whenever the container is removed and
 * resumed when it is rebuilt.
 */
package com.ixvevik.player.view;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.GifLogoView;
import com.ixvevik.player.playerConfig.MGSequenceConfig;
import com.ixvevik.player.playerConfig.MGSequenceConfig.SeqAlignment;
import com.ixvevik.player.playerConfig.MGSequenceConfig.SeqInfo;
import com.ixvevik.player.playerConfig.MGSequenceConfig.SeqType;

import java.io.File;
import java.util.ArrayList;

public abstract class SequenceOverlay {
    private static final String TAG = "MGSequence";
    /**
     * Tick period of the countdown; it is also the step added to elapsedMs and the grace margin
     * allowed past the duration.
     */
    private static final int COUNTDOWN_STEP_MS = 500;
    public SeqInfo info;
    public LinearLayout container;
    public CountDownHelper countdown;
    /**
     * One FrameLayout per copy of the logo inside container; cleared whenever the container is
     * removed.
     */
    private ArrayList<FrameLayout> layers = new ArrayList<FrameLayout>();
    /**
     * Either flag makes addToView add a second layer; halfHeight also adds a quarter of the
     * container height to the vertical padding, see computePadding.
     */
    private boolean halfWidth = false;
    private boolean halfHeight = false;
    /**
     * Applied only when addToView builds a new container.
     */
    private int backgroundColor = 0;
    private LogoCompleteListener listener;
    /**
     * Sum of the ticks seen, in ms, used to detect a countdown that never calls onFinish.
     */
    private int elapsedMs = 0;
    /**
     * Width-to-height ratio of the last image logo; it stays 0 until one is created, which makes
     * computePadding skip its clamp.
     */
    private float aspectRatio = 0;
    /**
     * Container size last applied; zero after onRenderViewDestroy, which makes updateSize add the
     * container again instead of only updating its layout params.
     */
    private int lastWidth;
    private int lastHeight;

    protected SequenceOverlay(SeqInfo info) {
        this.info = info;
    }

    /**
     * Returns null for an invalid file or for a type with no case here.
     */
    public static SequenceOverlay createSequence(SeqInfo info) {
        if (!isValid(info)) return null;

        SequenceOverlay sequenceView = null;
        switch (info.type) {
            case OPENING_LOGO:
                sequenceView = new OpeningLogoView(info);
                break;
            case ENDING_LOGO:
                sequenceView = new EndingSequence(info);
                break;
            case BANNER_LOGO:
                sequenceView = new BannerLogoView(info);
                break;
        }
        return sequenceView;
    }

    /**
     * Logo layout params always match the layer's size and only the gravity varies; CUSTOM is
     * placed like TOP_LEFT, and alignments without a case stay centered.
     */
    public static FrameLayout.LayoutParams createLayoutParams(SeqAlignment alignment) {
        int gravity = Gravity.CENTER;

        switch (alignment) {
            case CUSTOM:
            case TOP_LEFT:
                gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case TOP_RIGHT:
                gravity = Gravity.RIGHT | Gravity.TOP;
                break;
            case BOTTOM_LEFT:
                gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case BOTTOM_RIGHT:
                gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
        }

        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, gravity);
    }

    /**
     * Valid means an existing regular file whose extension, taken from the last dot and lowercased
     * (".PNG" becomes ".png"), is in sLogoFileTypes, plus a positive duration for opening and
     * ending logos. A name without a dot makes substring throw; that exception, like a null path,
     * is caught and yields false.
     */
    private static boolean isValid(SeqInfo info) {
        try {
            File f = new File(info.path);
            if (!f.exists() || !f.isFile())
                return false;

            boolean valid_name = false;
            String name = f.getName();
            name = name.substring(name.lastIndexOf("."), name.length()).toLowerCase();
            valid_name = MGSequenceConfig.sLogoFileTypes.contains(name);

            try {
                if (valid_name && (SeqType.OPENING_LOGO == info.type || SeqType.ENDING_LOGO == info.type)) {
                    valid_name = (info.duration > 0);
                }
            } catch (Exception e) {
            }

            return valid_name;
        } catch (Exception e) {
        }

        return false;
    }

    abstract void attachToView(MGBaseVideoView view);

    /**
     * Rebuilds at once only while the container is attached; otherwise the flag waits for the next
     * addToView.
     */
    public void setHalfWidth(MGBaseVideoView view, boolean val) {
        this.halfWidth = val;

        if (view.indexOfChild(this.container) >= 0) {
            addToView(view);
        }
    }

    public void setListener(LogoCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Pauses rather than stops, so resumeCountdown, which only acts on a paused timer, can
     * continue it.
     */
    public void cancelCountdown() {
        if (this.countdown != null) {
            this.countdown.pause();
        }
    }

    /**
     * Tears down only an attached container; pausing here is what lets addToView rebuild the
     * overlay and then resume the same countdown.
     */
    public void removeContainer(MGBaseVideoView view) {
        if (this.container != null && view.indexOfChild(this.container) >= 0) {
            this.container.removeAllViews();

            view.removeView(this.container);
            this.container = null;

            this.layers.clear();

            if (this.countdown != null) {
                this.countdown.pause();
            }
        }
    }

    public void setHalfHeight(MGBaseVideoView view, boolean val) {
        this.halfHeight = val;

        if (view.indexOfChild(this.container) >= 0) {
            addToView(view);
        }
    }

    public void resumeCountdown() {
        if (this.countdown != null && this.countdown.getState() == CountDownHelper.TimerState.PAUSE) {
            this.countdown.resume();
        }
    }

    /**
     * The container size is the per-axis minimum of parent and render view, so a 1920x1080 parent
     * with a 1440x1080 render view gives 1440x1080. With a known previous size, new layout params
     * are enough; after a reset to zero, the container is removed and added again.
     */
    private void updateSize(MGBaseVideoView view) {
        if (container != null && view.indexOfChild(container) >= 0) {
            int[] sizexy = getContainerSize(view);
            if (sizexy[0] != lastWidth || sizexy[1] != lastHeight) {
                if (lastWidth != 0 && lastHeight != 0) {
                    container.setLayoutParams(new FrameLayout.LayoutParams(sizexy[0], sizexy[1], Gravity.CENTER));
                    container.requestLayout();
                } else {
                    view.removeView(container);
                    view.addView(container, new FrameLayout.LayoutParams(sizexy[0], sizexy[1], Gravity.CENTER));
                }
                lastWidth = sizexy[0];
                lastHeight = sizexy[1];
            }
        }
    }

    /**
     * Follows the render view's translation only on an axis where the render view is smaller than
     * the parent; on an axis where it overflows, the container stays unshifted.
     */
    private void updateOffset(MGBaseVideoView view) {
        if (container != null && view.indexOfChild(container) >= 0) {
            int[] trans = getTranslation(view);
            int dx = 0, dy = 0;
            if (view.getWidth() > view.renderView.getView().getWidth()) {
                dx = trans[0];
            }
            if (view.getHeight() > view.renderView.getView().getHeight()) {
                dy = trans[1];
            }

            container.setTranslationX(dx);
            container.setTranslationY(dy);
        }
    }

    /**
     * Both steps skip a detached container, so this can be called before attachment without
     * effect.
     */
    public void updateLayout(MGBaseVideoView view) {
        updateSize(view);
        updateOffset(view);
    }

    /**
     * Weight 1 with MATCH_PARENT makes two layers share the container width equally. Padding is
     * computed before the logo is created, so the aspectRatio clamp uses the previous image's
     * ratio and is skipped for the very first layer.
     */
    private void addImageLayer(MGBaseVideoView view) {
        FrameLayout layer = new FrameLayout(view.getContext());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        this.container.addView(layer, llp);

        int[] paddingxy = computePadding(view);

        // Only a lowercase .gif suffix selects the GIF view; every other path is shown as an
        // image.
        if (this.info.path.endsWith(".gif")) {
            //gif logo
            GifLogoView gifV = new GifLogoView(view.getContext(), info);
            layer.addView(gifV, SequenceOverlay.createLayoutParams(info.alignment));
        } else {
            //image logo
            ImageLogoView logoView = new ImageLogoView(view.getContext(), info);
            // The image view gets the sum of the left and right padding.
            logoView.setPaddingHOffset(paddingxy[0] + paddingxy[2]);
            layer.addView(logoView, SequenceOverlay.createLayoutParams(info.alignment));
            aspectRatio = logoView.getAspectRatio();
        }
        layers.add(layer);

        layer.setPadding(paddingxy[0], paddingxy[1], paddingxy[2], paddingxy[3]);
    }

    private int[] getContainerSize(MGBaseVideoView view) {
        int container_width = Math.min(view.getWidth(), view.renderView.getView().getWidth());
        int container_height = Math.min(view.getHeight(), view.renderView.getView().getHeight());
        return new int[]{container_width, container_height};
    }

    private int[] getTranslation(MGBaseVideoView view) {
        int transX = (int) view.renderView.getView().getTranslationX();
        int transY = (int) view.renderView.getView().getTranslationY();
        return new int[]{transX, transY};
    }

    /**
     * Layer size: halfHeight halves both sides and halfWidth halves the width again, so both flags
     * together give a quarter of the width and half the height.
     */
    private int[] computePadding(MGBaseVideoView view) {
        int[] size = getContainerSize(view);
        if (this.halfHeight) {
            size[0] /= 2;
            size[1] /= 2;
        }
        if (this.halfWidth) {
            size[0] /= 2;
        }

        //max percente can used by paddings, the max size of image is paddingPercente size + scaleSize
        if (size[0] > 0 && size[1] > 0 && aspectRatio > 0) {
            // The clamps are written back into info, so they persist across later layouts. The
            // horizontal bound leaves room for the logo's scale share of the width; the vertical
            // bound uses logo height = width * scale / aspectRatio. For example, 960x540 with
            // scale 0.2 and ratio 2 gives 96 px, so paddingScaleV is at most 1 - 96/540 = 0.82.
            info.paddingScaleH = Math.min(info.paddingScaleH, 1 - info.scale);
            info.paddingScaleV = Math.min(info.paddingScaleV, 1 - size[0] * info.scale / size[1] / aspectRatio);
        }

        int padding_width = (int) (info.paddingScaleH * size[0]);
        int padding_height = (int) (info.paddingScaleV * size[1]);

        if (this.halfHeight) {
            // Adds half of the already halved height; a container 540 high gives a layer of 270
            // and an extra 135.
            padding_height += size[1] / 2;//减半时，再加上下半部分
        }

        // The order is left, top, right, bottom, to match setPadding; CENTER and CUSTOM get no
        // padding.
        int[] paddingxy = new int[4];
        switch (info.alignment) {
            case TOP_LEFT:
                paddingxy[0] = padding_width;
                paddingxy[1] = padding_height;
                break;
            case TOP_RIGHT:
                paddingxy[2] = padding_width;
                paddingxy[1] = padding_height;
                break;
            case BOTTOM_LEFT:
                paddingxy[0] = padding_width;
                paddingxy[3] = padding_height;
                break;
            case BOTTOM_RIGHT:
                paddingxy[2] = padding_width;
                paddingxy[3] = padding_height;
                break;
        }

        return paddingxy;
    }

    protected void startCountdown() {
        // Starts only when no timer exists; a paused one is left for resumeCountdown.
        if (this.countdown == null) {
            elapsedMs = 0;
            this.countdown = new CountDownHelper(info.duration, COUNTDOWN_STEP_MS);
            this.countdown.setListener(new CountDownHelper.TickListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    //track elapsed time ourselves, so completion is still reported if onFinish never arrives
                    elapsedMs += COUNTDOWN_STEP_MS;

                    // Fallback completion: with a duration of 3000, it fires on the tick where
                    // elapsedMs reaches 4000, the first value above 3500. The timer is then
                    // stopped and dropped, so a later startCountdown can create a new one.
                    if (elapsedMs > info.duration + COUNTDOWN_STEP_MS) {
                        MGLog.w(TAG, "countdown timer no onFinish received!");
                        if (listener != null)
                            listener.onLogoComplete(SequenceOverlay.this);

                        if (countdown != null) {
                            countdown.stop();
                            countdown = null;
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Normal completion; countdown stays set here, so startCountdown will not
                    // start it again.
                    if (listener != null)
                        listener.onLogoComplete(SequenceOverlay.this);
                }
            });
            this.countdown.start();
        }
    }

    /**
     * Always starts from a fresh container, so a repeat call, as made by the setHalf methods,
     * replaces the previous layers; the recorded size lets updateSize detect later changes.
     */
    protected void addToView(MGBaseVideoView view) {
        removeContainer(view);

        this.container = new LinearLayout(view.getContext());
        this.container.setOrientation(LinearLayout.HORIZONTAL);
        this.container.setBackgroundColor(backgroundColor);

        int[] sizexy = getContainerSize(view);
        lastWidth = sizexy[0];
        lastHeight = sizexy[1];
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sizexy[0], sizexy[1], Gravity.CENTER);
        view.addView(this.container, layoutParams);
        addImageLayer(view);
        if (this.halfWidth || this.halfHeight) {
            addImageLayer(view);
        }

        // Continues a countdown paused by removeContainer; a running or absent timer is left
        // untouched.
        resumeCountdown();
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void onRenderViewDestroy() {
        MGLog.i(TAG, "onRenderViewDestroy");
        // Zeroing the recorded size makes the next updateLayout add the container again.
        lastWidth = 0;
        lastHeight = 0;
    }
}
