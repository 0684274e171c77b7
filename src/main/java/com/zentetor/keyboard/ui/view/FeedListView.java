/*
 * Callbacks the feed presenter drives: add one item or a list (clear replaces existing items),
 * remove the last item, and toggle loading, refresh, empty and error states.
 */
package com.zentetor.keyboard.ui.view;

import com.zentetor.keyboard.domain.model.Content;

import java.util.List;

public interface FeedListView extends View {

    void onContentAdded(Content content);

    void onContentAdded(List<Content> contentList, boolean clear);

    void onContentRemoveLast();

    void onEmptyResult();

    void showLoading();

    void hideLoading();

    void onError(String message);

    void scrollTo(int i, int visibleItemCount);

    void hideRefersh();
}
