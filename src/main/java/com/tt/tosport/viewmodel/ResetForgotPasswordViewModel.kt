/*
 * Backs password reset. resetPassword returns a cold flow that sends its request on collection.
 * updatePassword is launched in viewModelScope, and its loader is given the view model, whose
 * outcome state starts as null.
 */
package com.tt.tosport.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.viewmodel.flow.ResetPasswordCollector
import app.viewmodel.flow.ResetPasswordFlow

class ResetForgotPasswordViewModel : ViewModel() {

    /**
     * The request object is called with the flow collector, so it runs again for each collection.
     */
    fun resetPassword(payload: Map<String, String>) =
        flow { ResetPasswordFlow(payload)(this) }

    @JvmField
    val _updatePassword = MutableStateFlow<Any?>(null)
    val updatePassword: StateFlow<Any?> = _updatePassword

    fun updatePassword(payload: Map<String, String>) {
        viewModelScope.launch {
            // The loader receives the launched coroutine's scope together with the view model.
            ResetPasswordCollector(this@ResetForgotPasswordViewModel, payload).invoke(this)
        }
    }
}
