/*
 * Binds basketball team roster rows: each PlayerDetail.Result in dataList fills one
 * item_bb_team_lineup row, and the row's views are looked up by id on every bind. Coach rows show
 * the team logo and take no taps. Player rows show the jersey logo and number, and a tap opens
 * BBPlayerActivity through a ClickHandler that carries the row's data. The fragment supplies both
 * the activity used to build the intent and the season passed to it. Empty or zero fields fall
 * back to a placeholder.
 */
package app.teamdetail.adapters

import android.graphics.Color
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamLineUpFragment

class LineUpAdapter(val dataList: ArrayList<PlayerDetail.Result>, val fragment: BBTeamLineUpFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LineUpViewHolder
        // Only the final row hides its divider, so a list of 5 hides it at position 4 and shows it
        // at positions 0 to 3.
        val isLastItem = position == dataList.size - 1
        val data = dataList[position]


        val imgPlayer = holder.itemView.findViewById<ShapeableImageView>(R.id.imgPlayer)
        val txtPlayerName = holder.itemView.findViewById<TextView>(R.id.txtPlayerName)
        val txtPlayerNumber = holder.itemView.findViewById<TextView>(R.id.txtPlayerNumber1)
        val txtPlayerPos = holder.itemView.findViewById<TextView>(R.id.txtPlayerPos)
        val tvCountry = holder.itemView.findViewById<TextView>(R.id.tvCountry)
        val tvWeight = holder.itemView.findViewById<TextView>(R.id.tvWeight)
        val tvHeight = holder.itemView.findViewById<TextView>(R.id.tvHeight)
        val vLine = holder.itemView.findViewById<View>(R.id.vLine)
        vLine.visibility = if (isLastItem) View.GONE else View.VISIBLE

        txtPlayerName.text = data.playerName
        txtPlayerPos.text = data.position

        // A coach has no jersey, so the team logo is shown instead and the number is blanked. The
        // listener is cleared because a recycled holder may still carry a player's listener from
        // an earlier bind.
        if (data.playerPosition == "coach") {
            Glide.with(holder.itemView)
                .load(data.teamLogo)
                .apply(RequestOptions()
                    .override(60)
                    .error(R.mipmap.icon_default_team_bb))
                .into(imgPlayer)
            txtPlayerNumber.text = ""
            holder.itemView.setOnClickListener(null)
        } else {
            // The lambda gets the row object back and casts it. The season is read from the
            // fragment at tap time, not at bind time.
            holder.itemView.setOnClickListener(ClickHandler(16, PlayerClickAction {
                it as PlayerDetail.Result
                val intent = Intent(fragment.requireActivity(), BBPlayerActivity::class.java).apply {
                    putExtra("teamId", it.teamId)
                    putExtra("playerId", it.playerId)
                    putExtra("season", fragment.season)
                }
                fragment.startActivity(intent)

            }, data))

            Glide.with(holder.itemView)
                .load(data.jersey?.logo)
                .apply(RequestOptions()
                    .override(60)
                    .error(R.mipmap.icon_default_team_bb))
                .into(imgPlayer)

            // A missing jersey or number also enters this branch, because null is not equal to an
            // empty string; only an empty number goes to the else branch and is shown as is.
            if (data.jersey?.number != "") {
                val numberColor = data.jersey?.numberColor
                // A missing or unparsable color gives -1, which is the int for opaque white.
                val color = try {
                    if (numberColor == null) -1 else Color.parseColor("#" + numberColor)
                } catch (e: java.lang.IllegalArgumentException) {
                    -1
                }
                // The number is parsed as a double and truncated, so "23" and "23.0" both show 23,
                // and anything unparsable shows 0.
                val parseDouble = data.jersey?.number?.let { it.toDoubleOrNull() }
                txtPlayerNumber.text = if (data.jersey != null && data.jersey?.number != null && parseDouble != null) {
                    parseDouble.toInt().toString()
                } else {
                    "0"
                }
                txtPlayerNumber.setTextColor(color)
            } else {
                txtPlayerNumber.text = data.jersey?.number
            }
        }

        // Each known position gets a fixed text color, and any other value takes the same color as
        // midfielder.
        when (data.playerPosition) {
            "coach" -> {
                txtPlayerPos.setTextColor(Color.parseColor("#E93126"))
            }
            "forward" -> {
                txtPlayerPos.setTextColor(Color.parseColor("#FFA34D"))
            }
            "midfielder" -> {
                txtPlayerPos.setTextColor(Color.parseColor("#4EE541"))
            }
            "defender" -> {
                txtPlayerPos.setTextColor(Color.parseColor("#CEFF00"))
            }
            "goalkeeper" -> {
                txtPlayerPos.setTextColor(Color.parseColor("#52A5FF"))
            }
            else -> {
                txtPlayerPos.setTextColor(Color.parseColor("#4EE541"))
            }
        }
        // An empty nationality shows a dash, while a null nationality leaves the text empty.
        tvCountry.text = if (data.nationality?.isEmpty() == true) "-" else data.nationality
        // Null and zero both count as unknown and show a dash; height below follows the same rule.
        tvWeight.text = if (data.weight != null && data.weight != 0) {
            data.weight.toString()
        } else {
            "-"
        }
        tvHeight.text = if (data.height != null && data.height != 0) {
            data.height.toString()
        } else {
            "-"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return LayoutInflater.from(parent.context).inflate(R.layout.item_bb_team_lineup, parent, false).let { LineUpViewHolder(it) }
    }
}
