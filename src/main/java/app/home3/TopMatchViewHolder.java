/*
 * RecyclerView holder for a top-match item. It uses the layout binding's root as its view and
 * keeps the binding to reach child views.
 */
package app.home3;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.databinding.LayoutTopMatchViewBinding;

public final class TopMatchViewHolder extends RecyclerView.ViewHolder {

    public final LayoutTopMatchViewBinding binding;

    public TopMatchViewHolder(LayoutTopMatchViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
