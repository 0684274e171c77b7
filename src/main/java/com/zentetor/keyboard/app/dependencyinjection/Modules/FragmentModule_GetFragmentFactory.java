/*
 * Supplies the Fragment held by a FragmentModule through the Factory interface, and fails fast
 * when that module holds null.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_GetFragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_GetFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    // Each call reads the module's final field again, so repeated calls always return the same
    // Fragment object.
    return getFragment(module);
  }

  public static FragmentModule_GetFragmentFactory create(FragmentModule module) {
    return new FragmentModule_GetFragmentFactory(module);
  }

  public static Fragment getFragment(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
