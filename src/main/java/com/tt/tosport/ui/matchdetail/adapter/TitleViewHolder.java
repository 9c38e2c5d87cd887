package com.tt.tosport.ui.matchdetail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a title row; it keeps no state beyond its view.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TitleViewHolder(View view) {
        super(view);
    }
}
