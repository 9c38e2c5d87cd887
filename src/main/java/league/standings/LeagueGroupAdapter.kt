/*
 * Binds a ranked list of player goal results into rows, where list order gives the rank. Each row
 * shows a rank badge or number, goals with penalties, team and player names, a jersey image and a
 * jersey number. `items` and `context` are lateinit and must be assigned before the RecyclerView
 * first asks for a count or binds a row. Every row inflates the same layout, and its views are
 * looked up again on each bind. A fresh `ClickDispatcher` is built on each bind so that it carries
 * that row's item.
 */
package league.standings

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePlayerGoalResponse

class LeagueGroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by `getItemCount`, so reading it before assignment throws
     * `UninitializedPropertyAccessException`; index 0 is treated as first place.
     */
    lateinit var items: ArrayList<LeaguePlayerGoalResponse.Result>
    lateinit var context: Context
    lateinit var filter: String
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The second parameter is RecyclerView's view type; it is ignored because every row uses one
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return LeagueGroupViewHolder(
            this, LayoutInflater.from(parent.context).inflate(
                R.layout.item_league_detail_shooter, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because `onCreateViewHolder` only ever creates `LeagueGroupViewHolder`.
        holder as LeagueGroupViewHolder
        var item = items[position]

        val rank: TextView = holder.itemView.findViewById(R.id.tvRank)
        val icon: ImageView = holder.itemView.findViewById(R.id.ivRank)
        val head = holder.itemView.findViewById<ShapeableImageView>(R.id.sivHead)
        val txtPlayerNumber = holder.itemView.findViewById<TextView>(R.id.txtPlayerNumber)
        val tvShooterName = holder.itemView.findViewById<TextView>(R.id.tvShooterName)
        val tvData = holder.itemView.findViewById<TextView>(R.id.tvData)
        val tvTeam = holder.itemView.findViewById<TextView>(R.id.tvTeam)
        val line = holder.itemView.findViewById<View>(R.id.vLine)

        var groupAdapter = holder.adapter

        // The divider is dropped only under the final row; with 10 items, only position 9 hides
        // it.
        if (position == groupAdapter.items.size - 1) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener(
            ClickDispatcher(
                context, item, groupAdapter, 7
            )
        )
        // Both icon and rank text are set on every branch, so a recycled row never keeps a badge
        // or number from its previous position.
        icon.visibility = if (position < 3) View.VISIBLE else View.GONE
        when (position) {
            0 -> {
                // 显示金杯
                icon.setImageResource(R.mipmap.paimin_01)
                rank.text = ""
            }

            1 -> {
                icon.setImageResource(R.mipmap.paimin_02)
                rank.text = ""
            }

            2 -> {
                icon.setImageResource(R.mipmap.paimin_03)
                rank.text = ""
            }

            else -> {
                // Resource 0 clears the badge image; position 3 shows the text "4".
                icon.setImageResource(0)
                rank.text = (position + 1).toString()
            }
        }

        // With goals 5 and penalty 2 the text is "5(2)"; with penalty 0 it is just "5".
        var data = item.goals.toString()
        if (item.penalty > 0) {
            data += "(${item.penalty})"
        }
        tvData.text = data
        tvTeam.text = item.teamName
        tvShooterName.text = item.playerName
        // Without a jersey, no image is loaded and the view is cleared.
        if (item.jersey != null) {
            Glide.with(holder.itemView.context)
                .load(item.jersey?.logo)
                .error(R.mipmap.icon_default_team)
                .into(head)
        } else {
            Glide.with(holder.itemView.context).clear(head)
        }
        // A null `number` still passes this check, because only the empty string is excluded.
        if (item.jersey != null && item.jersey?.number != "") {
            // White stays in effect when `numberColor` is not a colour `Color.parseColor` accepts
            // after the added '#', since the exception is caught.
            var color = Color.WHITE
            try {
                color = Color.parseColor("#${item.jersey?.numberColor}")
            } catch (e: IllegalArgumentException) {

            }
            // The number is parsed as a double and truncated: "10.0" shows "10", while a
            // non-numeric or null number shows "0".
            txtPlayerNumber.text = (item.jersey?.number?.toDoubleOrNull()?.toInt() ?: 0).toString()
            txtPlayerNumber.setTextColor(color)
        } else {
            // Reached with no jersey, giving "", or with an empty number, giving "" again.
            txtPlayerNumber.text = item.jersey?.number ?: ""
        }
    }
}
