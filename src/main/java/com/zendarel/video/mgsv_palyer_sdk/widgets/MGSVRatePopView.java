/*
 * Shows a vertical list of PlayerState rates in a popup and reports the tapped one to a
 * KeyValueCallback. The constructor inflates the layout into this view and attaches a RateAdapter,
 * so setRates and setCurrentRate work from construction onward. setRates hands the current rate
 * and the list to the adapter. Item taps come back through onItemClick and are passed to the
 * callback.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.mgsv_palyer_sdk.R;
import com.zendarel.video.mgsv_palyer_sdk.a.KeyValueCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.adapter.RateAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseRelativeLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig.PlayerState;

import java.util.List;

/**
 * 码率列表弹框
 */

public class MGSVRatePopView extends MGSVBaseRelativeLayout implements BaseViewHolder.OnItemClickListener {

    private RecyclerView rateRecyclerView; //码率列表
    private RateAdapter rateAdapter; //码率适配
    private List<PlayerState> rateList;
    private KeyValueCallback callback;

    public MGSVRatePopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecycler();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Takes the rate from the clicked view's tag, not from its position; a tap before
        // setDataCallBackInterface is ignored.
        if (callback != null) {
            callback.accept((PlayerState) v.getTag(), v);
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
        return R.layout.mgsv_video_rate_list_popup;
    }

    public void initRecycler() {
        // The layout is inflated with this view as its parent, so its content is attached before
        // lv_rate_list is looked up.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(
                getResLayoutId(), this);
        rateRecyclerView = (RecyclerView) findView(R.id.lv_rate_list);
        // This view is passed as the adapter's item click listener, which routes taps to
        // onItemClick.
        rateAdapter = new RateAdapter(context, R.layout.mgsv_video_rate_list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rateRecyclerView.setLayoutManager(layoutManager);
        rateRecyclerView.setAdapter(rateAdapter);
        rateAdapter.notifyDataSetChanged();
    }

    public void setRates(PlayerState rate, List<PlayerState> rateList) {
        this.rateList = rateList;

        if (rateAdapter != null) {
            rateAdapter.setRates(rate, rateList);
        }
    }

    public void setCurrentRate(PlayerState rate) {
        // Relies on initRecycler having created the adapter, which the constructor ensures.
        rateAdapter.setSelected(rate);

    }

    public void setDataCallBackInterface(KeyValueCallback callback) {
        this.callback = callback;
    }
}
