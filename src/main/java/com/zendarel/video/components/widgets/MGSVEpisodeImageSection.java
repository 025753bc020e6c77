/*
 * Shows a group of chapters in two places: up to five inline rows, plus a full list in a popup
 * RecyclerView. The chapter whose title equals currentPlayId is highlighted. bindData stores the
 * group, builds TrailerAdapter and inflates the inline rows. Each row's view_count_text is tagged
 * with its chapter title. That tag is read back by the async time fetch and by the highlight
 * refresh to match responses and state to rows. Clicking a row calls setCurrentPlay, which
 * recolours the inline rows and asks the adapter for a payload rebind, then reports the
 * ChapterBean to the ViewClickListener. bindData must run before setCurrentPlay, because
 * setCurrentPlay uses adapter and group.
 */
package com.zendarel.video.components.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.ChapterBean;
import com.zendarel.video.components.widgets.bean.GroupBean;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.mgsv_palyer_sdk.a.ViewClickListener;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MGSVEpisodeImageSection extends MGSVBaseLinearLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * Smaller of the screen's width and height in pixels. Using it keeps popup rows the same width
     * in either orientation.
     */
    private int shortSide;

    private TextView titleText;

    private ImageView expandButton;

    private LinearLayout showMoreLayout;

    private LinearLayout lineLayout;

    private GroupBean group;

    private LinearLayout trailerContainer;

    private TextView popupTitleText;

    /**
     * Replaced on each bindData and attached to the popup list. setCurrentPlay notifies it.
     */
    private TrailerAdapter adapter;
    /**
     * Compared with each chapter's getTitle() to pick the highlighted row.
     */
    private String currentPlayId = "";
    private ViewClickListener clickListener;

    public MGSVEpisodeImageSection(Context context) {
        super(context);
        initViews(context);
    }

    private int getTrailerLayoutId() {
        return R.layout.mgsv_playdetail_trailer_left_item;
    }

    private void initViews(Context context) {
        this.mContext = context;
        View.inflate(context, getResLayoutId(), this);

        this.shortSide = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);

        this.titleText = (TextView) findView(R.id.title_text);
        this.expandButton = (ImageView) findViewAndSetClick(R.id.right_expand_button, this);
        this.showMoreLayout = (LinearLayout) findViewAndSetClick(R.id.show_more, this);
        this.lineLayout = (LinearLayout) findView(R.id.line);

        this.trailerContainer = (LinearLayout) findView(R.id.trailer_view);
    }

    /**
     * Fetches one value for videoId and writes it only if the TextView's tag still equals videoId.
     * RecyclerView reuses row views, so a late reply for a row now bound to another chapter is
     * dropped. The text is the value plus the trailer_time string, and the view is made visible.
     * Errors are ignored, which leaves the view as it was.
     */
    private void loadTrailerTime(String videoId, TextView timeText) {
        if (null == videoId || null == timeText) {
            return;
        }

        VideoApiClient.getInstance(appContext).fetchSingle(videoId, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String jsonPlayString) {
                final Map<String, String> maps = ResponseParser.parseStringMap(jsonPlayString);
                String time = maps.get(videoId);

                if (!TextUtils.isEmpty(time)) {
                    final String timeValue = time;

                    // The tag is checked only after the response arrives, so a rebind during the
                    // request is caught here.
                    String tag = timeText.getTag().toString();
                    if (TextUtils.isEmpty(tag) || !tag.equals(videoId)) {
                        return;
                    }

                    timeText.post(new Runnable() {
                        @Override
                        public void run() {
                            timeText.setText(String.valueOf(timeValue+mContext.getResources().getString(R.string.trailer_time)));
                            timeText.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onPlayUrlError(String errorString) {

            }
        });
    }

    /**
     * Reads the chapter title back from the tag set at bind time. A row without a String tag is
     * left as it is.
     */
    private void updateItemHighlight(View trailerItem, String currentPlayId) {
        // find all views
        TextView descriptionText = trailerItem.findViewById(R.id.description_text);
        TextView viewCountText = trailerItem.findViewById(R.id.view_count_text);

        if (null == descriptionText || null == viewCountText) {
            return;
        }
        if (!(viewCountText.getTag() instanceof String)) {
            return;
        }

        String currentVideoId = (String) viewCountText.getTag();
        applyHighlight(currentVideoId, currentPlayId, descriptionText, viewCountText);
    }

    /**
     * On a match, both texts turn red; otherwise the count is grey and the description black. The
     * drawable tint is changed only on API 23 and up, where setCompoundDrawableTintList exists.
     */
    private void applyHighlight(String currentVideoId, String currentPlayId, TextView descriptionText, TextView viewCountText) {
        if (TextUtils.equals(currentVideoId, currentPlayId)) {
            // 高亮
            viewCountText.setTextColor(getResources().getColor(R.color.mgsv_FF0000));
            descriptionText.setTextColor(getResources().getColor(R.color.mgsv_FF0000));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // API 版本大于等于 23
                viewCountText.setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(R.color.mgsv_FF0000)));
            }
        } else {
            // 非高亮
            viewCountText.setTextColor(getResources().getColor(R.color.mgsv_848494));
            descriptionText.setTextColor(getResources().getColor(R.color.mgsv_000000));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // API 版本大于等于 23
                viewCountText.setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
            }
        }
    }

    /**
     * Binds one popup row. The width is the short side minus 14 dp: for example, a 1080 px short
     * side at density 3 gives 1080 − 42 = 1038 px.
     */
    private void bindTrailerItem(View itemView, ChapterBean trailer) {
        // find all views
        LinearLayout trailerItem = itemView.findViewById(R.id.trailer_item);
        // 设置宽度，占满屏幕减去padding
        int width = shortSide - CommonUtils.dpToPxByTypedValue(appContext, 14.0F);
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        trailerItem.setLayoutParams(params);

        ImageView coverImage = itemView.findViewById(R.id.cover_image);
        ImageLoader.loadImage(appContext, trailer.getPlayInfo().getPreferredName(false, false), coverImage);
        TextView descriptionText = itemView.findViewById(R.id.description_text);
        descriptionText.setText(trailer.getUrl());
        TextView durationText = itemView.findViewById(R.id.duration_text);
        durationText.setText(TextUtils.isEmpty(trailer.getCover()) ? "" : trailer.getCover());
        TextView viewCountText = itemView.findViewById(R.id.view_count_text);
        // INVISIBLE rather than GONE keeps the row's space until loadTrailerTime fills the time in
        // and shows it.
        viewCountText.setVisibility(View.INVISIBLE);
        // The tag must be set before loadTrailerTime, whose reply compares against it.
        viewCountText.setTag(trailer.getTitle());

        applyHighlight(trailer.getTitle(), this.currentPlayId, descriptionText, viewCountText);
        loadTrailerTime(trailer.getTitle(), viewCountText);
        // onClick acts only when the clicked view's id is trailer_item, and reads the ChapterBean
        // from the view's tag.
        itemView.setTag(trailer);

        itemView.setOnClickListener(this);

    }

    /**
     * Opens the full list over the grandparent view, dismissing any open popup first. The popup
     * title view is kept in a field, so a later bindData can update it.
     */
    private void showTrailerPopup() {

        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        View popupContent = LayoutInflater.from(mContext).inflate(R.layout.mgsv_playdetail_trailer_popup, null);

        RecyclerView recyclerView = popupContent.findViewById(R.id.trailer_list);
        this.popupTitleText = popupContent.findViewById(R.id.title_text);
        this.popupTitleText.setText(TextUtils.isEmpty(this.titleText.getText()) ? "" : this.titleText.getText());


        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Uses the same adapter instance as setCurrentPlay, so highlight changes also reach rows
        // in an open popup.
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 设置 outRect 就可以实现 Item 与 Item 之间的间隔。
                outRect.bottom = CommonUtils.dpToPxByTypedValue(appContext, 6.0F);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

        });

        // Unlike the description popup, nothing here is wrapped in try/catch, so an exception in
        // this part reaches the caller.
        View showGroup = (View) getParent().getParent();


        Rect visibleRect = new Rect();
        showGroup.getGlobalVisibleRect(visibleRect);

        // The popup takes exactly the visible size of the ancestor and is shown at its window
        // position.
        int itemWidth = (visibleRect.right - visibleRect.left);
        int itemHeight = (visibleRect.bottom - visibleRect.top);

        popupWindow = new PopupWindow(popupContent, itemWidth, itemHeight);

        View closeImage = popupContent.findViewById(R.id.close_button);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });

        int[] location = new int[2];
        showGroup.getLocationInWindow(location);


        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(showGroup, Gravity.TOP, location[0], location[1]);


    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_playdetail_trailer_section;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The header button and the show-more row both open the popup.
        if (id == R.id.right_expand_button || id == R.id.show_more) {
            showTrailerPopup();

        } else if (id == R.id.trailer_item) {
            ChapterBean item = (ChapterBean) view.getTag();
            // Nothing happens unless the tag holds a chapter and a listener has been given through
            // bindData.
            if (null != item && null != this.clickListener) {

                // Clicking the chapter already playing sends no event.
                if(TextUtils.equals(item.getTitle(), currentPlayId)){
                    return;
                }

                // The highlight is moved before the listener is told, so the rows already show the
                // new selection when the event is handled.
                this.setCurrentPlay(item.getTitle());
                Map<String, Object> maps = new HashMap<>();
                maps.put("MGSVContentInfoDataBean", item);
                this.clickListener.onViewClick(MGSVViewClickEvents.MSGV_EPISODE_ITEM_CLICK_LIST, maps);

            }
        }
    }

    /**
     * A null group is ignored. Inline views replace those already in trailerContainer on each call.
     */
    public void bindData(GroupBean group, String currentPlayId, String resource, ViewClickListener listener) {
        if (null == group) {
            return;
        }

        // group, listener and currentPlayId replace those from any earlier call.
        this.group = group;
        this.clickListener = listener;
        this.currentPlayId = currentPlayId;
        // The count covers all chapters. The header reads resource plus "(count)": for example, a
        // resource of "Trailers" with 7 chapters gives "Trailers(7)".
        int count = group.getChapters().size();

        this.adapter = new TrailerAdapter(this.group.getChapters());

        this.titleText.setText(String.valueOf(resource + "(" + count + ")"));

        // popupTitleText is set only once the popup has been shown, and is then kept in step with
        // the header.
        if (null != this.popupTitleText) {
            this.popupTitleText.setText(TextUtils.isEmpty(this.titleText.getText()) ? "" : this.titleText.getText());
        }

        this.expandButton.setVisibility(INVISIBLE);

        // Show-more and its divider appear when count is 5 or more. With exactly 5, all five rows
        // are inline, yet show-more still appears.
        this.showMoreLayout.setVisibility(count >= 5 ? VISIBLE : GONE);
        this.lineLayout.setVisibility(count >= 5 ? VISIBLE : GONE);

        this.trailerContainer.removeAllViews();
        // Inline rows are capped at the first five chapters.
        for (int i = 0; i < count && i < 5; i++) {
            // The row is inflated against the container but not attached, so it gets the
            // container's layout params; it is then added explicitly.
            View trailerView = LayoutInflater.from(mContext).inflate(getTrailerLayoutId(), this.trailerContainer, false);
            this.trailerContainer.addView(trailerView);

            LinearLayout trailerItem = trailerView.findViewById(R.id.trailer_item);
            trailerItem.setTag(this.group.getChapters().get(i));
            trailerItem.setOnClickListener(this);
            ImageView coverImage = trailerView.findViewById(R.id.cover_image);
            ImageLoader.loadImage(mContext, this.group.getChapters().get(i).getPlayInfo().getPreferredName(false, false), coverImage);
            TextView descriptionText = trailerView.findViewById(R.id.description_text);
            descriptionText.setText(this.group.getChapters().get(i).getUrl());
            TextView viewCountText = trailerView.findViewById(R.id.view_count_text);
            // The tag is set before the fetch, so the reply's tag check can match this row.
            viewCountText.setTag(this.group.getChapters().get(i).getTitle());
            this.loadTrailerTime(this.group.getChapters().get(i).getTitle(), viewCountText);

            this.applyHighlight(this.group.getChapters().get(i).getTitle(), this.currentPlayId, descriptionText, viewCountText);
            TextView durationText = trailerView.findViewById(R.id.duration_text);
            durationText.setText(TextUtils.isEmpty(this.group.getChapters().get(i).getCover()) ? "" : this.group.getChapters().get(i).getCover());
        }

    }

    /**
     * Sets the new current id and recolours both lists without rebinding images or times.
     */
    public void setCurrentPlay(String currentPlayId) {

        this.currentPlayId = currentPlayId;

        // A non-null payload (0) makes the adapter take its partial path, which only reapplies
        // colours.
        this.adapter.notifyItemRangeChanged(0, this.group.getChapters().size(), 0);

        if (null != this.trailerContainer && this.trailerContainer instanceof LinearLayout) {
            for (int i = 0; i < this.trailerContainer.getChildCount(); i++) {
                // Only LinearLayout children are treated as inline rows and recoloured.
                if (null != this.trailerContainer.getChildAt(i) && this.trailerContainer.getChildAt(i) instanceof LinearLayout) {
                    this.updateItemHighlight(this.trailerContainer.getChildAt(i), this.currentPlayId);
                }
            }
        }
    }

    public class TrailerViewHolder extends RecyclerView.ViewHolder {
        public TrailerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Backs the popup list with the group's chapter list, held as passed in.
     */
    class TrailerAdapter extends RecyclerView.Adapter<TrailerViewHolder> {

        List<ChapterBean> items;

        public TrailerAdapter(List<ChapterBean> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(TrailerViewHolder holder, int position) {
            bindTrailerItem(holder.itemView, items.get(position));
        }

        /**
         * A non-empty payload only updates the highlight, keeping the loaded cover and time.
         * Without one, super delegates to the two-argument onBindViewHolder for a full bind.
         */
        @Override
        public void onBindViewHolder(TrailerViewHolder holder, int position, List<Object> payloads) {
            if (null != payloads && payloads.size() > 0) {
                // 局部刷新
                updateItemHighlight(holder.itemView, currentPlayId);
            } else {
                // 全部刷新
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public TrailerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the root's XML layout params. bindTrailerItem
            // sets the width on the inner trailer_item instead.
            View itemView = View.inflate(parent.getContext(), getTrailerLayoutId(), null);
            TrailerViewHolder holder = new TrailerViewHolder(itemView);
            return holder;
        }
    }

}
