/*
 * Asynchronous like of a content id, returning a Content or an error message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.Content;

public interface LikeContent {

    interface Callback {
        void onLikeContentResult(Content content);

        void onError(String message);
    }

    void execute(String contentId, Callback callback);

}
