/*
 * Shows the matches of one knockout round in a list. newInstance stores the round's stageId and
 * id, and onViewCreated reads them back and looks up that stage and round in the shared view
 * model's stages. The adapter is built from that round's matches, with helpers that receive this
 * fragment, and cupRoundIds is then observed for the lifetime of the view. If the stages are not
 * yet loaded when the view is created, the list starts empty.
 */
package com.tt.tosport.ui.selvanor.knockout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.welberen.lazySelvaNorViewModel
import app.league.knockout.KnockoutMatchAdapter2
import app.ui.callbacks.KnockoutRoundBinder
import app.ui.callbacks.StageLookupCallback
import com.tt.tosport.databinding.FragmentKnockoutRoundBinding
import com.tt.tosport.response.LeagueKnockoutResponse

class KnockoutRoundFragment : Fragment() {
    lateinit var _binding: FragmentKnockoutRoundBinding
    var stageId =""
    /**
     * -1 marks a round without an id; it is overwritten in onViewCreated.
     */
    var roundId =-1
    val viewModel by lazySelvaNorViewModel()
    lateinit var matchAdapter:KnockoutMatchAdapter2
    companion object{
        fun newInstance(round: LeagueKnockoutResponse.RoundInfo): KnockoutRoundFragment {
            val fragment = KnockoutRoundFragment()
            val args = Bundle()
            args.putString("stage_id",round.stageId)
            // A null round id is stored as -1, so the later lookup by id can only match a round
            // whose id is -1.
            args.putInt("round_id",round.id?:-1)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentKnockoutRoundBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stageId = requireArguments().getString("stage_id", "")
        // getInt returns 0 if the key is absent; newInstance always writes it.
        roundId = requireArguments().getInt("round_id")

        // If no stage matches, round becomes null and the adapter gets a fresh empty list.
        val stage =viewModel.stages.find { it.stageId == stageId }
        val round = stage?.roundInfos?.find { it.id == roundId }
        // compactMode is true only when this round sits at index 0 of its stage's roundInfos; a
        // missing stage yields null, which compares false. selectedCupIds starts empty.
        matchAdapter = KnockoutMatchAdapter2(requireContext(), round?.matches ?: arrayListOf(),
            navCupRound = StageLookupCallback(this),
            selectedCupIds = arrayListOf(),
            compactMode = stage?.roundInfos?.indexOf(round) ==0,
            clickListener = KnockoutItemListener(this))
        _binding.rcKnockout.adapter=matchAdapter
        // The observer is bound to the view lifecycle, so it is dropped when the view is destroyed
        // and added again when the view is recreated.
        viewModel.cupRoundIds.observe(viewLifecycleOwner,KnockoutRoundBinder(this))
    }
}
