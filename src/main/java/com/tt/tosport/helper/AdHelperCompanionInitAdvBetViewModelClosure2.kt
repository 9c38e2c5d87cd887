/*
 * Wraps the lookup of the application's shared GlobalBetViewModel in a zero-argument function, so
 * the lookup is deferred until the function is invoked.
 */
package com.tt.tosport.helper

import androidx.appcompat.app.AppCompatActivity

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.viewmodel.GlobalBetViewModel

internal class AdHelperCompanionInitAdvBetViewModelClosure2(private val activity: AppCompatActivity?) :
    () -> GlobalBetViewModel {
    override fun invoke(): GlobalBetViewModel {
        return (activity?.applicationContext as SportChitzApplication).globalBetViewModel
    }

}
