/*
 * Turns the CookieManager from cookieManagerProvider into a CookieStore through
 * RepositoryModule.provideCookieStore, so the store depends on whichever manager the graph
 * supplies. get() resolves the manager first and then calls the static provideCookieStore.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;
import java.net.CookieStore;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCookieStoreFactory implements Factory<CookieStore> {
  private final RepositoryModule module;
  private final Provider<CookieManager> cookieManagerProvider;

  public RepositoryModule_ProvideCookieStoreFactory(RepositoryModule module, Provider<CookieManager> cookieManagerProvider) {
    this.module = module;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override public CookieStore get() {
    return provideCookieStore(module, cookieManagerProvider.get());
  }

  public static RepositoryModule_ProvideCookieStoreFactory create(RepositoryModule module,
      Provider<CookieManager> cookieManagerProvider) {
    return new RepositoryModule_ProvideCookieStoreFactory(module, cookieManagerProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null, so a null store never reaches a dependent.
   */
  public static CookieStore provideCookieStore(RepositoryModule instance, CookieManager cookieManager) {
    return Preconditions.checkNotNull(instance.provideCookieStore(cookieManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
