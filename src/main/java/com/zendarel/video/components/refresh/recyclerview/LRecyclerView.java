package com.zendarel.video.components.refresh.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.refresh.callbacks.OnRefreshListener;
import com.zendarel.video.components.refresh.callbacks.OnReloadListener;
import com.zendarel.video.components.refresh.callbacks.OnScrollEndListener;

/**
 * A RecyclerView with a pull-to-refresh header and a load-more footer (its adapter must be a
 * WrapperAdapter). Pulling the first row down past the header's height and releasing refreshes;
 * scrolling to the footer loads more, until setNoMore(true). refreshComplete ends either state.
 */
public class LRecyclerView extends RecyclerView {
    private static final int FOOTER_LOADING = 0;
    private static final int FOOTER_NO_MORE = 1;
    private static final int FOOTER_NET_ERROR = 2;
    private static final int FOOTER_IDLE = 3;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private OnScrollEndListener refreshListener;
    private OnRefreshListener loadMoreListener;
    private OnReloadListener netErrorListener;

    private final LinearLayout refreshHeader;
    private final TextView headerText;
    private final ImageView arrowView;
    private final int headerHeight;
    private final TextView footerView;
    private String loadingHint = "";
    private String noMoreHint = "";
    private String netErrorHint = "";
    private float lastY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        arrowView = new ImageView(context);
        headerText = new TextView(context);
        refreshHeader.addView(arrowView);
        refreshHeader.addView(headerText);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footerState == FOOTER_NET_ERROR && netErrorListener != null) {
                    setFooterState(FOOTER_LOADING);
                    netErrorListener.reload();
                }
            }
        });
        setFooterState(FOOTER_IDLE);
    }

    private int footerState;

    View getRefreshHeader() {
        return refreshHeader;
    }

    View getFooterView() {
        return footerView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof WrapperAdapter) {
            ((WrapperAdapter) adapter).attach(this);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        footerView.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** The progress drawing style; the header and footer here show text only. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    public void setFooterViewHint(String loading, String noMore, String netError) {
        loadingHint = loading;
        noMoreHint = noMore;
        netErrorHint = netError;
        setFooterState(footerState);
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footerView.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        headerText.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        refreshHeader.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    public void setOnRefreshListener(OnScrollEndListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnRefreshListener listener) {
        loadMoreListener = listener;
    }

    public void setOnNetWorkErrorListener(OnReloadListener listener) {
        netErrorListener = listener;
        loadingMore = false;
        setFooterState(FOOTER_NET_ERROR);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        setFooterState(noMore ? FOOTER_NO_MORE : FOOTER_IDLE);
    }

    /** Ends a refresh or a load-more; pageSize is the number of rows the load brought. */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            setHeaderHeight(0);
            noMore = false;
        }
        if (loadingMore) {
            loadingMore = false;
        }
        if (footerState != FOOTER_NET_ERROR) {
            setFooterState(noMore ? FOOTER_NO_MORE : FOOTER_IDLE);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private void setFooterState(int state) {
        footerState = state;
        switch (state) {
            case FOOTER_LOADING:
                footerView.setText(loadingHint);
                break;
            case FOOTER_NO_MORE:
                footerView.setText(noMoreHint);
                break;
            case FOOTER_NET_ERROR:
                footerView.setText(netErrorHint);
                break;
            default:
                footerView.setText("");
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        refreshHeader.setLayoutParams(lp);
        headerText.setText(height >= headerHeight ? loadingHint : "");
    }

    private boolean headerAtTop() {
        return refreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && !refreshing && refreshListener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (lastY < 0) {
                        lastY = e.getRawY();
                    }
                    float dy = (e.getRawY() - lastY) / 2;
                    lastY = e.getRawY();
                    if (headerAtTop() && (dy > 0 || refreshHeader.getHeight() > 0)) {
                        setHeaderHeight((int) (refreshHeader.getLayoutParams().height + dy));
                        if (refreshHeader.getLayoutParams().height > 0) {
                            return false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    if (headerAtTop() && refreshHeader.getLayoutParams().height >= headerHeight) {
                        refreshing = true;
                        setHeaderHeight(headerHeight);
                        refreshListener.onScrollToEnd();
                    } else {
                        setHeaderHeight(0);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled || loadingMore
                || refreshing || noMore) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager && getAdapter() != null) {
            int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            if (last >= getAdapter().getItemCount() - 1 && getAdapter().getItemCount() > 2) {
                loadingMore = true;
                setFooterState(FOOTER_LOADING);
                loadMoreListener.onPullRefresh();
            }
        }
    }
}
