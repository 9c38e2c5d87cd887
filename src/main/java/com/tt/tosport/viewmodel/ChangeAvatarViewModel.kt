/*
 * Holds the avatar screen's two result flows and starts the loaders for default heads and avatar
 * uploads on viewModelScope. The mutable flows are public JVM fields, so code that holds this view
 * model can write them. Both start as null until something is written.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import app.viewmodel.flow.AvatarUpdateLoader
import app.viewmodel.flow.ChangeAvatarLoader
import app.viewmodel.flow.UpdateUserInfoFlow

class ChangeAvatarViewModel : ViewModel() {

    @JvmField
    val _updateAvatar = MutableStateFlow<Event?>(null)
    val updateAvatar: StateFlow<Event?> = _updateAvatar

    @JvmField
    val _defaultHead = MutableStateFlow<Event?>(null)
    val defaultHead: StateFlow<Event?> = _defaultHead

    fun loadDefaultHead() {
        // The loader gets this view model and is invoked inside viewModelScope, so the work is
        // cancelled when the view model is cleared.
        viewModelScope.launch { ChangeAvatarLoader(this@ChangeAvatarViewModel)() }
    }

    /**
     * Returns a cold flow: the block runs only when a collector starts it, and it runs again for
     * each new collection.
     */
    fun updateAvatar(payload: Map<String, String>) = flow { UpdateUserInfoFlow(payload) }

    fun uploadAvatar(payload: Map<String, Any>) {
        // The loader is constructed inside viewModelScope and gets both this view model and the
        // payload.
        viewModelScope.launch { AvatarUpdateLoader(this@ChangeAvatarViewModel, payload) }
    }
}
