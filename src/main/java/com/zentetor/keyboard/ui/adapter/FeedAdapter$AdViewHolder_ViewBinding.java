/*
 * Connects an ad row holder to its layout: the constructor looks up the adView view in the row and
 * stores it on the holder, and unbind clears that field and the holder reference, so a second
 * unbind throws.
 */
package com.zentetor.keyboard.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetor.keyboard.R;
import com.google.android.gms.ads.AdView;

public class FeedAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.AdViewHolder target;

  public FeedAdapter$AdViewHolder_ViewBinding(FeedAdapter.AdViewHolder target, View source) {
    this.target = target;

    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
  }
}
