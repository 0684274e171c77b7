package com.zentetor.keyboard.domain.interactor;

import com.zentetor.keyboard.executor.InteractorExecutor;
import com.zentetor.keyboard.executor.MainThreadExecutor;

/**
 * Base of every interactor: run() does the work on the interactor executor, and results go back
 * through the main-thread executor.
 */
public abstract class AbstractInteractor {

    private final InteractorExecutor interactorExecutor;
    private final MainThreadExecutor mainThreadExecutor;

    public AbstractInteractor(InteractorExecutor interactorExecutor, MainThreadExecutor mainThreadExecutor) {
        this.interactorExecutor = interactorExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
    }

    public abstract void run();

    protected InteractorExecutor getInteractorExecutor() {
        return interactorExecutor;
    }

    protected MainThreadExecutor getMainThreadExecutor() {
        return mainThreadExecutor;
    }
}
