/*
 * Shows the matches of one knockout round, read from the view model shared with the host activity.
 * newInstance puts the round's stage and round ids into the arguments. onViewCreated reads them
 * back, finds the round in stageGroupList and builds a KnockoutAdapter from its matches, a click
 * handler, a cup highlight updater and a pair-mode flag. It then observes bbCupRoundIds through a
 * KnockoutHighlightObserver bound to the view lifecycle, so that observation ends when the view is
 * destroyed.
 */
package com.tt.tosport.ui.basketball.selvanor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.basketball.knockout.CupHighlightUpdater
import app.basketball.knockout.KnockoutHighlightObserver
import com.tt.tosport.databinding.FragmentKnockoutRoundBinding
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.viewmodel.SelvaNorViewModel
import app.knockout.KnockoutAdapter

class BBKnockoutRoundFragment : Fragment() {

    private lateinit var _binding: FragmentKnockoutRoundBinding
    val viewModel: SelvaNorViewModel by activityViewModels()
    var stageId = ""
    var roundId = ""
    private var adapter: KnockoutAdapter? = null
    /** The round's match list (set up in onViewCreated). */
    val matchAdapter: KnockoutAdapter get() = adapter!!

    companion object {
        fun newInstance(round: LeagueKnockoutResponse.RoundGroup): BBKnockoutRoundFragment {
            val fragment = BBKnockoutRoundFragment()
            val args = Bundle().apply {
                putString("stage_id", round.stageId)
                putString("round_id", round.roundId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKnockoutRoundBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stageId = requireArguments().getString("stage_id", "")
        roundId = requireArguments().getString("round_id", "")
        // An unknown stage id or round id leaves round null, and the adapter then gets an empty
        // match list.
        val stageGroup = viewModel.stageGroupList.find { it.stageId == stageId }
        val round = stageGroup?.roundList?.find { it.roundId == roundId }
        // True only when the round is the first entry of its stage's list; if the stage is
        // missing, the comparison is null == 0, which is false.
        val isFirst = (stageGroup?.roundList?.indexOf(round) == 0)
        // Pair mode is on for the first round of a stage, or for any round whose id contains
        // "round_1" or "first_round".
        val pairMode = round?.roundId?.contains("round_1") == true || round?.roundId?.contains("first_round") == true || isFirst
        val matches = round?.matchList ?: arrayListOf()
        val handler = KnockoutMatchClickHandler(this)
        val navCup = CupHighlightUpdater(this)
        adapter = KnockoutAdapter().apply {
            items = matches
            clickListener = handler
            navCupRound = navCup
            this.pairMode = pairMode
            // Each new view starts with no clicked cup ids.
            clickedCupIds = arrayListOf()
        }
        _binding.rcKnockout.adapter = adapter

        viewModel.bbCupRoundIds.observe(viewLifecycleOwner, KnockoutHighlightObserver(this))
    }

}
