/*
 * Sets MainActivity's injected Preferences: injectMembers takes a value from the provider on each
 * call and passes it to injectPreferences, which assigns the package-visible field directly.
 * create builds the same object as the constructor.
 */
package com.zentetor.keyboard.ui.activity;

import com.zentetor.keyboard.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Preferences> preferencesProvider;

  public MainActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Preferences> preferencesProvider) {
    return new MainActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Whether each activity gets a new or shared Preferences depends on how the provider is
    // scoped.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MainActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
