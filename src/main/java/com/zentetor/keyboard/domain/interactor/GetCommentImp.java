/*
 * Loads the comments for a content item. execute() stores the content id, skip and callback, then
 * hands this object to the interactor executor. run() calls UserRepository.getReply with both
 * strings and posts the returned list to onGetCommentResult, or a ServerException's user-friendly
 * message to onError, via the main thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.Reply;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import java.util.List;

public class GetCommentImp extends AbstractInteractor implements GetComment {

    private GetComment.Callback callback;
    private UserRepository userRepository;
    private String contentId;
    /**
     * skip is kept as a String and passed to the repository unchanged, with no parsing or range
     * check here.
     */
    private String skip;

    public GetCommentImp(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor,
                        UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            final List<Reply> comments = userRepository.getReply(contentId, skip);

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    // The list is passed on as the repository returned it, with no copying or
                    // filtering here.
                    callback.onGetCommentResult(comments);
                }
            });
        } catch (ServerException e) {
            // e is passed to Log.e so that the stack trace is logged too.
            Log.e(LogUtils.generateTag(this), "Error on Get Comment interactor", e);
            final String reason = e.getUserFriendlyMessage();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onError(reason);
                }
            });
        }
    }


    @Override
    public void execute(String contentId, String skip, Callback callback) {
        this.callback = callback;
        this.contentId = contentId;
        this.skip = skip;

        getInteractorExecutor().run(this);
    }
}
