/*
 * Supplies the api_base_url string by calling RepositoryModule.provideApiBaseUrl, either through
 * get() on an instance from create() or through the static provideApiBaseUrl without one; a null
 * from the module is rejected with a NullPointerException.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideApiBaseUrlFactory implements Factory<String> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideApiBaseUrlFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiBaseUrl(module);
  }

  public static RepositoryModule_ProvideApiBaseUrlFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideApiBaseUrlFactory(module);
  }

  public static String provideApiBaseUrl(RepositoryModule module) {
    return Preconditions.checkNotNull(
        module.provideApiBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
