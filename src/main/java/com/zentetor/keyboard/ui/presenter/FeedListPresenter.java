/*
 * Feed list presenter operations: refresh, like, remove a like, and page past a given item,
 * driving a FeedListView.
 */
package com.zentetor.keyboard.ui.presenter;

import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.ui.view.FeedListView;

public interface FeedListPresenter extends Presenter<FeedListView> {
    void refresh();
    void likeContent(Content content);
    void dislikeContent(Content content);
    void loadMore(Content content);
}
