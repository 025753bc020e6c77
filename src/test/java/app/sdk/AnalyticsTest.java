package app.sdk;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sdk.session.SdkConfig;
import app.sdk.session.TokenHelper;
import standin.server.AnalyticsEndpoints;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private Application app;
    private String uploadPath;
    private Thread.UncaughtExceptionHandler original;
    private final List<Throwable> passedOn = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        uploadPath = StandInServer.start().baseUrl() + AnalyticsEndpoints.BASE;
        original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        SdkFixture.reset(app);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void recordedEventReachesTheServerWithItsSessionAndConfig() throws Exception {
        // a stale configuration: the SDK fetches a new one from its server at start
        SdkFixture.storeConfig(app, uploadPath, 0);
        SdkFixture.givenDecodedAppKey(app);
        SdkFixture.start(app);
        Map<String, String> params = new HashMap<>();
        params.put("PhoneNum", "13800000000");
        Analytics.logCustomEvent("MGSV_LOGIN", params, 0);

        // the session and the fetched configuration come on threads of their own, and may end after the event
        SdkFixture.awaitTicks(() -> eventNamed("MGSV_LOGIN") != null && sessionSent() && storedRefreshTime() > 0);

        JSONObject event = eventNamed("MGSV_LOGIN");
        assertEquals("13800000000", event.getJSONObject("eventParams").getString("PhoneNum"));
        assertTrue(sessionSent());
        assertTrue(storedRefreshTime() > 0);
    }

    private boolean sessionSent() {
        return AnalyticsEndpoints.SESSIONS.values().stream()
                .anyMatch(s -> s.optJSONObject("appInfo").optString("packageName").equals(app.getPackageName()));
    }

    private long storedRefreshTime() throws Exception {
        String stored = app.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE).getString("SP_COMMON_CONFIG_SDK_CONFIG", "");
        return new JSONObject(stored).getLong("refreshTime");
    }

    @Test
    public void withTheStrippedKeyNoTokenIsGivenAndEventsStayOffline() throws Exception {
        SdkFixture.storeConfig(app, uploadPath, System.currentTimeMillis());
        SdkFixture.start(app);
        Analytics.logCustomEvent("MGSV_SDKINIT", new HashMap<>(), 0);

        File offline = new File(app.getFilesDir(), "customInfo.log");
        // the file is made before the event is written to it
        SdkFixture.awaitTicks(() -> read(offline).contains("MGSV_SDKINIT"));

        assertNull(TokenHelper.getInstance().getToken());
        assertTrue(read(offline).contains("MGSV_SDKINIT"));
    }

    @Test
    public void dataKeptInDataLogWithoutNetworkIsSentLater() throws Exception {
        // nothing listens on port 1: the SDK's server can't be reached
        SdkFixture.storeConfig(app, "127.0.0.1:1" + AnalyticsEndpoints.BASE, System.currentTimeMillis());
        SdkFixture.givenDecodedAppKey(app);
        SdkFixture.start(app);
        Map<String, String> quality = new HashMap<>();
        quality.put("type", "21");
        quality.put("loadTime", "5100");
        Analytics.logQualityMap(quality);

        File offline = new File(app.getFilesDir(), "data.log");
        SdkFixture.awaitTicks(() -> offline.exists() && read(offline).contains("5100"));
        assertTrue(offline.exists());

        SdkFixture.storeConfig(app, uploadPath, System.currentTimeMillis());
        SdkConfig.getInstance().loadConfig();
        SdkFixture.awaitTicks(() -> dataWith("5100") != null);

        assertEquals("21", dataWith("5100").getJSONArray("customInfo").getJSONObject(0).getString("type"));
        assertFalse(offline.exists() && read(offline).contains("5100"));
    }

    @Test
    public void crashIsRecordedUploadedAndPassedOn() throws Exception {
        SdkFixture.storeConfig(app, uploadPath, System.currentTimeMillis());
        SdkFixture.givenDecodedAppKey(app);
        SdkFixture.start(app);
        IllegalStateException crash = new IllegalStateException("player crashed");

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        SdkFixture.awaitTicks(() -> dataWith("player crashed") != null);

        assertEquals(1, passedOn.size());
        assertEquals(crash, passedOn.get(0));
        JSONObject exception = dataWith("player crashed").getJSONArray("exception").getJSONObject(0);
        assertTrue(exception.getString("reason").contains("IllegalStateException"));
    }

    private static JSONObject eventNamed(String name) throws Exception {
        for (JSONObject upload : AnalyticsEndpoints.EVENTS) {
            for (int i = 0; i < upload.getJSONArray("customEvent").length(); i++) {
                JSONObject event = upload.getJSONArray("customEvent").getJSONObject(i);
                if (name.equals(event.getString("eventName"))) {
                    return event;
                }
            }
        }
        return null;
    }

    private static JSONObject dataWith(String text) {
        for (JSONObject upload : AnalyticsEndpoints.DATA) {
            if (upload.toString().contains(text)) {
                return upload;
            }
        }
        return null;
    }

    private static String read(File file) throws Exception {
        return file.exists() ? new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8") : "";
    }
}
