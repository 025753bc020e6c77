/*
 * Holds the tunable playback properties as public fields with defaults, and callers read and write
 * them directly. The constructor picks the seek cache threshold from the SDK flavor reported by
 * MGVersion. toString lists most fields one per line with their units for logging. Timeouts are in
 * microseconds, unlike the millisecond seek cache and the second-based event period.
 */
package com.ixvevik.player.playerConfig;

import com.ixvevik.player.MGVersion;

public class MGPlayerPropertyConfig {
	private static final int DEFAULT_VALUE_DOWNLOAD_RATE = 20000;
	private static final float DEFAULT_VALUE_PLAYBACK_RATE = 1.0f;
	/**
	 * bufferingTimeLimit starts from this value, and toString prints it with a seconds unit.
	 */
	private static final long DEFAULT_VALUE_BUFFER_TIME = 300;
	private static final long DEFAULT_PROBE_SIZE = 0;					//默认为0
	private static final int DEFAULT_VALUE_FLV_PROBE_SIZE = 0x80000; // 512 KBytes

	private static final long DEFAULT_VALUE_LOADING_TIMEOUT = 0l; // 默认0
	private static final long DEFAULT_VALUE_BUFFERING_TIMEOUT = 60*1000*1000l; // 默认60 seconds，单位: 微秒
	/**
	 * 30*1000*1000 = 30,000,000, well inside int range, so this int default cannot overflow.
	 */
	private static final int DEFAULT_VALUE_RECONNECT_TIMEOUT = 30*1000*1000; // 重试超时时间30s，单位: 微秒
	/**
	 * These bounds are only reported by getMaxDownloadRate and getMinDownloadRate; nothing in this
	 * class applies them to downloadRate.
	 */
	private static final int MAX_VALUE_DOWNLOAD_RATE = 80000;
	private static final int MIN_VALUE_DOWNLOAD_RATE = 10000;
	
	private static final int DEFAULT_VALUE_MIN_CACHE_SEEKING_PHONE = 3000;    // 手机形态，SEEK等缓冲的毫秒数
	private static final int DEFAULT_VALUE_MIN_CACHE_SEEKING_TV = 1000;    // TV形态，SEEK等缓冲的毫秒数
	private static final int DEFAULT_VALUE_PLAY_DURATION_EVENT_PERIOD = 15; // 默认15秒发一次
	
	// IPV4/IPV6 地址族优先级
	public static final int  kOnlyIPV6 = 0; //仅仅只支持IPV6
	public static final int  kOnlyIPV4 = 1; //仅仅只支持IPV4
	public static final int  kIPV4First= 2; //IPV4优先
	public static final int  kUnspec= 3; //不限定地址族
	/**
	 * Meant to hold one of kOnlyIPV6..kUnspec (0 to 3), but it is a plain public int and nothing
	 * checks the value.
	 */
	public int addrFamilyPriority = kOnlyIPV4; //默认仅IPV4
	
	public String hlsKeyPath = null; // 设置hls 解密密钥路径
	public boolean isHwDecoder = false; // 是否使用硬件解码
	public String dnsCache = null; // 支持dns缓存,使用格式 "`域名:端口:ip地址列表[:ip地址列表]`"
	public int liveStartIndex = 0; // 直播起播ts块数偏移值
	public boolean hlsQuickStart = false; // HLS解析m3u8文件首块后就可回调OnReady
	public boolean httpKeepAlive = true; // http keep alive
	public float playbackRate = DEFAULT_VALUE_PLAYBACK_RATE; // 默认1.0f
	public long bufferingTimeLimit = DEFAULT_VALUE_BUFFER_TIME; // 开头缓冲数据的大小
	public long loadingTimeout = DEFAULT_VALUE_LOADING_TIMEOUT;
	public long bufferingTimeout = DEFAULT_VALUE_BUFFERING_TIMEOUT; // 微秒为单位，播放中缓冲数据超时
	public boolean rtmpLowLatency = false; // RTMP直播低延迟，默认false
	public int reconnectTimeout = DEFAULT_VALUE_RECONNECT_TIMEOUT;
	public boolean mutePlay = false; // 是否开启mute播放，默认不开启
	public int flvProbeSize = DEFAULT_VALUE_FLV_PROBE_SIZE;
	public long probeSize = DEFAULT_PROBE_SIZE;
	public boolean isHlsQuickSeek = true;
	public int downloadRate = DEFAULT_VALUE_DOWNLOAD_RATE;
	public int tsDownloadCntPrepared = 0;  // HLS预先下载的ts数量
	/**
	 * The initializer sets the phone value first, and the constructor then overwrites it according
	 * to the SDK flavor.
	 */
	public int minCachedMilliSecondWhenSeeking = DEFAULT_VALUE_MIN_CACHE_SEEKING_PHONE;  //SEEK时缓存的毫秒数
	public boolean hlsVodCacheEnabled = false;  //是否开启HLS点播缓存
	public boolean bufferDataPrepared = true;  //当cache数据的设备不能满足SEEK到的URL时，是否需要等待一定缓存后再播放
	public boolean isAutoRotate = true;    // 是否开启转屏，默认开启
	public boolean isAutoRestartAtEOF = true; // 在视频播放完毕的时候，是否自动重新开始
	public int playDurationEventPeriod = DEFAULT_VALUE_PLAY_DURATION_EVENT_PERIOD;
	
	
	
	
	
	/**
	 * Protected, so instances come from this package or subclasses, as in MGPlayerConfig's
	 * constructor.
	 */
	protected MGPlayerPropertyConfig() { 
		minCachedMilliSecondWhenSeeking = getMinCachedMSecWhenSeeking();
	}
	public int getMaxDownloadRate(){ return MAX_VALUE_DOWNLOAD_RATE; }
	public int getMinDownloadRate(){ return MIN_VALUE_DOWNLOAD_RATE; }
	
	
	
	/**
	 * Returns 1000 ms for the TV flavor and 3000 ms for the phone flavor, writing that value into
	 * the field as well. Any other flavor gets 3000 ms without a write here, and the constructor
	 * assigns the returned value in every case.
	 */
	private int getMinCachedMSecWhenSeeking() {
		if (MGVersion.SdkFlavor.MGSDK_TV == MGVersion.getSdkFlavor()) {
			minCachedMilliSecondWhenSeeking = DEFAULT_VALUE_MIN_CACHE_SEEKING_TV;
			return minCachedMilliSecondWhenSeeking;
		}
		if (MGVersion.SdkFlavor.MGSDK_PHONE == MGVersion.getSdkFlavor()) {
			minCachedMilliSecondWhenSeeking = DEFAULT_VALUE_MIN_CACHE_SEEKING_PHONE;
			return minCachedMilliSecondWhenSeeking;
		}
		
		//for others
		return DEFAULT_VALUE_MIN_CACHE_SEEKING_PHONE;
}
	@Override
	public String toString() {
		// Every entry ends in a newline except the last one (playDurationEventPeriod), so the
		// result has no trailing line break.
		String str = "";
		str += "addrFamilyPriority="+addrFamilyPriority+"\n";
		str += "hlsKeyPath="+hlsKeyPath+"\n";
		str += "isHwDecoder="+isHwDecoder+"\n";
		str += "dnsCache="+dnsCache+"\n";
		str += "liveStartIndex="+liveStartIndex+"\n";
		str += "hlsQuickStart="+hlsQuickStart+"\n";
		str += "httpKeepAlive="+httpKeepAlive+"\n";
		str += "playbackRate="+playbackRate+"\n";
		str += "mutePlay="+mutePlay+"\n";
		str += "rtmpLowLatency="+rtmpLowLatency+"\n";
		str += "isHlsQuickSeek="+isHlsQuickSeek+"\n";
		str += "downloadRate="+downloadRate+"\n";
		str += "tsDownloadCntPrepared="+tsDownloadCntPrepared+"\n";
		str += "minCachedMilliSecondWhenSeeking="+minCachedMilliSecondWhenSeeking+"毫秒\n";
		// The unit labels appended here are the only place in this class that states units for
		// bufferingTimeLimit, loadingTimeout and flvProbeSize.
		str += "bufferingTimeLimit="+bufferingTimeLimit+"秒\n";
		str += "loadingTimeout="+loadingTimeout+"微秒\n";
		str += "bufferingTimeout="+bufferingTimeout+"微秒\n";
		str += "reconnectTimeout="+reconnectTimeout+"微秒\n";
		str += "flvProbeSize="+flvProbeSize+"字节\n";
		str += "hls_vod_cache="+hlsVodCacheEnabled+"\n";
		str += "bufferDataPrepared="+bufferDataPrepared+"\n";
		str += "autoRotate="+ isAutoRotate + "\n";
		str += "isAutoRestartAtEOF="+isAutoRestartAtEOF+"\n";
		str += "playDurationEventPeriod = " + playDurationEventPeriod + "秒";
		
		return str;
	}
	
}
