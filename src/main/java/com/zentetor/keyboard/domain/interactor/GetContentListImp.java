/*
 * Loads content items. execute() stores skip, publishedBefore and the callback, then passes this
 * object to the interactor executor. run() calls UserRepository.getContentList with the two
 * strings and posts the returned list to onGetContentListResult, or a ServerException's
 * user-friendly message to onError, through the main thread executor.
 */
package com.zentetor.keyboard.domain.interactor;

import android.util.Log;

import com.zentetor.keyboard.domain.LogUtils;
import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.domain.repository.UserRepository;
import com.zentetor.keyboard.domain.repository.exception.ServerException;
import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

import java.util.List;

public class GetContentListImp extends AbstractInteractor implements GetContentList {

    private GetContentList.Callback callback;
    private UserRepository userRepository;
    private String skip;
    /**
     * Both skip and publishedBefore are opaque strings here, and they reach the repository exactly
     * as execute() received them, null included.
     */
    private String publishedBefore;

    public GetContentListImp(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor,
                        UserRepository userRepository) {
        super(interactorExecutor, mainThreadExecutor);
        this.userRepository = userRepository;
    }

    @Override
    public void run() {
        try {
            // contents is final so that the anonymous Runnable below can read it after run()
            // returns.
            final List<Content> contents = userRepository.getContentList(skip, publishedBefore);

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onGetContentListResult(contents);
                }
            });
        } catch (ServerException e) {
            Log.e(LogUtils.generateTag(this), "Error on Get Content List interactor");
            final String reason = e.getUserFriendlyMessage();

            getMainThreadExecutor().execute(new Runnable() {
                @Override public void run() {
                    callback.onError(reason);
                }
            });
        }
    }


    @Override
    public void execute(String skip, String publishedBefore, Callback callback) {
        this.callback = callback;
        this.skip = skip;
        // A second execute() on the same instance replaces these values, so run() uses whichever
        // were set last.
        this.publishedBefore = publishedBefore;

        getInteractorExecutor().run(this);
    }
}
