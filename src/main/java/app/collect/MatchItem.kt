/*
 * Home list entry wrapping one MatchRow, logged as MiddleMatch.
 */
package app.collect

import app.home.match.MatchRow
import com.tt.tosport.ui.home.adapter.HomeItem

data class MatchItem(
    val row: MatchRow,
) : HomeItem() {
    override fun toString() = "MiddleMatch(row=$row)"
}
