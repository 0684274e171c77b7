/*
 * Asynchronous account verification request with no inputs, returning a User or an error message.
 */
package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.domain.model.User;

public interface AccountVerifyRequest {

    interface Callback {
        void onAccountVerifyRequestResult(User user);

        void onError(String message);
    }

    void execute(Callback callback);

}
