package eagle.xiaoxing.expert.network;

import eagle.xiaoxing.expert.FeatureFlags;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.util.SystemUtils;

import i.b0;
import i.d0;
import i.v;
import i.y;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import l.m;

/**
 * Holds one client shared by all services. Each getService call builds a new service object on top
 * of it.
 */
public class ApiClient {

    private static y httpClient;

    static {
        // Runs once at class load, so the client exists before any service is created.
        initHttpClient();
    }

    public static MzService getService() {
        return createService(MzService.class, "https://www.app-server.example/api/v2/");
    }

    public static ApiRequester getApiRequester() {
        return new ApiRequester();
    }

    /**
     * Uses the same client and headers as getService, but a different converter and a fixed base
     * URL.
     */
    public static WechatAuthService getPlaceholderService() {
        return createPlaceholderService(WechatAuthService.class);
    }

    private static <T> T createService(Class<T> clazz, String baseUrl) {
        m.b_2 builder = new m.b_2();
        builder.f(httpClient);
        builder.b(baseUrl);
        builder.a(MzConverterFactory.getInstance());
        m retrofit = builder.d();
        return retrofit.d(clazz);
    }

    private static <T> T createPlaceholderService(Class<T> clazz) {
        m.b_2 builder = new m.b_2();
        builder.f(httpClient);
        builder.b("http://empty");
        builder.a(l.p.a.a_2.d());
        m retrofit = builder.d();
        return retrofit.d(clazz);
    }

    /**
     * Only the static initializer calls this, so it runs once. The null checks stop a second call
     * from replacing the client.
     */
    private static void initHttpClient() {
        if (httpClient == null) {
            synchronized (ApiClient.class) {
                if (httpClient == null) {
                    y.b_2 builder = new y.b_2();
                    builder.a(new HeaderInterceptor());

                    builder.j(true);
                    builder.c(30, TimeUnit.SECONDS);
                    builder.m(20, TimeUnit.SECONDS);
                    builder.i(20, TimeUnit.SECONDS);

                    // Only when FeatureFlags.enabled is set does the client get the socket factory
                    // and hostname verifier built here. Both pass every check on to the platform
                    // defaults.
                    if (FeatureFlags.enabled) {
                        builder.k(createSslSocketFactory());
                        builder.e(new AllowAllHostnameVerifier());
                    }

                    httpClient = builder.b();
                }
            }
        }
    }

    private static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try
        {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[] { new TrustAllManager() },
                    new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        }
        catch (Exception e) {
        }
        return ssfFactory;
    }

    /**
     * Adds User-Agent and X-Token to every request made through this client. The token is read on
     * each request, so a change of login applies without rebuilding the client.
     */
    private static class HeaderInterceptor implements v {

        @Override
        public d0 intercept(v.a_2 chain) throws IOException {
            b0 originalRequest = chain.S();
            b0.a_2 requestBuilder = originalRequest.g();
            requestBuilder.h("User-Agent");
            requestBuilder.a("User-Agent", SystemUtils.getUserAgent());
            requestBuilder.a("X-Token", MzApplication.getUserData().getToken());

            b0 requestWithHeader = requestBuilder.b();

            return chain.c(requestWithHeader);
        }
    }

    private static class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates to the platform default verifier, so hostnames are still checked despite
            // the class name.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    // Trust manager that validates certificate chains against the platform's default trust store
    private static class TrustAllManager implements X509TrustManager {

        private final X509TrustManager delegate;

        /**
         * Takes the first X509TrustManager from the default factory built on the system key store.
         * Throws KeyStoreException if there is none, which stops the socket factory from being
         * built.
         */
        TrustAllManager() throws GeneralSecurityException {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found = (X509TrustManager) tm;
                    break;
                }
            }
            if (found == null) {
                throw new KeyStoreException("No X509TrustManager available");
            }
            delegate = found;
        }

        public void checkClientTrusted(X509Certificate[] chain,
                                       String authType)
                throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        public void checkServerTrusted(X509Certificate[] chain,
                                       String authType)
                throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }
}
