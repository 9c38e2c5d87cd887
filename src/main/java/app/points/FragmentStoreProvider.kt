/*
 * Accepts any Fragment; kinds 0 and 2 return the host activity's ViewModelStore, and every other
 * kind returns its default creation extras.
 */
package app.points

import androidx.fragment.app.Fragment

/**
 * ViewModelStore and defaultViewModelCreationExtras from fragment's activity.
 */
class FragmentStoreProvider(
    private val fragment: Fragment,
    private val kind: Int
) : (() -> Any) {

    override fun invoke(): Any {
        return when (kind) {
            0, 2 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
