/*
 * Removes a contact by jid, answering through Callback with a User or a message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.User;

public interface RemoveContact {

    void execute(String jid, Callback callback);

    interface Callback {
        void onContactRemoved(User user);
        void onError(String message);
    }
}
