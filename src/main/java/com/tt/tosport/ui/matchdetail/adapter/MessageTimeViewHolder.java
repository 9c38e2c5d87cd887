/*
 * RecyclerView holder that wraps an item view and keeps the MessageAdapter it was built with in a
 * public final field, and nothing more.
 */
package com.tt.tosport.ui.matchdetail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageTimeViewHolder extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;

    public MessageTimeViewHolder(MessageAdapter messageAdapter, View view) {
        super(view);
        this.adapter = messageAdapter;
    }
}
