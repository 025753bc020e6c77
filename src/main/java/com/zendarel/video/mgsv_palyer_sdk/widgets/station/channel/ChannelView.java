/*
 * Shows a vertical, selectable channel list for one TV id, with a loading spinner and a retry
 * panel. init wires the views and adapter, then starts setTVData, which fetches the list through
 * LiveInfoClient and parses it with LiveListParser. The fetch callback may run off the UI thread,
 * so every view update is posted to the RecyclerView. A row tap marks that row as selected and
 * passes the program and its view to the callback set by setChannelDataCallBackInterface. The
 * retry button fetches again only when a TV id is present.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.station.channel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.mgsv_palyer_sdk.R;
import com.zendarel.video.mgsv_palyer_sdk.a.KeyValueCallback;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.LiveInfoClient;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.parser.LiveListParser;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.listener.OnItemClickListener;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.adapter.StationAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ChannelData;

public class ChannelView extends MGSVBaseLinearLayout {
    /**
     * Kept so a retry can reuse the same LiveInfoClient context.
     */
    private Context context;
    /**
     * The id to highlight and scroll to once the list arrives.
     */
    private String selectedChannelId;
    /**
     * Null until the first successful fetch; replaced on each later success.
     */
    private ChannelData channelData;
    private RecyclerView recyclerView;
    private KeyValueCallback channelCallback;
    private String tvId;
    private StationAdapter channelAdapter;
    private ProgressBar loadingView;
    private LinearLayout errorView;

    public ChannelView(Context context) {
        super(context);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_station_content;
    }

    /**
     * Must be called after construction, because every view lookup and the first fetch happen
     * here.
     */
    public void init(Context context, String tvId, String selectId) {
        this.context = context;
        this.tvId = tvId;
        this.selectedChannelId = selectId;
        recyclerView = findViewById(R.id.rv_channel_content);
        loadingView = (ProgressBar) findView(R.id.pb_loading_channels);
        errorView = (LinearLayout) findView(R.id.err_view_retry_channels);
        findViewAndSetClick(R.id.retry_button_tv_channels, this);
        channelAdapter = new StationAdapter(context);
        // Both the selection and the callback use the tapped position, which indexes the same
        // program list that was passed to the adapter.
        channelAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                ChannelData.Program item = channelAdapter.getItem(position);
                channelAdapter.setSelectedId(channelData.getPrograms().get(position).getId());

                if (channelCallback != null) {
                    channelCallback.accept(item, itemView);
                }
            }
        });

        // The fetch starts before the adapter and layout manager are attached; this works because
        // results are applied only through recyclerView.post, after init has returned.
        setTVData(tvId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setAdapter(channelAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Loading and error are set together so that the two states are never shown at once by
     * mistake; passing (false, false) hides both panels once data is on screen.
     */
    private void setLoadingAndErrorVisibility(boolean isLoading, boolean isError) {
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        errorView.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    /**
     * The spinner is shown first and the error panel is hidden, so a retry clears any previous
     * failure.
     */
    private void setTVData(String id) {
        setLoadingAndErrorVisibility(true, false);
        LiveInfoClient.getInstance(context).fetchLiveData(id, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String playUrl) {
                // The string passed to onPlayUrlLoaded is parsed as the whole live list; this
                // parsing runs on the callback's thread, before posting.
                channelData = LiveListParser.parseLiveList(playUrl);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        //填充频道列表数据
                        channelAdapter.setItems(channelData.getPrograms(), channelAdapter.getSelectedPosition());
                        //选中当前播放的频道
                        channelAdapter.setSelectedId(selectedChannelId);
                        // Scrolls to the row whose id matches selectedChannelId, so the channel
                        // currently playing is visible.
                        recyclerView.smoothScrollToPosition(channelAdapter.getPositionById(selectedChannelId));
                        setLoadingAndErrorVisibility(false, false);
                    }
                });
            }

            @Override
            public void onPlayUrlError(String errMsg) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        setLoadingAndErrorVisibility(false, true);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Retry only; other clicks are ignored.
        if(view.getId() == R.id.retry_button_tv_channels) {
            if (!TextUtils.isEmpty(tvId)) {
                setTVData(tvId);
            } else {
                // Without a TV id there is nothing to fetch, so the error panel stays up instead
                // of showing a spinner that would never end.
                setLoadingAndErrorVisibility(false, true);
            }
        }
    }

    public void setChannelDataCallBackInterface(KeyValueCallback channelCallback) {
        this.channelCallback = channelCallback;
    }
}
