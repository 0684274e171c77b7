/*
 * OkHttp application interceptor that runs before any network or cache decision. When there is no
 * connection, it rewrites the request so that only a cached copy may answer it. When online, the
 * request passes through unchanged, and CacheInterceptor's max-age=0 then sends it to the server.
 */
package com.zentetor.keyboard.domain.repository.api.retrofit.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zentetor.keyboard.app.ZentetorApplication;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Application interceptor: with no network, the request is answered from the HTTP cache however
 * stale the stored copy is.
 */
public class OfflineCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isNetworkAvailable()) {
            // onlyIfCached stops any network use. A maxStale of Integer.MAX_VALUE seconds accepts
            // a stored copy of any age. If nothing is stored, OkHttp answers with a 504 response.
            request = request.newBuilder()
                    .cacheControl(new CacheControl.Builder()
                            .onlyIfCached()
                            .maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS)
                            .build())
                    .build();
        }
        return chain.proceed(request);
    }

    private boolean isNetworkAvailable() {
        // Gets the system service through the application instance, so this must run after
        // ZentetorApplication.onCreate.
        ConnectivityManager connectivityManager = (ConnectivityManager) ZentetorApplication
                .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null means there is no active network. A network that exists but is not connected also
        // counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
