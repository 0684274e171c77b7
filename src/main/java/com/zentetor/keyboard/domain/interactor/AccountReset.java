/*
 * Asynchronous account reset by phone and code, answering through a result-or-error callback.
 */
package com.zentetor.keyboard.domain.interactor;

public interface AccountReset {

    interface Callback {
        void onAccountResetResult(String message);

        void onError(String message);
    }

    void execute(String phone, String code, Callback callback);

}
