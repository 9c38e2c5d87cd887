/*
 * Writes a selection result into one OddsInfo's draw shop flag and draw cart id.
 */
package app.bet

import com.tt.tosport.response.OddsResponse

class DrawShopUpdater(private val oddsInfo: OddsResponse.OddsInfo) : (Boolean, String?) -> Unit {

    override fun invoke(flag: Boolean, cartId: String?) {
        oddsInfo.drawShopFlag = flag
        oddsInfo.drawCartId = cartId
    }
}
