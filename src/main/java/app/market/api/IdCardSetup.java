/*
 * Configures the shared IdCardOcr client. It sets the app key and secret, builds a TLS context
 * from the platform's default trust store together with the default hostname verifier, and passes
 * the result to IdCardOcr.init.
 */
package app.market.api;

import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class IdCardSetup {

    public static void configure() {
        HttpClientBuilderParams config = new HttpClientBuilderParams();

        final String appKey = "YOUR_APP_KEY";
        final String appSecret = "YOUR_APP_SECRET";
        config.setAppKey(appKey);
        config.setAppSecret(appSecret);

        X509TrustManager trustManager;
        SSLContext sslContext = null;
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // With a null KeyStore the factory uses the platform's default trust store. The first
            // manager it returns is cast to X509TrustManager and used for both the context and the
            // config.
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            // Every setup exception becomes a RuntimeException, so IdCardOcr.init is not called
            // with a partly built config.
            throw new RuntimeException(e);
        } catch (KeyManagementException e) {
            throw new RuntimeException(e);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }

        // The hostname check is the platform's HTTPS default, not a custom verifier.
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

        config.setSslSocketFactory(sslContext.getSocketFactory());
        config.setX509TrustManager(trustManager);
        config.setHostnameVerifier(hostnameVerifier);

        // IdCardOcr.init passes HTTPS and its own host to the config before its base class receives
        // it.
        IdCardOcr.getInstance().init(config);
    }

}
