/*
 * Mode 0 yields the rvList RecyclerView under the fragment's binding root; any other mode yields
 * the fragment itself.
 */
package app.odds.ui

import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment

class RecyclerViewProvider(private val fragment: BaseOddsChildFragment, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            // findViewById returns null if rvList is absent.
            0 -> fragment.binding.root.findViewById<RecyclerView>(R.id.rvList)
            else -> fragment
        }
    }
}
