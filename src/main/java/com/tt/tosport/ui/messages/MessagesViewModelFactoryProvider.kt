/*
 * Supplies the messages activity's default ViewModel factory, read from the activity on each
 * invocation.
 */
package com.tt.tosport.ui.messages

import androidx.lifecycle.ViewModelProvider

class MessagesViewModelFactoryProvider(
    private val activity: MessagesActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
