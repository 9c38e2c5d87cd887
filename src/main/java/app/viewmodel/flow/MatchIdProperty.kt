package app.viewmodel.flow

import com.tt.tosport.response.MatchResponse

/** Reads the match id of a [MatchResponse.MatchVo]. */
internal object MatchIdProperty {
    /**
     * Throws ClassCastException when match is not a MatchVo, including when it is null.
     */
    fun get(match: Any?): String? = (match as MatchResponse.MatchVo).matchId
}
