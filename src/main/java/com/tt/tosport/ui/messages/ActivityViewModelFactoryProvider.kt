/*
 * Hands out the host activity's default ViewModel factory, read on each call, so the fragment must
 * be attached by then.
 */
package com.tt.tosport.ui.messages

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: MessageListFragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
