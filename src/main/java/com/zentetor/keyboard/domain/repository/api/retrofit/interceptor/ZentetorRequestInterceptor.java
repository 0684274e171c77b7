/*
 * Adds an X-Requested-With header and an Accept-Language header to each Retrofit request.
 */
package com.zentetor.keyboard.domain.repository.api.retrofit.interceptor;

import retrofit.RequestInterceptor;

public class ZentetorRequestInterceptor implements RequestInterceptor {

    private String language;

    public ZentetorRequestInterceptor(String language) {
        this.language = language;
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("X-Requested-With", "XMLHttpRequest");
        // The language is fixed at construction; a change needs a new interceptor.
        request.addHeader("Accept-Language", language);
    }
}
