/*
 * Dagger module that gives an ActivityComponent the activity it was made with; BaseActivity makes
 * a new module for each activity.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.app.Activity;

import com.zentetor.keyboard.app.dependencyinjection.qualifier.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module public class ActivityModule {
  private final Activity activity;

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  @ActivityScope @Provides Activity getActivity() {
    return activity;
  }
}
