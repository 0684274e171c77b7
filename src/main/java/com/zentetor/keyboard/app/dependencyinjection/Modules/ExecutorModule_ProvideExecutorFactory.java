/*
 * Wraps an ExecutorModule so an InteractorExecutor can be requested through the Factory interface,
 * passing each get() on to provideExecutor.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.executor.InteractorExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorModule_ProvideExecutorFactory implements Factory<InteractorExecutor> {
  private final ExecutorModule module;

  public ExecutorModule_ProvideExecutorFactory(ExecutorModule module) {
    this.module = module;
  }

  @Override
  public InteractorExecutor get() {
    // Nothing is cached here: every get() calls the module again, so whether callers share one
    // executor depends on ExecutorModule itself.
    return provideExecutor(module);
  }

  public static ExecutorModule_ProvideExecutorFactory create(ExecutorModule module) {
    return new ExecutorModule_ProvideExecutorFactory(module);
  }

  public static InteractorExecutor provideExecutor(ExecutorModule instance) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
