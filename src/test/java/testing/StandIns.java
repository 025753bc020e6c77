package testing;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.chinamobile.icloud.im.util.HttpUtils;
import com.cmic.sso.sdk.utils.SdkConfigManager;
import com.zendarel.adsettings.AdServerUrls;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSigningInfo;

import java.nio.charset.StandardCharsets;

import standin.device.ContactsProviderStandIn;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in environment of the tests and the start: the stand-in server, and the environment
 * switcher that the app reads its server from (HyhHttpConfig.resolveServerUrl): the provider
 * {@code com.belvazo.envswitcher.provider} answering column "server" with the server's URL, its
 * package {@code com.belvazo.envswitcher} signed like the app; and the number-auth SDK's server
 * setting ({@code SdkConfigManager.setServerHost}), pointed at the stand-in sign-in service; and the ad
 * SDK's ad request URL ({@code AdServerUrls.requestUrl}). Call {@link #install} before the
 * Application's onCreate (e.g. from a test Application before super.onCreate()).
 */
public final class StandIns {

    public static final String SWITCHER_PACKAGE = "com.belvazo.envswitcher";
    public static final String SWITCHER_AUTHORITY = "com.belvazo.envswitcher.provider";

    private StandIns() {
    }

    /** Starts the server (once per process) and points the app at it; returns the server. */
    public static StandInServer install(Application app) {
        StandInServer server = StandInServer.start();
        // One certificate, the same for the app and the switcher.
        Signature signature = new Signature("standin-certificate".getBytes(StandardCharsets.UTF_8));
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        sign(packages.getInternalMutablePackageInfo(app.getPackageName()), signature);
        PackageInfo switcher = new PackageInfo();
        switcher.packageName = SWITCHER_PACKAGE;
        switcher.applicationInfo = new ApplicationInfo();
        switcher.applicationInfo.packageName = SWITCHER_PACKAGE;
        sign(switcher, signature);
        packages.installPackage(switcher);
        Robolectric.setupContentProvider(EnvSwitcherProvider.class, SWITCHER_AUTHORITY);
        // The contact-sync SDK's cloud, and the phone's contacts store.
        HttpUtils.setSyncUrl(server.baseUrl() + "/mcloud/jsonrpc_api.php");
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        // The number-auth SDK's sign-in service: its own server setting.
        SdkConfigManager.getInstance(app).setServerHost(server.baseUrl() + "/unisdk/");
        // The ad SDK's ad server: its own setting.
        AdServerUrls.requestUrl = server.baseUrl() + "/request/sdk10";
        return server;
    }

    private static void sign(PackageInfo info, Signature signature) {
        info.signatures = new Signature[]{signature};
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ShadowSigningInfo shadow = Shadow.extract(signingInfo);
        shadow.setSignatures(new Signature[]{signature});
        info.signingInfo = signingInfo;
    }

    /** The environment switcher's provider: one profile row, its "server" the stand-in server. */
    public static final class EnvSwitcherProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"server"});
            cursor.addRow(new Object[]{StandInServer.start().baseUrl()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
