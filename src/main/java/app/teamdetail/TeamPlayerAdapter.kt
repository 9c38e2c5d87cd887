/*
 * Binds a ranked list of team players, each row showing a rank, a jersey or team image, the shirt
 * number, the team logo, name, position and one statistic chosen by filterType. onBindViewHolder
 * hands each item to bindDataContent for the content and to bindStatIcon for the divider, then
 * routes clicks back to the fragment with the item at the holder's current position. items and
 * filterType are plain mutable properties that are read afresh on every bind.
 */
package app.teamdetail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.OddsViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import selvanor.base.parseDoubleOrNull

class TeamPlayerAdapter(
    dataList: ArrayList<PlayerDetail.Result>,
    val fragment: TeamPlayerFragment,
    val sportType: SportType
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as the constructor list; replacing it changes nothing on screen until rows are
     * rebound.
     */
    var items: List<PlayerDetail.Result> = dataList
    /**
     * Chooses which statistic the single stat column shows; like items, a new value only appears
     * once rows are rebound.
     */
    var filterType: PlayerListStatType = PlayerListStatType.GOALS

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as PlayerViewHolder2) {
            // Used to hide the divider under the final row only.
            val isLastItem = items.size - 1 == position
            itemView.run {
                items[position].run {
                    bindDataContent(
                        this,
                        filterType,
                        sportType,
                        holder
                    )
                    bindStatIcon(isLastItem)

                }
                // Looks the item up when the click happens, using the holder's position at that
                // moment rather than the position seen at bind time.
                setOnClickListener {
                    fragment.onItemClick(items[holder.position])
                }
            }
        }
    }

    private fun View.bindDataContent(
        result: PlayerDetail.Result,
        filterType: PlayerListStatType,
        sportType: SportType,
        holder: PlayerViewHolder2
    ) {
        val ivRank = findViewById<ImageView>(R.id.ivRank)
        val tvRank = findViewById<TextView>(R.id.tvRank)
        // The top three rows show a medal image with blank rank text; later rows clear the image
        // and show a one-based number, e.g. position 3 shows "4". Every branch sets both views, so
        // a recycled row never keeps a stale medal or number.
        ivRank.visibility = if (holder.position < 3) {
            View.VISIBLE
        } else {
            View.GONE
        }
        when (holder.position) {
            0 -> {
                ivRank.setImageResource(R.mipmap.paimin_01)
                tvRank.text = ""
            }
            1 -> {
                ivRank.setImageResource(R.mipmap.paimin_02)
                tvRank.text = ""
            }
            2 -> {
                ivRank.setImageResource(R.mipmap.paimin_03)
                tvRank.text = ""
            }
            else -> {
                ivRank.setImageResource(0)
                tvRank.text = (holder.position + 1).toString()
            }
        }
        val imgPlayer = findViewById<ShapeableImageView>(R.id.imgPlayer)
        // A jersey logo is used only when it is present and non-empty; otherwise the team logo is
        // loaded. Either request is resized to 60 pixels and falls back to the sport's default
        // team icon on error.
        if (result.jersey?.logo != null &&
            (result.jersey?.logo?.length ?: 0) > 0
        ) {
            Glide.with(this)
                .load(result.jersey?.logo)
                .apply(
                    RequestOptions().override(60).error(
                        OddsViewHelper.defaultTeamIcon(sportType)
                    )
                )
                .into(imgPlayer)
        } else {
            Glide.with(this)
                .load(result.teamLogo)
                .apply(
                    RequestOptions().override(60).error(
                        OddsViewHelper.defaultTeamIcon(sportType)
                    )
                )
                .into(imgPlayer)
        }
        // Without a jersey the number view is cleared, so a recycled row does not keep the previous
        // player's number.
        result.jersey?.let {
            var shirtColor: Int = Color.WHITE
            try {
                // A hash is prefixed, so numberColor is expected as bare hex, e.g. "FF0000" parses
                // as red.
                shirtColor = Color.parseColor("#${it.numberColor}")
            } catch (ex: IllegalArgumentException) {
                // an invalid color keeps the white default
            }
            val txtPlayerNumber = findViewById<TextView>(R.id.txtPlayerNumber1)
            // The number passes through a double and is truncated to Int, so a value that parses
            // as 10.0 shows "10"; when parseDoubleOrNull yields null, "0" is shown.
            txtPlayerNumber.text = (result.jersey?.number?.parseDoubleOrNull()?.toInt() ?: 0).toString()
            txtPlayerNumber.setTextColor(shirtColor)
        } ?: run {
            findViewById<TextView>(R.id.txtPlayerNumber1).text = ""
        }
        // The team logo view always loads teamLogo, whichever image the player picture used above.
        Glide.with(this)
            .load(result.teamLogo)
            .apply(
                RequestOptions().override(60).error(
                    OddsViewHelper.defaultTeamIcon(sportType)
                )
            )
            .into(findViewById<ImageView>(R.id.ivTeamLogo))
        findViewById<TextView>(R.id.txtPlayerName).text = result.playerName
        findViewById<TextView>(R.id.txtPlayerPos).text = result.position
        findViewById<TextView>(R.id.tvJinQiu).run {
            // Only the statistic selected by filterType is written into the one stat view; values
            // not listed here leave the view's existing text unchanged.
            when (filterType) {
                PlayerListStatType.GOALS -> {
                    text = result.goals.toString()
                }
                PlayerListStatType.ASSISTS -> {
                    text = result.assists.toString()
                }
                PlayerListStatType.MINUTES_PLAYED -> {
                    text = result.minutesPlayed.toString()
                }
                PlayerListStatType.RED_CARDS -> {
                    text = result.redCards.toString()
                }
                PlayerListStatType.YELLOW_CARDS -> {
                    text = result.yellowCards.toString()
                }
                PlayerListStatType.SHOT -> {
                    text = result.shots.toString()
                }
                PlayerListStatType.SHOTS_ON_TARGET -> {
                    text = result.shotsOnTarget.toString()
                }
                PlayerListStatType.DRIBBLE -> {
                    text = result.dribble.toString()
                }
                PlayerListStatType.DRIBBLE_SUCC -> {
                    text = result.dribbleSucc.toString()
                }
                PlayerListStatType.CLEARANCES -> {
                    text = result.clearances.toString()
                }
                PlayerListStatType.BLOCKED_SHOTS -> {
                    text = result.blockedShots.toString()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Set in both directions because a recycled view may come from a row whose divider was hidden.
     */
    private fun View.bindStatIcon(isLastItem: Boolean) {
        findViewById<View>(R.id.vLine).visibility = if (isLastItem) View.GONE else View.VISIBLE
    }

    /**
     * Every row uses the same layout and holder; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_player, parent, false)

        return PlayerViewHolder2(view)
    }
}
