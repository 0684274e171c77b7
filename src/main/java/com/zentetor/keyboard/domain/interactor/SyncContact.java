/*
 * Syncs contacts given as one string, reporting completion or a message through Callback.
 */
package com.zentetor.keyboard.domain.interactor;

public interface SyncContact {

    void execute(String contacts, Callback callback);

    interface Callback {
        void onContactSync();
        void onError(String message);
    }
}
