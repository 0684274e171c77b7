/*
 * Produces FeedListPresenter objects for injection: create() stores the PresenterModule together
 * with providers for a Context and the three content interactors. get() resolves all four and
 * hands them to the static provideFeedListPresenter, which calls
 * PresenterModule.provideFeedListPresenter and checks the result. Code that already holds the four
 * dependencies can call the static method directly and skip the providers.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.content.Context;

import com.zentetor.keyboard.domain.interactor.GetContentList;
import com.zentetor.keyboard.domain.interactor.LikeContent;
import com.zentetor.keyboard.domain.interactor.RemoveLikeContent;
import com.zentetor.keyboard.ui.presenter.FeedListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideFeedListPresenterFactory implements Factory<FeedListPresenter> {
  private final PresenterModule module;
  private final Provider<Context> contextProvider;
  private final Provider<GetContentList> getContentListProvider;
  private final Provider<LikeContent> likeContentProvider;
  private final Provider<RemoveLikeContent> removeLikeContentProvider;

  public PresenterModule_ProvideFeedListPresenterFactory(PresenterModule module, Provider<Context> contextProvider, Provider<GetContentList> getContentListProvider, Provider<LikeContent> likeContentProvider, Provider<RemoveLikeContent> removeLikeContentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getContentListProvider = getContentListProvider;
    this.likeContentProvider = likeContentProvider;
    this.removeLikeContentProvider = removeLikeContentProvider;
  }

  @Override
  public FeedListPresenter get() {
    // Providers are read in the order context, content list, like, remove like on every call.
    // Because the module builds a new FeedListPresenterImp each time, two get() calls give two
    // presenters.
    return provideFeedListPresenter(module, contextProvider.get(), getContentListProvider.get(), likeContentProvider.get(), removeLikeContentProvider.get());
  }

  public static PresenterModule_ProvideFeedListPresenterFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<GetContentList> getContentListProvider, Provider<LikeContent> likeContentProvider, Provider<RemoveLikeContent> removeLikeContentProvider) {
    return new PresenterModule_ProvideFeedListPresenterFactory(module, contextProvider, getContentListProvider, likeContentProvider, removeLikeContentProvider);
  }

  public static FeedListPresenter provideFeedListPresenter(PresenterModule module, Context context, GetContentList getContentList, LikeContent likeContent, RemoveLikeContent removeLikeContent) {
    // Turns a null from the module into a NullPointerException with this message rather than
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideFeedListPresenter(context, getContentList, likeContent, removeLikeContent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
