/*
 * Binds player search results into a RecyclerView, with one empty-placeholder row when the list is
 * empty. Each row shows the player's name and, when jersey is present, a logo that Glide loads,
 * using a default player image on failure. The collect icon gets a bookmark image and a
 * PlayerClickListener but stays hidden, while the whole row gets a listener that opens the player
 * page.
 */
package app.collect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.SearchActivityRefC
import app.ui.click.SeatViewHolder
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.SearchPlayerResponse
import com.tt.tosport.ui.home.SearchActivity

class TeamResultAdapter(
    val activity: SearchActivity,
    var items: ArrayList<SearchPlayerResponse.PlayerVo>,
    val listener: SearchActivityRefC?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * An empty list reports one row so the placeholder shows; otherwise there is one row per
     * player.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.isEmpty()) -1 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TeamViewHolder2) {
            // Guards the placeholder case, where position 0 has no item to read.
            if (items.isEmpty()) return
            val player = items[position]

            holder.nameText.setText(player.playerName)

            holder.run {
             player.jersey?.run {
                 Glide.with(activity as Context).load(logo).error(R.mipmap.icon_default_player).into(logoImage)
             }
            }
            val collectImg = holder.collectImage
            collectImg.setVisibility(View.GONE)

            // bookmark true shows home_sc_on; false or null shows home_sc_off.
            collectImg.setImageResource(
                if (player.bookmark == true) R.mipmap.home_sc_on else R.mipmap.home_sc_off
            )

            player.run {
                listener.run {
                    // Inside listener.run, this is the nullable listener. The three-argument
                    // constructor gives the icon the collect flag, and the two-argument one gives
                    // the row navigation.
                    collectImg.setOnClickListener(PlayerClickListener(this, player, position))
                    holder.itemView.setOnClickListener(PlayerClickListener(this, player))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_empty, parent, false)
            return SeatViewHolder(view)
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_team_result, parent, false)
        return TeamViewHolder2(view)
    }
}
