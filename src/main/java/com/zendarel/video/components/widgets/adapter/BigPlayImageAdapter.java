/*
 * Binds content items into RecyclerView rows that each show a cover image, a title, a view-count
 * text and an inline small video player. setItems caps the visible count at maxCount, and
 * getItemCount reports that count rather than the list size. Each bind stores the item, adapter
 * and position on the holder and tags both the row and the player widget with the holder. The
 * player callbacks and click handlers read those tags back to jump away, stop playback and redraw
 * the row. Cover, player and list heights all come from the shorter screen side.
 */
package com.zendarel.video.components.widgets.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.components.widgets.component.MGSVSmallVideoList;
import com.zendarel.video.mgsv_palyer_sdk.a.ViewClickListener;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.player.IMGPlayerListenerAdapter;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVBaseIxveVik;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVSmallVideoWidget;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.ConfigStore;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseRecyclerViewAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;
import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.view.MGTimedText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BigPlayImageAdapter extends BaseRecyclerViewAdapter<ContentBean> {

    private String style;
    private int maxCount;
    /**
     * Shorter of the display's width and height in pixels, read once at construction; bindItem
     * derives the cover height from it, so rows get the same size in portrait and landscape.
     */
    private int screenSide;
    private BaseViewHolder.OnItemClickListener playerListener;
    /**
     * Set by setItems to the list size capped at maxCount and by appendItems to the full size;
     * getItemCount returns it, so positions at or beyond it are not bound.
     */
    private int visibleCount = 0;     //可见的条目数

    public BigPlayImageAdapter(Context context, String style, BaseViewHolder.OnItemClickListener playerListener, int maxCount) {
        super(context);
        this.style = style;
        this.maxCount = maxCount;
        this.playerListener = playerListener;
        this.screenSide = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * Returns the two-item layout when the argument is BIG_PLAY_IMG_02 or the adapter's own style
     * field is BIG_PLAY_IMG_01, and 0 otherwise; onCreateViewHolder only calls it for those two
     * styles, so both inflate the same layout.
     */
    private int layoutForStyle(String style) {
        if(ComponentTypes.BIG_PLAY_IMG_02.equals(style) || (ComponentTypes.BIG_PLAY_IMG_01.equals(this.style)))
            return R.layout.mgsv_display_component_big_play_img_two_item;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding goes through the three-argument bindItem with the whole list; the two-argument
        // override below is left empty.
        if(dataList != null){
            bindItem(holder,dataList,position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        // Only the two BIG_PLAY_IMG styles inflate a layout; for any other or a null style, view
        // stays null, and the holder constructor needs a view holding every id it looks up.
        if(this.style != null){
            Logger.logInfo("VIDEO_PLAYING", "mStyle=" + this.style);
            if(this.style.equals(ComponentTypes.BIG_PLAY_IMG_01))
                view = LayoutInflater.from(this.context).inflate(layoutForStyle(this.style),viewGroup,false);
            else if (this.style.equals(ComponentTypes.BIG_PLAY_IMG_02)){
                view = LayoutInflater.from(this.context).inflate(layoutForStyle(this.style),viewGroup,false);
            }
        }
        BigPlayImageViewHolder bigPlayImageViewHolder = new BigPlayImageViewHolder(view);
        return bigPlayImageViewHolder;
    }

    @Override
    public void bindItem(BaseViewHolder holder, ContentBean item) {

    }

    /**
     * Holds one row's views and its inline player, and is the player's click listener for the
     * fullscreen event; the item, position and adapter set by bindItem are read back through the
     * widget's tag when playback ends or fullscreen is requested.
     */
    public class BigPlayImageViewHolder extends BaseViewHolder implements ViewClickListener {

        public ImageView coverImage;
        public TextView descriptionText;
        public TextView viewCountText;
        public TextView shareButton;
        public ImageView playButton;
        public MGSVSmallVideoList videoList;
        public TextView replayText;
        public ContentBean video;
        public RelativeLayout smallVideoPreview;
        public ImageView preparingTip;
        public MGSVSmallVideoWidget smallVideoWidget;
        public LinearLayout bottomInfo;
        public int position;
        public BigPlayImageAdapter adapter;

        //Define the default view
        public View itemView;

        /**
         * The lookups assume the row layout holds every id used here; replayText and
         * smallVideoPreview are searched inside the video list and the player widget rather than
         * the whole row.
         */
        public BigPlayImageViewHolder(View itemView){
            super(itemView);
            this.itemView = itemView;
            bottomInfo = (LinearLayout) itemView.findViewById(R.id.big_play_image_bottom_info);
            coverImage = (ImageView) this.itemView.findViewById(R.id.big_play_image_cover_image);
            descriptionText = (TextView) this.itemView.findViewById(R.id.big_play_image_description_text);
            viewCountText=(TextView)this.itemView.findViewById(R.id.big_play_image_view_count_text);
            shareButton = (TextView) this.itemView.findViewById(R.id.big_play_image_share);
            TextView evaluationText = (TextView) this.itemView.findViewById(R.id.big_play_image_evaluation);
            playButton=(ImageView)this.itemView.findViewById(R.id.big_play_image_play_btn);
            videoList = (MGSVSmallVideoList)this.itemView.findViewById(R.id.big_play_video_list);
            replayText = (TextView)videoList.findViewById(R.id.small_video_list_replay);
            smallVideoWidget = (MGSVSmallVideoWidget)this.itemView.findViewById(R.id.big_play_image_small_video_layout);
            smallVideoPreview = (RelativeLayout)smallVideoWidget.findViewById(R.id.small_video_preview);
            // playerCallback is a field initialiser, so it already exists when this constructor
            // body runs and is non-null here; the holder itself is passed as the click listener
            // that receives MGSV_FULLSCREEN.
            smallVideoWidget.initPlayer(MGSVBaseIxveVik.VideoType.NORMAL,ConfigStore.getConfigKey(context),ConfigStore.getConfigVersion(context),playerCallback,this);
            preparingTip = (ImageView) smallVideoPreview.findViewById(R.id.prepare_moving_tip);

            // Both the share text and the bottom info bar route clicks to onClick below, which
            // dispatches on view id.
            if (isViewValid(shareButton)) {
                shareButton.setOnClickListener(this);
            }
            if (isViewValid(bottomInfo)) {
                bottomInfo.setOnClickListener(this);
            }

            //是否显示简介
            if(BigPlayImageAdapter.this.style != null && BigPlayImageAdapter.this.style.equals(ComponentTypes.BIG_PLAY_IMG_01)){
                // For BIG_PLAY_IMG_01 the bar is removed with GONE, which also removes its click
                // target for jumping to the item.
                setViewVisible(bottomInfo,false);
            }
        }

        /**
         * Null views are ignored; false maps to GONE rather than INVISIBLE, so the hidden view
         * gives up its space in the layout.
         */
        private void setViewVisible(View view, boolean visible) {
            if (!isViewValid(view)) {
                return;
            }
            int state = View.GONE;
            if (visible) {
                state = View.VISIBLE;
            }
            view.setVisibility(state);
        }

        public void startAnimation(ImageView preparingTip) {
            if (isViewValid(preparingTip)) {
                // The prepare tip's drawable must be an AnimationDrawable, or this cast throws;
                // the same holds in stopAnimation.
                AnimationDrawable animationDrawable = (AnimationDrawable)preparingTip.getDrawable();
                animationDrawable.start();
            }
        }

        public void stopAnimation(ImageView preparingTip) {
            if (isViewValid(preparingTip)) {
                AnimationDrawable animationDrawable = (AnimationDrawable)preparingTip.getDrawable();
                animationDrawable.stop();
            }
        }

        public ContentBean getVideo() {
            return video;
        }

        public void setVideo(ContentBean video) {
            this.video = video;
        }

        public int getItemPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public BigPlayImageAdapter getAdapter() {
            return adapter;
        }

        public void setAdapter(BigPlayImageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onViewClick(MGSVViewClickEvents event, Map<String, Object> map) {
            // Only MGSV_FULLSCREEN is acted on; every other event from the player widget is
            // ignored.
            switch (event) {
                case MGSV_FULLSCREEN:
                    enterFullscreen();
                    break;
                default:break;
            }
        }

        private void enterFullscreen() {
            MGSVSmallVideoWidget smallVideoWidget = this.smallVideoWidget;
            if (smallVideoWidget != null) {
                // The holder is read back from the widget's tag set in bindItem, so this must only
                // run after the row has been bound once.
                int position = ((BigPlayImageAdapter.BigPlayImageViewHolder) smallVideoWidget.getTag()).getItemPosition();
                RecyclerView.Adapter adapter = ((BigPlayImageAdapter.BigPlayImageViewHolder) smallVideoWidget.getTag()).getAdapter();
                // The item and the widget's current playback position go to JumpHelper before
                // playback is stopped, so the position handed over is the one reached in the row.
                JumpHelper.jumpFromItemAtPosition(context, ((BigPlayImageAdapter.BigPlayImageViewHolder) smallVideoWidget.getTag()).getVideo(), true,smallVideoWidget.getCurrentPosition());
                smallVideoWidget.stopPlayback();
                // Redrawing this position rebinds the row, which shows the cover, play button and
                // title again and hides the video list.
                adapter.notifyItemChanged(position);
            }
        }

        private void onPlaybackCompleted() {
            MGSVSmallVideoWidget smallVideoWidget = this.smallVideoWidget;
            if (smallVideoWidget != null) {
                // Same teardown as enterFullscreen without the jump: stop the widget and rebind
                // its row so the cover returns after playback ends.
                int position = ((BigPlayImageAdapter.BigPlayImageViewHolder) smallVideoWidget.getTag()).getItemPosition();
                RecyclerView.Adapter adapter = ((BigPlayImageAdapter.BigPlayImageViewHolder) smallVideoWidget.getTag()).getAdapter();
                smallVideoWidget.stopPlayback();
                adapter.notifyItemChanged(position);
            }
        }

        /**
         * Most handlers are no-ops and the boolean ones return false; only completion, error and
         * prepared change anything in the row.
         */
        private IMGPlayerListenerAdapter playerCallback = new IMGPlayerListenerAdapter() {

            @Override
            public boolean handleBitrateChangeReq(IMGPlayer player, int current_bitrate, int target_bitrate) {
                return false;
            }

            @Override
            public boolean handleInfo(IMGPlayer player, int what, int extra) {
                return false;
            }

            @Override
            public boolean handleDataCallback(IMGPlayer player, int data_type, int data_len, byte[] data) {
                return false;
            }

            @Override
            public void handleVideoSizeChanged(IMGPlayer player, int width, int height, int sarWidth, int sarHeight) {
            }

            @Override
            public void handleAudioRenderData(IMGPlayer player, byte[] data) {

            }

            @Override
            public void handleAIInfo(IMGPlayer player, int which_ai_engine, String ai_info) {

            }

            @Override
            public void handleBufferingUpdate(IMGPlayer player, int percent) {

            }

            @Override
            public void handlePlayPercent(IMGPlayer player, int percent) {

            }

            @Override
            public void handlePreCompletion(IMGPlayer player) {

            }

            @Override
            public void handleCompletion(IMGPlayer player, int completionStatus) {
                //播放结束
                if(completionStatus == 0){
                    // Only a completion status of 0 resets the row; any other status leaves the
                    // player as it is.
                    onPlaybackCompleted();
                }
            }

            @Override
            public boolean handleError(IMGPlayer player, int what, int extra) {
                // Error code 10000023 gets the decode-error message and every other code gets the
                // general playing error; both append the code to the text, toast through the
                // application context and return false.
                if(what != 10000023){
                    CommonUtils.showTextToastAligned(context.getApplicationContext(),
                            context.getApplicationContext().getResources().getString(R.string.playing_error)+what,
                            false,true);
                    return false;
                }
                //解码异常
                CommonUtils.showTextToastAligned(context.getApplicationContext(),
                        context.getApplicationContext().getResources().getString(R.string.playing_decode_error)+what,
                        false,true);
                return false;
            }

            @Override
            public void handlePrepared(IMGPlayer player) {
                //视频准备完成
                setViewVisible(smallVideoPreview, false);
                // Once prepared, the preview overlay and its loading animation go away, the video
                // list is hidden and playback starts at once.
                stopAnimation(preparingTip);
                setViewVisible(videoList, false);
                smallVideoWidget.startPlayback();
            }

            @Override
            public void handleSeekComplete(IMGPlayer player) {

            }

            @Override
            public void handleTimedText(IMGPlayer player, MGTimedText text) {

            }

        };

        @Override
        public void onClick(View view) {
            // Clicks are dispatched by view id; a view that is neither the share button nor the
            // bottom info bar falls through to BaseViewHolder's handling.
            int viewId = view.getId();
            if (viewId == R.id.big_play_image_share) {
                //分享回调
                CommonUtils.showTextToast(context.getApplicationContext(), "share click ", false);
            }else if(viewId == R.id.big_play_image_bottom_info){
                //全局点击跳转
                BigPlayImageViewHolder holder = (BigPlayImageViewHolder) itemView.getTag();
                // The holder comes from the row's tag set in bindItem; nothing happens until the
                // row has been bound with a non-null item.
                if(holder != null && holder.video != null){
                    JumpHelper.jumpFromItem(context.getApplicationContext(), holder.video);
                    //如果是在播放状态则停止播放
                    if(smallVideoWidget != null && smallVideoWidget.getPlayerState() >= 2){
                        // Playback is only stopped for player states of 2 or above, and the whole
                        // data set is redrawn afterwards rather than just this row.
                        smallVideoWidget.stopPlayback();
                        BigPlayImageAdapter.this.notifyDataSetChanged();
                    }
                }

            }else {
                super.onClick(view);
            }
        }

        private boolean isViewValid(View view) {
            return (view != null);
        }
    }

    @Override
    public int getItemCount() {
        // Reports visibleCount, not dataList's size, so after setItems at most maxCount rows are
        // shown even when the list is longer.
        return visibleCount;
    }

    //根据内容款式去绑定数据
    public void bindItem(BaseViewHolder holder, List<ContentBean> items,int pos){
        // Returns quietly for a null list, an out-of-range position or a null item, leaving the
        // recycled row showing whatever it held before.
        if(items == null)
            return;
        if (pos>= items.size()) return;
        final ContentBean item = items.get(pos);
        if(item == null)
            return;
        // item.getPlayer() is dereferenced here, before any view is touched, so each bound item
        // needs a player entry.
        String coverUrl = item.getPlayer().getPreferredName(false, true);

        final BigPlayImageViewHolder viewHolder = (BigPlayImageViewHolder)holder;
        // These three values are what enterFullscreen and onPlaybackCompleted read back through
        // the widget tag.
        viewHolder.setVideo(item);
        viewHolder.setAdapter(this);
        viewHolder.setPosition(pos);

        // Cover height keeps a 706:422 ratio against the shorter side minus 22dp. For example, a
        // 1080 px side at density 3 gives 1080 - 66 = 1014, then 1014 * 422 / 706 = 606 px;
        // multiplying before dividing keeps integer precision.
        int coverHeight = (screenSide-CommonUtils.dpToPxByTypedValue(context.getApplicationContext(),22f)) * 422 / 706;
        viewHolder.coverImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, coverHeight));
        // The player widget and the video list get the cover's height, so each fills the same area
        // when it is shown in the cover's place.
        viewHolder.smallVideoWidget.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, coverHeight));
        viewHolder.descriptionText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        viewHolder.videoList.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, coverHeight));

        // Both tags point at this holder: the player callbacks read the widget tag and the bottom
        // info click reads the row tag.
        viewHolder.smallVideoWidget.setTag(viewHolder);
        viewHolder.itemView.setTag(viewHolder);
        ImageLoader.loadTransformedImage(context, coverUrl, viewHolder.coverImage, 5);
        viewHolder.descriptionText.setText(item.getTitle());
        List<String> videoList01 = new ArrayList<>();
        videoList01.add(item.getActors());
        // The view count text is filled asynchronously: a one-entry list holding the item's actors
        // value is sent, and the reply is parsed into a map looked up by that same key.
        VideoApiClient.getInstance(context.getApplicationContext()).fetchByIds(videoList01, new ResultCallback() {

            @Override
            public void onPlayUrlLoaded(String result) {
                Map<String, String> mapResult = ResponseParser.parseStringMap(result);
                if (mapResult == null || viewHolder.viewCountText == null) {
                    return;
                }
                final String title = mapResult.get(item.getActors());
                // Posting to the text view runs the update on the UI thread; an empty or missing
                // value hides the text with INVISIBLE, keeping its space in the row.
                viewHolder.viewCountText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (title != null && !title.equals("")) {
                            viewHolder.viewCountText.setText(title);
                            viewHolder.viewCountText.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.viewCountText.setVisibility(View.INVISIBLE);
                        }

                    }
                });
            }

            @Override
            public void onPlayUrlError(String error) {

            }
        });
        // Each bind shows the cover, play button and title and hides the video list, whatever
        // state the recycled row was left in.
        viewHolder.setViewVisible(viewHolder.coverImage, true);
        viewHolder.setViewVisible(viewHolder.playButton, true);
        viewHolder.setViewVisible(viewHolder.descriptionText, true);
        viewHolder.setViewVisible(viewHolder.videoList, false);
        viewHolder.setListener(playerListener);

    }

    public void setItems(List<ContentBean> items){
        if(items == null){
            return;
        }
        // When a different, non-empty list was held, it is cleared in place before being replaced,
        // so anything else holding that old list sees it emptied.
        if(this.dataList != null && this.dataList != items && this.dataList.size() > 0){
            this.dataList.clear();
        }
        this.dataList = items;
        // visibleCount is the list size capped at maxCount: with maxCount 6, a list of 10 shows 6
        // rows and a list of 4 shows 4.
        if(dataList.size() >= maxCount){
            visibleCount = maxCount;
        }else if(dataList.size() < maxCount){
            visibleCount = dataList.size();
        }
        this.notifyDataSetChanged();
    }
    /**
     * Appends to the current list and sets visibleCount to the full size with no maxCount cap;
     * nothing is added while no list has been set, and no notify call is made here, so callers
     * refresh the view themselves.
     */
    public void appendItems(List<ContentBean> items) {
        if(dataList != null){
            dataList.addAll(items);
            visibleCount = dataList.size();
        }
    }
}
