/*
 * Produces AccountVerify interactors on demand. get() reads an InteractorExecutor, a
 * MainThreadExecutor and a UserRepository from stored Providers, then passes them with the
 * InteractorModule to provideAccountVerify, which calls the module and null-checks the result. The
 * Providers stay unresolved until get(), so building the factory has no side effects.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.AccountVerify;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAccountVerifyFactory implements Factory<AccountVerify> {
  private final InteractorModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * A null module or Provider is accepted here and only shows up as a NullPointerException when
   * get() dereferences it.
   */
  public InteractorModule_ProvideAccountVerifyFactory(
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
  public AccountVerify get() {
    // Every call resolves all three Providers again, so a scoped dependency comes back as the same
    // object while an unscoped one is rebuilt each time.
    return provideAccountVerify(
        module,
        interactorExecutorProvider.get(),
        mainThreadExecutorProvider.get(),
        userRepositoryProvider.get());
  }

  public static InteractorModule_ProvideAccountVerifyFactory create(
      InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThreadExecutor> mainThreadExecutorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideAccountVerifyFactory(
        module,
        interactorExecutorProvider,
        mainThreadExecutorProvider,
        userRepositoryProvider);
  }

  public static AccountVerify provideAccountVerify(
      InteractorModule instance,
      InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor,
      UserRepository userRepository) {
    // Throws NullPointerException with the message below if the module returns null; the module
    // shown returns a new object on each call.
    return Preconditions.checkNotNull(
        instance.provideAccountVerify(interactorExecutor, mainThreadExecutor, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
