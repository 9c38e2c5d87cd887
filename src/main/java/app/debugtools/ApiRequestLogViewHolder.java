/*
 * Holds one inflated request-log list row, handing the binding's root view to RecyclerView and
 * keeping the binding and its LogAdapter so the row can reach both.
 */
package app.debugtools;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.databinding.ItemApiRequestLogBinding;

public final class ApiRequestLogViewHolder extends RecyclerView.ViewHolder {
    public final LogAdapter adapter;
    public final ItemApiRequestLogBinding binding;

    public ApiRequestLogViewHolder(LogAdapter logAdapter, ItemApiRequestLogBinding itemApiRequestLogBinding) {
        super(itemApiRequestLogBinding.getRoot());
        this.adapter = logAdapter;
        this.binding = itemApiRequestLogBinding;
    }
}
