/*
 * Produces ApiUnauthorizedInterceptor objects: get() takes a Context and the endpoint string from
 * the stored providers and hands them to the static provideApiUnauthorizedInterceptor, which calls
 * the module method and rejects a null result. The endpoint provider is typed only as String, so
 * which string it yields is fixed by whoever calls create().
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.content.Context;

import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.ApiUnauthorizedInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideApiUnauthorizedInterceptorFactory implements Factory<ApiUnauthorizedInterceptor> {
  private final RepositoryModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> endpointProvider;

  public RepositoryModule_ProvideApiUnauthorizedInterceptorFactory(RepositoryModule module, Provider<Context> contextProvider, Provider<String> endpointProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public ApiUnauthorizedInterceptor get() {
    // No instance is kept here. Because the module method constructs a new interceptor each time,
    // every get() returns a fresh one.
    return provideApiUnauthorizedInterceptor(module, contextProvider.get(), endpointProvider.get());
  }

  public static RepositoryModule_ProvideApiUnauthorizedInterceptorFactory create(RepositoryModule module, Provider<Context> contextProvider, Provider<String> endpointProvider) {
    return new RepositoryModule_ProvideApiUnauthorizedInterceptorFactory(module, contextProvider, endpointProvider);
  }

  public static ApiUnauthorizedInterceptor provideApiUnauthorizedInterceptor(RepositoryModule module, Context context, String endpoint) {
    return Preconditions.checkNotNull(
        module.provideApiUnauthorizedInterceptor(context, endpoint), "Cannot return null from a non-@Nullable @Provides method");
  }
}
