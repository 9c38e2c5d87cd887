/*
 * Stores a Boolean result as the match's bookmark flag, then passes it to the wrapped callback; a
 * non-Boolean value throws.
 */
package app.network

import com.tt.tosport.response.MatchResponse

class BookmarkCallback(@JvmField val owner: MatchResponse.MatchVo?, @JvmField val callback: Function1<Any?, Any?>?) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val isCollected = value as Boolean
        owner?.bookmark = isCollected
        callback?.invoke(isCollected)

    }
}
