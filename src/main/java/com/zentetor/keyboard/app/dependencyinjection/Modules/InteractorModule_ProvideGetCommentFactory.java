/*
 * Supplies GetComment objects to Dagger by resolving an InteractorExecutor, a MainThreadExecutor
 * and a UserRepository through their providers and passing them to
 * InteractorModule.provideGetComment. The constructor and create only record the module and
 * providers, so a missing dependency is not noticed until get() is called. The static
 * provideGetComment performs the module call and the null check, and it accepts already-resolved
 * arguments as well.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.domain.interactor.GetComment;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideGetCommentFactory implements Factory<GetComment> {
  private final InteractorModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InteractorModule_ProvideGetCommentFactory(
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
  public GetComment get() {
    // Every call resolves the three providers anew, in argument order, and stores nothing, so each
    // get() goes back to the module.
    return provideGetComment(module, interactorExecutorProvider.get(), mainThreadExecutorProvider.get(), userRepositoryProvider.get());
  }

  public static InteractorModule_ProvideGetCommentFactory create(InteractorModule module,
      Provider<InteractorExecutor> interactorExecutorProvider, Provider<MainThreadExecutor> mainThreadExecutorProvider, Provider<UserRepository> userRepositoryProvider) {
    return new InteractorModule_ProvideGetCommentFactory(module, interactorExecutorProvider, mainThreadExecutorProvider, userRepositoryProvider);
  }

  public static GetComment provideGetComment(InteractorModule instance,
      InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.provideGetComment(interactorExecutor, mainThreadExecutor, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
