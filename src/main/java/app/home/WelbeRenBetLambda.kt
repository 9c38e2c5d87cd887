/*
 * Function object that, when given a plan, shows WelbeRenBetFragment for it from the held home
 * fragment.
 */
package app.home

import app.welberen.WelbeRen
import com.tt.tosport.ui.welberen.WelbeRenBetFragment
import com.tt.tosport.ui.home.NewHomeFragment

class WelbeRenBetLambda(val fragment: NewHomeFragment) : (WelbeRen) -> Unit {
    override fun invoke(plan: WelbeRen) {
        WelbeRenBetFragment.show(fragment, plan)
    }
}
