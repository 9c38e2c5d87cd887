/*
 * Refreshes the odds fragment's filter icon whenever it is given an updated list; the list's
 * contents are ignored.
 */
package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew

class OddsListRefresher(
    private val fragment: BBOddsFragmentNew,
) : Function1<ArrayList<*>, Unit> {
    override fun invoke(updatedList: ArrayList<*>) {
        fragment.updateFilterIcon()
    }
}
