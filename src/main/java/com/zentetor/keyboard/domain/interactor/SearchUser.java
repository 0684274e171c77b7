/*
 * Searches users by phone, answering through Callback with a list of users or a message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.User;

import java.util.List;

public interface SearchUser {

    void execute(String phone, Callback callback);
    interface Callback {
        void onSearchResult(List<User> users);
        void onError(String message);
    }
}
