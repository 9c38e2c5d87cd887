package redeem

import com.tt.tosport.ui.matchdetail.adapter.CategorySelectionAdapter

/** A tap on a category row of the category picker: selects or unselects it and redraws the row. */
class CategoryToggleAction(private val adapter: CategorySelectionAdapter, private val position: Int) {
    operator fun invoke() {
        // Selection is kept by category id, not by position.
        val id = adapter.items[position].categoryId
        // add is false when the id is already selected, so a second tap unselects.
        if (!adapter.selectedCategoryIds.add(id)) adapter.selectedCategoryIds.remove(id)
        adapter.notifyItemChanged(position)
    }
}
