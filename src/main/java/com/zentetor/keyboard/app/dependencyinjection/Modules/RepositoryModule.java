/*
 * Assembles the HTTP stack behind the user API: a cookie manager, a disk cache, four interceptors
 * and a TLS context trusting a certificate from a raw resource all feed one OkHttpClient. That
 * client is wrapped as a Retrofit Client and joined with the base URL and a language-carrying
 * request interceptor to build a RetrofitUserAPIRepository. The cookie manager, interceptors,
 * cache, TLS context and clients are singletons shared by every repository built here. The
 * language string, cookie store, request interceptor and repository are made per injection.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.content.Context;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.zentetor.keyboard.Config;
import com.zentetor.keyboard.R;
import com.zentetor.keyboard.app.ZentetorApplication;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.api.retrofit.RetrofitUserAPIRepository;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.ZentetorRequestInterceptor;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.ApiDisabledInterceptor;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.ApiUnauthorizedInterceptor;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.CacheInterceptor;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.OfflineCacheInterceptor;
import com.zentetor.keyboard.domain.session.CookieManagerStore;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import retrofit.RequestInterceptor;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

@dagger.Module
public class RepositoryModule {
    @Provides @Named("api_language") public String provideLanguage() {
        return Config.Language;
    }

    /**
     * CookieSyncManager.createInstance runs before the store is built. If it throws, the fallback
     * takes the JDK defaults, which accept cookies only from the originating server. The resulting
     * singleton is the manager that provideCookieStore and provideOkHttpClient share.
     */
    @Provides @Singleton public CookieManager provideCookieManager(Context context) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManagerStore store = new CookieManagerStore();
            return new CookieManager(store, CookiePolicy.ACCEPT_ALL);
        } catch (AndroidRuntimeException e) {
            // Fall back to a plain in-memory cookie manager
            return new CookieManager();
        }
    }

    /**
     * Hands out the store of the singleton manager, so code injecting CookieStore reads and edits
     * the very cookies the HTTP client sends.
     */
    @Provides public CookieStore provideCookieStore(CookieManager cookieManager) {
        return cookieManager.getCookieStore();
    }

    @Provides @Singleton public ApiDisabledInterceptor provideApiDisabledInterceptor(Context context, @Named("api_base_url") String endpoint) {
        return new ApiDisabledInterceptor(context, endpoint);
    }

    @Provides @Singleton public ApiUnauthorizedInterceptor provideApiUnauthorizedInterceptor(Context context, @Named("api_base_url") String endpoint) {
        return new ApiUnauthorizedInterceptor(context, endpoint);
    }

    @Provides @Singleton public OfflineCacheInterceptor provideOfflineCacheInterceptor() {
        return new OfflineCacheInterceptor();
    }

    @Provides @Singleton public CacheInterceptor provideCacheInterceptor() {
        return new CacheInterceptor();
    }

    /**
     * Reads the cache directory through the static ZentetorApplication instance rather than an
     * injected Context, so the application object must exist before the first injection.
     */
    @Provides @Singleton public Cache provideCache() {
        Cache cache = null;
        try {
            cache = new Cache(new File(ZentetorApplication.getInstance().getCacheDir(), "http-cache"),
                    1024 * 1024 * 20); // 20 MiB
        } catch (Exception e) {
            Log.e("AG", "Could not create Cache!", e);
        }
        return cache;
    }

    /**
     * Every argument is itself a singleton binding, so one client, cookie manager, interceptor
     * set, cache and TLS context serve the whole component.
     */
    @Provides @Singleton public OkHttpClient provideOkHttpClient(CookieManager cookieManager,
                                                          ApiDisabledInterceptor apiDisabledInterceptor,
                                                          ApiUnauthorizedInterceptor apiUnauthorizedInterceptor,
                                                          OfflineCacheInterceptor offlineCacheInterceptor,
                                                          CacheInterceptor cacheInterceptor,
                                                          Cache cache,
                                                          SSLContext sslContext) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Sockets come from the SSLContext built by provideSSLContext, so server certificates are
        // checked against the bundled CA rather than the system trust store.
        okHttpClient.setSslSocketFactory(sslContext.getSocketFactory());

        // Setting the JVM-wide default makes HttpURLConnection and other CookieHandler users in
        // the process share these cookies too.
        CookieHandler.setDefault(cookieManager);
        okHttpClient.setCookieHandler(cookieManager);

        // Application interceptors run once per call, in the order added, before the response
        // cache is consulted: first the disabled check, then the unauthorized check, then the
        // offline cache interceptor.
        okHttpClient.interceptors().add(apiDisabledInterceptor);
        okHttpClient.interceptors().add(apiUnauthorizedInterceptor);
        okHttpClient.interceptors().add(offlineCacheInterceptor);
        // Network interceptors sit between the cache and the network, so CacheInterceptor sees
        // only responses actually fetched, before the cache stores them. It is skipped for
        // responses served from the cache.
        okHttpClient.networkInterceptors().add(cacheInterceptor);
        okHttpClient.setCache(cache);
        return okHttpClient;
    }

    /**
     * Parses the raw-resource certificate as X.509 and stores it under alias "ca" in an empty
     * keystore of the platform default type. Trust managers are built from that keystore alone, so
     * TLS through this context accepts only servers whose chain ends at that certificate.
     */
    @Provides @Singleton
    public SSLContext provideSSLContext(Context context) {
        SSLContext sslContext = null;
        try {
            // Load the CA from the raw resource
            final CertificateFactory cf = CertificateFactory.getInstance("X.509");
            final InputStream caInput = context.getResources().openRawResource(R.raw.ag_chat_public);
            final Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
                Log.i("XmppConnection", "ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                caInput.close();
            }

            // Create a KeyStore containing our trusted CAs
            final String keyStoreType = KeyStore.getDefaultType();
            final KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // A keystore must be loaded before use; load(null, null) creates an empty one, and
            // without it setCertificateEntry throws KeyStoreException.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            final String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);

        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new SecurityException();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sslContext;
    }

    /**
     * This wraps the singleton OkHttpClient, so Retrofit requests go through its cookies, cache,
     * SSL setup and interceptors. OkHttp refuses a POST or PUT without a body, so the body-less
     * routes (like, remove like, verify request) are sent with an empty form body.
     */
    @Provides @Singleton public Client provideClient(OkHttpClient client) {
        return new OkClient(client) {
            @Override public Response execute(Request request) throws IOException {
                // Example: a POST or DELETE with a null body leaves here with the same method, URL
                // and headers and a 0-byte application/x-www-form-urlencoded body. A GET, or any
                // request that already carries a body, is passed on unchanged.
                if (request.getBody() == null && !"GET".equals(request.getMethod())) {
                    request = new Request(request.getMethod(), request.getUrl(), request.getHeaders(),
                            new TypedByteArray("application/x-www-form-urlencoded", new byte[0]));
                }
                return super.execute(request);
            }
        };
    }

    /**
     * Unscoped: every injection builds a new ZentetorRequestInterceptor carrying the
     * "api_language" value.
     */
    @Provides public RequestInterceptor provideRequestInterceptor(@Named("api_language") String language) {
        return new ZentetorRequestInterceptor(language);
    }

    /**
     * Unscoped, so each injection builds a new RetrofitUserAPIRepository around a fresh request
     * interceptor. The singleton Client keeps one HTTP client, cache and cookie jar shared by all
     * of them.
     */
    @Provides public UserRepository provideUserRepository(RequestInterceptor interceptor,
                                        @Named("api_base_url") String endpoint, Client client) {
        return new RetrofitUserAPIRepository(endpoint, interceptor, client);
    }

    /**
     * This value is also the endpoint handed to ApiDisabledInterceptor and
     * ApiUnauthorizedInterceptor. The system property api_base_url points it at another server.
     */
    @Provides @Named("api_base_url") public String provideApiBaseUrl() {
        return System.getProperty("api_base_url", "https://chat.example/api/v1.1");
    }
}
