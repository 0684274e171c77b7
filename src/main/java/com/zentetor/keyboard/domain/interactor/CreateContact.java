/*
 * Asynchronous contact creation from a user id, returning the resulting User or an error message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.User;

public interface CreateContact {

    interface Callback {
        void onContactCreated(User user);

        void onError(String message);
    }

    void execute(String id, Callback callback);

}
