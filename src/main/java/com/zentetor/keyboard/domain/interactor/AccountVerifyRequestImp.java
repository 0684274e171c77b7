/*
 * Asks the repository for an account verification and returns a User. It takes no input besides
 * the callback, which execute() stores before handing this object to the interactor executor.
 * run() calls UserRepository.accountVerifyRequest and posts the User, or the ServerException's
 * user-friendly message, to the main thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class AccountVerifyRequestImp extends AbstractInteractor implements AccountVerifyRequest {

    private AccountVerifyRequest.Callback callback;
    private UserRepository userRepository;

    public AccountVerifyRequestImp(InteractorExecutor interactorExecutor,
                          MainThreadExecutor mainThreadExecutor,
                          UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // A ServerException thrown here skips the success post and leads to onError instead.
            final User user = userRepository.accountVerifyRequest();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onAccountVerifyRequestResult(user);
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on Account Reset Request interactor");
            final String reason = e.getUserFriendlyMessage();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onError(reason);
                }
            });
        }
    }

    @Override
    public void execute(Callback callback) {
        // run() reads callback from this field, so it must be set before the executor is given
        // this object.
        this.callback = callback;

        getInteractorExecutor().run(this);
    }
}
