/*
 * Walks the home adapter's items and passes data to the add callback: each element of a
 * RollTitleItem's data list, or a RollItem's single data; other items are skipped.
 */
package app.home

import app.collect.RollItem
import app.collect.RollTitleItem
import com.tt.tosport.ui.home.NewHomeFragment

class HomeItemsAddLambda(
    private val fragment: NewHomeFragment
) : Function1<Function1<Any?, Unit>, Unit> {
    override fun invoke(add: Function1<Any?, Unit>) {
        fragment.homeAdapter.items.forEach { item ->
            when (item) {
                is RollTitleItem -> {
                    item.data.forEach(add)
                }

                is RollItem -> add(item.data)
            }
        }
    }
}
