/*
 * Asynchronous fetch of a Content list from skip and publishedBefore strings, returning the list
 * or an error message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.Content;

import java.util.List;

public interface GetContentList {

    interface Callback {
        void onGetContentListResult(List<Content> contents);

        void onError(String message);
    }

    void execute(String skip, String publishedBefore, Callback callback);

}
