package com.android.inputmethod.latin.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A Handler that holds its owner only weakly, so pending messages don't keep it alive.
 */
public class LeakGuardHandlerWrapper<T> extends Handler {
    private final WeakReference<T> mOwnerInstanceRef;

    /** Runs on the looper of the constructing thread, which must have one. */
    public LeakGuardHandlerWrapper(@Nonnull final T ownerInstance) {
        super(Looper.myLooper());
        mOwnerInstanceRef = new WeakReference<>(ownerInstance);
    }

    /** Returns the owner, or null once it has been garbage collected. */
    @Nullable
    public T getOwnerInstance() {
        return mOwnerInstanceRef.get();
    }
}
