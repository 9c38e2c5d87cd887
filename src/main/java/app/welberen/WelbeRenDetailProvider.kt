/*
 * Supplies a value per index. Index 0 decodes the fragment's plan argument from JSON into a new
 * WelbeRen on every call; this gives null when the argument is absent, and requireArguments throws
 * when there are no arguments. Any other index builds a new navigator.
 */
package app.welberen

import com.google.gson.Gson
import com.tt.tosport.ui.welberen.WelbeRenDetailFragment
import com.tt.tosport.ui.welberen.WelbeRenMatchNavigator

internal class WelbeRenDetailProvider(
    private val fragment: WelbeRenDetailFragment,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> Gson().fromJson(
            fragment.requireArguments().getString("plan"),
            WelbeRen::class.java,
        )
        else -> WelbeRenMatchNavigator(fragment)
    }
}
