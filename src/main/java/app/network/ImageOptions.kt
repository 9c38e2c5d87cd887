package app.network

import com.tt.tosport.model.SportType

/** The fallback images of logos loaded into lists. */
object ImageOptions {
    /** A league logo's fallback for the sport shown. */
    fun leagueLogoOptions(): Int = OddsViewHelper.currentLeagueIcon()

    /** A team logo's fallback for [sportType]. */
    fun teamLogoOptions(sportType: SportType): Int = OddsViewHelper.defaultTeamIcon(sportType)
}
