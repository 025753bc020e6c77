/*
 * Builds a live panel with two tabs. The channel tab shows a list of days and that day's program
 * schedule; the station tab shows a list of stations and that station's programs. setData and
 * setTVData fetch data over the network: their callbacks parse the response and post a message to
 * LiveHandler, which holds the section weakly and applies the result on its looper by message code
 * 1 to 4. Tapping a program either reports it to the click listener and marks it selected, or
 * opens a detail page, depending on its end time and whether the selected day is outdated. Tapping
 * a station reloads that station's list. The first time the station tab opens, it loads the
 * default id.
 */
package com.zendarel.video.components.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.mgsv.sdk.download.AppDownloader;
import com.zendarel.video.components.R;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.components.widgets.layoutmanager.ScrollMiddleLinearLayoutManager;
import com.zendarel.video.components.widgets.schedule.ProgramAdapter;
import com.zendarel.video.components.widgets.schedule.ProgramContentAdapter;
import com.zendarel.video.components.widgets.schedule.StationAdapter;
import com.zendarel.video.components.widgets.schedule.StationContentAdapter;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVPlayingWidget;
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVVideoControllerView;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.listener.OnItemClickListener;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ChannelData;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramSchedule;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MGSVLiveSection extends MGSVBaseLinearLayout {

    private Context mContext;

    /**
     * Text and underline pairs for the two tabs. updateTabSelection recolors the text and toggles
     * the underline.
     */
    TextView channelTab;
    TextView channelLine;
    TextView stationTab;
    TextView stationLine;

    LinearLayout channelView;
    LinearLayout stationView;

    private RecyclerView programList;
    private ProgramAdapter channelAdapter;
    private RecyclerView programContentList;
    private ProgramContentAdapter programAdapter;

    private LiveHandler handler;

    /**
     * 0 until the station tab is opened for the first time. That first open loads defaultProgramId
     * and sets this to 1; later opens reload the selected station.
     */
    private int tvLoaded = 0;

    private RecyclerView stationList;
    private StationAdapter stationAdapter;
    private RecyclerView stationContentList;
    private StationContentAdapter stationContentAdapter;

    private ScrollMiddleLinearLayoutManager programLayoutManager;

    /**
     * Applied once, as the station content selection, when station data first arrives.
     */
    private String pageId;

    private MGSVPlayingWidget playingWidget;

    private ProgressBar stationProgress;
    private RelativeLayout stationContainer;
    private TextView timeoutText;

    /**
     * Written inside the network callback before the message is posted. Station taps and
     * setStationPosition read it to decide whether to reload.
     */
    private ChannelData stationData;

    private com.zendarel.video.mgsv_palyer_sdk.a.ViewClickListener listener;

    public MGSVLiveSection(Context context, com.zendarel.video.mgsv_palyer_sdk.a.ViewClickListener listener, MGSVPlayingWidget widget) {
        super(context);
        // Both fields are set before initViews because that method reads them. With a null widget,
        // the program content and station adapters are never created.
        this.playingWidget = widget;
        this.listener = listener;
        initViews(context);
    }

    public void initViews(Context context) {
        mContext = context;
        inflate(context, getResLayoutId(), this);

        handler = new LiveHandler(this);

        RelativeLayout chooseChannel = (RelativeLayout) findViewAndSetClick(R.id.live_choose_channel, this);
        channelTab = (TextView) findView(R.id.live_choose_channel_text);
        channelLine = (TextView) findView(R.id.live_choose_channel_line);

        RelativeLayout chooseStation = (RelativeLayout) findViewAndSetClick(R.id.live_choose_station, this);
        stationTab = (TextView) findView(R.id.live_choose_station_text);
        stationLine = (TextView) findView(R.id.live_choose_station_line);

        channelView = (LinearLayout) findView(R.id.channel_view);
        stationView = (LinearLayout) findView(R.id.station_view);

        // The channel tab starts selected, and the station view starts INVISIBLE.
        updateTabSelection(R.id.live_choose_channel);

        programList = (RecyclerView) findView(R.id.rv_program);
        programContentList = (RecyclerView) findView(R.id.rv_program_content);

        ProgressBar channelProgress = (ProgressBar) findView(R.id.pb_loading);

        stationList = (RecyclerView) findView(R.id.rv_station);
        stationContentList = (RecyclerView) findView(R.id.rv_station_content);

        stationProgress = (ProgressBar) findView(R.id.pb_loading_station);
        stationContainer = (RelativeLayout) findView(R.id.rl_station);
        timeoutText = (TextView) findView(R.id.tv_timeout);

        if (programList != null) {

            channelAdapter = new ProgramAdapter(mContext);
            // Members can select any day. Other users can select only a day whose tag is present
            // and not outdated; any other day shows the VIP toast. The program content adapter
            // always follows the day list's selected index.
            channelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    if (PreferenceUtil.isMember(appContext)) {
                        channelAdapter.setSelectedIndex(position);
                        programAdapter.setSelectedIndex(channelAdapter.getSelectedIndex());
                    } else {
                        // The tapped view's tag is read as a ProgramDay. A null tag is treated
                        // like an outdated day.
                        ProgramSchedule.ProgramDay day = (ProgramSchedule.ProgramDay) v.getTag();
                        if (day == null || day.isOutdated()) {
                            CommonUtils.showTextToast(appContext, appContext.getResources().getString(R.string.video_live_vip_tip), false);
                        } else {
                            channelAdapter.setSelectedIndex(position);
                            programAdapter.setSelectedIndex(channelAdapter.getSelectedIndex());
                        }

                    }
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            programList.setAdapter(channelAdapter);
            programList.setHasFixedSize(true);
            programList.setLayoutManager(layoutManager);
        }

        // The content lists and station adapters are set up only when both the program content
        // list and a playing widget exist.
        if (programContentList != null && playingWidget != null) {
            MGSVVideoControllerView controller;
            // The controller is looked up by id first. If that fails, it is looked up by a tag
            // equal to the string form of that id.
            if (playingWidget.findViewById(R.id.mgsv_video_control_text) != null) {
                controller = playingWidget.findViewById(R.id.mgsv_video_control_text);
            } else {
                controller = (MGSVVideoControllerView) playingWidget.findViewWithTag(String.valueOf(R.id.mgsv_video_control_text));
            }

            programAdapter = new ProgramContentAdapter(mContext);
            programAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // 未结束的节目，或所选日期已过期时，跳转到详情页
                    boolean playerGone = true;
                    ProgramSchedule.ProgramItem item = programAdapter.getProgramSlot(position);
                    // Compared with System.currentTimeMillis, so the end time must be in epoch
                    // milliseconds. A non-numeric value throws NumberFormatException.
                    long endTime = Long.parseLong(item.getEndTime());
                    controller.setTimeRange(Long.parseLong(item.getChannelCode()), Long.parseLong(item.getEndTime()));
                    long currTime = System.currentTimeMillis();
                    // playerGone starts true, so a program that has not ended opens the detail
                    // page. An ended program, for example one ending at 10:00 tapped at 11:00,
                    // plays in place unless the selected day is outdated; with no selected day it
                    // also plays in place.
                    if (currTime >= endTime) {//回看
                        ProgramSchedule.ProgramDay selectedDay = channelAdapter != null ? channelAdapter.getSelectedProgram() : null;
                        playerGone = selectedDay == null ? false : selectedDay.isOutdated();
                    }

                    if (playerGone) {
                        AppDownloader.getInstance(appContext).openDetailPage("com.cmcc.valrerex", item.getId(), item.getTitle());
                    } else {

                        if (null != listener) {

                            Map<String, Object> data = new HashMap<>();
                            // The receiver reads the item under this key string.
                            data.put("MGSVProgrammeBean.ProgramContentBean", item);
                            listener.onViewClick(MGSVViewClickEvents.MSGV_LIVE_CHANNEL_ITEM_CLICK, data);
                        }

                        // Selection is tracked by the item's title, not its id.
                        String selectedId = item.getTitle();
                        programAdapter.setSelectedId(selectedId);
                    }
                }
            });

            // 电视台列表
            if (stationList != null) {
                stationAdapter = new StationAdapter(mContext);
                // Moves the content adapter's index along with the station's. Once stationData
                // exists, it also reloads the programs for the chosen station's key, which shows
                // the spinner again.
                stationAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        stationAdapter.setSelectedIndex(position);
                        stationContentAdapter.setSelectedIndex(stationAdapter.getSelectedIndex());

                        selectedStation = stationAdapter.getSelectedStation();

                        // 选择电视台后，刷新对应的节目单
                        if (null != selectedStation && null != stationData) {
                            setTVData(selectedStation.getKey());
                        }
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                stationList.setAdapter(stationAdapter);
                stationList.setHasFixedSize(true);
                stationList.setLayoutManager(layoutManager);
            }

            // 电视台节目列表
            if (stationContentList != null) {

                stationContentAdapter = new StationContentAdapter(mContext);

                stationContentAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {

                        // Tapping a station program only reports it to the listener. No selection
                        // is stored here.
                        ChannelData.Program program = stationContentAdapter.getStationContent(position);

                        if (listener != null) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("MGSVStationBean.StationContentBean", program);
                            listener.onViewClick(MGSVViewClickEvents.MSGV_STATION_CHANNEL_ITEM_CLICK, data);
                        }
                    }
                });
            }

            // The program content list uses the ScrollMiddle manager, and smoothScrollToPosition
            // in setPorgramDataSuccess goes through it.
            programLayoutManager = new ScrollMiddleLinearLayoutManager(getContext());
            programLayoutManager.setOrientation(RecyclerView.VERTICAL);
            programContentList.setAdapter(programAdapter);
            programContentList.setHasFixedSize(true);
            programContentList.setLayoutManager(programLayoutManager);

            LinearLayoutManager stationLayoutManager = new LinearLayoutManager(getContext());
            stationLayoutManager.setOrientation(RecyclerView.VERTICAL);
            stationContentList.setAdapter(stationContentAdapter);
            stationContentList.setHasFixedSize(true);
            stationContentList.setLayoutManager(stationLayoutManager);
        }
    }

    /**
     * The id used for the first station-tab load, and the station index preselected when station
     * data first arrives. setDefaultProgram has to run before the station tab is first opened to
     * change that first load.
     */
    private String defaultProgramId = "70002091";
    private int defaultStationPosition = 1;

    public void setDefaultProgram(String value, int summon) {
        defaultProgramId = value;
        defaultStationPosition = summon;
    }

    /**
     * Stays false until station data is first applied. After that, later loads keep the user's
     * station and content selection instead of resetting to the defaults.
     */
    private boolean contentSelected = false;

    /**
     * Set by station taps. When the station tab is opened again, it reloads this station's key.
     */
    private ChannelData.Category selectedStation;

    /**
     * Holds the section only through a weak reference, so queued messages do not keep it alive. A
     * message that arrives after the section has been collected is dropped.
     */
    private static class LiveHandler extends Handler {

        private final WeakReference<MGSVLiveSection> sectionRef;

        private LiveHandler(MGSVLiveSection statement) {
            sectionRef = new WeakReference<>(statement);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MGSVLiveSection statement = sectionRef.get();
            if (statement != null) {
                // 1 is a parsed schedule, 2 is a failed or empty schedule, 3 is parsed station
                // data, and 4 is a failed or empty station load.
                switch (msg.what) {
                    case 1: {
                        statement.setPorgramDataSuccess(msg.obj);
                        break;
                    }

                    case 2: {
                        statement.showEmptyState();
                        break;
                    }

                    case 3: {
                        statement.setStationDataSuccess(msg.obj);
                        break;
                    }

                    case 4: {
                        statement.showTimeout();
                        break;
                    }
                }
            }
        }
    }

    private void showEmptyState() {
    }

    /**
     * Hides both the station list container and the spinner, and shows only the timeout text.
     */
    private void showTimeout() {
        stationContainer.setVisibility(View.GONE);
        stationProgress.setVisibility(View.GONE);
        timeoutText.setVisibility(View.VISIBLE);
    }

    /**
     * Selects the first day marked as today. If no day is today, index 1 is selected. The program
     * content is then filtered to that day and scrolled smoothly to the live slot.
     */
    private void setPorgramDataSuccess(Object obj) {
        if (obj == null) {
            return;
        }

        ProgramSchedule data = (ProgramSchedule) obj;

        if (channelAdapter != null) {
            channelAdapter.setPrograms(data.getDays());

            boolean selected = false;
            for (int i = 0; i < data.getDays().size(); i++) {
                if (data.getDays().get(i).isToday()) {
                    channelAdapter.setSelectedIndex(i);

                    selected = true;
                    break;
                }
            }

            if (!selected) {
                channelAdapter.setSelectedIndex(1);
            }
        }

        if (programAdapter != null) {
            // Reads the index just set on the day list, so programAdapter is used only after
            // channelAdapter has been given the days.
            programAdapter.setPrograms(data.getDays(), channelAdapter.getSelectedIndex());
            int livePosition = programAdapter.findLiveIndex();
            programContentList.smoothScrollToPosition(livePosition);
        }
    }

    private void setStationDataSuccess(Object obj) {
        if (obj == null) {
            return;
        }

        ChannelData data = (ChannelData) obj;

        if (stationAdapter != null) {
            // Hides the spinner and the timeout text and shows the list container that setTVData
            // hid.
            stationProgress.setVisibility(View.GONE);
            stationContainer.setVisibility(View.VISIBLE);
            timeoutText.setVisibility(View.GONE);

            stationContentAdapter.notifyDataSetChanged();
            stationAdapter.setStations(data.getCategories());

            if (!contentSelected) {
                // Only the first arrival applies defaultStationPosition. Later arrivals keep
                // whatever index is current.
                stationAdapter.setSelectedIndex(defaultStationPosition);
            }
        }

        if (stationContentAdapter != null) {
            // The station content is filtered by the station index chosen just above.
            stationContentAdapter.setStations(data.getPrograms(), stationAdapter.getSelectedIndex());

            if (!contentSelected) {
                stationContentAdapter.setSelectedId(this.pageId);
                contentSelected = true;
            }
        }
    }

    /**
     * Returns an empty string when no program adapter was created.
     */
    public String getSelectedProgramId() {
        return programAdapter != null ? programAdapter.getSelectedId() : "";
    }

    public void selectProgram(String value) {
        if (programAdapter != null) {
            programAdapter.setSelectedId(value);
        }
    }

    public String getStationContentSelectedContentId() {
        return stationContentAdapter != null ? stationContentAdapter.getSelectedId() : "";
    }

    public void setStationContentPosition(String id) {
        if (stationContentAdapter != null) {
            stationContentAdapter.setSelectedId(id);
        }
    }

    public int getStationPosition() {
        return stationAdapter != null ? stationAdapter.getSelectedIndex() : 0;
    }

    /**
     * Acts only when the position actually changes. It reloads by the key of the category at that
     * index, and only if station data with at least one category has already arrived.
     */
    public void setStationPosition(int position) {
        if (stationAdapter != null) {
            if (position != getStationPosition()) {
                stationAdapter.setSelectedIndex(position);
                stationList.smoothScrollToPosition(position);
                if (stationData != null && stationData.getCategories() != null &&
                        stationData.getCategories().size() > 0) {
                    ChannelData.Category channel =
                            stationData.getCategories().get(position);
                    setTVData(channel.getKey());
                }
            }
        }
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_playdetail_live_section;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.live_choose_channel || v.getId() == R.id.live_choose_station) {
            updateTabSelection(v.getId());

            if (v.getId() == R.id.live_choose_station) {
                // The first open uses defaultProgramId. Later opens reload selectedStation, and
                // only if one was tapped.
                if (tvLoaded == 0) {
                    setTVData(defaultProgramId);
                    tvLoaded = 1;
                } else {
                    // 选择电视台后，刷新对应的节目单
                    if (null != selectedStation) {
                        setTVData(selectedStation.getKey());
                    }
                }
                // The station list's index is copied from the content adapter's index when the tab
                // is opened.
                stationAdapter.setSelectedIndex(stationContentAdapter.getSelectedIndex());

            }
        }
    }

    /**
     * Returns null when no program adapter was created.
     */
    public ProgramSchedule.ProgramItem getLiveProgramData() {
        ProgramSchedule.ProgramItem item = programAdapter != null ? programAdapter.getLiveSlot() : null;
        return item;
    }

    /**
     * The chosen tab gets the accent color, its underline and its content view. The other tab's
     * underline and view are INVISIBLE, so they keep their space.
     */
    private void updateTabSelection(int tabId) {
        channelTab.setTextColor(mContext.getResources().getColor(
                tabId == R.id.live_choose_channel ? R.color.mgsv_BE9448 : R.color.black));
        channelLine.setVisibility(tabId == R.id.live_choose_channel ? View.VISIBLE : View.INVISIBLE);
        channelView.setVisibility(tabId == R.id.live_choose_channel ? View.VISIBLE : View.INVISIBLE);

        stationTab.setTextColor(mContext.getResources().getColor(
                tabId == R.id.live_choose_station ? R.color.mgsv_BE9448 : R.color.black));
        stationLine.setVisibility(tabId == R.id.live_choose_station ? View.VISIBLE : View.INVISIBLE);
        stationView.setVisibility(tabId == R.id.live_choose_station ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The callbacks parse and post a message, and the handler applies the result on its looper. A
     * failed fetch and an unparsable response both post code 2.
     */
    public void setData(String id) {
        VideoApiClient.getInstance(mContext).fetchProgram(id, new ResultCallback() {

            @Override
            public void onPlayUrlError(String log) {
                Message message = handler.obtainMessage();
                message.what = 2;
                message.sendToTarget();
            }

            @Override
            public void onPlayUrlLoaded(String log) {
                ProgramSchedule data = ResponseParser.parseProgramSchedule(log);

                Message message = handler.obtainMessage();
                if (data != null) {
                    message.obj = data;
                    message.what = 1;
                } else {
                    message.what = 2;
                }
                message.sendToTarget();
            }
        });
    }

    /**
     * Hides the station list and shows the spinner straight away. stationData is replaced by the
     * parse result, even when that result is null, before code 3 or 4 is posted.
     */
    public void setTVData(String id) {
        stationContainer.setVisibility(View.GONE);
        stationProgress.setVisibility(View.VISIBLE);

        VideoApiClient.getInstance(mContext).fetchContentList(id, new ResultCallback() {

            @Override
            public void onPlayUrlError(String error) {
                Message message = handler.obtainMessage();
                message.what = 4;
                message.sendToTarget();
            }

            @Override
            public void onPlayUrlLoaded(String data_str) {
                stationData = ResponseParser.parseLiveList(data_str);

                Message message = handler.obtainMessage();
                if (stationData != null) {
                    message.obj = stationData;
                    message.what = 3;
                } else {
                    message.what = 4;
                }
                message.sendToTarget();
            }
        });
    }

    /**
     * Has an effect only if it is called before the first station data arrives, because only that
     * arrival applies pageId.
     */
    public void setpID(String value) {
        pageId = value;
    }
}
