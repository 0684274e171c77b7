/*
 * Fills the two injected fields of FeedFragment, the presenter and the preferences, with objects
 * taken from providers given at construction. The fields are assigned directly, so they must stay
 * accessible from this package and not be private.
 */
package com.zentetor.keyboard.ui.fragment;

import com.zentetor.keyboard.ui.presenter.FeedListPresenter;
import com.zentetor.keyboard.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedListPresenter> feedListPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  public FeedFragment_MembersInjector(
      Provider<FeedListPresenter> feedListPresenterProvider,
      Provider<Preferences> preferencesProvider) {
    this.feedListPresenterProvider = feedListPresenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<FeedFragment> create(
      Provider<FeedListPresenter> feedListPresenterProvider,
      Provider<Preferences> preferencesProvider) {
    return new FeedFragment_MembersInjector(feedListPresenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Each injection asks its provider for an object with get(); the presenter is set first, then
    // the preferences.
    injectFeedListPresenter(instance, feedListPresenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly without any check, so a null argument leaves the field null.
   */
  public static void injectFeedListPresenter(
      FeedFragment instance, FeedListPresenter feedListPresenter) {
    instance.feedListPresenter = feedListPresenter;
  }

  public static void injectPreferences(
      FeedFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
