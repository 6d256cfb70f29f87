/*
 * Configures the shared VehicleOcr client and provides a response formatter. configure sets the
 * app key and secret, builds a TLS context on the platform's default trust store, takes the
 * default hostname verifier, and passes everything to VehicleOcr.init. formatResponse renders a
 * response as a plain multi-line text block.
 */
package app.market.api;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

import java.io.IOException;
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

public class VehicleOcrSetup {

    /**
     * The output has a header, the status code, the X-Ca-Error-Message header only when the code
     * is not 200, and the body decoded with SdkConstant.CLOUDAPI_ENCODING. A blank line separates
     * each section. VehicleOcr itself logs through DriverLicenseOcrSetup.formatResponse, not this
     * method.
     */
    public static String formatResponse(ApiResponse response) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Response from backend server");
        stringBuilder.append("\n");
        stringBuilder.append("\n");
        stringBuilder.append("ResultCode:");
        stringBuilder.append("\n");
        stringBuilder.append(response.getCode());
        stringBuilder.append("\n");
        stringBuilder.append("\n");

        if (response.getCode() != 200) {
            stringBuilder.append("Error description:");
            stringBuilder.append(response.getHeaders().get("X-Ca-Error-Message"));
            stringBuilder.append("\n");
            stringBuilder.append("\n");
        }

        stringBuilder.append("ResultBody:");
        stringBuilder.append("\n");
        stringBuilder.append(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));

        return stringBuilder.toString();
    }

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
            // A null KeyStore means the platform's default trust store is used.
            trustManagerFactory.init((KeyStore) null);
            // The first returned trust manager is cast to X509TrustManager and reused for both the
            // context and the config.
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            // Each checked exception from the TLS setup is rethrown as a RuntimeException, so
            // VehicleOcr.init is not reached on failure.
            throw new RuntimeException(e);
        } catch (KeyManagementException e) {
            throw new RuntimeException(e);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }

        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

        // The factory handed to the client is built from the same trust manager that is set on the
        // next line, which keeps the two consistent.
        config.setSslSocketFactory(sslContext.getSocketFactory());
        config.setX509TrustManager(trustManager);
        config.setHostnameVerifier(hostnameVerifier);

        // VehicleOcr.init adds HTTPS and its own host before passing the config on.
        VehicleOcr.getInstance().init(config);
    }

}
