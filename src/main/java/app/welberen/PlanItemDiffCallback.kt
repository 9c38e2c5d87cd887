/*
 * Diff checks for list adapters, exposed as three shared instances chosen by kind: 0 for author
 * items, 1 for plans, and any other value for legs. Each check casts both items to the type for
 * its kind.
 */
package app.welberen

import androidx.recyclerview.widget.DiffUtil

class PlanItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            // Every pair counts as the same item, so a changed author is diffed as an in-place
            // change instead of a removal and an insertion.
            0 -> true
            // Plans keep their identity across edits as long as the id is unchanged.
            1 -> (oldItem as WelbeRen).id == (newItem as WelbeRen).id
            else -> {
                val oldLeg = oldItem as WelbeRenLeg
                val newLeg = newItem as WelbeRenLeg
                // Legs with a match id are identified by match, company, odds type, odds field and bet side
                if (oldLeg.matchId != null && newLeg.matchId != null) {
                    oldLeg.matchId == newLeg.matchId &&
                            oldLeg.companyId == newLeg.companyId &&
                            oldLeg.oddsTypeCode == newLeg.oddsTypeCode &&
                            oldLeg.oddsFieldId == newLeg.oddsFieldId &&
                            oldLeg.newTeamBetSide == newLeg.newTeamBetSide
                } else {
                    // If either leg lacks a match id, any changed field makes it a different item
                    // rather than changed content.
                    oldLeg == newLeg
                }
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> oldItem as WelbeRenAuthor == newItem as WelbeRenAuthor
            1 -> oldItem as WelbeRen == newItem as WelbeRen
            else -> oldItem as WelbeRenLeg == newItem as WelbeRenLeg
        }
    }

    companion object {
        val SIMPLE_DIFF = PlanItemDiffCallback(0)
        val PLAN_DIFF = PlanItemDiffCallback(1)
        val LEG_DIFF = PlanItemDiffCallback(2)
    }
}
