/*
 * Wraps a native playback engine behind IMGPlayer: Java methods forward controls, options and
 * property reads to native methods, and native code calls back through static methods that carry a
 * WeakReference to this player. postEventFromNative queues each native event on an EventHandler
 * bound to the creating thread's looper, or the main looper, and handleMessage updates cached
 * state such as video size, SAR and buffering percentage before telling the one registered
 * IMGPlayerListener. When MGSqm enables statistics, an SqmCollection is fed from construction,
 * setDataSource, start, stop and event handling, and a play-duration report repeats through
 * reportHandler from the first MEDIA_PREPARED until stop or release. A connectivity receiver
 * registered in the constructor writes the current network type into native properties whenever
 * connectivity changes.
 */
package com.ixvevik.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.Window;
import android.view.WindowManager;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.MGException.MGIllegalArgumentException;
import com.ixvevik.player.annotations.NativeCallback;
import com.ixvevik.player.annotations.NativeField;
import com.ixvevik.player.misc.IMediaDataSource;
import com.ixvevik.player.misc.ITrackInfo;
import com.ixvevik.player.misc.TrackInfo;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.playerConfig.MGPlayerPropertyConfig;
import com.ixvevik.player.playerConfig.MGSequenceConfig;
import com.ixvevik.player.qualitystats.MGSqm;
import com.ixvevik.player.qualitystats.SqmCollection;
import com.ixvevik.player.qualitystats.UserOperationEvent;
import com.ixvevik.player.view.MGTimedText;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Each instance owns one native player set up in initEventLoop; the connectivity receiver
 * registered on the constructor's context is unregistered only in release, so release has to be
 * called when the player is no longer needed.
 */
public final class MGMediaPlayer implements IMGPlayer, ISurfaceTextureHolder {
    private static final String TAG = MGMediaPlayer.class.getName();
    // overlay pixel formats (fourcc)
    private static final int OVERLAY_FORMAT_YV12 = 842094169;
    private static final int OVERLAY_FORMAT_RV16 = 909203026;
    private static final int OVERLAY_FORMAT_RV32 = 842225234;

    private static final int DECODER_UNKNOWN = 0;
    private static final int DECODER_AVCODEC = 1;
    private static final int DECODER_MEDIACODEC = 2;
    private static final int DECODER_VIDEOTOOLBOX = 3;

    /**
     * Float property ids are passed unchanged to _getPropertyFloat and _setPropertyFloat, so each
     * value is an identifier the native side has to recognize; they sit in the 10001 range while
     * long properties use the 20001 and 20101 ranges.
     */
    private static final int PROP_FLOAT_VIDEO_DECODE_FPS = 10001;
    private static final int PROP_FLOAT_VIDEO_OUTPUT_FPS = 10002;
    private static final int PROP_FLOAT_PLAYBACK_RATE = 10003;
    private static final int PROP_FLOAT_AV_DELAY = 10004;
    private static final int PROP_FLOAT_AV_DIFF = 10005;

    /**
     * Long property ids read through _getPropertyLong; the selected-stream ids for video, audio
     * and timed text are looked up by getSelectedTrack, and the timed-text one is numbered after
     * the frame counters rather than next to the other two.
     */
    private static final int PROP_LONG_SELECTED_VIDEO_STREAM = 20001;
    private static final int PROP_LONG_SELECTED_AUDIO_STREAM = 20002;
    private static final int PROP_LONG_SELECTED_TIMEDTEXT_STREAM = 20013;
    private static final int PROP_LONG_VIDEO_FRAME_RATE = 20003;
    private static final int PROP_LONG_AUDIO_FRAME_RATE = 20004;
    private static final int PROP_LONG_VIDEO_CACHED_DURATION = 20005;
    private static final int PROP_LONG_AUDIO_CACHED_DURATION = 20006;
    private static final int PROP_LONG_VIDEO_DECODED_FRAMES = 20007;
    private static final int PROP_LONG_AUDIO_DECODED_FRAMES = 20008;
    private static final int PROP_LONG_NETWORK_READ_BYTES = 20009;
    private static final int PROP_LONG_SEEK_COUNT = 20010;
    private static final int PROP_LONG_RESERVED = 20011;
    private static final int PROP_LONG_FRAME_DROPPED = 20012;

    /**
     * Second block of long property ids, covering bit rates, buffer sizes, network flags,
     * bandwidth calculation and per-period download counters; some of them are written with
     * _setPropertyLong rather than read.
     */
    private static final int PROP_LONG_VIDEO_BIT_RATE = 20101;
    private static final int PROP_LONG_AUDIO_BIT_RATE = 20102;
    private static final int PROP_LONG_BUFFER_TOTAL_SIZE = 20103;
    private static final int PROP_LONG_BUFFER_USED_SIZE = 20104;
    private static final int PROP_LONG_BUFFER_AVAIL_SIZE = 20105;
    private static final int PROP_LONG_BUFFER_AVAIL_MSEC = 20106;
    private static final int PROP_LONG_NETWORK_MOBILE = 20107;
    private static final int PROP_LONG_BUFFERED_TIME_SUM = 20108;
    private static final int PROP_LONG_RECEIVED_BYTES = 20109;
    private static final int PROP_LONG_NETWORK_TYPE = 20110;
    private static final int PROP_LONG_DOWNLOAD_SPEED = 20111;
    private static final int PROP_LONG_BANDWIDTH_CALC_FREQ = 20112;
    private static final int PROP_LONG_BANDWIDTH_CALC_WINDOW = 20113;
    /**
     * Although they sit in the long-id range, the watched-duration and playback-speed ids are read
     * with _getPropertyFloat, so the type of a property is decided by the accessor used, not by
     * the range.
     */
    private static final int PROP_FLOAT_WATCHED_DURATION = 20114;
    private static final int PROP_FLOAT_PLAYBACK_SPEED = 20115;
    private static final int PROP_LONG_PERIOD_DOWNLOAD_BYTES = 20117;
    private static final int PROP_LONG_PERIOD_DOWNLOAD_TIME = 20118;

    /**
     * Message id handled by EventHandler, compared against msg.what; it shares its value with
     * PROP_FLOAT_VIDEO_DECODE_FPS, which is harmless because message ids and property ids are
     * never mixed in one call.
     */
    protected static final int MEDIA_SET_VIDEO_SAR = 10001;

    // message id of the periodic play duration report
    private static final int MSG_REPORT_PLAY_DURATION = 0;

    private static final String KEY_SERVER_URL = "server_url";
    private static final String KEY_SECURE_PATH = "secure_path";
    private static final String KEY_FILE_NAME = "file_name";

    /**
     * Inclusive bounds checked by setPlaybackRate; a request of 0.5 or 4.0 is accepted, while 0.49
     * or 4.1 makes it return false without touching native code.
     */
    private static final float MIN_PLAYBACK_RATE = 0.5f;
    private static final float MAX_PLAYBACK_RATE = 4.0f;

    /**
     * Codes returned by getNetworkType and written into PROP_LONG_NETWORK_TYPE and the SQM net
     * type string; NETWORK_MOBILE additionally sets PROP_LONG_NETWORK_MOBILE to 1.
     */
    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_MOBILE = 1;
    private static final int NETWORK_WIFI = 2;
    private static final int NETWORK_ETHERNET = 3;

    /**
     * Create a MGMediaPlayer with a given context
     */
    public MGMediaPlayer(final Context context) {
        // Taken before any native setup so the creation event sent to SQM at the end reports the
        // moment construction began.
        long beginTime = System.currentTimeMillis();
        // Has to run first: it calls native_setup, and every later setOption call in this
        // constructor writes into the native player that native_setup creates.
        initEventLoop();
        this.context = context;
        native_setLogLevel(MGLog.native_log_level);

        // context is already assigned at this point, which setDefaultOptions needs because it asks
        // DrmInfoProvider for device info from the context; applyConfig may later overwrite
        // several of these keys.
        setDefaultOptions();
        // The collector is created only if statistics are enabled at construction time; if they
        // are turned on later, sqm stays null and isSqmEnabled keeps returning false.
        if (MGSqm.getEnableSQM()) {
            sqm = new SqmCollection();
            MGLog.i(TAG, "MGMediaPlayer mMGSQMInstance=" + sqm);
            sqm.start();
        }
        // Registers on the caller's context; the receiver stays registered until release
        // unregisters it.
        registerNetworkReceiver();
        logSdkVersion();
        // Run after the SQM setup because the creation event below reads playerId.
        generatePlayerId();

        long endTime = System.currentTimeMillis();
        // Reports successful creation to SQM with result 0, the start time and the generated
        // player id.
        if (MGSqm.getEnableSQM()) {
            Bundle statusBundle = new Bundle();
            statusBundle.putInt("Result", 0);
            statusBundle.putLong("Begin", beginTime);
            statusBundle.putString("PlayerID", playerId);
            sqm.onMediaInfo(26100000, 0, statusBundle, null);
        }
    }

    /**
     * Checks both the collector and the global flag at call time, so switching MGSqm off after
     * construction stops reporting through every path that uses this helper.
     */
    private boolean isSqmEnabled() {
        return sqm != null && MGSqm.getEnableSQM();
    }

    /**
     * Called from EventHandler when native code posts the MGEVENT_CDRM_INIT info event, passing
     * the player's context to native code.
     */
    private void initCdrm() {
        _initCDRM(context);
    }

    public native static boolean _checkSDKPermission(Context context);

    private native String _getAudioCodecInfo();

    private native String _getSession();

    private native String _getsubSession();

    private native String _getVideoCodecInfo();

    private native void _pause();

    private native void _release();

    private native void _reset();

    private native void _start();

    private native void _stop();

    /**
     * Maps the active connection's type name, compared case-insensitively with wifiTypeName,
     * mobileTypeName and ethernetTypeName, to a NETWORK_ code; a connected network of any other
     * type counts as NETWORK_WIFI, and no active or no connected network gives NETWORK_NONE. The
     * result is also stored in networkType.
     */
    private int getNetworkType(Context context) {
        ConnectivityManager uConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which falls through
        // to NETWORK_NONE.
        NetworkInfo info = uConnectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            final String type = info.getTypeName();
            MGLog.i(TAG, "getNetWorkType: type = " + type);
            if (type.equalsIgnoreCase(wifiTypeName)) {
                //WIFI
                networkType = NETWORK_WIFI;
            } else
                //MOBILE
                if (type.equalsIgnoreCase(mobileTypeName)) {
                    networkType = NETWORK_MOBILE;
                } else if (type.equalsIgnoreCase(ethernetTypeName)) {
                    networkType = NETWORK_ETHERNET;
                } else {
                    //unknown network is reported as wifi
                    networkType = NETWORK_WIFI;
                }
        } else {
            //NET_TYPE_UNREACHABLE
            networkType = NETWORK_NONE;
        }
        return networkType;
    }

    public static native void native_setLogLevel(int level);

    public native static void native_setLogOutput(String output);

    public native static void native_profileBegin(String libName);

    public native static void native_profileEnd();

    /**
     * Receives the WeakReference built in initEventLoop; native code hands that object back as
     * weakThiz in every static callback.
     */
    private native void native_setup(Object MGMediaPlayer_this);

    private native void native_finalize();

    /**
     * Called for both MEDIA_SET_VIDEO_SIZE and MEDIA_SET_VIDEO_SAR with all four cached values, so
     * the listener always sees the latest width, height and aspect ratio together, even when only
     * one pair changed.
     */
    private void notifyVideoSizeChanged(int width, int height, int sar_num, int sar_den) {
        MGLog.i(TAG, "notifyOnVideoSizeChanged:" + listener);
        // Copying the field into a local means a concurrent setPlayerEventLisenter(null) between
        // the null check and the call cannot cause a NullPointerException; the other notify
        // methods follow the same pattern.
        IMGPlayerListener listener = this.listener;
        if (listener != null) {
            listener.onVideoSizeChanged(this, width, height, sar_num, sar_den);
        }
    }

    private void notifyAIInfo(int ad_env_N_pos, String ad_info) {
        IMGPlayerListener listener = this.listener;
        if (listener != null) {
            listener.onAIInfo(this, ad_env_N_pos, ad_info);
        }
    }

    /**
     * Gathers the session and sub-session ids, duration and position from native code and passes
     * them to SQM with the traffic bundle; stop sends it with isEndState true, a completed quality
     * switch with false.
     */
    private void reportSqmStatus(Bundle trafficBundle, boolean isEndState) {
        if (sqm == null)
            return;
        String sessionID = _getSession();
        String subSessionID = _getsubSession();
        long duration = getDuration();
        long currentPosition = getCurrentPosition();
        sqm.sendShutdownEvent(trafficBundle, sessionID, subSessionID, duration, currentPosition, isEndState);
    }

    private void notifyTimedText(MGTimedText text) {
        IMGPlayerListener listener = this.listener;
        if (listener != null) {
            listener.onTimedText(this, text);
        }
    }

    /**
     * Native code takes a whole descriptor only, so the range is read through a data source on a
     * duplicate, which stays open when the caller closes its own descriptor.
     */
    private void setDataSourceWithRange(FileDescriptor fd, final long offset, final long length) throws IOException {
        // Wrapping the duplicate in an AutoCloseInputStream ties its lifetime to the channel, so
        // close on the data source releases the duplicate as well.
        final FileChannel channel = new ParcelFileDescriptor.AutoCloseInputStream(ParcelFileDescriptor.dup(fd)).getChannel();
        setDataSource(new IMediaDataSource() {
            @Override
            public int readAt(long position, byte[] buffer, int bufferOffset, int size) throws IOException {
                // Reads at or past the declared length report end of data with -1.
                if (position >= length) {
                    return -1;
                }
                // The read is capped to what is left of the range and shifted by the range start;
                // with offset 1000, length 500, position 400 and size 4096 it reads at most 100
                // bytes starting at file position 1400.
                return channel.read(ByteBuffer.wrap(buffer, bufferOffset, (int) Math.min(size, length - position)), offset + position);
            }

            @Override
            public long getSize() {
                return length;
            }

            @Override
            public void close() throws IOException {
                channel.close();
            }
        });
    }

    private void notifyAudioRenderData(byte[] audioBuf) {
        IMGPlayerListener listener = this.listener;
        if (listener != null) {
            listener.onAudioRenderDataCallback(this, audioBuf);
        }
    }

    /**
     * Returns true only when a listener exists and reports the error as handled; a false result
     * makes EventHandler fall through to notifyCompletion with the error code.
     */
    private boolean notifyError(int what, int extra) {
        MGLog.i(TAG, "notifyOnError:" + listener);
        IMGPlayerListener listener = this.listener;
        return listener != null && listener.onError(this, what, extra);
    }

    /**
     * Returns the listener's result, or false when no listener is set.
     */
    private boolean notifyDataCallback(int type, int data1, byte[] data) {
        IMGPlayerListener listener = this.listener;
        return listener != null && listener.dataCallback(this, type, data1, data);
    }

    private boolean notifyInfo(int what, int extra) {
        IMGPlayerListener listener = this.listener;
        return listener != null && listener.onInfo(this, what, extra);
    }

    private void notifyPrepared() {
        MGLog.i(TAG, "notifyOnPrepared:" + listener);
        IMGPlayerListener listener = this.listener;
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    /**
     * An errid of 0 goes to onPreCompletion; any other value goes to onCompletion with that code,
     * which is how an unhandled MEDIA_ERROR with arg1 -5 ends up as onCompletion(-5).
     */
    private void notifyCompletion(int errid) {
        MGLog.i(TAG, "notifyOnCompletion:" + listener);
        IMGPlayerListener listener = this.listener;
        if (listener != null) {
            if (errid == 0) {
                listener.onPreCompletion(this);
            } else {
                listener.onCompletion(this, errid);
            }
        }
    }

    private void notifyBitrateChangeRequest(int bitrate, int height) {
        IMGPlayerListener listener = this.listener;
        if (listener != null) {
            listener.onBitrateChangeReq(this, bitrate, height);
        }
    }

    /**
     * Stores the already clamped percentage into the native-visible field before telling the
     * listener, so getBufferingPercentage matches the last update even without a listener.
     */
    private void notifyBufferingUpdate(int arg) {
        bufferingPercentage = arg;
        IMGPlayerListener listener = this.listener;
        if (listener != null) {
            listener.onBufferingUpdate(this, arg);
        }
    }

    private void notifySeekComplete() {
        MGLog.i(TAG, "notifyOnBufferingUpdate:" + listener);
        IMGPlayerListener listener = this.listener;
        if (listener != null) {
            listener.onSeekComplete(this);
        }
    }

    /**
     * Refreshes the network type and pushes it to native code as two properties; on Wi-Fi this
     * writes PROP_LONG_NETWORK_MOBILE 0 and PROP_LONG_NETWORK_TYPE 2, on mobile 1 and 1.
     */
    private void notifyNetworkChange() {
        int type = getNetworkType(context);
        MGLog.d(TAG, "notifyNativeNetworkType: networkType = " + type);
        // Only NETWORK_MOBILE sets the mobile flag; ethernet, Wi-Fi and no network all write 0.
        final long networkInfo = (NETWORK_MOBILE == type) ? 1 : 0;
        _setPropertyLong(PROP_LONG_NETWORK_MOBILE, networkInfo);
        _setPropertyLong(PROP_LONG_NETWORK_TYPE, type);
        SqmCollection sqm = this.sqm;
        if (sqm != null) {
            sqm.setNetType(String.valueOf(type));
        }
    }

    /**
     * Reuses an existing receiver object; the action string is the value of
     * ConnectivityManager.CONNECTIVITY_ACTION, which is the action the receiver checks for.
     */
    private void registerNetworkReceiver() {
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(connectivityReceiver, filter);
    }

    private String getUserAgent() {
        return "MGPlayer4Android/" + MGVersion.playerVersion();
    }

    /**
     * Writes baseline options at construction; applyConfig writes several of the same keys, among
     * them hls_quick_start and mediacodec-auto-rotate, so its values replace these.
     */
    private void setDefaultOptions() {
        // Config user agent
        setOptionString(OPT_CATEGORY_FORMAT, "user-agent", getUserAgent());
        setOptionLong(OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0);
        setOptionLong(OPT_CATEGORY_PLAYER, "opensles", 0);
        setOptionLong(OPT_CATEGORY_PLAYER, "overlay-format", OVERLAY_FORMAT_RV32);
        /*
         * Use framedrop to relieve the CPU load
         */
        setOptionLong(OPT_CATEGORY_PLAYER, "framedrop", 1);
        /*
         * Do not start playing automatically after prepared
         */
        setOptionLong(OPT_CATEGORY_PLAYER, "start-on-prepared", 0);

        setOptionLong(OPT_CATEGORY_FORMAT, "timeout", 30000000);

        setOptionLong(OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

        setOptionLong(OPT_CATEGORY_CODEC, "skip_loop_filter", -16);

        setOptionLong(OPT_CATEGORY_FORMAT, "hls_quick_start", 0);

        // Requires context to be set, which the constructor does before calling this method.
        setOptionString(OPT_CATEGORY_PLAYER, "drm_device_info", DrmInfoProvider.getInstance(context).getDeviceInfo());
        setOptionString(OPT_CATEGORY_FORMAT, "drm_client_id", MGDRM.getClientId());

        setOptionLong(OPT_CATEGORY_FORMAT, "hls_auto_gslb", 1);

        // On releases below M the soundtouch option is not written at all, leaving the native
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setOptionLong(OPT_CATEGORY_PLAYER, "soundtouch_enable", 0);
        }
    }

    /**
     * Static and holding only a weak reference, so messages still queued do not keep a discarded
     * player reachable.
     */
    private static class EventHandler extends Handler {
        private final WeakReference<MGMediaPlayer> playerRef;

        public EventHandler(MGMediaPlayer player, Looper looper) {
            super(looper);
            this.playerRef = new WeakReference<MGMediaPlayer>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            MGMediaPlayer player = playerRef.get();
            // Messages are dropped when the player has been collected or when the native handle
            // field reads 0.
            if (player == null || player.mNativeMediaPlayer == 0) {
                MGLog.e(TAG, "handleMessage: player is null");
                return;
            }
            switch (msg.what) {
                case MEDIA_PREPARED:
                    MGLog.i(TAG, "handleMessage: MEDIA_PREPARED msg.arg1 = " + msg.arg1);
                    // SQM receives the prepared event before the listener does, with a reference
                    // it can use to query this player.
                    if (player.isSqmEnabled())
                        player.sqm.onPlayerPrepared(msg.arg1, playerRef);
                    // The periodic report is armed once; periodicReportStarted is cleared again
                    // only by cancelPeriodicReport.
                    if (!player.periodicReportStarted) {
                        player.periodicReportStarted = true;
                        player.schedulePeriodicReport();
                    }
                    player.notifyPrepared();
                    return;
                case MEDIA_PLAYBACK_COMPLETE:
                    MGLog.d(TAG, "handleMessage: MEDIA_PLAYBACK_COMPLETE");
                    if (player.isSqmEnabled())
                        player.sqm.onPlaybackCompletion(msg.arg1);
                    player.notifyCompletion(msg.arg1);
                    return;
                case MEDIA_BUFFERING_UPDATE:
                    // The percentage comes from arg2 and is clamped to 0..100, so 130 becomes 100
                    // and -5 becomes 0 before it is stored.
                    int percent = msg.arg2;
                    if (percent < 0)
                        percent = 0;
                    else if (percent > 100)
                        percent = 100;
                    player.notifyBufferingUpdate(percent);
                    return;
                case MEDIA_SEEK_COMPLETE:
                    MGLog.d(TAG, "handleMessage: MEDIA_SEEK_COMPLETE");
                    player.notifySeekComplete();
                    return;
                case MEDIA_SET_VIDEO_SIZE:
                    MGLog.i(TAG, "handleMessage: MEDIA_SET_VIDEO_SIZE");
                    // Only width and height change here; the last SAR values are kept and sent
                    // with them.
                    player.videoWidth = msg.arg1;
                    player.videoHeight = msg.arg2;
                    player.notifyVideoSizeChanged(player.videoWidth,
                            player.videoHeight, player.videoSarNum, player.videoSarDen);
                    return;
                case MEDIA_SET_VIDEO_SAR:
                    MGLog.i(TAG, "handleMessage: MEDIA_SET_VIDEO_SAR");
                    player.videoSarNum = msg.arg1;
                    player.videoSarDen = msg.arg2;
                    player.notifyVideoSizeChanged(player.videoWidth,
                            player.videoHeight, player.videoSarNum, player.videoSarDen);
                    return;
                case MEDIA_ERROR:
                    MGLog.e(TAG, "handleMessage: MEDIA_ERROR msg.arg1 = " + msg.arg1 +
                            ", msg.arg2 = " + msg.arg2);
                    // With no listener registered the error is not even reported to SQM.
                    if (player.listener == null) {
                        return;
                    }
                    if (player.isSqmEnabled()) {
                        player.sqm.onPlayerError(msg.arg1, msg.arg2, msg.obj);
                    }
                    // If the listener does not claim the error, completion is signalled with the
                    // error code so callers waiting for the end of playback are still notified.
                    if (!player.notifyError(msg.arg1, msg.arg2)) {
                        player.notifyCompletion(msg.arg1);
                    }

                    return;
                case MEDIA_INFO:
                    // SQM sees every info code, including those that are not forwarded to the
                    // listener.
                    if (player.isSqmEnabled())
                        player.sqm.onMediaInfo(msg.arg1, msg.arg2, msg.obj, playerRef);
                    MGLog.i(TAG, "msg.arg1 ==" + msg.arg1 + " msg.arg2==" + msg.arg2 + " msg==" + msg);
                    // Cases that break are forwarded to the listener through notifyInfo after the
                    // switch; cases that return, and the default, are consumed here.
                    switch (msg.arg1) {
                        case MEDIA_INFO_VIDEO_RENDERING_START:
                            MGLog.i(TAG, "handleMessage: MEDIA_INFO_VIDEO_RENDERING_START msg.arg2 = " +
                                    msg.arg2 + ", player.mDataSource = " + player.dataSource);
                            // Once rendering has started, start() stops sending its SQM start
                            // event.
                            player.setStartReported(true);
                            if (player.isSqmEnabled())
                                player.sqm.setUrl(player.dataSource);
                            break;

                        case MEDIA_INFO_BUFFERING_START:
                            MGLog.i(TAG, "handleMessage: MEDIA_INFO_BUFFERING_START");
                            // Buffering start and end reset the cached percentage to 0 and 100 so
                            // getBufferingPercentage reflects the state even when no update
                            // messages arrive in between.
                            player.bufferingPercentage = 0;
                            break;

                        case MEDIA_INFO_BUFFERING_END:
                            MGLog.i(TAG, "handleMessage: MEDIA_INFO_BUFFERING_END");
                            player.bufferingPercentage = 100;
                            break;

                        case MEDIA_INFO_BUFFERING_BYTES_UPDATE:
                            // Byte and cached-duration updates only refresh fields and are not
                            // forwarded.
                            player.bufferingBytes = msg.arg2;
                            return;

                        case MEDIA_INFO_VIDEO_CACHED_DURATION:
                            player.lastCachedTime = msg.arg2;
                            return;
                        case MEDIA_INFO_HLS_STOP_SEQ:
                            MGLog.i(TAG, "handleMessage: MEDIA_INFO_HLS_STOP_SEQ msg.arg2 = " +
                                    msg.arg2);
                            break;
                        case MEDIA_INFO_QUALITY_SWITCH_COMPLETE:
                            // obj carries the new stream address, which becomes the value of
                            // getDataSource and of later SQM URL updates; a non-final SQM status
                            // with fresh traffic statistics is sent for the finished segment.
                            player.dataSource = (String) msg.obj;
                            MGLog.i(TAG, "handleMessage: MEDIA_INFO_QUALITY_SWITCH_COMPLETE msg.arg2 = " +
                                    msg.arg2 + ", player.mDataSource = " + player.dataSource);
                            player.reportSqmStatus(player.getTrafficDataStat(true), false);
                            break;
                        case MGEVENT_TRAFFIC_STATISTICS: {
                            // The bundle is only written to the log; the info code is still
                            // forwarded afterwards.
                            Bundle bundle = (Bundle) msg.obj;
                            if (bundle != null) {
                                MGLog.i(TAG,
                                        "handleMessage: MGEVENT_TRAFFIC_STATISTICS" + "\n" +
                                        "======================" + "\n" +
                                        String.valueOf(MGEVENT_TRAFFIC_SESSIONID) + " : " + bundle.getString(String.valueOf(MGEVENT_TRAFFIC_SESSIONID)) + "\n" +
                                        String.valueOf(MGEVENT_TRAFFIC_SUD_SESSIONID) + " : " + bundle.getString(String.valueOf(MGEVENT_TRAFFIC_SUD_SESSIONID)) + "\n" +
                                        String.valueOf(MGEVENT_TRAFFIC_DATAUSUAGE) + " : " + bundle.getInt(String.valueOf(MGEVENT_TRAFFIC_DATAUSUAGE)) + "\n" +
                                        String.valueOf(MGEVENT_TRAFFIC_BEGINTIME) + " : " + bundle.getInt(String.valueOf(MGEVENT_TRAFFIC_BEGINTIME)) + "\n" +
                                        String.valueOf(MGEVENT_TRAFFIC_ENDTIME) + " : " + bundle.getInt(String.valueOf(MGEVENT_TRAFFIC_ENDTIME)) + "\n" +
                                        String.valueOf(MGEVENT_TRAFFIC_NETTYPE) + " : " + bundle.getInt(String.valueOf(MGEVENT_TRAFFIC_NETTYPE)) + "\n" +
                                        String.valueOf(MGEVENT_TRAFFIC_PLAYDUR) + " : " + bundle.getInt(String.valueOf(MGEVENT_TRAFFIC_PLAYDUR)) + "\n" +
                                        String.valueOf(MGEVENT_TRAFFIC_HOSTIP) + " : " + bundle.getString(String.valueOf(MGEVENT_TRAFFIC_HOSTIP)) + "\n" +
                                        String.valueOf(MGEVENT_TRAFFIC_ACTION) + " : " + bundle.getInt(String.valueOf(MGEVENT_TRAFFIC_ACTION)) + "\n" +
                                        String.valueOf(MGEVENT_TRAFFIC_RENDITION_TYPE) + " : " + bundle.getInt(String.valueOf(MGEVENT_TRAFFIC_RENDITION_TYPE)) + "\n" +
                                        "======================");
                            }
                            break;
                        }

                        case MGEVENT_CDRM_INIT:
                            player.initCdrm();
                            break;
                        case MG_MEDIA_SEEK_FAILED:
                            MGLog.d(TAG, "handleMessage: MG_MEDIA_SEEK_FAILED");
                            break;
                        case MGEVENT_NETWORK_CHANGE_RECONNECT:
                            // Only a negative arg2 refreshes the network type; the event is
                            // forwarded to the listener either way.
                            if (msg.arg2 < 0) {
                                player.notifyNetworkChange();
                            }
                            break;
                        default:
                            // other info codes are not passed on to the listener
                            return;
                    }
                    player.notifyInfo(msg.arg1, msg.arg2);
                    return;
                case MEDIA_AUDIO_RENDER_DATA:
                    // After the buffer is delivered, native audio render callback state is reset
                    // through _resetAudioRenderCallback.
                    player.notifyAudioRenderData((byte[]) msg.obj);
                    player._resetAudioRenderCallback();
                    return;
                case MEDIA_TIMED_TEXT:
                    // A null payload is passed on as null timed text; otherwise the bytes are
                    // decoded as UTF-8 and wrapped with fixed bounds of 0,0,1,1, and data stays
                    // empty only if decoding throws.
                    if (msg.obj == null) {
                        player.notifyTimedText(null);
                    } else {
                        MGTimedText text;
                        byte[] bytes = (byte[]) msg.obj;
                        String data = "";
                        try {
                            data = new String(bytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        text = new MGTimedText(new Rect(0, 0, 1, 1), data);
                        player.notifyTimedText(text);
                    }
                    return;
                case MEDIA_AD_INFO:
                    int ad_env_N_pos = msg.arg1;
                    // Only the two known positions are forwarded; a null payload still reaches the
                    // listener with an empty string.
                    if (ad_env_N_pos == AD_ENV || ad_env_N_pos == AD_ENV_TS) {
                        String delInfo_string = "";
                        byte[] bytesAD = (byte[]) msg.obj;
                        if (bytesAD != null) {
                            try {
                                delInfo_string = new String(bytesAD, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            MGLog.d(TAG, "ad_info:" + delInfo_string);
                        }
                        player.notifyAIInfo(ad_env_N_pos, delInfo_string);
                    }
                    return;
                case MEDIA_BITRATE_CHANGE_REQ:
                    // Carries the requested bitrate in arg1 and height in arg2 straight to the
                    // listener.
                    player.notifyBitrateChangeRequest(msg.arg1, msg.arg2);
                    return;
                default:
                    MGLog.e(TAG, "handleMessage: Unknown message type " + msg.what);
            }
        }
    }

    /**
     * Validates that native code passed a WeakReference and throws IllegalStateException
     * otherwise; it never reads what or args and always answers true.
     */
    @NativeCallback
    private static boolean onNativeInvoke(Object weakThiz, int what,
                                          Bundle args) {
        MGLog.i(TAG, "onNativeInvoke" + what);
        if (weakThiz == null || !(weakThiz instanceof WeakReference<?>)) {
            throw new IllegalStateException("<null weakThiz>.onNativeInvoke()");
        }
        return true;
    }

    /**
     * Native code asks which decoder to use for a MIME type; null is returned when the reference
     * is invalid, the player is gone, or no acceptable codec is found.
     */
    @NativeCallback
    private static String onSelectCodec(Object weakThiz, String mimeType,
                                        int profile, int level) {
        if (weakThiz == null || !(weakThiz instanceof WeakReference<?>))
            return null;

        MGMediaPlayer player = (MGMediaPlayer) ((WeakReference<?>) weakThiz).get();
        if (player == null)
            return null;

        return selectCodec(player, mimeType, profile, level);
    }

    /**
     * Collects every decoder whose supported types match the MIME type case-insensitively, ranks
     * each via CodecCandidate.create and returns the name of the best. Only the highest rank wins,
     * and the strict comparison keeps the first one on ties, so ranks 500, 800, 800 pick the first
     * 800; a best rank below 600 is rejected.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static String selectCodec(IMGPlayer player, String mimeType,
                                      int profile, int level) {
        // MediaCodecList's static codec enumeration used below exists only from Jelly Bean on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            return null;

        if (TextUtils.isEmpty(mimeType))
            return null;

        MGLog.i(TAG, String.format(Locale.US, "onSelectCodec: mime=%s, profile=%d, level=%d",
                mimeType, profile, level));
        ArrayList<CodecCandidate> candidates = new ArrayList<CodecCandidate>();

        final int codecUCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecUCount; ++i) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            MGLog.i(TAG, String.format(Locale.US, "found codec: %s", info.getName()));
            // Encoders are skipped; only decoders can be candidates.
            if (info.isEncoder())
                continue;

            String[] types = info.getSupportedTypes();
            if (types == null)
                continue;

            for (String type : types) {
                if (TextUtils.isEmpty(type))
                    continue;

                MGLog.i(TAG, String.format(Locale.US, "    mime: %s", type));
                if (!type.equalsIgnoreCase(mimeType))
                    continue;

                CodecCandidate candidate = CodecCandidate.create(info, mimeType);
                // Codecs for which create returns null are not considered.
                if (candidate == null)
                    continue;

                candidates.add(candidate);
                MGLog.i(TAG, String.format(Locale.US, "candidate codec: %s rank=%d",
                        info.getName(), candidate.rank));
                candidate.dumpProfileLevels(mimeType);
            }
        }

        if (candidates.isEmpty())
            return null;

        //选出候选者排序第一的代码
        CodecCandidate winner = candidates.get(0);
        for (CodecCandidate candidate : candidates) {
            if (candidate.rank > winner.rank)
                winner = candidate;
        }

        if (winner.rank < 600) {
            MGLog.w(TAG, String.format(Locale.US, "unaccetable codec: %s", winner.codecInfo.getName()));
            return null;
        }

        MGLog.i(TAG, String.format(Locale.US, "selected codec: %s rank=%d", winner.codecInfo.getName(),
                winner.rank));
        return winner.codecInfo.getName();
    }

    /**
     * Called from native code, possibly on a native thread; it converts the event into a Message
     * for the EventHandler so listener callbacks run on the handler's looper thread.
     */
    @NativeCallback
    private static void postEventFromNative(Object weakThiz, int what,
                                            int arg1, int arg2, Object obj) {
        if (weakThiz == null)
            return;
        MGMediaPlayer player = (MGMediaPlayer) ((WeakReference<?>) weakThiz).get();
        if (player == null) {
            return;
        }
        // An info event with arg1 equal to 2 starts playback right here, on the caller's thread,
        // before the event is queued.
        if ((what == MEDIA_INFO) && (arg1 == 2)) {
            player.start();
        }
        // Without a handler, from a construction with no looper available, events are dropped.
        if (player.eventHandler != null) {
            Message m = player.eventHandler.obtainMessage(what, arg1, arg2, obj);
            player.eventHandler.sendMessage(m);
        }
    }

    /**
     * Uses the part of Object.toString after '@' plus the current milliseconds, so a default
     * toString of "MGMediaPlayer@1a2b3c" at time 12345 gives "1a2b3c_12345".
     */
    private void generatePlayerId() {
        String id = String.valueOf(this);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        playerId = id.substring(id.indexOf("@") + 1) + "_" + timeStamp;
        MGLog.i(TAG, "the playerid is " + playerId);
    }

    private void logSdkVersion() {
        Log.i("Version", "======MGPlayerSDK=======");
        Log.i("Version", "PlayerSDKVersion:" + MGVersion.playerVersion());
        Log.i("Version", "========================");
    }

    /**
     * Prefers the calling thread's looper so events arrive on the thread that created the player,
     * falling back to the main looper; then hands native code the weak reference that comes back
     * in every callback.
     */
    private void initEventLoop() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            eventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            eventHandler = new EventHandler(this, looper);
        } else {
            eventHandler = null;
        }
        native_setup(new WeakReference<MGMediaPlayer>(this));
    }

    /**
     * Schedules one report after playDurationEventPeriod seconds, so a period of 60 posts the
     * message after 60000 ms; nothing is scheduled without SQM, without a config from applyConfig,
     * or after reportHandler has been cleared.
     */
    private void schedulePeriodicReport() {
        if (!isSqmEnabled()) {
            return;
        }
        if (reportHandler != null && playerConfig != null) {
            Message message = new Message();
            message.what = MSG_REPORT_PLAY_DURATION;
            reportHandler.sendMessageDelayed(message,
                    playerConfig.getPlayerPropertyConfig().playDurationEventPeriod * 1000);
        }
    }

    /**
     * Removes any pending report and clears reportHandler; because nothing in this class creates
     * it again, later scheduling attempts do nothing for this instance.
     */
    private void cancelPeriodicReport() {
        Handler handler = reportHandler;
        if (handler != null) {
            handler.removeMessages(MSG_REPORT_PLAY_DURATION);
            reportHandler = null;
            periodicReportStarted = false;
        }
    }

    private void releaseTimer() {
        cancelPeriodicReport();
    }

    /**
     * Sends one play-duration sample with session ids, network type, current playback speed and
     * period; a non-final call schedules the next one, which together with reportHandler forms the
     * repeating report, while stop passes true to end the chain.
     */
    private void reportPlaybackStats(boolean isFinal) {
        if (sqm != null && playerConfig != null) {
            String sessionID = _getSession();
            String subSessionID = _getsubSession();
            int type = getNetworkType(context);
            float playbackSpeed = _getPropertyFloat(PROP_FLOAT_PLAYBACK_SPEED, 0.0f);
            int period = playerConfig.getPlayerPropertyConfig().playDurationEventPeriod;
            sqm.addQualitySwitchEvent(sessionID, subSessionID, type, playbackSpeed, period);
            if (!isFinal) {
                schedulePeriodicReport();
            }
        }
    }

    private native void seekAtStart(long posSecond);

    private native static void native_init();

    private native void native_message_loop(Object MGMediaPlayer_ref);

    public native void _prepareAsync();

    private native void _setDataSource(String path, String[] keys,
                                       String[] values);

    private native void _setDataSource(IMediaDataSource mediaDataSource);

    private native void _setDataSourceFd(int fd);

    @Override
    public native void setVolume(float leftVolume, float rightVolume);

    private native void _setLoopCount(int loop_cnt);

    private native void _setMutePlay(boolean mutePlay);

    private native void _setPlaybackRate(float rate);

    private native float _getPropertyFloat(int property, float defaultValue);

    private native void _setPropertyFloat(int property, float value);

    private native void _setPropertyLong(int property, long value);

    private native long _getPropertyLong(int property, long defaultValue);

    private native static String _getColorFormatName(int mediaCodecColorFormat);

    private native void _playQuality(String url, int type);

    private native void _initCDRM(Context context);

    private native void _setVideoSurface(Surface surface);

    private native int _setStreamSelected(int stream, boolean select);

    public native int getAudioSessionId();

    private native void _setOption(int category, String name, String value);

    private native void _setOption(int category, String name, long value);

    private native int _getLoopCount();

    private native boolean _isSwitchingAudioTrack();

    private native Bundle _getMediaMeta();

    private native void _setDolbyMixAudio(int assoIndex, int mainAssoPref, int mixSwitch);

    private native void _setDolbyEndpoint(int endpoint);

    private native void _setDolbyMainAssoPref(int mainAssoPref);

    private native void _setDolbyMainIndex(int mainIndex);

    private native void _setDolbyDialogEnhancementGain(int dialog_enhancement_gain);

    private native void _setDolbyDapOnoff(int dap_onoff);

    private native void _resetAudioRenderCallback();

    private native void _setFlvProbesize(int probeSize);

    private native void _setRtmpLowLatencyEnable(boolean enable);
    
    private native void _setAudioRenderDataCallbackEnable(boolean enable);
    
    /**
     * Compared case-insensitively with NetworkInfo.getTypeName in getNetworkType.
     */
    private String wifiTypeName = "WIFI";
    private String mobileTypeName = "MOBILE";
    private String ethernetTypeName = "Ethernet";
    private String playerId = null;
    /**
     * When set, releaseSurfaceTexture hands the texture back to this host instead of releasing it
     * directly.
     */
    private SurfaceTextureHost surfaceTextureHost;
    /**
     * Source for getCurrentSnapshot; without it snapshots are null.
     */
    private TextureView textureView;
    /**
     * Baselines for getStatisticsPeriodDownloadInfos, updated on each call so each result covers
     * only the time since the previous call.
     */
    private long lastPeriodDownloadTime = 0;
    //////// properties used by native code
    @NativeField
    private long mNativeMediaPlayer;
    @NativeField
    private long mNativeMediaDataSource;
    @NativeField
    private int mListenerContext;
    @NativeField
    private int mNativeSurfaceTexture;
    /**
     * Starts at 100 and is updated by buffering events and updates in EventHandler.
     */
    @NativeField
    private int bufferingPercentage = 100;
    private Context context;
    private long lastPeriodDownloadBytes = 0;
    /**
     * Single listener; release sets it to null so later events reach no one.
     */
    private IMGPlayerListener listener = null;
    private int videoWidth;
    private int videoHeight;
    private int videoSarNum;
    private int videoSarDen;
    private SurfaceHolder surfaceHolder;
    private EventHandler eventHandler;
    private String dataSource;
    /**
     * Updated from MEDIA_INFO_VIDEO_CACHED_DURATION events and returned by getLastCachedTime.
     */
    private long lastCachedTime;
    private int bufferingBytes;
    /**
     * Lazily filled by the getXxxTracks methods and cleared by reset so a new source is parsed
     * again.
     */
    private ITrackInfo videoTracks[];
    private ITrackInfo audioTracks[];
    private ITrackInfo subtitleTracks[];
    private SurfaceTexture surfaceTexture;
    private int networkType;
    private ConnectivityReceiver connectivityReceiver;
    private MGPlayerConfig playerConfig;
    /**
     * Set when rendering starts; while false, start() sends an SQM start event on every call.
     */
    private boolean startReported = false;
    private boolean periodicReportStarted = false;
    // drives the periodic play duration report
    private Handler reportHandler = new Handler(new Handler.Callback() {
        // Handler(Callback) binds to the looper of the thread running the constructor, so reports
        // run on that thread, and constructing the player on a thread without a looper makes this
        // initializer throw.
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_REPORT_PLAY_DURATION) {
                reportPlaybackStats(false);
            }
            // Returning false lets Handler.handleMessage run too, which does nothing here.
            return false;
        }
    });

    /**
     * Inner class so it can call the outer player's notifyNetworkChange; broadcasts registered
     * without a handler are delivered on the main thread.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                notifyNetworkChange();
            }
        }
    }

    /**
     * index is 1-based into the cached track list of the given type and is translated to that
     * track's stream index; with audio tracks whose second entry has stream index 3,
     * enableTrack(1, 2, true) selects stream 3. Any other type or an index outside 1..length does
     * nothing, and the result is always 0.
     */
    protected int enableTrack(int trackType, int index, boolean enable) {
        ITrackInfo[] tracks = null;
        // track type 1: audio, 0: video
        if (1 == trackType) {
            tracks = getAudioTracks();
        } else if (0 == trackType) {
            tracks = getVideoTracks();
        }
        if (tracks != null && index > 0 && index <= tracks.length) {
            int trackIndex = tracks[index - 1].getTrackIndex();
            MGLog.i(TAG, "enableTrack, index = " + trackIndex);
            _setStreamSelected(trackIndex, enable);
        }
        return 0;
    }

    public String getColorFormatName(int mediaCodecColorFormat) {
        return _getColorFormatName(mediaCodecColorFormat);
    }

    @TargetApi(23)
    public void setPlaybackSpeed(float speed) {
        _setPropertyFloat(PROP_FLOAT_PLAYBACK_RATE, speed);
    }

    /**
     * Forwards an arbitrary event to SQM with no player reference, doing nothing when the
     * collector was not created.
     */
    public void sendSqmMessage(int what, int extra, Object obj) {
        SqmCollection sqm = this.sqm;
        if (sqm != null) {
            sqm.onMediaInfo(what, extra, obj, null);
        }
    }

    /**
     * Options are stored under a numeric category, one of the OPT_CATEGORY values, passed straight
     * to native code.
     */
    public void setOptionLong(int category, String name, long value) {
        _setOption(category, name, value);
    }

    public void setOptionString(int category, String name, String value) {
        _setOption(category, name, value);
    }

    public void setProbeSize(long probeSize) {
        // Zero or negative sizes are ignored, leaving the previous or native default probe size.
        if (probeSize > 0) {
            setOptionLong(OPT_CATEGORY_FORMAT, "probesize", probeSize);
        }
    }

    @TargetApi(14)
    public void setDataSourceFromUri(Context context, Uri uri, Map<String, String> headers) throws IOException {
        final String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            setDataSource(uri.getPath());
            return;
        }
        if ("content".equals(scheme) && "settings".equals(uri.getAuthority())) {
            uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.getDefaultType(uri));
            if (uri == null) {
                throw new FileNotFoundException("Failed to resolve default ringtone");
            }
        }

        AssetFileDescriptor fd = null;
        try {
            fd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            if (fd == null) {
                // When the resolver returns no descriptor, no data source is set at all and the
                // fallback is not tried.
                return;
            }
            // A negative declared length means the asset covers the whole file, so the descriptor
            // is used directly; otherwise only the declared range is exposed.
            if (fd.getDeclaredLength() < 0) {
                setDataSource(fd.getFileDescriptor());
            } else {
                setDataSourceWithRange(fd.getFileDescriptor(), fd.getStartOffset(),
                        fd.getDeclaredLength());
            }
            return;
        } catch (SecurityException ex) {
            // fall back to the server side below
        } catch (IOException ex) {
            // fall back to the server side below
        } finally {
            // Closing here is possible because the FileDescriptor overload and the range's data
            // source hand native code a duplicate, or the raw int on old releases, rather than this
            // object.
            if (fd != null) {
                fd.close();
            }
        }

        MGLog.i(TAG, "Couldn't open file on client side, trying server side");
        setDataSourceWithHeaders(uri.toString(), headers);
    }

    public void applyConfig(MGPlayerConfig configSrc) {
        // Kept for later use: schedulePeriodicReport and reportPlaybackStats read the
        // play-duration period from this config.
        playerConfig = configSrc;
        // 设置CDN相关参数
        Map<String, String> cdn = configSrc.getCDNConfig().cdnDomain;
        Log.i("SDK_CONFIG", "======SDK_CONFIG values are following start====== ");
        Log.i("SDK_CONFIG", "====== List CDN Config Parameter ======");
        Log.i("SDK_CONFIG", playerConfig.getCDNConfig().toString());

        // A non-empty CDN map becomes the native host mapping through redirectHostSet.
        if (null != cdn && cdn.size() > 0) {
            // 设置域名和IP映射
            redirectHostSet(cdn);
        }

        MGPlayerPropertyConfig sdkConfig = playerConfig.getPlayerPropertyConfig();
        Log.i("SDK_CONFIG", "====== List Player Config Parameter ====== ");
        Log.i("SDK_CONFIG", sdkConfig.toString());

        setOptionLong(OPT_CATEGORY_FORMAT, "addrFamilyPriority", sdkConfig.addrFamilyPriority);
        setOptionString(OPT_CATEGORY_FORMAT,
                        "hls_key_path",
                        sdkConfig.hlsKeyPath);
        // 其他的优化配置
        this.setOptionLong(OPT_CATEGORY_PLAYER, "mediacodec-all-videos",
                sdkConfig.isHwDecoder ? 1 : 0);
        this.setOptionString(OPT_CATEGORY_FORMAT, "url_to_ip", sdkConfig.dnsCache);
        this.setOptionLong(OPT_CATEGORY_FORMAT, "live_start_index", sdkConfig.liveStartIndex);

        this.setOptionLong(OPT_CATEGORY_FORMAT, "hls_quick_start", sdkConfig.hlsQuickStart ? 1 : 0);

        // http keep alive
        this.setOptionLong(OPT_CATEGORY_FORMAT, "multiple_requests", sdkConfig.httpKeepAlive ? 1 : 0);
        this.setOptionLong(OPT_CATEGORY_FORMAT, "hls_multiple_req", sdkConfig.httpKeepAlive ? 1 : 0);

        this.setOptionLong(OPT_CATEGORY_FORMAT, "hls_quick_seek", sdkConfig.isHlsQuickSeek ? 1 : 0);
        this.setOptionLong(OPT_CATEGORY_FORMAT, "hls_vod_cache", sdkConfig.hlsVodCacheEnabled ? 1 : 0);
        
        // Clamped into the config's bounds; with a minimum of 100, a maximum of 1000 and a
        // configured 50 the option is written as 100.
        int downloadRate = sdkConfig.downloadRate;
        if(downloadRate < sdkConfig.getMinDownloadRate()) {
        	downloadRate = sdkConfig.getMinDownloadRate();
        }
        if (downloadRate > sdkConfig.getMaxDownloadRate()) {
        	downloadRate = sdkConfig.getMaxDownloadRate();
        }
        this.setOptionLong(OPT_CATEGORY_FORMAT, "downloadRate", downloadRate);
        
        this.setOptionLong(OPT_CATEGORY_PLAYER, "max_buffer_dur", sdkConfig.bufferingTimeLimit);
        this.setOptionLong(OPT_CATEGORY_PLAYER, "loading_timeout", sdkConfig.loadingTimeout);
        this.setOptionLong(OPT_CATEGORY_PLAYER, "buffering_timeout", sdkConfig.bufferingTimeout);

        this.setOptionLong(OPT_CATEGORY_FORMAT, "hls_timeout", sdkConfig.reconnectTimeout);

        this.setOptionLong(OPT_CATEGORY_PLAYER, "min_cached_segment_prepared", sdkConfig.tsDownloadCntPrepared);
        this.setOptionLong(OPT_CATEGORY_PLAYER, "bufferdata-prepared", sdkConfig.bufferDataPrepared ? 1 : 0);
        this.setOptionLong(OPT_CATEGORY_PLAYER,  "min_cached_msec_seeking", sdkConfig.minCachedMilliSecondWhenSeeking);

        //autorotate support
        this.setOptionLong(OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", sdkConfig.isAutoRotate ? 1:0);
        this.setOptionLong(OPT_CATEGORY_PLAYER, "autorotate", sdkConfig.isAutoRotate ? 1:0);

        // with an ending logo configured, playback does not restart at EOF
        if (playerConfig.getLogoConfig() != null) {
            Iterator<MGSequenceConfig.SeqInfo> iterator = playerConfig.getLogoConfig().logoInfos.iterator();
            while (iterator.hasNext()) {
                MGSequenceConfig.SeqInfo info = iterator.next();
                if (MGSequenceConfig.SeqType.ENDING_LOGO == info.type) {
                    // The flag is cleared on the passed config object itself, so anyone reading
                    // that config later sees false as well.
                    sdkConfig.isAutoRestartAtEOF = false;
                    break;
                }
            }
        }

        // Written after the ending-logo check so the override above takes effect.
        this.setOptionLong(OPT_CATEGORY_PLAYER, "auto_restart_at_eof", (!sdkConfig.isAutoRestartAtEOF) ? 0:1);

        //低延时模式
        this.setRtmpLowLatencyEnable(sdkConfig.rtmpLowLatency);

        //播放快放和慢放倍速
        this.setPlaybackRate(sdkConfig.playbackRate);
        // 是否静音播放          
        this.setMutePlay(sdkConfig.mutePlay);  

        // Both probe sizes go through setters; setProbeSize ignores non-positive values.
        this.setProbeSize(sdkConfig.probeSize);
        
        this.setFlvProbeSize(sdkConfig.flvProbeSize);
        
        Log.i("SDK_CONFIG", "======SDK_CONFIG values are following end====== ");
    }

    /**
     * Joins headers as "key:value" lines ending in CRLF, writing the accumulated text as the
     * headers option on every step so the last write holds all of them; {A:1, B:""} gives
     * "A:1\r\nB:\r\n". The address is then set through setDataSource, which also feeds SQM.
     */
    public void setDataSourceWithHeaders(String dataSource, Map<String, String> headers) {
        if (headers != null && !headers.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                sb.append(entry.getKey());
                sb.append(":");
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value))
                    sb.append(entry.getValue());
                sb.append("\r\n");
                setOptionString(OPT_CATEGORY_FORMAT, "headers",
                        sb.toString());
            }
        }
        setDataSource(dataSource);
    }

    public void setStartReported(boolean value) {
        startReported = value;
    }

    /**
     * Parses the native media metadata bundle into TrackInfo objects, mapping the type strings
     * video, audio and timedtext to 0, 1 and 2; streams of other types are kept with whatever type
     * TrackInfo assigns by default. Returns null when there is no metadata or no stream list.
     */
    public TrackInfo[] getTrackInfo() {
        MGLog.i(TAG, "getTrackInfo");
        Bundle bundle = getMediaMetaData();
        if (bundle == null) {
            MGLog.i(TAG, "getTrackInfo bundle=" + bundle);
            return null;
        }
        MGLog.i(TAG, bundle.toString());
        MediaMetaParser parser = MediaMetaParser.parse(bundle);
        if (parser != null && parser.getStreams() != null) {
            ArrayList<TrackInfo> trackInfos = new ArrayList<TrackInfo>();
            for (MediaMetaParser.TrackEntry trackEntry : parser.getStreams()) {
                TrackInfo trackInfo = new TrackInfo(trackEntry);
                // track type 0: video, 1: audio, 2: timed text
                if (trackEntry.type.equalsIgnoreCase("video")) {
                    trackInfo.setTrackType(0);
                } else if (trackEntry.type.equalsIgnoreCase("audio")) {
                    trackInfo.setTrackType(1);
                } else if (trackEntry.type.equalsIgnoreCase("timedtext")) {
                    trackInfo.setTrackType(2);
                }
                trackInfos.add(trackInfo);
            }
            return trackInfos.toArray(new TrackInfo[trackInfos.size()]);
        } else {
            return null;
        }
    }

    @Override
    public void addSQMParameter(Map<String, String> sqmMap) {
        if (sqmMap == null) {
            return;
        }
        String session = sqmMap.get("jid");
        MGLog.d(TAG, "addSQMParameter: session = " + session);
        if (session == null)
            return;

        if (sqm != null) {
            sqm.setFallbackSessionId(session);
            String subsession = "subsession_" + String.valueOf(System.currentTimeMillis());
            MGLog.d(TAG, "addSQMParameter: subsession = " + subsession);
            sqm.setFallbackSubsessionId(subsession);
        }
    }

    @TargetApi(23)
    public float getPlaybackSpeed(float speed) {
        return _getPropertyFloat(PROP_FLOAT_PLAYBACK_RATE, 0.0f);
    }

    public int getVideoFrameRate() {
        return (int) _getPropertyLong(PROP_LONG_VIDEO_FRAME_RATE, 0);
    }

    public void setSqmSequenceNo(int no) {
        if (isSqmEnabled())
            sqm.setFirstVideoRenderStatus(no);

    }

    /**
     * looped maps to a loop count of 0 and not looped to 1, written both as an option and to
     * native state; isLooping then reports true for any count other than 1.
     */
    public void setLooping(boolean looped) {
        // loop count 0 loops forever
        int loopCount = looped ? 0 : 1;
        setOptionLong(OPT_CATEGORY_PLAYER, "loop", loopCount);
        _setLoopCount(loopCount);
    }

    public float readDisplayFps() {
        return _getPropertyFloat(PROP_FLOAT_VIDEO_OUTPUT_FPS, 0.0f);
    }

    public void setSqmSkipFlag(boolean flag) {
        SqmCollection sqm = this.sqm;
        if (sqm != null) {
            sqm.setFlvReconnection(flag);
        }
    }

    public native void configTVLogoInfo(float x, float y, float w,
                                        float h, String url);

    public float readDecoderFps() {
        return _getPropertyFloat(PROP_FLOAT_VIDEO_DECODE_FPS, 0.0f);
    }

    @Override
    public boolean deselectTrack(int index) {
        return _setStreamSelected(index, false) >= 0;
    }

    public long getVideoDecodedFrames() {
        return _getPropertyLong(PROP_LONG_VIDEO_DECODED_FRAMES, 0);
    }

    public long getAudioDecodedFrames() {
        return _getPropertyLong(PROP_LONG_AUDIO_DECODED_FRAMES, 0);
    }

    /**
     * Null when statistics were disabled at construction; callers either check it or use
     * isSqmEnabled.
     */
    public SqmCollection sqm;

    @Override
    protected void finalize() throws Throwable {
        releaseTimer();
        super.finalize();
        native_finalize();
    }

    public long getNetworkReadBytes() {
        return _getPropertyLong(PROP_LONG_NETWORK_READ_BYTES, 0);
    }

    @Override
    public float getAVDiff() {
        return _getPropertyFloat(PROP_FLOAT_AV_DIFF, 0.0f);
    }

    @Override
    public int getAudioBitrate() {
        return (int) _getPropertyLong(PROP_LONG_AUDIO_BIT_RATE, 0);
    }

    @Override
    public long getAudioCachedDuration() {
        return _getPropertyLong(PROP_LONG_AUDIO_CACHED_DURATION, 0);
    }

    @Override
    public int getAudioSession() {
        return getAudioSessionId();
    }

    @Override
    public ITrackInfo[] getAudioTracks() {
        if (audioTracks == null) {
            MGLog.v(TAG, "getAudioTracks");
            TrackInfo[] infos = getTrackInfo();
            if (infos == null)
                return null;
            ArrayList<TrackInfo> trackInfos = new ArrayList<TrackInfo>();
            for (TrackInfo info : infos) {
                if (1 == info.getTrackType()) {
                    trackInfos.add(info);

                }
            }
            if (trackInfos.size() > 0) {
                audioTracks = trackInfos.toArray(new TrackInfo[trackInfos.size()]);
            }
        }
        return audioTracks;
    }

    @Override
    public long getBufferAvailMSec() {
        return _getPropertyLong(PROP_LONG_BUFFER_AVAIL_MSEC, 0);
    }

    @Override
    public long getBufferAvailSize() {
        return _getPropertyLong(PROP_LONG_BUFFER_AVAIL_SIZE, 0);
    }

    @Override
    public long getBufferTotalSize() {
        return _getPropertyLong(PROP_LONG_BUFFER_TOTAL_SIZE, 0);
    }

    @Override
    public long getBufferUsedSize() {
        return _getPropertyLong(PROP_LONG_BUFFER_USED_SIZE, 0);
    }

    @Override
    public int getBufferingPercentage() {
        return bufferingPercentage;
    }

    @Override
    public native long getCurrentPosition();

    @Override
    public native long getCurrentPTS();

    @Override
    public Bitmap getCurrentSnapshot(int width, int height) {
        Bitmap bitmap = null;
        MGLog.i(TAG, "getSnapshot size " + width + " : " + height);

        TextureView textureView = this.textureView;
        if (null != textureView && width > 0 && height > 0) {
            bitmap = textureView.getBitmap(width, height);
        }
        return bitmap;
    }

    @Override
    public native int getCurDispSeqNo();

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public native long getDuration();

    @Override
    public float getDecoderFPS() {
        return readDecoderFps();
    }

    @Override
	public float getDisplayFPS() {
        return readDisplayFps();
    }

    @Override
    public int getDownloadSpeed() {
        return (int) _getPropertyLong(PROP_LONG_DOWNLOAD_SPEED, 0);
    }

    @Override
    public long getFrameDropped() {
        return _getPropertyLong(PROP_LONG_FRAME_DROPPED, 0);
    }

    /**
     * trackType is 0 for video, 1 for audio and 2 for timed text. Any other value, or a failed
     * native lookup, gives -1.
     */
    @Override
    public int getSelectedTrack(int trackType) {
        int property = -1;
        switch (trackType) {
            case 0:
                property = PROP_LONG_SELECTED_VIDEO_STREAM;
                break;
            case 1:
                property = PROP_LONG_SELECTED_AUDIO_STREAM;
                break;
            case 2:
                property = PROP_LONG_SELECTED_TIMEDTEXT_STREAM;
                break;
            default:
                return -1;
        }
        // A failed native lookup returns the default of -1.
        return (int) _getPropertyLong(property, -1);
    }

    @Override
    public Bundle getStatisticsPeriodDownloadInfos() {
        long downloadMake = _getPropertyLong(PROP_LONG_PERIOD_DOWNLOAD_BYTES, 0);
        long downloadTime = _getPropertyLong(PROP_LONG_PERIOD_DOWNLOAD_TIME, 0);
        Bundle bundle = new Bundle();
        bundle.putLong("PeriodDownloadBytes", downloadMake - lastPeriodDownloadBytes);
        bundle.putLong("PeriodDownloadTime", downloadTime - lastPeriodDownloadTime);
        lastPeriodDownloadBytes = downloadMake;
        lastPeriodDownloadTime = downloadTime;
        return bundle;
    }

    @Override
    public ITrackInfo[] getSubtitleTracks() {
        if (subtitleTracks == null) {
            MGLog.v(TAG, "getSubtitleTracks");
            TrackInfo[] infos = getTrackInfo();
            if (infos == null)
                return null;
            ArrayList<TrackInfo> trackInfos = new ArrayList<TrackInfo>();
            for (TrackInfo info : infos) {
                if (2 == info.getTrackType()) {
                    trackInfos.add(info);

                }
            }
            if (trackInfos.size() > 0) {
                subtitleTracks = trackInfos.toArray(new TrackInfo[trackInfos.size()]);
            }
        }
        return subtitleTracks;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public native Bundle getTrafficDataStat(boolean poweroff);

    @Override
    public int getVideoBitrate() {
        return (int) _getPropertyLong(PROP_LONG_VIDEO_BIT_RATE, 0);
    }

    @Override
    public long getVideoCachedDuration() {
        return _getPropertyLong(PROP_LONG_VIDEO_CACHED_DURATION, 0);
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarDen() {
        return videoSarDen;
    }

    @Override
    public int getVideoSarNum() {
        return videoSarNum;
    }

    @Override
    public ITrackInfo[] getVideoTracks() {
        if (videoTracks == null) {
            MGLog.i(TAG, "getVideoTracks");
            TrackInfo[] infos = getTrackInfo();
            if (infos == null)
                return null;
            ArrayList<TrackInfo> trackInfos = new ArrayList<TrackInfo>();
            for (TrackInfo info : infos) {
                if (0 == info.getTrackType()) {
                    trackInfos.add(info);

                }
            }
            if (trackInfos.size() > 0) {
                videoTracks = trackInfos.toArray(new TrackInfo[trackInfos.size()]);
            }
        }
        return videoTracks;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public float getWatchedDur() {
        return _getPropertyFloat(PROP_FLOAT_WATCHED_DURATION, 0.0f);
    }

    public long getSeekCount() {
        return _getPropertyLong(PROP_LONG_SEEK_COUNT, 0);
    }

    public long getLastCachedTime() {
        return lastCachedTime;
    }

    @Override
    public boolean isLooping() {
        return _getLoopCount() != 1;
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public native boolean isPlaying();

    @Override
    public boolean isSwitchingAudioTrack() {
        return _isSwitchingAudioTrack();
    }

    /**
     * Check if current audio codec is ac3
     *
     * @return return true if current audio codec is ac3
     */
    @Override
    public boolean isUsingDolbyCodec() {
        boolean ret = false;
        ITrackInfo audioTrackInfo[] = getAudioTracks();
        if (audioTrackInfo != null) {
            for (ITrackInfo trackInfo : audioTrackInfo) {
                // Matches the native selected audio stream index against each track's index; the
                // codec test is a case-insensitive substring search for "ac3", which also matches
                // names such as "eac3".
                if (getSelectedTrack(1) == trackInfo.getTrackIndex()) {
                    MGLog.i(TAG, "audio selected index: " + trackInfo.getTrackIndex()
                            + " info: " + trackInfo.toString());
                    boolean isAudioAC3 = (trackInfo.getCodecName().toLowerCase()
                            .indexOf("ac3") >= 0) ? true : false;
                    ret = isAudioAC3;
                    break;
                }
            }
        }

        return ret;
    }

    @Override
    public void pause() {
        _pause();
    }

    @Override
    public void playQuality(String qualityUri, MGChangeQualityMode qualityMode) {
        // A null mode does nothing; otherwise SQM is told a quality change is in progress before
        // the native switch, whose completion arrives as MEDIA_INFO_QUALITY_SWITCH_COMPLETE.
        if (qualityMode != null) {
            SqmCollection sqm = this.sqm;
            if (null != sqm) {
                sqm.setProgressQualityChanging(true);
            }
            _playQuality(qualityUri, qualityMode.getValue());
        }
    }

    public Bundle getMediaMetaData() {
        return _getMediaMeta();
    }

    public long getBufferedTimeSum() {
        return _getPropertyLong(PROP_LONG_BUFFERED_TIME_SUM, 0);
    }

    public long getReceivedBytes() {
        return _getPropertyLong(PROP_LONG_RECEIVED_BYTES, 0);
    }

    /**
     * Returns the texture to its host when one is set, otherwise releases it directly, then clears
     * the field so a second call does nothing.
     */
    public void releaseSurfaceTexture() {
        if (surfaceTexture != null) {
            if (surfaceTextureHost != null) {
                surfaceTextureHost.releaseSurfaceTexture(surfaceTexture);
            } else {
                surfaceTexture.release();
            }
            surfaceTexture = null;
        }
    }

    @Override
    public void mixAudioTracks(int asso_index, int main_asso_pref, int mix_switch)
            throws MGIllegalArgumentException {
        // Accepted ranges: asso_index at least 0, main_asso_pref from -32 to 32, mix_switch 0 or
        // 1; anything else throws before native code is called.
        if (asso_index < 0) {
            throw new MGIllegalArgumentException("mixAudioTracks asso_index index is invalid asso_index=" + asso_index);
        } else if (main_asso_pref < -32 || main_asso_pref > 32) {
            throw new MGIllegalArgumentException("mixAudioTracks main_asso_pref " +
                    "index is invalid main_asso_pref=" + main_asso_pref);
        } else if (mix_switch != 0 && mix_switch != 1) {
            throw new MGIllegalArgumentException("mixAudioTracks mix_switch " +
                    "index is invalid mix_switch=" + mix_switch);
        }
        _setDolbyMixAudio(asso_index, main_asso_pref, mix_switch);
    }

    @Override
    public void prepareAsync() {
        // Any source containing ".m3u8", including one such as "a.m3u8?token=1", forces the "hls"
        // input format just before preparing.
        if (dataSource != null && dataSource.contains(".m3u8")) {
            final String formatString = "hls";
            setOptionString(OPT_CATEGORY_PLAYER, "iformat", formatString);
        }

        _prepareAsync();
    }

    @Override
    public void redirectHostSet(Map<String, String> hostSet) {
        MGLog.i(TAG, "redirectHostSet hostSet ==" + hostSet);
        StringBuilder sb = new StringBuilder();
        if (hostSet != null && !hostSet.isEmpty()) {
            for (Map.Entry<String, String> entry : hostSet.entrySet()) {
                if (sb.toString().length() > 0) {
                    sb.append("|");
                }
                sb.append(entry.getKey());
                sb.append("#");
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value))
                    sb.append(entry.getValue());
            }
        }
        setOptionString(OPT_CATEGORY_PLAYER,
                "hostmapping", sb.toString());
    }

    @Override
    public void release() {
        cancelPeriodicReport();
        if (isSqmEnabled())
            sqm.release();
        releaseSurfaceTexture();
        setPlayerEventLisenter(null);
        _release();
        if (connectivityReceiver != null) {
            context.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    @Override
    public void reset() {
        _reset();
        releaseSurfaceTexture();
        eventHandler.removeCallbacksAndMessages(null);
        videoWidth = 0;
        videoHeight = 0;
        videoTracks = null;
        audioTracks = null;
        subtitleTracks = null;
    }

    @Override
    public native void seekTo(long msec);

    @Override
    public boolean selectTrack(int index, int trackType) {
        if (_setStreamSelected(index, true) < 0) {
            if(isSqmEnabled()) {
                Bundle extra = new Bundle();
                extra.putInt("result", UserOperationEvent.OperationResult.SDK_CALL_FAILURE.getCode());
                int requirTypeIndex = -1;

                if (trackType == 1) {
                    requirTypeIndex = UserOperationEvent.OperationType.AUDIO_SWITCH.getCode();
                } else if (trackType == 2) {
                    requirTypeIndex = UserOperationEvent.OperationType.SUBTITLE_SWITCH.getCode();
                }

                if (requirTypeIndex != -1) {
                    extra.putInt("type_index", requirTypeIndex);
                    sqm.onMediaInfo(20000005, requirTypeIndex, extra, null);
                }
            }
            return false;
        } else
            return true;
    }

    @Override
    public native void sendBmpDataToNative(int width, int height, int[] data);

    @Override
    public void setAudioRenderDataCallbackEnable(boolean enable) {
        _setAudioRenderDataCallbackEnable(enable);
    }

    @Override
    public void setAudioStreamType(int streamtype) {

    }

    @Override
    public void setBandWidthCaclFreq(int bandWidthCaclFreq, int bandWidthCaclWindow) {
        _setPropertyLong(PROP_LONG_BANDWIDTH_CALC_FREQ, bandWidthCaclFreq);
        _setPropertyLong(PROP_LONG_BANDWIDTH_CALC_WINDOW, bandWidthCaclWindow);
    }

    /**
     * context must be an Activity because of the cast. Brightness is clamped to 0..1, except -1,
     * which restores the system default.
     */
    @Override
    public void setBrightness(Context context, float brightness) {

        // Values below 0 other than -1 become 0 and values above 1 become 1, so -0.5 gives 0 and
        // 1.7 gives 1, while -1 passes through unchanged.
        if (brightness < 0 && brightness != -1f) {
            brightness = 0;
        } else if (brightness > 1) {
            brightness = 1;
        }

        Activity activity = (Activity) context;
        Window localWindow = activity.getWindow();
        WindowManager.LayoutParams params = localWindow.getAttributes();

        if (brightness == -1f) {
            params.screenBrightness = -1f;
        } else {
            params.screenBrightness = brightness;
        }

        localWindow.setAttributes(params);
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        setDataSourceFromUri(context, uri, null);
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        _setDataSource(mediaDataSource);
    }

    @Override
    @TargetApi(13)
    public void setDataSource(FileDescriptor fd) throws IOException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            try {
                Class fdClass = fd.getClass();
                Field descriptor = fdClass.getDeclaredField("descriptor");
                descriptor.setAccessible(true);
                int fdInt = descriptor.getInt(fd);
                _setDataSourceFd(fdInt);
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        } else {
            ParcelFileDescriptor pfd = ParcelFileDescriptor.dup(fd);
            try {
                int duped = pfd.getFd();
                _setDataSourceFd(duped);
            } finally {
                pfd.close();
            }
        }
    }

    @Override
    public void setDataSource(String path) {
        if (isSqmEnabled()) {
            sqm.setStartTime();
            sqm.setUrl(path);
            Bundle statusBundle = new Bundle();
            statusBundle.putLong("Begin", System.currentTimeMillis());
            sqm.onMediaInfo(26100001, 0, statusBundle, null);
        }
        dataSource = path;
        _setDataSource(path, null, null);
    }

    @Override
    public void setDolbyAssociatedIndex(int associated_index) throws MGIllegalArgumentException {
        int main_asso_pref = 0;
        int mix_switch = 0;
        if (associated_index < 0) {
            throw new MGIllegalArgumentException("Association index is invalid associated_index=" +
                    associated_index);
        }
        // Past the check the index is non-negative, so mixing is switched on with a main
        // preference of 0.
        mix_switch = (associated_index < 0) ? 0 : 1;
        mixAudioTracks(associated_index, main_asso_pref, mix_switch);
    }

    @Override
    public void setDolbyDapOnoff(int dapOnOff) throws MGIllegalArgumentException {
        MGLog.d(TAG, "mIsDevSurDolby:" + MGMediaFactory.supportsDolby);
        if (dapOnOff != 0 && dapOnOff != 1) {
            throw new MGIllegalArgumentException("setDolbyDapOnOff dapOnOff " +
                    "index is invalid dapOnOff=" + dapOnOff);
        }
        if (MGMediaFactory.supportsDolby) {
            setOptionLong(OPT_CATEGORY_CODEC, "daponoff", 0);
            dapOnOff = 0;
        } else {
            setOptionLong(OPT_CATEGORY_CODEC, "daponoff", dapOnOff);
        }
        _setDolbyDapOnoff(dapOnOff);
    }

    @Override
    public void setDolbyDialogEnhancementGain(int dialog_enhancement_gain)
            throws MGIllegalArgumentException {
        // Accepts 0 to 12 inclusive, written as a codec option and to native code.
        if (dialog_enhancement_gain < 0 || dialog_enhancement_gain > 12) {
            throw new MGIllegalArgumentException("setDolbyDialogEnhancementGain " +
                    "dialog_enhancement_gain index is invalid dialog_enhancement_gain="
                    + dialog_enhancement_gain);
        }
        setOptionLong(OPT_CATEGORY_CODEC, "dialog_enhancement_gain",
                dialog_enhancement_gain);
        _setDolbyDialogEnhancementGain(dialog_enhancement_gain);
    }

    @Override
    public void setDolbyEndpoint(int endpoint) throws MGIllegalArgumentException {
        // Only endpoint values 1 and 2 are accepted.
        if (endpoint != 2 && endpoint != 1) {
            throw new MGIllegalArgumentException("setDolbyEndpoint endpoint " +
                    "index is invalid endpoint=" + endpoint);
        }
        setOptionLong(OPT_CATEGORY_CODEC, "endpoint", endpoint);
        _setDolbyEndpoint(endpoint);
    }

    @Override
    public void setDolbyMainAssoPref(int main_asso_pref) throws MGIllegalArgumentException {
        // Same -32..32 range that mixAudioTracks enforces.
        if (main_asso_pref < -32 || main_asso_pref > 32) {
            throw new MGIllegalArgumentException("setDolbyMainAssoPref " +
                    "main_asso_pref index is invalid main_asso_pref=" + main_asso_pref);
        }
        setOptionLong(OPT_CATEGORY_CODEC, "main_asso_pref", main_asso_pref);
        _setDolbyMainAssoPref(main_asso_pref);
    }

    @Override
    public void setDolbyMainIndex(int main_index) throws MGIllegalArgumentException {
        if (main_index < 0) {
            throw new MGIllegalArgumentException("setDolbyMainIndex " +
                    "main_index index is invalid main_index=" + main_index);
        }
        setOptionLong(OPT_CATEGORY_CODEC, "main_index", main_index);
        _setDolbyMainIndex(main_index);
    }

    @Override
    public void setDolbyMixerSwitch(int mixerSwitch) throws MGIllegalArgumentException {
        // Unlike the other setters here, this only writes the option and makes no direct native
        // call.
        if (mixerSwitch != 0 && mixerSwitch != 1) {
            throw new MGIllegalArgumentException("setDolbyMixerSwitch mixerSwitch " +
                    "index is invalid mixerSwitch=" + mixerSwitch);
        }
        setOptionLong(OPT_CATEGORY_CODEC, "mixer_switch", mixerSwitch);
    }

    @Override
    public void setDolbyOutputWave(String fileName) {
        setOptionString(OPT_CATEGORY_CODEC, "pcm_file", fileName);
    }

    @Override
    public void setDrmKeyPath(String path, int drmType) {
        // Sets the key path as a player option and the DRM type as a format option.
        MGLog.i(TAG, "setDrmKeyPath path=" + path);
        setOptionString(OPT_CATEGORY_PLAYER, "drm_security_path",
                path);
        setOptionLong(OPT_CATEGORY_FORMAT, "drm_session_type", drmType);
    }

    @Override
    public void setFlvProbeSize(int probeSize) {
        _setFlvProbesize(probeSize);
    }

    @Override
    public void setLivePlaySeekable(boolean enabled) {
        MGLog.i(TAG, "setLivePlaySeekable:" + enabled);
    }

    @Override
    public void setLiveSeek(boolean liveSeekAble) {
        if (isSqmEnabled())
            sqm.setLiveSeek(liveSeekAble);
    }

    @Override
    public void setMutePlay(boolean bEnable) {
        _setMutePlay(bEnable);
    }

    @Override
    public boolean setPlaybackRate(float speed) {
        if (speed < MIN_PLAYBACK_RATE || speed > MAX_PLAYBACK_RATE) {
            return false;
        }
        if (isSwitchingAudioTrack()) {
            return false;
        }

        if (isSqmEnabled())
            sqm.setPlaybackRate(speed);

        _setPlaybackRate(speed);
        return true;
    }

    @Override
    public void setPlayerEventLisenter(IMGPlayerListener listener) {
        MGLog.i(TAG, "setPlayerEventLisenter: " + listener);
        this.listener = listener;
    }

    @Override
    public void setRtmpLowLatencyEnable(boolean enable) {
        _setRtmpLowLatencyEnable(enable);
    }

    @Override
    public void setSeekAtStart(long pos) {
        MGLog.i(TAG, "setSeekAtStart: " + pos);
        if (pos > 0L) {
            setOptionLong(OPT_CATEGORY_FORMAT, "hls_quick_start", 0);
        }
        seekAtStart(pos);
    }

    @Override
    public void setSurface(Surface surface) {
        surfaceHolder = null;
        _setVideoSurface(surface);
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surface) {
        // Setting the same texture again is a no-op; a different one releases the previous texture
        // first.
        if (surfaceTexture == surface)
            return;

        releaseSurfaceTexture();
        surfaceTexture = surface;
    }

    @Override
    public void setSurfaceTextureHost(SurfaceTextureHost host) {
        surfaceTextureHost = host;
    }

    @Override
    public void setTextureView(TextureView object) {
        textureView = object;
    }

    @Override
    public void start() {
        if (!startReported && isSqmEnabled()) {
            Bundle statusBundle = new Bundle();
            statusBundle.putLong("Begin", System.currentTimeMillis());
            sqm.onMediaInfo(26100002, 0, statusBundle, null);
        }
        _start();

    }

    @Override
    public native int startRecording(String path);

    @Override
    public void stop() {
        cancelPeriodicReport();
        reportPlaybackStats(true);
        _stop();

        Bundle bundle = getTrafficDataStat(true);
        long receivedBytes = getReceivedBytes();
        long bufferedTimeSum = getBufferedTimeSum();
        if (isSqmEnabled()) {
            sqm.onPlayerStop(receivedBytes, bufferedTimeSum, bundle);
            reportSqmStatus(bundle, true);
        }
    }

    @Override
    public native void stopRecording();

    /**
     * Values of msg.what posted by native code and dispatched in EventHandler.
     */
    private static final int MEDIA_NOP = 0;
    private static final int MEDIA_PREPARED = 1;
    private static final int MEDIA_PLAYBACK_COMPLETE = 2;
    private static final int MEDIA_BUFFERING_UPDATE = 3;
    private static final int MEDIA_SEEK_COMPLETE = 4;
    private static final int MEDIA_SET_VIDEO_SIZE = 5;

    private static final int MEDIA_AD_INFO = 98;
    private static final int MEDIA_TIMED_TEXT = 99;
    private static final int MEDIA_ERROR = 100;
    private static final int MEDIA_INFO = 200;
    private static final int MEDIA_EVENT_RESERVED = 300;
    private static final int MEDIA_AUDIO_RENDER_DATA = 401;
    private static final int MEDIA_BITRATE_CHANGE_REQ = 28000000;

    // position of the ad info
    private static final int AD_ENV = 0;
    private static final int AD_ENV_TS = 1;

    /**
     * First argument of _setOption, choosing which native option group a key belongs to.
     */
    private static final int OPT_CATEGORY_FORMAT = 1;
    private static final int OPT_CATEGORY_CODEC = 2;
    private static final int OPT_CATEGORY_SWS = 3;
    private static final int OPT_CATEGORY_PLAYER = 4;

    /**
     * Codes carried in arg1 of MEDIA_INFO messages and switched on in EventHandler.
     */
    private static final int MEDIA_INFO_BUFFERING_START = 701;
    private static final int MEDIA_INFO_BUFFERING_END = 702;
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    private static final int MG_MEDIA_SEEK_FAILED = 10002001;
    private static final int MEDIA_INFO_HLS_STOP_SEQ = 10202;
    //buffing上报byte,byte大小在int取值范围内
    private static final int MEDIA_INFO_BUFFERING_BYTES_UPDATE = 10106;
    //视频缓存时长
    private static final int MEDIA_INFO_VIDEO_CACHED_DURATION = 10105;
    private static final int MEDIA_INFO_QUALITY_SWITCH_COMPLETE = 10301;

    // EVENT
    private static final int MGEVENT_TRAFFIC_STATISTICS = 27000000;
    private static final int MGEVENT_NETWORK_CHANGE_RECONNECT = 20000002;
    private static final int MGEVENT_CDRM_INIT = 20000006;
}
