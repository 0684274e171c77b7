/*
 * Produces LikeContent objects for Dagger by resolving an InteractorExecutor, a MainThreadExecutor
 * and a UserRepository from stored providers and giving them to
 * InteractorModule.provideLikeContent. Constructing the factory, directly or with create, only
 * saves references, so dependencies are looked up only inside get(). The static provideLikeContent
 * holds the module call and the null check, and it also works when the arguments were resolved
 * elsewhere.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.LikeContent;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideLikeContentFactory implements Factory<LikeContent> {
  private final InteractorModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideLikeContentFactory(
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
  public LikeContent get() {
    // On each call the three providers are asked again, left to right, and nothing is kept, so
    // every get() invokes the module.
    return provideLikeContent(module, interactorExecutorProvider.get(), mainThreadExecutorProvider.get(), userRepositoryProvider.get());
  }

  public static InteractorModule_ProvideLikeContentFactory create(InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider, Provider<MainThreadExecutor> mainThreadExecutorProvider, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideLikeContentFactory(module, interactorExecutorProvider, mainThreadExecutorProvider, userRepositoryProvider);
  }

  public static LikeContent provideLikeContent(InteractorModule instance,
      InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing it out.
    return Preconditions.checkNotNull(instance.provideLikeContent(interactorExecutor, mainThreadExecutor, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
