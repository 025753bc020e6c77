/*
 * Builds an SSLContext whose trust store holds a single certificate, parsed from a text string
 * obtained through d_2. Failures do not throw to the caller. Instead they set "isNeedToGetCert" to
 * true in the caller's bundle. If a checked exception stops construction, sslContext is left null.
 */
package cert.ssl;

import android.os.Bundle;

import com.cmic.sso.sdk.utils.d_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class CertSslContext {

    private SSLContext sslContext;

    private X509Certificate certificate;

    private String certSource;

    private Bundle bundle;

    /**
     * The bundle is written to, not only read, so callers can inspect the flag after construction.
     */
    public CertSslContext(Bundle bundle, String certSource){
        try {
            this.bundle = bundle;
            this.certSource = certSource;
            loadCertificate();
            // 只信任加载的这张证书
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("cert", certificate);
            TrustManagerFactory factory =TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, factory.getTrustManagers(),null);
        } catch (KeyStoreException | KeyManagementException | IOException
                | NoSuchAlgorithmException | CertificateException e) {
            bundle.putBoolean("isNeedToGetCert", true);
            e.printStackTrace();
        }
    }

    /**
     * Parses the UTF-8 bytes of the string returned for certSource as one X.509 certificate. Any
     * failure leaves certificate null and sets the bundle flag.
     */
    private void loadCertificate(){
        try {
            d_2 sdkConfigManager = d_2.a(null);
            String certString =sdkConfigManager.j(certSource);
            InputStream inputStream= new ByteArrayInputStream(certString.getBytes("utf-8"));
            certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
            inputStream.close();
        }catch (Exception e){
            e.printStackTrace();
            bundle.putBoolean("isNeedToGetCert",true);
        }
    }
    /**
     * Returns null when construction hit a checked exception before init completed.
     */
    public SSLContext getSslContext(){
        return this.sslContext;
    }

}
