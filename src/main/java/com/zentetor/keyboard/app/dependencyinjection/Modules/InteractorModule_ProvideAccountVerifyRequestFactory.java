/*
 * Delivers AccountVerifyRequest instances through the Factory interface by combining an
 * InteractorModule with three dependency Providers. The constructor and create only keep
 * references. get() resolves the Providers in declaration order and passes their values to the
 * static provideAccountVerifyRequest, which calls the module and refuses a null result.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.AccountVerifyRequest;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAccountVerifyRequestFactory implements Factory<AccountVerifyRequest> {
  private final InteractorModule module;

  /**
   * The executor Providers come first and the repository Provider last, matching the parameter
   * order of InteractorModule.provideAccountVerifyRequest.
   */
  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideAccountVerifyRequestFactory(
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
  public AccountVerifyRequest get() {
    // If any Provider's get() throws, the module is never reached and no interactor is created.
    return provideAccountVerifyRequest(
        module,
        interactorExecutorProvider.get(),
        mainThreadExecutorProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * create and the public constructor produce identical factories, and neither one validates its
   * arguments.
   */
  public static InteractorModule_ProvideAccountVerifyRequestFactory create(
      InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThreadExecutor> mainThreadExecutorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideAccountVerifyRequestFactory(
        module,
        interactorExecutorProvider,
        mainThreadExecutorProvider,
        userRepositoryProvider);
  }

  public static AccountVerifyRequest provideAccountVerifyRequest(
      InteractorModule instance,
      InteractorExecutor interactorExecutor,
      MainThreadExecutor mainThreadExecutor,
      UserRepository userRepository) {
    // Returns the module's object itself when it is non-null; otherwise throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideAccountVerifyRequest(interactorExecutor, mainThreadExecutor, userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
