/*
 * Handles a tap on a favorite row: it first hands the item, adapter and position to the supplied
 * callback, then flips the shared bookmark flag, copies the new value onto the league or team item
 * and swaps the star icon to match.
 */
package app.collect

import android.view.View
import android.widget.ImageView
import com.tt.tosport.R
import com.tt.tosport.response.TravellerCollectResponse
import kotlin.jvm.internal.Ref

class CollectClickListener(
    private val collectClickListener: (TravellerCollectResponse.TravellerCollect, FavoriteAdapter, Int) -> Unit,
    private val collect: TravellerCollectResponse.TravellerCollect,
    private val adapter: FavoriteAdapter,
    private val position: Int,
    private val bookmarkFlag: Ref.BooleanRef,
    private val iconView: ImageView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        collectClickListener(collect, adapter, position)

        // The flag is the BooleanRef made at bind time, so repeated taps toggle from the last
        // tapped value.
        bookmarkFlag.element = !bookmarkFlag.element
        if (collect is TravellerCollectResponse.LeagueInfo) {
            collect.bookmark = bookmarkFlag.element
        } else {
            (collect as TravellerCollectResponse.TeamInfo).bookmark = bookmarkFlag.element
        }

        val iconRes = when {
            bookmarkFlag.element -> R.mipmap.home_sc_on
            else -> R.mipmap.home_sc_off
        }
        iconView.setImageResource(iconRes)
    }
}
