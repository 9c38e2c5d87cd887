/*
 * Home list item that carries one DayPage and prints itself as MiddleEmpty(...).
 */
package app.collect

import app.home.match.DayPage

import com.tt.tosport.ui.home.adapter.HomeItem

data class MiddleEmptyItem(
    val page: DayPage,
) : HomeItem() {
    override fun toString() = "MiddleEmpty(page=$page)"
}
