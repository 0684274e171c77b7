/*
 * Dagger module for the two executors that interactors are given. Both are singletons, so all
 * interactors share one background pool and one main-thread handler.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module public class ExecutorModule {

  @Provides @Singleton public InteractorExecutor provideExecutor() {
    return new InteractorExecutor();
  }

  @Provides @Singleton public MainThreadExecutor provideMainThreadExecutor() {
    return new MainThreadExecutor();
  }
}
