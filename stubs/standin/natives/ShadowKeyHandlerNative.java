/*
 * Stand-in for the native library "kh" behind KeyHandlerNative (the number-auth SDK's key store),
 * which can't be had here: a Robolectric shadow of its native methods, registered in
 * src/test/resources/robolectric.properties (which instruments the package, so that its
 * System.loadLibrary call is a no-op). It keeps the ks directory, makes tokens from the ks
 * file that KeyHandlerNative wrote and deletes the ks files. It holds no hidden key: the native
 * key getters (j() .. v()) and the token checks (e, f, h) are left unshadowed, so they answer
 * null/false.
 */
package standin.natives;

import com.cmic.sso.sdk.hycore.authcore.KeyHandlerNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@Implements(KeyHandlerNative.class)
public class ShadowKeyHandlerNative {
    private static String ksDir;

    /** init: remembers the ks directory */
    @Implementation
    protected static void a(String path) {
        ksDir = path;
    }

    /** destroy: deletes every ks file */
    @Implementation
    protected static void b() {
        File[] files = ksDir == null ? null : new File(ksDir).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * token = verPrefix "." base64url(payload) "." HMAC-SHA256(ks, payload), payload =
     * verPrefix|seed|passid|sourceId|sqn|tracelog, followed by the C string's terminator (which
     * createToken drops). No ks file gives null.
     */
    @Implementation
    protected static String d(String ksFileName, String passid, String sourceId, long sqn, String tracelog, String seed, String verPrefix) {
        try {
            if (ksDir == null || ksFileName == null || ksFileName.isEmpty()) {
                return null;
            }
            File file = new File(ksDir, ksFileName);
            if (!file.isFile()) {
                return null;
            }
            String ks = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            String payload = verPrefix + "|" + seed + "|" + passid + "|" + sourceId + "|" + sqn + "|" + tracelog;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(ks.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sig = new StringBuilder();
            for (byte x : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
                sig.append(String.format("%02x", x & 0xff));
            }
            return verPrefix + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8))
                    + "." + sig + "\u0000";
        } catch (Exception e) {
            return null;
        }
    }
}
