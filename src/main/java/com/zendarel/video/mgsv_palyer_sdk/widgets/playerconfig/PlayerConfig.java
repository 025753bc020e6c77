package com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig;

import com.ixvevik.player.playerConfig.MGSequenceConfig;

import java.util.ArrayList;
import java.util.Map;

/**
 * 播放器相关配置文件
 */
public class PlayerConfig {
    /**
     * sourceIndex, openTimeout, retryLimit and retryInterval start at -2, so a reader can tell
     * "never set" from any value a caller passes, 0 included. The other fields start at 0, false
     * or null, so for them an unset value looks the same as an explicit zero.
     */
    private int sourceIndex = -2;
    /**
     * Only written by setAddrFamilyPriority at the end of the class; stays 0 until then.
     */
    private int addrFamilyPriority;
    private int openTimeout = -2;
    private String hlsKeyPath;
    private boolean hwDecoder;
    private String dnsCache;
    private boolean hlsQuickStart;
    private boolean httpKeepAlive;
    /**
     * Defaults to 0.0f, not 1.0f, so a reader sees 0 until setPlaybackRate is called.
     */
    private float playbackRate;
    private boolean mutePlay;
    private int retryLimit = -2;
    //retry interval
    private int retryInterval = -2;
    //rtmp低延迟
    private boolean rtmpLowLatency;
    private boolean hlsQuickSeek;
    private int downloadRate;
    private int tsDownloadCntPrepared;
    /**
     * toString prints this in 微秒, like loadingTimeout and bufferingTimeout. The value itself is
     * never converted here.
     */
    private int reconnectTimeout;
    private int flvProbeSize;
    /**
     * Milliseconds, per the setter's doc; toString appends 毫秒.
     */
    private int minCachedMilliSecondWhenSeeking;
    //buf_data_prepared缓冲上限
    private boolean bufferDataPrepared;
    /**
     * toString prints this one in 秒, unlike the other timeouts. Check the unit before comparing it
     * with them.
     */
    private long bufferingTimeLimit;
    //读取数据超时时间
    private long loadingTimeout;
    //buffering超时时间
    private long bufferingTimeout;
    /**
     * Null until setSeqInfoList is called.
     */
    private ArrayList<MGSequenceConfig.SeqInfo> seqInfoList;
    // hls-vod-cache
    private boolean hlsVodCache;

    /**
     * Raw Map, so key and value types are not checked. Null until setHeaders is called.
     */
    private Map headers;
    //请求视讯的header

    /**
     * buf_data_prepared缓冲上限
     *
     * @param bufferDataPrepared buf_data_prepared缓冲上限
     */
    public void setBufferDataPrepared(boolean bufferDataPrepared) {
        this.bufferDataPrepared = bufferDataPrepared;
    }

    /**
     * buffering block时间上限
     *
     * @param bufferingTimeLimit buffering block时间上限
     */
    public void setBufferingTimeLimit(long bufferingTimeLimit) {
        this.bufferingTimeLimit = bufferingTimeLimit;
    }

    /**
     * buffering时间上限
     *
     * @param bufferingTimeout buffering时间上限
     */
    public void setBufferingTimeout(long bufferingTimeout) {
        this.bufferingTimeout = bufferingTimeout;
    }

    /**
     * 流播放请求视讯的header
     *
     * @param headers headers
     */
    public void setHeaders(Map headers) {
        this.headers = headers;
    }

    /**
     * dns cache
     *
     * @param dnsCache dnsCache
     */
    public void setDnsCache(String dnsCache) {
        this.dnsCache = dnsCache;
    }

    /**
     * 连接超时
     *
     * @param openTimeout openTimeout
     */
    public void setOpenTimeout(int openTimeout) {
        // Passing -2 makes the value look unset again to any reader comparing with the default.
        this.openTimeout = openTimeout;
    }

    /**
     * 重连次数
     *
     * @param retryLimit retryLimit
     */
    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    /**
     * 播放源的index
     *
     * @param sourceIndex sourceIndex
     */
    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    /**
     * 每次重连的时间间隔
     *
     * @param retryInterval retryInterval
     */
    public void setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
    }

    /**
     * 限速下载的速率
     *
     * @param downRate downRate
     */
    public void setDownloadRate(int downRate) {
        this.downloadRate = downRate;
    }

    /**
     * 设置flv_probe_size
     *
     * @param flvProbeSize 大小单位字节
     */
    public void setFlvProbeSize(int flvProbeSize) {
        this.flvProbeSize = flvProbeSize;
    }

    /**
     * key_file地址的替换
     *
     * @param hlsKeyPath hlsKeyPath
     */
    public void setHlsKeyPath(String hlsKeyPath) {
        this.hlsKeyPath = hlsKeyPath;
    }

    /**
     * hls quick seek开关
     *
     * @param hlsQuickSeek hlsQuickSeek
     */
    public void setHlsQuickSeek(boolean hlsQuickSeek) {
        this.hlsQuickSeek = hlsQuickSeek;
    }

    /**
     * hls quick start开关
     *
     * @param hlsQuickStart hlsQuickStart
     */
    public void setHlsQuickStart(boolean hlsQuickStart) {
        this.hlsQuickStart = hlsQuickStart;
    }

    /**
     * hls-vod-cache
     *
     * @param hlsVodCache hlsVodCache
     */
    public void setHlsVodCache(boolean hlsVodCache) {
        this.hlsVodCache = hlsVodCache;
    }

    /**
     * http keep alive开关
     *
     * @param httpKeepAlive httpKeepAlive
     */
    public void setHttpKeepAlive(boolean httpKeepAlive) {
        this.httpKeepAlive = httpKeepAlive;
    }

    /**
     * 硬解
     *
     * @param hwDecoder hwDecoder
     */
    public void setHwDecoder(boolean hwDecoder) {
        this.hwDecoder = hwDecoder;
    }

    /**
     * 读取数据超时时间
     *
     * @param loadingTimeout loadingTimeout
     */
    public void setLoadingTimeout(long loadingTimeout) {
        this.loadingTimeout = loadingTimeout;
    }

    /**
     * 顺序切换流配置
     *
     * @param seqInfoList seqInfoList
     */
    public void setSeqInfoList(ArrayList<MGSequenceConfig.SeqInfo> seqInfoList) {
        // Keeps the caller's list itself, not a copy, so later edits to that list show through
        // getSeqInfoList.
        this.seqInfoList = seqInfoList;
    }

    /**
     * 设置seeking时，buffer的最小缓存时长
     *
     * @param minCachedMilliSecondWhenSeeking 设置seeking时，buffer的最小缓存时长，单位毫秒
     */
    public void setMinCachedMilliSecondWhenSeeking(int minCachedMilliSecondWhenSeeking) {
        this.minCachedMilliSecondWhenSeeking = minCachedMilliSecondWhenSeeking;
    }

    /**
     * 是否静音播放
     *
     * @param mutePlay mutePlay
     */
    public void setMutePlay(boolean mutePlay) {
        this.mutePlay = mutePlay;
    }

    /**
     * 设置初始播放速率
     *
     * @param playbackRate playbackRate
     */
    public void setPlaybackRate(float playbackRate) {
        // No range check: 0, negative or any other float is stored as given.
        this.playbackRate = playbackRate;
    }

    /**
     * 重连超时时间
     *
     * @param reconnectTimeout reconnectTimeout
     */
    public void setReconnectTimeout(int reconnectTimeout) {
        this.reconnectTimeout = reconnectTimeout;
    }

    /**
     * 设置rtmp低延迟模式
     *
     * @param rtmpLowLatency rtmpLowLatency
     */
    public void setRtmpLowLatency(boolean rtmpLowLatency) {
        this.rtmpLowLatency = rtmpLowLatency;
    }

    /**
     * 设置ts缓冲数量
     *
     * @param tsDownloadCntPrepared tsDownloadCntPrepared
     */
    public void setTsDownloadCntPrepared(int tsDownloadCntPrepared) {
        this.tsDownloadCntPrepared = tsDownloadCntPrepared;
    }

    /**
     * 空实现，不保存该值
     *
     * @param unusedFlag unusedFlag
     */
    public void setUnusedFlag(boolean unusedFlag) {
    }

    /**
     * 获取地址家族优先级
     *
     * @return addrFamilyPriority 地址家族
     */
    public int getAddrFamilyPriority() {
        return addrFamilyPriority;
    }

    /**
     * buffering block时间上限
     *
     * @return bufferingTimeLimit buffering block时间上限
     */
    public long getBufferingTimeLimit() {
        return bufferingTimeLimit;
    }

    /**
     * buffering时间上限
     *
     * @return bufferingTimeout buffering时间上限
     */
    public long getBufferingTimeout() {
        return bufferingTimeout;
    }

    /**
     * 流播放请求视讯的header
     *
     * @return headers 流播放请求视讯的header
     */
    public Map getHeaders() {
        return headers;
    }

    /**
     * dns cache
     *
     * @return dnsCache dnsCache
     */
    public String getDnsCache() {
        return dnsCache;
    }

    /**
     * 获取连接超时时间
     *
     * @return openTimeout 连接超时时间
     */
    public int getOpenTimeout() {
        return openTimeout;
    }

    /**
     * 获取重连次数
     *
     * @return retryLimit 重连次数
     */
    public int getRetryLimit() {
        return retryLimit;
    }

    /**
     * 播放源的index
     *
     * @return sourceIndex 播放源的index
     */
    public int getSourceIndex() {
        return sourceIndex;
    }

    /**
     * 获取每次重连的时间间隔
     *
     * @return retryInterval 每次重连的时间间隔
     */
    public int getRetryInterval() {
        return retryInterval;
    }

    /**
     * 获取限速的下载速率
     *
     * @return downloadRate 限速的下载速率
     */
    public int getDownloadRate() {
        return downloadRate;
    }

    /**
     * 获取设置的flv_probe_size
     *
     * @return flvProbeSize 设置的flv_probe_size，大小单位字节
     */
    public int getFlvProbeSize() {
        return flvProbeSize;
    }

    /**
     * 获取key_file地址的替换
     *
     * @return hlsKeyPath key_file地址的替换
     */
    public String getHlsKeyPath() {
        return hlsKeyPath;
    }

    /**
     * 获取读取数据超时时间
     *
     * @return loadingTimeout 读取数据超时时间
     */
    public long getLoadingTimeout() {
        return loadingTimeout;
    }

    /**
     * 获取顺序切换流配置
     *
     * @return seqInfoList 顺序切换流配置
     */
    public ArrayList<MGSequenceConfig.SeqInfo> getSeqInfoList() {
        return seqInfoList;
    }

    /**
     * 获取设置seeking时，buffer的最小缓存时长
     *
     * @return minCachedMilliSecondWhenSeeking 设置seeking时，buffer的最小缓存时长，单位毫秒
     */
    public int getMinCachedMilliSecondWhenSeeking() {
        return minCachedMilliSecondWhenSeeking;
    }

    /**
     * 倍速播放设置
     *
     * @return playbackRate 倍速播放设置
     */
    public float getPlaybackRate() {
        return playbackRate;
    }

    /**
     * 获取重连超时时间
     *
     * @return reconnectTimeout 重连超时时间
     */
    public int getReconnectTimeout() {
        return reconnectTimeout;
    }

    /**
     * 获取ts缓冲数量
     *
     * @return tsDownloadCntPrepared 设置ts缓冲数量
     */
    public int getTsDownloadCntPrepared() {
        return tsDownloadCntPrepared;
    }

    /**
     * buf_data_prepared缓冲上限
     *
     * @return buf_data_prepared缓冲上限
     */
    public boolean getBufferDataPrepared() {
        return bufferDataPrepared;
    }

    /**
     * 是否开启hls_quick_seek
     *
     * @return boolean hls_quick_seek开关
     */
    public boolean getHlsQuickSeek() {
        return hlsQuickSeek;
    }

    @Override
    public String toString() {
        // Only for logging. sourceIndex, openTimeout, retryLimit, retryInterval, headers and
        // seqInfoList are not printed. The unit suffixes are labels only.
        return "addrFamilyPriority=" + addrFamilyPriority + "\n" +
                "hlsKeyPath=" + hlsKeyPath + "\n" +
                "isHwDecoder=" + hwDecoder + "\n" +
                "dnsCache=" + dnsCache + "\n" +
                "hlsQuickStart=" + hlsQuickStart + "\n" +
                "httpKeepAlive=" + httpKeepAlive + "\n" +
                "playbackRate=" + playbackRate + "\n" +
                "mutePlay=" + mutePlay + "\n" +
                "rtmpLowLatency=" + rtmpLowLatency + "\n" +
                "isHlsQuickSeek=" + hlsQuickSeek + "\n" +
                "downloadRate=" + downloadRate + "\n" +
                "tsDownloadCntPrepared=" + tsDownloadCntPrepared + "\n" +
                "minCachedMilliSecondWhenSeeking=" + minCachedMilliSecondWhenSeeking + "毫秒\n" +
                "bufferingTimeLimit=" + bufferingTimeLimit + "秒\n" +
                "loadingTimeout=" + loadingTimeout + "微秒\n" +
                "bufferingTimeout=" + bufferingTimeout + "微秒\n" +
                "reconnectTimeout=" + reconnectTimeout + "微秒\n" +
                "flvProbeSize=" + flvProbeSize + "字节\n" +
                "hls_vod_cache=" + hlsVodCache + "\n" +
                "bufferDataPrepared=" + bufferDataPrepared;
    }

    /**
     * 是否开启hls_quick_start
     *
     * @return boolean hls_quick_start开关
     */
    public boolean getHlsQuickStart() {
        return hlsQuickStart;
    }

    /**
     * hlsVodCache
     *
     * @return hlsVodCache
     */
    public boolean getHlsVodCache() {
        return hlsVodCache;
    }

    /**
     * 是否开启http keep alive
     *
     * @return boolean http keep alive开关
     */
    public boolean getHttpKeepAlive() {
        return httpKeepAlive;
    }

    /**
     * 是否使用硬解
     *
     * @return boolean 硬解
     */
    public boolean isHwDecoder() {
        return hwDecoder;
    }

    /**
     * 是否静音播放
     *
     * @return boolean 静音播放
     */
    public boolean isMutePlay() {
        return mutePlay;
    }

    public void setAddrFamilyPriority(int addrFamilyPriority) {
        this.addrFamilyPriority = addrFamilyPriority;
    }
}
