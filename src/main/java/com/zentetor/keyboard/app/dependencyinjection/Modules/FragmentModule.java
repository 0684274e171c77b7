/*
 * Keeps the Fragment given at construction and exposes it as an ActivityScope binding.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import androidx.fragment.app.Fragment;

import com.zentetor.keyboard.app.dependencyinjection.qualifier.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module public class FragmentModule {
  private final Fragment fragment;

  public FragmentModule(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A null fragment passes here, but FragmentModule_GetFragmentFactory rejects it.
   */
  @ActivityScope @Provides Fragment getFragment() {
    return fragment;
  }
}
