/*
 * Connects FeedFragment's four view fields to the views in its inflated layout and later clears
 * them. Binding and unbinding act as a pair: the constructor looks up each view by id, and unbind
 * drops the target so the fragment no longer holds those views.
 */
package com.zentetor.keyboard.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetor.keyboard.R;
import com.zentetor.keyboard.ui.view.EmptyPlaceholder;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source view or the view has a different
    // type, so the layout must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_feed_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyPlaceholder.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_feed_progress, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_feed_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    // A second unbind fails, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why FeedFragment null-checks some
    // of them before use.
    target.recyclerView = null;
    target.emptyView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
