/*
 * Builds a retrofit RequestInterceptor from the language String resolved through languageProvider,
 * delegating to RepositoryModule.provideRequestInterceptor. The interceptor has the type that the
 * UserRepository factory takes as its first input.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class RepositoryModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final RepositoryModule module;
  private final Provider<String> languageProvider;

  public RepositoryModule_ProvideRequestInterceptorFactory(RepositoryModule module,
      Provider<String> languageProvider) {
    this.module = module;
    this.languageProvider = languageProvider;
  }

  /**
   * The language is looked up on every get(), so a provider that returns a new value each time
   * yields an interceptor built for that value.
   */
  @Override public RequestInterceptor get() {
    return provideRequestInterceptor(module, languageProvider.get());
  }

  public static RepositoryModule_ProvideRequestInterceptorFactory create(RepositoryModule module,
      Provider<String> languageProvider) {
    return new RepositoryModule_ProvideRequestInterceptorFactory(module, languageProvider);
  }

  public static RequestInterceptor provideRequestInterceptor(RepositoryModule instance,
      String language) {
    return Preconditions.checkNotNull(instance.provideRequestInterceptor(language), "Cannot return null from a non-@Nullable @Provides method");
  }
}
