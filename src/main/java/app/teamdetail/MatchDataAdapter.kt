/*
 * Backs a RecyclerView whose single row kind is fixed once, at construction, by the type value:
 * recent game results, lineup players, paired match statistics or legend entries.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts both the holder
 * and the untyped data list to the matching kinds, so type and data contents must agree or the
 * casts throw. getItemCount and binding read the same data list, which the no-argument constructor
 * leaves null until it is assigned.
 */
package app.teamdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.matchdetail.KeyValueViewHolder
import app.matchdetail.LineupViewHolder
import com.tt.tosport.R
import com.tt.tosport.response.LegendItem
import com.tt.tosport.response.PlayerData
import com.tt.tosport.ui.matchdetail.adapter.MatchDetailViewHolderM
import java.math.BigDecimal

class MatchDataAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values for type; the legend constructor uses 3, which matches none of them and so takes
     * every else branch.
     */
    companion object {
        const val LAST_GAMES = 0
        const val BALL_DATA = 1
        const val MATCH_HISTORY = 2
    }

    /**
     * Fixed for the adapter's lifetime, so every row uses the same holder class and layout.
     */
    val type: Int
    /**
     * Untyped on purpose of the four modes; each branch casts it to the element kind its rows
     * need.
     */
    var data: List<*>? = null

    /**
     * Defaults to lineup rows with data still null; data must be set before the list is laid out,
     * since getItemCount casts it and fails on null.
     */
    constructor() : super() {
        type = BALL_DATA
    }

    constructor(type: Int, data: ArrayList<*>?) : super() {
        this.type = type
        this.data = data
    }

    // any other type shows legend items
    constructor(data: List<*>) : super() {
        type = 3
        this.data = data
    }

    /**
     * The first three types cast data to ArrayList before counting, so a List of another class
     * fails here; only the legend branch counts any List, and it throws on null.
     */
    override fun getItemCount(): Int {
        return when (type) {
            LAST_GAMES -> (data as ArrayList<String>).size
            BALL_DATA -> (this.data as ArrayList<*>).size
            MATCH_HISTORY -> (data as ArrayList<ArrayList<String>>).size
            else -> {
                data!!.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {

            // Each entry is a list read at indices 0 to 4: the label, the two side values and the
            // two bar fractions; fewer than five entries throws.
            MATCH_HISTORY -> {
                with(holder as MatchDetailViewHolderM) {
                    val data = (data as ArrayList<ArrayList<String>>)[position]
                    with(this.itemView) {

                        val txtZdScore = findViewById<TextView>(R.id.txtZdScore)
                        val txtName = findViewById<TextView>(R.id.txtName)
                        val txtKdScore = findViewById<TextView>(R.id.txtKdScore)
                        val pZdBar = findViewById<ProgressBar>(R.id.pZdBar)
                        val pKdBar = findViewById<ProgressBar>(R.id.pKdBar)

                        txtName.text = data[0]

                        // Only these four exact labels are treated as fractions; any other label
                        // shows its values unchanged.
                        if (data[0] == "Ball Possession" || (data[0] == "Half-Time Possession") ||
                            (data[0] == "控球率") || (data[0] == "半场控球")
                        ) {
                            // A possession fraction such as "0.55" is shown as a percent; the
                            // decimal math keeps it exact, e.g. "55.0%".
                            txtZdScore.text =
                                BigDecimal(data[1]).multiply(BigDecimal(100)).toDouble().toString() + "%"
                            txtKdScore.text =
                                BigDecimal(data[2]).multiply(BigDecimal(100)).toDouble().toString() + "%"
                        } else {
                            txtZdScore.text = data[1]
                            txtKdScore.text = data[2]
                        }

                        // Bars take a fraction scaled by 100 and truncated by toInt, e.g. "0.5"
                        // gives 50; a non-numeric string makes BigDecimal throw.
                        pZdBar.progress = (BigDecimal(data[3]).toDouble() * 100).toInt()
                        pKdBar.progress = (BigDecimal(data[4]).toDouble() * 100).toInt()

                    }
                }
            }
            BALL_DATA -> {
                with(holder as LineupViewHolder) {
                    val item = (data as ArrayList<PlayerData>)[position]
                    name.text = item.playerName ?: ""

                    // INVISIBLE keeps rightContainer's space while hidden; both branches set both
                    // views because a recycled holder may still show the previous player's state.
                    if (item.isDnp) {
                        dnp.visibility = View.VISIBLE
                        rightContainer.visibility = View.INVISIBLE
                    } else {
                        dnp.visibility = View.GONE
                        rightContainer.visibility = View.VISIBLE
                    }
                    // The divider is hidden only on the final row, counted against the list
                    // exposed by the holder's clickListener rather than this adapter's data field.
                    line.visibility =
                        if (position != ((clickListener.data as ArrayList<PlayerData>).size - 1)) View.VISIBLE else View.GONE
                }
            }
            // The background is chosen by comparing the result text with three localized strings;
            // text matching none of them falls back to the win background.
            LAST_GAMES -> {
                with(holder as LastGamesViewHolder) {
                    val text = (data as ArrayList<String>)[position]
                    val txtResult = this.itemView.findViewById<TextView>(R.id.tvResult)
                    val llResult  = this.itemView.findViewById<LinearLayout>(R.id.llResult)
                    txtResult.text = text
                    if(text == this.itemView.context.getString(R.string.s_score_point_win)){
                        llResult.setBackgroundResource(R.drawable.bg_game_result_win)
                    }else if(text == this.itemView.context.getString(R.string.s_score_point_flat)){
                        llResult.setBackgroundResource(R.drawable.bg_game_result_draw)
                    }else if(text==this.itemView.context.getString(R.string.s_score_point_burden)){
                        llResult.setBackgroundResource(R.drawable.bg_game_result_loss)
                    }else{
                        llResult.setBackgroundResource(R.drawable.bg_game_result_win)
                    }
                }
            }
            else -> {
                // Legend rows show key as literal text and resolve labelRes as a string resource
                // in the row's context.
                with(holder as KeyValueViewHolder) {
                    val item = data!![position] as LegendItem
                    key.text = item.key
                    desc.text = itemView.context.getString(item.labelRes)
                }
            }
        }
    }

    /**
     * viewType is not consulted, so the layout follows type alone; the lineup holder also receives
     * this adapter.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            LAST_GAMES -> {
                return LastGamesViewHolder(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.item_last_games_result,
                        group, false
                    )
                )
            }
            BALL_DATA -> {
                return LineupViewHolder(
                    this,
                    LayoutInflater.from(group.context).inflate(
                        R.layout.item_ball_data,
                        group, false
                    )
                )
            }
            MATCH_HISTORY -> {
                return MatchDetailViewHolderM(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.item_msg_match_statistic_event,
                        group, false
                    )
                )
            }
            else -> {
                return KeyValueViewHolder(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.item_legend,
                        group, false
                    )
                )
            }
        }
    }
}
