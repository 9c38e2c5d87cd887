/*
 * Exposes a nickname update by handing the payload straight to UserUpdateFlow and returning its
 * result.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import app.viewmodel.flow.UserUpdateFlow

class ChangeNickNameViewModel : ViewModel() {

    fun updateNickName(payload: Map<String, String>) = UserUpdateFlow(payload)
}
