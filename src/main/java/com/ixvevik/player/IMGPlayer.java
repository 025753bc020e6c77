package com.ixvevik.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;

import com.ixvevik.player.MGException.MGIllegalArgumentException;
import com.ixvevik.player.misc.IMediaDataSource;
import com.ixvevik.player.misc.ITrackInfo;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

/**
 * Contract for a player, plus the shared code tables used in its events. Every field here is a
 * compile-time constant, and Java copies such constants into each class that reads them. After
 * changing a value, rebuild all users, or they keep the old number.
 */
public interface IMGPlayer {
    /**
     * Only STATE_ERROR is negative. STOPPED (5) and PLAYBACK_COMPLETED (6) sit above PLAYING (3),
     * so a test such as state >= STATE_PLAYING does not mean "playing". Compare states for
     * equality, not by range.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETED = 6;

    void start();

    void stop();

    void pause();

    void reset();

    void release();

    int getCurDispSeqNo();

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    boolean isLooping();

    long getCurrentPosition();

    long getBufferAvailSize();

    long getBufferAvailMSec();

    long getBufferTotalSize();

    long getBufferUsedSize();

    int getBufferingPercentage();

    long getDuration();

    long getCurrentPTS();

    int getDownloadSpeed();

    void seekTo(long time);

    void setPlayerEventLisenter(IMGPlayerListener listener);

    void setLiveSeek(boolean enableHlsAutoSeek);

    void setLivePlaySeekable(boolean isLivePlaySeekable);

    void addSQMParameter(Map<String,String> t);

    void redirectHostSet(Map<String,String> t);

    boolean setPlaybackRate(float rate);

    public Bitmap getCurrentSnapshot(int w, int h);
    /**
     * 切换码率方式
     */
    public enum MGChangeQualityMode{
        /**
         * Each mode carries an explicit number, and getValue() returns it. Today it equals
         * ordinal(), but use getValue(), so reordering or inserting constants cannot change the
         * number a mode stands for.
         */
        MG_SWITCH_AUTO(0),          //伴随起播/音视频seek等事件，自动切换
        MG_SWITCH_PROGRESS(1),      //平滑切换，码率由低->高逐级平滑切换达目标码率
        MG_SWITCH_INSTANT(2);       //瞬时切换，一下子切换到目标码率，出现花屏等情况
        private int value;
        MGChangeQualityMode(int v){value = v;};
        public int getValue() {
            return value;
        }
    }
    /**
     * 切换码率
     * @param url 目标码率url
     * @param mode 码率切换方式
     */
    void playQuality(String url,MGChangeQualityMode mode);

    /**
     * Only the FileDescriptor and Context/Uri forms declare IOException, so callers of those two
     * must catch or declare it. The String and IMediaDataSource forms need no try.
     */
    void      setDataSource(String url);
    void      setDataSource(IMediaDataSource mediaDataSource);
    void      setDataSource(FileDescriptor fd) throws IOException;
    void      setDataSource(Context context, Uri uri) throws IOException;

    void      setSurface(Surface surface);

    void      setDrmKeyPath(String key,int type);

    void      setVolume(float leftVolume, float rightVolume);
    void      setMutePlay(boolean delay);
    int       getAudioSession();
    void      setAudioStreamType(int streamtype);

    void      prepareAsync();

    String    getDataSource();

    long      getAudioCachedDuration();
    /**
     * get net video cached duration/ms.
     */
    long      getVideoCachedDuration();

    int       getAudioBitrate();
    int       getVideoBitrate() ;
    int       getVideoSarNum() ;
    int       getVideoSarDen() ;

    float     getDisplayFPS() ;
    float     getDecoderFPS() ;
    float     getAVDiff();
    float     getWatchedDur();

    long      getFrameDropped() ;

    public void    setBrightness(Context context,float fBrightness) ;

    void      setFlvProbeSize(int probeSize);

    public void      setAudioRenderDataCallbackEnable(boolean enable) ;
    /**
     * track apis.
     */
    public  boolean selectTrack(int index, int trackType) ;
    public  int getSelectedTrack(int trackType)  ;
    public  boolean deselectTrack(int index)  ;
    public  ITrackInfo[] getSubtitleTracks() ;
    public  ITrackInfo[] getAudioTracks();
    public  ITrackInfo[] getVideoTracks();
    /**
     *混音相关apis
     */
    //设置杜比混音开关
    public void   setDolbyMixerSwitch(int dolbyMixerSwitch)throws MGIllegalArgumentException;
    //杜比创作新增，设置主音轨索引和音效类型
    public void   setDolbyAssociatedIndex(int dolbyAssociatedIndex)throws MGIllegalArgumentException;
    /**
     * These Dolby setters, and mixAudioTracks below, declare the checked
     * MGIllegalArgumentException, so every caller must catch or declare it.
     */
    public void   setDolbyMainIndex(int dolbyMainIndex)throws MGIllegalArgumentException;
    public void   setDolbyMainAssoPref(int dolbyMainAssoPref)throws MGIllegalArgumentException;
    public void   setDolbyEndpoint(int dolbyEndpoint)throws MGIllegalArgumentException;
    public void   setDolbyDialogEnhancementGain(int dolbyDialogEnhancementGain)throws MGIllegalArgumentException;
    public void   setDolbyDapOnoff(int onoff)throws MGIllegalArgumentException;
    /**
     * Unlike the Dolby setters around it, this one declares no checked exception.
     */
    public void   setDolbyOutputWave(String path);
    public void   mixAudioTracks(int trackIndex1, int trackIndex2,int strategy) throws MGIllegalArgumentException;

    public void setRtmpLowLatencyEnable(boolean enable);//设置rtmp低延时模式

    public void sendBmpDataToNative(int width, int height, int[] pixels);

    public void setSeekAtStart(long pos);

    public boolean isSwitchingAudioTrack();

    public void setBandWidthCaclFreq(int freq,int accunt);

    public Bundle getStatisticsPeriodDownloadInfos();

    public Bundle getTrafficDataStat(boolean isNeedreset);

    public boolean isPlayable();

    boolean isUsingDolbyCodec();
    /**
     *录制相关接口
     */
    int       startRecording(String fname);

    void      stopRecording();

     /**
      * Access-right and seek failures have their own 10002xxx block, separate from the internal
      * 10000xxx and HTTP 10001xxx blocks. A range test on either of those blocks misses them.
      */
     int MG_ACCESS_RIGHT_FAILED = 10002000;      // 播放权益失败
     int MG_MEDIA_SEEK_FAILED = 10002001;      // seek失败
    /***
     * 内部错误码-io层错误类
     */
     int MG_MEDIA_ERROR_IO = 10000001;         // HTTP call back interrupt
     int MG_MEDIA_ERROR_TIMED_OUT = 10000002;      // IO_TIME OUT
     int MG_MEDIA_ERROR_UNKNOWN = 10000003;      // unknown
     int MG_MEDIA_ERROR_UNSUPPORTED = 10000004;      // unsupported source type

    /***
     * 内部播放错误码
     */
     int MG_MEDIA_ERROR_DEMUXER = 10000009;         // demuxer error.
     int MG_MEDIA_ERROR_INVALIDDATA = 10000010;         // invalid data.
     int MG_MEDIA_ERROR_NOMEM = 10000011;         // no memory.
     int MG_MEDIA_ERROR_BSF = 10000012;         // bsf filter error.
     int MG_MEDIA_ERROR_BUFFER_TOO_SMALL = 10000013;         // buffer too small error.
     int MG_MEDIA_ERROR_EOF = 10000014;         // end of file error.
     int MG_MEDIA_ERROR_EXIT = 10000015;         // program exist.
     int MG_MEDIA_ERROR_FILTER = 10000016;         // filter error.
     int MG_MEDIA_ERROR_OPTION = 10000017;         // option error.
     int MG_MEDIA_ERROR_PATCHWELCOME = 10000018;         // patch welcome error.
     int MG_MEDIA_ERROR_PROTOCOL = 10000019;         // protocol error.
     int MG_MEDIA_ERROR_STREAM = 10000020;         // stream error.
     int MG_MEDIA_ERROR_INPUT_CHANGED = 10000021;         // input format changed.
     int MG_MEDIA_ERROR_OUTPUT_CHANGED = 10000022;         // output format changed.
     int MG_MEDIA_ERROR_AMEDIACODEC = 10000023;         // amediacodec error.
     int MG_MEDIA_ERROR_BUG = 10000024;         // bug error.
     int MG_MEDIA_ERROR_NO_DECODER = 10000025;         // no decode error.
     int MG_MEDIA_ERROR_NO_ENCODER = 10000026;         // no encode error.
     int MG_MEDIA_ERROR_NO_MUXER = 10000027;         // no muxer error.
     int MG_MEDIA_ERROR_EXTERNAL = 10000028;         // external error.
     /**
      * These follow the POSIX errno names, but the numbers are only a running count from 10000029.
      * EACCES is 10000030, so subtracting 10000000 does not give the errno value.
      */
     int MG_MEDIA_ERROR_E2BIG = 10000029;         // Argument list too long.
     int MG_MEDIA_ERROR_EACCES = 10000030;         // Permission denied.
     int MG_MEDIA_ERROR_EADDRINUSE = 10000031;         // Address in use.
     int MG_MEDIA_ERROR_EADDRNOTAVAIL = 10000032;         // Address not available.
     int MG_MEDIA_ERROR_EAFNOSUPPORT = 10000033;         // Address family not support by protocol family.
     int MG_MEDIA_ERROR_EAGAIN = 10000034;         // Resource unavailable, try again.
     int MG_MEDIA_ERROR_EALREADY = 10000035;         // Connection already in progress.
     int MG_MEDIA_ERROR_EBADF = 10000036;         // Bad file descriptor.
     int MG_MEDIA_ERROR_EBUSY = 10000037;         // Device or resource busy.
     int MG_MEDIA_ERROR_ECANCELED = 10000038;         // Operation canceled.
     int MG_MEDIA_ERROR_ECHILD = 10000039;         //  No child processes.
     int MG_MEDIA_ERROR_ECONNABORTED = 10000040;         //  Connection aborted.
     int MG_MEDIA_ERROR_ECONNREFUSED = 10000041;         //  Connection refused.
     int MG_MEDIA_ERROR_ECONNRESET = 10000042;         //  Connection reset.
     int MG_MEDIA_ERROR_EDEADLK = 10000043;         //  Resource deadlock would occur.
     int MG_MEDIA_ERROR_EDESTADDRREQ = 10000044;         //  Destination address required.
     int MG_MEDIA_ERROR_EDOM = 10000045;         //  Mathematics argument out of domain of function.
     int MG_MEDIA_ERROR_EDQUOT = 10000046;         //  Reserved.
     int MG_MEDIA_ERROR_EEXIST = 10000047;         //  File exists.
     int MG_MEDIA_ERROR_EFAULT = 10000048;         //  Bad address.
     int MG_MEDIA_ERROR_EFBIG = 10000049;         //  File too large.
     int MG_MEDIA_ERROR_EHOSTDOWN = 10000050;         //  Reserved.
     int MG_MEDIA_ERROR_EHOSTUNREACH = 10000051;         //  Host is unreachable.
     int MG_MEDIA_ERROR_EIDRM = 10000052;         //  Identifier removed.
     int MG_MEDIA_ERROR_EILSEQ = 10000053;         //  Illegal byte sequence.
     int MG_MEDIA_ERROR_EINPROGRESS = 10000054;         //  Operation in progress.
     int MG_MEDIA_ERROR_EINTR = 10000055;         //  Interrupted function.
     int MG_MEDIA_ERROR_EINVAL = 10000056;         //  Invalid argument.
     int MG_MEDIA_ERROR_EIO = 10000057;         //  I/O error.
     int MG_MEDIA_ERROR_EISCONN = 10000058;         //  Socket is connected.
     int MG_MEDIA_ERROR_EISDIR = 10000059;         //  Is a directory.
     int MG_MEDIA_ERROR_ELOOP = 10000060;         //  Too many levels of symbolic links.
     int MG_MEDIA_ERROR_EMFILE = 10000061;         //  File descriptor value too large.
     int MG_MEDIA_ERROR_EMLINK = 10000062;         //  Too many links.
     int MG_MEDIA_ERROR_EMSGSIZE = 10000063;         //  Message too large.
     int MG_MEDIA_ERROR_ENAMETOOLONG = 10000064;         //  Filename too long.
     int MG_MEDIA_ERROR_ENETDOWN = 10000065;         //  Network is down.
     int MG_MEDIA_ERROR_ENETRESET = 10000066;         //  Connection aborted by network.
     int MG_MEDIA_ERROR_ENETUNREACH = 10000067;         //  Network unreachable.
     int MG_MEDIA_ERROR_ENFILE = 10000068;         //  Too many files open in system.
     int MG_MEDIA_ERROR_ENOBUFS = 10000069;         //  No buffer space available.
     int MG_MEDIA_ERROR_ENODEV = 10000070;         //  No such device.
     int MG_MEDIA_ERROR_ENOENT = 10000071;         //  No such file or directory.
     int MG_MEDIA_ERROR_ENOEXEC = 10000072;         //  Executable file format error.
     int MG_MEDIA_ERROR_ENOLCK = 10000073;         //  No locks available.
     int MG_MEDIA_ERROR_ENOMEM = 10000074;         //  Not enough space.
     int MG_MEDIA_ERROR_ENOMSG = 10000075;         //  No message of the desired type.
     int MG_MEDIA_ERROR_ENOPROTOOPT = 10000076;         //  Protocol not available.
     int MG_MEDIA_ERROR_ENOSPC = 10000077;         //  No space left on device.
     int MG_MEDIA_ERROR_ENOSYS = 10000078;         //  Function not supported.
     int MG_MEDIA_ERROR_ENOTBLK = 10000079;         //  Block device required.
     int MG_MEDIA_ERROR_ENOTCONN = 10000080;         //  The socket is not connected.
     int MG_MEDIA_ERROR_ENOTDIR = 10000081;         //  Not a directory.
     int MG_MEDIA_ERROR_ENOTEMPTY = 10000082;         //  Directory not empty.
     int MG_MEDIA_ERROR_ENOTSOCK = 10000083;         //  Not a socket.
     int MG_MEDIA_ERROR_ENOTSUP = 10000084;         //  Not supported.
     int MG_MEDIA_ERROR_ENOTTY = 10000085;         //  Inappropriate I/O control operation.
     int MG_MEDIA_ERROR_ENXIO = 10000086;         //  No such device or address.
     int MG_MEDIA_ERROR_EOPNOTSUPP = 10000087;         //  Operation not supported on socket.
     int MG_MEDIA_ERROR_EOVERFLOW = 10000088;         //  Value too large to be stored in data type.
     int MG_MEDIA_ERROR_EPERM = 10000089;         //  Operation not permitted.
     int MG_MEDIA_ERROR_EPFNOSUPPORT = 10000090;         //  Protocol family not supported.
     int MG_MEDIA_ERROR_EPIPE = 10000091;         //  Broken pipe.
     int MG_MEDIA_ERROR_EPROTONOSUPPORT = 10000092;         //  Protocol not supported.
     int MG_MEDIA_ERROR_EPROTOTYPE = 10000093;         //  Protocol wrong type for socket.
     int MG_MEDIA_ERROR_ERANGE = 10000094;         //  Result too large.
     int MG_MEDIA_ERROR_EREMOTE = 10000095;         //  Reserved.
     int MG_MEDIA_ERROR_EROFS = 10000096;         //  Read-only file system.
     int MG_MEDIA_ERROR_ESHUTDOWN = 10000097;         //  Reserved.
     int MG_MEDIA_ERROR_ESOCKTNOSUPPORT = 10000098;         //  Socket type not supported.
     int MG_MEDIA_ERROR_ESPIPE = 10000099;         //  Invalid seek.
     int MG_MEDIA_ERROR_ESRCH = 10000100;         //  No such process.
     int MG_MEDIA_ERROR_ESTALE = 10000101;         //  Reserved.
     int MG_MEDIA_ERROR_ETIMEDOUT = 10000102;         //  Connection timed out.
     int MG_MEDIA_ERROR_ETOOMANYREFS = 10000103;         //  Reserved.
     int MG_MEDIA_ERROR_ETXTBSY = 10000104;         //  Text file busy.
     int MG_MEDIA_ERROR_EUSERS = 10000105;         //  Reserved.
     int MG_MEDIA_ERROR_EWOULDBLOCK = 10000106;         //  Operation would block.
     int MG_MEDIA_ERROR_EXDEV = 10000107;         //  Cross-device link.
     int MG_MEDIA_ERROR_CDRM = 10000108;         //  cdrm error.
     int MG_MEDIA_ERROR_CDRM_DETAIL = 10000109;         //  cdrm detail error.

    /***
     * m3u8解析错误类
     */
     int MG_MEDIA_ERROR_M3U8_UPDATE = 10000200;         // update m3u8 list error!
    /***
     * TS download 类错误
     */
     int MG_MEDIA_ERROR_TS_DOWNLOAD = 10000201;         // can't download ts file, network error!

    /***
     * HTTP 请求类错误
     */
     int MG_MEDIA_ERROR_HTTP_CONNECT_INTERRUPT = 10001000;         // http request interrupt, need to retry!
     /**
      * HTTP failures are 10001000 plus the status code. A 404 arrives as 10001404, and code -
      * 10001000 gives the status back. The "other 4XX" and "other 5XX" catch-alls take the slots
      * 10001499 and 10001599, so statuses 499 and 599 cannot have codes of their own.
      */
     int MG_MEDIA_ERROR_HTTP_BAD_REQUEST = 10001400;         // Bad Request
     int MG_MEDIA_ERROR_HTTP_UNAUTHORIZED = 10001401;         // Unauthorized
     int MG_MEDIA_ERROR_HTTP_FORBIDDEN = 10001403;         // Forbidden
     int MG_MEDIA_ERROR_HTTP_NOT_FOUND = 10001404;         // Not Found
     int MG_MEDIA_ERROR_HTTP_METHOD_FORBID = 10001405;         // Method forbid
     int MG_MEDIA_ERROR_HTTP_NOT_ACCEPT_FEATURE = 10001406;         // don't accept conditional request.
     int MG_MEDIA_ERROR_HTTP_NEED_PROXY_AUTHORIZE = 10001407;         // need proxy authorization.
     int MG_MEDIA_ERROR_HTTP_REQUEST_TIMEOUT = 10001408;         // request timeout.
     int MG_MEDIA_ERROR_HTTP_CONFLICT = 10001409;         // conflict
     int MG_MEDIA_ERROR_HTTP_RESOURCE_DELETE = 10001410;         // resource is deleted.
     int MG_MEDIA_ERROR_HTTP_LACK_VALID_LENGTH = 10001411;         // lack valid length.
     int MG_MEDIA_ERROR_HTTP_UNSATISFY_PREREQUISITE = 10001412;         // can't sactisfy request's precondition.
     int MG_MEDIA_ERROR_HTTP_REQUEST_BODY_TOO_LARGE = 10001413;         // request body size is large than allowed one.
     int MG_MEDIA_ERROR_HTTP_REQUEST_URI_TOO_LONG = 10001414;         // request uri is too long.
     int MG_MEDIA_ERROR_HTTP_UNSUPPORT_MEDIA_TYPE = 10001415;         // unsupport media type.
     int MG_MEDIA_ERROR_HTTP_RANGE_NONSTANDARD = 10001416;         // range nonstandard.
     int MG_MEDIA_ERROR_HTTP_UNSUPPORT_HEADER_LABEL = 10001417;         // unsupport header label.
     int MG_MEDIA_ERROR_HTTP_OTHER_4XX = 10001499;         // Other 4XX error code.
     int MG_MEDIA_ERROR_HTTP_SERVER_INTER_ERROR = 10001500;         // server error. Internal server error.
     int MG_MEDIA_ERROR_HTTP_SERVER_UNIMPLEMENT = 10001501;         // Not Implemented
     int MG_MEDIA_ERROR_HTTP_SERVER_INVALID_GATEWAY = 10001502;         // Invalid Gateway
     int MG_MEDIA_ERROR_HTTP_SERVICE_UNAVAILABLE = 10001503;         // Service Unavailable
     int MG_MEDIA_ERROR_HTTP_GATEWAY_TIMEOUT = 10001504;         // gateway timeout.
     int MG_MEDIA_ERROR_HTTP_UNSUPPORT_VERSION = 10001505;         // unsupport version.
     int MG_MEDIA_ERROR_HTTP_VARIABLE_NAVIGATION = 10001506;         // variable navigation
     int MG_MEDIA_ERROR_HTTP_SERVER_NOMEMORY = 10001507;         // no memory.
     /**
      * The next code, 10001600, lies past the 5XX block. Subtracting 10001000 from it gives 600,
      * which is not an HTTP status, so handle it outside the formula.
      */
     int MG_MEDIA_ERROR_HTTP_SERVER_ERROR = 10001599;         // Other 5XX error code.
    /**
     * 计费鉴权错误信息
     */
     int MG_MEDIA_ERROR_HTTP_CDN_FORBIDDEN = 10001600;         //鉴权失败：计费权益/cdn返回错误

    /***
     * 内部错误码-decoder error
     */
     int MG_MEDIA_ERROR_STREAM_OPEN_FIND_DECODERNAME = 10000800;       //can't find decoder.
     int MG_MEDIA_ERROR_STREAM_OPEN_OPEN_CODEC = 10000801;       //open codec faled.
     int MG_MEDIA_ERROR_STREAM_OPEN_OPEN_AUDIO = 10000802;       //open audio failed.
     int MG_MEDIA_ERROR_STREAM_OPEN_CREATE_THREAD = 10000803;       //create read thread faled.
     int MG_MEDIA_ERROR_STREAM_OPEN_PIPE_CODEC = 10000804;       //openpipe video failed

    /***
     * 内部消息码
     */
     int MG_MEDIA_INFO_SLOW_BANDWIDTH = 20000001;       //上下行带速度慢。
     int MG_MEDIA_INFO_TS_DOWNLOAD_DONE = 20000002;       //ts下载完成。
     int MG_MEDIA_INFO_REQ_RECONNECT = 20000003;       // http请求error，重新连接。
     int MG_MEDIA_INFO_USER_OPERATION_START = 20000004;       // 关闭连接等开始操作。
     int MG_MEDIA_INFO_USER_OPERATION_END = 20000005;       // 关闭连接等操作结束。
     int MG_MEDIA_INFO_INIT_CDRM_REQ = 20000006;       // cdn加密初始化http请求。

    /***
     * 播放器内部请求消息码
     */
     int MG_MEDIA_REQ_BITRATECHANGE = 28000000;       // 请求码率协商码率切换。
     int MG_MEDIA_REQ_BITRATECHANGE_HIGHER = 28000001;       // 请求码率切换到更高码率。
     int MG_MEDIA_REQ_BITRATECHANGE_LOWER = 28000002;       // 请求码率切换到更低码率。

    /*
        内部播放各阶段消息MSG，can be statistic
     */
     int MG_MEDIA_INFO_PLAYER_SETURL = 26100001;       //内部处理setdatasource时间。
     int MG_MEDIA_INFO_PLAYER_STARTCMD = 26100002;       //内部处理start开始时间
     int MG_MEDIA_INFO_PLAYER_GSLBREQ = 26100003;       //内部处理GSLB请求时间。
     int MG_MEDIA_INFO_PLAYER_DNSPARSE = 26100004;       //内部处理DNS解析时间。
     int MG_MEDIA_INFO_PLAYER_TCPOPEN = 26100005;       //内部处理TCP连接时间。
     int MG_MEDIA_INFO_PLAYER_M3U8REQ = 26100006;       //内部处理m3u8http请求时间。
     int MG_MEDIA_INFO_PLAYER_M3U8PARSE = 26100007;       //内部处理m3u8解析时间。
     int MG_MEDIA_INFO_PLAYER_TSREQ = 26100008;       //内部处理ts http请求时间。
     int MG_MEDIA_INFO_PLAYER_MEDIAOPEN = 26100009;       //内部处理media open时间。
     int MG_MEDIA_INFO_PLAYER_MEDIAINFO = 26100010;       //内部处理media info。
     int MG_MEDIA_INFO_PLAYER_DECODERINIT = 26100011;       //内部decoder初始化阶段。
     int MG_MEDIA_INFO_PLAYER_CONTISEEK = 26100012;       //内部处理拖动阶段。
     int MG_MEDIA_INFO_PLAYER_FIRSTDECODE = 26100013;       //内部处理第一包数据推入decoder阶段。
     /**
      * CREATED is the lowest number in this block (26100000) even though it is listed near the
      * end. The block runs from 26100000 to 26100014, and the listing order is not the numeric
      * order.
      */
     int MG_MEDIA_INFO_PLAYER_CREATED = 26100000;       //内部设置openhttp阶段。
     int MG_MEDIA_INFO_TS_OPENINPUT = 26100014;       //内部打开ts阶段。

    /***
     * 卡顿事件
     */
     int MGEVENT_STUCK_CLIENT_SLOWBANDWIDTH = 30000;     // 客户端上下行慢
     int MGEVENT_STUCK_CLIENT_NOCONNECTION = 30001;     // 联网失败
     int MGEVENT_STUCK_M3U8_NOT_UPDATE = 30002;     // m3u8列表更新异常
     int MGEVENT_STUCK_PLANTFORM_ERROR = 30003;     // 平台异常
     int MGEVENT_STUCK_VOD_SEEK = 30004;     // 点播拖动播放异常
     int MGEVENT_STUCK_HLS_CHANGE_QUALITY = 30005;     // 码率切换卡顿
     int MGEVENT_STUCK_START_PLAY = 30006;     // startPlay方法调用后无ts下载
     int MGEVENT_STUCK_VOD_BUTNO_ENDLIST = 30007;     // vod拖动后ts正常下载多次追帧但播放无进度
     int MGEVENT_STUCK_RESUME_PLAY = 30008;     // resume方法后时间内无ts下载
     int MGEVENT_STUCK_TS_NOT_UPDATE = 30009;     // 下载ts异常
     int MGEVENT_STUCK_AUDIO_SWITCH = 30010;     // 切换音轨
     int MGEVENT_STUCK_LOCALFILE_MAY_CORRUPTION= 30011;     // 本地文件播放时无数据一定时间后宣告卡住


    /*
     * 上报相关 open url上报时的设置
     */
     int MG_FEATURELIST_CONFIG_DOLBY = 0x0001;      ///< 开启杜比解码
     int MG_FEATURELIST_CONFIG_PW = 0x0002;      ///< 开启预加载(preWarning)功能
     int MG_FEATURELIST_CONFIG_OPENH264 = 0x0004;      ///< 开启OPENH264解码
     int MG_FEATURELIST_CONFIG_CHINA_DRM = 0x0008;      ///< 开启中国CDRM加密 track
     int MG_FEATURELIST_CONFIG_MG_DRM = 0x0010;      ///< 开启集团CDRM加密 track
     int MG_FEATURELIST_CONFIG_ANALITICS = 0x0020;      ///< 开启数据统计模块

    /*
    * 上报
    */
     int MGEVENT_TRAFFIC_STATISTICS = 27000000;      //流量统计
     int MGEVENT_TRAFFIC_SESSIONID = 27000010;      //sessionid
     int MGEVENT_TRAFFIC_SUD_SESSIONID = 27000011;      //sudsessionid
     int MGEVENT_TRAFFIC_DATAUSUAGE = 27000012;      //datausage
     int MGEVENT_TRAFFIC_BEGINTIME = 27000013;      //begintime
     int MGEVENT_TRAFFIC_ENDTIME = 27000014;      //endtime
     int MGEVENT_TRAFFIC_NETTYPE = 27000015;      //nettype
     int MGEVENT_TRAFFIC_PLAYDUR = 27000016;      //playduration
     int MGEVENT_TRAFFIC_HOSTIP = 27000017;      //hostip
     int MGEVENT_TRAFFIC_ACTION = 27000018;      //action
     int MGEVENT_TRAFFIC_RENDITION_TYPE = 27000019;     //Variant type: M3U8/MP4 file

    /**
     * 播放信息码
     */
     int MEDIA_INFO_UNKNOWN = 1;
     int MEDIA_INFO_STARTED_AS_NEXT = 2;
     int MEDIA_INFO_VIDEO_RENDERING_START = 3;
     int MEDIA_INFO_FIRST_VIDEO_PKT = 4;
     int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
     int MEDIA_INFO_BUFFERING_START = 701;
     int MEDIA_INFO_BUFFERING_END = 702;
     int MEDIA_INFO_NETWORK_BANDWIDTH = 703;
     int MEDIA_INFO_BAD_INTERLEAVING = 800;
     int MEDIA_INFO_NOT_SEEKABLE = 801;
     int MEDIA_INFO_METADATA_UPDATE = 802;
     int MEDIA_INFO_TIMED_TEXT_ERROR = 900;
     int MEDIA_INFO_UNSUPPORTED_SUBTITLE = 901;
     int MEDIA_INFO_SUBTITLE_TIMED_OUT = 902;
     /**
      * 10001 and 10002 are also DOLBY_DIALOG_ENHANCER and DOLBY_SURROUND further down, so info
      * codes and category codes cannot share one switch.
      */
     int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;
     int MEDIA_INFO_AUDIO_RENDERING_START = 10002;
     int MEDIA_INFO_CONNEC_UNKNOWN = 10100;
     int MEDIA_INFO_CONNEC_DNS = 10101;
     int MEDIA_INFO_CONNEC_REDIRECT = 10102;
     int MEDIA_INFO_CONNEC_HIT = 10103;
     int MEDIA_INFO_CONNEC_PLAYLIST = 10104;
     int MEDIA_INFO_HLSDOWNLOAD_BYTES = 10105;
     int MEDIA_INFO_HLSDOWNLOAD_SPEED = 10106;
     /**
      * Connection info codes run from 10100 to 10110 with 10107 unassigned. Recording and HLS
      * codes use 102xx, and the quality switch uses 103xx.
      */
     int MEDIA_INFO_TCP_OPEN = 10108;
     int MEDIA_INFO_TCP_READ = 10109;
     int MEDIA_INFO_TCP_TIMEOUT = 10110;
     int MEDIA_INFO_RECORD_COMPLETE = 10201;
     int MEDIA_INFO_HLS_STOP_SEQ = 10202;
     int MEDIA_INFO_QUALITY_SWITCH_COMPLETE = 10301;

    /**
     * 杜比解码设置参数
     */
     int DLB_DECODE_DAP_OFF = 0;
     int DLB_DECODE_DAP_ON = 1;
     int DLB_DECODE_DIALOG_ENHANCEMENT_OFF = 0;
     int DLB_DECODE_DIALOG_ENHANCEMENT_DEFAULT = 1;
     int DLB_DECODE_DIALOG_ENHANCEMENT_MEDIUM = 6;
     int DLB_DECODE_DIALOG_ENHANCEMENT_HIGH = 12;
     int DLB_DECODE_ENDP_STEREO_SPEAKER = 1;
     int DLB_DECODE_ENDP_STEREO_HEADPHONE = 2;

    /**
     * 功能类别码
     */
     int DOLBY = 10000;
     int DOLBY_DIALOG_ENHANCER = 10001;
     int DOLBY_SURROUND = 10002;
     int DOLBY_MULTIPLEXED_STREAMS = 10003;
     int FFT = 20000;
     int ENCRYPT_HLS = 30000;
     int ENCRYPT_HLS_CHINA_DRM = 30001;
     int ENCRYPT_HLS_MG_DRM = 30002;
     int FORMATS = 40000;
     int FORMATS_AAC = 40001;
     int FORMATS_AC3 = 40002;
     int FORMATS_FLV = 40003;
     int FORMATS_HLS = 40004;
     int FORMATS_MP4 = 40005;
     int CODEC = 50000;
     int CODEC_H264 = 50001;
     int CODEC_H265 = 50002;
     int CODEC_AAC = 50003;
     int CODEC_AC3 = 50004;
     int TIME_SHIFT = 60000;
     int TRANSPROTOCOL = 70000;
     int TRANSPROTOCOL_HTTP = 70001;
     int TRANSPROTOCOLRTMP = 70002;
     int HWDECODER = 80000;
     int HWDECODER_H264 = 80001;
     int HWDECODER_H265 = 80002;
     int VRVIDEO = 90000;
     int VRVIDEO_360 = 90001;

}
