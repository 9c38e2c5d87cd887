/*
 * Function object that, when given a plan, shows WelbeRenDetailFragment for it from the held home
 * fragment.
 */
package app.home

import app.welberen.WelbeRen
import com.tt.tosport.ui.welberen.WelbeRenDetailFragment
import com.tt.tosport.ui.home.NewHomeFragment

class WelbeRenDetailLambda(val fragment: NewHomeFragment) :
    (WelbeRen) -> Unit {
    override fun invoke(plan: WelbeRen) {
        WelbeRenDetailFragment.show(fragment, plan)
    }
}
