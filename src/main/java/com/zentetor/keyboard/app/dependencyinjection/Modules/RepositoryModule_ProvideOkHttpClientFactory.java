/*
 * Assembles the OkHttpClient binding from eight inputs: the module plus seven providers covering
 * cookie handling, four interceptors, an HTTP Cache and an SSLContext. get() resolves all seven
 * providers and passes the values, in constructor order, to the static provideOkHttpClient. That
 * method calls RepositoryModule.provideOkHttpClient and rejects a null result. Other factories in
 * this package build the CookieManager, the OfflineCacheInterceptor and the SSLContext, and their
 * outputs have the types these providers expect, so this is where those pieces come together.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.ApiDisabledInterceptor;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.ApiUnauthorizedInterceptor;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.CacheInterceptor;
import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.OfflineCacheInterceptor;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

public final class RepositoryModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RepositoryModule module;
  /**
   * Each provider is stored unresolved and none is called until get(). Building this factory
   * therefore creates no cookie manager, interceptor, cache or SSL context.
   */
  private final Provider<CookieManager> cookieManagerProvider;
  private final Provider<ApiDisabledInterceptor> apiDisabledInterceptorProvider;
  private final Provider<ApiUnauthorizedInterceptor> apiUnauthorizedInterceptorProvider;
  private final Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider;
  private final Provider<CacheInterceptor> cacheInterceptorProvider;
  private final Provider<Cache> cacheProvider;
  private final Provider<SSLContext> sslContextProvider;

  public RepositoryModule_ProvideOkHttpClientFactory(RepositoryModule module,
      Provider<CookieManager> cookieManagerProvider,
      Provider<ApiDisabledInterceptor> apiDisabledInterceptorProvider,
      Provider<ApiUnauthorizedInterceptor> apiUnauthorizedInterceptorProvider,
      Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<SSLContext> sslContextProvider) {
    this.module = module;
    this.cookieManagerProvider = cookieManagerProvider;
    this.apiDisabledInterceptorProvider = apiDisabledInterceptorProvider;
    this.apiUnauthorizedInterceptorProvider = apiUnauthorizedInterceptorProvider;
    this.offlineCacheInterceptorProvider = offlineCacheInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.sslContextProvider = sslContextProvider;
  }

  /**
   * Java evaluates arguments left to right, so the cookie manager is requested first and the SSL
   * context last. If a provider throws, the call stops before the module method runs, and any
   * values already resolved are discarded.
   */
  @Override public OkHttpClient get() {
    return provideOkHttpClient(module, cookieManagerProvider.get(), apiDisabledInterceptorProvider.get(), apiUnauthorizedInterceptorProvider.get(), offlineCacheInterceptorProvider.get(), cacheInterceptorProvider.get(), cacheProvider.get(), sslContextProvider.get());
  }

  /**
   * Parameter order must match the constructor and the static method. Each provider has a distinct
   * type argument, so a mismatched order fails to compile rather than wiring the wrong object.
   */
  public static RepositoryModule_ProvideOkHttpClientFactory create(RepositoryModule module,
      Provider<CookieManager> cookieManagerProvider,
      Provider<ApiDisabledInterceptor> apiDisabledInterceptorProvider,
      Provider<ApiUnauthorizedInterceptor> apiUnauthorizedInterceptorProvider,
      Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<SSLContext> sslContextProvider) {
    return new RepositoryModule_ProvideOkHttpClientFactory(module, cookieManagerProvider, apiDisabledInterceptorProvider, apiUnauthorizedInterceptorProvider, offlineCacheInterceptorProvider, cacheInterceptorProvider, cacheProvider, sslContextProvider);
  }

  /**
   * Can be called without a factory instance to build a client from already-resolved values.
   * Beyond the module call, it adds only the non-null check on the module's result.
   */
  public static OkHttpClient provideOkHttpClient(RepositoryModule instance,
      CookieManager cookieManager, ApiDisabledInterceptor apiDisabledInterceptor,
      ApiUnauthorizedInterceptor apiUnauthorizedInterceptor,
      OfflineCacheInterceptor offlineCacheInterceptor, CacheInterceptor cacheInterceptor,
      Cache cache, SSLContext sslContext) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cookieManager, apiDisabledInterceptor, apiUnauthorizedInterceptor, offlineCacheInterceptor, cacheInterceptor, cache, sslContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
