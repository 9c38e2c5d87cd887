/*
 * Closes the bet dialog when the String flow completes, whether it ended normally (null error) or
 * with a failure.
 */
package com.tt.tosport.ui.odds

import kotlinx.coroutines.flow.FlowCollector

internal class OddsBetDialogFragmentMatchBetClosure1x2(
    private val fragment: OddsBetDialogFragment
) : suspend (FlowCollector<String>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, error: Throwable?) {
        fragment.dismiss()
    }
}
