/*
 * Connects a progress row holder to its layout by storing the view found under the item_progress
 * id in the holder's progressBar field; unbind nulls that field and the holder reference, so
 * calling it twice throws IllegalStateException.
 */
package com.zentetor.keyboard.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetor.keyboard.R;

public class FeedAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.ProgressViewHolder target;

  public FeedAdapter$ProgressViewHolder_ViewBinding(FeedAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.item_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
