/*
 * Stand-in for the player's native decoder and renderer (libmgmediaplayer with mgffmpeg, mgsdl and
 * mgdrm) behind com.ixvevik.player.MGMediaPlayer: a Robolectric shadow of its native methods
 * (src/test/resources/robolectric.properties lists it and instruments the package, which also makes
 * the System.loadLibrary calls no-ops). It decodes nothing: a stream "plays" for STREAM_MS of the
 * main looper's clock. It posts the events the native player posts (video size and prepared after
 * prepareAsync, rendering start after start, seek complete, playback complete at the end) and
 * answers position, duration and playing state. The SDK permission check it does not pass: there is
 * no licence here.
 */
package standin.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ixvevik.player.MGMediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
    private boolean playing;
    private long position;
    private long startedAt;

    @Implementation
    protected static void native_init() {
    }

    @Implementation
    protected void native_setup(Object weakThis) {
        this.weakThis = weakThis;
    }

    @Implementation
    protected static boolean _checkSDKPermission(Context context) {
        return false;
    }

    @Implementation
    protected void _setDataSource(String path, String[] keys, String[] values) {
        dataSource = path;
        position = 0;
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
        position = 0;
    }

    @Implementation
    protected void _release() {
        _reset();
        weakThis = null;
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
