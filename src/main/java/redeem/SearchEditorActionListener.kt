package redeem

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The search key of the header's search field: searches the products for the text typed. */
class SearchEditorActionListener(private val holder: ClearViewHolder, private val header: RedeemHeaderAdapter) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false, so the field handles them itself.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        // Stored before searching, so the header keeps the query for later loads.
        header.searchText = holder.binding.etSearch.text.toString().trim()
        header.sortOptions(header.searchText)
        return true
    }
}
