/*
 * Handles each JSON string from the bet request: parses it into an OddsBetResponse, toasts any
 * server message, copies the returned credit into the current odds result and republishes that
 * result.
 */
package com.tt.tosport.ui.odds

import com.google.gson.Gson
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.util.ToastUtils

import kotlinx.coroutines.flow.FlowCollector

internal class OddsBetDialogFragmentMatchBetClosure1x3(
    private val fragment: OddsBetDialogFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val response = Gson().fromJson(value, OddsResponse.OddsBetResponse::class.java)
        if (response.message != null) {
            ToastUtils.showCenteredToast(response.message ?: "", fragment.context)
        }
        // If no odds result is stored yet, the credit is dropped and null is reposted below.
        fragment.betViewModel.oddsResult?.value?.myCredit = response.currCredit
        // Re-post the same value so observers refresh with the updated credit
        fragment.betViewModel.oddsResult.postValue(fragment.betViewModel.oddsResult.value)
    }
}
