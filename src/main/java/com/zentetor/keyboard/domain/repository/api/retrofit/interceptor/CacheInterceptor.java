package com.zentetor.keyboard.domain.repository.api.retrofit.interceptor;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Network interceptor: marks API responses as storable in the HTTP cache. max-age=0 keeps every
 * online request going to the server, so the stored copy only serves OfflineCacheInterceptor.
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}
