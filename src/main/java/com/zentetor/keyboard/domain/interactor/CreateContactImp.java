/*
 * Creates a contact for a user id. execute() saves the id and callback and passes this object to
 * the interactor executor. run() calls UserRepository.createContact and posts onContactCreated
 * with the returned User, or onError with a ServerException's user-friendly message, through the
 * main thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class CreateContactImp extends AbstractInteractor implements CreateContact {

    private CreateContact.Callback callback;
    private UserRepository userRepository;
    private String userId;

    public CreateContactImp(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor,
                        UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // Any exception other than ServerException is not caught here, so it escapes run() and
            // neither callback method is posted.
            final User user = userRepository.createContact(userId);

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onContactCreated(user);
                }
            });
        } catch (ServerException e) {
            // Only a fixed message is logged, because the exception itself is not passed to Log.e.
            Log.e(LogUtils.generateTag(this), "Error on ContactCreate interactor");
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
        // The id parameter is kept in userId for run() to read.
        this.userId = id;

        getInteractorExecutor().run(this);
    }
}
