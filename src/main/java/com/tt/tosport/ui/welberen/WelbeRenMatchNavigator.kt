/*
 * Starts the match detail activity for a tapped plan leg, at most once per resume of the host
 * fragment. It registers itself on the host's lifecycle when constructed. open sets the flag, and
 * onResume clears it, so further calls are ignored until the host resumes again.
 */
package com.tt.tosport.ui.welberen

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.welberen.WelbeRenLeg
import app.network.OddsViewHelper
import com.tt.tosport.model.SportType

class WelbeRenMatchNavigator(val host: Fragment) : DefaultLifecycleObserver {

    // Blocks repeated launches until the host is resumed again.
    var opening = false

    init {
        host.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        opening = false
    }

    /**
     * Does nothing for a null or blank match id, a host that is not resumed, or an activity that
     * is missing, finishing or destroyed. The sport passed is always FOOTBALL.
     */
    fun open(leg: WelbeRenLeg) {
        if (opening) return
        val matchId = leg.matchId ?: return
        if (matchId.isBlank()) return
        if (!host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        val activity = host.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        opening = true
        OddsViewHelper.startMatchDetailActivity(
            activity,
            leg.matchId,
            leg.homeTeamName,
            leg.awayTeamName,
            null,
            null,
            SportType.FOOTBALL
        )
    }
}
