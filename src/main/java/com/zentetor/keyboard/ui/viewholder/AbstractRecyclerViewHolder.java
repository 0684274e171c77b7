/*
 * Base RecyclerView holder that binds ButterKnife-annotated fields to the item view in its
 * constructor, so subclasses can use them as soon as super returns.
 */
package com.zentetor.keyboard.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

abstract public class AbstractRecyclerViewHolder extends RecyclerView.ViewHolder {
    public AbstractRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
