/*
 * Handles each add-bet result on the home fragment: it applies the match selection, may show a
 * dialog, and then reports success to the callback with the result id.
 */
package app.home

import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.matchdetail.daltavo.AddBetResult
import kotlinx.coroutines.flow.FlowCollector

internal class BetResultCollector(private val fragment: NewHomeFragment,
private val matchVo: MatchResponse.MatchVo?,
private val callback: (Boolean, String?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not an AddBetResult throws a cast exception here.
        val result = value as AddBetResult

            fragment.applyBetSelection(matchVo.wram())
            // Elvis binds tighter than ==, so a null count becomes 0; only a count of exactly 1
            // shows the dialog.
            if (result.count ?:0 == 1) {
                fragment.showDravaRenDialog()
            }
            callback(true, result.id)

    }

}
