/*
 * Handles email login and logout. emailLogin returns the flow built by loginRequestFlow for the
 * caller, while logout launches LoginLogoutFlow in viewModelScope. logoutFlow starts at null and
 * is exposed through getLogoutFlow.
 */
package com.tt.tosport.viewmodel

import app.viewmodel.flow.LoginLogoutFlow
import app.viewmodel.flow.loginRequestFlow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {
    private val logoutFlow = MutableStateFlow<Any?>(null)

    fun emailLogin(payload: Map<String, String>): Flow<String> {
        return loginRequestFlow(payload)
    }

    fun getLogoutFlow(): MutableStateFlow<Any?> = logoutFlow

    fun logout() {
        viewModelScope.launch { LoginLogoutFlow(this@LoginViewModel) }
    }
}
