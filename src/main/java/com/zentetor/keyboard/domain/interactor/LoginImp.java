/*
 * Runs a login in two steps: execute stores the phone, password and callback in fields and hands
 * this object to the interactor executor, then run calls UserRepository.login. run posts either
 * onLogin with the returned User or onError with the exception's user-friendly message through the
 * main-thread executor. The fields are shared between the two calls, so a second execute before
 * run reads them replaces the first request.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class LoginImp extends AbstractInteractor implements Login {

    private Callback callback;
    private UserRepository userRepository;
    private String phone;
    private String password;

    public LoginImp(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor, UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // On success only onLogin is posted, since a ServerException jumps straight to the
            // catch block.
            final User user = userRepository.login(phone, password);
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onLogin(user);
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on Lgoin interactor");
            // Copied into a final local so the anonymous Runnable can capture it; exceptions other
            // than ServerException are not caught and post no callback.
            final String reason = e.getUserFriendlyMessage();
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onError(reason);
                }
            });
        }
    }

    @Override
    public void execute(String phone, String password, Callback callback) {
        // All fields are set before the hand-off because run reads them from this same object.
        this.callback = callback;
        this.phone = phone;
        this.password = password;
        getInteractorExecutor().run(this);
    }
}
