/*
 * Updates the user's name: execute stores the name and callback in fields and hands this object to
 * the interactor executor. run then calls UserRepository.updateUser and posts onUserUpdated with
 * the returned User, or onError with the ServerException's user-friendly message, through the
 * main-thread executor. The request lives in fields, so calling execute again before run reads
 * them replaces the pending name and callback.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class UpdateUserImp extends AbstractInteractor implements UpdateUser {

    private Callback callback;
    private UserRepository userRepository;
    private String name;

    public UpdateUserImp(InteractorExecutor interactorExecutor,
                          MainThreadExecutor mainThreadExecutor,
                          UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {

            // The User returned by the repository is forwarded as is; no fields are merged here.
            final User user = userRepository.updateUser(name);

            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onUserUpdated(user);
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on Updating User interactor");
            // Final so the anonymous Runnable can capture it; only ServerException is caught, so
            // other failures post no callback.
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
    public void execute(String name, Callback callback) {
        this.callback = callback;
        // Stored before the hand-off because run reads name from this object.
        this.name = name;
        getInteractorExecutor().run(this);
    }
}
