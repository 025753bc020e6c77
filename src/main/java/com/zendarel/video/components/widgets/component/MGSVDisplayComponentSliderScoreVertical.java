/*
 * Lists match cards vertically in a RecyclerView instead of paging them, reusing the horizontal
 * score section layout and its card layout. The constructor passes the list to setNewSeriesData,
 * which does nothing for a null list. Otherwise it hides the page indicator and attaches a
 * ScoreHorizontalAdapter over the list. Item and click callbacks have empty bodies.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.widgets.adapter.ScoreHorizontalAdapter;
import com.zendarel.video.components.widgets.bean.feed.PlayList;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.util.List;

public class MGSVDisplayComponentSliderScoreVertical extends MGSVBaseLinearLayout implements BaseViewHolder.OnItemClickListener {
    private RecyclerView recyclerView;
    private ScoreHorizontalAdapter adapter;
    private TextView indicator;


    public MGSVDisplayComponentSliderScoreVertical(Context context, List<PlayList> playLists) {
        super(context);

        setNewSeriesData(playLists);
    }

    private void setNewSeriesData(List<PlayList> playLists) {
        // A null list leaves recyclerView, indicator and adapter unset.
        if (playLists == null) {
            return;
        }

        recyclerView = (RecyclerView) findView(R.id.mgsv_score_vertical_recyclerview);
        indicator = (TextView) findView(R.id.mgsv_score_horizontal_indicator);
        // The shared layout's current/total indicator is hidden for this vertical list.
        indicator.setVisibility(GONE);

        // The list size is passed as the item count alongside the list itself.
        adapter = new ScoreHorizontalAdapter(appContext, R.layout.mgsv_display_component_score_horizontal_item, playLists.size(), playLists);

        // Vertical and not reversed, so cards stack from the top.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_display_component_score_horizontal_section;
    }

    @Override
    public void onClick(View v) {

    }

}
