/*
 * Writes a selection result into one OddsInfo's away shop flag and away cart id.
 */
package app.bet

import com.tt.tosport.response.OddsResponse

class AwayShopUpdater(private val oddsInfo: OddsResponse.OddsInfo) : (Boolean, String?) -> Unit {

    override fun invoke(flag: Boolean, cartId: String?) {
        oddsInfo.awayShopFlag = flag
        oddsInfo.awayCartId = cartId
    }
}
