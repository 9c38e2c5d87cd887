/*
 * Turns competition events into the player statistics header, acting only on success events. Their
 * JSON string is parsed into a competition list. An empty or null list clears the header and shows
 * the no-data view. Otherwise the fragment's competition map, id and phase are set, the logo is
 * loaded and the fragment is refreshed.
 */
package app.ui.selection

import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.playerdetail.ItemTypeOfCompetitions
import kotlinx.coroutines.flow.FlowCollector

class PlayerCompetitionsCollector(private val fragment: BBPlayerStatisticsFragment) :
    FlowCollector<Event<String>> {
    override suspend fun emit(value: Event<String>) {
        when (value) {
            is Event.ErrorEvent -> {}
            is Event.LoadingEvent -> {}
            is Event.SuccessEvent -> onSuccessEvent(fragment, value)
        }
    }

    private fun onSuccessEvent(fragment: BBPlayerStatisticsFragment, data: Event.SuccessEvent<String>) {
        // transform result
        val competitionBeans: ArrayList<PlayerDetail.CompetitionBean>? =
            Gson().fromJson(data.result, ItemTypeOfCompetitions().type)
        // competition list empty
        if (competitionBeans.isNullOrEmpty()) {
            fragment.binding.tvLeagueName.text = ""
            fragment.binding.tvSeason.text = ""
            fragment.binding.noData.visibility = View.VISIBLE

        } else {
            // binding data
            val competitionMap = competitionBeans.associateBy { it.competitionId }
            fragment.competitionMap = competitionMap.toMutableMap()
            // The fragment's current competitionId is used when it is in the map; otherwise the
            // first parsed entry is used, so a stored id missing from the new list falls back to
            // item 0.
            val competition = competitionMap[fragment.competitionId] ?: competitionBeans.first()
            fragment.binding.tvLeagueName.text = competition.competitionName
            fragment.binding.tvSeason.text =
                competition.stageVoList.firstOrNull()?.name ?: ""
            fragment.competitionId = competition.competitionId
            // Phase comes from the first stage, as the season text does, and is empty when there
            // are no stages.
            fragment.phase = competition.stageVoList.firstOrNull()?.phase ?: ""
            Glide.with(fragment.requireContext())
                .load(competition.competitionLogo)
                .error(R.mipmap.icon_default_team)
                .into(fragment.binding.ivLeagueLogo)
            // Called after competitionId and phase are stored, so refresh runs with the chosen
            // competition's values.
            fragment.refresh()
        }
    }
}
