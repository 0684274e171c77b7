/*
 * Asynchronous creation of a comment on a content id, returning the created Reply or an error
 * message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.Reply;

public interface CreateComment {

    interface Callback {
        void onCreateCommentResult(Reply comment);

        void onError(String message);
    }

    void execute(String contentId, String body, Callback callback);

}
