/*
 * Exposes the String returned by RepositoryModule.provideLanguage, with no input other than the
 * module itself.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideLanguageFactory implements Factory<String> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideLanguageFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override public String get() {
    return provideLanguage(module);
  }

  public static RepositoryModule_ProvideLanguageFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideLanguageFactory(module);
  }

  /**
   * A null language from the module is rejected here with a NullPointerException rather than being
   * passed on to consumers.
   */
  public static String provideLanguage(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideLanguage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
