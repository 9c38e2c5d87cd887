/*
 * Acts as a no-argument callback whose behaviour depends on kind: removing one item from a home
 * adapter, finishing a swipe dismissal, or applying a favourite filter picked in a dialog. The
 * first and second fields are cast differently in each branch, so each kind must be built with the
 * matching pair of objects or the cast throws.
 */
package app.layout

import android.view.View
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.home.favorite.FavoriteListMarker
import com.tt.tosport.ui.home.favorite.FavoriteLeaguesSection
import com.tt.tosport.ui.home.favorite.FavoriteMatchesSection
import com.tt.tosport.ui.home.favorite.FavoriteTeamsSection
import com.tt.tosport.ui.home.favorite.FilterType
import com.tt.tosport.ui.home.favorite.HomeFavoritePickerDialog
import com.tt.tosport.ui.home.favorite.HomeFavoritePickerOption
import com.tt.tosport.ui.home.favorite.HomeFavoritePickerType
import app.collect.HomeItemAdapter
import app.home.match.SwipeTouchHandler

// Shared Function0 body; [kind] selects which branch runs.
internal class SwitchingLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Any?> {
    override fun invoke() = when (kind) {
        1 -> (first as HomeItemAdapter).let { adapter ->
            val match = second as com.tt.tosport.ui.home.adapter.HomeItem
            // A missing item gives index -1 and skips everything, so repeating the call for the
            // same item does nothing.
            val line = adapter.items.indexOf(match)
            if (line >= 0) {
                adapter.items.removeAt(line)
                adapter.notifyItemRemoved(line)

                // Positions shift after the removal, so the page start is recomputed from the tab
                // item: with items [A, tab, m1, m2, B] and A removed, tab is at 0 and the page
                // starts at 1; if m1 and m2 are middle items and B is not, two are visible.
                val hIndex = adapter.tabItem?.let { adapter.items.indexOf(it) } ?: -1
                if (hIndex < 0) {
                    adapter.pageStartIndex = -1
                    adapter.visibleCount = 0
                } else {
                    adapter.pageStartIndex = hIndex + 1
                    var c = 0; while (adapter.pageStartIndex + c < adapter.items.size &&
                        HomeItemAdapter.isMiddleItem(adapter.items[adapter.pageStartIndex + c])) c++
                    adapter.visibleCount = c
                }
                adapter.rebuildMatchIndex()
            }
            Unit
        }

        2 -> (first as SwipeTouchHandler).let { handler ->
            SwipeTouchHandler.resetTranslations(second as List<View?>)
            // The flag is cleared before dismissCallback runs, so the callback sees the handler as
            // idle.
            handler.isAnimating = false
            handler.dismissCallback()
            Unit
        }

        5 -> (first as FilterType).let { type ->
            val match = when (type) {
                FilterType.MATCH -> FavoriteMatchesSection.INSTANCE
                FilterType.LEAGUE -> FavoriteLeaguesSection.INSTANCE
                FilterType.TEAM -> FavoriteTeamsSection.INSTANCE
            }
            // Nothing happens unless the dialog's parent fragment is a FavoriteListMarker, and
            // that fragment must then also be a NewHomeFragment.
            val dialog = second as HomeFavoritePickerDialog
            (dialog.parentFragment as? FavoriteListMarker)?.also { frag ->
                (frag as NewHomeFragment).favoriteViewModel.selectFilter(match)
            }
            Unit
        }

        else -> (first as HomeFavoritePickerDialog).let { dialog ->
            (dialog.parentFragment as? FavoriteListMarker)?.also { frag ->
                val match = when ((second as HomeFavoritePickerOption).type) {
                    // Only LEAGUE and TEAM options are mapped here; the match section is reached
                    // through kind 5.
                    HomeFavoritePickerType.LEAGUE -> FavoriteLeaguesSection.INSTANCE
                    HomeFavoritePickerType.TEAM -> FavoriteTeamsSection.INSTANCE
                }
                (frag as NewHomeFragment).favoriteViewModel.selectFilter(match)
            }
            Unit
        }
    }
}
