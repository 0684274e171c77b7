/*
 * Supplies an Activity by delegating to ActivityModule.getActivity on the held module, and rejects
 * a null result.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_GetActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Each call asks the module again, and Preconditions.checkNotNull throws NullPointerException
    // with the given message if getActivity returned null.
    return getActivity(module);
  }

  public static ActivityModule_GetActivityFactory create(ActivityModule module) {
    return new ActivityModule_GetActivityFactory(module);
  }

  public static Activity getActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
