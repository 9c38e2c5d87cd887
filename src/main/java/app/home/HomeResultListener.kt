/*
 * Feeds results back into NewHomeFragment. For the favorite-filter mode the returned Intent's
 * extras are turned into a filter value and passed to favoriteViewModel.selectFilter; the other
 * mode reads the login flag from the extras. Fragment results trigger restoreOverlays, but only
 * while the fragment is resumed.
 */
package app.home

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.home.favorite.FavoriteLeague
import com.tt.tosport.ui.home.favorite.FavoriteLeaguesSection
import com.tt.tosport.ui.home.favorite.FavoriteMatchesSection
import com.tt.tosport.ui.home.favorite.FavoriteTeam
import com.tt.tosport.ui.home.favorite.FavoriteTeamsSection

/**
 * Activity and fragment result handling for [NewHomeFragment]. For activity results,
 * [mode] 0 applies the favorite filter that was picked; any other mode applies the
 * login result.
 */
class HomeResultListener(
    private val fragment: NewHomeFragment,
    private val mode: Int,
) : ActivityResultCallback<ActivityResult>, FragmentResultListener {

    // ActivityResultCallback<ActivityResult>
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                val leagueData = result.data
                if (result.resultCode == Activity.RESULT_OK && leagueData != null) {
                    val filterType = leagueData.getStringExtra("extra_home_favorite_filter")
                    // Fixed keys map to section singletons; a "league:" or "team:" prefix builds
                    // one item whose id, name and logo come from separate extras, not from the
                    // text after the prefix. Any other value, including a missing extra, returns
                    // without changing the filter.
                    val selectedFilter = when (filterType) {
                        "favorite_matches" -> FavoriteMatchesSection.INSTANCE
                        "favorite_leagues" -> FavoriteLeaguesSection.INSTANCE
                        "favorite_teams" -> FavoriteTeamsSection.INSTANCE
                        else -> when {
                            filterType?.startsWith("league:") == true -> {
                                val rawLeagueId =
                                    leagueData.getStringExtra("extra_home_favorite_league_id")
                                // A missing or blank id returns from onActivityResult, so
                                // selectFilter is never called; a missing name becomes an empty
                                // string while logo may stay null. For example, "league:x" with id
                                // extra "12" and no name or logo selects a FavoriteLeague with id
                                // "12", name "" and logo null.
                                val safeLeagueId = rawLeagueId ?: return
                                FavoriteLeague(
                                    id = if (safeLeagueId.isBlank()) return else safeLeagueId,
                                    name = leagueData.getStringExtra("extra_home_favorite_league_name") ?: "",
                                    logo = leagueData.getStringExtra("extra_home_favorite_league_logo")
                                )
                            }
                            filterType?.startsWith("team:") == true -> {
                                val rawTeamId =
                                    leagueData.getStringExtra("extra_home_favorite_team_id")
                                val safeTeamId = rawTeamId ?: return
                                FavoriteTeam(
                                    id = if (safeTeamId.isBlank()) return else safeTeamId,
                                    name = leagueData.getStringExtra("extra_home_favorite_team_name") ?: "",
                                    logo = leagueData.getStringExtra("extra_home_favorite_team_logo")
                                )
                            }
                            else -> return
                        }
                    }
                    fragment.favoriteViewModel.selectFilter(selectedFilter)
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // With no extras the login state is left as is; a Bundle without "isLogin"
                    // yields false.
                    result.data?.extras?.let { fragment.updateLoginState(it.getBoolean("isLogin")) }
                }
            }
        }
    }

    // FragmentResultListener
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Results delivered before the fragment is resumed are dropped here.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) fragment.restoreOverlays()
    }
}
