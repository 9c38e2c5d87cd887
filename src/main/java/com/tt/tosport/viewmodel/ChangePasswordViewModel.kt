/*
 * Exposes a password change by handing the payload straight to UpdatePasswordFlow and returning
 * its result.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import app.viewmodel.flow.UpdatePasswordFlow

class ChangePasswordViewModel : ViewModel() {

    fun updatePassword(payload: Map<String, String>) = UpdatePasswordFlow(payload)
}
