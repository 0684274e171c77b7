/*
 * Feeds a RecyclerView with content posts mixed with progress rows, a loading row and banner ad
 * rows. getItemViewType picks a row kind from each list entry, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it, with post rows drawn by
 * CellFeedViewHolder.bindView. The adapter owns the list, which changes only through addItems,
 * addItem and removeItem. The like button edits a post's stats in place before the click listener
 * is told. The current user id decides whether a post shows as liked.
 */
package com.zentetor.keyboard.ui.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentetor.keyboard.Config;
import com.zentetor.keyboard.R;
import com.zentetor.keyboard.domain.model.Content;
import com.zentetor.keyboard.domain.model.ContentStats;
import com.zentetor.keyboard.domain.model.User;
import com.zentetor.keyboard.ui.viewholder.AbstractRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType; the progress and loader kinds differ only in the rule
     * that selects them.
     */
    public static final int VIEW_TYPE_PROGRESS = 0;
    public static final int VIEW_TYPE_DEFAULT = 1;
    public static final int VIEW_TYPE_LOADER = 2;
    public static final int VIEW_TYPE_AD = 3;
    /**
     * Payloads sent with notifyItemChanged after a like or unlike. Only the two-argument
     * onBindViewHolder is overridden, so RecyclerView's default passes the call on to it and the
     * whole row is rebound.
     */
    public static final String ACTION_LIKE_BUTTON_CLICKED = "action_like_button_button";
    public static final String ACTION_DISLIKE_BUTTON_CLICKED = "action_dislike_button_button";

    /**
     * A null entry is allowed and is shown as a progress row.
     */
    private final List<Content> feedItems = new ArrayList<>();
    private Context context;
    private boolean showLoadingView = false;
    private OnFeedItemClickListener onFeedItemClickListener;
    /**
     * Looked up in each post's like list to decide liked state, and added to or removed from that
     * list on a tap.
     */
    private String userId;

    public FeedAdapter(Context context,String userId) {
        this.context = context;
        this.userId = userId;
    }

    /**
     * The progress and loader types share the progress layout; the default and ad types have their
     * own. Any other type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_PROGRESS || viewType == VIEW_TYPE_LOADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.progress_item, viewGroup, false);
            return new ProgressViewHolder(view);
        } else if (viewType == VIEW_TYPE_DEFAULT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_feed, viewGroup, false);
            CellFeedViewHolder cellFeedViewHolder = new CellFeedViewHolder(view);
            setupClickableViews(view, cellFeedViewHolder);
            return cellFeedViewHolder;
        } else if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_adview, viewGroup, false);
            return new AdViewHolder(view);
        }
        return null;
    }

    /**
     * Listeners are attached once per created holder, not on every bind, so each reads the current
     * position at click time; a click while that position is pending (NO_POSITION) is ignored.
     * onFeedItemClickListener must be set before the first click.
     */
    private void setupClickableViews(final View view, final CellFeedViewHolder cellFeedViewHolder) {
        cellFeedViewHolder.btnComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFeedItemClickListener.onCommentsClick(view, cellFeedViewHolder.getAdapterPosition());
            }
        });
        cellFeedViewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = cellFeedViewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) onFeedItemClickListener.onShareClick(v, position);
            }
        });
        cellFeedViewHolder.ivFeedCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = cellFeedViewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) onFeedItemClickListener.onContentClick(v, position);
            }
        });
        cellFeedViewHolder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a post with _likeCount 3 that the user has not liked goes to 4 with
                // userId appended, onLikeClick fires, and the row is rebound with the red heart; a
                // second tap reverses both steps.
                int adapterPosition = cellFeedViewHolder.getAdapterPosition() ;
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                Content item = feedItems.get(adapterPosition);
                // A missing stats object or like list is created here so the count and list can be
                // updated in place.
                if (item.stats == null) {
                    item.stats = new ContentStats();
                }
                if (item.stats.like == null)
                    item.stats.like = new ArrayList<>();
                if (item.isLiked(userId)) {
                    item.stats._likeCount--;
                    item.stats.like.remove(userId);
                    onFeedItemClickListener.onDisLikeClick(v, cellFeedViewHolder.getAdapterPosition());
                    notifyItemChanged(adapterPosition, ACTION_DISLIKE_BUTTON_CLICKED);
                } else {
                   item.stats._likeCount ++;
                    item.stats.like.add(userId);
                    onFeedItemClickListener.onLikeClick(v, cellFeedViewHolder.getAdapterPosition());
                    notifyItemChanged(adapterPosition, ACTION_LIKE_BUTTON_CLICKED);
                }
            }
        });
    }

    /**
     * Progress and loader rows only need their bar set indeterminate, ad rows get nothing here,
     * and post rows take the item at this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder generalHolder, int position) {
        if(generalHolder instanceof  ProgressViewHolder){
            ProgressViewHolder holder = (ProgressViewHolder) generalHolder;
            holder.progressBar.setIndeterminate(true);
        }
        if (generalHolder instanceof CellFeedViewHolder) {
            CellFeedViewHolder cellFeedViewHolder = (CellFeedViewHolder) generalHolder;
            cellFeedViewHolder.bindView(feedItems.get(position), userId);
        }
    }


    /**
     * The null check comes first so type is never read from a null entry, and an ADVIEW entry at
     * position 0 stays an ad while the loading row is on. Example: with showLoadingView set, a
     * post at 0 reports VIEW_TYPE_LOADER and a post at 1 reports VIEW_TYPE_DEFAULT.
     */
    @Override
    public int getItemViewType(int position) {
        Content item = feedItems.get(position);
        if(item == null){
            return VIEW_TYPE_PROGRESS;
        }
        if(item.type != null &&  item.type.equalsIgnoreCase("ADVIEW")){
            return  VIEW_TYPE_AD;
        }
        if(showLoadingView && position == 0){
            return VIEW_TYPE_LOADER;
        }

        return VIEW_TYPE_DEFAULT;
    }



    @Override
    public int getItemCount() {
        return feedItems.size();
    }

    /**
     * If dirction is true, the batch goes before the current first entry and keeps its own order,
     * so [A,B] plus [X,Y] gives [X,Y,A,B]; if false, the batch is appended. An empty batch returns
     * without any notice. Otherwise the whole list is reported changed.
     */
    public void addItems(List<Content> feedItems, boolean dirction) {
        if(feedItems.size() == 0)
            return;
        if(dirction) {
            this.feedItems.addAll(0,feedItems);
        }else{
            this.feedItems.addAll(feedItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Reports only the new last index; adding null gives a progress row, because getItemViewType
     * maps null to VIEW_TYPE_PROGRESS.
     */
    public void addItem(Content item){
        this.feedItems.add(item);
        notifyItemInserted(this.feedItems.size() - 1);
    }


    /**
     * index must be within the list; the same index is then reported removed so later rows shift
     * up.
     */
    public void removeItem(int index){
        this.feedItems.remove(index);
        notifyItemRemoved(index);
    }

    public void setOnFeedItemClickListener(OnFeedItemClickListener onFeedItemClickListener) {
        this.onFeedItemClickListener = onFeedItemClickListener;
    }

    /**
     * Only row 0 is refreshed, and it then reports VIEW_TYPE_LOADER unless that entry is null or
     * an ad.
     */
    public void showLoadingView() {
        showLoadingView = true;
        notifyItemChanged(0);
    }


    /**
     * Static, so it holds no adapter reference and gets userId as a bindView argument; its
     * annotated fields are filled by its ViewBinding class.
     */
    public static class CellFeedViewHolder extends AbstractRecyclerViewHolder {

        @BindView(R.id.ivFeedCenter)
        ImageView ivFeedCenter;
        @BindView(R.id.ivFeedContent)
        ExpandableTextView ivFeedContent;
        @BindView(R.id.ivUserProfile)
        RoundedImageView ivUserProfile;
        @BindView(R.id.ivUserName)
        TextView ivUserName;
        @BindView(R.id.ivFeedDate)
        TextView ivFeedDate;
        @BindView(R.id.ivFeedStats)
        View ivFeedStats;
        @BindView(R.id.ivFeedAction)
        View ivFeedAction;
        @BindView(R.id.btnComments)
        ImageButton btnComments;
        @BindView(R.id.btnLike)
        ImageButton btnLike;
        @BindView(R.id.btnShare)
        ImageButton btnShare;
        @BindView(R.id.tsLikesCounter)
        TextSwitcher tsLikesCounter;
        @BindView(R.id.ivFeedLikeStat)
        ImageView ivFeedLikeStat;
        @BindView(R.id.tsCommentCounter)
        TextView tsCommentCounter;
        @BindView(R.id.ivFeedCommentStat)
        ImageView ivFeedCommentStat;
        @BindView(R.id.vImageRoot)
        FrameLayout vImageRoot;

        Content feedItem;

        public CellFeedViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null item returns before any view is touched, so the row keeps what the previous bind
         * left. A missing publisher is replaced by an empty User on the model itself, so the name
         * and avatar reads below have an object to read from.
         */
        public void bindView(Content feedItem, String userId) {
            this.feedItem = feedItem;
            if(this.feedItem == null){
                return;
            }
            ivFeedContent.setText(feedItem.message);
            if (feedItem.publisher == null) {
                feedItem.publisher = new User();
            }
            ivUserName.setText(feedItem.publisher.name);
            // The time is parsed as GMT with Config.DATE_FORMAT and shown relative to now at
            // minute resolution, such as 5 minutes ago; text that does not parse is shown as it
            // is.
            SimpleDateFormat sdf = new SimpleDateFormat(Config.DATE_FORMAT, Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                Date parsedDate = sdf.parse(feedItem.pubContentTime);
                long now = System.currentTimeMillis();
                CharSequence ago = DateUtils.getRelativeTimeSpanString(parsedDate.getTime(), now, DateUtils.MINUTE_IN_MILLIS);
                ivFeedDate.setText(ago);
            } catch (ParseException e) {
                ivFeedDate.setText(feedItem.pubContentTime);
            }
            // stats becomes true when either the like count or the reply count is positive, and it
            // decides whether the ivFeedStats block is shown.
            boolean stats = false;
            if (feedItem.stats != null && feedItem.stats._likeCount > 0) {
                stats = true;
                ivFeedLikeStat.setVisibility(View.VISIBLE);
                tsLikesCounter.setVisibility(View.VISIBLE);
                // The count is both the plural selector and the format argument, so in English 1
                // picks the singular form and 7 picks the plural form filled with 7.
                String statText = tsLikesCounter.getResources().getQuantityString(R.plurals.like_count, feedItem.stats._likeCount, feedItem.stats._likeCount);
                tsLikesCounter.setCurrentText(statText);
            } else {
                tsLikesCounter.setCurrentText("0");
            }
            btnLike.setImageResource(feedItem.isLiked(userId) ? R.drawable.ic_heart_red : R.drawable.ic_heart_outline_grey);
            btnLike.setVisibility((feedItem.hideLike) ? View.GONE : View.VISIBLE);
            if (feedItem._repliesCount > 0) {
                stats = true;
                ivFeedCommentStat.setVisibility(View.VISIBLE);
                tsCommentCounter.setVisibility(View.VISIBLE);
                String statText = tsCommentCounter.getResources().getQuantityString(R.plurals.comment_count, feedItem._repliesCount, feedItem._repliesCount);
                tsCommentCounter.setText(statText);
            } else {
                tsCommentCounter.setText("0");
            }
            btnComments.setVisibility((feedItem.hideComment) ? View.GONE : View.VISIBLE);
            btnShare.setVisibility((feedItem.hideShare) ? View.GONE : View.VISIBLE);

            ivFeedStats.setVisibility((stats) ? View.VISIBLE : View.GONE);
            ivFeedAction.setVisibility((feedItem.hideAction) ? View.GONE : View.VISIBLE);
            // The avatar is the publisher's small image when there is one, otherwise the
            // placeholder drawable itself, requested at 40 by 40 pixels with a cross-fade.
            Glide.with(ivUserProfile.getContext())
                    .load((feedItem.publisher.avatar != null) ? feedItem.publisher.avatar.small : R.drawable.ic_feed_profile_holder)
                    .apply(new RequestOptions()
                            .override(40, 40)
                            .placeholder(R.drawable.ic_feed_profile_holder)
                            .fitCenter())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivUserProfile);
            Glide.with(ivFeedCenter.getContext())
                    .load((feedItem.fullPicture != null) ? feedItem.fullPicture : R.drawable.ic_feed_pic_placeholder)
                    .apply(new RequestOptions().fitCenter().placeholder(R.drawable.ic_feed_pic_placeholder))
                    .into(ivFeedCenter);
        }

        public Content getFeedItem() {
            return feedItem;
        }
    }

    public class ProgressViewHolder extends AbstractRecyclerViewHolder {


        @BindView(R.id.item_progress)
        ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Starts an ad request as soon as the holder is created, so each new holder loads once and a
     * recycled holder is rebound without a new request. adView is used at once, so it must already
     * be set when super returns.
     */
    public class AdViewHolder extends AbstractRecyclerViewHolder {

        @BindView(R.id.adView)
        AdView adView;

        public AdViewHolder(View v) {
            super(v);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Returns null for any position at or past the end, including every position on an empty list,
     * and also for null entries stored in the list.
     */
    public Content getItem(int position) {
        if(feedItems.size() == 0 || feedItems.size() <= position){
            return null;
        }
        return feedItems.get(position);
    }

    /**
     * onLikeClick and onDisLikeClick arrive after the adapter has already changed the post's like
     * count and list.
     */
    public interface OnFeedItemClickListener {
        void onCommentsClick(View v, int position);

        void onShareClick(View v, int position);

        void onLikeClick(View v, int position);

        void onDisLikeClick(View v, int position);

        void onContentClick(View v, int position);

    }
}
