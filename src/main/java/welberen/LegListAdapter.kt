/*
 * Lists a plan's legs in a RecyclerView: the constructor submits the first list, submitLegs
 * replaces it later, and ListAdapter compares each new list with the old one through the leg diff
 * callback before rows rebind. Each bound row fills its texts from one leg, using the
 * missing-value string where a field is absent, and calls onLegSelected with that leg on a tap.
 */
package welberen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.welberen.DateFormats
import app.welberen.PlanItemDiffCallback
import app.welberen.WelbeRenLeg
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemWelbeRenBetLegBinding
import java.time.ZoneId

/** The legs of the plan a bet follows: match, competition, pick, bookmaker, odds and start date; a tap opens the match. */
class LegListAdapter(
    legs: List<WelbeRenLeg>,
    private val onLegSelected: (WelbeRenLeg) -> Unit,
) : ListAdapter<WelbeRenLeg, LegListAdapter.LegHolder>(
    @Suppress("UNCHECKED_CAST") (PlanItemDiffCallback.LEG_DIFF as DiffUtil.ItemCallback<WelbeRenLeg>)
) {
    class LegHolder(val binding: ItemWelbeRenBetLegBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The first list is submitted at construction, so the adapter has rows before any call to
     * submitLegs.
     */
    init {
        submitList(legs)
    }

    fun submitLegs(legs: List<WelbeRenLeg>) = submitList(legs)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LegHolder(ItemWelbeRenBetLegBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LegHolder, position: Int) {
        val leg = getItem(position)
        val binding = holder.binding
        val context = binding.root.context
        val missing = context.getString(R.string.follow_plan_missing_value)
        // Each team name falls back to the missing-value text on its own, so one known team still
        // shows.
        binding.tvTeams.text = context.getString(R.string.follow_plan_match_teams, leg.homeTeamName ?: missing, leg.awayTeamName ?: missing)
        binding.tvCompetition.text = leg.competitionName.orEmpty()
        // Nulls are skipped and the rest joined with a space: play "Handicap" and selection "Home"
        // give "Handicap Home", while both null give an empty string, which ifEmpty turns into the
        // missing-value text.
        binding.tvSelection.text = listOfNotNull(leg.playName, leg.selectionName).joinToString(" ").ifEmpty { missing }
        binding.tvCompany.text = leg.companyName.orEmpty()
        binding.tvOdds.text = leg.odds?.toPlainString() ?: missing
        // The match time comes in epoch seconds, as on the plan cards; shown as its date in the device zone.
        binding.tvStartTime.text = context.getString(R.string.follow_plan_start_time_format, context.getString(R.string.str_bet_start_time),
            DateFormats.formatMatchTime(leg.matchTime, false, ZoneId.systemDefault()) ?: missing)
        // The listener is set on every bind, so a recycled row reports the leg it shows now, not
        // the one it held before.
        binding.root.setOnClickListener { onLegSelected(leg) }
    }
}
