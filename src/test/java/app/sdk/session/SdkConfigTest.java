package app.sdk.session;

import android.app.Application;
import android.content.Context;

import com.valrerex.analitics.common.ApiUrls;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {

    private SdkConfig load(long age, JSONObject forbidden) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        JSONObject config = new JSONObject().put("uploadPath", "127.0.0.1:1/sdk/")
                .put("refreshTime", System.currentTimeMillis() - age).put("validTime", 60).put("forbidden", forbidden);
        app.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE).edit()
                .putString("SP_COMMON_CONFIG_SDK_CONFIG", config.toString()).commit();
        SdkConfig sdkConfig = new SdkConfig();
        sdkConfig.loadConfig();
        return sdkConfig;
    }

    @Test
    public void storedConfigGivesServerAndForbiddenEvents() throws Exception {
        SdkConfig config = load(1000, new JSONObject()
                .put("qualityEvent", new JSONArray().put("21"))
                .put("customEvent", new JSONArray().put("_all")));

        assertEquals("https://127.0.0.1:1/sdk/session/submit", ApiUrls.sessionSubmitUrl);
        assertTrue(config.isConfigFresh());
        assertTrue(config.isQualityEventForbidden("21"));
        assertFalse(config.isQualityEventForbidden("19"));
        assertTrue(config.isCustomEventForbidden("MGSV_LOGIN"));
    }

    @Test
    public void configOlderThanItsValidTimeIsStale() throws Exception {
        SdkConfig config = load(61_000, new JSONObject());

        assertFalse(config.isConfigFresh());
        assertFalse(config.isQualityEventForbidden("21"));
    }
}
