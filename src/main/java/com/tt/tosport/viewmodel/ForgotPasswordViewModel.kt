/*
 * Requests a captcha by launching CaptchaLoader with this view model, and exposes the untyped
 * captcha flow, which starts as null until something writes its public mutable field.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.viewmodel.flow.CaptchaLoader

class ForgotPasswordViewModel : ViewModel() {

    @JvmField
    val _captcha = MutableStateFlow<Any?>(null)
    val captcha: StateFlow<Any?> = _captcha

    fun captcha() {
        // The loader is constructed inside viewModelScope, tying it to this view model's lifetime.
        viewModelScope.launch { CaptchaLoader(this@ForgotPasswordViewModel) }
    }
}
