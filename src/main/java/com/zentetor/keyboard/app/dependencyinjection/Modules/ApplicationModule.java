/*
 * Dagger module built on the Application object, giving its Context and a LayoutInflater.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module public class ApplicationModule {
  private final Application application;

  public ApplicationModule(Application application) {
    this.application = application;
  }

  /**
   * As a singleton, every injected Context is the Application itself and never an activity.
   */
  @Provides @Singleton public Context provideApplicationContext() {
    return application;
  }

  /**
   * This binding has no scope, so each injection calls LayoutInflater.from again.
   */
  @Provides public LayoutInflater provideLayoutInflater() {
    return LayoutInflater.from(application);
  }
}
