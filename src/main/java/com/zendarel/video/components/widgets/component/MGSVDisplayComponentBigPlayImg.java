/*
 * Shows a vertical, paged list of big-image video rows and plays a small inline video in at most
 * one row at a time. setData fills the first page and stores the section name and page count. Each
 * load-more then advances page, and loadNextPage fetches that page after a delay. The outcome goes
 * to MessageHandler, which appends rows, ends paging or arms a network-retry footer. Row clicks
 * and playVideo share currentVideo: the previous widget is stopped and its row rebound, then a
 * play URL is requested and applied on the widget's thread only if that widget is still current.
 * While attached, a HomeWatcher's home-key and recent-apps callbacks reset playback.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.refresh.callbacks.OnRefreshListener;
import com.zendarel.video.components.refresh.callbacks.OnReloadListener;
import com.zendarel.video.mgsv_palyer_sdk.tools.NetworkUtils;
import com.zendarel.video.components.refresh.recyclerview.LRecyclerView;
import com.zendarel.video.components.refresh.recyclerview.WrapperAdapter;
import com.zendarel.video.components.widgets.AutoPlayHelper;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.SectionBean;
import com.zendarel.video.components.widgets.bean.VideoDetailBean;
import com.zendarel.video.components.widgets.bean.feed.Item;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.components.widgets.adapter.BigPlayImageAdapter;
import com.zendarel.video.components.widgets.adapter.BigPlayImageAdapter.BigPlayImageViewHolder;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.HomeWatcher;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVSmallVideoWidget;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder.OnItemClickListener;

import java.lang.ref.WeakReference;

/**
 * @Description: 大图展示部件
 */
public class MGSVDisplayComponentBigPlayImg extends MGSVBaseLinearLayout implements OnItemClickListener {

    private LRecyclerView recyclerView;
    private BigPlayImageAdapter adapter;
    private AutoPlayHelper visibilityTracker;
    private LinearLayoutManager layoutManager;
    /**
     * Routes page-load results back to the Looper of the thread that created it in initViews; it
     * is created only once.
     */
    private MessageHandler handler;
    private WrapperAdapter wrapperAdapter;
    /**
     * Total page count from setData. More pages load only while it is at least page.
     */
    private int pageCount;
    /**
     * Starts at 1 because setData supplies the first page. onPullRefresh increments it before each
     * fetch, and a network retry reuses the same value.
     */
    private int page = 1;
    /**
     * Holds the widget that is playing or was last asked to play. The posted URL callbacks compare
     * it by identity to drop responses for a widget that has since been replaced.
     */
    private MGSVSmallVideoWidget currentVideo;
    /**
     * Holds the last resolved play URL, which onClick reuses to replay without a new request.
     */
    private String videoPath;
    /**
     * Holds the section name from setData, sent with each page number to fetchComponentPage.
     */
    private String dataId;
    /**
     * Holds the replay text of the current row; this component becomes its click listener so
     * onClick can restart playback.
     */
    private TextView countText;
    /**
     * Prevents registering a second HomeWatcher when the view is attached again without a detach
     * in between.
     */
    private boolean attached = false;
    private HomeWatcher networkMonitor;

    public MGSVDisplayComponentBigPlayImg(Context context, Item item) {
        super(context);
        initViews(item);
    }

    private void initViews(Item item) {
        recyclerView = (LRecyclerView) findView(R.id.big_play_image_recycler);
        // These two values are half the screen height minus and plus 200 dp, handed to
        // AutoPlayHelper as its two bounds. For example, a 1920 px screen where 200 dp is 600 px
        // gives 360 and 1560.
        int minItems = CommonUtils.getScreenHeight(appContext) / 2 - CommonUtils.dpToPx(appContext, 200);
        int fullItems = CommonUtils.getScreenHeight(appContext) / 2 + CommonUtils.dpToPx(appContext, 200);
        visibilityTracker = new AutoPlayHelper(R.id.big_play_image_small_video_layout, minItems, fullItems, this);
        layoutManager = new LinearLayoutManager(appContext);
        // 设置纵向方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        adapter = new BigPlayImageAdapter(appContext,item.getDuration(), this,item.getIndex());
        wrapperAdapter = new WrapperAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        // 去除动画
        recyclerView.setItemAnimator(null);
        // 是否能下拉刷新
        recyclerView.setPullRefreshEnabled(false);
        // 是否能加载更多
        recyclerView.setLoadMoreEnabled(true);
        // 设置加载更多的进度样式
        recyclerView.setLoadingMoreProgressStyle(23);
        String mLoading = appContext.getResources().getString(R.string.loading_error_text);
        String mContent = appContext.getResources().getString(R.string.loading_text);
        String mNetWorkError = appContext.getResources().getString(R.string.loading_finished_text);
        recyclerView.setFooterViewHint(mContent,mNetWorkError,mLoading);
        recyclerView.setFooterViewColor(R.color.orange3, R.color.light_gray, R.color.white);
        recyclerView.setHeaderViewColor(R.color.orange3, R.color.light_gray, R.color.white);
        if (handler == null) {
            handler = new MessageHandler(this);
        }
        // 设置RecyclerView的滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // These positions are kept across callbacks, so the last known values are still passed
            // on if layoutManager is ever null.
            int firstVisibleItemPosition;
            int lastVisibleItemPosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                visibilityTracker.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                }
                // The third argument is the position span, one less than the number of visible
                // rows: first 2 and last 4 give 2.
                visibilityTracker.onScrolled(recyclerView, firstVisibleItemPosition, lastVisibleItemPosition, lastVisibleItemPosition - firstVisibleItemPosition);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnRefreshListener() {
            @Override
            public void onPullRefresh() {
                // page is advanced before the check. With pageCount 3, the first load-more fetches
                // page 2, the second page 3 and the third marks no more.
                page = page + 1;
                if(pageCount >= page){
                    loadNextPage();
                }else{
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Without a network only a toast is shown, and currentVideo is left unchanged.
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            // The row view's tag carries its view holder, which supplies the video widget, the
            // replay text and the item data.
            BigPlayImageViewHolder holder = (BigPlayImageViewHolder) view.getTag();
            if (holder != null) {
                ContentBean videoItem = holder.getVideo();
                // A click on a different row stops the old widget and rebinds its row before
                // switching; a click on the current row keeps it.
                if (holder.smallVideoWidget != currentVideo && currentVideo != null) {
                    stopCurrentVideo();
                    currentVideo.stopPlayback();
                    currentVideo = holder.smallVideoWidget;
                    MGSVSmallVideoList smallVideoList = holder.videoList;
                    countText = holder.replayText;
                } else if (currentVideo == null) {
                    currentVideo = holder.smallVideoWidget;
                    MGSVSmallVideoList smallVideoList = holder.videoList;
                    countText = holder.replayText;
                }
                // 播放器在播放中，则不继续播放
                if (currentVideo != null && currentVideo.getPlayerState() == 3) {
                    return;
                }
                if (null != countText) {
                    countText.setOnClickListener(this);
                }
                // Requests the play URL for the item's getActors value; the getActors value of the
                // parsed detail becomes videoPath.
                VideoApiClient.getInstance(appContext).requestRateUrl(videoItem.getActors(), false, false, false, 2, new ResultCallback() {
                    @Override
                    public void onPlayUrlError(String error) {

                    }

                    @Override
                    public void onPlayUrlLoaded(String result) {
                        VideoDetailBean videoDetail = ResponseParser.parseContentDetail(result);
                        if (null != videoDetail) {
                            // Posts to the widget so view changes run on its thread. The identity
                            // check below discards the result if another row became current while
                            // the request was in flight.
                            currentVideo.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (holder.smallVideoWidget != currentVideo) {
                                        return;
                                    }
                                    try {
                                        videoPath = videoDetail.getActors();
                                        // Hides the play button, cover and description and shows
                                        // the preview, then starts the preparing animation and
                                        // hands the path to the player.
                                        setViewVisible(holder.playButton, false);
                                        setViewVisible(holder.coverImage, false);
                                        setViewVisible(holder.descriptionText, false);
                                        setViewVisible(holder.smallVideoPreview, true);
                                        holder.startAnimation(holder.preparingTip);
                                        currentVideo.setVideoPath(videoPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        } else {
            CommonUtils.showTextToastAligned(appContext, appContext.getResources().getString(R.string.disconnect_net), false, true);
        }
    }

    /**
     * Switches playback to the given widget: stops the current one first, then resolves its play
     * URL the same way onItemClick does. Unlike onItemClick, it does not check the network or skip
     * a widget already in the checked player state.
     */
    public void playVideo(final MGSVSmallVideoWidget videoWidget) {
        // 停止原播放器的播放
        stopCurrentVideo();
        // If the widget carries no holder, the previous video has already been stopped and nothing
        // new starts.
        final BigPlayImageViewHolder holder = (BigPlayImageViewHolder) videoWidget.getTag();
        if (holder == null) {
            return;
        }
        // Every branch ends with currentVideo equal to videoWidget.
        if (currentVideo != null && currentVideo != videoWidget) {
            currentVideo = videoWidget;
        } else {
            if (currentVideo == null) {
                currentVideo = videoWidget;
            }
        }
        ContentBean videoItem = holder.getVideo();
        // A null item returns after currentVideo was already switched, so that widget stays
        // current without a URL.
        if (videoItem == null) {
            return;
        }
        VideoApiClient.getInstance(appContext).requestRateUrl(videoItem.getActors(), false, false, false, 2, new ResultCallback() {
            @Override
            public void onPlayUrlError(String error) {

            }

            @Override
            public void onPlayUrlLoaded(String result) {
                VideoDetailBean videoDetail = ResponseParser.parseContentDetail(result);
                if (null != videoDetail) {
                    currentVideo.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoWidget != currentVideo) {
                                return;
                            }
                            try {
                                videoPath = videoDetail.getActors();
                                setViewVisible(holder.playButton, false);
                                setViewVisible(holder.coverImage, false);
                                setViewVisible(holder.descriptionText, false);
                                setViewVisible(holder.smallVideoPreview, true);
                                holder.startAnimation(holder.preparingTip);
                                currentVideo.setVideoPath(videoPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Stops the current widget and notifies both the inner adapter and the wrapper at the row's
     * position so the row is rebound. It requires the widget's tag to be a BigPlayImageViewHolder,
     * and it does not clear currentVideo.
     */
    private void stopCurrentVideo() {
        if (currentVideo != null) {
            currentVideo.stopPlayback();
            int position = ((BigPlayImageViewHolder) currentVideo.getTag()).getItemPosition();
            ((BigPlayImageViewHolder) currentVideo.getTag()).getAdapter().notifyItemChanged(position);
            wrapperAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Stops playback and rebinds every row through both adapters; currentVideo stays set.
     */
    public void resetVideo() {
        if (currentVideo != null) {
            RecyclerView.Adapter adapter = ((BigPlayImageViewHolder) currentVideo.getTag()).getAdapter();
            currentVideo.stopPlayback();
            adapter.notifyDataSetChanged();
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Without a network, code 3 is sent at once so the footer shows a retry. Otherwise
     * fetchComponentPage runs 1500 ms later for dataId and the current page, and its callback
     * becomes code 1 with the raw response or code 2.
     */
    private void loadNextPage() {
        boolean isNetConn = NetworkUtils.isNetworkAvailable(appContext);
        if (!isNetConn) {
            handler.sendEmptyMessage(3);
        } else {
            // The no-argument Handler binds to the calling thread's Looper, so the delayed fetch
            // starts on that thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    VideoApiClient.getInstance(appContext).fetchComponentPage(dataId,page,new ResultCallback(){
                        @Override
                        public void onPlayUrlError(String error) {
                            Message msg = handler.obtainMessage();
                            msg.what = 2;
                            msg.sendToTarget();
                        }

                        @Override
                        public void onPlayUrlLoaded(String result) {
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            msg.obj = result;
                            msg.sendToTarget();
                        }
                    });
                }
            }, 1500);
        }
    }

    /**
     * Rows are appended only while pageCount >= page. A response that cannot be parsed ends paging
     * with code 2.
     */
    private void setDataSuccess(String data) {
        // Only a null parse result counts as failure here. A parsed section is dropped silently
        // when recyclerView or adapter is null or the page is past pageCount.
        SectionBean component = ResponseParser.parseComponentGroup(data);
        if (null != component) {
            if ((null != recyclerView) && (null != adapter) && (pageCount >= page)) {
                adapter.appendItems(component.getContents());
                recyclerView.refreshComplete(20);
            }
        }else{
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.sendToTarget();
        }
    }

    @Override
    public void onClick(View view) {
        // Restarts the current widget with the stored videoPath without a new URL request; clicks
        // on other views are ignored.
        if(view.getId() == R.id.small_video_list_replay){
            if (null != currentVideo) {
                currentVideo.setVideoPath(videoPath);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_display_component_big_play_img;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The home-key and recent-apps callbacks both reset playback, while onDismissAndGoBack
        // does nothing.
        if (!attached) {
            networkMonitor = new HomeWatcher(appContext);
            networkMonitor.setListener(new HomeWatcher.HomeWatcherCallback() {
                @Override
                public void onHomeKey() {
                    resetVideo();
                }

                @Override
                public void onRecentApps() {
                    resetVideo();
                }

                @Override
                public void onDismissAndGoBack() {

                }
            });
            networkMonitor.startWatch();
            attached = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the watcher and clears the flag, so the next attach creates and starts a fresh
        // HomeWatcher.
        if (attached) {
            networkMonitor.stopWatch();
            attached = false;
        }
    }

    /**
     * A null section is ignored. Otherwise it replaces the rows and sets dataId and pageCount for
     * load-more. Before this call pageCount is 0, so the first load-more asks for page 2 and is
     * marked no more.
     */
    public void setData(SectionBean component) {
        if (null != component) {
            this.dataId = component.getName();
            this.pageCount = component.getCount();
            adapter.setItems(component.getContents());
        }
    }

    /**
     * Holds the component only weakly, so pending messages do not keep it alive, and messages are
     * dropped once it is collected. Code 1 appends the page, code 2 ends paging, and code 3
     * finishes the footer and installs a retry.
     */
    private static class MessageHandler extends Handler{
        private final WeakReference<MGSVDisplayComponentBigPlayImg> componentRef;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final MGSVDisplayComponentBigPlayImg component = componentRef.get();
            if(component == null){
                return;
            }
            switch(msg.what) {
                case 1:
                    component.setDataSuccess(msg.obj.toString());
                    break;
                case 2:
                    component.recyclerView.setNoMore(true);
                    break;
                case 3:
                    component.recyclerView.refreshComplete(20);
                    component.wrapperAdapter.notifyDataSetChanged();
                    // Retry reuses the current page without incrementing it, so a failed page 2 is
                    // fetched again as page 2, still subject to the pageCount check.
                    component.recyclerView.setOnNetWorkErrorListener(new OnReloadListener() {
                        @Override
                        public void reload() {
                            if(component.pageCount >= component.page){
                                component.loadNextPage();
                            }else{
                                component.recyclerView.setNoMore(true);
                            }
                        }
                    });
                    break;
            }
        }
        private MessageHandler(MGSVDisplayComponentBigPlayImg component){
            componentRef = new WeakReference<>(component);
        }
    }
}
