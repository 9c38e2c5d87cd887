/*
 * Handles clicks on a player search row, and the constructor used sets flag. The two-argument form
 * makes a click open the player page that fits the sport of the listener's activity. The
 * three-argument form marks the collect-icon case, whose branch has no visible effect. A null
 * listener makes clicks do nothing.
 */
package app.collect

import android.content.Intent
import android.view.View
import app.home.SearchActivityRefC
import com.tt.tosport.model.SportType
import com.tt.tosport.response.SearchPlayerResponse
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.player.PlayerActivity

class PlayerClickListener : View.OnClickListener {
    private val listener: SearchActivityRefC?
    private val player: SearchPlayerResponse.PlayerVo

    private val flag: Int

    constructor(
        listener: SearchActivityRefC?,
        player: SearchPlayerResponse.PlayerVo
    ) {
        this.flag = 1
        this.player = player
        this.listener = listener
    }

    constructor(
        listener: SearchActivityRefC?,
        player: SearchPlayerResponse.PlayerVo,
        pos: Int
    ) {
        this.flag = 0
        this.player = player
        this.listener = listener
    }

    override fun onClick(v: View?) {
        when {
            flag == 0 -> {
                if (listener != null) {
                    val collect = if (player.bookmark == true) false else true
                }
            }

            else -> {
                if (listener != null) {
                    listener.activity.run {
                        // sportType here is read from the listener's activity, not from the player
                        // record.
                        val clazz = when (sportType) {
                            SportType.FOOTBALL -> PlayerActivity::class.java
                            SportType.BASKETBALL -> BBPlayerActivity::class.java
                        }
                        // The player's team, id and seasonId are passed under the exact extra
                        // names teamId, playerId and season.
                        Intent(this, clazz).run {
                            putExtra("teamId", player.teamId)
                            putExtra("playerId", player.playerId)
                            putExtra("season", player.seasonId)
                            startActivity(this)
                        }
                    }
                }
            }
        }
    }
}
