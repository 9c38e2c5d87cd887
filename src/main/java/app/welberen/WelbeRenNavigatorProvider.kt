/*
 * Supplier that returns a new WelbeRenMatchNavigator over the fragment for kind 0, and the
 * fragment itself for any other kind.
 */
package app.welberen

import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import com.tt.tosport.ui.welberen.WelbeRenMatchNavigator

class WelbeRenNavigatorProvider(
    private val fragment: WelbeRenMarketplaceFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> WelbeRenMatchNavigator(fragment)
            else -> fragment
        }
    }
}
