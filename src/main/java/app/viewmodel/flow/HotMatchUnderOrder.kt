/*
 * Sort key that puts positions starting with lowercase "u" (0) before all others (1).
 */
package app.viewmodel.flow

import com.tt.tosport.response.HotMatchResponse

data object HotMatchUnderOrder : (HotMatchResponse.Result) -> Int {

    override fun invoke(result: HotMatchResponse.Result): Int {
        return if (result.position.startsWith("u")) 0 else 1
    }
}
