package com.zentetor.keyboard.compat;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Relative (start/end) compound drawables; available on every supported API level (min 21).
 */
public final class TextViewCompatUtils {
    private TextViewCompatUtils() {
        // This utility class is not publicly instantiable.
    }

    public static void setCompoundDrawablesRelativeWithIntrinsicBounds(final TextView textView,
            final Drawable start, final Drawable top, final Drawable end, final Drawable bottom) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }
}
