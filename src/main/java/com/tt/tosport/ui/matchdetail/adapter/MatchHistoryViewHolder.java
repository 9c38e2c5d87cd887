/*
 * RecyclerView holder that wraps an item view and keeps the MatchHistoryAdapter it was built with
 * in a public final field, and nothing more.
 */
package com.tt.tosport.ui.matchdetail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MatchHistoryViewHolder extends RecyclerView.ViewHolder {
    public final MatchHistoryAdapter adapter;

    public MatchHistoryViewHolder(MatchHistoryAdapter matchHistoryAdapter, View view) {
        super(view);
        this.adapter = matchHistoryAdapter;
    }
}
