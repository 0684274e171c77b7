/*
 * Supplies the shared OkHttp Cache by calling RepositoryModule.provideCache, through get() on an
 * instance from create() or through the static provideCache; a null from the module raises a
 * NullPointerException with the given message instead of being returned.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.squareup.okhttp.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideCacheFactory implements Factory<Cache> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCacheFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideCache(module);
  }

  public static RepositoryModule_ProvideCacheFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideCacheFactory(module);
  }

  public static Cache provideCache(RepositoryModule module) {
    return Preconditions.checkNotNull(
        module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
