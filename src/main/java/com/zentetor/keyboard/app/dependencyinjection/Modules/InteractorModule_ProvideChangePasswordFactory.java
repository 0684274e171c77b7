/*
 * Creates ChangePassword interactors on request. get() fetches the two executors and the
 * UserRepository from their Providers and passes them, with the held InteractorModule, to
 * provideChangePassword. That static method calls the module's matching provider and rejects null,
 * so direct callers with ready values get the same check without any Provider lookups.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.ChangePassword;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideChangePasswordFactory implements Factory<ChangePassword> {
  /**
   * Shared by reference; the module keeps no fields, so calls made through it do not interfere
   * with one another.
   */
  private final InteractorModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideChangePasswordFactory(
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
  public ChangePassword get() {
    // Nothing is memoized: each call yields a new ChangePasswordImp built from freshly resolved
    // dependencies.
    return provideChangePassword(
        module,
        interactorExecutorProvider.get(),
        mainThreadExecutorProvider.get(),
        userRepositoryProvider.get());
  }

  public static InteractorModule_ProvideChangePasswordFactory create(
      InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThreadExecutor> mainThreadExecutorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Stores the four references unchanged, and no Provider is queried yet.
    return new InteractorModule_ProvideChangePasswordFactory(
        module,
        interactorExecutorProvider,
        mainThreadExecutorProvider,
        userRepositoryProvider);
  }

  public static ChangePassword provideChangePassword(
      InteractorModule instance,
      InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor,
      UserRepository userRepository) {
    // A null from the module is turned into a NullPointerException with the message below, so
    // injection never receives null here.
    return Preconditions.checkNotNull(
        instance.provideChangePassword(interactorExecutor, mainThreadExecutor, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
