/*
 * Reacts to the two filter checkboxes of a match history row. Each toggle copies the full list if
 * no filter was on, stores the new flag on the holder, refilters through the holder, pushes the
 * result into the holder's stats adapter and restyles the checkbox. Branch 0 drives leagueFilter
 * and cbSmatch, and every other viewType drives teamFilter and cbSHomeaway. Both branches share
 * the holder's matches list, so the copy made by whichever filter is turned on first serves both.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.graphics.PorterDuff
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.tt.tosport.R

/**
 * viewType picks the branch: 0 for the league filter, any other value for the team filter. All
 * state this listener changes lives on the holder.
 */
class CheckedChangeListener(
    private val historyViewHolder: MatchHistoryViewHolder,
    private val viewType: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when(viewType) {
            0 -> {
                // Read before the flag is overwritten below, so this holds the state from before
                // this toggle.
                val leagueFilter = historyViewHolder.leagueFilter
                val matches = historyViewHolder.matches
                val adapter = historyViewHolder.statsAdapter

                // adapter.items still holds the full list only while no filter is active, so it is
                // copied into matches then. Once a filter is on, matches keeps that original list.
                // Example: with 10 items and no filters, checking league copies all 10, and
                // unchecking later refilters from those 10 rather than from the shorter filtered
                // list.
                if (!leagueFilter && !historyViewHolder.teamFilter) {
                    matches.clear()
                    matches.addAll(adapter.items)
                }
                // Stored before filterMatches is called, so the holder's state already includes
                // this toggle when it filters.
                historyViewHolder.leagueFilter = isChecked
                val filteredItems = historyViewHolder.filterMatches(matches)
                adapter.items = filteredItems
                // A full refresh is used because items was replaced as a whole.
                adapter.notifyDataSetChanged()
                historyViewHolder.binding.noData.isGone = true
                // Taken together, these two lines show noData only when the filtered list is
                // empty: 0 results gives VISIBLE, 3 results gives GONE.
                historyViewHolder.binding.noData.isVisible = filteredItems.size <= 0
                historyViewHolder.bindStatistics()

                // Checked means colorMain text with a colorMain_20 tint, and unchecked means
                // white_60 text with a white_4 tint. The background and the SCREEN tint mode are
                // reapplied in both cases.
                if (isChecked) {
                    historyViewHolder.binding.cbSmatch.setTextColor(
                        historyViewHolder.itemView.context.getColor(R.color.colorMain)
                    )
                    historyViewHolder.binding.cbSmatch.setBackgroundResource(R.drawable.shape_white4_radius4)
                    historyViewHolder.binding.cbSmatch.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            historyViewHolder.itemView.context,
                            R.color.colorMain_20
                        )
                    )
                    historyViewHolder.binding.cbSmatch.setBackgroundTintMode(PorterDuff.Mode.SCREEN)
                } else {
                    historyViewHolder.binding.cbSmatch.setTextColor(
                        historyViewHolder.itemView.context.getColor(R.color.white_60)
                    )
                    historyViewHolder.binding.cbSmatch.setBackgroundResource(R.drawable.shape_white4_radius4)
                    historyViewHolder.binding.cbSmatch.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            historyViewHolder.itemView.context,
                            R.color.white_4
                        )
                    )
                    historyViewHolder.binding.cbSmatch.setBackgroundTintMode(PorterDuff.Mode.SCREEN)
                }
            }

            else -> {
                val teamFilter = historyViewHolder.teamFilter
                val matches = historyViewHolder.matches
                val adapter = historyViewHolder.statsAdapter

                // Same copy rule as the league branch, reading both flags as they were before this
                // toggle.
                if (!historyViewHolder.leagueFilter && !teamFilter) {
                    matches.clear()
                    matches.addAll(adapter.items)
                }
                historyViewHolder.teamFilter = isChecked
                val filteredItems = historyViewHolder.filterMatches(matches)
                adapter.items = filteredItems
                adapter.notifyDataSetChanged()
                historyViewHolder.binding.noData.isVisible = false
                // Written the other way round from the league branch but with the same result:
                // GONE when any item remains, VISIBLE when none does.
                historyViewHolder.binding.noData.isGone = filteredItems.size > 0
                historyViewHolder.bindStatistics()

                // Styles cbSHomeaway with the same colors as the league checkbox.
                if (isChecked) {
                    historyViewHolder.binding.cbSHomeaway.setTextColor(
                        historyViewHolder.itemView.context.getColor(R.color.colorMain)
                    )
                    historyViewHolder.binding.cbSHomeaway.setBackgroundResource(R.drawable.shape_white4_radius4)
                    historyViewHolder.binding.cbSHomeaway.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            historyViewHolder.itemView.context,
                            R.color.colorMain_20
                        )
                    )
                    historyViewHolder.binding.cbSHomeaway.setBackgroundTintMode(PorterDuff.Mode.SCREEN)
                } else {
                    historyViewHolder.binding.cbSHomeaway.setTextColor(
                        historyViewHolder.itemView.context.getColor(R.color.white_60)
                    )
                    historyViewHolder.binding.cbSHomeaway.setBackgroundResource(R.drawable.shape_white4_radius4)
                    historyViewHolder.binding.cbSHomeaway.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            historyViewHolder.itemView.context,
                            R.color.white_4
                        )
                    )
                    historyViewHolder.binding.cbSHomeaway.setBackgroundTintMode(PorterDuff.Mode.SCREEN)
                }
            }
        }
    }
}
