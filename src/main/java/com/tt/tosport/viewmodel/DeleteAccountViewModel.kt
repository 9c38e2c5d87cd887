/*
 * Starts account deletion on viewModelScope through DeleteAccountLoader and exposes the
 * deleteAccount flow, which starts as null until something writes its public mutable field.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.viewmodel.flow.DeleteAccountLoader

class DeleteAccountViewModel : ViewModel() {
    @JvmField
    val _deleteAccount = MutableStateFlow<Event?>(null)
    val deleteAccount: StateFlow<Event?> = _deleteAccount

    fun deleteAccount() {
        // The loader gets this view model and is invoked inside viewModelScope.
        viewModelScope.launch { DeleteAccountLoader(this@DeleteAccountViewModel)() }
    }
}
