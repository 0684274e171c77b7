/*
 * Fetches a user. execute() stores the id and callback and hands this object to the interactor
 * executor. run() picks the repository call according to whether the id is null, then posts
 * onGetUserResult with the User, or onError with a ServerException's user-friendly message,
 * through the main thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class GetUserImp extends AbstractInteractor implements GetUser {

    private GetUser.Callback callback;
    private UserRepository userRepository;
    private String userId;

    public GetUserImp(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor,
                        UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // user is declared final without a value so that each branch assigns it exactly once
            // before the Runnable captures it.
            final User user;

            // A null id selects the no-argument getUser(), while any other value, for example
            // "42", goes to getUser("42").
            if (userId != null)
                user = userRepository.getUser(userId);
            else
                user = userRepository.getUser();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onGetUserResult(user);
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on Get User interactor");
            final String reason = e.getUserFriendlyMessage();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onError(reason);
                }
            });
        }
    }


    @Override
    public void execute(String id, Callback callback) {
        this.callback = callback;
        this.userId = id;

        getInteractorExecutor().run(this);
    }
}
