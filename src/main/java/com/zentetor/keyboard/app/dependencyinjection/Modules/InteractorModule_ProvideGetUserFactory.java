/*
 * Supplies GetUser objects to Dagger by resolving an InteractorExecutor, a MainThreadExecutor and
 * a UserRepository from their providers and passing them to InteractorModule.provideGetUser.
 * Neither the constructor nor create resolves anything; they only store the module and the
 * providers. The static provideGetUser contains the module call and the null check, so it can also
 * be given arguments that are already resolved.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.GetUser;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideGetUserFactory implements Factory<GetUser> {
  private final InteractorModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideGetUserFactory(InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThreadExecutor> mainThreadExecutorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // Providers are asked on every call in argument order and nothing is cached, so each get()
    // reaches the module again.
    return provideGetUser(module, interactorExecutorProvider.get(), mainThreadExecutorProvider.get(), userRepositoryProvider.get());
  }

  public static InteractorModule_ProvideGetUserFactory create(InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider, Provider<MainThreadExecutor> mainThreadExecutorProvider, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideGetUserFactory(module, interactorExecutorProvider, mainThreadExecutorProvider, userRepositoryProvider);
  }

  public static GetUser provideGetUser(InteractorModule instance,
      InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideGetUser(interactorExecutor, mainThreadExecutor, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
