/*
 * Shows a section's contents as a horizontal slider through SlideImageSixAdapter2 with the new
 * series item layout, sharing its section layout with the five-item slider. The adapter's isHor
 * flag is true only for the SLIDER_IMG_06 duration string. Clicks open the ContentBean tagged on
 * the tapped view.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.SectionBean;
import com.zendarel.video.components.widgets.bean.feed.Item;
import com.zendarel.video.components.widgets.adapter.SlideImageSixAdapter2;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder.OnItemClickListener;

public class MGSVDisplayComponentSliderImageSix extends MGSVBaseLinearLayout implements OnItemClickListener {

    private RecyclerView recyclerView;
    private SlideImageSixAdapter2 adapter;
    private Item componentBean;
    private SectionBean listData;

    public MGSVDisplayComponentSliderImageSix(Context context, Item item) {
        super(context);
        setNewSeriesData(item);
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
        return R.layout.mgsv_new_series_section;
    }

    private void setNewSeriesData(Item item) {
        // A null item leaves adapter and componentBean unset, so setData then only stores the
        // section.
        if (item == null) {
            return;
        }
        this.componentBean = item;
        // Other types still get a horizontal list; only the adapter's flag changes.
        boolean isHor = ComponentTypes.SLIDER_IMG_06.equals(componentBean.getDuration());
        recyclerView = (RecyclerView) findView(R.id.new_series_recycler_view);
        adapter = new SlideImageSixAdapter2(appContext, R.layout.mgsv_new_series_item, this, item.getIndex(), isHor, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter receives the contents with the item's duration string, once both the section and
     * the item are present.
     */
    public void setData(SectionBean data) {
        this.listData = data;
        if (listData != null && componentBean != null) {
            adapter.setData(listData.getContents(), componentBean.getDuration());
        }
    }
}
