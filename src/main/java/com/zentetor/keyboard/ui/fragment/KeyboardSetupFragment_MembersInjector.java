/*
 * Dagger members injector for KeyboardSetupFragment. Each injectMembers call takes one Preferences
 * value from the provider and assigns it straight to the fragment's preferences field, which that
 * field's package-level access allows.
 */
package com.zentetor.keyboard.ui.fragment;

import com.zentetor.keyboard.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyboardSetupFragment_MembersInjector
        implements MembersInjector<KeyboardSetupFragment> {
    private final Provider<Preferences> preferencesProvider;

    public KeyboardSetupFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<KeyboardSetupFragment> create(
            Provider<Preferences> preferencesProvider) {
        return new KeyboardSetupFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(KeyboardSetupFragment instance) {
        // Each call asks the provider again, so the fragment gets whatever instance the provider's
        // scope returns.
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(
            KeyboardSetupFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }
}
