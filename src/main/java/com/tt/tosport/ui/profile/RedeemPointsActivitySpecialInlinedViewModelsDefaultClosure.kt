/*
 * Returns the activity's default ViewModel factory each time it is invoked, deferring the lookup
 * until a caller needs it.
 */
package com.tt.tosport.ui.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RedeemPointsActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
