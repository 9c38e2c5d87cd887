/*
 * Wraps a view for a list row that has no fields to bind.
 */
package app.daltavo.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
