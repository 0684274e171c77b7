/*
 * Builds SearchUser instances for injection by taking an InteractorExecutor, a MainThreadExecutor
 * and a UserRepository from their providers and passing them to
 * InteractorModule.provideSearchUser. A caller either keeps an instance from create() and calls
 * get(), or calls the static provideSearchUser with dependencies it already holds; both paths end
 * in the same null check.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.SearchUser;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideSearchUserFactory implements Factory<SearchUser> {
  private final InteractorModule module;
  private final Provider<InteractorExecutor> interactorExecutorProvider;
  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideSearchUserFactory(InteractorModule module, Provider<InteractorExecutor> interactorExecutorProvider, Provider<MainThreadExecutor> mainThreadExecutorProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SearchUser get() {
    // Each call resolves all three providers, left to right, and asks the module again, so this
    // class holds no SearchUser of its own.
    return provideSearchUser(module, interactorExecutorProvider.get(), mainThreadExecutorProvider.get(), userRepositoryProvider.get());
  }

  public static InteractorModule_ProvideSearchUserFactory create(InteractorModule module, Provider<InteractorExecutor> interactorExecutorProvider, Provider<MainThreadExecutor> mainThreadExecutorProvider, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideSearchUserFactory(module, interactorExecutorProvider, mainThreadExecutorProvider, userRepositoryProvider);
  }

  public static SearchUser provideSearchUser(InteractorModule module, InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    // A null result from the module becomes a NullPointerException with this message, so get()
    // never hands back null.
    return Preconditions.checkNotNull(
        module.provideSearchUser(interactorExecutor, mainThreadExecutor, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
