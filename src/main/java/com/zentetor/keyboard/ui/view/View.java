/*
 * Marker type that bounds presenter views; it is separate from android.view.View despite the
 * shared name.
 */
package com.zentetor.keyboard.ui.view;

public interface View {
}
