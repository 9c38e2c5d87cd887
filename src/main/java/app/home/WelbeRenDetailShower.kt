package app.home

import app.welberen.WelbeRen
import com.tt.tosport.ui.welberen.WelbeRenDetailFragment
import com.tt.tosport.ui.home.NewHomeFragment

/** 打开跟单详情。*/
class WelbeRenDetailShower(
    private val fragment: NewHomeFragment,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // p1 must be a WelbeRen; any other type throws ClassCastException.
        WelbeRenDetailFragment.show(fragment, p1 as WelbeRen)
    }
}
