/*
 * Asynchronous account reset request for a phone, returning a User or an error message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.User;

public interface AccountResetRequest {

    interface Callback {
        void onAccountResetRequestResult(User user);

        void onError(String message);
    }

    void execute(String phone, Callback callback);

}
