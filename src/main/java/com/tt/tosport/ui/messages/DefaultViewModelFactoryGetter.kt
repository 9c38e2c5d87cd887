/*
 * Returns the activity's own default ViewModel factory each time it is invoked.
 */
package com.tt.tosport.ui.messages

import androidx.lifecycle.ViewModelProvider

/** Activity 的默认 [ViewModelProvider.Factory]。 */
class DefaultViewModelFactoryGetter(private val activity: CustomerServiceChatActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
