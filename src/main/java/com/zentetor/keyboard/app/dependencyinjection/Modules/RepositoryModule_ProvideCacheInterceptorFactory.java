/*
 * Supplies CacheInterceptor objects by calling RepositoryModule.provideCacheInterceptor, which
 * takes no dependencies, so the module is the only stored state.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.CacheInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideCacheInterceptorFactory implements Factory<CacheInterceptor> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCacheInterceptorFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public CacheInterceptor get() {
    // Each get() reaches the module, which constructs a new interceptor per call, and the static
    // method checks that the result is not null before returning it.
    return provideCacheInterceptor(module);
  }

  public static RepositoryModule_ProvideCacheInterceptorFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideCacheInterceptorFactory(module);
  }

  public static CacheInterceptor provideCacheInterceptor(RepositoryModule module) {
    return Preconditions.checkNotNull(
        module.provideCacheInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
