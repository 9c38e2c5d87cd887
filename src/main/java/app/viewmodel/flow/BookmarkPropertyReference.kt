/*
 * Keeps one shared property reference to the bookmark property of MatchResponse.MatchVo.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MatchResponse

object BookmarkPropertyReference {
    val instance = MatchResponse.MatchVo::bookmark
}
