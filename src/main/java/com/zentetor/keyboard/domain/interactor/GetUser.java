/*
 * Asynchronous user lookup by id, returning the User or an error message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.User;

public interface GetUser {

    interface Callback {
        void onGetUserResult(User user);

        void onError(String message);
    }

    void execute(String id, Callback callback);

}
