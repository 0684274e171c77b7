package com.zentetor.keyboard.app;

import android.content.Context;

import com.zentetor.keyboard.app.dependencyinjection.components.ApplicationComponent;

/**
 * Hands each presenter the application's component when it is built.
 */
public abstract class BasePresenter {

    public BasePresenter(Context context) {
        setupComponent(ZentetorApplication.getInstance().getApplicationComponent());
    }

    protected abstract void setupComponent(ApplicationComponent applicationComponent);
}
