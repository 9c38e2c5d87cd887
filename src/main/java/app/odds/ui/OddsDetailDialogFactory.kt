/*
 * Creates an OddsDetailDialog for a sport type and sets its match id, odds type, company result
 * and preselected handicap before returning it, unshown.
 */
package app.odds.ui

import android.content.Context
import com.tt.tosport.model.SportType
import com.tt.tosport.response.OddsResponse

object OddsDetailDialogFactory {

    fun newInstance(context: Context, oddsType: String, matchId: String, companyItem: OddsResponse.OddsResult,
                    nameZd: String, nameKd: String, marketLine: String, sportType: SportType) = OddsDetailDialog(context, sportType).also {
        it.matchId = matchId
        it.oddsType = oddsType
        it.oddsResult = companyItem
        // nameZd becomes the home name and nameKd the away name.
        it.homeName = nameZd
        it.awayName = nameKd
        it.selectedHandicap = marketLine
    }
}
