/*
 * Builds the Retrofit services the app uses to reach its servers, all sharing one OkHttpClient
 * created when the class is initialised. Every request through that client passes
 * HeaderInterceptor, which sets User-Agent and X-Token. getService and getWechatAuthService differ
 * in base URL and in how responses are parsed. hostOf lets a system property send both base URLs
 * to another server. Each service getter builds a fresh Retrofit instance, so callers that want
 * reuse must keep the returned service themselves.
 */
package eagle.xiaoxing.expert.network;

import eagle.xiaoxing.expert.BuildConfig;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.util.SystemUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Shared by every service built here; set once by initHttpClient and not reassigned later,
     * because its null checks skip any further build.
     */
    private static OkHttpClient httpClient;

    static {
        // Runs at class initialisation, so the client exists before any service getter can read
        // it.
        initHttpClient();
    }

    public static MzService getService() {
        // Relative paths in MzService resolve under the /api/v2/ path of this base. The base must
        // keep its trailing slash, or Retrofit's baseUrl rejects it.
        return createService(MzService.class, hostOf("https://www.app-server.example/api/v2/"));
    }

    public static ApiRequester getApiRequester() {
        // ApiRequester holds no state, so a new one per call is cheap; it fetches its own service
        // through getService.
        return new ApiRequester();
    }

    /**
     * The fixed hosts named in the code (API, CDN, WeChat) keep their path but take the scheme and
     * host of the system property expert.server (e.g. "http://127.0.0.1:8123") when it is set.
     */
    public static String hostOf(String url) {
        String server = System.getProperty("expert.server");
        if (server == null || server.isEmpty()) return url;
        int path = url.indexOf('/', url.indexOf("://") + 3);
        // Stripping trailing slashes first stops the join from doubling the slash. A URL with no
        // slash after the host yields the bare server value.
        return server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }

    public static WechatAuthService getWechatAuthService() {
        return createWechatAuthService(WechatAuthService.class);
    }

    /**
     * Every response of the built service goes through MzConverterFactory, so the service's
     * methods have to declare Call<MzRespsonse>.
     */
    private static <T> T createService(Class<T> clazz, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClient);
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(MzConverterFactory.getInstance());
        Retrofit retrofit = builder.build();
        return retrofit.create(clazz);
    }

    /**
     * Unlike createService, this uses Gson, so WeChat replies map onto whatever types
     * WechatAuthService declares; it still shares httpClient and its headers.
     */
    private static <T> T createWechatAuthService(Class<T> clazz) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClient);
        builder.baseUrl(hostOf("https://api.weixin.qq.com/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(clazz);
    }

    private static void initHttpClient() {
        // Double-checked under the class lock so that concurrent callers build at most one client.
        if (httpClient == null) {
            synchronized (ApiClient.class) {
                if (httpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Added as an application interceptor, so it runs once per call, outside
                    // OkHttp's own retry and redirect handling.
                    builder.addInterceptor(new HeaderInterceptor());

                    // Timeouts are 30 s to connect and 20 s for each socket read and write.
                    builder.retryOnConnectionFailure(true);
                    builder.connectTimeout(30, TimeUnit.SECONDS);
                    builder.writeTimeout(20, TimeUnit.SECONDS);
                    builder.readTimeout(20, TimeUnit.SECONDS);

                    // Only when BuildConfig.DEBUG is set does the client get the socket factory
                    // and hostname verifier built here. Both pass every check on to the platform
                    // defaults.
                    if (BuildConfig.DEBUG) {
                        builder.sslSocketFactory(createSslSocketFactory());
                        builder.hostnameVerifier(new AllowAllHostnameVerifier());
                    }

                    httpClient = builder.build();
                }
            }
        }
    }

    private static SSLSocketFactory createSslSocketFactory() {
        // Stays null if any step below throws, because the catch block drops the exception. That
        // includes the KeyStoreException TrustAllManager raises when no X509 manager exists.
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

    private static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();
            // Removed first because addHeader appends; without the removal, the request would
            // carry both the existing and the new User-Agent.
            requestBuilder.removeHeader("User-Agent");
            requestBuilder.addHeader("User-Agent", SystemUtils.getUserAgent());
            // Read at send time on each request, so a changed token applies to the next call
            // without rebuilding the client.
            requestBuilder.addHeader("X-Token", MzApplication.getUserData().getToken());

            Request requestWithHeader = requestBuilder.build();

            return chain.proceed(requestWithHeader);
        }
    }

    private static class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Defers to HttpsURLConnection's default verifier, so hostname matching follows the
            // platform's standard rules.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    // Trust manager that validates certificate chains against the platform's default trust store
    private static class TrustAllManager implements X509TrustManager {

        private final X509TrustManager delegate;

        /**
         * Initialising the factory with a null KeyStore loads the platform's default trust store.
         * The first X509TrustManager found becomes the delegate; if none is found,
         * KeyStoreException is thrown.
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
