/*
 * Verifies the account with a code. execute() keeps the code and callback in fields, then hands
 * this object to the interactor executor. run() passes the code to UserRepository.accountVerify
 * and delivers the returned message, or a ServerException's user-friendly message, to the callback
 * through the main thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class AccountVerifyImp extends AbstractInteractor implements AccountVerify {

    private AccountVerify.Callback callback;
    private UserRepository userRepository;
    private String code;

    public AccountVerifyImp(InteractorExecutor interactorExecutor,
                          MainThreadExecutor mainThreadExecutor,
                          UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            final String message = userRepository.accountVerify(code);

            // The callback is posted rather than called directly, so listener code is run by the
            // main thread executor instead of inside run().
            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onAccountVerifyResult(message);
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on Account Reset interactor");
            final String reason = e.getUserFriendlyMessage();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onError(reason);
                }
            });
        }
    }

    @Override
    public void execute(String code, Callback callback) {
        this.callback = callback;
        this.code = code;

        getInteractorExecutor().run(this);
    }
}
