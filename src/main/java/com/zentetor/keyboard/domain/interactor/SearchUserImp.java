/*
 * Searches for users by phone: execute stores the phone and callback in fields and hands this
 * object to the interactor executor. run then calls UserRepository.searchUser and posts
 * onSearchResult with the list, or onError with the ServerException's user-friendly message,
 * through the main-thread executor. Because the request is kept in fields, calling execute again
 * before run reads them replaces the earlier phone and callback.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import java.util.List;

public class SearchUserImp extends AbstractInteractor implements SearchUser {

    private Callback callback;
    private UserRepository userRepository;
    private String phone;

    public SearchUserImp(InteractorExecutor interactorExecutor,
                          MainThreadExecutor mainThreadExecutor,
                          UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {

            // The list is passed on as returned; an empty list still goes to onSearchResult, not
            // onError.
            final List<User> users = userRepository.searchUser(phone);

            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onSearchResult(users);
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on Search User interactor");
            // Final so the anonymous Runnable can capture it; other exception types are not caught
            // and post no callback.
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
    public void execute(String phone, Callback callback) {
        this.callback = callback;
        // Assigned before the hand-off since run reads phone from this object.
        this.phone = phone;
        getInteractorExecutor().run(this);
    }
}
