/*
 * thirdLogin returns a cold flow; each collection runs ThirdLoginRequest with the payload and that
 * collection's collector.
 */
package com.tt.tosport.viewmodel

import app.viewmodel.flow.ThirdLoginRequest

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MultipleLoginViewModel : ViewModel() {

    fun thirdLogin(payload: Map<String, String>): Flow<String> = flow { ThirdLoginRequest(payload)(this) }

}
