package com.zentetor.keyboard.ui.adapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The feed's item animator: the default add, remove and change animations.
 */
public class FeedItemAnimator extends DefaultItemAnimator {
}
