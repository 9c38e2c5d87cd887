package app.odds

import androidx.lifecycle.Observer
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew
import kotlin.jvm.internal.Ref

/**
 * The guess panel follows the match's bet info: the credit and the 1X2 prices ([selected] is the
 * option tapped last, kept for the option click).
 */
class OddsSelectionObserver(
    private val fragment: OddsFragmentNew,
    @Suppress("unused") private val selected: Ref.IntRef,
) : Observer<OddsResponse.BetOddsTypes?> {
    /**
     * A null value is passed on as is, and a new updater is built for every change.
     */
    override fun onChanged(value: OddsResponse.BetOddsTypes?) {
        CreditDisplayUpdater(fragment).invoke(value)
    }
}
