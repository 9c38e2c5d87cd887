/*
 * Writes the callback argument, which must be a Boolean, into one match's bookmark flag.
 */
package app.collect

import com.tt.tosport.response.MatchResponse

class CollectCallback(m: MatchResponse.MatchVo) : (Any) -> Unit {
    private val match: MatchResponse.MatchVo = m

    override fun invoke(p1: Any) {
        match.bookmark = p1 as Boolean
    }

}
