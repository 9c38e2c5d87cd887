/*
 * RecyclerView holder that wraps an item view and keeps the RecentMatchesAdapter it was built with
 * in a public final field, and nothing more.
 */
package com.tt.tosport.ui.matchdetail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecentMatchViewHolder extends RecyclerView.ViewHolder {
    public final RecentMatchesAdapter adapter;

    public RecentMatchViewHolder(RecentMatchesAdapter recentMatchesAdapter, View view) {
        super(view);
        this.adapter = recentMatchesAdapter;
    }
}
