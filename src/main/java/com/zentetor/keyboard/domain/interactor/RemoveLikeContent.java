/*
 * Removes a like from a content item by id, answering through Callback with Content or a message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.Content;

public interface RemoveLikeContent {

    void execute(String id, Callback callback);
    interface Callback {
        void onRemoveLikeContentResult(Content content);
        void onError(String message);
    }
}
