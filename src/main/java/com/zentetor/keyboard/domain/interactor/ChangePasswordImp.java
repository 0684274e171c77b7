/*
 * Changes a user's password. execute() records the phone, new password, old password and callback,
 * then hands this object to the interactor executor. run() calls UserRepository.changePassword,
 * does not use any result from that call, and signals success with the argument-free
 * onPasswordChanged. A ServerException instead reaches onError with its user-friendly message, and
 * both outcomes are posted through the main thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class ChangePasswordImp extends AbstractInteractor implements ChangePassword {

    private ChangePassword.Callback callback;
    private UserRepository userRepository;
    private String phone;
    private String oldPassword;
    private String password;

    public ChangePasswordImp(InteractorExecutor interactorExecutor,
                             MainThreadExecutor mainThreadExecutor,
                             UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // The arguments go in as phone, new password, old password, which matches execute()'s
            // parameter order but not the order the fields are declared in.
            userRepository.changePassword(phone, password, oldPassword);

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onPasswordChanged();
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on ChangePassword interactor");
            final String reason = e.getUserFriendlyMessage();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onError(reason);
                }
            });
        }
    }

    @Override
    public void execute(String phone, String password, String oldPassword, Callback callback) {
        this.callback = callback;
        this.phone = phone;
        this.password = password;
        this.oldPassword = oldPassword;

        // The fields are assigned first because run() reads all four of them.
        getInteractorExecutor().run(this);
    }
}
