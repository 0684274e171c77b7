/*
 * Asynchronous user registration from a phone, name and password, returning the created User or an
 * error message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.User;

public interface CreateUser {

    interface Callback {
        void onUserCreated(User user);

        void onError(String message);
    }

    void execute(String phone, String name, String password, Callback callback);
}
