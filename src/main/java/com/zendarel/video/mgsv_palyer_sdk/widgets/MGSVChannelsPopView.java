package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zendarel.video.mgsv_palyer_sdk.R;
import com.zendarel.video.mgsv_palyer_sdk.a.KeyValueCallback;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.LiveInfoClient;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.parser.LiveListParser;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.adapter.ChannelPagerAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ChannelData;

/**
 * The player's channel list: one tab per station category of the live data, each page a
 * ChannelView of that category's channels (ChannelPagerAdapter). A tapped channel reaches the
 * callback with its program and the item view.
 */
public class MGSVChannelsPopView extends MGSVBaseLinearLayout {
    private ViewPager pager;
    private LinearLayout tabs;
    private ProgressBar loadingView;
    private LinearLayout errorView;
    private ChannelPagerAdapter pagerAdapter;
    private KeyValueCallback<ChannelData.Program, Object> channelCallback;
    private String liveId;
    private String selectedId;
    private int stationPosition;

    public MGSVChannelsPopView(Context context) {
        super(context);
    }

    public MGSVChannelsPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_video_channels_pop_view;
    }

    /**
     * Loads the live data of liveId and shows its categories, the one at stationPosition first;
     * selectedId is the playing channel.
     */
    public void initChannels(Context context, int stationPosition, String liveId, String selectedId) {
        this.stationPosition = stationPosition;
        this.liveId = liveId;
        this.selectedId = selectedId;
        pager = (ViewPager) findView(R.id.vp_channel_content);
        tabs = (LinearLayout) findView(R.id.tab_layout);
        loadingView = (ProgressBar) findView(R.id.pb_loading_station);
        errorView = (LinearLayout) findView(R.id.err_view);
        findViewAndSetClick(R.id.retry_button, this);
        pagerAdapter = new ChannelPagerAdapter(context);
        pagerAdapter.setChannelCallback(new KeyValueCallback() {
            @Override
            public void accept(Object program, Object view) {
                if (channelCallback != null) {
                    channelCallback.accept((ChannelData.Program) program, view);
                }
            }
        });
        pager.setAdapter(pagerAdapter);
        load();
    }

    public void setChannelDataCallBackInterface(KeyValueCallback<ChannelData.Program, Object> callback) {
        this.channelCallback = callback;
    }

    private void load() {
        loadingView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        LiveInfoClient.getInstance(getContext()).fetchLiveData(liveId, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String content) {
                ChannelData data = LiveListParser.parseLiveList(content);
                loadingView.setVisibility(GONE);
                if (data == null || data.getCategories().isEmpty()) {
                    errorView.setVisibility(VISIBLE);
                    return;
                }
                pagerAdapter.setData(data.getCategories(), data.getPrograms(), selectedId);
                showTabs();
                if (stationPosition >= 0 && stationPosition < pagerAdapter.getCount()) {
                    pager.setCurrentItem(stationPosition, false);
                }
            }

            @Override
            public void onPlayUrlError(String errorMsg) {
                loadingView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
            }
        });
    }

    /** One tab per category, titled by the adapter; a tap turns the pager to it. */
    private void showTabs() {
        tabs.removeAllViews();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page, true);
                }
            });
            tabs.addView(tab);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.retry_button) {
            load();
        }
    }
}
