/*
 * Binds one team lineup row per PlayerDetail.Result, showing the image, name, position, jersey
 * number, nationality, age and height. Coach rows show the team logo and have no click action.
 * Every other row shows the jersey logo and routes taps through ClickHandler to a
 * PlayerClickHandler. That handler reads this adapter's fragment to open the player screen. The
 * position text is tinted by the playerPosition value.
 */
package app.teamdetail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.OddsViewHelper
import app.ui.click.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.teamdetail.TeamLineUpFragment

class TeamLineUpAdapter(
    val dataList: ArrayList<PlayerDetail.Result>,
    val fragment: TeamLineUpFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlayerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_team_detail_lineup, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = (holder as PlayerViewHolder).itemView
        // This is true only for the final row, whose vLine divider is hidden so the list ends
        // without a trailing line.
        val lastIndex = position == dataList.size - 1
        val t = dataList[position]
        // A new handler is made on each bind. It holds only this adapter, so it always reads the
        // fragment's current seasonId when tapped.
        val clickHandler = PlayerClickHandler(this)
        val playerProfile = itemView.findViewById<ShapeableImageView>(R.id.imgPlayer)
        val playerName = itemView.findViewById<TextView>(R.id.txtPlayerName)
        val playerNumber = itemView.findViewById<TextView>(R.id.txtPlayerNumber1)
        val playerPosition = itemView.findViewById<TextView>(R.id.txtPlayerPos)
        val playerCountry = itemView.findViewById<TextView>(R.id.tvCountry)
        val playerAge = itemView.findViewById<TextView>(R.id.tvAge)
        val playerHeight = itemView.findViewById<TextView>(R.id.tvHeight)
        val view = itemView.findViewById<View>(R.id.vLine)
        view.visibility = if (lastIndex) View.GONE else View.VISIBLE
        playerName.text = t.playerName
        playerPosition.text = t.position

        // Rows are recycled, so both branches set clickability and the listener explicitly.
        // Without this, a coach row could keep the click handler of a player who was bound to the
        // same view earlier.
        if (t.playerPosition == "coach") {
            itemView.isClickable = false
            itemView.setOnClickListener(null)
            Glide.with(itemView)
                .load(t.teamLogo)
                .apply(
                    RequestOptions()
                        .override(60)
                        .error(OddsViewHelper.defaultTeamIcon(SportType.FOOTBALL))
                )
                .into(playerProfile)
            playerNumber.text = ""
        } else {
            itemView.isClickable = true
            itemView.setOnClickListener(ClickHandler(3, clickHandler, t))
            Glide.with(itemView)
                .load(t.jersey?.logo)
                .apply(
                    RequestOptions()
                        .override(60)
                        .error(OddsViewHelper.defaultTeamIcon(SportType.FOOTBALL))
                )
                .into(playerProfile)
            // An empty number string is shown as-is and the text color is left unchanged. A null
            // jersey fails this test and takes the else branch.
            if (t.jersey?.number == "") {
                playerNumber.text = t.jersey?.number
            } else {
                // The color falls back to white when numberColor is missing or is not a valid hex
                // color, because parseColor throws IllegalArgumentException. A null numberColor
                // yields "#null", which also throws.
                var parseColor = Color.WHITE
                try {
                    parseColor = Color.parseColor("#${t.jersey?.numberColor}")
                } catch (_: IllegalArgumentException) {
                }
                // The number is parsed through Double, so "10.0" shows as 10 and "7" as 7. A
                // missing or non-numeric value, including one from a null jersey, shows 0.
                val number = t.jersey?.number?.let { it.toDoubleOrNull() }?.toInt() ?: 0
                playerNumber.text = "$number"
                playerNumber.setTextColor(parseColor)
            }

        }

        // Any value not listed below falls back to the same green used for midfielder.
        when (t.playerPosition) {
            "coach" -> {
                playerPosition.setTextColor(Color.parseColor("#E93126"))
            }

            "defender" -> {
                playerPosition.setTextColor(Color.parseColor("#CEFF00"))
            }

            "midfielder" -> {
                playerPosition.setTextColor(Color.parseColor("#4EE541"))
            }

            "forward" -> {
                playerPosition.setTextColor(Color.parseColor("#FFA34D"))
            }

            "goalkeeper" -> {
                playerPosition.setTextColor(Color.parseColor("#52A5FF"))
            }

            else -> {
                playerPosition.setTextColor(Color.parseColor("#4EE541"))
            }
        }

        // A null nationality sets null text, which TextView shows as empty. Only an empty string
        // is replaced by "-".
        playerCountry.text =
            t.nationality?.let { if (it.isEmpty()) "-" else it }
        // Zero counts as unknown and shows "-". Height also treats null as unknown, so a height of
        // 180 shows "180cm" while 0 or null shows "-".
        playerAge.text = if (t.age == 0) "-" else t.age.toString()
        playerHeight.text = if (t.height == 0 || t.height == null) "-" else {
            "${t.height}cm"
        }
    }
}
