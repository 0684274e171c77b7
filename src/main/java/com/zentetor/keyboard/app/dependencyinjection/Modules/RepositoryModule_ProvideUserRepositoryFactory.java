/*
 * Creates the UserRepository binding from three resolved inputs: a RequestInterceptor, an endpoint
 * String and a retrofit Client. These are passed to RepositoryModule.provideUserRepository. get()
 * resolves them in that order, and the static helper rejects a null repository.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RequestInterceptor;
import retrofit.client.Client;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;
  private final Provider<RequestInterceptor> requestInterceptorProvider;
  /**
   * A plain String provider, the same binding type as the language value. This factory does not
   * check which String it receives and passes it unchanged to the module as the endpoint.
   */
  private final Provider<String> endpointProvider;
  private final Provider<Client> clientProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<RequestInterceptor> requestInterceptorProvider, Provider<String> endpointProvider,
      Provider<Client> clientProvider) {
    this.module = module;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.endpointProvider = endpointProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Each get() resolves all three providers and calls the module again, so any reuse of a
   * repository instance must come from how this factory is wrapped.
   */
  @Override public UserRepository get() {
    return provideUserRepository(module, requestInterceptorProvider.get(), endpointProvider.get(), clientProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<RequestInterceptor> requestInterceptorProvider, Provider<String> endpointProvider,
      Provider<Client> clientProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, requestInterceptorProvider, endpointProvider, clientProvider);
  }

  public static UserRepository provideUserRepository(RepositoryModule instance,
      RequestInterceptor requestInterceptor, String endpoint, Client client) {
    return Preconditions.checkNotNull(instance.provideUserRepository(requestInterceptor, endpoint, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
