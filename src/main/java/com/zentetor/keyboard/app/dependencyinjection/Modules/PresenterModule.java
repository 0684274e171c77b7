/*
 * Dagger module that supplies the feed-list presenter as a FeedListPresenterImp built from a
 * Context and the GetContentList, LikeContent and RemoveLikeContent interactors.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.content.Context;

import com.zentetor.keyboard.domain.interactor.GetContentList;
import com.zentetor.keyboard.domain.interactor.LikeContent;
import com.zentetor.keyboard.domain.interactor.RemoveLikeContent;
import com.zentetor.keyboard.ui.presenter.FeedListPresenter;
import com.zentetor.keyboard.ui.presenter.FeedListPresenterImp;

import dagger.Provides;

@dagger.Module
public class PresenterModule {
    /**
     * Has no scope annotation, so each request for a FeedListPresenter constructs a new one.
     */
    @Provides
    public FeedListPresenter provideFeedListPresenter(Context context, GetContentList getContentList, LikeContent likeContent, RemoveLikeContent removeLikeContent) {
        return new FeedListPresenterImp(context, getContentList, likeContent, removeLikeContent);
    }
}
