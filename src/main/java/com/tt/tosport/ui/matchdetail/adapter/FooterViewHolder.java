/*
 * Bare RecyclerView holder that only wraps the given view, with no fields or binding logic.
 */
package com.tt.tosport.ui.matchdetail.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
