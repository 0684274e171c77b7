/*
 * Hands each interactor to a shared ThreadPoolExecutor. run() returns at once, and the
 * interactor's own run() is called later on a pool thread.
 */
package com.zentetor.keyboard.executor;

import com.zentetor.keyboard.domain.interactor.AbstractInteractor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs interactors on a small pool of background threads.
 */
public class InteractorExecutor {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final long KEEP_ALIVE_SECONDS = 120;

    /**
     * Tasks that no thread can take right away wait in the queue in the order they were submitted.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public void run(final AbstractInteractor interactor) {
        // Several interactors can run at the same time on different pool threads, so they must not
        // rely on the order in which they finish.
        threadPoolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                interactor.run();
            }
        });
    }
}
