/*
 * Supplies a java.net.CookieManager by taking a Context from ctxProvider on each get() call and
 * passing it to RepositoryModule.provideCookieManager. The static provideCookieManager lets
 * callers reach the same module method and null check without building a factory.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final RepositoryModule module;
  private final Provider<Context> ctxProvider;

  public RepositoryModule_ProvideCookieManagerFactory(RepositoryModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  /**
   * Nothing is cached here. Each call asks ctxProvider for a Context and calls the module again.
   */
  @Override public CookieManager get() {
    return provideCookieManager(module, ctxProvider.get());
  }

  public static RepositoryModule_ProvideCookieManagerFactory create(RepositoryModule module, Provider<Context> ctxProvider) {
    return new RepositoryModule_ProvideCookieManagerFactory(module, ctxProvider);
  }

  public static CookieManager provideCookieManager(RepositoryModule instance, Context ctx) {
    return Preconditions.checkNotNull(instance.provideCookieManager(ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
