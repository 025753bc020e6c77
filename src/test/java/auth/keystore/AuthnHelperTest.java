package auth.keystore;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.cmic.sso.sdk.utils.SdkConfigManager;
import com.cmic.sso.sdk.utils.SimInfoUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import app.state.SdkGlobals;
import app.state.network.http.SdkHttpClient;
import standin.server.NumberAuthEndpoints;
import standin.server.StandInServer;
import testing.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The number-auth SDK against the stand-in sign-in service, with a CMCC SIM in the phone. */
@RunWith(RobolectricTestRunner.class)
public class AuthnHelperTest {
    private static final String ICCID = "89860012345678901234";
    private static final String PHONE = "13812345678";
    private static int apps;

    private AuthnHelper helper;
    private String appId;

    @Before
    public void setUp() throws Exception {
        // The app's own SDK init (AuthModuleImpl at start) runs in the background: let it end first
        // (it may write to an earlier test's application, the SDK's singleton's).
        for (int i = 0; i < 1500 && !SdkGlobals.initialized; i++) {
            Thread.sleep(20);
        }
        // The SDK's singletons keep the first context they see: give each test a fresh SDK.
        for (Class<?> c : new Class<?>[]{AuthnHelper.class, AuthnBusiness.class, SimInfoUtils.class,
                SdkConfigManager.class, SdkHttpClient.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        SdkGlobals.initialized = false;
        SdkGlobals.traceId = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("46000");
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimSerialNumber(ICCID);
        StandInServer server = StandIns.install(app);
        NumberAuthEndpoints.addSim(ICCID, PHONE);
        appId = "30001" + (++apps);
        NumberAuthEndpoints.registerApp(appId, "key-" + appId);
        helper = AuthnHelper.getInstance(app);
        // The SDK's provider (CMICProvider) opened its database on the instance of the app's start.
        helper.initDatabase();
        SdkConfigManager.getInstance(app).setServerHost(server.baseUrl() + "/unisdk/");
        init(appId, "key-" + appId);
    }

    private void init(String id, String key) throws InterruptedException {
        SdkGlobals.initialized = false;
        helper.initSdk(id, key, false);
        for (int i = 0; i < 1500 && !SdkGlobals.initialized; i++) {
            Thread.sleep(20);
        }
    }

    /** The next test's app start inits the SDK again: its end is what setUp waits for. */
    @After
    public void tearDown() {
        SdkGlobals.initialized = false;
    }

    private static JSONObject await(Consumer<TokenListener> call) throws Exception {
        CompletableFuture<JSONObject> result = new CompletableFuture<>();
        call.accept(result::complete);
        return result.get(30, TimeUnit.SECONDS);
    }

    @Test
    public void oneTapLoginGivesTokenTheServiceAccepts() throws Exception {
        JSONObject result = await(l -> helper.loginAuth("3", l));
        assertEquals("103000", result.getString("resultCode"));
        String token = result.getString("token");
        assertEquals(PHONE, NumberAuthEndpoints.validateToken(appId, token));
        // A token is good once.
        assertNull(NumberAuthEndpoints.validateToken(appId, token));
    }

    @Test
    public void secondLoginReusesTheKeyWithANewSequenceNumber() throws Exception {
        await(l -> helper.loginAuth("3", l));
        JSONObject again = await(l -> helper.loginAuth("3", l));
        assertEquals("103000", again.getString("resultCode"));
        assertEquals(PHONE, NumberAuthEndpoints.validateToken(appId, again.getString("token")));
    }

    @Test
    public void keyWithoutASequenceNumberIsReportedNotLeftWaiting() throws Exception {
        await(l -> helper.loginAuth("3", l));
        Application app = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put("sqn", 0);
        app.getContentResolver().update(Uri.parse("content://" + app.getPackageName() + "/cmicks"), values, "id = ?", new String[]{"0"});

        assertEquals("200090", await(l -> helper.loginAuth("3", l)).getString("resultCode"));
    }

    @Test
    public void simWithOnlyItsImsiReadableSignsInByImsi() throws Exception {
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimSerialNumber("");
        shadowOf(tm).setSubscriberId("460001234567890");
        NumberAuthEndpoints.addSim("460001234567890", "13912345678");
        JSONObject result = await(l -> helper.loginAuth("3", l));
        assertEquals("103000", result.getString("resultCode"));
        assertEquals("13912345678", NumberAuthEndpoints.validateToken(appId, result.getString("token")));
    }

    @Test
    public void preGetMobileGivesMaskedNumber() throws Exception {
        JSONObject result = await(l -> helper.preGetMobile(2000, l));
        assertEquals("103000", result.getString("resultCode"));
        assertEquals("138****5678", result.getString("securityphone"));
    }

    @Test
    public void smsLoginRefusesWrongCodeAndAcceptsTheSentOne() throws Exception {
        assertEquals("103000", await(l -> helper.sendSms(PHONE, l)).getString("resultCode"));
        String code = NumberAuthEndpoints.lastSmsCode(PHONE);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("103108", await(l -> helper.getTokenBySms(PHONE, wrong, l)).getString("resultCode"));

        JSONObject result = await(l -> helper.getTokenBySms(PHONE, code, l));
        assertEquals("103000", result.getString("resultCode"));
        assertEquals(PHONE, NumberAuthEndpoints.validateToken(appId, result.getString("token")));
    }

    @Test
    public void strippedAppIdIsRefusedByTheService() throws Exception {
        init("YOUR_APP_ID", "YOUR_APP_KEY");
        JSONObject result = await(l -> helper.loginAuth("3", l));
        assertNotEquals("103000", result.getString("resultCode"));
        assertEquals("103101", result.getString("resultCode"));
    }
}
