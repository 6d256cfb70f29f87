/*
 * Replaces the process-wide HttpsURLConnection defaults with two objects. One is an SSL context
 * whose trust manager forwards every certificate check to the platform's default X509TrustManager.
 * The other is a hostname verifier that forwards to the verifier that was the default when the
 * class loaded. getInstance lazily creates one shared instance. installTrustAll must run before
 * connections are opened for the new defaults to apply to them.
 */
package app.freight.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllSsl {
    public static TrustAllSsl instance ;
    /**
     * Captured during class initialization, before installTrustAll can replace the default.
     * Reading the default inside verify after installation would return hostnameVerifier itself
     * and recurse.
     */
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    public HostnameVerifier hostnameVerifier = new HostnameVerifier() {

        @Override
        public boolean verify(String arg0, SSLSession arg1) {
            return PLATFORM_HOSTNAME_VERIFIER.verify(arg0, arg1);
        }
    };

    public static TrustAllSsl getInstance() {
        if(null==instance){
            instance=new TrustAllSsl();
        }
        return instance;
    }

    public void installTrustAll(){
        try {
            // Create a trust manager backed by the platform's certificate store
            TrustManager[] trustAllCerts = new TrustManager[] {new TrustAllManager() };

            // Install the trust manager
            SSLContext sc = SSLContext.getInstance("SSL");
            // Null key managers and a null SecureRandom let the provider pick its defaults.
            sc.init(null, trustAllCerts, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class TrustAllManager implements TrustManager, X509TrustManager {
        /**
         * Resolved once per TrustAllManager at construction, so a lookup failure is thrown from
         * the constructor.
         */
        private final X509TrustManager delegate = platformTrustManager();

        private static X509TrustManager platformTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trust store.
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            // Reached only when the factory returned no X509TrustManager.
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            delegate.checkClientTrusted(x509Certificates, s);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            delegate.checkServerTrusted(x509Certificates, s);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }
}
