/*
 * Asynchronous password change for a phone, taking new and old passwords, where success carries no
 * data.
 */
package com.zentetor.keyboard.domain.interactor;

public interface ChangePassword {

    interface Callback {
        void onPasswordChanged();

        void onError(String reason);
    }

    void execute(String phone, String password, String oldPassword, Callback callback);
}
