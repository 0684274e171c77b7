/*
 * Hands out MainThreadExecutor instances from an ExecutorModule through the Factory interface and
 * checks each result against null.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorModule_ProvideMainThreadExecutorFactory implements Factory<MainThreadExecutor> {
  private final ExecutorModule module;

  public ExecutorModule_ProvideMainThreadExecutorFactory(ExecutorModule module) {
    this.module = module;
  }

  @Override
  public MainThreadExecutor get() {
    // Goes through the static method so that direct callers holding only a module get the same
    // null check.
    return provideMainThreadExecutor(module);
  }

  public static ExecutorModule_ProvideMainThreadExecutorFactory create(ExecutorModule module) {
    return new ExecutorModule_ProvideMainThreadExecutorFactory(module);
  }

  public static MainThreadExecutor provideMainThreadExecutor(ExecutorModule instance) {
    // Throws NullPointerException carrying the message below when provideMainThreadExecutor
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideMainThreadExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
