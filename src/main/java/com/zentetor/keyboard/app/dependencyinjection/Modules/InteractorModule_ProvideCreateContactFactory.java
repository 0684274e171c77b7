/*
 * Supplies CreateContact objects to Dagger by taking an InteractorExecutor, a MainThreadExecutor
 * and a UserRepository from their providers and handing them to
 * InteractorModule.provideCreateContact. The constructor and the static create method only store
 * the module and the three providers, so no dependency is looked up before get(). The static
 * provideCreateContact holds the module call and the null check, so it works with arguments
 * resolved elsewhere.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.CreateContact;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideCreateContactFactory implements Factory<CreateContact> {
  private final InteractorModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideCreateContactFactory(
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
  public CreateContact get() {
    // The providers are queried on every call, in argument order from left to right, and no result
    // is kept, so each get() calls the module again.
    return provideCreateContact(module, interactorExecutorProvider.get(), mainThreadExecutorProvider.get(), userRepositoryProvider.get());
  }

  public static InteractorModule_ProvideCreateContactFactory create(InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider, Provider<MainThreadExecutor> mainThreadExecutorProvider, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideCreateContactFactory(module, interactorExecutorProvider, mainThreadExecutorProvider, userRepositoryProvider);
  }

  public static CreateContact provideCreateContact(InteractorModule instance,
      InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    // If the module gives back null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideCreateContact(interactorExecutor, mainThreadExecutor, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
