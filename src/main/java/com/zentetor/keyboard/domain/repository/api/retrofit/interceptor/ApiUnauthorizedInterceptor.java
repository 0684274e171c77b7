/*
 * Lets each request run, then checks the response, and on an HTTP 401 for a URL under the
 * configured API base posts a task to the main thread that calls ApiUtils.launchSignUp. The
 * response is returned unchanged.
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

public class ApiUnauthorizedInterceptor implements Interceptor {

    private String apiBase;
    private Context context;

    public ApiUnauthorizedInterceptor(Context context, String apiBase) {
        this.context = context;
        this.apiBase = apiBase;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        // A 401 from a URL outside apiBase triggers nothing, so only this API's rejections start
        // the sign-up flow.
        if (response.code() == 401 && request.urlString().startsWith(apiBase)) {
            // Posted to the main looper because intercept runs on the network thread.
            new Handler(Looper.getMainLooper()).post(new SignUpRunnable());
        }

        return response;
    }

    private class SignUpRunnable implements Runnable {

        @Override
        public void run() {
            ApiUtils.launchSignUp(context);
        }
    }
}
