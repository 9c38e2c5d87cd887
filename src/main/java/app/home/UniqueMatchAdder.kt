/*
 * Appends a match only the first time that exact object is seen; IdentityHashMap put returns null
 * just then, so equal but distinct copies are each added.
 */
package app.home

import com.tt.tosport.response.MatchResponse
import java.util.IdentityHashMap

class UniqueMatchAdder(
    val uniqueListObject: IdentityHashMap<MatchResponse.MatchVo, Boolean>,
    val uniqueList: ArrayList<MatchResponse.MatchVo>
) : Function1<MatchResponse.MatchVo, Unit> {


    override fun invoke(match: MatchResponse.MatchVo) {
        if (uniqueListObject.put(match, true) == null) {
            uniqueList.add(match)
        }
    }
}
