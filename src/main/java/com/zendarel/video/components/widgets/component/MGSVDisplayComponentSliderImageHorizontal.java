/*
 * Shows a section's contents in a horizontal slider through SlideImageSevenAdapter, with the
 * item's duration string choosing the frame around it. For SLIDER_IMG_07 the banner's image fills
 * a background view. For SLIDER_IMG_08 the background is hidden and the list is shifted right by a
 * margin. The banner also goes to the adapter, and clicks open the ContentBean tagged on the
 * tapped view.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.SectionBean;
import com.zendarel.video.components.widgets.bean.feed.Item;
import com.zendarel.video.components.widgets.bean.feed.Banner;
import com.zendarel.video.components.widgets.adapter.SlideImageSevenAdapter;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder.OnItemClickListener;

public class MGSVDisplayComponentSliderImageHorizontal extends MGSVBaseLinearLayout implements OnItemClickListener {
    private RecyclerView recyclerView;
    private SlideImageSevenAdapter adapter;
    private Item componentBean;
    private SectionBean listData;
    private ImageView backgroundView;
    private LinearLayout recyclerLayout;

    public MGSVDisplayComponentSliderImageHorizontal(Context context, Item item, Banner banner) {
        super(context);
        init(item, banner);
    }

    private void init(Item item, Banner banner) {
        if (item == null) {
            return;
        }
        this.componentBean = item;
        recyclerView = (RecyclerView) findView(R.id.new_series_seven_recycler_view);
        recyclerLayout = (LinearLayout) findView(R.id.new_series_recycle_view_layout);
        backgroundView = (ImageView) findView(R.id.new_series_seven_bg);
        // Only SLIDER_IMG_07 reads the banner here, so that type needs a banner to be given; other
        // types load no background image.
        if (ComponentTypes.SLIDER_IMG_07.equals(item.getDuration())) {
            ImageLoader.loadImage(appContext, banner.getImageUrl(), backgroundView);
        } else if (ComponentTypes.SLIDER_IMG_08.equals(item.getDuration())) {
            backgroundView.setVisibility(GONE);
            // The cast requires the list's container to sit inside a RelativeLayout; leftMargin
            // takes the mgsv_20 dimension in pixels, truncated to an int.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerLayout.getLayoutParams();
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.mgsv_20);
            recyclerLayout.setLayoutParams(layoutParams);
        }

        // The adapter receives the banner for every type, including SLIDER_IMG_08, where the
        // background is hidden.
        adapter = new SlideImageSevenAdapter(appContext, R.layout.mgsv_new_series_seven_item, this, item.getIndex(), false, false, banner);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onItemClick(View v, int position) {
        ContentBean contentBean = (ContentBean) v.getTag();
        if (contentBean != null) {
            JumpHelper.jumpFromItem(context, contentBean);
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_new_series_seven_section;
    }

    /**
     * Stored even when null; the adapter only receives contents once both the data and the item
     * exist.
     */
    public void setData(SectionBean data) {
        this.listData = data;
        if (listData != null && componentBean != null) {
            adapter.setData(listData.getContents(), componentBean.getDuration());
        }
    }
}
