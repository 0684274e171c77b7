/*
 * Supplies the Retrofit Client by resolving the OkHttpClient provider and passing the result to
 * RepositoryModule.provideClient, which wraps it; a null result is turned into a
 * NullPointerException.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.client.Client;

public final class RepositoryModule_ProvideClientFactory implements Factory<Client> {
  private final RepositoryModule module;
  private final Provider<OkHttpClient> clientProvider;

  public RepositoryModule_ProvideClientFactory(RepositoryModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Client get() {
    // The OkHttpClient is fetched on every call, and the module wraps it in a new OkClient
    // subclass each time, so sharing one wrapper relies on the caller caching the result.
    return provideClient(module, clientProvider.get());
  }

  public static RepositoryModule_ProvideClientFactory create(RepositoryModule module, Provider<OkHttpClient> clientProvider) {
    return new RepositoryModule_ProvideClientFactory(module, clientProvider);
  }

  public static Client provideClient(RepositoryModule module, OkHttpClient client) {
    return Preconditions.checkNotNull(
        module.provideClient(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
