/*
 * Lets each request run, then checks the response, and on an HTTP 410 for a URL under the
 * configured API base posts a task to the main thread that calls ApiUtils.launchMarket. The
 * response is always returned unchanged.
 */
package com.zentetor.keyboard.domain.repository.api.retrofit.interceptor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zentetor.keyboard.domain.repository.api.ApiUtils;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ApiDisabledInterceptor implements Interceptor {
    private String apiBase;
    private Context context;

    public ApiDisabledInterceptor(Context context, String apiBase) {
        this.context = context;
        this.apiBase = apiBase;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        // Both conditions are needed: a 410 from any other host or prefix is passed through with
        // no side effect.
        if (response.code() == 410 && request.urlString().startsWith(apiBase)) {
            // The interceptor runs on the network thread, so the launch is posted to the main
            // looper and runs there later.
            new Handler(Looper.getMainLooper()).post(new UpgradeRunnable());
        }

        return response;
    }

    private class UpgradeRunnable implements Runnable {

        @Override
        public void run() {
            ApiUtils.launchMarket(context);
        }
    }
}
