package com.zentetor.keyboard.ui.presenter;

import com.zentetor.keyboard.ui.view.View;

/**
 * Generic contract between a presenter and its view type.
 */
public interface Presenter<T extends View> {
    void onViewCreate();
    void setView(T view);
    void initialize();
}
