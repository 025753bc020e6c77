/*
 * Binds poster rows of a fixed 230dp by 345dp size, each showing an image, time tags, a type tag,
 * a title and a reformatted date. The list, category and item cap come from setData, which keeps
 * the caller's list rather than a copy. The cover-mode and fullscreen flags from the constructor
 * choose the image URL, and the click listener given to the constructor is attached to every
 * holder.
 */
package com.zendarel.video.components.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.d.binding.TagViewHelper;
import com.zendarel.video.mgsv_palyer_sdk.tools.EpisodeTagHelper;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseRecyclerViewAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Description 图片轮播adapter
 */

public class SlideImageSixAdapter2 extends BaseRecyclerViewAdapter<ContentBean> {

    /**
     * Rows reported to RecyclerView: the list size capped at maxCount.
     */
    private int visibleCount = 0;
    private int maxCount = 0;
    /**
     * Passed unchanged to the player's getPreferredName to pick the image URL.
     */
    private boolean coverMode;
    private boolean fullscreenMode;
    private OnItemClickListener itemListener;
    private String category;

    public SlideImageSixAdapter2(Context context, int layoutId, OnItemClickListener listener, int maxItem, boolean coverMode, boolean fullscreenMode) {
        super(context, layoutId);
        this.maxCount = maxItem;
        this.itemListener = listener;
        this.coverMode = coverMode;
        this.fullscreenMode = fullscreenMode;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(layoutId, viewGroup, false);
        return new SlideImageSixViewHolder(view);
    }

    /**
     * A null holder or item skips the row; the holder must be a SlideImageSixViewHolder.
     */
    @Override
    public void bindItem(BaseViewHolder holder, ContentBean item) {

        if (holder == null || item == null) {
            return;
        }

        SlideImageSixViewHolder viewHolder = (SlideImageSixViewHolder) holder;
        viewHolder.itemView.setTag(item);

        // Type 06 shows both time tags. Other categories leave their visibility as the layout or
        // an earlier bind set it.
        if (ComponentTypes.SLIDER_IMG_06.equals(category)) {
                viewHolder.topRightTimeText.setVisibility(View.VISIBLE);
                viewHolder.bottomLeftTimeText.setVisibility(View.VISIBLE);
        }

        String videoDate = item.getEpisodeName();

        // An episode name of eight or more characters is read as yyyyMMdd and shown as month and
        // day in M月dd日 form; parse reads from the start and ignores any trailing text. Shorter
        // names, and names that fail to parse, are shown unchanged.
        if (videoDate != null && videoDate.length() >= 8) {
            try {
                Date dt = new SimpleDateFormat("yyyyMMdd").parse(videoDate);
                videoDate = new SimpleDateFormat("M月dd日").format(dt);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        viewHolder.setText(R.id.slide_image_six_video_date_text, videoDate);

        // Every poster gets the same dimension-resource size, and the new FrameLayout params need
        // a FrameLayout parent.
        int width = (int) context.getResources().getDimension(R.dimen.mgsv_230dp);
        int height = (int) context.getResources().getDimension(R.dimen.mgsv_345dp);

        viewHolder.coverImage.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        String imageUrl = item.getPlayer().getPreferredName(coverMode,fullscreenMode);
        ImageLoader.loadImage(context, imageUrl,viewHolder.coverImage);

        // Both time tags receive the same title text.
        TagViewHelper.applyTitle(context, viewHolder.topRightTimeText, item);
        TagViewHelper.applyTitle(context, viewHolder.bottomLeftTimeText, item);
        EpisodeTagHelper.setEpisodeTag(viewHolder.typeText, item.getLanguage(), item.getArea());
        //标题
        viewHolder.titleText.setText(item.getTitle());
        //设置监听
        viewHolder.setListener(itemListener);
    }

    /**
     * A null list is ignored. The caller's list is kept by reference, so later edits to its
     * contents show when rows rebind, though visibleCount stays fixed until setData runs again.
     * The old list is cleared only when it is a different, non-empty object, so calling again with
     * the same list does not wipe it.
     */
    public void setData(List<ContentBean> dataList, String category) {
        if (dataList == null) {
            return;
        }
        this.category = category;
        if (this.dataList != null && this.dataList != dataList && this.dataList.size() > 0) {
            this.dataList.clear();
        }

        this.dataList = dataList;

        // With maxCount 6, ten items give visibleCount 6 and three give 3.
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
     * The date text and icon views are looked up but not kept. The date is set later through
     * setText, using its id.
     */
    private class SlideImageSixViewHolder extends BaseViewHolder {
        private View itemView;
        private TextView topRightTimeText;
        private TextView bottomLeftTimeText;
        private TextView typeText;
        private TextView titleText;
        private ImageView coverImage;

        public SlideImageSixViewHolder(View itemVieww) {
            super(itemVieww);
            this.itemView = itemVieww;

            TextView videoDateText = (TextView) itemView.findViewById(R.id.slide_image_six_video_date_text);
            coverImage = (ImageView) itemView.findViewById(R.id.slide_image_six_image);
            ImageView icon = (ImageView) itemView.findViewById(R.id.slide_image_six_iv_ticket_icon);
            topRightTimeText = (TextView) itemView.findViewById(R.id.slide_image_six_bottom_right_update_time);
            bottomLeftTimeText = (TextView) itemView.findViewById(R.id.slide_image_six_bottom_left_update_time);
            typeText = (TextView) itemView.findViewById(R.id.slide_image_six_video_type_text);
            titleText = (TextView) itemView.findViewById(R.id.slide_image_six_video_title_text);

        }
    }
}
