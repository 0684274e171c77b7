/*
 * Syncs contacts: execute stores the contacts string and callback in fields and passes this object
 * to the interactor executor. run then calls UserRepository.syncContact and posts onContactSync or
 * onError through the main-thread executor. Success carries no data, so callers learn only that
 * the sync finished without a ServerException. A second execute before run reads the fields
 * replaces the earlier request.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class SyncContactImp extends AbstractInteractor implements SyncContact {

    private Callback callback;
    private UserRepository userRepository;
    private String contacts;

    public SyncContactImp(InteractorExecutor interactorExecutor,
                          MainThreadExecutor mainThreadExecutor,
                          UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // Any value the repository returns is not used; reaching the next line is what counts
            // as success.
            userRepository.syncContact(contacts);
            // post the result on the main thread
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onContactSync();
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on UserContactSync interactor");
            // Final so the anonymous Runnable can capture it; exceptions other than
            // ServerException leave run with no callback.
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
    public void execute(String contacts, Callback callback) {
        this.callback = callback;
        // Set before the hand-off because run reads contacts from this object.
        this.contacts = contacts;
        getInteractorExecutor().run(this);
    }
}
