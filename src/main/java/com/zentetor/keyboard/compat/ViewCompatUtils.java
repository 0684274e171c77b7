package com.zentetor.keyboard.compat;

import android.view.View;

/**
 * Relative (start/end) padding; available on every supported API level (min 21).
 */
public final class ViewCompatUtils {
    private ViewCompatUtils() {
        // This utility class is not publicly instantiable.
    }

    public static int getPaddingEnd(final View view) {
        return view.getPaddingEnd();
    }

    public static void setPaddingRelative(final View view, final int start, final int top,
            final int end, final int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
