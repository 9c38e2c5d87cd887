/*
 * Shows a player's statistics for one competition and season. onAttach reads the player, the
 * section flags and the preferred competition and season IDs from the arguments. onViewCreated
 * hides all content, wires the two filter rows, starts a collector tied to the view, and asks the
 * view model for the player's competitions, or shows the empty state when there is no player id.
 * Once `selection` holds a competition and season, bindCompetitionHeader fills the filter header
 * and loadStatistics requests that season's numbers. The binding exists only between onCreateView
 * and onDestroyView, so every view-touching method must run inside that window.
 */
package com.tt.tosport.ui.player

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.welberen.sportTypeOf
import com.tt.tosport.model.SportType
import com.tt.tosport.response.TeamDetailResponse
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.tt.tosport.databinding.FragmentPlayerStatisticsBinding
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.PlayerViewModel
import app.selection.StatisticsCompetitionSelection
import app.player.flow.FilterClickListener
import app.player.flow.StatisticsLifecycleCollector
import kotlinx.coroutines.launch
import app.network.OddsViewHelper

@Suppress("DEPRECATION")
class PlayerStatisticsFragment : BaseFragment() {

    /**
     * Nullable backing for `binding`; it is cleared in onDestroyView so the fragment keeps no
     * views after they are destroyed.
     */
    private var viewBinding: FragmentPlayerStatisticsBinding? = null

    /** This page's views, between onCreateView and onDestroyView (else it throws). */
    var binding: FragmentPlayerStatisticsBinding
        get() = checkNotNull(viewBinding)
        set(value) {
            viewBinding = value
        }
    /**
     * Alias of `binding`, with the same rule that reading it outside the view's lifetime throws.
     */
    val playerBinding: FragmentPlayerStatisticsBinding get() = binding

    /**
     * Both values come from the arguments and stay null when the key is missing or holds another
     * type; playerTab's flags decide which sections may appear.
     */
    var playerResult: PlayerDetail.Result? = null
    var playerTab: PlayerDetail.Tab? = null
    val viewModel by activityViewModels<PlayerViewModel>()
    var items: List<Any> = emptyList()

    /**
     * Empty string when the argument is absent; exposed unchanged through competitionId and
     * seasonId.
     */
    var selectedCompetitionId = ""
    var selectedSeasonId = ""
    /**
     * Null until a competition and season are chosen; bindCompetitionHeader and loadStatistics
     * return without doing anything while it is null.
     */
    var selection: StatisticsCompetitionSelection? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { args ->
            playerResult = if (Build.VERSION.SDK_INT >= 34) {
                args.getParcelable("item", PlayerDetail.Result::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("item") as? PlayerDetail.Result
            }
            playerTab = if (Build.VERSION.SDK_INT >= 34) {
                args.getParcelable("itemTab", PlayerDetail.Tab::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("itemTab") as? PlayerDetail.Tab
            }
            selectedCompetitionId = args.getString(ARG_COMPETITION_ID) ?: ""
            // Note that ARG_SEASON_ID is the key "season", not "seasonId".
            selectedSeasonId = args.getString(ARG_SEASON_ID) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerStatisticsBinding.inflate(inflater, container, false)
        return playerBinding.root
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything starts hidden, so neither old content nor the empty state shows before data
        // arrives.
        setSectionVisibility(false)
        playerBinding.statisticsNoData.root.visibility = View.GONE
        playerBinding.competitionSeasonFilter.llSelectCompetition.setOnClickListener(
            FilterClickListener(this, 0)
        )
        playerBinding.competitionSeasonFilter.llSelectSeason.setOnClickListener(
            FilterClickListener(this, 1)
        )
        // viewLifecycleOwner's scope is cancelled when the view is destroyed, so this job ends
        // with the view and does not outlive the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            StatisticsLifecycleCollector(this@PlayerStatisticsFragment).invoke()
        }

        // A null or empty player id shows the empty state and skips the request; the collector
        // above has already been launched either way.
        val playerId = playerResult?.playerId ?: ""
        if (playerId.isEmpty()) {
            showNoData()
            return
        }
        viewModel.getStatisticsCompetitions(
            mutableMapOf("playerId" to playerId, "tabType" to "4")
        )
    }

    fun bindCompetitionHeader() {
        val selection = selection ?: return
        // If the logo fails to load, Glide shows the default league icon for this page's sport
        // type.
        playerBinding.competitionSeasonFilter.tvCompetitionName.text =
            selection.competition.competitionName
        playerBinding.competitionSeasonFilter.tvSeason.text = selection.season.label
        Glide.with(this)
            .load(selection.competition.competitionLogo)
            .error(
                OddsViewHelper.defaultLeagueIcon(
                    this.getSportType()
                )
            )
            .into(playerBinding.competitionSeasonFilter.ivCompetitionLogo)
    }

    fun loadStatistics() {
        val playerId = playerResult?.playerId ?: ""
        val selection = selection ?: return
        // Both guards return silently, leaving the current views as they are.
        if (playerId.isEmpty()) return

        // Clears both the sections and the empty state before the request, so neither the previous
        // season's numbers nor a stale no-data message stays visible while loading.
        setSectionVisibility(false)
        playerBinding.statisticsNoData.root.visibility = View.GONE

        viewModel.playerStatistics(
            mutableMapOf(
                "playerId" to playerId,
                "seasonId" to selection.season.seasonId,
                "competitionId" to selection.competition.competitionId
            )
        )
    }

    /**
     * A section shows only when `show` is true and its tab flag is exactly true; a null tab hides
     * all three. For example, show=true with attack=true and defense=false shows only linJinGong.
     */
    fun setSectionVisibility(show: Boolean) {
        val tab = playerTab
        playerBinding.containerHeader.visibility =
            if (show && tab?.data == true) View.VISIBLE else View.GONE
        playerBinding.linJinGong.visibility =
            if (show && tab?.attack == true) View.VISIBLE else View.GONE
        playerBinding.linFangshou.visibility =
            if (show && tab?.defense == true) View.VISIBLE else View.GONE
    }

    /** The competitions the pickers offer (the last competitions answer). */
    var defaultValue: List<TeamDetailResponse.CompetitionBean> = emptyList()

    /** The competition and season the page opened for, which the first pick prefers. */
    val competitionId: String get() = selectedCompetitionId
    val seasonId: String get() = selectedSeasonId

    fun getSportType(): SportType = sportTypeOf()

    fun setStatisticsVisible(visible: Boolean) = setSectionVisibility(visible)

    /**
     * Hides every section and shows the empty state; loadStatistics hides that empty state again
     * on the next request.
     */
    fun showNoData() {
        setSectionVisibility(false)
        playerBinding.statisticsNoData.root.visibility = View.VISIBLE
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes them, and onAttach, which reads them.
         */
        const val ARG_COMPETITION_ID = "competitionId"
        const val ARG_SEASON_ID = "season"

        @JvmStatic
        fun newInstance(
            item: PlayerDetail.Result,
            result: PlayerDetail.Tab,
            season: String,
            competitionId: String
        ): PlayerStatisticsFragment = PlayerStatisticsFragment().apply {
            // The tab is stored under "itemTab"; onAttach must read the same keys.
            arguments = Bundle().apply {
                putParcelable("item", item)
                putParcelable("itemTab", result)
                putString(ARG_SEASON_ID, season)
                putString(ARG_COMPETITION_ID, competitionId)
            }
        }
    }
}
