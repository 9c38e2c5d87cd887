package app.collect

import app.home.match.HomeRow
import com.tt.tosport.ui.home.adapter.HomeItem

/**
 * toString prints "MiddleMatch", not the class name.
 */
data class MatchItem(
    val row: HomeRow,
) : HomeItem() {
    override fun toString() = "MiddleMatch(row=$row)"
}
