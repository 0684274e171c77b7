/*
 * Connects the feed list screen to three use cases (fetching content, liking, and removing a like)
 * and turns their callbacks into FeedListView calls. setView must be called before initialize or
 * any other action, because initialize and every callback use the stored view. The first load and
 * refresh request the list with no cursor. loadMore passes the last visible item's publish time
 * and brackets the request with a null list entry, which is taken off when either callback runs.
 * Like and unlike results are not forwarded to the view; only their errors reach it.
 */
package com.zentetor.keyboard.ui.presenter;

import android.content.Context;

import com.zentetor.keyboard.app.BasePresenter;
import com.zentetor.keyboard.app.dependencyinjection.components.ApplicationComponent;
import com.zentetor.keyboard.domain.interactor.GetContentList;
import com.zentetor.keyboard.domain.interactor.LikeContent;
import com.zentetor.keyboard.domain.interactor.RemoveLikeContent;
import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.ui.view.FeedListView;

import java.util.List;

public class FeedListPresenterImp extends BasePresenter implements FeedListPresenter {
    private GetContentList getContentList;
    private LikeContent likeContent;
    private RemoveLikeContent removeLikeContent;

    private FeedListView feedListView;

    private Context context;

    public FeedListPresenterImp(Context context, GetContentList getContentList, LikeContent likeContent, RemoveLikeContent removeLikeContent) {
        super(context);
        this.context = context;
        this.getContentList = getContentList;
        this.likeContent = likeContent;
        this.removeLikeContent = removeLikeContent;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void initialize() {
        // Shows the loading state before the asynchronous request, and both callbacks hide it
        // again.
        feedListView.showLoading();
        getContentList.execute(null, null, new GetContentList.Callback() {
            @Override
            public void onGetContentListResult(List<Content> contentList) {
                feedListView.hideLoading();
                // A null or empty first page is shown as the empty state rather than as an empty
                // list. An error also ends in the empty state, after its message.
                if(contentList == null || contentList.size() == 0){
                    feedListView.onEmptyResult();
                    return;
                }
                feedListView.onContentAdded(contentList, false);
            }

            @Override
            public void onError(String message) {
                feedListView.hideLoading();
                feedListView.onError(message);
                feedListView.onEmptyResult();
            }
        });
    }

    @Override
    public void onViewCreate() {
    }

    @Override
    public void setView(FeedListView feedListView) {
        this.feedListView = feedListView;
    }

    @Override
    public void refresh() {
        // Unlike initialize, no loading state is shown first, yet both callbacks still hide the
        // refresh and loading indicators.
        getContentList.execute(null, null, new GetContentList.Callback() {
            @Override
            public void onGetContentListResult(List<Content> contentList) {
                feedListView.hideRefersh();
                feedListView.hideLoading();
                // An empty refresh returns early and leaves the items already shown in place. A
                // non-empty one replaces them because clear is true.
                if(contentList == null || contentList.size()==0)
                    return;
                feedListView.onContentAdded(contentList, true);

            }

            @Override
            public void onError(String message) {

                feedListView.hideRefersh();
                feedListView.hideLoading();
                feedListView.onError(message);
            }
        });
    }

    @Override
    public void likeContent(Content content) {
        // Only the item's _id is sent, and the returned Content is ignored, so the view keeps
        // whatever state it already shows for the item.
        likeContent.execute(content._id, new LikeContent.Callback() {
            @Override
            public void onLikeContentResult(Content content) {

            }

            @Override
            public void onError(String message) {
                feedListView.onError(message);
            }
        });
    }

    @Override
    public void dislikeContent(Content content) {
        removeLikeContent.execute(content._id, new RemoveLikeContent.Callback() {
            @Override
            public void onRemoveLikeContentResult(Content content) {

            }

            @Override
            public void onError(String message) {
                feedListView.onError(message);
            }
        });
    }

    @Override
    public void loadMore(Content lastVisibleContent) {
        // With no last visible item there is no publish time to page from, so nothing is
        // requested.
        if(lastVisibleContent == null)
            return;
        // Appends a null entry through the single-item overload. Both callbacks call
        // onContentRemoveLast first, so this entry is removed on success and on failure.
        feedListView.onContentAdded(null);
        getContentList.execute(null, lastVisibleContent.pubContentTime, new GetContentList.Callback() {
            @Override
            public void onGetContentListResult(List<Content> contentList) {
                feedListView.onContentRemoveLast();
                // New items are appended after the existing ones because clear is false.
                feedListView.onContentAdded(contentList, false);
            }

            @Override
            public void onError(String message) {
                feedListView.onContentRemoveLast();
                feedListView.onError(message);
            }
        });
    }
}
