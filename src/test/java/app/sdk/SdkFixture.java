package app.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import analytics.buffer.UploadManager;
import app.sdk.session.AppContext;
import app.sdk.session.SdkConfig;
import app.sdk.session.SessionManager;
import app.sdk.session.TokenHelper;
import com.valrerex.analitics.common.ApiUrls;
import com.valrerex.analitics.common.DeviceInfo;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the event SDK as the video SDK's SqmReporter does, against the stand-in server. The SDK's
 * state is static and Robolectric keeps it from test to test, so each start clears it first.
 */
final class SdkFixture {
    static final String VIDEO_SDK_PACKAGE = "com.zendarel.video.components";

    /**
     * Clears the SDK's singletons, so that init runs in full for this test's application. The
     * context goes first: a task of an earlier test that makes a singleton again gets this one.
     */
    static void reset(Application app) throws Exception {
        AppContext.setContext(app);
        setStatic(Analytics.class, "application", null);
        setStatic(Analytics.class, "uploadManager", null);
        setStatic(TokenHelper.class, "instance", null);
        setStatic(SdkConfig.class, "instance", null);
        setStatic(SessionManager.class, "instance", null);
        setStatic(UploadManager.class, "instance", null);
        DeviceInfo.sdkStarted = false;
        for (Field url : ApiUrls.class.getFields()) {
            url.set(null, "");
        }
    }

    /** Stores the SDK configuration (the setting that gives its server) with the given upload path. */
    static void storeConfig(Application app, String uploadPath, long refreshTime) throws Exception {
        JSONObject config = new JSONObject().put("uploadPath", uploadPath)
                .put("refreshTime", refreshTime).put("validTime", 86400);
        app.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE).edit()
                .putString("SP_COMMON_CONFIG_SDK_CONFIG", config.toString()).commit();
    }

    /**
     * The app's key is hidden and is not decoded here (KeyedCipher): sets on TokenHelper what a
     * decoded key holds, for the app that the stand-in has registered.
     */
    static void givenDecodedAppKey(Application app) throws Exception {
        AppContext.setContext(app);
        TokenHelper helper = TokenHelper.getInstance();
        setField(helper, "packageName", VIDEO_SDK_PACKAGE);
        setField(helper, "channel", "AD");
        setField(helper, "appKey", "video-sdk");
    }

    /** As SqmReporter.initSdkAndLogin: the app key it passes is stripped. */
    static void start(Application app) {
        Analytics.initWithPackageName(app, "", "channel-1", "client-1", "imei-1", VIDEO_SDK_PACKAGE);
    }

    /** Runs the main looper, a minute a step (the SDK's upload tick), until the condition holds. */
    static void awaitTicks(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 120 && !condition.call(); i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
