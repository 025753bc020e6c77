/*
 * Decides which inline video widget in a RecyclerView to start playing once scrolling stops. The
 * list's scroll callbacks drive it: onScrolled counts changes of the first visible position and
 * keeps the value passed as dy as the number of children to scan. onScrollStateChanged, on
 * reaching idle, either calls playVisibleWidget or resets the big-play component, depending on
 * that count. playVisibleWidget picks the first fully visible widget and posts a PlayRunnable
 * after 400 ms, replacing any earlier pending one. The runnable plays the widget only if its
 * vertical centre still lies between topBound and bottomBound on screen.
 */
package com.zendarel.video.components.widgets;

import android.graphics.Rect;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.widgets.component.MGSVDisplayComponentBigPlayImg;
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVSmallVideoWidget;

public class AutoPlayHelper {
    /**
     * Last first-visible position seen; onScrolled ignores calls that report the same position, so
     * small scrolls within one item are not counted.
     */
    private int lastFirstVisible = 0;
    private int visibleCount = 0;
    private Handler handler;
    private PlayRunnable pendingPlay;
    /**
     * Number of first-visible changes since the last idle state that cleared it.
     */
    private int scrollCount;
    private int widgetId;
    private MGSVDisplayComponentBigPlayImg bigPlayImage;
    private int topBound;
    private int bottomBound;

    public AutoPlayHelper(int widId, int tBound, int bBound, MGSVDisplayComponentBigPlayImg bigPlay) {
        // The no-argument Handler binds to the Looper of the constructing thread, so PlayRunnable
        // runs there; construct this helper on a thread with a Looper.
        this.handler = new Handler();
        this.bigPlayImage = bigPlay;
        this.widgetId = widId;
        this.topBound = tBound;
        this.bottomBound = bBound;
    }

    public void onScrolled(RecyclerView view, int first, int dx, int dy) {
        if (lastFirstVisible == first) return;
        lastFirstVisible = first;
        // The fourth argument is stored as the loop bound for playVisibleWidget's child scan.
        visibleCount = dy;
        scrollCount++;
    }

    public void onScrollStateChanged(RecyclerView view, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Example: a fling past one item leaves scrollCount at 1 and still triggers autoplay;
            // passing two or more items leaves it at 2+ and resets the video instead.
            if (scrollCount <= 1) {
                scrollCount = 0;
                playVisibleWidget(view);
            } else {
                // With no bigPlayImage, scrollCount is not reset here, so it keeps growing and
                // later idle states also take this branch.
                if (this.bigPlayImage != null) {
                    this.bigPlayImage.resetVideo();
                    scrollCount = 0;
                }
            }
        }
    }

    /**
     * 自动播放播放当前列表中可视的widget
     */
    void playVisibleWidget(RecyclerView recyclerView) {
        if (recyclerView == null) return;

        boolean isWidgetVisible = false;
        MGSVSmallVideoWidget widget = null;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // getChildAt indexes attached child views, not adapter positions, so index 0 is the
        // topmost laid-out row.
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager.getChildAt(i) == null)
                continue;
            widget = (MGSVSmallVideoWidget) layoutManager.getChildAt(i)
                    .findViewById(widgetId);
            if (widget == null)
                continue;
            Rect rect = new Rect();
            widget.getLocalVisibleRect(rect);
            final int wHeight = widget.getHeight();
            // 当前播放器是可见的才播放
            if (rect.top == 0 && rect.bottom == wHeight) {
                // Only these player states make the widget eligible; the loop still stops at the
                // first fully visible widget whatever its state, so later rows are never
                // considered.
                if (widget.getPlayerState() == 0
                        || widget.getPlayerState() == 6
                        || widget.getPlayerState() == 7
                        || widget.getPlayerState() == -1) {
                    isWidgetVisible = true;
                }
                break;
            }
        }
        if (widget != null && isWidgetVisible) {
            // pendingPlay is never cleared after it runs, so this compares against the last widget
            // posted; idling again on that same widget cancels any pending play and posts nothing.
            if (pendingPlay != null) {
                MGSVSmallVideoWidget playingWidget = pendingPlay.widget;
                handler.removeCallbacks(pendingPlay);
                pendingPlay = null;
                if (playingWidget == widget) return;
            }
            pendingPlay = new PlayRunnable(widget);
            // The 400 ms delay lets the list settle; PlayRunnable re-checks the widget's position
            // before playing.
            handler.postDelayed(pendingPlay, 400);
        }
    }

    /**
     * Delayed play action for one widget; it reads topBound, bottomBound and bigPlayImage from the
     * enclosing helper.
     */
    private class PlayRunnable implements Runnable {
        protected MGSVSmallVideoWidget widget;

        public PlayRunnable(MGSVSmallVideoWidget wd) {
            this.widget = wd;
        }

        @Override
        public void run() {
            if (widget != null) {
                boolean isWidgetVisible = false;
                int[] location = new int[2];
                widget.getLocationOnScreen(location);
                // Example: a widget at screen y 300 with height 200 has its centre at 400 and
                // plays only if topBound <= 400 <= bottomBound.
                int widgetCenterY = location[1] + widget.getHeight() / 2;
                if (widgetCenterY >= topBound && widgetCenterY <= bottomBound) {
                    isWidgetVisible = true;
                }
                if (bigPlayImage != null) {
                    if (isWidgetVisible) {
                        bigPlayImage.playVideo(widget);
                    } else {
                        bigPlayImage.resetVideo();
                    }
                }
            }
        }
    }
}
