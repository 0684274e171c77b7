/*
 * Updates the user's name, answering through Callback with the updated User or a message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.User;

public interface UpdateUser {

    void execute(String name, Callback callback);
    interface Callback {
        void onUserUpdated(User user);
        void onError(String message);
    }
}
