/*
 * Removes a contact: execute stores the jid and callback in fields and passes this object to the
 * interactor executor. run then calls UserRepository.removeContact and posts onContactRemoved with
 * the returned User, or onError with the ServerException's user-friendly message, through the
 * main-thread executor. The state lives in fields, so a second execute before run reads them
 * replaces the earlier jid and callback.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class RemoveContactImp extends AbstractInteractor
        implements RemoveContact {

    private Callback callback;
    private UserRepository userRepository;
    private String jid;

    public RemoveContactImp(InteractorExecutor interactorExecutor,
                            MainThreadExecutor mainThreadExecutor,
                            UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {

            // Whatever User the repository returns, null included, is handed to onContactRemoved
            // unchanged.
            final User user = userRepository.removeContact(jid);

            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onContactRemoved(user);
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on Remove contact interactor");
            // Final so the anonymous Runnable can capture it; other exception types escape run
            // without any callback.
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
    public void execute(String jid, Callback callback) {
        this.callback = callback;
        // Set before the hand-off because run reads jid from this object.
        this.jid = jid;
        getInteractorExecutor().run(this);
    }
}
