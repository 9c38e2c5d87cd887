/*
 * Creates, by kind, one of the bet sheet's dependencies: the app-wide bet view model, the plan
 * from arguments, a match navigator, or the sheet's view model.
 */
package app.welberen

import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.ui.welberen.WelbeRenBetFragment
import com.tt.tosport.ui.welberen.WelbeRenBetViewModel
import com.tt.tosport.ui.welberen.WelbeRenMatchNavigator

// kind selects which dependency of the fragment this provider creates
internal class WelbeRenBetDependencies(
    private val fragment: WelbeRenBetFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireContext().applicationContext
            .let { it as SportChitzApplication }
            .globalBetViewModel

        // A missing "plan" argument yields null from Gson, while requireArguments throws if the
        // fragment has no arguments at all.
        1 -> Gson().fromJson(
            fragment.requireArguments().getString("plan"),
            WelbeRen::class.java,
        )

        2 -> WelbeRenMatchNavigator(fragment)
        else -> ViewModelProvider(fragment).get(WelbeRenBetViewModel::class.java)
    }
}
