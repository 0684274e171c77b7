/*
 * Supplies a LayoutInflater through ApplicationModule.provideLayoutInflater, with get() and the
 * static helper sharing one null-checked path.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLayoutInflaterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return provideLayoutInflater(module);
  }

  /**
   * create can be used in place of the constructor; both only wrap the module, and nothing is
   * called on it until get().
   */
  public static ApplicationModule_ProvideLayoutInflaterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLayoutInflaterFactory(module);
  }

  public static LayoutInflater provideLayoutInflater(ApplicationModule instance) {
    // A null inflater becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideLayoutInflater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
