/*
 * Bare RecyclerView holder that only wraps the given view, with no fields or binding logic.
 */
package com.tt.tosport.ui.matchdetail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(View view) {
        super(view);
    }
}
