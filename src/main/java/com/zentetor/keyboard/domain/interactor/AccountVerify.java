/*
 * Asynchronous account verification with a code, answering through a result-or-error callback.
 */
package com.zentetor.keyboard.domain.interactor;

public interface AccountVerify {

    interface Callback {
        void onAccountVerifyResult(String message);

        void onError(String message);
    }

    void execute(String code, Callback callback);

}
