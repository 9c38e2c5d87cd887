/*
 * Gives a fragment its host activity's ViewModelStore for kind 0 or 2, else default creation
 * extras; requireActivity throws when detached.
 */
package app.points

import com.tt.tosport.ui.BaseFragment

class BaseFragmentStoreProvider(private val fragment: BaseFragment, private val kind: Int) : (() -> Any) {
    override fun invoke(): Any = when (kind) {
        0, 2 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
