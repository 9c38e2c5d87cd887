/*
 * Returns the given fragment's parent fragment, or null for a fragment that has no parent.
 */
package com.tt.tosport.ui.welberen

import androidx.fragment.app.Fragment

object ParentFragmentResolver : Function1<Fragment, Fragment?> {

    override fun invoke(host: Fragment): Fragment? {
        return host.parentFragment
    }
}
