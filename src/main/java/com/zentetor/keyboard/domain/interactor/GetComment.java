/*
 * Asynchronous fetch of a content id's comments from a skip value, returning Reply items or an
 * error message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.Reply;

import java.util.List;

public interface GetComment {

    interface Callback {
        void onGetCommentResult(List<Reply> comments);

        void onError(String message);
    }

    void execute(String contentId, String skip, Callback callback);

}
