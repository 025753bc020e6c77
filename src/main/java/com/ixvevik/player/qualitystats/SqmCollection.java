package com.ixvevik.player.qualitystats;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.MGMediaPlayer;
import com.ixvevik.player.misc.ITrackInfo;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * SqmCollection: 用户体验指标分析收集管理工具
 */
public class SqmCollection {

    private static final String TAG = "MGSqmCollection";
    private static final String TEST_TAG = TAG + "-MGSQMTEST";//用于单独过滤测试日志打印

    private final static int IPV4_FAMILY_VALUE = 2;//IPV4
    private final static int IPV6_FAMILY_VALUE = 0;//IPV6
    private final static String IPV4_LABEL = "ipv4";
    private final static String IPV6_LABEL = "ipv6";

    private final Object sessionLock = new Object(); // 待处理操作列表锁
    private final Object eventCountLock = new Object(); // 事件计数锁

    private List<UserOperationEvent> pendingOperations = new ArrayList<>();
    private WeakReference<MGMediaPlayer> playerRef = null;
    private StuckEvent bufferingEvent = null;
    private FirstVideoRenderEvent firstRenderingEvent = null;
    private TrafficStatisticsEvent dataUsageEvent = null; // 流量事件
    private PlayDurationEvent qualitySwitchEvent = null;
    private ShutdownEvent shutdownEvent = null;
    private HandlerThread handlerThread = null;
    private SqmHandler eventHandler = null;
    private String requestPath = null;
    private String serverIp = null;
    private String dataSource = null;//数据源地址
    private String playerId = null; // 播放器ID
    private String urlToken = null; // 媒体URL标识
    private String fallbackSessionId = null;
    private String fallbackSubsessionId = null;
    /**
     * Parsed with Integer.parseInt whenever a report is built, so it must stay integer text. 1 is
     * reported as "Mobi" and anything else as "Wifi".
     */
    private String netType = "0";
    /**
     * Baselines for recordDataUsage. Each call reports only the growth since the previous call.
     */
    private long lastMobileDataUsage = 0; // 上次蜂窝数据使用量（字节）
    private long lastWifiDataUsage = 0;  // 上次 WiFi 数据使用量（字节）
    /**
     * Sum of the durations from every traffic report since the last shutdown event.
     * sendShutdownEvent reads this and then clears it.
     */
    private int playDuration = 0; //播放时长
    private float playbackRate = 1;//倍速
    private boolean isCompletion = false;//是否播放完毕
    private boolean isLiveSeek = false;//是否是直播跳转
    private boolean isManualQualityChange = false;//是否是手动切码率
    private boolean isProgressQualityChanging = false;//是否是拖动进度切码率,用于进度调整上报错误
    private boolean isAutoQualityChange = false;
    private boolean isFlvReconnection = false;
    private boolean isPendingStartAction = false;
    private boolean isNetworkSwitch = false;
    /**
     * Static, so every instance shares this count and the release flag below. enqueueEvent raises
     * it and dispatchEvent lowers it, both under eventCountLock.
     */
    private static int pendingEventCount = 0;
    /**
     * Set by release() while events are still queued. dispatchEvent shuts the handler thread down
     * once the count reaches zero, then clears this again.
     */
    private static boolean isReleased = false;
    /**
     * Static and reassigned on every first frame. It holds the session ID from the previous first
     * frame, which is sent with the next first-frame report, and starts as the literal
     * "Last_Session".
     */
    private static String LAST_SESSION_KEY = "Last_Session";
    private static final String HTTP_REQUEST_KEY = "http_request";
    private static final String IP_ADDRESS_KEY = "ip_address";
    /**
     * Stalls shorter than this are still built and logged by processStuckEvent, but are not
     * dispatched to the app.
     */
    private static final int MIN_STUCK_DURATION_MS = 1000;
    /**
     * Static, so it gates the startup-stage timing events of every instance at once.
     */
    private static boolean firstVideoEnabled;

    /**
     * 格式化时间戳
     *
     * @param time_stamp 时间戳（毫秒）
     *
     * @return 格式化后的时间字符串，若时间戳无效则返回默认值 "00"
     */
    private String formatTime(long time_stamp) {
        // 检查时间戳是否有效（需为正数）
        if (time_stamp <= 0) {
            // Zero and negative stamps, i.e. unset times, print as "00" instead of an epoch date.
            return "00";
        }
        // 将时间戳转换为格式化字符串：yyyy-MM-dd HH:mm:ss + 毫秒部分，附时区
        Date date = new Date(time_stamp);
        // A new formatter is built per call because SimpleDateFormat keeps mutable state. The
        // pattern puts a colon, not a dot, before the milliseconds and ends with the zone name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS z", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * 替换或添加操作事件到待处理列表
     * 若存在同类型操作，更新其结果和时间戳并加入队列；若提供了新事件，将其加入列表
     *
     * @param typeCode 操作类型代码
     * @param result 操作结果
     * @param operation 新操作事件，若为 null 则仅处理现有事件
     */
    private void replaceOperation(int typeCode, int result, UserOperationEvent operation) {
        synchronized (sessionLock) { // 确保线程安全，防止并发修改
            boolean hasNewOperation = (operation != null);
            // 初始化待处理操作列表（若为空）
            if (pendingOperations == null) {
                if (!hasNewOperation) {
                    return; // 无需初始化且无新操作，直接退出
                }
                pendingOperations = new ArrayList<>();
            }
            // 遍历现有操作，查找同类型的事件
            for (int i = 0; i < pendingOperations.size(); i++) {
                UserOperationEvent current = pendingOperations.get(i);
                // 若操作类型不匹配，跳过
                if (current.getOperationType().getCode() != typeCode) {
                    continue;
                }
                // 更新结果和时间戳，加入队列并移除
                current.setResultCode(result);
                current.setEndTime(System.currentTimeMillis());
                current.setTimestamp(System.currentTimeMillis());
                enqueueEvent(current);
                pendingOperations.remove(i);
                break; // 已处理现有事件，退出循环
            }
            // 添加新事件（若提供）
            if (hasNewOperation) {
                // Every add first closes an entry of the same type, so the list holds at most one
                // pending operation per type.
                pendingOperations.add(operation);
            }
        }
    }

    /**
     * 记录本次观看的数据使用量
     * 计算蜂窝网络与 WiFi 网络的累计流量，并更新相关统计
     *
     * @param totalData 总数据使用量（字节）
     * @param cellData 蜂窝网络数据使用量（字节）
     */
    private void recordDataUsage(long totalData, long cellData) {
        MGLog.i(TAG, "recordDataUsage: totalDataUsage = " + totalData + ", mobileDataUsage = " + cellData);
        // 计算 WiFi 数据使用量（总数据减去蜂窝数据）
        long wifiData = totalData - cellData;
        // A total below the cellular figure would give negative WiFi usage. It is clamped so the
        // WiFi baseline never goes negative.
        if (wifiData < 0) {
            // 记录错误并将 WiFi 数据置为 0
            MGLog.e(TAG, "recordDataUsage: wifi data usage is negative");
            wifiData = 0;
        }
        // 计算本次蜂窝网络流量增量
        long cellIncrement = 0;
        // A counter below its baseline, e.g. a fresh player counting from zero, adds nothing this
        // time but still becomes the new baseline. Example: baseline cell 500 and WiFi 1000, then
        // total 2000 with cell 800 gives WiFi 1200, so the increments are 300 and 200.
        if (cellData >= lastMobileDataUsage) {
            cellIncrement = cellData - lastMobileDataUsage;
        }
        // 计算本次 WiFi 网络流量增量
        long wifiIncrement = 0;
        if (wifiData >= lastWifiDataUsage) {
            wifiIncrement = wifiData - lastWifiDataUsage;
        }
        // 更新流量统计数据
        MGSqm.updateDataUsage(cellIncrement, wifiIncrement);
        // 更新上次记录的流量值
        lastMobileDataUsage = cellData;
        lastWifiDataUsage = wifiData;
    }

    /**
     * 发送播放器校验事件
     * 构建校验结果事件对象并通过 SQM 实例通知
     *
     * @param params 包含校验事件参数的 Bundle 对象，包括应用名称、ID、Token 和结果
     */
    public static void sendVerifyEvent(Bundle params) {
        // Static and independent of any instance. It builds the event and notifies on the caller's
        // thread, bypassing the queue and the pending-event count.
        if (params == null) {
            MGLog.e(TAG, "sendVerifyEvent: bundle is null");
            return;
        }
        // 创建校验事件并构建信息映射
        PlayerVerifyEvent verifyEvent = new PlayerVerifyEvent();
        verifyEvent.setTimestamp(System.currentTimeMillis());
        verifyEvent.setAppName(params.getString("APP_NAME"));
        verifyEvent.setAppPlayerKey(params.getString("APP_PLAYER_KEY"));
        verifyEvent.setToken(params.getString("Token"));
        // Sent as 1 or 0. A missing key reads as false, which gives 0.
        verifyEvent.setResult(params.getBoolean("Result") ? 1 : 0);

        Map<String, String> eventMap = verifyEvent.toMap();
        // 测试日志:格式化打印
        int eventCode = verifyEvent.getEventType().getCode();
        MGLog.i(TEST_TAG, "============================<<-----Event Code(" + eventCode + ")----->>==============开始========================");
        MGLog.i(TEST_TAG, eventMap.toString());
        MGLog.i(TEST_TAG, "============================<<-----Event Code(" + eventCode + ")----->>==============结束========================");
        // 若 SQM 实例存在，通知事件数据
        if (MGSqm.getSqmInstance() != null) {
            MGSqm.getSqmInstance().notifyDataToApp(eventMap);
        }
    }

    /**
     * 处理首帧渲染事件
     * 构建首帧事件映射并通知应用
     *
     * @param event 待处理的首帧事件对象
     */
    private void processFirstRenderingEvent(BaseEvent event) {
        MGLog.i(TAG, "processVideoFirstRenderingEvent");
        // 检查事件类型是否匹配
        if (!(event instanceof FirstVideoRenderEvent)) {
            MGLog.w(TAG, "processVideoFirstRenderingEvent: Error Event type");
            return;
        }
        // 类型强制：将基础事件转换为首帧事件，提取类型信息（名称与代码）
        FirstVideoRenderEvent firstRendering = (FirstVideoRenderEvent) event;
        String typeName = firstRendering.getEventType().getKey();
        int typeCode = firstRendering.getEventType().getCode();
        // 构建首帧渲染事件映射表，包含首帧耗时与帧时间、起始时间等核心信息
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(typeName, String.valueOf(typeCode));
        // The session comes from the shared traffic event. A fixed placeholder string is sent when
        // no traffic event exists yet.
        String session = (dataUsageEvent != null) ? dataUsageEvent.getSession() : "InValid Session";
        eventMap.put(TrafficStatisticsEvent.TrafficKey.Session.getValue(), session);
        eventMap.put(FirstVideoRenderEvent.FirstRenderKey.MG_MSG_GETURL_TIME.getValue(), String.valueOf(firstRendering.getStartTime()));
        eventMap.put(FirstVideoRenderEvent.FirstRenderKey.MG_MSG_FFRAME_TIME.getValue(), String.valueOf(firstRendering.getRenderState()));
        eventMap.put(FirstVideoRenderEvent.FirstRenderKey.MG_MSG_START_TIME.getValue(), String.valueOf(firstRendering.getFirstFrameTime()));
        eventMap.put(FirstVideoRenderEvent.FirstRenderKey.MG_MSG_LAST_SESSION.getValue(), firstRendering.getUrl());
        eventMap.put(FirstVideoRenderEvent.FirstRenderKey.MG_MSG_STATUS.getValue(), String.valueOf(firstRendering.getUrlDuration()));
        // netType must parse as an integer here, or building the report throws
        // NumberFormatException.
        eventMap.put(BaseEvent.CUR_NET_TYPE_KEY, Integer.parseInt(netType) == 1 ? "Mobi" : "Wifi");
        eventMap.put(BaseEvent.SUBSESSION_SERVICE_IP_KEY, serverIp);
        eventMap.put(BaseEvent.TIME_KEY, String.valueOf(firstRendering.getTimestamp()));
        eventMap.put(BaseEvent.PLAYER_ID_KEY, playerId);
        eventMap.put(BaseEvent.SOURCE_ID_KEY, urlToken);
        eventMap.put(BaseEvent.PLAYBACK_RATE_KEY, String.valueOf(playbackRate));
        // Track details need a live player reference. Without one, only the program URL is filled.
        putMediaInfo(eventMap);
        dispatchEvent(firstRendering, eventMap);
        // 打印映射表内容，便于调试
        logEventMap(eventMap);
    }

    /**
     * 分发事件到应用层并处理事件计数与释放
     * 根据事件类型通知应用数据、更新事件计数、管理释放逻辑
     *
     * @param event 待分发的事件对象
     * @param eventMap 事件数据映射表
     */
    private void dispatchEvent(BaseEvent event, Map<String, String> eventMap) {
        // 检查事件和映射表有效性，若为空则直接返回
        if (event == null || eventMap == null || eventMap.size() == 0) {
            // A null or empty map returns here, before the count below is touched.
            return;
        }
        // 根据事件类型分发至应用层，若无匹配类型则记录错误
        switch (event.getEventType()) {
            case MGEVENT_VIDEO_FIRST_RENDERING:
            case MGEVENT_STUCK:
            case MGEVENT_PLAYER_ERROR:
            case MGEVENT_TRAFFIC_STATISTICS:
            case MGEVENT_USER_OPERATION:
            case MGEVENT_PLAYER_CREATED:
            case MGEVENT_PLAYER_SETURL:
            case MGEVENT_PLAYER_STARTCMD:
            case MGEVENT_PLAYER_GSLBREQ:
            case MGEVENT_PLAYER_DNSPARSE:
            case MGEVENT_PLAYER_TCPOPEN:
            case MGEVENT_PLAYER_M3U8REQ:
            case MGEVENT_PLAYER_M3U8PARSE:
            case MGEVENT_PLAYER_TSREQ:
            case MGEVENT_PLAYER_MEDIAOPEN:
            case MGEVENT_PLAYER_MEDIAINFO:
            case MGEVENT_PLAYER_DECODERINIT:
            case MGEVENT_PLAYER_CONTISEEK:
            case MGEVENT_PLAYER_FIRSTDECODE:
            case MGEVENT_PLAYER_PLAYDURATION:
            case MGEVENT_PLAYER_SHUTDOWN:
                if (MGSqm.getSqmInstance() != null) {
                    MGSqm.getSqmInstance().notifyDataToApp(eventMap);
                }
                break;
            default:
                MGLog.e(TAG, "handleEvent: unknown event");
                break;
        }
        // 同步更新事件计数与释放逻辑
        synchronized (eventCountLock) {
            // Counterpart of the increment in enqueueEvent. It drops even when MGSqm has no
            // instance and nothing was sent.
            pendingEventCount--; // 减少剩余事件计数
            MGLog.i(TAG, "handleEvent: mEventNumber = " + pendingEventCount + ", mIsReleaseed = " + isReleased);
            // 若标记为已释放且事件计数归零，执行资源清理
            if (isReleased && pendingEventCount <= 0) {
                MGLog.i(TAG, "handleEvent: release handler after all messages processed");
                pendingEventCount = 0;
                isReleased = false;
                releaseHandler();
            }
        }
    }

    /**
     * 打印事件映射表内容，包含日期格式转换与测试标签区分
     *
     * @param eventMap 待打印的事件数据映射表
     */
    private void logEventMap(Map<String, String> eventMap) {
        // 构建日志条目：遍历映射表，处理特殊格式（如日期）与普通条目
        StringBuilder logBuilder = new StringBuilder();
        // Stays empty, so the header shows an empty code, unless the map has a key equal to "type"
        // ignoring case.
        String eventType = "";
        for (Map.Entry<String, String> entry : eventMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // 分离事件类型与其他字段，便于日志格式化
            if (key.equalsIgnoreCase("type")) {
                eventType = value;
            } else {
                logBuilder.append("[ " + key + " ] = [ " + value + " ]\n");
            }

            // 格式化时间类字段：转换为可读日期字符串
            if (key.contains("TIME") || key.contains("Time") || key.contains("_START") || key.contains("_END")) {
                // In processFirstRenderingEvent this key carries the render state, not a time, so
                // it is not converted.
                if (!key.equals("MG_MSG_FFRAME_TIME")) {
                    logBuilder.append("[ 日期 ] = [ " + formatTime(Long.valueOf(value)) + " ]\n");
                }
            }
        }
        // 打印带测试标签的日志
        MGLog.i(TEST_TAG, "============================<<-----Event Code(" + eventType + ")----->>==============开始========================");
        MGLog.i(TEST_TAG, logBuilder.toString());
        MGLog.i(TEST_TAG, "============================<<-----Event Code(" + eventType + ")----->>==============结束========================");
    }

    /**
     * 在本次观看期间添加流量统计事件
     * 累计播放时长并填充流量事件信息，包括网络类型、流量数据、时间戳等
     *
     * @param eventData 包含流量统计数据的 Bundle 对象，含 270000XX 系列字段
     */
    private void addDataUsageEvent(Bundle eventData) {
        // 检查流量事件与数据有效性，若无效则直接返回
        if (dataUsageEvent == null || eventData == null) {
            // Without setStartTime() there is no traffic event. The report is then dropped and
            // playDuration does not grow.
            return;
        }
        // 提取会话与子会话 ID，并处理无效源与回退 ID
        String session = eventData.getString(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_SESSIONID));
        String subsession = eventData.getString(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_SUD_SESSIONID));
        // 若当前数据源无协议前缀，使用回退会话 ID
        if (dataSource != null && (!dataSource.contains("://") && session == null && subsession == null)) {
            if (fallbackSessionId != null && fallbackSubsessionId != null) {
                session = fallbackSessionId;
                subsession = fallbackSubsessionId;
            }
        }
        // 提取流量相关字段
        int dataUsage = eventData.getInt(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_DATAUSUAGE));
        // Times arrive as int seconds and are widened to long before the multiplication below, so
        // the product cannot overflow int. For example, 90 becomes 90000.
        long beginTime = eventData.getInt(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_BEGINTIME));
        long endTime = eventData.getInt(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_ENDTIME));
        int netTypeVal = eventData.getInt(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_NETTYPE));
        int currentDuration = eventData.getInt(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_PLAYDUR));
        String hostIp = eventData.getString(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_HOSTIP));

        // 累计播放时长并更新流量事件
        MGLog.d(TAG, "addDataUsageEvent: mPlayDuration = " + playDuration + ", playDuration = " + currentDuration);
        // This running total is consumed and reset by sendShutdownEvent. The report itself carries
        // only this segment's duration.
        playDuration += currentDuration;
        dataUsageEvent.setSession(session);
        dataUsageEvent.setSubsession(subsession);
        dataUsageEvent.setDataUsage(String.valueOf(dataUsage));
        dataUsageEvent.setBeginTime(beginTime * 1000); // 时间单位转为毫秒
        dataUsageEvent.setEndTime(endTime * 1000);
        dataUsageEvent.setNetType(String.valueOf(netTypeVal));
        dataUsageEvent.setPlayDuration(String.valueOf(currentDuration));
        dataUsageEvent.setHostIp(hostIp);
        dataUsageEvent.setTimestamp(System.currentTimeMillis());
        // 加入事件队列
        enqueueEvent(dataUsageEvent);
    }

    /**
     * 处理卡顿事件
     * 构建卡顿事件映射，卡顿时长达到下限时通知应用
     */
    private void processStuckEvent(BaseEvent event) {
        MGLog.i(TAG, "processStuckEvent");
        // 检查事件类型是否匹配
        if (!(event instanceof StuckEvent)) {
            MGLog.w(TAG, "processStuckEvent: Error Event type");
            return;
        }
        // 类型强制：将基础事件转换为卡顿事件，提取类型信息
        StuckEvent stuck = (StuckEvent) event;
        String typeName = stuck.getEventType().getKey();
        int typeCode = stuck.getEventType().getCode();
        // 构建卡顿事件映射表，包含卡顿时长、开始结束时间、原因及流量信息
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(typeName, String.valueOf(typeCode));
        eventMap.put(StuckEvent.StuckEventKey.MG_MSG_STUCK_START.getKey(), String.valueOf(stuck.getStartTime()));
        eventMap.put(StuckEvent.StuckEventKey.MG_MSG_STUCK_END.getKey(), String.valueOf(stuck.getEndTime()));
        eventMap.put(StuckEvent.StuckEventKey.MG_MSG_STUCK_DURATION.getKey(), String.valueOf(stuck.getDuration()));
        eventMap.put(StuckEvent.StuckEventKey.MG_MSG_STUCK_REASON.getKey(), stuck.getReason());
        // Session, subsession and action are copied only when a traffic event exists. Otherwise
        // those keys are absent from the report.
        if (dataUsageEvent != null) {
            String session = dataUsageEvent.getSession();
            String subsession = dataUsageEvent.getSubsession();
            String action = dataUsageEvent.getAction();
            eventMap.put(TrafficStatisticsEvent.TrafficKey.Session.getValue(), session);
            eventMap.put(TrafficStatisticsEvent.TrafficKey.Subsession.getValue(), subsession);
            eventMap.put(TrafficStatisticsEvent.TrafficKey.Action.getValue(), action);
        }
        // After release() clears requestPath, the data source is reported as the service URL.
        eventMap.put(BaseEvent.SUBSESSION_SERVICE_URL_KEY, requestPath == null ? dataSource : requestPath);
        eventMap.put(BaseEvent.SUBSESSION_SERVICE_IP_KEY, serverIp);
        eventMap.put(BaseEvent.TIME_KEY, String.valueOf(stuck.getTimestamp()));
        eventMap.put(BaseEvent.PLAYER_ID_KEY, playerId);
        eventMap.put(BaseEvent.SOURCE_ID_KEY, urlToken);
        eventMap.put(BaseEvent.PLAYBACK_RATE_KEY, String.valueOf(playbackRate));
        // The map is still logged below even when the stall is too short to report.
        if (stuck.getDuration() >= MIN_STUCK_DURATION_MS) {
            dispatchEvent(stuck, eventMap);
        } else {
            MGLog.e(TAG, "卡顿时长小于 1000 毫秒不上报");
            synchronized (eventCountLock) {
                pendingEventCount--; // 未上报的事件同样减少计数
                if (isReleased && pendingEventCount <= 0) {
                    pendingEventCount = 0;
                    isReleased = false;
                    releaseHandler();
                }
            }
        }
        // 打印映射表内容，便于调试
        logEventMap(eventMap);
    }

    /**
     * 构建播放媒体信息结果
     * 从播放器获取音视频轨道信息，填充媒体类型、编解码器、分辨率等详细参数
     *
     * @param eventMap 事件数据映射表，将填充媒体信息字段
     */
    private void putMediaInfo(Map<String, String> eventMap) {
        // 初始化媒体信息对象
        MediaInfo mediaInfo = buildMediaInfo();
        // 将媒体信息字段添加到事件映射表
        eventMap.put(MediaInfo.MediaInfoKey.MG_MSG_PROGRAM_URL.getKey(), mediaInfo.getProgramUrl());
        eventMap.put(MediaInfo.MediaInfoKey.MG_MSG_MEDIA_INFO_TYPE.getKey(), mediaInfo.getMediaType());
        eventMap.put(MediaInfo.MediaInfoKey.MG_MSG_MEDIA_INFO_VIDEO_CODEC.getKey(), mediaInfo.getVideoCodec());
        eventMap.put(MediaInfo.MediaInfoKey.MG_MSG_MEDIA_INFO_VIDEO_RESOLUTION.getKey(), mediaInfo.getVideoResolution());
        eventMap.put(MediaInfo.MediaInfoKey.MG_MSG_MEDIA_INFO_VIDEO_FRAMERATE.getKey(), mediaInfo.getVideoFrameRate());
        eventMap.put(MediaInfo.MediaInfoKey.MG_MSG_MEDIA_INFO_VIDEO_BITRATE.getKey(), mediaInfo.getVideoBitrate());
        eventMap.put(MediaInfo.MediaInfoKey.MG_MSG_MEDIA_INFO_AUDIO_CODEC.getKey(), mediaInfo.getAudioCodec());
        eventMap.put(MediaInfo.MediaInfoKey.MG_MSG_MEDIA_INFO_AUDIO_CHANNELS.getKey(), String.valueOf(mediaInfo.getAudioChannels()));
        eventMap.put(MediaInfo.MediaInfoKey.MG_MSG_MEDIA_INFO_AUDIO_SAMPLERATE.getKey(), String.valueOf(mediaInfo.getAudioSampleRate()));
    }

    /**
     * Returns whatever is known. With no live player, or if a player call throws, only the program
     * URL and any fields already set are filled. Exceptions are printed and swallowed so the
     * report is still sent.
     */
    private MediaInfo buildMediaInfo(){
        MediaInfo mediaInfo = new MediaInfo();
        // 设置媒体程序 URL（来源于数据源）
        mediaInfo.setProgramUrl(dataSource);
        try {
            // 若播放器引用有效，获取音视频轨道信息
            if (playerRef != null && playerRef.get() != null) {
                ITrackInfo[] videoTracks = playerRef.get().getVideoTracks();
                ITrackInfo[] audioTracks = playerRef.get().getAudioTracks();
                ITrackInfo[] subtitleTracks = playerRef.get().getSubtitleTracks();
                // 确定媒体类型（视频+音频、仅视频或仅音频）
                String mediaType = null;
                // Presence is judged by null only. An empty array still counts, so two empty
                // arrays give "AV".
                if (videoTracks != null && audioTracks != null) {
                    mediaType = "AV";
                }
                if (videoTracks != null && audioTracks == null) {
                    mediaType = "Video";
                }
                if (videoTracks == null && audioTracks != null) {
                    mediaType = "Audio";
                }
                // With neither audio nor video tracks, the media type stays unset.
                if (videoTracks == null && audioTracks == null) {
                    return mediaInfo;
                }
                // 特殊处理：若为音视频混合且首帧事件状态大于 0，细化类型（如 "AV_2A_3S"）
                if (firstRenderingEvent != null && "AV".equals(mediaType) && firstRenderingEvent.getStatus() > 0) {
                    int subSize = subtitleTracks == null ? 0 : subtitleTracks.length;
                    mediaType = "AV" + "_" + audioTracks.length + "A" + "_" + subSize + "S";
                }
                MGLog.i(TAG, "getMediaInfo: type = " + mediaType);
                mediaInfo.setMediaType(mediaType);
                // 填充视频轨道信息（编解码器、分辨率、帧率、比特率）
                if (videoTracks != null && videoTracks.length > 0) {
                    // Each track overwrites the previous one, so the last video track's values are
                    // reported.
                    for (ITrackInfo track : videoTracks) {
                        mediaInfo.setVideoCodec(track.getCodecName());
                        mediaInfo.setVideoResolution(track.getVideoResolution());
                        mediaInfo.setVideoFrameRate(track.getVideoFrameRate());
                        // Integer division: a bitrate of 2500999 is sent as "2500".
                        int videoRate = playerRef.get().getVideoBitrate() / 1000; // 转换为kbps
                        mediaInfo.setVideoBitrate(String.valueOf(videoRate));
                    }
                }
                // 填充音频轨道信息（编解码器、声道数、采样率）
                if (audioTracks != null) {
                    // Likewise, the last audio track wins.
                    for (ITrackInfo track : audioTracks) {
                        mediaInfo.setAudioCodec(track.getCodecName());
                        mediaInfo.setAudioChannels(track.getAudioChannels());
                        mediaInfo.setAudioSampleRate(track.getAudioSampleRate());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaInfo;
    }

    /**
     * 添加播放器创建事件
     */
    private void addPlayerCreatedEvent(Bundle eventData) {
        // Begin is read with getLong here, unlike the string parsing in most later stages. A
        // missing key gives 0, which the log prints as "00".
        if (eventData != null) {
            PlayerCreatedEvent createdEvent = new PlayerCreatedEvent();
            createdEvent.setStartTime(eventData.getLong("Begin"));
            createdEvent.setResult(eventData.getInt("Result"));
            // The end time is when the callback arrived, not a value from the bundle.
            createdEvent.setEndTime(System.currentTimeMillis());//设置结束时间
            createdEvent.setTimestamp(System.currentTimeMillis());// 同步设置时间戳
            enqueueEvent(createdEvent);
        }
    }

    /**
     * 处理播放错误事件，构建错误信息结构，并将其通知到应用
     *
     * @param event 播放错误事件对象，包含错误代码和错误动作等关键信息
     */
    private synchronized void processPlayerErrorEvent(BaseEvent event) {
        // 检查事件类型有效性，若非播放错误事件则记录并返回
        if (!(event instanceof PlayerErrorEvent)) {
            MGLog.w(TAG, "processPlayerErrorEvent: Error Event type");
            return;
        }

        // The method locks the instance, which is the monitor enqueueEvent also uses. An enqueue
        // from the caller thread waits while an error report is built.
        PlayerErrorEvent errorEvent = (PlayerErrorEvent) event;
        // 提取事件类型信息（名称和索引）
        String eventTypeName = errorEvent.getEventType().getKey();
        int eventTypeIndex = errorEvent.getEventType().getCode();
        // 获取核心错误信息
        int errorCode = errorEvent.getErrorCode();
        int detailedCode = errorEvent.getFailedDetailCode();
        int errorAction = errorEvent.getErrorLevel();
        String extraInfo = errorEvent.getCommonInfo();

        MGLog.i(TAG, "processPlayerErrorEvent: errorCode = " + errorCode + ", errorAction = " + errorAction);

        // 构建错误事件信息映射表
        Map<String, String> errorInfoMap = new HashMap<>();
        errorInfoMap.put(eventTypeName, String.valueOf(eventTypeIndex));
        errorInfoMap.put(PlayerErrorEvent.PlayerErrorKey.Error_Code.getValue(), String.valueOf(errorCode));
        errorInfoMap.put(PlayerErrorEvent.PlayerErrorKey.Failed_Detail_Code.getValue(), String.valueOf(detailedCode));
        errorInfoMap.put(PlayerErrorEvent.PlayerErrorKey.Error_Action.getValue(), String.valueOf(errorAction));
        errorInfoMap.put(PlayerErrorEvent.PlayerErrorKey.Common_Info.getValue(), extraInfo);

        // 补充流量事件中的会话信息（若存在流量事件）
        if (dataUsageEvent != null) {
            String sessionId = dataUsageEvent.getSession();
            String subSessionId = dataUsageEvent.getSubsession();
            errorInfoMap.put(TrafficStatisticsEvent.TrafficKey.Session.getValue(), sessionId);
            errorInfoMap.put(TrafficStatisticsEvent.TrafficKey.Subsession.getValue(), subSessionId);
        }
        errorInfoMap.put(BaseEvent.SUBSESSION_SERVICE_URL_KEY, requestPath == null ? dataSource : requestPath);
        errorInfoMap.put(BaseEvent.SUBSESSION_SERVICE_IP_KEY, serverIp);
        errorInfoMap.put(BaseEvent.TIME_KEY, String.valueOf(errorEvent.getTimestamp()));
        errorInfoMap.put(BaseEvent.PLAYER_ID_KEY, playerId);
        errorInfoMap.put(BaseEvent.SOURCE_ID_KEY, urlToken);
        errorInfoMap.put(BaseEvent.PLAYBACK_RATE_KEY, String.valueOf(playbackRate));
        // 错误码 10002000 不附带媒体信息
        if (errorCode != 10002000) {
            putMediaInfo(errorInfoMap);
        }

        // 流出处理，分发错误事件至应用
        dispatchEvent(errorEvent, errorInfoMap);
        // 打印信息映射表内容，用于调试和日志记录
        logEventMap(errorInfoMap);
    }

    /**
     * Quits a thread left from an earlier call first, so calling start() twice leaves only one
     * handler thread. Messages still queued on the old thread are lost with it.
     */
    private void initHandler(){
        MGLog.d(TAG, "initSQM: mEventHandlerThread = " + handlerThread);
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
        handlerThread = new HandlerThread("SQMHandlerThread");
        handlerThread.start();
        eventHandler = new SqmHandler(handlerThread.getLooper());
        // The handler holds its owner weakly, so queued messages do not keep this collection
        // alive. handleMessage drops events once the owner is gone.
        WeakReference<SqmCollection> weakReference = new WeakReference<>(this);
        eventHandler.setOwner(weakReference);
    }

    /**
     * 添加设置 URL 事件
     */
    private void addPlayerSetUrlEvent(Bundle eventData) {
        if (eventData != null) {
            SetUrlEvent setUrlEvent = new SetUrlEvent();
            // Only the start time comes from the bundle, read with getLong.
            setUrlEvent.setStartTime(eventData.getLong("Begin"));
            setUrlEvent.setTimestamp(System.currentTimeMillis());
            enqueueEvent(setUrlEvent);
        }
    }

    /**
     * 处理SQM流量统计事件
     * 功能包括：提取事件信息、构建事件映射表、设置关键字段、流出通知应用、打印映射表内容、动作状态重置
     *
     * @param event 流量统计事件对象，包含流量使用、播放时长等关键数据
     */
    private void processDataUsageEvent(BaseEvent event) {
        // 检查事件类型有效性，若非流量统计事件则记录错误并返回
        if (!(event instanceof TrafficStatisticsEvent)) {
            MGLog.w(TAG, "processDataUsageEvent: Error Event type");
            return;
        }

        TrafficStatisticsEvent usageEvent = (TrafficStatisticsEvent) event;
        // 提取事件类型信息
        String typeName = usageEvent.getEventType().getKey();
        int typeCode = usageEvent.getEventType().getCode();

        // 构建流量统计事件信息映射表
        Map<String, String> usageInfoMap = new HashMap<>();
        usageInfoMap.put(typeName, String.valueOf(typeCode));
        usageInfoMap.put(TrafficStatisticsEvent.TrafficKey.Session.getValue(), usageEvent.getSession());
        usageInfoMap.put(TrafficStatisticsEvent.TrafficKey.Subsession.getValue(), usageEvent.getSubsession());
        usageInfoMap.put(TrafficStatisticsEvent.TrafficKey.BeginTime.getValue(), String.valueOf(usageEvent.getBeginTime()));
        usageInfoMap.put(TrafficStatisticsEvent.TrafficKey.EndTime.getValue(), String.valueOf(usageEvent.getEndTime()));
        usageInfoMap.put(TrafficStatisticsEvent.TrafficKey.DataUsage.getValue(), usageEvent.getDataUsage());
        usageInfoMap.put(TrafficStatisticsEvent.TrafficKey.PlayDuration.getValue(), usageEvent.getPlayDuration());
        // The event's own net type must also be integer text. CUR_NET_TYPE_KEY below uses the
        // netType field instead.
        usageInfoMap.put(TrafficStatisticsEvent.TrafficKey.NetType.getValue(), Integer.parseInt(usageEvent.getNetType()) == 1 ? "Mobi" : "Wifi");
        usageInfoMap.put(TrafficStatisticsEvent.TrafficKey.HostIP.getValue(), usageEvent.getHostIp());
        usageInfoMap.put(TrafficStatisticsEvent.TrafficKey.Action.getValue(), usageEvent.getAction());
        usageEvent.addPlayerVersion(usageInfoMap);

        // 设置其他关键信息字段
        usageInfoMap.put(BaseEvent.CUR_NET_TYPE_KEY, Integer.parseInt(netType) == 1 ? "Mobi" : "Wifi");
        usageInfoMap.put(BaseEvent.SUBSESSION_SERVICE_URL_KEY, requestPath == null ? dataSource : requestPath);
        usageInfoMap.put(BaseEvent.SUBSESSION_SERVICE_IP_KEY, serverIp);
        usageInfoMap.put(BaseEvent.TIME_KEY, String.valueOf(usageEvent.getTimestamp()));
        usageInfoMap.put(BaseEvent.PLAYER_ID_KEY, playerId);
        usageInfoMap.put(BaseEvent.SOURCE_ID_KEY, urlToken);
        usageInfoMap.put(BaseEvent.PLAYBACK_RATE_KEY, String.valueOf(playbackRate));
        // 流出处理，将流量统计信息通知给应用
        dispatchEvent(usageEvent, usageInfoMap);
        // 打印信息映射表内容，用于调试和日志记录
        logEventMap(usageInfoMap);

        MGLog.i(TAG, "processDataUsageEvent: mIsNetworkSwitch = " + isNetworkSwitch + ", mIsManualPlayQuality = " + isManualQualityChange + ", mIsAutoPlayQuality = " + isAutoQualityChange);
        // 处理动作状态重置（手动/自动/网络切换）
        if (dataUsageEvent != null) {
            // The manual flag is not cleared here. It stays set until the next first frame in
            // onMediaInfo, so every report until then is labeled 4.
            if (isManualQualityChange) {
                dataUsageEvent.setAction(String.valueOf(4));
            }
            // 重置自动切码率后标志位
            if (isAutoQualityChange) {
                isAutoQualityChange = false;
                // 设置动作
                dataUsageEvent.setAction(String.valueOf(5));
            }
            // 网络切换后自动重置标志位
            if (isNetworkSwitch) {
                isNetworkSwitch = false;
                // 设置动作
                dataUsageEvent.setAction(String.valueOf(3));
            }
        }
    }

    public static void setFirstVideoEnabled(boolean enabled) {
        // Logs the previous value, before assignment.
        MGLog.i(TAG, "mIsFirstVideoEnabled: " + firstVideoEnabled);
        firstVideoEnabled = enabled;
    }

    /**
     * 添加播放器 StartCmd 事件
     */
    private void addPlayerStartCmdEvent(Bundle eventData) {
        // The start time is read with getLong, as for the created and set-URL events.
        if (eventData != null) {
            StartCmdEvent startCmdEvent = new StartCmdEvent();
            startCmdEvent.setStartTime(eventData.getLong("Begin"));
            startCmdEvent.setTimestamp(System.currentTimeMillis());
            enqueueEvent(startCmdEvent);
        }
    }

    /**
     * 处理用户操作事件，通过事件分析构建用户操作事件信息，并通知到应用
     *
     * @param event 用户操作事件对象，包含操作类型、日志等核心信息
     */
    private void processUserOperationEvent(BaseEvent event) {
        MGLog.i(TAG, "processUserOperationEvent");

        // 检查事件类型有效性，若非用户操作事件则记录错误并返回
        if (!(event instanceof UserOperationEvent)) {
            MGLog.w(TAG, "processUserOperationEvent: Error Event type");
            return;
        }

        UserOperationEvent operationEvent = (UserOperationEvent) event;
        // 提取事件类型信息（名称和索引）
        String eventTypeName = operationEvent.getEventType().getKey();
        int eventTypeIndex = operationEvent.getEventType().getCode();

        // 构建用户操作事件信息映射表
        Map<String, String> operationInfoMap = new HashMap<>();
        operationInfoMap.put(eventTypeName, String.valueOf(eventTypeIndex));
        operationInfoMap.put(UserOperationEvent.UserOperationKey.MG_MSG_USER_OPERATION_START.getKey(), String.valueOf(operationEvent.getStartTime()));
        operationInfoMap.put(UserOperationEvent.UserOperationKey.MG_MSG_USER_OPERATION_END.getKey(), String.valueOf(operationEvent.getEndTime()));
        operationInfoMap.put(UserOperationEvent.UserOperationKey.MG_MSG_USER_OPERATION_DURATION.getKey(), String.valueOf(operationEvent.getDuration()));
        operationInfoMap.put(UserOperationEvent.UserOperationKey.MG_MSG_USER_OPERATION_TYPE.getKey(), String.valueOf(operationEvent.getOperationType().getCode()));
        operationInfoMap.put(UserOperationEvent.UserOperationKey.MG_MSG_USER_OPERATION_SYNC.getKey(), operationEvent.getSyncMode().toString());
        operationInfoMap.put(UserOperationEvent.UserOperationKey.MG_MSG_USER_OPERATION_RESULT.getKey(), String.valueOf(operationEvent.getResultCode()));
        // 补充流量事件中的会话信息（若存在流量事件）
        if (dataUsageEvent != null) {
            String sessionId = dataUsageEvent.getSession();
            String subSessionId = dataUsageEvent.getSubsession();
            operationInfoMap.put(TrafficStatisticsEvent.TrafficKey.Session.getValue(), sessionId);
            operationInfoMap.put(TrafficStatisticsEvent.TrafficKey.Subsession.getValue(), subSessionId);
        }
        operationInfoMap.put(BaseEvent.SUBSESSION_SERVICE_URL_KEY, requestPath == null ? dataSource : requestPath);
        operationInfoMap.put(BaseEvent.SUBSESSION_SERVICE_IP_KEY, serverIp);
        operationInfoMap.put(BaseEvent.TIME_KEY, String.valueOf(operationEvent.getTimestamp()));
        operationInfoMap.put(BaseEvent.PLAYER_ID_KEY, playerId);
        operationInfoMap.put(BaseEvent.SOURCE_ID_KEY, urlToken);
        operationInfoMap.put(BaseEvent.PLAYBACK_RATE_KEY, String.valueOf(playbackRate));

        // 流出处理，分发用户操作事件至应用
        dispatchEvent(operationEvent, operationInfoMap);
        // 打印信息映射表内容，用于调试和日志记录
        logEventMap(operationInfoMap);
    }

    /**
     * 清理待处理用户操作事件列表
     */
    private void clearPendingOperations() {
        // Called from release(). Pending operations are dropped without being reported, and the
        // list stays null until the next operation start.
        synchronized (sessionLock) {
            if (pendingOperations != null && pendingOperations.size() > 0) {
                pendingOperations.clear();
            }
            pendingOperations = null;
        }
    }

    /**
     * 添加播放器 GSLB 请求事件
     */
    private void addPlayerGslbReqEvent(Bundle eventData) {
        if (eventData != null) {
            GslbRequestEvent gslbEvent = new GslbRequestEvent();
            // "Begin" and "End" arrive as strings here. Long.valueOf throws NumberFormatException
            // if either is missing or not numeric, and the exception reaches the caller of
            // onMediaInfo. The later stage events parse them the same way.
            gslbEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            gslbEvent.setResult(eventData.getString("Result"));
            gslbEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            gslbEvent.setUrl(eventData.getString("URL"));
            gslbEvent.setTimestamp(System.currentTimeMillis());
            enqueueEvent(gslbEvent);
        }
    }

    /**
     * 处理播放器创建完成事件
     * 功能包括：事件合法性校验、事件信息映射、流出至应用、打印日志
     *
     * @param event 播放器创建完成事件对象
     */
    private void processPlayerCreatedEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerCreatedEvent");

        // 校验事件类型：仅处理PlayerCreatedEvent类型事件，非法类型时记录警告并返回
        if (!(event instanceof PlayerCreatedEvent)) {
            MGLog.w(TAG, "processPlayerCreatedEvent: Error Event type");
            return;
        }

        // 转换事件类型并构建事件信息映射Map
        PlayerCreatedEvent createdEvent = (PlayerCreatedEvent) event;
        // buildMap receives the player ID and URL token as they are when the handler runs.
        Map<String, String> eventInfoMap = createdEvent.buildMap(playerId, urlToken);

        // 流出处理：将事件信息传递至应用
        dispatchEvent(createdEvent, eventInfoMap);
        // 打印日志：输出映射Map内容用于调试
        logEventMap(eventInfoMap);
    }

    /**
     * 释放事件处理器资源，移除所有待处理消息并终止关联线程，置空相关引用
     */
    private void releaseHandler() {
        // 检查事件处理器有效性，若为空则直接返回
        if (eventHandler != null) {
            // 移除所有持有回调或消息的事件
            eventHandler.removeCallbacksAndMessages(null);
            // 若事件线程存在，退出并释放
            if (handlerThread != null) {
                // Reached either from release() on the caller's thread or from dispatchEvent on
                // this very thread. In the latter case the current message finishes before the
                // looper stops.
                handlerThread.quit();
                handlerThread = null;
            }
            // 置空引用，避免内存泄漏
            eventHandler = null;
        }
    }

    /**
     * Adds a player DNS parse event based on the provided bundle data.
     * Extracts relevant DNS parsing information and enqueues it for processing.
     */
    private void addPlayerDnsParseEvent(Bundle eventData) {
        if (eventData != null) {
            DnsParseEvent parseEvent = new DnsParseEvent();
            // Extract timing and result information from bundle
            parseEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            parseEvent.setResult(eventData.getInt("Result"));
            // Use the IP address when the result code is 0, otherwise the result code
            String resultValue = (parseEvent.getResult() == 0)
                    ? eventData.getString(IP_ADDRESS_KEY)
                    : String.valueOf(parseEvent.getResult());
            parseEvent.setResult(resultValue);
            // Set additional event details
            parseEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            parseEvent.setDomain(eventData.getString("Domain"));
            // Determine IP address family (0=IPv6, 2=IPv4)
            String addressFamily = "addrFamily";
            // A missing addrFamily key reads as 0 through getInt and is labeled ipv6. Any value
            // other than 0 or 2 keeps the literal "addrFamily" as the label.
            if (IPV4_FAMILY_VALUE == eventData.getInt("addrFamily")) {
                addressFamily = IPV4_LABEL;
            } else if (eventData.getInt("addrFamily") == IPV6_FAMILY_VALUE) {
                addressFamily = IPV6_LABEL;
            }
            MGLog.d(TAG, "addPlayerDNSParseEvent: addrFamily = " + addressFamily);
            parseEvent.setAddrFamily(addressFamily);
            parseEvent.setTimestamp(System.currentTimeMillis());
            // Queue the event for asynchronous processing
            enqueueEvent(parseEvent);
        }
    }

    /**
     * Processes and dispatches the player SET URL event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processPlayerSetUrlEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerSetURLEvent");
        // Validate event type before processing
        if (!(event instanceof SetUrlEvent)) {
            MGLog.w(TAG, "processPlayerSetURLEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        SetUrlEvent setUrlEvent = (SetUrlEvent) event;
        Map<String, String> eventData = setUrlEvent.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(setUrlEvent, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Adds a player TCP open event based on the provided bundle data.
     * Extracts TCP connection information and enqueues it for processing.
     */
    private void addPlayerTcpOpenEvent(Bundle eventData) {
        if (eventData != null) {
            TcpOpenEvent tcpEvent = new TcpOpenEvent();
            // Extract timing and result information from bundle
            tcpEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            tcpEvent.setResult(eventData.getInt("Result"));
            tcpEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            // Set connection details
            tcpEvent.setUrl(eventData.getString("URL"));
            tcpEvent.setDomain(eventData.getString("Domain"));
            // Determine IP address family (0=IPv6, 2=IPv4)
            String addressFamily = "addrFamily";
            // Same address-family mapping as the DNS event.
            if (IPV4_FAMILY_VALUE == eventData.getInt("addrFamily")) {
                addressFamily = IPV4_LABEL;
            } else if (eventData.getInt("addrFamily") == IPV6_FAMILY_VALUE) {
                addressFamily = IPV6_LABEL;
            }
            MGLog.d(TAG, "addPlayerTCPOpentEvent: addrFamily = " + addressFamily);
            tcpEvent.setAddrFamily(addressFamily);
            tcpEvent.setTimestamp(System.currentTimeMillis());
            // Queue the event for asynchronous processing
            enqueueEvent(tcpEvent);
        }
    }

    /**
     * Processes and dispatches the player StartCmd event to the application if valid.
     * Validates event type, builds event data map, and conditionally dispatches based on event data size.
     */
    private void processPlayerStartCmdEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerStartCmdEvent");
        // Validate event type before processing
        if (!(event instanceof StartCmdEvent)) {
            MGLog.w(TAG, "processPlayerStartCmdEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        StartCmdEvent startCmdEvent = (StartCmdEvent) event;
        Map<String, String> eventData = startCmdEvent.buildMap(playerId, urlToken);
        // Dispatch event only if data exists
        if (eventData.size() > 0) {
            dispatchEvent(startCmdEvent, eventData);
        }
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Adds a player M3U8 request event based on the provided bundle data.
     * Extracts M3U8 request information and enqueues it for processing.
     */
    private void addPlayerM3u8RequestEvent(Bundle eventData) {
        if (eventData != null) {
            M3u8RequestEvent requestEvent = new M3u8RequestEvent();
            // Extract timing and result information from bundle
            requestEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            requestEvent.setResult(eventData.getInt("Result"));
            requestEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            // Set M3U8 request details
            requestEvent.setUrl(eventData.getString("URL"));
            requestEvent.setQuickStart(eventData.getInt("QuickStart"));
            requestEvent.setTimestamp(System.currentTimeMillis());
            // Queue the event for asynchronous processing
            enqueueEvent(requestEvent);
        }
    }

    /**
     * Processes and dispatches the player GSLB request event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processPlayerGslbReqEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerGSLBReqEvent");
        // Validate event type before processing
        if (!(event instanceof GslbRequestEvent)) {
            MGLog.w(TAG, "processPlayerGSLBReqEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        GslbRequestEvent gslbEvent = (GslbRequestEvent) event;
        Map<String, String> eventData = gslbEvent.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(gslbEvent, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Adds a player M3U8 parse event based on the provided bundle data.
     * Extracts M3U8 parsing information and enqueues it for processing.
     */
    private void addPlayerM3u8ParseEvent(Bundle eventData) {
        if (eventData != null) {
            M3u8ParseEvent parseEvent = new M3u8ParseEvent();
            // Extract timing and result information from bundle
            parseEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            parseEvent.setResult(eventData.getInt("Result"));
            parseEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            // Set parsing details
            parseEvent.setParsedBytes(eventData.getInt("ParsedBytes"));
            parseEvent.setQuickStart(eventData.getInt("QuickStart"));
            parseEvent.setTimestamp(System.currentTimeMillis());
            parseEvent.setUrl(eventData.getString("URL"));
            // Queue the event for asynchronous processing
            enqueueEvent(parseEvent);
        }
    }

    /**
     * Processes and dispatches the player DNS parse event to the application.
     * Validates event type, builds event data map, conditionally dispatches, and logs the event information.
     */
    private void processPlayerDnsParseEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerDNSParseEvent");
        // Validate event type before processing
        if (!(event instanceof DnsParseEvent)) {
            MGLog.w(TAG, "processPlayerDNSParseEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        DnsParseEvent dnsEvent = (DnsParseEvent) event;
        Map<String, String> eventData = dnsEvent.buildMap(playerId, urlToken);
        // Dispatch event only if data exists
        if (eventData.size() > 0) {
            dispatchEvent(dnsEvent, eventData);
        }
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Adds a player TS request event based on the provided bundle data.
     * Extracts TS request information and enqueues it for processing.
     */
    private void addPlayerTsRequestEvent(Bundle eventData) {
        if (eventData != null) {
            TsRequestEvent tsEvent = new TsRequestEvent();
            // Extract timing and result information from bundle
            tsEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            tsEvent.setResult(eventData.getInt("Result"));
            tsEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            // Set TS request details
            tsEvent.setDownloadBytes(eventData.getInt("DownloadBytes"));
            tsEvent.setUrl(eventData.getString("URL"));
            tsEvent.setTimestamp(System.currentTimeMillis());
            // Queue the event for asynchronous processing
            enqueueEvent(tsEvent);
        }
    }

    /**
     * Processes and dispatches the player TCP open event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processPlayerTcpOpenEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerTCPOpenEvent");
        // Validate event type before processing
        if (!(event instanceof TcpOpenEvent)) {
            MGLog.w(TAG, "processPlayerTCPOpenEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        TcpOpenEvent tcpEvent = (TcpOpenEvent) event;
        Map<String, String> eventData = tcpEvent.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(tcpEvent, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Adds a player Media Open event based on the provided bundle data.
     * Extracts media opening information and enqueues it for processing.
     */
    private void addPlayerMediaOpenEvent(Bundle eventData) {
        if (eventData != null) {
            MediaOpenEvent openEvent = new MediaOpenEvent();
            // Extract timing and result information from bundle
            openEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            openEvent.setResult(eventData.getInt("Result"));
            openEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            openEvent.setTimestamp(System.currentTimeMillis());
            // Queue the event for asynchronous processing
            enqueueEvent(openEvent);
        }
    }

    /**
     * Processes and dispatches the player M3U8 request event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processPlayerM3u8RequestEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerM3U8ReqEvent");
        // Validate event type before processing
        if (!(event instanceof M3u8RequestEvent)) {
            MGLog.w(TAG, "processPlayerM3U8ReqEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        M3u8RequestEvent m3u8Event = (M3u8RequestEvent) event;
        Map<String, String> eventData = m3u8Event.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(m3u8Event, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Adds a player Media info event based on the provided bundle data.
     * Extracts media info information and enqueues it for processing.
     */
    private void addPlayerMediaInfoEvent(Bundle eventData) {
        if (eventData != null) {
            MediaInfoEvent mediaEvent = new MediaInfoEvent();

            // Extract timing and result information from bundle
            mediaEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            mediaEvent.setResult(eventData.getInt("Result"));
            mediaEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            mediaEvent.setTimestamp(System.currentTimeMillis());
            // Queue the event for asynchronous processing
            enqueueEvent(mediaEvent);
        }
    }

    /**
     * Processes and dispatches the player M3U8 parse event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processPlayerM3u8ParseEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerM3U8ParseEvent");
        // Validate event type before processing
        if (!(event instanceof M3u8ParseEvent)) {
            MGLog.w(TAG, "processPlayerM3U8ParseEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        M3u8ParseEvent parseEvent = (M3u8ParseEvent) event;
        Map<String, String> eventData = parseEvent.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(parseEvent, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Adds a player Decoder Init event based on the provided bundle data.
     * Extracts decoder initialization information and enqueues it for processing.
     */
    private void addPlayerDecoderInitEvent(Bundle eventData) {
        if (eventData != null) {
            DecoderInitEvent decoderEvent = new DecoderInitEvent();
            // Extract timing, result, and decoder information from bundle
            decoderEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            decoderEvent.setResult(eventData.getInt("Result"));
            decoderEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            decoderEvent.setHwDecoder(eventData.getInt("HWDecoder"));
            decoderEvent.setTimestamp(System.currentTimeMillis());
            // Queue the event for asynchronous processing
            enqueueEvent(decoderEvent);
        }
    }

    /**
     * Processes and dispatches the player TS request event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processPlayerTsRequestEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerTSReqEvent");
        // Validate event type before processing
        if (!(event instanceof TsRequestEvent)) {
            MGLog.w(TAG, "processPlayerTSReqEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        TsRequestEvent tsEvent = (TsRequestEvent) event;
        Map<String, String> eventData = tsEvent.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(tsEvent, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Adds a player Conti Seek event based on the provided bundle data.
     * Extracts seeking information and enqueues it for processing.
     */
    private void addPlayerContiSeekEvent(Bundle eventData) {
        if (eventData != null) {
            SeekEvent seekEvent = new SeekEvent();
            // Extract start and end time information from bundle
            seekEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            seekEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            seekEvent.setTimestamp(System.currentTimeMillis());
            // Queue the event for asynchronous processing
            enqueueEvent(seekEvent);
        }
    }

    /**
     * Processes and dispatches the player Media Open event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processPlayerMediaOpenEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerMediaOpenEvent");
        // Validate event type before processing
        if (!(event instanceof MediaOpenEvent)) {
            MGLog.w(TAG, "processPlayerMediaOpenEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        MediaOpenEvent openEvent = (MediaOpenEvent) event;
        Map<String, String> eventData = openEvent.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(openEvent, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Adds a player First Decode event based on the provided bundle data.
     * Extracts first decoding frame information and enqueues it for processing.
     */
    private void addPlayerFirstDecodeEvent(Bundle eventData) {
        if (eventData != null) {
            FirstDecodeEvent firstDecodeEvent = new FirstDecodeEvent();
            // Extract timing, result, and decoder information from bundle
            firstDecodeEvent.setStartTime(Long.valueOf(eventData.getString("Begin")));
            firstDecodeEvent.setResult(eventData.getInt("Result"));
            firstDecodeEvent.setEndTime(Long.valueOf(eventData.getString("End")));
            firstDecodeEvent.setHwDecoder(eventData.getInt("HWDecoder"));
            firstDecodeEvent.setTimestamp(System.currentTimeMillis());
            // Queue the event for asynchronous processing
            enqueueEvent(firstDecodeEvent);
        }
    }

    /**
     * Processes and dispatches the player Media info event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processPlayerMediaInfoEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerMediaInfoEvent");
        // Validate event type before processing
        if (!(event instanceof MediaInfoEvent)) {
            MGLog.w(TAG, "processPlayerMediaInfoEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        MediaInfoEvent mediaInfoEvent = (MediaInfoEvent) event;
        Map<String, String> eventData = mediaInfoEvent.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(mediaInfoEvent, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Updates the session and subsession IDs for the data usage event based on the provided bundle.
     * Extracts session information from the bundle and applies it to the current data usage event.
     */
    private void updatePlayerSessionIds(Bundle eventData) {
        if (eventData != null) {
            // Extract session and subsession IDs from bundle
            String sessionId = eventData.getString(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_SESSIONID));
            String subsessionId = eventData.getString(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_SUD_SESSIONID));
            // Apply session information to the current data usage event if it exists
            if (dataUsageEvent != null) {
                dataUsageEvent.setSession(sessionId);
                dataUsageEvent.setSubsession(subsessionId);
            }
        }
    }

    /**
     * Processes and dispatches the player Decoder Init event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processPlayerDecoderInitEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerDecoderInitEvent");
        // Validate event type before processing
        if (!(event instanceof DecoderInitEvent)) {
            MGLog.w(TAG, "processPlayerDecoderInitEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        DecoderInitEvent decoderInitEvent = (DecoderInitEvent) event;
        Map<String, String> eventData = decoderInitEvent.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(decoderInitEvent, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Processes and dispatches the player Conti Seek event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processPlayerContiSeekEvent(BaseEvent event) {
        MGLog.i(TAG, "processPlayerContiSeekEvent");
        // Validate event type before processing
        if (!(event instanceof SeekEvent)) {
            MGLog.w(TAG, "processPlayerContiSeekEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        SeekEvent seekEvent = (SeekEvent) event;
        Map<String, String> eventData = seekEvent.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(seekEvent, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Processes and dispatches the player First Decode event to the application.
     * Validates event type, builds event data map, and logs the event information.
     */
    private void processFirstDecodeEvent(BaseEvent event) {
        MGLog.i(TAG, "processFirstDecodeEvent");
        // Validate event type before processing
        if (!(event instanceof FirstDecodeEvent)) {
            MGLog.w(TAG, "processFirstDecodeEvent: Error Event type");
            return;
        }
        // Build event data map with player and URL information
        FirstDecodeEvent firstDecodeEvent = (FirstDecodeEvent) event;
        Map<String, String> eventData = firstDecodeEvent.buildMap(playerId, urlToken);
        // Dispatch event to application layer
        dispatchEvent(firstDecodeEvent, eventData);
        // Log event data for debugging
        logEventMap(eventData);
    }

    /**
     * Session values come from this event, not from the traffic event. The program URL is the data
     * source, without querying tracks.
     */
    private void processPlayDurationEvent(BaseEvent event){
        MGLog.i(TAG, "processPlayDurationEvent");
        // Validate event type before processing
        if (!(event instanceof PlayDurationEvent)) {
            MGLog.w(TAG, "processPlayDurationEvent: Error Event type");
            return;
        }
        PlayDurationEvent playDurationEvent = (PlayDurationEvent) event;

        // Extract event type information (name and index)
        String typeName = playDurationEvent.getEventType().getKey();
        int typeCode = playDurationEvent.getEventType().getCode();

        // Construct event information mapping dictionary
        Map<String, String> eventInfo = new HashMap<>();
        eventInfo.put(typeName, String.valueOf(typeCode));
        eventInfo.put(PlayDurationEvent.PlayDurationKey.Session.getValue(), playDurationEvent.getSession());
        eventInfo.put(PlayDurationEvent.PlayDurationKey.Subsession.getValue(), playDurationEvent.getSubsession());
        eventInfo.put(PlayDurationEvent.PlayDurationKey.EventPeriod.getValue(), playDurationEvent.getEventPeriod());
        eventInfo.put(PlayDurationEvent.PlayDurationKey.PlayDuration.getValue(), playDurationEvent.getPlayDuration());
        eventInfo.put(PlayDurationEvent.PlayDurationKey.NetType.getValue(), Integer.parseInt(netType) == 1 ? "Mobi" : "Wifi");
        // Media source information
        eventInfo.put(MediaInfo.MediaInfoKey.MG_MSG_PROGRAM_URL.getKey(), dataSource);
        // Playback service related information
        eventInfo.put(BaseEvent.SUBSESSION_SERVICE_URL_KEY, requestPath == null ? dataSource : requestPath);
        eventInfo.put(BaseEvent.SUBSESSION_SERVICE_IP_KEY, serverIp);
        // Common information
        eventInfo.put(BaseEvent.TIME_KEY, String.valueOf(playDurationEvent.getTimestamp()));
        eventInfo.put(BaseEvent.PLAYER_ID_KEY, playerId);
        eventInfo.put(BaseEvent.SOURCE_ID_KEY, urlToken);
        eventInfo.put(BaseEvent.PLAYBACK_RATE_KEY, String.valueOf(playbackRate));
        playDurationEvent.addPlayerVersion(eventInfo);
        // Outflow processing, deliver event information to the application
        dispatchEvent(playDurationEvent, eventInfo);
        // Print information mapping content for debugging and log recording purposes
        logEventMap(eventInfo);
    }

    /**
     * Unlike the other reports, this one carries no service URL key.
     */
    private void processShutdownEvent(BaseEvent event){
        MGLog.i(TAG, "processShutdownEvent");
        // Validate event type before processing
        if (!(event instanceof ShutdownEvent)) {
            MGLog.w(TAG, "processShutdownEvent: Error Event type");
            return;
        }
        ShutdownEvent shutdownEvent = (ShutdownEvent) event;

        // Extract event type information (name and index)
        String typeName = shutdownEvent.getEventType().getKey();
        int typeCode = shutdownEvent.getEventType().getCode();

        // Construct event information mapping dictionary
        Map<String, String> eventInfo = new HashMap<>();
        eventInfo.put(typeName, String.valueOf(typeCode));
        eventInfo.put(ShutdownEvent.ShutdownKey.Session.getKey(), shutdownEvent.getSession());
        eventInfo.put(ShutdownEvent.ShutdownKey.Subsession.getKey(), shutdownEvent.getSubsession());
        eventInfo.put(ShutdownEvent.ShutdownKey.TotalDuration.getKey(), shutdownEvent.getTotalDuration());
        eventInfo.put(ShutdownEvent.ShutdownKey.CurrentPosition.getKey(), shutdownEvent.getCurrentPosition());
        eventInfo.put(ShutdownEvent.ShutdownKey.DataUsage.getKey(), shutdownEvent.getDataUsage());
        eventInfo.put(ShutdownEvent.ShutdownKey.PlayDuration.getKey(), shutdownEvent.getPlayDuration());
        // Media source information
        eventInfo.put(MediaInfo.MediaInfoKey.MG_MSG_PROGRAM_URL.getKey(), dataSource);
        // Common information
        eventInfo.put(BaseEvent.SUBSESSION_SERVICE_IP_KEY, serverIp);
        eventInfo.put(BaseEvent.TIME_KEY, String.valueOf(shutdownEvent.getTimestamp()));
        eventInfo.put(BaseEvent.PLAYER_ID_KEY, playerId);
        eventInfo.put(BaseEvent.SOURCE_ID_KEY, urlToken);
        eventInfo.put(BaseEvent.PLAYBACK_RATE_KEY, String.valueOf(playbackRate));
        shutdownEvent.addPlayerVersion(eventInfo);
        // Outflow processing, deliver event information to the application
        dispatchEvent(shutdownEvent, eventInfo);
        // Print information mapping content for debugging and log recording purposes
        logEventMap(eventInfo);
    }

    /**
     * 添加事件到队列
     *
     * @param event 事件对象
     */
    private synchronized void enqueueEvent(BaseEvent event) {
        // Before start() or after the handler is released, events are dropped here and not
        // counted. This locks the instance, the same monitor processPlayerErrorEvent holds.
        if (eventHandler != null) {
            Message msg = eventHandler.obtainMessage();
            msg.obj = event;
            eventHandler.sendMessage(msg);
            synchronized (eventCountLock) {
                pendingEventCount++;
                MGLog.i(TAG, "addEvent: mEventNumber = " + pendingEventCount);
            }
        }
    }

    /**
     * 初始化 SQM 事件处理线程
     */
    public void start() {
        // 初始化事件处理器：确保 SQM 事件处理环境就绪
        initHandler();
    }

    public void setPlaybackRate(float rate){
        MGLog.i(TAG, "setPlaybackRate: " + rate);
        playbackRate = rate;
    }

    /**
     * 播放完成回调：记录数据使用量并更新播放完成标志
     *
     * @param percent 为 0 时标记播放完成
     */
    public void onPlaybackCompletion(int percent) {
        // Only percent 0 marks completion. While it is marked, onPlayerStop sends no traffic
        // report, and release() clears the mark.
        MGLog.i(TAG, "playbackCompletion");
        // 播放完成计算数据
        if (playerRef != null && playerRef.get() != null) {
            recordDataUsage(playerRef.get().getReceivedBytes(), playerRef.get().getBufferedTimeSum());
        }
        // percent 为 0 时更新完成标志位
        if (percent == 0) {
            isCompletion = true;
        }
    }

    /**
     * 实现 MG Media Framework 错误监听，并上报错误信息
     *
     * @param arg1     错误代码 1。
     * @param arg2     错误代码 2。
     * @param errorObj 错误信息对象
     */
    public void onPlayerError(int arg1, int arg2, Object errorObj) {
        // 确保错误信息对象非空且类型为 Bundle，以安全地解析错误详情
        if (errorObj != null && errorObj instanceof Bundle) {
            // 初始化播放器错误事件对象，用于存储和处理错误信息
            PlayerErrorEvent playerErrorEvent = new PlayerErrorEvent();
            // Session IDs from the error bundle overwrite the traffic event's, even when they are
            // null and no fallback applies.
            Bundle errorBundle = (Bundle) errorObj;
            MGLog.i(TAG, "playerError: arg1 = " + arg1 + ", arg2 = " + arg2 + ", errorBundle = " + errorBundle);
            // 从错误 Bundle 中提取会话 ID 和子会话 ID，用于上下文关联
            String sessionId = errorBundle.getString(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_SESSIONID));
            String subsessionId = errorBundle.getString(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_SUD_SESSIONID));
            // 若数据源无协议前缀且会话 ID 与子会话 ID 均为空，使用预设的回退会话 ID 和子会话 ID
            if (dataSource != null) {
                if (!dataSource.contains("://") && sessionId == null && subsessionId == null) {
                    if (fallbackSessionId != null && fallbackSubsessionId != null) {
                        sessionId = fallbackSessionId;
                        subsessionId = fallbackSubsessionId;
                    }
                }
            }
            // 更新数据使用事件的会话 ID 和子会话 ID，确保事件关联正确
            if (dataUsageEvent != null) {
                dataUsageEvent.setSession(sessionId);
                dataUsageEvent.setSubsession(subsessionId);
            }
            // 根据错误代码 arg1 区分处理逻辑
            if (arg1 == 10000109) {
                // 错误码 10000109：从 Bundle 中提取详细错误码和附加信息，存储在事件对象中
                playerErrorEvent.setFailedDetailCode(errorBundle.getInt(PlayerErrorEvent.KEY_DRM_ERROR));
                // The DRM action int is sent as the common-info text. Both keys read as 0 when
                // absent.
                playerErrorEvent.setCommonInfo(String.valueOf(errorBundle.getInt(PlayerErrorEvent.KEY_DRM_ACTION)));
            } else {
                // For every other code the second callback argument is the detail code, and common
                // info is left unset.
                playerErrorEvent.setFailedDetailCode(arg2);
            }
            // 完成错误事件的信息设置，包括时间戳、错误代码和错误动作
            playerErrorEvent.setTimestamp(System.currentTimeMillis());
            playerErrorEvent.setErrorCode(arg1);
            playerErrorEvent.setErrorLevel(errorBundle.getInt(PlayerErrorEvent.KEY_ERR_LEVEL));
            // 将错误事件加入事件队列，等待处理或上报
            enqueueEvent(playerErrorEvent);
        } else {
            // 若错误对象为空或不是 Bundle，记录错误日志
            MGLog.e(TAG, "playerError: msg object is null or type is not Bundle");
        }
    }

    /**
     * 实现 MG Media infor 监听，并上报相关事件
     *
     * @param arg1        MG Media infor 监听的第一个参数。
     * @param arg2        MG Media infor 监听的第二个参数。
     * @param extraInfo   MG Media infor 监听的返回的 Bundle 信息
     * @param mediaPlayer 播放器引用
     */
    public void onMediaInfo(int arg1, int arg2, Object extraInfo, WeakReference<MGMediaPlayer> mediaPlayer) {
        // A null reference keeps the previous player, while a non-null one replaces it.
        if (mediaPlayer != null) {
            playerRef = mediaPlayer;
        }
        if (playerRef != null && playerRef.get() != null) {
            // The data source is refreshed from the player on every callback, replacing what
            // setUrl stored.
            dataSource = playerRef.get().getDataSource();
        }
        BaseEvent eventInfo = null;
        switch (arg1) {
            // 视频开始后第一次有画面
            case IMGPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                MGLog.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START: mPath = " + dataSource);
                // 若有待设置的起始动作，将 action 置为 0
                if (dataUsageEvent != null && isPendingStartAction) {
                    dataUsageEvent.setAction(String.valueOf(0));
                    isPendingStartAction = false;
                }
                // 重置手动切码率标志位
                isManualQualityChange = false;
                // extraInfo must be a Bundle or null here, or the cast throws ClassCastException.
                // Clearing the manual flag above ends the run of traffic reports labeled as a
                // manual switch.
                Bundle firstBundle = (Bundle) extraInfo;
                MGLog.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START: firstBundle = " + firstBundle);
                if (firstBundle != null) {
                    String sessionId = firstBundle.getString(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_SESSIONID));
                    String subsessionId = firstBundle.getString(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_SUD_SESSIONID));
                    if (dataSource != null) {
                        // 数据源不含协议前缀且未带会话 ID 时，使用备用会话 ID
                        if (!dataSource.contains("://") && sessionId == null && subsessionId == null) {
                            if (fallbackSessionId != null && fallbackSubsessionId != null) {
                                sessionId = fallbackSessionId;
                                subsessionId = fallbackSubsessionId;
                            }
                        }
                    }
                    // 更新流量事件的会话 ID
                    if (dataUsageEvent != null) {
                        dataUsageEvent.setSession(sessionId);
                        dataUsageEvent.setSubsession(subsessionId);
                    }
                    MGLog.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START: mIsPlayerLiveSeek = " + isLiveSeek + ", mIsflvReconnection = " + isFlvReconnection);
                    // 直播跳转后的首帧
                    if (sessionId != null && isLiveSeek) {
                        if (dataUsageEvent != null) {
                            dataUsageEvent.setAction(String.valueOf(1));
                        }
                        isLiveSeek = false;
                    }
                    // A reconnection first frame returns early. No first-frame report is sent,
                    // LAST_SESSION_KEY keeps the older session, and nothing is enqueued at the end
                    // of the method.
                    if (sessionId != null && isFlvReconnection) {
                        // 视频重连
                        if (dataUsageEvent != null) {
                            dataUsageEvent.setAction(String.valueOf(6));
                        }
                        isFlvReconnection = false;
                        return;
                    }
                    if (firstRenderingEvent != null) {
                        // 上报首帧事件
                        firstRenderingEvent.setFirstFrameTime(System.currentTimeMillis());//渲染时间
                        // The URL field receives the session from the previous first frame, read
                        // before it is overwritten below.
                        firstRenderingEvent.setUrl(LAST_SESSION_KEY);
                        firstRenderingEvent.setTimestamp(System.currentTimeMillis());
                        // 首帧状态
                        int status = firstBundle.getInt(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_RENDITION_TYPE));
                        firstRenderingEvent.setStatus(status);
                        // The same first-render object is reused for every first frame.
                        enqueueEvent(firstRenderingEvent);
                    }
                    LAST_SESSION_KEY = sessionId;
                }
                break;
            // 切码率完成，并开始播放
            case IMGPlayer.MEDIA_INFO_QUALITY_SWITCH_COMPLETE:
                MGLog.i(TAG, "MEDIA_INFO_QUALITY_SWITCH_COMPLETE: dataSource = " + (String) extraInfo);
                // 拖动进度条切换完成
                isProgressQualityChanging = false;
                // 重置首帧起始时间
                if (firstRenderingEvent != null) {
                    // The next first-frame report then measures from the switch, not from
                    // setStartTime().
                    firstRenderingEvent.setStartTime(System.currentTimeMillis());//设置GetURL时间
                }
                break;
            case IMGPlayer.MGEVENT_TRAFFIC_STATISTICS:
                // 从 bundle 中取出流量统计数据上报
                Bundle bundle = (Bundle) extraInfo;
                if (bundle != null) {
                    // The flag set here is read in processDataUsageEvent after this report is
                    // sent. The action it sets therefore labels the following report.
                    int action = bundle.getInt(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_ACTION));
                    MGLog.i(TAG, "MGEVENT_TRAFFIC_STATISTICS: action = " + action);
                    // 标记本次动作类型（标识位在后续回调中使用）
                    if (action == 4) {
                        isManualQualityChange = true;
                    } else if (action == 3) {
                        isNetworkSwitch = true;
                    } else if (action == 5) {
                        isAutoQualityChange = true;
                    }
                    addDataUsageEvent(bundle);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_SLOW_BANDWIDTH:
                MGLog.i(TAG, "MG_MEDIA_INFO_SLOW_BANDWIDTH: mIsProgressQualityChanging = " + isProgressQualityChanging);
                // 拖动进度切码率期间不上报带宽不足
                if (isProgressQualityChanging) {
                    // Cleared by setProgressQualityChanging(false) or by the
                    // quality-switch-complete case.
                    break;
                }
                // 更新会话ID 子会话id
                if (mediaPlayer != null && mediaPlayer.get() != null) {
                    updatePlayerSessionIds(mediaPlayer.get().getTrafficDataStat(false));
                }
                // 带宽不足
                PlayerErrorEvent playerErrorEvent = new PlayerErrorEvent();
                playerErrorEvent.setErrorCode(arg1);
                playerErrorEvent.setFailedDetailCode(arg2);
                playerErrorEvent.setErrorLevel(PlayerErrorEvent.ERR_LEVEL_2);
                playerErrorEvent.setTimestamp(System.currentTimeMillis());
                enqueueEvent(playerErrorEvent);
                break;
            case IMGPlayer.MG_MEDIA_INFO_TS_DOWNLOAD_DONE:
                MGLog.i(TAG, "MG_MEDIA_INFO_TS_DOWNLOAD_DONE: arg2 = " + arg2);
                if (mediaPlayer != null && mediaPlayer.get() != null) {
                    // Traffic is accounted on every download-done callback, successful or not.
                    // Only -1 goes on to the error report.
                    recordDataUsage(mediaPlayer.get().getReceivedBytes(), mediaPlayer.get().getBufferedTimeSum());
                }
                // 仅在 arg2 为 -1 时上报切片下载失败
                if (arg2 != -1) {
                    break;
                }
                if (mediaPlayer != null && mediaPlayer.get() != null) {
                    updatePlayerSessionIds(mediaPlayer.get().getTrafficDataStat(false));
                }
                // 切片下载失败
                PlayerErrorEvent playerTSErrorEvent = new PlayerErrorEvent();
                // A failed download is reported under the fixed code 10000201 with -1 as the
                // detail. It is queued at the end of the method through eventInfo.
                playerTSErrorEvent.setErrorCode(10000201);
                playerTSErrorEvent.setFailedDetailCode(arg2);
                playerTSErrorEvent.setErrorLevel(PlayerErrorEvent.ERR_LEVEL_2);
                playerTSErrorEvent.setTimestamp(System.currentTimeMillis());
                eventInfo = playerTSErrorEvent;
                break;
            case IMGPlayer.MEDIA_INFO_TCP_OPEN:
            case IMGPlayer.MEDIA_INFO_TCP_READ:
            case IMGPlayer.MEDIA_INFO_TCP_TIMEOUT:
            case IMGPlayer.MG_MEDIA_INFO_TS_OPENINPUT:
                Bundle bundle1 = (Bundle) extraInfo;
                if (extraInfo != null) {
                    String path = bundle1.getString(HTTP_REQUEST_KEY);
                    String serverIP = bundle1.getString(IP_ADDRESS_KEY);
                    MGLog.i(TAG, "MEDIA_INFO_TCP_OPEN_READ_TIMEOUT_TS_OPENINPUT: arg1 = " + arg1 + ", serverIP = " + serverIP + ", path = " + path);
                    // requestPath is always replaced, even with null. serverIp keeps its old value
                    // when the bundle has none.
                    this.requestPath = path;
                    if (serverIP != null) {
                        this.serverIp = serverIP;
                    }
                }
                break;
            // 当媒体视频或网络有缓冲时都会进入该监听
            case IMGPlayer.MEDIA_INFO_BUFFERING_START:
                MGLog.i(TAG, "MEDIA_INFO_BUFFERING_START: arg2 = " + arg2);
                // 每次缓冲开始重新创建卡顿事件
                bufferingEvent = new StuckEvent();
                bufferingEvent.setStartTime(System.currentTimeMillis());
                bufferingEvent.setReason(String.valueOf(arg2));
                break;
            case IMGPlayer.MEDIA_INFO_BUFFERING_END:
                MGLog.i(TAG, "MEDIA_INFO_BUFFERING_END: arg2 = " + arg2 + ", mIsManualPlayQuality = " + isManualQualityChange);
                // 手动切码率引起的缓冲不上报
                if (isManualQualityChange) {
                    // The manual flag stays set until the next first frame, so every stall in that
                    // window is skipped.
                    break;
                }
                if (bufferingEvent == null) {
                    break;
                }
                MGLog.i(TAG, "MEDIA_INFO_BUFFERING_END: reason = " + bufferingEvent.getReason());
                // 原因为 30004 的缓冲不上报
                if (30004 == Integer.parseInt(bufferingEvent.getReason())) {
                    break;
                }
                // 更新会话ID 子会话id
                if (mediaPlayer != null && mediaPlayer.get() != null) {
                    updatePlayerSessionIds(mediaPlayer.get().getTrafficDataStat(false));
                }
                bufferingEvent.setEndTime(System.currentTimeMillis());
                bufferingEvent.setTimestamp(System.currentTimeMillis());
                // Queued at the end of the method. The minimum-duration check happens later, on
                // the handler thread.
                eventInfo = bufferingEvent;
                break;
            case IMGPlayer.MG_MEDIA_INFO_USER_OPERATION_START:
                MGLog.i(TAG, "MG_MEDIA_INFO_OPERATION_START: arg2 = " + arg2);
                Bundle operationStartBundle = (Bundle) extraInfo;
                if (operationStartBundle == null) {
                    break;
                }
                UserOperationEvent userOperationEvent = new UserOperationEvent();
                userOperationEvent.setStartTime(System.currentTimeMillis());
                String type = operationStartBundle.getString("type");
                UserOperationEvent.OperationType operationType = UserOperationEvent.OperationType.UNKNOWN;
                try {
                    // valueOf throws for a null or unrecognised name, and the type then stays
                    // UNKNOWN.
                    operationType = UserOperationEvent.OperationType.valueOf(type);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                userOperationEvent.setOperationType(operationType);
                String syn = operationStartBundle.getString("sync");
                UserOperationEvent.OperationSync operationSync = UserOperationEvent.OperationSync.UNKNOWN;
                try {
                    operationSync = UserOperationEvent.OperationSync.valueOf(syn);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                userOperationEvent.setSyncMode(operationSync);
                boolean isUnknowType = (UserOperationEvent.OperationType.UNKNOWN.compareTo(operationType) == 0);
                boolean isUnknowSync = (UserOperationEvent.OperationSync.UNKNOWN.compareTo(operationSync) == 0);
                // 类型或同步方式未知时直接上报
                if (isUnknowType || isUnknowSync) {
                    userOperationEvent.setEndTime(System.currentTimeMillis());
                    userOperationEvent.setResultCode(UserOperationEvent.OperationResult.UNKNOWN.getCode());
                    userOperationEvent.setTimestamp(System.currentTimeMillis());
                    // Such an operation is sent at once and never tracked, so a later end message
                    // cannot close it.
                    eventInfo = userOperationEvent;
                    break;
                }
                // A still-pending operation of the same type is closed with OVERRIDED_BY_OTHER and
                // queued before this one is tracked.
                replaceOperation(operationType.getCode(), UserOperationEvent.OperationResult.OVERRIDED_BY_OTHER.getCode(), userOperationEvent);
                break;
            case IMGPlayer.MG_MEDIA_INFO_USER_OPERATION_END:
                MGLog.i(TAG, "MG_MEDIA_INFO_OPERATION_END: arg2 = " + arg2);
                Bundle operationEndBundle = (Bundle) extraInfo;
                if (operationEndBundle == null) {
                    break;
                }
                // Missing keys fall back to the UNKNOWN codes. An end with no matching pending
                // operation changes nothing.
                int typeCode = operationEndBundle.getInt("type_index", UserOperationEvent.OperationType.UNKNOWN.getCode());
                int result = operationEndBundle.getInt("result", UserOperationEvent.OperationResult.UNKNOWN.getCode());
                replaceOperation(typeCode, result, null);
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_CREATED://记录播放器创建耗时
                Bundle createdBundle = (Bundle) extraInfo;
                // The player ID is stored even when startup timing is off. extraInfo must be a
                // non-null Bundle here.
                playerId = createdBundle.getString("PlayerID");
                MGLog.i(TAG, "MEDIA_INFO_PLAYER_CREATED: arg2 = " + arg2 + ", mPlayerID = " + playerId);
                if (firstVideoEnabled) {
                    addPlayerCreatedEvent(createdBundle);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_SETURL://记录播放器setURL耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_SETURL: arg2 = " + arg2);
                    addPlayerSetUrlEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_STARTCMD://记录播放器启动耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_STARTCMD: arg2 = " + arg2);
                    addPlayerStartCmdEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_GSLBREQ://记录播放器GSLB请求耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_GSLBREQ: arg2 = " + arg2);
                    addPlayerGslbReqEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_DNSPARSE://记录播放器DNS解析耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_DNSPARSE: arg2 = " + arg2);
                    addPlayerDnsParseEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_TCPOPEN://记录播放器TCP链接建立耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MG_MEDIA_INFO_PLAYER_TCPOPEN: arg2 = " + arg2);
                    addPlayerTcpOpenEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_M3U8REQ://记录播放器M3U8请求耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_M3U8REQ: arg2 = " + arg2);
                    addPlayerM3u8RequestEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_M3U8PARSE://记录播放器M3U8文件解析耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_M3U8PARSE: arg2 = " + arg2);
                    addPlayerM3u8ParseEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_TSREQ://记录播放器TS请求与下载耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_TSREQ: arg2 = " + arg2);
                    addPlayerTsRequestEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_MEDIAOPEN://记录播放器Open Input流程耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_MEDIAOPEN: arg2 = " + arg2);
                    addPlayerMediaOpenEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_MEDIAINFO://记录播放器FindInfo流程耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_MEDIAINFO: arg2 = " + arg2);
                    addPlayerMediaInfoEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_DECODERINIT://记录播放器解码器初始化耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_DECODERINIT: arg2 = " + arg2);
                    addPlayerDecoderInitEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_CONTISEEK:
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_CONTISEEK: arg2 = " + arg2);
                    addPlayerContiSeekEvent((Bundle) extraInfo);
                }
                break;
            case IMGPlayer.MG_MEDIA_INFO_PLAYER_FIRSTDECODE://记录播放器解码第一帧耗时
                if (firstVideoEnabled) {
                    MGLog.i(TAG, "MEDIA_INFO_PLAYER_FIRSTDECODE: arg2 = " + arg2);
                    addPlayerFirstDecodeEvent((Bundle) extraInfo);
                }
                break;
            default:
                break;
        }
        // Only the TS failure, buffering end and unknown-operation paths leave an event here. The
        // other cases queue their own event or none.
        if (null != eventInfo) {
            enqueueEvent(eventInfo);
        }
    }

    /**
     * Updates the player reference on prepare and sets the render state in the first rendering event.
     */
    public void onPlayerPrepared(int playStatus, WeakReference<MGMediaPlayer> mediaPlayer) {
        MGLog.i(TAG, "playerPrepared: arg1 = " + playStatus);
        // Replaced unconditionally, even with null.
        playerRef = mediaPlayer;
        // Update render state in first rendering event if available
        if (firstRenderingEvent != null) {
            // Kept in the event and sent with the next first-frame report.
            firstRenderingEvent.setRenderState(playStatus);
        }
    }

    /**
     * 播放停止监听：处理播放器停止时的逻辑，包括数据统计和事件记录
     *
     * @param rxBytes 接收的总字节数
     * @param mobileRxBytes 蜂窝网络接收的字节数
     * @param bundle 流量数据集合
     */
    public void onPlayerStop(long rxBytes, long mobileRxBytes, Bundle bundle) {
        // 如果 Bundle 为空，记录错误并返回，无法继续处理
        if (bundle == null) {
            MGLog.e(TAG, "playerStop: bundle is null");
            return;
        }
        MGLog.i(TAG, "playerStop：totalDataUsage = " + rxBytes + ", mobileDataUsage = " + mobileRxBytes + ", bundle = " + bundle);
        // 若有待设置的起始动作，将 action 置为 0
        if (dataUsageEvent != null && isPendingStartAction) {
            dataUsageEvent.setAction(String.valueOf(0));
            isPendingStartAction = false;
        }
        // 未播放完成时才添加流量统计事件
        if (!isCompletion) {
            // After completion, no final traffic report is sent from here, though recordDataUsage
            // below still runs.
            addDataUsageEvent(bundle);
        }
        // 记录本次播放的数据使用情况，包括总数据使用量和蜂窝网络数据使用量
        if (rxBytes >= 0 && mobileRxBytes >= 0) {
            recordDataUsage(rxBytes, mobileRxBytes);
        }
    }

    /**
     * sessionId and subsessionId come from the caller. When not stopped and a
     * traffic event exists, its IDs replace them. The fallback pair applies after that in both
     * cases.
     */
    public void sendShutdownEvent(Bundle bundle, String sessionId, String subsessionId, long totalDuration, long currentPosition, boolean isStop){
        if (bundle == null) {
            MGLog.e(TAG, "sendShutdownEvent: bundle is null");
            return;
        }
        MGLog.i(TAG, "sendShutdownEvent: " + bundle);
        // 获取流量使用量与本次播放时长
        int dataUsage = bundle.getInt(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_DATAUSUAGE));
        int currentDuration = bundle.getInt(String.valueOf(IMGPlayer.MGEVENT_TRAFFIC_PLAYDUR));
        MGLog.i(TAG, "sendShutdownEvent: isStopped = " + isStop + ", mIsCompletion = " + isCompletion + ", mPlayDuration = " + playDuration);
        int total;
        // 非主动停止时加上本次的播放时长
        if (!isStop) {
            // Example: playDuration 120 and currentDuration 30 give 150. When isStop is true, only
            // the accumulated total is sent.
            total = playDuration + currentDuration;
        } else {
            total = playDuration;
        }
        // 累计播放时长清零
        playDuration = 0;
        // 如果不是主动停止，则从流量统计事件里面取得 session 参数
        if (!isStop && dataUsageEvent != null) {
            sessionId = dataUsageEvent.getSession();
            subsessionId = dataUsageEvent.getSubsession();
        }
        if (dataSource != null) {
            // 数据源不含协议前缀且未带会话 ID 时，使用备用会话 ID
            if (!dataSource.contains("://") && sessionId == null && subsessionId == null) {
                if (fallbackSessionId != null && fallbackSubsessionId != null) {
                    sessionId = fallbackSessionId;
                    subsessionId = fallbackSubsessionId;
                }
            }
        }
        if (shutdownEvent == null) {
            // One shutdown object is reused across calls.
            shutdownEvent = new ShutdownEvent();
        }
        shutdownEvent.setSession(sessionId);
        shutdownEvent.setSubsession(subsessionId);
        shutdownEvent.setTotalDuration(String.valueOf(totalDuration));
        shutdownEvent.setCurrentPosition(String.valueOf(currentPosition));
        shutdownEvent.setDataUsage(String.valueOf(dataUsage));
        shutdownEvent.setPlayDuration(String.valueOf(total));
        shutdownEvent.setTimestamp(System.currentTimeMillis());
        enqueueEvent(shutdownEvent);
    }


    /**
     * 设置 URL，并生成 URL 标识（Base64 编码加时间戳）
     *
     * @param url 指定的 URL。
     */
    public void setUrl(String url) {
        MGLog.i(TAG, "setURL: url = " + url);
        dataSource = url;
        // url must be non-null. getBytes uses the platform charset, and Base64.DEFAULT ends its
        // output with a line break, so the token holds a newline before the underscore. For
        // example, "abc" gives "YWJj\n_" followed by the current milliseconds.
        urlToken = Base64.encodeToString(url.getBytes(), Base64.DEFAULT);
        urlToken = urlToken + "_" + String.valueOf(System.currentTimeMillis());
    }

    /**
     * 添加播放时长事件。
     *
     * @param session         会话标识符（可为空）
     * @param subsession      子会话标识符（可为空）
     * @param netType         网络类型：1 表示移动网络，其余为 WiFi
     * @param duration        播放时长，单位为秒
     * @param eventPeriod     事件周期
     */
    public void addQualitySwitchEvent(String session, String subsession, int netType, float duration, int eventPeriod) {
        // Step 1: 数据源不含协议前缀且未带会话 ID 时，使用备用会话 ID
        if (dataSource != null) {
            if (!dataSource.contains("://") && session == null && subsession == null) {
                if (fallbackSessionId != null && fallbackSubsessionId != null) {
                    session = fallbackSessionId;
                    subsession = fallbackSubsessionId;
                }
            }
        }
        // Step 2: 初始化 PlayDurationEvent 实例
        if (qualitySwitchEvent == null) {
            // One play-duration object is reused for every call.
            qualitySwitchEvent = new PlayDurationEvent();
        }
        // Step 3: 设置事件的基础信息
        qualitySwitchEvent.setSession(session);                         // 会话ID
        qualitySwitchEvent.setSubsession(subsession);                   // 子会话ID
        qualitySwitchEvent.setEventPeriod(String.valueOf(eventPeriod)); // 事件周期
        qualitySwitchEvent.setNetType(String.valueOf(netType));         // 网络类型
        // Seconds become whole milliseconds, truncated: 12.3456 gives 12345.
        qualitySwitchEvent.setPlayDuration(String.valueOf((int) (duration * 1000))); // 播放时长（转换为毫秒）
        qualitySwitchEvent.setTimestamp(System.currentTimeMillis());    // 事件时间戳
        // Step 4: 将事件加入队列，准备进一步处理
        enqueueEvent(qualitySwitchEvent);
    }

    /**
     * 设置播放器直播跳转标识位
     */
    public void setLiveSeek(boolean isLiveSeek) {
        // Consumed at the next first frame that carries a session ID, where it sets action 1.
        this.isLiveSeek = isLiveSeek;
    }

    /**
     * 播放器释放时的清理工作，包括重置状态、释放资源
     */
    public void release() {
        synchronized (eventCountLock) {
            // Shutdown is deferred while events remain queued: dispatchEvent then releases the
            // handler after the last one. With none pending, the handler goes at once.
            isReleased = (pendingEventCount > 0);
            MGLog.i(TAG, "playerRelease: mEventNumber = " + pendingEventCount + ", mIsReleased = " + isReleased);
            if (!isReleased) {
                MGLog.i(TAG, "playerRelease: release handler after all messages processed");
                releaseHandler();
            }
        }
        requestPath = null;//无效化请求地址,之后上报时使用dataSource
        // 重置播放完成标志位
        if (isCompletion) {
            isCompletion = false;
        }
        // Operations still open at release are discarded, not sent.
        clearPendingOperations();
    }

    /**
     * 设置视频首帧事件的渲染状态
     *
     * @param status 渲染状态码（整数类型），表示当前首帧事件的渲染结果或状态
     */
    public void setFirstVideoRenderStatus(int status) {
        MGLog.i(TAG, "setFirstVideoRenderEventStatus: " + status);
        // Creates the first-render event if setStartTime() has not. The status goes out under the
        // MG_MSG_STATUS key of the first-frame report.
        if (firstRenderingEvent == null) {
            firstRenderingEvent = new FirstVideoRenderEvent();
        }
        // 设置首帧事件的渲染状态
        firstRenderingEvent.setUrlDuration(status);
    }

    /**
     * 设置备用会话ID
     *
     * @param session 备用会话ID字符串，当主会话ID不可用时使用
     */
    public void setFallbackSessionId(String session) {
        // Used only when the fallback subsession is also set.
        fallbackSessionId = session;
    }

    /**
     * 设置播放器拖动进度切码率标识位
     *
     * @param isProgressChanging 进度调整切码率
     */
    public void setProgressQualityChanging(boolean isProgressChanging) {
        MGLog.i(TAG, "setProgressQualityChanging: " + isProgressChanging);
        // While true, slow-bandwidth reports are suppressed, until cleared here or by a completed
        // quality switch.
        isProgressQualityChanging = isProgressChanging;
    }

    /**
     * 设置开始时间戳
     */
    public void setStartTime() {
        // Called at each play start. It restarts the first-frame clock and makes sure both events
        // exist.
        if (firstRenderingEvent == null) {
            firstRenderingEvent = new FirstVideoRenderEvent();
        }
        // 重置首帧起始时间
        firstRenderingEvent.setStartTime(System.currentTimeMillis());
        if (dataUsageEvent == null) {
            dataUsageEvent = new TrafficStatisticsEvent();
        }
        MGLog.i(TAG, "setStartTime: mDataUsageEvent.getAction() = " + dataUsageEvent.getAction());
        // Integer.valueOf needs the action to be integer text. If the action is not yet 0, setting
        // it waits for the next first frame or stop through isPendingStartAction.
        if (dataUsageEvent == null || Integer.valueOf(dataUsageEvent.getAction()) != 0) {
            isPendingStartAction = true;
        } else {
            dataUsageEvent.setAction(String.valueOf(0));
        }
    }

    /**
     * 设置备用子会话ID
     *
     * @param subsession 备用子会话ID字符串，当主子会话ID不可用时使用
     */
    public void setFallbackSubsessionId(String subsession) {
        // Used only when the fallback session is also set.
        this.fallbackSubsessionId = subsession;
    }

    /**
     * 设置播放器是否为 flv 视频重连标识，true 为重连，false 为非重连
     *
     * @param isFlvReconnection 是否为 flv 重连
     */
    public void setFlvReconnection(boolean isFlvReconnection) {
        MGLog.i(TAG, "setFlvReconnection: " + isFlvReconnection);
        // Consumed at the next first frame with a session ID. It sets action 6 and suppresses that
        // first-frame report.
        this.isFlvReconnection = isFlvReconnection;
    }


    /**
     * 设置网络类型标识
     *
     * @param netType 网络类型：1 表示移动网络，其余为 WiFi
     */
    public void setNetType(String netType) {
        // Must be integer text, since every report carrying a net type parses it.
        this.netType = netType;
    }

    /**
     * Handler class for processing SQM events in a background thread.
     * Handles different event types and dispatches them to the appropriate processing methods.
     */
    private static class SqmHandler extends Handler {

        private WeakReference<SqmCollection> sqmRef = null;

        public SqmHandler(Looper looper) {
            super(looper);
        }

        private void setOwner(WeakReference<SqmCollection> owner) {
            sqmRef = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            // sqmRef is set right after construction in initHandler. A message that arrives after
            // the owner was collected is ignored.
            SqmCollection sqmCollection = sqmRef.get();
            if (sqmCollection == null) {
                return;
            }
            // Cast message object to base event type
            BaseEvent event = (BaseEvent) msg.obj;

            // Dispatch event to appropriate processing method based on type
            switch (event.getEventType()) {
                case MGEVENT_VIDEO_FIRST_RENDERING:
                    sqmCollection.processFirstRenderingEvent(event);
                    break;
                case MGEVENT_STUCK:
                    sqmCollection.processStuckEvent(event);
                    break;
                case MGEVENT_PLAYER_ERROR:
                    sqmCollection.processPlayerErrorEvent(event);
                    break;
                case MGEVENT_TRAFFIC_STATISTICS:
                    sqmCollection.processDataUsageEvent(event);
                    break;
                case MGEVENT_USER_OPERATION:
                    sqmCollection.processUserOperationEvent(event);
                    break;
                case MGEVENT_PLAYER_CREATED:
                    sqmCollection.processPlayerCreatedEvent(event);
                    break;
                case MGEVENT_PLAYER_SETURL:
                    sqmCollection.processPlayerSetUrlEvent(event);
                    break;
                case MGEVENT_PLAYER_STARTCMD:
                    sqmCollection.processPlayerStartCmdEvent(event);
                    break;
                case MGEVENT_PLAYER_GSLBREQ:
                    sqmCollection.processPlayerGslbReqEvent(event);
                    break;
                case MGEVENT_PLAYER_DNSPARSE:
                    sqmCollection.processPlayerDnsParseEvent(event);
                    break;
                case MGEVENT_PLAYER_TCPOPEN:
                    sqmCollection.processPlayerTcpOpenEvent(event);
                    break;
                case MGEVENT_PLAYER_M3U8REQ:
                    sqmCollection.processPlayerM3u8RequestEvent(event);
                    break;
                case MGEVENT_PLAYER_M3U8PARSE:
                    sqmCollection.processPlayerM3u8ParseEvent(event);
                    break;
                case MGEVENT_PLAYER_TSREQ:
                    sqmCollection.processPlayerTsRequestEvent(event);
                    break;
                case MGEVENT_PLAYER_MEDIAOPEN:
                    sqmCollection.processPlayerMediaOpenEvent(event);
                    break;
                case MGEVENT_PLAYER_MEDIAINFO:
                    sqmCollection.processPlayerMediaInfoEvent(event);
                    break;
                case MGEVENT_PLAYER_DECODERINIT:
                    sqmCollection.processPlayerDecoderInitEvent(event);
                    break;
                case MGEVENT_PLAYER_CONTISEEK:
                    sqmCollection.processPlayerContiSeekEvent(event);
                    break;
                case MGEVENT_PLAYER_FIRSTDECODE:
                    sqmCollection.processFirstDecodeEvent(event);
                    break;
                case MGEVENT_PLAYER_PLAYDURATION:
                    sqmCollection.processPlayDurationEvent(event);
                    break;
                case MGEVENT_PLAYER_SHUTDOWN:
                    sqmCollection.processShutdownEvent(event);
                    break;
                default:
                    MGLog.e(TAG, "SQMHandler: unknown event type.");
                    break;
            }
        }
    }
}
