/*
 * Supplies RemoveLikeContent objects to Dagger by resolving an InteractorExecutor, a
 * MainThreadExecutor and a UserRepository through their providers and passing them to
 * InteractorModule.provideRemoveLikeContent. The constructor and the static create method only
 * record the module and the providers, so nothing is resolved before get(). The static
 * provideRemoveLikeContent performs the module call and the null check, and it can also be used
 * directly with arguments obtained some other way.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.RemoveLikeContent;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideRemoveLikeContentFactory implements Factory<RemoveLikeContent> {
  private final InteractorModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideRemoveLikeContentFactory(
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
  public RemoveLikeContent get() {
    // The three providers are resolved again on every call, in argument order, and no result is
    // cached, so each get() invokes the module anew.
    return provideRemoveLikeContent(module, interactorExecutorProvider.get(), mainThreadExecutorProvider.get(), userRepositoryProvider.get());
  }

  public static InteractorModule_ProvideRemoveLikeContentFactory create(InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider, Provider<MainThreadExecutor> mainThreadExecutorProvider, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideRemoveLikeContentFactory(module, interactorExecutorProvider, mainThreadExecutorProvider, userRepositoryProvider);
  }

  public static RemoveLikeContent provideRemoveLikeContent(InteractorModule instance,
      InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // rather than letting null reach the caller of get().
    return Preconditions.checkNotNull(instance.provideRemoveLikeContent(interactorExecutor, mainThreadExecutor, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
