/*
 * Supplies AccountResetRequest interactors. Each get() resolves three Providers and hands the
 * results, with the stored InteractorModule, to the static provideAccountResetRequest, which calls
 * the module and rejects null. The static create and the constructor are interchangeable and only
 * store references; nothing is resolved until get().
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.AccountResetRequest;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAccountResetRequestFactory implements Factory<AccountResetRequest> {
  /**
   * The module has no fields, so one instance can be passed to every factory that needs it.
   */
  private final InteractorModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideAccountResetRequestFactory(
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
  public AccountResetRequest get() {
    // No result is cached: two calls give two AccountResetRequestImp objects, because the module's
    // provider is unscoped.
    return provideAccountResetRequest(
        module,
        interactorExecutorProvider.get(),
        mainThreadExecutorProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Holds the same references as the constructor; no argument is checked for null at this point.
   */
  public static InteractorModule_ProvideAccountResetRequestFactory create(
      InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThreadExecutor> mainThreadExecutorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideAccountResetRequestFactory(
        module,
        interactorExecutorProvider,
        mainThreadExecutorProvider,
        userRepositoryProvider);
  }

  public static AccountResetRequest provideAccountResetRequest(
      InteractorModule instance,
      InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor,
      UserRepository userRepository) {
    // Can be called directly with ready values to skip the Provider lookups, and the same null
    // check still applies.
    return Preconditions.checkNotNull(
        instance.provideAccountResetRequest(interactorExecutor, mainThreadExecutor, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
