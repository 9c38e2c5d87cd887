/*
 * Supplies the GlobalBetViewModel held by the application object; the cast throws
 * ClassCastException if the application is not a SportChitzApplication.
 */
package com.tt.tosport.ui.odds

import android.content.Context

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.viewmodel.GlobalBetViewModel

internal class OddsBetDialogFragmentBetViewModelClosure2(private val context: Context) : () -> GlobalBetViewModel {
    override fun invoke(): GlobalBetViewModel {
        return (context.applicationContext as SportChitzApplication).globalBetViewModel
    }
}
