/*
 * Shows a section's contents as a horizontal bar through NavBarAdapter, with each entry built from
 * the nav bar three item layout. Clicks are resolved by position against the section kept by
 * setData. The content's description is the jump target and its score is the second jump
 * parameter.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.SectionBean;
import com.zendarel.video.components.widgets.bean.feed.Item;
import com.zendarel.video.components.widgets.adapter.NavBarAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder.OnItemClickListener;

public class MGSVDisplayComponentNavBarThree extends MGSVBaseLinearLayout implements OnItemClickListener {
    private RecyclerView recyclerView;
    private NavBarAdapter adapter;
    private SectionBean listData;
    private Item componentBean;



    public MGSVDisplayComponentNavBarThree(Context context, Item item) {
        super(context);
        init(item);
    }

    private void init(Item componentBean) {
        // A null item leaves the adapter unset; setData then returns early because componentBean
        // stays null.
        if (componentBean == null) {
            return;
        }
        this.componentBean = componentBean;
        recyclerView = (RecyclerView) findView(R.id.nav_bar_03_recycler_view);
        adapter = new NavBarAdapter(appContext, R.layout.mgsv_display_component_nav_bar_three_item, componentBean.getIndex(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_display_component_nav_bar_three;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Clicks before setData, or on entries with no description, do nothing.
        if (listData == null) {
            return;
        }
        if (((ContentBean) listData.getContents().get(position)).getDescription() == null) {
            return;
        }
        // The position indexes listData's contents, which are the same contents setData gave the
        // adapter.
        String jumpUrl = ((ContentBean) listData.getContents().get(position)).getDescription();
        //Jump
        JumpHelper.jumpWithParams(context, jumpUrl, ((ContentBean) listData.getContents().get(position)).getScore());
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Keeps the section for click lookup and passes its contents, with the item's duration string,
     * to the adapter.
     */
    public void setData(SectionBean componentBean) {
        if (this.componentBean == null || componentBean == null) {
            return;
        }
        this.listData = componentBean;
        adapter.setData(componentBean.getContents(), this.componentBean.getDuration());
    }
}
