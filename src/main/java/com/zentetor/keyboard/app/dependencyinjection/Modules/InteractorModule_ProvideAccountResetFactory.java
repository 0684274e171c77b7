/*
 * Builds AccountReset objects for injection. It pulls an InteractorExecutor, a MainThreadExecutor
 * and a UserRepository from their Providers and passes them, with the held InteractorModule, to
 * provideAccountReset. The Providers are stored unresolved and queried only inside get(), so
 * construction does no work and each get() makes a new interactor.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.AccountReset;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAccountResetFactory implements Factory<AccountReset> {
  private final InteractorModule module;

  /**
   * These are kept as Providers rather than values, so each get() fetches the current binding, new
   * or cached according to its own scope.
   */
  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideAccountResetFactory(
      InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThreadExecutor> mainThreadExecutorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccountReset get() {
    // Arguments are looked up in order: interactor executor, then main-thread executor, then
    // repository. A failure in any lookup stops the call before the module is reached.
    return provideAccountReset(
        module,
        interactorExecutorProvider.get(),
        mainThreadExecutorProvider.get(),
        userRepositoryProvider.get());
  }

  public static InteractorModule_ProvideAccountResetFactory create(
      InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThreadExecutor> mainThreadExecutorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideAccountResetFactory(
        module,
        interactorExecutorProvider,
        mainThreadExecutorProvider,
        userRepositoryProvider);
  }

  public static AccountReset provideAccountReset(
      InteractorModule instance,
      InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor,
      UserRepository userRepository) {
    // A null from the module becomes a NullPointerException with the message below instead of
    // reaching an injected field.
    return Preconditions.checkNotNull(
        instance.provideAccountReset(interactorExecutor, mainThreadExecutor, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
