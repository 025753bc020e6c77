/*
 * Shows a section's contents as a vertical list through LeftRightImageAdapter, which is built from
 * the item's quality, duration string and index. Item clicks open the content stored in the tapped
 * view's tag.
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
import com.zendarel.video.components.widgets.adapter.LeftRightImageAdapter;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder.OnItemClickListener;

public class MGSVDisplayComponentLeftRightImageText extends MGSVBaseLinearLayout implements OnItemClickListener {

    private RecyclerView recyclerView;
    private LeftRightImageAdapter adapter;
    private String sectionId;



    public MGSVDisplayComponentLeftRightImageText(Context context, Item item) {
        super(context);
        init(item);
    }

    private void init(Item item) {
        // A null item leaves the list and the adapter unset, so a later setData does nothing.
        if(item == null)
            return ;
        if(ComponentTypes.LEFT_TXT_RIGHT_IMG_01.equals(item.getDuration()) || ComponentTypes.LEFT_TXT_RIGHT_IMG_02.equals(item.getDuration())){

        } else if(ComponentTypes.LEFT_TXT_RIGHT_IMG_03.equals(item.getDuration())){

        }
        recyclerView = (RecyclerView) findView(R.id.left_right_image_text_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // appContext, not the constructor's context, is used for both the layout manager and the
        // adapter.
        adapter = new LeftRightImageAdapter(appContext,item.getQuality(), item.getDuration(), this, item.getIndex(),false,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_display_component_left_righ_text_image;
    }

    @Override
    public void onItemClick(View v, int index) {
        ContentBean bean = (ContentBean) v.getTag();
        if (bean != null) {
            // The adapter tags each item view with its ContentBean; views without a tag are
            // ignored.
            JumpHelper.jumpFromItem(context, bean);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void setData(SectionBean data) {
        if (data != null && adapter != null) {
            // Passes the section's contents straight to the adapter; a null section is ignored.
            adapter.setData(data.getContents(), sectionId);
        }
    }

    @Override
    public void onItemLongClick(View v, int index) {

    }
}
