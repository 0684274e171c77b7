/*
 * Produces an SSLContext by passing a Context from contextProvider to
 * RepositoryModule.provideSSLContext. The result has the type the OkHttpClient factory expects
 * from its sslContextProvider.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

public final class RepositoryModule_ProvideSSLContextFactory implements Factory<SSLContext> {
  private final RepositoryModule module;
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideSSLContextFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public SSLContext get() {
    return provideSSLContext(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideSSLContextFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSSLContextFactory(module, contextProvider);
  }

  /**
   * Any exception thrown while the module sets up the SSLContext passes through unchanged. Only a
   * null return is turned into a NullPointerException here.
   */
  public static SSLContext provideSSLContext(RepositoryModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSSLContext(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
