/*
 * Supplies Preferences to Dagger by resolving a Context from its provider and passing it to
 * InteractorModule.providePreferances; the constructor and create only store the module and the
 * provider.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.content.Context;

import com.zentetor.keyboard.utils.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidePreferancesFactory implements Factory<Preferences> {
  private final InteractorModule module;

  private final Provider<Context> contextProvider;

  public InteractorModule_ProvidePreferancesFactory(InteractorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // The Context provider is asked again on each call and nothing is cached, so every get()
    // reaches the module.
    return providePreferances(module, contextProvider.get());
  }

  public static InteractorModule_ProvidePreferancesFactory create(InteractorModule module,
      Provider<Context> contextProvider) {
    return new InteractorModule_ProvidePreferancesFactory(module, contextProvider);
  }

  public static Preferences providePreferances(InteractorModule instance, Context context) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreferances(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
