package app.teamdetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.knockout.RankingComparator
import com.tt.tosport.databinding.ItemBbLeaguePointsBinding
import com.tt.tosport.response.LeaguePointsResponse

/**
 * type starts as the constructor argument until updateData sets it.
 */
class LeaguePointsAdapter(type: String) : ListAdapter<LeaguePointsResponse.BBPointItem, RecyclerView.ViewHolder>(PointItemDiffCallback()) {

    private var type = type
    private var competitionId = ""
    private var season = ""

    /**
     * Competition and season are stored before submitList, so bindings triggered by the new list
     * read the new values.
     */
    fun updateData(type: String, currentCompetitionId: String, currentSeason: String, newData: List<LeaguePointsResponse.BBPointItem>) {
        this.type = type
        this.competitionId = currentCompetitionId
        this.season = currentSeason
        submitList(newData)
    }

    /** The kind of table shown (LEAGUE or CUP); the basketball team points tab sets it. */
    var pointsDataType: LeaguePointsResponse.BBPointType? = null
    var seasonId: String
        get() = season
        set(value) { season = value }

    /** Shows the table group the type picks (home, away, else all) of a league table answer. */
    fun setLeagueData(data: LeaguePointsResponse.BBCupResult?) = updateData(type, competitionId, season, when (type) {
        "home" -> data?.pointType?.home
        "away" -> data?.pointType?.away
        else -> data?.pointType?.all
    }.orEmpty())

    /** A cup table answer has the league table's shape. */
    fun setCupData(data: LeaguePointsResponse.BBCupResult?) = setLeagueData(data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemBbLeaguePointsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeaguePointsViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LeaguePointsViewHolder
        val item = getItem(position)
        val binding = holder.binding
        binding.tvTitle.text = item.groupName
        // Title is hidden for an empty group name and shown otherwise.
        if (item.groupName.isEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
        }
        // Details are ordered by RankingComparator before display; the rank shown is the position
        // in this sorted list.
        val sortedList = item.details.sortedWith(RankingComparator(14))
        // The inner adapter is reused while its competitionId and season are current; a holder
        // bound after another competition or season was set gets a new one with the new values.
        var adapter = holder.pointDetailAdapter
        if (adapter == null || adapter.competitionId != competitionId || adapter.season != season) {
            adapter = PointDetailAdapter(binding.root.context, sortedList, competitionId, season)
            holder.pointDetailAdapter = adapter
            binding.rcPoints.adapter = adapter
        } else {
            adapter.submitList(sortedList)
        }
        // Forces every inner row to rebind even when the diff sees no change.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
