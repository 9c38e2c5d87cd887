/*
 * Binds follow-plan cards from an AsyncListDiffer's current list. Each bind fills the card's
 * texts, loads the avatar with Glide and rebuilds one inflated leg row per leg. The holder keeps
 * the bound plan, the Glide request manager and the leg rows, and onViewRecycled releases the plan
 * and the avatar load.
 */
package app.welberen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemWelbeRenCardBinding
import com.tt.tosport.databinding.ItemWelbeRenLegBinding

/** One leg row of a plan card. */
typealias MatchView = ItemWelbeRenLegBinding

/**
 * The follow-plan cards of a list: the plan's name, its author and record, each leg (match, pick,
 * odds), the total odds and how many joined. [layout] 2 is the home row (cards side by side), 4 the
 * expert page's list, others a full-width list. A tap on the card opens the plan, on the join button
 * follows it, on the author opens their page, on a leg opens its match.
 */
class PlanListAdapter(
    val onJoinClick: ((WelbeRen) -> Unit)?,
    val onPlanClick: ((WelbeRen) -> Unit)?,
    val onAuthorClick: ((WelbeRenAuthor) -> Unit)?,
    val onMatchClick: ((WelbeRenLeg) -> Any?)?,
    private val layout: Int,
) : RecyclerView.Adapter<WelbeRenViewHolder>() {
    /**
     * The cast is unchecked: PLAN_DIFF must compare WelbeRen items, or the diff fails at run time.
     */
    @Suppress("UNCHECKED_CAST")
    val differ = AsyncListDiffer(this, PlanItemDiffCallback.PLAN_DIFF as DiffUtil.ItemCallback<WelbeRen>)

    val isHomeLayout: Boolean get() = layout == 2
    val isExpertLayout: Boolean get() = layout == 4

    /**
     * The diff runs off the main thread. getItemCount and onBindViewHolder read currentList, so
     * they see the new list only once the differ has swapped it in.
     */
    fun submit(plans: List<WelbeRen>) = differ.submitList(plans)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelbeRenViewHolder {
        val binding = ItemWelbeRenCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WelbeRenViewHolder(this, binding, binding.root)
    }

    /**
     * Every field is set on each bind, because holders are reused for other plans.
     */
    override fun onBindViewHolder(holder: WelbeRenViewHolder, position: Int) {
        val plan = differ.currentList[position]
        holder.plan = plan
        holder.applyCardWidth()
        val binding = holder.binding
        val context = binding.root.context
        val author = plan.author
        binding.tvName.text = plan.name.orEmpty()
        binding.tvAuthor.text = author?.name.orEmpty()
        binding.tvAuthorType.text = author?.authorTypeText.orEmpty()
        binding.tvAuthorType.visibility = if (author?.authorTypeText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvIntro.text = author?.intro.orEmpty()
        // A missing author shows 0 for the hit rate and all counts.
        binding.tvHitRate.text = context.getString(R.string.follow_plan_hit_rate, "${author?.hitRate ?: 0}%")
        binding.tvHitCount.text = context.getString(R.string.follow_plan_hit_count, (author?.hitCount ?: 0).toString(), (author?.totalCount ?: 0).toString())
        binding.tvRecentMatches.text = context.getString(R.string.follow_plan_last_x_matches, (author?.recentResults?.size ?: 0).toString())
        binding.tvLegCount.text = context.getString(R.string.follow_plan_pick_n_x_1, plan.legCount)
        binding.tvTotalOdds.text = holder.formatAmount(plan.totalOdds)
        binding.tvJoined.text = context.getString(R.string.follow_plan_joined, plan.joinCount.toString())
        // Only an explicit false closes joining. A null joinable keeps the button enabled.
        binding.tvJoinLabel.setText(if (plan.joinable == false) R.string.follow_plan_pick_closed else R.string.follow_plan_join_pick)
        binding.btnJoin.isEnabled = plan.joinable != false
        // The request manager is kept so onViewRecycled can cancel this avatar load.
        holder.requestManager = Glide.with(binding.ivAvatar).also {
            it.load(author?.avatarUrl).placeholder(R.mipmap.sc_profile_01).circleCrop().into(binding.ivAvatar)
        }
        // The rows of the holder's previous plan are dropped first. Otherwise the old legs would
        // stay above the new ones, and boundViews would no longer match the rows shown.
        binding.containerLegs.removeAllViews()
        holder.boundViews.clear()
        val missing = context.getString(R.string.follow_plan_missing_value)
        plan.legs.orEmpty().forEachIndexed { index, leg ->
            val row = ItemWelbeRenLegBinding.inflate(LayoutInflater.from(context), binding.containerLegs, false)
            // The first leg has no divider above it.
            row.divider.visibility = if (index == 0) View.GONE else View.VISIBLE
            row.tvTeams.text = context.getString(R.string.follow_plan_match_teams, leg.homeTeamName ?: missing, leg.awayTeamName ?: missing)
            row.tvPlayName.text = leg.playName.orEmpty()
            row.tvSelection.text = leg.selectionName ?: missing
            row.tvOdds.text = leg.odds?.toPlainString() ?: missing
            row.tvMetadata.text = leg.competitionName.orEmpty()
            // With no onMatchClick, a leg row gets no click listener. The rows are new on each
            // bind, so no old listener remains.
            onMatchClick?.let { open -> row.root.setOnClickListener { open(leg) } }
            binding.containerLegs.addView(row.root)
            holder.boundViews += row
        }
    }

    /**
     * The Glide load is cleared before the view is reused, so an old avatar cannot arrive in a
     * card that now shows another plan.
     */
    override fun onViewRecycled(holder: WelbeRenViewHolder) {
        holder.requestManager?.clear(holder.binding.ivAvatar)
        holder.requestManager = null
        holder.plan = null
        super.onViewRecycled(holder)
    }
}
