/*
 * Runs the account reset. execute() stores the phone, code and callback in fields and hands this
 * object to the interactor executor, and run() sends them to UserRepository.accountReset. The
 * returned message, or the user-friendly text of a ServerException, is delivered to the callback
 * through the main thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class AccountResetImp extends AbstractInteractor implements AccountReset {

    private AccountReset.Callback callback;
    private UserRepository userRepository;
    private String phone;
    private String code;

    public AccountResetImp(InteractorExecutor interactorExecutor,
                          MainThreadExecutor mainThreadExecutor,
                          UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // Only ServerException is caught, so any other exception leaves run() and the callback
            // is not called.
            final String message = userRepository.accountReset(phone, code);

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onAccountResetResult(message);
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
    public void execute(String phone, String code, Callback callback) {
        // The fields are set before the hand-off because run() reads them, and a second call on
        // the same instance replaces them.
        this.callback = callback;
        this.phone = phone;
        this.code = code;

        getInteractorExecutor().run(this);
    }
}
