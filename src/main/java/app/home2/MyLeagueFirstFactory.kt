/*
 * Inflates the first-match row of a league group, unattached to the parent. It builds the holder
 * with the odds callback and the toggle function, which it forwards unchanged.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.match.DayPage
import callback.HomeCallback
import com.tt.tosport.R

object MyLeagueFirstFactory {
    fun create(
        parent: ViewGroup,
        showOddsDialogListener: HomeCallback,
        onToggle: (DayPage, String) -> Any?
    ): MyLeagueFirstHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_my_league_first, parent, false)
        return MyLeagueFirstHolder(view, showOddsDialogListener, onToggle)
    }
}
