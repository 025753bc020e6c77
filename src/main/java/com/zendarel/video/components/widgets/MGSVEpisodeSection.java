/*
 * Shows one group's chapters as a horizontal strip of numbered tiles and highlights the chapter
 * whose title equals the current episode id. Tapping the more indicator opens the same tiles in a
 * five-column grid popup placed over this view's grandparent. setEpisodeData must run first: it
 * stores the group, the id and the listener, builds the single EpisodeAdapter that the strip and
 * the popup share, and scrolls to the match. A tap on a tile that is not current reports that
 * chapter to the listener, closes the popup and rebinds the strip so the highlight moves.
 * setCurrentPlay does the same rebinding for a change made from outside.
 */
package com.zendarel.video.components.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.mgsv_palyer_sdk.tools.EpisodeTagHelper;
import com.zendarel.video.components.widgets.bean.ChapterBean;
import com.zendarel.video.components.widgets.bean.GroupBean;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MGSVEpisodeSection extends MGSVBaseLinearLayout implements View.OnClickListener {

    private Context mContext;

    private TextView titleText;
    private ImageView moreIndicator;
    private RecyclerView itemList;

    /**
     * Set only by setEpisodeData. showEpisodePopup, the tile click handler and setCurrentPlay all
     * read it, so that call has to come first.
     */
    private GroupBean episodeSection;

    /**
     * One instance is attached to both the strip and the popup grid. A notifyDataSetChanged on it
     * refreshes every list that currently shows it.
     */
    private EpisodeAdapter episodeAdapter;

    /**
     * Matched against each chapter's title, not any other field, to pick the highlighted tile and
     * the scroll target. A null value matches no chapter.
     */
    private String currentEpisodeId;

    /**
     * May be null. A tile tap then only moves the highlight.
     */
    private com.zendarel.video.mgsv_palyer_sdk.a.ViewClickListener clickListener;

    public MGSVEpisodeSection(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The layout is inflated into this view before any findView call, because those lookups search
     * the inflated tree. mContext is kept for resource lookups during item binding and popup
     * inflation.
     */
    private void initViews(Context context) {
        mContext = context;
        inflate(context, getResLayoutId(), this);
        titleText = (TextView) findView(R.id.title_text);
        moreIndicator = (ImageView) findViewAndSetClick(R.id.more_indicator, this);
        itemList = (RecyclerView) findView(R.id.item_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemList.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        itemList.setLayoutManager(layoutManager);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_playdetail_episode_section;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.more_indicator) {
            showEpisodePopup();
            return;
        }
    }

    /**
     * A new adapter is built on each call, so the positions and labels follow the new group's
     * chapter list. The section and its chapter list must be non-null.
     */
    public void setEpisodeData(GroupBean section, String episodeId, String etitle, com.zendarel.video.mgsv_palyer_sdk.a.ViewClickListener clickListener) {
        this.clickListener = clickListener;
        this.currentEpisodeId = episodeId;
        this.episodeSection = section;
        this.titleText.setText(etitle);
        this.episodeAdapter = new EpisodeAdapter(section.getChapters());
        // With six or fewer chapters the indicator is INVISIBLE and keeps its layout space. With
        // seven it becomes visible.
        this.moreIndicator.setVisibility((section.getChapters().size() > 6) ? View.VISIBLE : View.INVISIBLE);
        this.itemList.setAdapter(this.episodeAdapter);
        for (int j = 0; j < section.getChapters().size(); j++) {
            ChapterBean chapter = section.getChapters().get(j);
            if (chapter.getTitle() != null && chapter.getTitle().equals(currentEpisodeId)) {
                // Scrolls two items before the first title match, so a chapter at index 7 brings
                // index 5 into view and the match shows with earlier neighbours.
                this.itemList.scrollToPosition(j - 2);
                break;
            }
        }
    }

    /**
     * Any popup that is already open is dismissed first, so only the newest one stays referenced
     * in popupWindow.
     */
    private void showEpisodePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        // 加载弹窗布局
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.mgsv_playdetail_episode_popup, null);

        // 设置弹窗内容
        TextView episodeCollection = popupView.findViewById(R.id.title_status);
        // The group name goes into the popup's status line, and the strip's current title is
        // copied into the popup's title.
        episodeCollection.setText(episodeSection.getGroupName());
        TextView episodeTitle = popupView.findViewById(R.id.title_text);
        episodeTitle.setText(titleText.getText());
        RecyclerView episodeList = popupView.findViewById(R.id.episode_list);
        // Five tiles per row, so 12 chapters lay out as rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(episodeList.getContext(), 5);
        episodeList.setLayoutManager(gridLayoutManager);
        // Adds 8dp below every grid cell. The list is inflated fresh on each open, so the
        // decoration is added only once per list.
        episodeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                outRect.bottom = CommonUtils.dpToPxByTypedValue(appContext, 8);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        // The grid reuses the strip's adapter, so tile binding and click handling are the same in
        // both places.
        episodeList.setAdapter(episodeAdapter);

        // The popup is sized to the visible rectangle of this view's grandparent so that it covers
        // that container. Any exception from the parent chain or from showing the window is caught
        // here and only printed.
        try {
            View widgetView = (View) getParent().getParent();
            // 创建弹窗
            Rect rect = new Rect();
            widgetView.getGlobalVisibleRect(rect);
            // For example, a visible rect of (0,300)-(1080,1500) gives a popup of 1080 by 1200
            // pixels.
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;
            popupWindow = new PopupWindow(popupView, width, height);
            // 设置弹窗其他属性
            View closeButton = popupView.findViewById(R.id.close_button);
            // Clears the field after dismissing, so the next open starts from null.
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 关闭弹窗
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            // The grandparent's window coordinates are passed as the x and y offsets for the show
            // call, with TOP gravity.
            int[] viewLocation = new int[2];
            widgetView.getLocationInWindow(viewLocation);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style); // 设置动画
            popupWindow.showAtLocation(widgetView, Gravity.TOP, viewLocation[0], viewLocation[1]);
            popupWindow.showAtLocation(widgetView, Gravity.TOP, viewLocation[0], 724);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the given list by reference, with no copy, so later changes to it appear after a
     * notify.
     */
    class EpisodeAdapter extends RecyclerView.Adapter<EpisodeViewHolder> {

        List<ChapterBean> episodes;

        public EpisodeAdapter(List chapters) {
            episodes = chapters;
        }

        @Override
        public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent. bindEpisodeItem sets the tile's LinearLayout params on
            // every bind.
            View item = View.inflate(parent.getContext(), R.layout.mgsv_playdetail_episode_item, null);
            return new EpisodeViewHolder(item);
        }

        @Override
        public void onBindViewHolder(EpisodeViewHolder holder, int position) {
            // Binding is done by the outer method so it can read currentEpisodeId, clickListener
            // and popupWindow.
            bindEpisodeItem(holder.itemView, position, episodes.get(position));
        }

        @Override
        public int getItemCount() {
            return episodes.size();
        }
    }

    /**
     * A bare holder. The child views are looked up by id on every bind.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public EpisodeViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Each tile is sized to 55 by 55dp with an 8dp right gap. Its label shows position + 1, so
     * index 0 reads "1" whatever the chapter holds.
     */
    private void bindEpisodeItem(View item, final int position, final ChapterBean chapter) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        layoutParams.width = CommonUtils.dpToPxByTypedValue(appContext, 55);
        layoutParams.height = CommonUtils.dpToPxByTypedValue(appContext, 55);

        layoutParams.rightMargin = CommonUtils.dpToPxByTypedValue(appContext, 8);
        item.setLayoutParams(layoutParams);

        TextView label = item.findViewById(R.id.episode_text);
        label.setText(String.valueOf(position + 1));

        TextView tagText = item.findViewById(R.id.tag_text);
        // The tag text is set from the chapter's duration and order number.
        EpisodeTagHelper.setEpisodeTag(tagText, chapter.getDuration(), chapter.getOrderNo());

        final String title = chapter.getTitle();
        // The highlight rule is the same title match that setEpisodeData and setCurrentPlay use to
        // choose the scroll target.
        if (title != null && title.equals(currentEpisodeId)) {
            label.setBackground(mContext.getResources().getDrawable(R.drawable.background_current_episode));
        } else {
            // A fully transparent color clears any highlight drawable left on a recycled tile.
            label.setBackgroundColor(0x00FFFFFF);
        }


        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the current chapter, or on one with a null title, does nothing.
                if (title != null && !title.equals(currentEpisodeId)) {
                    // The id is updated before the listener runs, so code the listener calls sees
                    // the new current episode.
                    currentEpisodeId = title;
                    if (MGSVEpisodeSection.this.clickListener != null) {

                        Map<String, Object> data = new HashMap<>();
                        // Receivers read the chapter under this key string. Changing the key
                        // breaks them.
                        data.put("MGSVContentInfoDataBean", chapter);
                        MGSVEpisodeSection.this.clickListener.onViewClick(MGSVViewClickEvents.MSGV_EPISODE_ITEM_CLICK_LIST, data);
                    }
                    // 关闭弹窗
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    currentEpisodeId = title;
                    // Attaching the adapter again rebinds the strip. The loop then scrolls to two
                    // items before the match, and the notify below refreshes the highlight in any
                    // list still showing the adapter.
                    itemList.setAdapter(episodeAdapter);
                    for (int j = 0; j < episodeSection.getChapters().size(); j++) {
                        ChapterBean chapterBean = episodeSection.getChapters().get(j);
                        if (chapterBean.getTitle() != null && chapterBean.getTitle().equals(currentEpisodeId)) {
                            itemList.scrollToPosition(j - 2);
                            break;
                        }
                    }
                    episodeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Changes the highlight and scroll position without calling the click listener. It needs
     * setEpisodeData to have run, because it reads episodeSection and episodeAdapter.
     */
    public void setCurrentPlay(String id) {
        currentEpisodeId = id;
        itemList.setAdapter(episodeAdapter);
        for (int j = 0; j < episodeSection.getChapters().size(); j++) {
            ChapterBean chapterBean = episodeSection.getChapters().get(j);
            if (chapterBean.getTitle() != null && chapterBean.getTitle().equals(currentEpisodeId)) {
                itemList.scrollToPosition(j - 2);
                break;
            }
        }
        episodeAdapter.notifyDataSetChanged();
    }
}
