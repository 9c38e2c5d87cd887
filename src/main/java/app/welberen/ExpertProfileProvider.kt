/*
 * Supplies a value per index: 0 builds a new WelbeRenMatchNavigator on each call, and any other
 * index returns the fragment itself.
 */
package app.welberen

import com.tt.tosport.ui.welberen.ExpertProfileFragment
import com.tt.tosport.ui.welberen.WelbeRenMatchNavigator

internal class ExpertProfileProvider(
    private val fragment: ExpertProfileFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> WelbeRenMatchNavigator(fragment)
        else -> fragment
    }
}
