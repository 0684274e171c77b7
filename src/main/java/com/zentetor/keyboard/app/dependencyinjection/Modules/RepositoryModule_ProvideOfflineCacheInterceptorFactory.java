/*
 * Hands out the OfflineCacheInterceptor built by RepositoryModule.provideOfflineCacheInterceptor.
 * It needs no other bindings, so get() and the static helper differ only in whether a factory
 * instance holds the module.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.repository.api.retrofit.interceptor.OfflineCacheInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideOfflineCacheInterceptorFactory implements Factory<OfflineCacheInterceptor> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideOfflineCacheInterceptorFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached in this class. Every get() calls the module method again and returns
   * whatever it builds.
   */
  @Override public OfflineCacheInterceptor get() {
    return provideOfflineCacheInterceptor(module);
  }

  public static RepositoryModule_ProvideOfflineCacheInterceptorFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideOfflineCacheInterceptorFactory(module);
  }

  public static OfflineCacheInterceptor provideOfflineCacheInterceptor(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideOfflineCacheInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
