/*
 * Binds a capped row of tall cover cards. Each item gets a fixed 230dp by 345dp cover, an image
 * loaded with the constructor's big-cover and watermark flags, its title and the shared click
 * listener, and setData stores the list and caps the count at maxCount.
 */
package com.zendarel.video.components.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseRecyclerViewAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;

import java.util.List;

public class SlideImageSixAdapter extends BaseRecyclerViewAdapter<ContentBean> {

    private int displayCount = 0;
    private int maxCount;
    private BaseViewHolder.OnItemClickListener itemClickListener;
    private boolean useBigCover;
    private boolean useWaterMark;

    public SlideImageSixAdapter(Context context, int layoutId, final BaseViewHolder.OnItemClickListener itemClickListener, int maxCount, boolean useBigCover, boolean useWaterMark) {
        super(context, layoutId);
        this.maxCount = maxCount;
        this.itemClickListener = itemClickListener;
        this.useBigCover = useBigCover;
        this.useWaterMark = useWaterMark;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new SlideImageSixViewHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder holder, ContentBean data) {
        if (holder == null || data == null) {
            return;
        }
        SlideImageSixViewHolder videoViewHolder = (SlideImageSixViewHolder) holder;
        videoViewHolder.rootView.setTag(data);
        // The fixed size is reapplied on every bind through new FrameLayout params, which needs
        // the cover's parent to be a FrameLayout.
        int width = (int) context.getResources().getDimension(R.dimen.mgsv_230dp);
        int height = (int) context.getResources().getDimension(R.dimen.mgsv_345dp);
        videoViewHolder.coverImage.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        String imgUrl = data.getPlayer().getPreferredName(useBigCover, useWaterMark);
        ImageLoader.loadImage(context, imgUrl, videoViewHolder.coverImage);
        videoViewHolder.titleText.setText(data.getTitle());

        // Setting the listener on each bind means a reused holder always carries the current one.
        videoViewHolder.setListener(itemClickListener);

    }

    /**
     * Null input is ignored and the old data stays. A different, non-empty old list is cleared in
     * place; passing the same list skips the clear. With maxCount 6, 4 items show 4 and 9 items
     * show 6.
     */
    public void setData(List<ContentBean> videoInfos, String category) {

        if (videoInfos == null) { return; }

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

    @Override
    public int getItemCount() {
        return displayCount;
    }

    private class SlideImageSixViewHolder extends BaseViewHolder {

        private View rootView;
        private ImageView coverImage;
        private TextView titleText;

        /**
         * Looks up the cover and title views once per holder, so bindItem reads these fields
         * instead of searching again.
         */
        public SlideImageSixViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            coverImage = (ImageView) this.rootView.findViewById(R.id.slide_image_six_image);
            ImageView favoriteIconImage = (ImageView) this.rootView.findViewById(R.id.slide_image_six_iv_ticket_icon);
            titleText = (TextView) this.rootView.findViewById(R.id.slide_image_six_video_title_text);
        }
    }
}
