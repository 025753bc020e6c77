/*
 * Shows a horizontal strip of small-video items, built through the two-argument constructor that
 * takes XML attributes. initView inflates the layout into this view and looks up the replay text
 * through findChildViewAndSetClick with this component as listener. It then sets up the
 * RecyclerView with a SmallVideoAdapter and a spacing decoration. setItemData forwards a list to
 * the adapter, and item taps return to onItemClick, which opens the ContentBean stored as the
 * tapped view's tag.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.widgets.adapter.SmallVideoAdapter;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseRelativeLayout;

import java.util.List;

/**
 * 小视频
 */
public class MGSVSmallVideoList extends MGSVBaseRelativeLayout implements BaseViewHolder.OnItemClickListener{

    private RelativeLayout rootLayout;
    private RecyclerView recyclerView;
    private SmallVideoAdapter adapter;

    public MGSVSmallVideoList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout to this view and returns this view
        // itself, so rootLayout is the component cast to RelativeLayout.
        rootLayout = ((RelativeLayout) inflater.inflate(getResLayoutId(), this));

        TextView replay = ((TextView) findChildViewAndSetClick(rootLayout, R.id.small_video_list_replay, this));
        recyclerView = ((RecyclerView) findChildView(rootLayout, R.id.small_video_list_image));
        // This component is the adapter's click listener, which routes item taps to onItemClick.
        adapter = new SmallVideoAdapter(context, R.layout.mgsv_small_video_list_items, this);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item, the last included, gets a 6dp gap on its right, converted to pixels
                // through CommonUtils.
                outRect.right = CommonUtils.dpToPxByTypedValue(appContext,6);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tag must be a ContentBean or the cast throws; a null tag does nothing, and position
        // is not used.
        ContentBean item = (ContentBean) view.getTag();
        if (null != item) {
            JumpHelper.jumpFromItem(context, item);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_small_video_list;
    }
    /**
     * initView creates the adapter in the constructor, and the null check guards it. The list is
     * passed on as given.
     */
    public void setItemData(List<ContentBean> list){
        if (null != adapter) {
            adapter.setData(list);
        }
    }
}
