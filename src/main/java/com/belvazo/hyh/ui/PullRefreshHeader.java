/*
 * Header for a PtrFrameLayout pull-to-refresh container, inflated from a layout with a status
 * text, a static prepare image and an image for a frame animation. The frame drives it through the
 * PtrUIHandler callbacks: reset and prepare show the pull hint, position changes switch between
 * the pull and release hints as the pull crosses the refresh offset, begin hides the prepare image
 * and starts the AnimationDrawable, and complete stops it and shows the done text. setUp installs
 * a PtrTensionIndicator on the frame.
 */
package com.belvazo.hyh.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.hyh.R;
import com.belvazo.hyhlibrary.util.Logger;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.indicator.PtrTensionIndicator;

public class PullRefreshHeader extends FrameLayout implements PtrUIHandler {

    private Context context;

    private PtrFrameLayout frame;

    private PtrTensionIndicator indicator;

    private ImageView prepareImage;

    private TextView statusText;

    private ConstraintLayout normalLayout;

    private ImageView animationImage;

    private int animationResId;

    private AnimationDrawable animation;

    private Runnable startAnimationTask;

    public PullRefreshHeader(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Gives the frame a new PtrTensionIndicator; the callbacks read positions from the indicator
     * the frame passes in, not from these fields.
     */
    public void setUp(PtrFrameLayout frame) {
        this.frame = frame;
        indicator = new PtrTensionIndicator();
        this.frame.setPtrIndicator(indicator);
    }

    protected void initViews() {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.pull_refresh_header_layout, this);
        prepareImage = (ImageView) header.findViewById(R.id.pull_refresh_prepare_image);
        statusText = (TextView) header.findViewById(R.id.pull_refresh_text);
        animationImage = (ImageView) header.findViewById(R.id.pull_refresh_animation);
        normalLayout = (ConstraintLayout) header.findViewById(R.id.refresh_header_normal);

        // Posted to the image's queue by onUIRefreshBegin, so start runs after that callback
        // returns rather than inside it.
        startAnimationTask = new Runnable() {
            @Override
            public void run() {
                if (animation != null) {
                    animation.start();
                }
            }
        };
        animationResId = R.drawable.pull_refresh_anim;
        // Puts the header in its pull-hint state before any callback arrives.
        resetState();
    }

    private void resetState() {
        statusText.setText("下拉刷新");
        prepareImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.refresh_prepare));
        animationImage.setVisibility(INVISIBLE);
    }


    /**
     * Restores the pull hint and prepare image and hides the animation; prepareImage visibility
     * itself is restored only in onUIRefreshComplete.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        statusText.setText("下拉刷新");
        prepareImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.refresh_prepare));
        animationImage.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        Logger.debug("hk", "onUIRefreshPrepare");
        statusText.setText("下拉刷新");
        prepareImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.refresh_prepare));
        animationImage.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        Logger.debug("hk", "onUIRefreshBegin");
        statusText.setText("刷新中...");
        prepareImage.setVisibility(INVISIBLE);
        animationImage.setVisibility(VISIBLE);

        // The animation-list background is attached on the first refresh and reused afterwards;
        // the cast below needs the background to be an AnimationDrawable.
        if (animationImage.getBackground() == null) {
            Logger.error("hk", "is null");
            animationImage.setBackgroundResource(animationResId);
        }
        animation = (AnimationDrawable) animationImage.getBackground();
        animationImage.post(startAnimationTask);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        statusText.setText("加载完成");
        prepareImage.setVisibility(VISIBLE);
        // Covers a completion that arrives before any refresh began, when no animation has been
        // read yet.
        if (animation != null) {
            animation.stop();
        }
        animationImage.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Acts only when the pull crosses the refresh offset between two position updates, with
        // the finger down and the frame still in the prepare state. For example, with offset 120,
        // going from 130 to 110 restores the pull hint and prepare image, and going from 110 to
        // 130 shows the release hint and ready image; a position of exactly 120 triggers neither
        // branch.
        final int threshold = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        if (currentPos < threshold && lastPos >= threshold) {

            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                showPullHint(frame);
                if (prepareImage != null) {
                    prepareImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.refresh_prepare));
                }
            }

        } else if (currentPos > threshold && lastPos <= threshold) {

            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                showReleaseHint(frame);
                if (prepareImage != null) {
                    prepareImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.refresh_ready));
                }
            }
        }
    }

    private void showPullHint(PtrFrameLayout frame) {
        statusText.setText("下拉刷新");
    }

    private void showReleaseHint(PtrFrameLayout frame) {
        statusText.setText("释放刷新");
    }
}
