/*
 * Supports the registration steps. The captcha is loaded by a launched loader that is given the
 * view model and exposed as a state flow. Every other step returns a cold flow that sends its
 * request only when the screen collects it, and sends it again on each collection.
 */
package com.tt.tosport.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.viewmodel.flow.CaptchaLoader2
import app.viewmodel.flow.CheckEmailCodeFlow
import app.viewmodel.flow.PreRegisterFlow
import app.viewmodel.flow.SlideImgCodeRequestFlow
import app.viewmodel.flow.SportRegisterRequestFlow

class RegisterViewModel : ViewModel() {

    @JvmField
    val _captcha = MutableStateFlow<Any?>(null)
    val captcha: StateFlow<Any?> = _captcha

    fun captcha() {
        viewModelScope.launch { CaptchaLoader2(this@RegisterViewModel) }
    }

    fun register1(payload: Map<String, String>) =
        flow { emitAll(PreRegisterFlow(payload)) }

    /**
     * Unlike register1, the request object gets the flow collector and emits into it directly.
     */
    fun register2(payload: Map<String, String>) =
        flow { SportRegisterRequestFlow(payload).run(this) }

    fun sendEmailCode(payload: Map<String, Any?>) =
        flow { SlideImgCodeRequestFlow(payload).run(this) }

    fun codeVerify(payload: Map<String, String>) =
        flow { emitAll(CheckEmailCodeFlow(payload)) }

}
