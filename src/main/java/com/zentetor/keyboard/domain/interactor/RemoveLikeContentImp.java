/*
 * Removes a like from content: execute keeps the content id and callback in fields and passes this
 * object to the interactor executor. run then calls UserRepository.removeLikeContent and posts
 * onRemoveLikeContentResult with the returned Content, or onError with the ServerException's
 * user-friendly message, through the main-thread executor. The interface names the argument id,
 * while this class stores it as contentId. A second execute before run reads the fields replaces
 * both values.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class RemoveLikeContentImp extends AbstractInteractor implements RemoveLikeContent {

    private Callback callback;
    private UserRepository userRepository;
    private String contentId;

    public RemoveLikeContentImp(InteractorExecutor interactorExecutor,
                          MainThreadExecutor mainThreadExecutor,
                          UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {

            // The returned Content goes to the callback unchanged; Content.isLiked can be used on
            // it to check a given user.
            final Content content = userRepository.removeLikeContent(contentId);

            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onRemoveLikeContentResult(content);
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on Remove like interactor");
            // Final so the anonymous Runnable can capture it; only ServerException is caught, so
            // other failures post no callback.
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
    public void execute(String contentId, Callback callback) {
        this.callback = callback;
        // Stored before the hand-off because run reads contentId from this same object.
        this.contentId = contentId;
        getInteractorExecutor().run(this);
    }
}
