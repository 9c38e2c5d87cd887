/*
 * Reports a String flow's error as a centered toast over the fragment; a null message shows as the
 * text "null" through toString.
 */
package com.tt.tosport.ui.odds

import com.tt.tosport.util.ToastUtils

import kotlinx.coroutines.flow.FlowCollector

internal class OddsBetDialogFragmentMatchBetClosure1x1(
    private val fragment: OddsBetDialogFragment
) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, error: Throwable) {
        ToastUtils.showCenteredToast(error.message.toString(), fragment.context)
    }
}
