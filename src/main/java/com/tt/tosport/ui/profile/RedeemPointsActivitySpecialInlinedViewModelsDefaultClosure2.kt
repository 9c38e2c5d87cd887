/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels kept there live as long as
 * that activity's store.
 */
package com.tt.tosport.ui.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RedeemPointsActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
