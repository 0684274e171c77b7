/*
 * Posts a comment. execute() stores the content id, body and callback, then passes this object to
 * the interactor executor. run() sends them to UserRepository.createReply and delivers the Reply
 * it returns, or the user-friendly message of a ServerException, to the callback via the main
 * thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.Reply;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

public class CreateCommentImp extends AbstractInteractor implements CreateComment {

    private CreateComment.Callback callback;
    private UserRepository userRepository;
    private String contentId;
    private String commentBody;

    public CreateCommentImp(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor,
                        UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // The repository method is named for replies, and its result is handed to
            // onCreateCommentResult as the comment.
            final Reply comment = userRepository.createReply(contentId, commentBody);

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onCreateCommentResult(comment);
                }
            });
        } catch (ServerException e) {
            // Passing e logs the stack trace along with the message.
            Log.e(LogUtils.generateTag(this), "Error on Create Comment interactor", e);
            final String reason = e.getUserFriendlyMessage();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onError(reason);
                }
            });
        }
    }


    @Override
    public void execute(String contentId, String body, Callback callback) {
        this.callback = callback;
        this.contentId = contentId;
        // The body parameter is stored as commentBody, which run() reads, and any later execute()
        // on this instance replaces it.
        this.commentBody = body;

        getInteractorExecutor().run(this);
    }
}
