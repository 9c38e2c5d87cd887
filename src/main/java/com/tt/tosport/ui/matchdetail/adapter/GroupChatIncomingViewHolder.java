/*
 * RecyclerView holder that wraps an item view and keeps the GroupChatAdapter it was built with in
 * a public final field, and nothing more.
 */
package com.tt.tosport.ui.matchdetail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupChatIncomingViewHolder extends RecyclerView.ViewHolder {
    public final GroupChatAdapter adapter;

    public GroupChatIncomingViewHolder(GroupChatAdapter groupChatAdapter, View view) {
        super(view);
        this.adapter = groupChatAdapter;
    }
}
