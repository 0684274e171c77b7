/*
 * Likes a content item. execute() saves the content id and callback and hands this object to the
 * interactor executor. run() calls UserRepository.likeContent and posts the returned Content to
 * onLikeContentResult, or a ServerException's user-friendly message to onError, through the main
 * thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class LikeContentImp extends AbstractInteractor implements LikeContent {

    private LikeContent.Callback callback;
    private UserRepository userRepository;
    private String contentId;

    public LikeContentImp(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor,
                        UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            final Content content = userRepository.likeContent(contentId);

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    // The Content reaches the callback just as the repository returned it, and
                    // nothing here merges it with earlier data.
                    callback.onLikeContentResult(content);
                }
            });
        } catch (ServerException e) {
            // Passing e logs its stack trace along with the message, under this class's canonical
            // name as the tag.
            Log.e(LogUtils.generateTag(this), "Error on Like content interactor", e);
            final String reason = e.getUserFriendlyMessage();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onError(reason);
                }
            });
        }
    }


    @Override
    public void execute(String contentId, Callback callback) {
        this.callback = callback;
        // run() reads contentId from this field, so it must be set before the hand-off below.
        this.contentId = contentId;

        getInteractorExecutor().run(this);
    }
}
