/*
 * Returns the host activity's ViewModelStore for kind 0, otherwise its default creation extras,
 * looked up on each call.
 */
package com.tt.tosport.ui.messages

class ActivityStoreProvider(
    private val fragment: MessageListFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
