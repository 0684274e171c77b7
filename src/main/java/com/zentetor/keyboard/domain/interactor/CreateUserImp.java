/*
 * Registers a user. execute() stores the phone, name, password and callback, then hands this
 * object to the interactor executor. run() calls UserRepository.createUser with those three values
 * and posts onUserCreated with the new User, or onError with a ServerException's user-friendly
 * message, through the main thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class CreateUserImp extends AbstractInteractor implements CreateUser {

    private CreateUser.Callback callback;
    private UserRepository userRepository;
    private String phone;
    private String name;
    private String password;

    public CreateUserImp(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor,
                        UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // The arguments go in the same phone, name, password order in which execute() receives
            // them.
            final User user = userRepository.createUser(phone, name, password);

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onUserCreated(user);
                }
            });
        } catch (ServerException e) {
            // The tag is the canonical name of this class,
            // com.zentetor.keyboard.domain.interactor.CreateUserImp, because this refers to the
            // interactor here rather than to an anonymous Runnable, whose canonical name would be
            // null.
            Log.e(LogUtils.generateTag(this), "Error on UserCreateByPhone interactor");
            final String reason = e.getUserFriendlyMessage();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onError(reason);
                }
            });
        }
    }

    @Override
    public void execute(String phone, String name, String password, Callback callback) {
        this.callback = callback;
        this.phone = phone;
        this.name = name;
        this.password = password;

        getInteractorExecutor().run(this);
    }
}
