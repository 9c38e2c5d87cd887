/*
 * Opens the SelvaNorActivity screen for the clicked league, passing its name and id. Action 0
 * takes the context from the holder's itemView; every other action takes it from the holder's
 * binding root.
 */
package app.home2

import android.view.View
import com.tt.tosport.response.HotMatchResponse
import com.tt.tosport.ui.selvanor.SelvaNorActivity

class LeagueClickListener(
    private val holder: HotMatchHolder,
    private val result: HotMatchResponse.Result,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val owner = holder
                val finalResult = result
                val context = owner.itemView.context
                SelvaNorActivity.launch(context, finalResult.leagueName, finalResult.leagueId)
            }
            else -> {
                val owner = holder
                val finalResult = result
                val context = owner.binding.root.context
                SelvaNorActivity.launch(context, finalResult.leagueName, finalResult.leagueId)
            }
        }
    }
}
