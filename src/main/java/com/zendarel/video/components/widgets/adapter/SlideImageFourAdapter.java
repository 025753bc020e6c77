/*
 * Binds a row of poster items whose look depends on a category string given with the data. Slider
 * types 03 and 04 size posters from a quarter of the screen's short side, while 01 and 02 use
 * fixed dimension resources and strip backgrounds and padding. setData must run before rows bind,
 * since it sets the category, copies the list and caps the item count at maxItem. Each row also
 * shows the header banner's type and subtitle, and tapping a cover opens its item through
 * JumpHelper.
 */
package com.zendarel.video.components.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.d.binding.TagViewHelper;
import com.zendarel.video.mgsv_palyer_sdk.tools.EpisodeTagHelper;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.feed.Banner;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseRecyclerViewAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 图片轮播adapter
 */

public class SlideImageFourAdapter extends BaseRecyclerViewAdapter<ContentBean> {

    /**
     * Number of rows reported to RecyclerView, set by setData to the smaller of the list size and
     * maxCount.
     */
    private int visibleCount = 0;
    private int maxCount = 0;
    /**
     * Poster size from the most recent bind. Because these are fields, a category matching none of
     * the four slider types reuses the last computed size, or zero before any bind.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * Banner whose type and subtitle are written into every row; when it is null that part is
     * skipped.
     */
    private Banner headerInfo;
    private String category;

    /**
     * Keeps the item cap and header banner; poster sizes are worked out per bind from the
     * category.
     */
    public SlideImageFourAdapter(Context context, int layoutId, OnItemClickListener listener, int maxItem, boolean isPortrait, boolean isTablet,Banner headerInfo) {
        super(context, layoutId);
        this.maxCount = maxItem;
        this.headerInfo = headerInfo;
        int screenWidthLow = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        int screenWidthHigh = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);

    }

    @Override
    public void bindItem(BaseViewHolder holder, ContentBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (dataList != null) {
            bindItem(holder, dataList, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(layoutId, viewGroup, false);
        return new SlideImageFourViewHolder(view);
    }

    /**
     * The holder must be a SlideImageFourViewHolder and position must fall within the list. The
     * category branch runs first because the size step after it reads the fields that branch set;
     * image, tags, header and click handling follow.
     */
    public void bindItem(BaseViewHolder hd, List<ContentBean> listContentBean, int position) {

        if (hd == null || listContentBean == null)
            return;

        SlideImageFourViewHolder viewHolder = (SlideImageFourViewHolder) hd;

        ContentBean item = listContentBean.get(position);

        viewHolder.itemView.setTag(item);

        // Types 03 and 04 show the time and type tags and hide the station block.
        if (ComponentTypes.SLIDER_IMG_04.equals(category) || ComponentTypes.SLIDER_IMG_03.equals(category)){
            viewHolder.topRightTimeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.stationLayout.setVisibility(View.GONE);
            viewHolder.videoTitleText.setText(item.getTitle());
            int screenWidthLow = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
            itemWidth = screenWidthLow/4;
            // Height keeps a 230:348 ratio using integer division: a short side of 1080 gives
            // width 270 and height 270 * 348 / 230 = 408.
            itemHeight = itemWidth * 348 / 230;

            // Type 04 removes the frame padding, adds the mgsv_10 right margin to each item and
            // left margin to the title, and caps the background image at the poster width.
            if (ComponentTypes.SLIDER_IMG_04.equals(category)){
                viewHolder.framLayout.setPadding(0,0,0,0);
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemLayout.getLayoutParams();
                layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.mgsv_10);
                viewHolder.itemLayout.setLayoutParams(layoutParams);

                viewHolder.bgImage.setMaxWidth(itemWidth);
                LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) viewHolder.videoTitleText.getLayoutParams();
                titleLayoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.mgsv_10);
                viewHolder.videoTitleText.setLayoutParams(titleLayoutParams);
                // Only the first row shows the header title block. Visibility is set both ways
                // because holders are recycled.
                if (position > 0){
                    viewHolder.titleLayout.setVisibility(View.GONE);
                }else {
                    viewHolder.titleLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Type 03 drops the header block, item and container backgrounds, margins and
                // padding, so posters sit with no gaps.
                viewHolder.titleLayout.setVisibility(View.GONE);
                viewHolder.itemLayout.setBackgroundResource(0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemLayout.getLayoutParams();
                layoutParams.setMargins(0,0,0,0);
                viewHolder.itemLayout.setLayoutParams(layoutParams);
                viewHolder.recyclerLayout.setBackgroundResource(0);
                viewHolder.recyclerFrameLayout.setPadding(0,0,0,0);
            }
        } else if (ComponentTypes.SLIDER_IMG_01.equals(category) || ComponentTypes.SLIDER_IMG_02.equals(category)) {
            // Types 01 and 02 share type 03's stripped styling and also hide both time tags and
            // the title. INVISIBLE keeps the tags' space in the layout, while GONE does not.
            viewHolder.titleLayout.setVisibility(View.GONE);
            viewHolder.itemLayout.setBackgroundResource(0);
            viewHolder.recyclerLayout.setBackgroundResource(0);
            viewHolder.recyclerFrameLayout.setPadding(0,0,0,0);
            viewHolder.topRightTimeText.setVisibility(View.INVISIBLE);
            viewHolder.bottomLeftTimeText.setVisibility(View.INVISIBLE);
            viewHolder.videoTitleText.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemLayout.getLayoutParams();
            layoutParams.setMargins(0,0,0,0);
            viewHolder.itemLayout.setLayoutParams(layoutParams);

            // Type 01 hides the station block and uses the 230dp by 345dp size; type 02 shows the
            // station block at 180dp by 280dp.
            if (ComponentTypes.SLIDER_IMG_01.equals(category)) {
                viewHolder.stationLayout.setVisibility(View.GONE);
                viewHolder.videoTitleTextTop.setVisibility(View.GONE);
                itemWidth = (int) context.getResources().getDimension(R.dimen.mgsv_230dp);
                itemHeight = (int) context.getResources().getDimension(R.dimen.mgsv_345dp);
            } else {
                viewHolder.stationLayout.setVisibility(View.VISIBLE);
                itemWidth = (int) context.getResources().getDimension(R.dimen.mgsv_180dp);
                itemHeight = (int) context.getResources().getDimension(R.dimen.mgsv_280dp);
            }
        }

        // The cover gets new FrameLayout params, so its parent must be a FrameLayout; the
        // background image is widened to the same width.
        viewHolder.coverImage.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
        ViewGroup.LayoutParams params = viewHolder.bgImage.getLayoutParams();
        params.width = itemWidth;
        viewHolder.bgImage.setLayoutParams(params);

        // The flags passed to the player's getPreferredName pick which image URL is loaded.
        String imageUrl = item.getPlayer().getPreferredName(true,false);
        ImageLoader.loadImage(context, imageUrl, viewHolder.coverImage);

        // Both time tags receive the same title; which one shows was decided by the category
        // branch.
        TagViewHelper.applyTitle(context, viewHolder.topRightTimeText, item);
        TagViewHelper.applyTitle(context, viewHolder.bottomLeftTimeText, item);

        EpisodeTagHelper.setEpisodeTag(viewHolder.typeText, item.getLanguage(), item.getArea());

        // Every row repeats the banner's type as the title and its subtitle as the subheading.
        if (headerInfo != null){
            viewHolder.titleText.setText(headerInfo.getType());
            viewHolder.subheadingText.setText(headerInfo.getSubtitle());
            if (headerInfo.getLinkUrl() != null){
                if (headerInfo.getLinkUrl().contains("")){
                    viewHolder.actionButton.setVisibility(View.GONE);
                } else {
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // A fresh listener per bind captures this row's item, so tapping the cover opens the item
        // being shown.
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (item != null ){

                    JumpHelper.jumpFromItem(context, item);

                }
            }
        });
    }

    /**
     * A null list is ignored and leaves the category unchanged. Otherwise the adapter's current
     * list is emptied and replaced by a copy, so later edits to the caller's list don't appear
     * until setData runs again.
     */
    public void setData(List<ContentBean> dataList, String category) {
        if (dataList == null) {
            return;
        }
        this.category = category;
        if (this.dataList != null && this.dataList.size() > 0) {
            this.dataList.clear();
        }

        this.dataList = new ArrayList<>(dataList);

        // With maxCount 4, six items give visibleCount 4 and two items give 2.
        if (dataList.size() >= maxCount) {
            visibleCount = maxCount;
        } else if (this.dataList.size() < maxCount) {
            visibleCount = this.dataList.size();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleCount;
    }

    /**
     * Looks up the row's child views once. videoTitleTextTop and videoTitleText use the same id,
     * so both fields refer to one view.
     */
    private class SlideImageFourViewHolder extends BaseViewHolder {
        private View itemView;
        private LinearLayout framLayout;
        private TextView videoTitleTextTop;
        private TextView topRightTimeText;
        private TextView bottomLeftTimeText;
        private TextView typeText;
        private TextView videoTitleText;
        private ImageView coverImage;

        private RelativeLayout recyclerLayout;
        private FrameLayout recyclerFrameLayout;
        private LinearLayout itemLayout;
        private RelativeLayout stationLayout;
        private RelativeLayout titleLayout;
        private TextView titleText;
        private TextView subheadingText;
        private Button actionButton;
        private ImageView bgImage;

        public SlideImageFourViewHolder(View itemVieww) {
            super(itemVieww);
            this.itemView = itemVieww;

            framLayout = (LinearLayout) itemView.findViewById(R.id.slide_image_framlayout_layout);
            videoTitleTextTop = (TextView) itemView.findViewById(R.id.slide_image_four_video_title_text);
            recyclerFrameLayout = (FrameLayout) itemView.findViewById(R.id.slide_image_recycler_framlayout);
            bgImage = (ImageView)itemView.findViewById(R.id.slide_image_bgpic);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.new_series_recycler_item_layout);
            stationLayout = (RelativeLayout) itemView.findViewById(R.id.new_series_station_layout);
            recyclerLayout = (RelativeLayout) itemView.findViewById(R.id.slide_image_recycler_layout);
            actionButton = (Button) itemView.findViewById(R.id.slide_image_four_button);
            titleText = (TextView) itemView.findViewById(R.id.slide_image_four_title_text);
            subheadingText = (TextView) itemView.findViewById(R.id.slide_image_four_subheading_text);
            titleLayout = (RelativeLayout) itemView.findViewById(R.id.slide_image_four_title_layout);
            coverImage = (ImageView) itemView.findViewById(R.id.slide_image_four_image);
            ImageView icon = (ImageView) itemView.findViewById(R.id.slide_image_four_iv_ticket_icon);
            topRightTimeText = (TextView) itemView.findViewById(R.id.slide_image_four_bottom_right_update_time);
            bottomLeftTimeText = (TextView) itemView.findViewById(R.id.slide_image_four_bottom_left_update_time);
            typeText = (TextView) itemView.findViewById(R.id.slide_image_four_video_type_text);
            videoTitleText = (TextView) itemView.findViewById(R.id.slide_image_four_video_title_text);
        }
    }
}
