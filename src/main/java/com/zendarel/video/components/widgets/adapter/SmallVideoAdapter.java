/*
 * Binds video rows, each showing a cover image at 345dp by 230dp and the item's status as its
 * title, with the constructor's click listener attached to every holder. setData swaps in the
 * caller's list by reference and refreshes the whole list.
 */
package com.zendarel.video.components.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseRecyclerViewAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder.OnItemClickListener;

import java.util.List;

public class SmallVideoAdapter extends BaseRecyclerViewAdapter<ContentBean> {

    private OnItemClickListener itemListener;

    public SmallVideoAdapter(Context context, int layoutId, OnItemClickListener listener) {
        super(context, layoutId);
        this.itemListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(layoutId, viewGroup, false);
        return new SmallVideoViewHolder(view);
    }

    /**
     * A null holder or item skips the row. Width and height here are the reverse of the portrait
     * posters in the slider adapters, which gives a wide cover.
     */
    @Override
    public void bindItem(BaseViewHolder holder, ContentBean item) {

        if (holder == null || item == null) {
            return;
        }

        int width = (int) context.getResources().getDimension(R.dimen.mgsv_345dp);
        int height = (int) context.getResources().getDimension(R.dimen.mgsv_230dp);

        SmallVideoViewHolder viewHolder = (SmallVideoViewHolder) holder;

        viewHolder.itemView.setTag(item);

        // The player's getPreferredName picks the URL from the flags false and true, and the image
        // is loaded through the transformed-image path with the argument 5.
        String imageUrl = item.getPlayer().getPreferredName(false,true) ;
        ImageLoader.loadTransformedImage(context, imageUrl ,viewHolder.coverImage, 5);

        // These are RelativeLayout params, so the cover must sit directly in a RelativeLayout.
        viewHolder.coverImage.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(width, height));

        // The title view shows getStatus, not getTitle.
        viewHolder.titleText.setText(item.getStatus());

        viewHolder.setListener(itemListener);

    }


    /**
     * A null list is ignored. A previous list other than the new one is cleared in place before it
     * is replaced, so a caller still holding it sees it emptied.
     */
    public void setData(List<ContentBean> dataList) {
        if (dataList == null) {
            return;
        }

        if (this.dataList != null && this.dataList != dataList && this.dataList.size() > 0) {
            this.dataList.clear();
        }

        this.dataList = dataList;
        notifyDataSetChanged();
    }


    /**
     * Caches the cover and title views once per holder.
     */
    private class SmallVideoViewHolder extends BaseViewHolder {

        private View itemView;
        private TextView titleText;
        private ImageView coverImage;

        public SmallVideoViewHolder(View itemVieww) {
            super(itemVieww);
            this.itemView = itemVieww;

            coverImage = (ImageView) itemView.findViewById(R.id.small_video_cover_image);
            titleText = (TextView)itemView.findViewById(R.id.small_video_title);
        }
    }
}
