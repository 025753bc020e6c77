/*
 * Stand-in for the player's native decoder and renderer (libmgmediaplayer with mgffmpeg, mgsdl and
 * mgdrm) behind com.ixvevik.player.MGMediaPlayer: a Robolectric shadow of its native methods
 * (src/test/resources/robolectric.properties lists it and instruments the package, which also makes
 * the System.loadLibrary calls no-ops). It decodes nothing: a stream "plays" for STREAM_MS of the
 * main looper's clock. It posts the events the native player posts (video size and prepared after
 * prepareAsync, rendering start after start, seek complete, playback complete at the end) and
 * answers position, duration and playing state. A data source it reads as the decoder would and
 * keeps the bytes (media). The SDK permission check it does not pass: there is no licence here.
 */
package standin.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ixvevik.player.MGMediaPlayer;
import com.ixvevik.player.misc.IMediaDataSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

@Implements(MGMediaPlayer.class)
public class ShadowMGMediaPlayer {
    /** How long every stream lasts. */
    public static final long STREAM_MS = 30_000;

    private static final int MEDIA_PREPARED = 1;
    private static final int MEDIA_PLAYBACK_COMPLETE = 2;
    private static final int MEDIA_SEEK_COMPLETE = 4;
    private static final int MEDIA_SET_VIDEO_SIZE = 5;
    private static final int MEDIA_INFO = 200;
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    /** Native player handles given out, as the native side's pointers. */
    private static long handles;

    @RealObject
    private MGMediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = STREAM_MS;
            playing = false;
            post(MEDIA_PLAYBACK_COMPLETE, 0, 0);
        }
    };
    private Object weakThis;
    private String dataSource;
    private IMediaDataSource source;
    private byte[] media;
    private boolean playing;
    private long position;
    private long startedAt;

    @Implementation
    protected static void native_init() {
    }

    /** As the native setup does: keeps the player's weak reference and sets its native handle. */
    @Implementation
    protected void native_setup(Object weakThis) {
        this.weakThis = weakThis;
        setHandle(++handles);
    }

    @Implementation
    protected static boolean _checkSDKPermission(Context context) {
        return false;
    }

    @Implementation
    protected void _setDataSource(String path, String[] keys, String[] values) {
        dataSource = path;
        media = null;
        position = 0;
    }

    /** A data source is read through readAt until it ends; the player's reset closes it. */
    @Implementation
    protected void _setDataSource(IMediaDataSource mediaDataSource) {
        _setDataSource("data source", null, null);
        source = mediaDataSource;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = mediaDataSource.readAt(out.size(), buffer, 0, buffer.length)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        media = out.toByteArray();
    }

    /** The bytes read of the data source set last; null for a url. */
    public byte[] media() {
        return media;
    }

    @Implementation
    protected void _prepareAsync() {
        post(MEDIA_SET_VIDEO_SIZE, 1280, 720);
        post(MEDIA_PREPARED, 0, 0);
    }

    @Implementation
    protected void _start() {
        if (playing || dataSource == null) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, STREAM_MS - position);
        post(MEDIA_INFO, MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Implementation
    protected void _pause() {
        halt();
    }

    @Implementation
    protected void _stop() {
        halt();
    }

    @Implementation
    protected void _reset() {
        halt();
        dataSource = null;
        media = null;
        position = 0;
        if (source != null) {
            try {
                source.close();
            } catch (IOException ignored) {
            }
            source = null;
        }
    }

    @Implementation
    protected void _release() {
        _reset();
        weakThis = null;
        setHandle(0);
    }

    private void setHandle(long handle) {
        try {
            java.lang.reflect.Field field = MGMediaPlayer.class.getDeclaredField("mNativeMediaPlayer");
            field.setAccessible(true);
            field.setLong(player, handle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected long getCurrentPosition() {
        return playing ? Math.min(STREAM_MS, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    @Implementation
    protected long getDuration() {
        return dataSource == null ? 0 : STREAM_MS;
    }

    @Implementation
    protected boolean isPlaying() {
        return playing;
    }

    @Implementation
    protected void seekTo(long msec) {
        boolean wasPlaying = playing;
        halt();
        position = Math.max(0, Math.min(STREAM_MS, msec));
        post(MEDIA_SEEK_COMPLETE, 0, 0);
        if (wasPlaying) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(completion, STREAM_MS - position);
        }
    }

    private void halt() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    /** As the native player's event thread does: through the player's static callback. */
    private void post(int what, int arg1, int arg2) {
        final Object target = weakThis;
        if (target == null) {
            return;
        }
        try {
            Method callback = MGMediaPlayer.class.getDeclaredMethod("postEventFromNative",
                    Object.class, int.class, int.class, int.class, Object.class);
            callback.setAccessible(true);
            callback.invoke(null, target, what, arg1, arg2, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
