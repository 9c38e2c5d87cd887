/*
 * Home list item that carries one FirstMatchRow and prints itself as MiddleFirstMatch(...).
 */
package app.collect

import app.home.match.FirstMatchRow

import com.tt.tosport.ui.home.adapter.HomeItem

data class MiddleFirstMatchItem(
    val row: FirstMatchRow,
) : HomeItem() {
    override fun toString() = "MiddleFirstMatch(row=$row)"
}
