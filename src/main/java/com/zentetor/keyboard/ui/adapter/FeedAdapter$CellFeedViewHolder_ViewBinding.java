/*
 * Connects a post row holder to the views of its row layout in ButterKnife's Unbinder style. The
 * constructor looks up fifteen views by id in the source view and assigns each to the matching
 * holder field, which readies them for bindView. unbind is the counterpart: it drops the holder
 * reference first and then nulls the same fifteen fields.
 */
package com.zentetor.keyboard.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetor.keyboard.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class FeedAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private FeedAdapter.CellFeedViewHolder target;

  public FeedAdapter$CellFeedViewHolder_ViewBinding(FeedAdapter.CellFeedViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not of the given class, makes the
    // call fail with the quoted field name in its message.
    target.ivFeedCenter = Utils.findRequiredViewAsType(source, R.id.ivFeedCenter, "field 'ivFeedCenter'", ImageView.class);
    target.ivFeedContent = Utils.findRequiredViewAsType(source, R.id.ivFeedContent, "field 'ivFeedContent'", ExpandableTextView.class);
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile'", RoundedImageView.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.ivUserName, "field 'ivUserName'", TextView.class);
    target.ivFeedDate = Utils.findRequiredViewAsType(source, R.id.ivFeedDate, "field 'ivFeedDate'", TextView.class);
    // ivFeedStats and ivFeedAction are plain View fields, so they are found without a class check.
    target.ivFeedStats = Utils.findRequiredView(source, R.id.ivFeedStats, "field 'ivFeedStats'");
    target.ivFeedAction = Utils.findRequiredView(source, R.id.ivFeedAction, "field 'ivFeedAction'");
    target.btnComments = Utils.findRequiredViewAsType(source, R.id.btnComments, "field 'btnComments'", ImageButton.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", ImageButton.class);
    target.tsLikesCounter = Utils.findRequiredViewAsType(source, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
    target.ivFeedLikeStat = Utils.findRequiredViewAsType(source, R.id.ivFeedLikeStat, "field 'ivFeedLikeStat'", ImageView.class);
    target.tsCommentCounter = Utils.findRequiredViewAsType(source, R.id.tsCommentCounter, "field 'tsCommentCounter'", TextView.class);
    target.ivFeedCommentStat = Utils.findRequiredViewAsType(source, R.id.ivFeedCommentStat, "field 'ivFeedCommentStat'", ImageView.class);
    target.vImageRoot = Utils.findRequiredViewAsType(source, R.id.vImageRoot, "field 'vImageRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.CellFeedViewHolder target = this.target;
    // target is read and cleared before the fields are nulled, so a second unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFeedCenter = null;
    target.ivFeedContent = null;
    target.ivUserProfile = null;
    target.ivUserName = null;
    target.ivFeedDate = null;
    target.ivFeedStats = null;
    target.ivFeedAction = null;
    target.btnComments = null;
    target.btnLike = null;
    target.btnShare = null;
    target.tsLikesCounter = null;
    target.ivFeedLikeStat = null;
    target.tsCommentCounter = null;
    target.ivFeedCommentStat = null;
    target.vImageRoot = null;
  }
}
