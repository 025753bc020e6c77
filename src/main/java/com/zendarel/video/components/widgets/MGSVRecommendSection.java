/*
 * Shows a recommendation shelf for a program, loaded asynchronously. loadRecommend stores the
 * title and display mode and requests the list from VideoApiClient. Its callback posts the parsed
 * ItemCollection (what 1) or a failure (what 2) to SectionHandler, which calls bindData or hides
 * the section on its looper thread. bindData either attaches ChannelAdapter to the horizontal
 * RecyclerView (grid mode) or builds inline rows of spanCount cells, capped at six items; both
 * paths fill cells through bindChannel. showPopup reuses the same adapter in a grid popup, so it
 * depends on bindData having run first.
 */
package com.zendarel.video.components.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.mgsv_palyer_sdk.tools.EpisodeTagHelper;
import com.zendarel.video.components.widgets.bean.ProgramBean;
import com.zendarel.video.components.widgets.bean.feed.ItemCollection;
import com.zendarel.video.components.widgets.bean.feed.ShelfItem;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MGSVRecommendSection extends MGSVBaseLinearLayout{
    private ImageView expandButton;
    private TextView titleText;
    TextView popupTitleText;
    private LinearLayout recommendLayout;
    private RecyclerView recyclerView;
    private ChannelAdapter channelAdapter;
    private Context mContext;
    private String title;
    /**
     * The shorter screen side, so cell sizes come out the same in either orientation.
     */
    private int minScreenSide;
    private boolean gridMode;
    private SectionHandler handler;
    /**
     * True when the caller passed an empty title. bindChannel then shows the badge for every item,
     * whatever its type.
     */
    private boolean useDefaultTitle = false;
    /**
     * Sets the cells per inline row and the popup grid columns, and divides the width in
     * bindChannel. A value of 0 would make the inline row loop never advance.
     */
    private int spanCount = 2;

    public MGSVRecommendSection(Context context,int spanCount) {
        super(context);
        this.spanCount = spanCount;
        initView(context);
    }

    @Override
    protected int getResLayoutId(){
        return R.layout.mgsv_playdetail_recommend_section;
    }

    /**
     * Channel cells carry their ShelfItem as the tag set in bindChannel, so the click can jump
     * straight to that item.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.right_expand_button) {
            showPopup();
        } else if (id == R.id.channel_item) {
            ShelfItem item = (ShelfItem) v.getTag();
            JumpHelper.jumpFromDetailItem(mContext, item);
        }
    }

    /**
     * Static and holding only a WeakReference, so a pending message does not keep the section
     * alive. If the section has already been collected, the message is dropped.
     */
    private static class SectionHandler extends Handler {
        private final WeakReference<MGSVRecommendSection> activityRef;

        private SectionHandler(MGSVRecommendSection recommendSection) {
            this.activityRef = new WeakReference<>(recommendSection);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final MGSVRecommendSection c = activityRef.get();
            if (null == c) {
                return;
            }
            // These codes match the ones posted by the fetch callbacks in loadRecommend.
            switch (msg.what) {
                case 1:
                    c.bindData(msg.obj);
                    break;
                case 2:
                    c.getPreviewFail();
                    break;
            }
        }
    }

    private void getPreviewFail() {
        setVisibility(View.GONE);
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ChannelViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void initView(Context context) {
        mContext = context;

        View.inflate(context, getResLayoutId(), this);
        // The handler uses the looper of the thread that builds the view. Messages from the fetch
        // callback therefore run bindData on that thread.
        if(handler == null)
            handler = new SectionHandler(this);
        minScreenSide = Math.min(mContext.getResources().getDisplayMetrics().widthPixels,
                mContext.getResources().getDisplayMetrics().heightPixels);
        int maxScreenSide = Math.max(mContext.getResources().getDisplayMetrics().widthPixels,
                mContext.getResources().getDisplayMetrics().heightPixels);
        titleText = (TextView) findView(R.id.title_text);
        expandButton = (ImageView) findViewAndSetClick(R.id.right_expand_button, this);
        recommendLayout = (LinearLayout) findView(R.id.recommend_view);

        recyclerView = (RecyclerView) findView(R.id.recommend_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Both containers start hidden until bindData chooses which one to show.
        setViewVisible(recyclerView, false);
        setViewVisible(recommendLayout, false);
    }


    /**
     * The request sends entity.getUpdateTime() as the programType parameter and
     * entity.getExtraInfo().getTitle() as the id. An empty title falls back to a default heading
     * and sets useDefaultTitle.
     */
    public void loadRecommend(ProgramBean entity, String from, String title, boolean gridMode) {
        this.title = TextUtils.isEmpty(title) ? "为你推荐" : title;
        this.useDefaultTitle = TextUtils.isEmpty(title) ? true : false;
        this.gridMode = gridMode;
        String programType = entity.getUpdateTime();
        String programId = entity.getExtraInfo().getTitle();
        Map<String, String> params = new HashMap<>();
        params.put("programType", programType);
        VideoApiClient.getInstance(mContext).fetchExtra(programId, params, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String playUrlData) {
                // Results are passed through the handler rather than bound here, so all view
                // changes happen on the handler's thread.
                if(handler == null)
                    return;
                ItemCollection videoList = ResponseParser.parseVideoList(playUrlData);
                Message message = handler.obtainMessage();
                // A response that does not parse (null) takes the same failure path as a network
                // error, which hides the section.
                message.what = videoList != null ? 1 : 2;
                message.obj = videoList;
                message.sendToTarget();
            }

            @Override
            public void onPlayUrlError(String msg) {
                if(handler != null){
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.sendToTarget();
                }
            }
        });
    }

    /**
     * A null or empty list hides the whole section. Otherwise the title shows the item count, for
     * example "title(8)", and an open popup's title is updated to match.
     */
    private void bindData(Object data) {
        ItemCollection videoList = (ItemCollection) data;
        if (videoList == null || videoList.getItems() == null || videoList.getItems().size() <= 0) {
            setVisibility(GONE);
            return;
        }
        List<ShelfItem> channels = videoList.getItems();
        titleText.setText(String.valueOf(title + "(" + channels.size() + ")"));
        if (null != popupTitleText) {
            popupTitleText.setText(titleText.getText());
        }
        // The inline view shows at most six items, so the expand button appears only when there
        // are more. INVISIBLE keeps its space in the layout.
        expandButton.setVisibility(channels.size() > 6 ? VISIBLE : INVISIBLE);
        channelAdapter = new ChannelAdapter(channels);
        if (gridMode) {
            setViewVisible(recyclerView, true);
            setViewVisible(recommendLayout, false);
            recyclerView.addItemDecoration(new SpaceItemDecoration(9));
            recyclerView.setAdapter(channelAdapter);
        } else {
            setViewVisible(recommendLayout, true);
            setViewVisible(recyclerView, false);
            recommendLayout.removeAllViews();
            // Rows start at i = 0, spanCount, 2×spanCount, and so on. The inner loop stops at the
            // list end, at the row width and at index 6. With spanCount 4 and 10 items: row one
            // holds items 0–3, row two holds 4–5, and the row at i = 8 is added but stays empty,
            // keeping only its bottom margin.
            for (int i = 0; i < channels.size(); i += spanCount) {
                LinearLayout rowLayout = new LinearLayout(mContext);
                rowLayout.setOrientation(HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.bottomMargin = 16;
                recommendLayout.addView(rowLayout, rowParams);
                // At most six items are shown inline
                int maxSpanCount = 6;
                for (int j = 0; i + j < channels.size() && j < spanCount && i + j < maxSpanCount; j++) {
                    ShelfItem item = channels.get(i + j);
                    View channelItem = LayoutInflater.from(mContext).inflate(R.layout.mgsv_playdetail_item_channel, rowLayout, false);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) channelItem.getLayoutParams();
                    // A width of 0 with weight 1 splits each row evenly among the cells it
                    // actually holds, so a capped row of two cells gives each cell half the width.
                    layoutParams.weight = 1.0f;
                    layoutParams.width = 0;
                    // Only the last column of a full row drops its right margin.
                    layoutParams.rightMargin = j ==spanCount-1? 0 : 16;
                    channelItem.setLayoutParams(layoutParams);
                    rowLayout.addView(channelItem);
                    bindChannel(channelItem, item);
                }
            }
        }
    }

    /**
     * Shared by the inline rows and ChannelAdapter. The tag and listener send cell clicks to
     * onClick, and the item's getId() is used as the cell title.
     */
    private void bindChannel(View convertView, ShelfItem channel) {
        LinearLayout channelItemView = (LinearLayout) convertView.findViewById(R.id.channel_item);
        channelItemView.setTag(channel);
        channelItemView.setOnClickListener(this);
        ImageView channelImage = (ImageView) convertView.findViewById(R.id.channel_image);
        TextView titleText = (TextView) convertView.findViewById(R.id.title_text);
        TextView videoTypeTextv = (TextView) convertView.findViewById(R.id.video_type_text);
        titleText.setText(channel.getId());
        EpisodeTagHelper.setEpisodeTag(videoTypeTextv, channel.getLink(), channel.getExtra());
        TextView infoText = (TextView) convertView.findViewById(R.id.info_text);
        int width, height;
        boolean isTallRatio = true;
        // Every branch shows the info text. MOVIE shows getType() in its own colour, and all other
        // cases show the badge. Only "OTHER" switches to the wide ratio. When useDefaultTitle is
        // false, getTitle() must not be null.
        if (useDefaultTitle) {
            infoText.setVisibility(VISIBLE);
            infoText.setText(TextUtils.isEmpty(channel.getBadge()) ? "" : channel.getBadge());
        } else  if(channel.getTitle().equals("VARIETY_SHOW")){
            infoText.setVisibility(VISIBLE);
            infoText.setText(TextUtils.isEmpty(channel.getBadge()) ? "" :channel.getBadge());
        } else if (channel.getTitle().equals("TV_PLAY")) {
            infoText.setVisibility(VISIBLE);
            infoText.setText(TextUtils.isEmpty(channel.getBadge())?"":channel.getBadge());
        }  else if(channel.getTitle().equals("MOVIE")) {
            infoText.setVisibility(VISIBLE);
            infoText.setText(TextUtils.isEmpty(channel.getType()) ? "" : channel.getType());
            infoText.setTextColor(mContext.getResources().getColor(R.color.mgsv_B99B53));
        } else if(channel.getTitle().equals("VARIETY_SHOW")) {
            infoText.setVisibility(VISIBLE);
            infoText.setText(TextUtils.isEmpty(channel.getBadge()) ? "" : channel.getBadge());

        } else if (channel.getTitle().equals("OTHER")) {
            infoText.setVisibility(VISIBLE);
            infoText.setText(TextUtils.isEmpty(channel.getBadge()) ? "" : channel.getBadge());
            isTallRatio = false;
        } else {
            infoText.setVisibility(VISIBLE);
            infoText.setText(TextUtils.isEmpty(channel.getBadge()) ? "" : channel.getBadge());
        }
        // Tall cells: width = (minScreenSide − dp(spanCount·4+18)) / spanCount, and height =
        // width·348/230. With minScreenSide 1080, spanCount 3 and a conversion of 90 px, width is
        // 330 and height is 499. Wide cells always use two columns: if the conversion gives 78 px,
        // width = (1080−78)/2 = 501 and height = 501·198/349 = 284.
        if (isTallRatio) {
            width = (minScreenSide - CommonUtils.dpToPxByTypedValue(appContext, spanCount * 4 + 18) ) / spanCount;
            height = width * 348 / 230;
        } else {
            width = (minScreenSide - CommonUtils.dpToPxByTypedValue(appContext, 26)) / 2;
            height = width * 198 / 349;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        channelImage.setLayoutParams(layoutParams);
        // The image URL depends on the chosen ratio, so tall and wide cells can load different
        // pictures.
        ImageLoader.loadImage(mContext, channel.getPlayer().getPreferredName(isTallRatio, false), channelImage);
        LinearLayout countLayout = (LinearLayout) convertView.findViewById(R.id.count_layout);
        setViewVisible(countLayout, false);
    }


    /**
     * Holds the caller's list, and the same adapter instance backs the popup grid.
     */
    class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {

        List<ShelfItem> channels;

        public ChannelAdapter(List<ShelfItem> channels) {
            this.channels = channels;
        }

        @Override
        public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the root's XML layout params. bindChannel sizes
            // the image explicitly instead.
            View view = View.inflate(parent.getContext(), R.layout.mgsv_playdetail_item_channel, null);
            return new ChannelViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ChannelViewHolder holder, final int position) {
            final ShelfItem item = channels.get(position);

            bindChannel(holder.itemView, item);
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }

    /**
     * Uses channelAdapter from bindData, where the expand button is made visible only when there
     * are more than six items.
     */
    private void showPopup() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.mgsv_playdetail_recommend_popup, null);
        // Kept in a field so a later bindData can update the popup title while the popup is open.
        popupTitleText = (TextView) popupView.findViewById(R.id.title_text);
        popupTitleText.setText(TextUtils.isEmpty(titleText.getText()) ? "" : titleText.getText());
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recommend_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = CommonUtils.dpToPxByTypedValue(appContext, 8);
                    outRect.right = CommonUtils.dpToPxByTypedValue(appContext, 2);
                    outRect.left = CommonUtils.dpToPxByTypedValue(appContext, 2);
            }
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        // The adapter may also be attached to the inline RecyclerView in grid mode, so both lists
        // show the same data.
        recyclerView.setAdapter(channelAdapter);
        // The popup takes the size and window position of the section's grandparent and covers it.
        // The section must have two ancestors at this point.
        View parentView = (View) getParent().getParent();
        Rect outRect = new Rect();
        parentView.getGlobalVisibleRect(outRect);
        int width = outRect.right - outRect.left;
        int height = outRect.bottom - outRect.top;
        // Held in a field so the close button can dismiss it and clear the reference.
        popupWindow = new PopupWindow(popupView, width, height);
        popupView.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        int location[] = new int[2];
        parentView.getLocationInWindow(location);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(parentView, Gravity.TOP, location[0], location[1]);//设置layout在PopupWindow中显示的位置
    }
}
