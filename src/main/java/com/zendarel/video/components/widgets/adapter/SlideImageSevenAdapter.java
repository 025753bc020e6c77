/*
 * Binds a capped horizontal set of items styled by the category passed to setData. SLIDER_IMG_07
 * shows the update-time and type labels, and shows the title header on the first item only.
 * SLIDER_IMG_08 hides the header and background image and restyles the title and margins.
 * onBindViewHolder is overridden to pass the whole list and the position to the three-argument
 * bindItem, since the position decides the header; the one-argument bindItem stays empty. Each
 * bind sizes the cover, loads its image, fills the labels and title, and sets a cover click that
 * calls JumpHelper.jumpFromItem.
 */
package com.zendarel.video.components.widgets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;

/**
 * @description: 滑动图片7
 */
public class SlideImageSevenAdapter extends BaseRecyclerViewAdapter<ContentBean> {

    /**
     * Set only by setData; before that it is null and neither styling branch runs.
     */
    private String category;
    private int displayCount = 0;
    private int maxCount;
    private boolean useBigCover;
    private boolean useWaterMark;
    /**
     * Cover size for the current bind, kept across binds, so a category matching neither branch
     * reuses the last values, or 0 before any bind.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * Header source; when null the header texts keep whatever the layout gives them.
     */
    private Banner titleInfo;

    public SlideImageSevenAdapter(Context context, int layoutId, final BaseViewHolder.OnItemClickListener itemClickListener, int maxCount, boolean useBigCover, boolean useWaterMark, Banner titleInfo) {
        super(context, layoutId);
        this.maxCount = maxCount;
        this.useBigCover = useBigCover;
        this.useWaterMark = useWaterMark;
        this.titleInfo = titleInfo;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Nothing is bound before setData supplies a list; RecyclerView binds only positions below
        // getItemCount, and displayCount never exceeds the list size, so get stays in range.
        if (dataList != null) {
            bindItem(holder, dataList, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new SlideImageSevenViewHolder(view);
    }

    public void bindItem(BaseViewHolder holder, List<ContentBean> dataList, int arrPosition) {
        if (holder == null || dataList == null) {
            return;
        }
        SlideImageSevenViewHolder videoViewHolder = (SlideImageSevenViewHolder) holder;
        ContentBean data = dataList.get(arrPosition);
        videoViewHolder.rootView.setTag(data);
        // Both flags are reset to false on every bind, so the cover URL is requested with false,
        // false whatever the constructor received.
        useBigCover = false;
        useWaterMark = false;
        // Both update-time labels are hidden first and only the 07 branch shows the right one
        // again, so a recycled view starts from a known state.
        videoViewHolder.bottomRightUpdateTime.setVisibility(View.GONE);
        videoViewHolder.bottomLeftUpdateTime.setVisibility(View.GONE);


        if (ComponentTypes.SLIDER_IMG_07.equals(category)) {
            videoViewHolder.bottomRightUpdateTime.setVisibility(View.VISIBLE);
            videoViewHolder.videoTypeText.setVisibility(View.VISIBLE);
            // Only position 0 shows the title header, so it appears once at the start of the row.
            if (arrPosition > 0) {
                videoViewHolder.titleLayout.setVisibility(View.GONE);
            } else {
                videoViewHolder.titleLayout.setVisibility(View.VISIBLE);
            }
            itemWidth = (int) context.getResources().getDimension(R.dimen.mgsv_280dp);
            itemHeight = (int) context.getResources().getDimension(R.dimen.mgsv_160dp);
            TagViewHelper.applyTitle(context, videoViewHolder.bottomRightUpdateTime, data);
            // For 07 the background image takes the cover width; its height stays as the layout
            // sets it.
            ViewGroup.LayoutParams layoutParams = videoViewHolder.horizontalBgImage.getLayoutParams();
            layoutParams.width = itemWidth;
            videoViewHolder.horizontalBgImage.setLayoutParams(layoutParams);
        } else if (ComponentTypes.SLIDER_IMG_08.equals(category)) {

            itemWidth = (int) context.getResources().getDimension(R.dimen.mgsv_290dp);
            itemHeight = (int) context.getResources().getDimension(R.dimen.mgsv_170dp);
            videoViewHolder.titleLayout.setVisibility(View.GONE);
            // COMPLEX_UNIT_PX is used because getDimension already returns the 9sp value converted
            // to pixels.
            videoViewHolder.videoTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.mgsv_9sp));
            videoViewHolder.videoTitleText.setTextColor(Color.BLACK);
            videoViewHolder.horizontalLayout.setBackgroundResource(0);
            videoViewHolder.horizontalBgImage.setVisibility(View.GONE);
            // Both casts need contentLayout and videoTitleText to sit inside LinearLayouts in the
            // item layout.
            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams)videoViewHolder.contentLayout.getLayoutParams();
            contentLayoutParams.setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen.mgsv_20));
            videoViewHolder.contentLayout.setLayoutParams(contentLayoutParams);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)videoViewHolder.videoTitleText.getLayoutParams();
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.mgsv_10);
            videoViewHolder.videoTitleText.setLayoutParams(layoutParams);
        }
        // New FrameLayout params replace the cover's params each bind, which needs the cover's
        // parent to be a FrameLayout.
        videoViewHolder.coverImage.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));

        String imgUrl = data.getPlayer().getPreferredName(useBigCover, useWaterMark);
        ImageLoader.loadImage(context, imgUrl, videoViewHolder.coverImage);

        TagViewHelper.applyTitle(context, videoViewHolder.bottomRightUpdateTime, data);
        TagViewHelper.applyTitle(context, videoViewHolder.bottomLeftUpdateTime, data);
        EpisodeTagHelper.setEpisodeTag(videoViewHolder.videoTypeText, data.getLanguage(), data.getArea());

        // TextUtils.isEmpty also catches a null title, which then shows as blank.
        String videoTitle = !TextUtils.isEmpty(data.getTitle()) ? data.getTitle() : "";
        videoViewHolder.videoTitleText.setText(videoTitle);
        // A new listener is made on each bind and captures this bind's item, so a click opens the
        // item now shown.
        videoViewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    JumpHelper.jumpFromItem(context, data);
                }
            }
        });
        // The header texts are set on every item, even where the 07 branch hides titleLayout.
        if (titleInfo != null) {
            videoViewHolder.titleText.setText(titleInfo.getType());
            videoViewHolder.subheadingText.setText(titleInfo.getSubtitle());
        }
    }

    /**
     * Stores category before swapping lists so the notifyDataSetChanged that follows binds with
     * the new styling. Null input leaves both category and data unchanged, and displayCount
     * becomes min(size, maxCount).
     */
    public void setData(List<ContentBean> videoInfos, String category) {

        if (videoInfos == null) {
            return;
        }
        this.category = category;
        if (dataList != null && dataList != videoInfos && dataList.size() > 0) {
            dataList.clear();
        }
        this.dataList = videoInfos;
        if (dataList.size() >= maxCount) {
            displayCount = maxCount;
        } else if (dataList.size() < maxCount) {
            displayCount = dataList.size();
        }
        notifyDataSetChanged();
    }

    /**
     * Left empty because onBindViewHolder calls the three-argument form instead.
     */
    @Override
    public void bindItem(BaseViewHolder holder, ContentBean data) {

    }


    @Override
    public int getItemCount() {
        return displayCount;
    }

    /**
     * Looks up the child views once per holder so each bind reads these fields instead of
     * searching again.
     */
    private class SlideImageSevenViewHolder extends BaseViewHolder {

        private View rootView;
        private ImageView coverImage;
        private ImageView horizontalBgImage;
        private TextView bottomRightUpdateTime;
        private TextView bottomLeftUpdateTime;
        private TextView videoTypeText;
        private TextView videoTitleText;
        private TextView titleText;
        private TextView subheadingText;

        private LinearLayout horizontalLayout;
        private LinearLayout titleLayout;
        private LinearLayout contentLayout;

        public SlideImageSevenViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            contentLayout = (LinearLayout) this.rootView.findViewById(R.id.slide_image_content);
            horizontalBgImage = (ImageView) this.rootView.findViewById(R.id.slide_image_horizontal_image_bg);
            horizontalLayout = (LinearLayout)this.rootView.findViewById(R.id.slide_image_horizontal_layout);
            subheadingText = (TextView) this.rootView.findViewById(R.id.slide_image_seven_subheading_text);
            titleText = (TextView) this.rootView.findViewById(R.id.slide_image_seven_title_text);
            titleLayout = (LinearLayout) this.rootView.findViewById(R.id.slide_image_seven_title_layout);
            coverImage = (ImageView) this.rootView.findViewById(R.id.slide_image_seven_image);
            ImageView favoriteIconImage = (ImageView) this.rootView.findViewById(R.id.slide_image_seven_iv_ticket_icon);
            bottomRightUpdateTime = (TextView) this.rootView.findViewById(R.id.slide_image_seven_bottom_right_update_time);
            bottomLeftUpdateTime = (TextView) this.rootView.findViewById(R.id.slide_image_seven_bottom_left_update_time);
            videoTypeText = (TextView) this.rootView.findViewById(R.id.slide_image_seven_video_type_text);
            videoTitleText = (TextView) this.rootView.findViewById(R.id.slide_image_seven_video_title_text);
        }
    }
}
