package app.collect

import android.view.View
import com.tt.tosport.ui.home.NewHomeFragment

/**
 * Tap on the guess icon of a hot match card: opens the match's odds and guess dialog from the home
 * screen. [kind] tells a full bind (0) from a partial one (1); both act alike.
 */
class HotItemClick(
    private val adapter: HotMatchAdapter2,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A position outside the current list is ignored. Nothing opens unless the odds listener
        // is the NewHomeFragment.
        val match = adapter.matches.getOrNull(position) ?: return
        (adapter.clickOddsListener as? NewHomeFragment)?.openDaltaVo(match)
    }
}
