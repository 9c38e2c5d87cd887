/*
 * Sort key that drops a position's first character and parses the rest, so "u3" gives 3 and
 * unparsable text gives Int.MAX_VALUE.
 */
package app.viewmodel.flow

import com.tt.tosport.response.HotMatchResponse

data object HotMatchPositionIndex : (HotMatchResponse.Result) -> Int {

    override fun invoke(result: HotMatchResponse.Result): Int {
        return result.position.drop(1).toIntOrNull() ?: Int.MAX_VALUE
    }
}
