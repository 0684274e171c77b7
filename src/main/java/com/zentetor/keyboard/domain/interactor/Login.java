/*
 * Logs in with a phone and password, answering through Callback with a User or a message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.User;

public interface Login {

    void execute(String phone,String password, Callback callback);
    interface Callback {
        void onLogin(User user);
        void onError(String message);
    }
}
