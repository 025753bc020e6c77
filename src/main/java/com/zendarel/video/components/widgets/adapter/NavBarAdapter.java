/*
 * Binds a capped row of navigation items, each showing a cover image and title through
 * BaseViewHolder helpers, with each item sized to one fifth of the usable screen width so five fit
 * across. getItemCount returns 0 until setData sets the list and the count.
 */
package com.zendarel.video.components.widgets.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseRecyclerViewAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;

import java.util.List;

/**
 * @description: 导航点位
 */
public class NavBarAdapter extends BaseRecyclerViewAdapter<ContentBean> {

    private int displayCount = 0;
    private int maxCount;
    private BaseViewHolder.OnItemClickListener itemClickListener;

    public NavBarAdapter(Context context, int layoutId, int maxCount, final BaseViewHolder.OnItemClickListener itemClickListener) {
        super(context, layoutId);
        this.maxCount = maxCount;
        this.itemClickListener = itemClickListener;

    }

    @Override
    public void bindItem(BaseViewHolder holder, ContentBean data) {

        if (holder == null || data == null) {
            return;
        }

        String imgUrl = data.getPlayer().getPreferredName(false, false);
        holder.loadImage(context, R.id.nav_bar_03_cover_image, imgUrl);
        holder.setText(R.id.nav_bar_03_title, data.getTitle());
        holder.setListener(itemClickListener);

        // Width is the screen's short side less 16dp, split five ways by integer division: 1080px
        // with 48px of padding gives (1080 - 48) / 5 = 206.
        int screenMinSide = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        int itemWidth = (screenMinSide-CommonUtils.dpToPx(context, 16))/5;
        RelativeLayout containerLayout = (RelativeLayout)holder.getView(R.id.container);
        // The cast needs R.id.container to be the item's root inside the RecyclerView, since only
        // then are its params RecyclerView.LayoutParams.
        RecyclerView.LayoutParams llParams = (RecyclerView.LayoutParams)containerLayout.getLayoutParams();

        llParams.width = itemWidth;
        llParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        containerLayout.setLayoutParams(llParams);

    }

    /**
     * Null input is ignored; a different, non-empty old list is cleared in place; displayCount
     * becomes min(size, maxCount), so maxCount 5 with 8 items shows 5.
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
        Logger.logInfo("VIDEO_PLAYING","mDisplayCount dataList.size()="+dataList.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayCount;
    }

}
