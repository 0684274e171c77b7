/*
 * Requests an account reset for a phone number and returns the resulting User. execute() records
 * the phone and callback and passes this object to the interactor executor. run() calls
 * UserRepository.accountResetRequest and posts either onAccountResetRequestResult or onError to
 * the main thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class AccountResetRequestImp extends AbstractInteractor implements AccountResetRequest {

    private AccountResetRequest.Callback callback;
    private UserRepository userRepository;
    private String phone;

    public AccountResetRequestImp(InteractorExecutor interactorExecutor,
                          MainThreadExecutor mainThreadExecutor,
                          UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // user and reason are final locals so the anonymous Runnables can capture them and
            // read them after run() has moved on.
            final User user = userRepository.accountResetRequest(phone);

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onAccountResetRequestResult(user);
                }
            });
        } catch (ServerException e) {
            // Logged under this class's canonical name,
            // com.zentetor.keyboard.domain.interactor.AccountResetRequestImp, because this refers
            // to the interactor here, not to a Runnable.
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
    public void execute(String phone, Callback callback) {
        this.callback = callback;
        this.phone = phone;

        getInteractorExecutor().run(this);
    }
}
