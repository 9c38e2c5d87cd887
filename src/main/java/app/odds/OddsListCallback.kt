/*
 * Casts the received list to ArrayList, throwing otherwise, then refreshes the fragment's filter
 * icon.
 */
package app.odds

import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew

class OddsListCallback(
    val fragment: OddsFragmentNew
) : Function1<Any?, Unit> {
    override operator fun invoke(list: Any?) {
        list as ArrayList<*>
         fragment.updateFilterIcon()
    }
}
