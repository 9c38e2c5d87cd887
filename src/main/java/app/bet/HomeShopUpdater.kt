/*
 * Writes a selection result into one OddsInfo's home shop flag and home cart id.
 */
package app.bet

import com.tt.tosport.response.OddsResponse

class HomeShopUpdater(private val oddsInfo: OddsResponse.OddsInfo) : (Boolean, String?) -> Unit {

    override fun invoke(flag: Boolean, cartId: String?) {
        oddsInfo.homeShopFlag = flag
        oddsInfo.homeCartId = cartId
    }
}
