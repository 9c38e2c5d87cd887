/*
 * Applies team line-up events to TeamLineUpFragment. A success event is parsed into
 * TeamBackup.Result and reduced to a text digest of formations, starters and substitutes, which is
 * compared with the last digest kept in subtitle. An unchanged digest during a refresh schedules
 * another delayed load instead of redrawing, counted in selectedTab, while a changed digest
 * redraws coaches, substitutes, formations and the pitch. Errors end the refresh, reset the
 * counter and pass the message to the hosting BaseActivity when there is one.
 */
package app.matchdetail2

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.TeamBackup
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.matchdetail.TeamLineUpFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TeamLineUpEventCollector(
    private val fragment: TeamLineUpFragment
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                // An error clears the refresh flag and retry counter so the next refresh starts
                // counting from zero.
                fragment.isRefreshing = false
                fragment.selectedTab = 0
                (fragment.activity as? BaseActivity)?.handleErrorMessage(fragment.requireContext(), value.error)
            }
            is Event.LoadingEvent -> {
            }
            is Event.SuccessEvent -> {
                // A null parse result skips the event and leaves the current UI untouched.
                val result = Gson().fromJson(value.result, TeamBackup.Result::class.java)
                if (result != null) {
                    // Builds a digest like
                    // "4-4-2|4-3-3|home:id,shirt,pos,x,y,eventTypes;...|away:...|homeBack:id:eventCount;...|awayBack:...";
                    // a null events list is written as the text null.
                    val sb = StringBuilder()
                    sb.append(result.homeFormation).append('|')
                    sb.append(result.awayFormation).append('|')
                    sb.append("home:")
                    for (ups in result.zdLineUps) {
                        sb.append(ups.playerId).append(',')
                        sb.append(ups.shirtNumber).append(',')
                        sb.append(ups.position).append(',')
                        sb.append(ups.x).append(',')
                        sb.append(ups.y).append(',')
                        sb.append(ups.events?.joinToString(",") { ev -> ev.type.toString() })
                        sb.append(';')
                    }
                    sb.append("|away:")
                    for (ups in result.kdLineUps) {
                        sb.append(ups.playerId).append(',')
                        sb.append(ups.shirtNumber).append(',')
                        sb.append(ups.position).append(',')
                        sb.append(ups.x).append(',')
                        sb.append(ups.y).append(',')
                        sb.append(ups.events?.joinToString(",") { ev -> ev.type.toString() })
                        sb.append(';')
                    }
                    sb.append("|homeBack:")
                    for (ups in result.homeBackUps) {
                        sb.append(ups.playerId).append(':').append(ups.events.size).append(';')
                    }
                    sb.append("|awayBack:")
                    for (ups in result.awayBackUps) {
                        sb.append(ups.playerId).append(':').append(ups.events.size).append(';')
                    }
                    val str = sb.toString()
                    val r = fragment.subtitle
                    // The retry path needs a refresh in progress and a digest identical to the one
                    // last drawn, meaning the line-up data has not changed.
                    if (fragment.isRefreshing && r != null && r == str){
                        // selectedTab counts these retries: from 0 it can rise to 3, so at most
                        // three delayed loads are launched in a row before an equal result resets
                        // it to 0 and stops.
                        if (fragment.selectedTab < 3){
                            fragment.selectedTab++
                            fragment.isRefreshing = false
                            fragment.subtitle = str
                            // Any earlier load job is cancelled first so only one
                            // LineUpDelayedRefresh runs, and it is tied to the view lifecycle so
                            // it ends when the view is destroyed.
                            fragment.loadJob?.cancel()
                            fragment.loadJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                                LineUpDelayedRefresh(fragment)
                            }
                        }else{
                            fragment.isRefreshing = false
                            fragment.selectedTab = 0
                        }
                    } else {
                        // A changed digest, or any result outside a refresh, cancels pending
                        // retries and redraws everything below.
                        fragment.loadJob?.cancel()
                        fragment.selectedTab = 0
                        fragment.isRefreshing = false
                        fragment.subtitle = str
                        // A missing coach leaves that side's name and photo as they were; a failed
                        // logo load shows the default player icon.
                        result.homeCoach?.let {
                            fragment._binding.tvHomeCoach.text = it.name
                            Glide.with(fragment.requireContext())
                                .load(it.logo)
                                .error(R.mipmap.icon_default_player)
                                .into(fragment._binding.sivHomeCoach)
                        }
                        result.awayCoach?.let {
                            fragment._binding.tvAwayCoach.text = it.name
                            Glide.with(fragment.requireContext())
                                .load(it.logo)
                                .error(R.mipmap.icon_default_player)
                                .into(fragment._binding.sivAwayCoach)
                        }
                        fragment.backupPlayers.clear()
                        // Substitutes are paired by index into rows, the longer list setting the
                        // row count and the shorter side padded with null; e.g. 5 home and 3 away
                        // give 5 rows whose last two have no away player. Equal sizes take the
                        // else branch with the same result.
                        if (result.homeBackUps.size > result.awayBackUps.size) {
                            result.homeBackUps.forEachIndexed { index, homePlayer ->
                                val awayPlayer = if (index < result.awayBackUps.size) result.awayBackUps[index] else null
                                fragment.backupPlayers.add(TeamBackup.TeamBackHomeAndAway(homePlayer, awayPlayer))
                            }
                        } else {
                            result.awayBackUps.forEachIndexed { index, awayPlayer ->
                                val homePlayer = if (index < result.homeBackUps.size) result.homeBackUps[index] else null
                                fragment.backupPlayers.add(TeamBackup.TeamBackHomeAndAway(homePlayer, awayPlayer))
                            }
                        }
                        if (fragment.backupPlayers.isNotEmpty()) {
                            fragment._binding.noBackUpData.visibility = View.GONE
                            fragment._binding.hasBackUpData.visibility = View.VISIBLE
                            // The adapter is refreshed only when rows exist; otherwise the
                            // empty-state view replaces the list.
                            fragment.teamBackupListingAdapter.notifyDataSetChanged()
                        } else {
                            fragment._binding.noBackUpData.visibility = View.VISIBLE
                            fragment._binding.hasBackUpData.visibility = View.GONE
                        }
                        result?.awayBackUps?.let {
                            if (fragment.lineUpPlayers.isNotEmpty()) {
                                fragment.lineUpPlayers.clear()
                            }
                            fragment.lineUpPlayers.addAll(it)
                        }
                        // The formations are stored on the fragment and appended to the team
                        // names, e.g. a home name and "4-4-2" become "Name 4-4-2".
                        fragment.description = result.homeFormation
                        fragment.notes = result.awayFormation
                        fragment._binding.tvHomeTeam.text = fragment.homeName + " " + fragment.description
                        fragment._binding.tvAwayTeam.text = fragment.awayName + " " + fragment.notes

                        // The pitch is drawn only when both sides have starters; if placePlayers
                        // throws, the empty-state view is shown instead of the pitch.
                        if (result.zdLineUps.isNotEmpty() && result.kdLineUps.isNotEmpty()) {
                            try {
                                fragment._binding.noTeamData.visibility = View.GONE
                                fragment._binding.hasTeamData.visibility = View.VISIBLE
                                fragment.placePlayers(result.zdLineUps, result.kdLineUps)
                            } catch (e: Exception) {
                                fragment._binding.noTeamData.visibility = View.VISIBLE
                                fragment._binding.hasTeamData.visibility = View.GONE
                            }
                        } else {
                            fragment._binding.noTeamData.visibility = View.VISIBLE
                            fragment._binding.hasTeamData.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
