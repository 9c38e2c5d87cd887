/*
 * Opens PlayerActivity for a tapped lineup row, passing the row's team id and player id, plus the
 * seasonId read from the adapter's owning fragment, as Intent extras.
 */
package app.teamdetail

import android.content.Intent
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.player.PlayerActivity

class PlayerClickHandler(val adapter: TeamLineUpAdapter) : (PlayerDetail.Result) -> Unit {
    override fun invoke(item: PlayerDetail.Result) {
        with(adapter.fragment) {
            startActivity(
                Intent(requireActivity(), PlayerActivity::class.java)
                    .putExtra("teamId", item.teamId)
                    .putExtra("playerId", item.playerId)
                    .putExtra("season", seasonId)
            )
        }
    }
}
