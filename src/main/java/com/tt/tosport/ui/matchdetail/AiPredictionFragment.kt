/*
 * Shows the AI prediction tab for one match. newInstance stores the match id, status, nameZd and
 * nameKd in the arguments, and onCreate copies them into fields. onCreateView inflates the
 * binding, requests the prediction for matchId, and wires up refresh, a view-scoped coroutine, an
 * odds observer, click listeners and two ad slots, passing this fragment to each helper. _binding
 * is lateinit, so any helper that reads it before onCreateView has run throws
 * UninitializedPropertyAccessException.
 */
package com.tt.tosport.ui.matchdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tt.tosport.viewmodel.GlobalBetViewModel
import app.welberen.lazyMatchDetailsViewModel
import app.selvanor.LazyInitializer
import app.matchdetail2.AiPredictionBindingUpdater
import app.matchdetail2.AiPredictionCallback
import app.matchdetail2.AiPredictionClickListener
import app.matchdetail2.AiPredictionLifecycleLauncher
import ad.AdRepository
import com.tt.tosport.databinding.FragmentAiPredictionBinding
import kotlinx.coroutines.launch

class AiPredictionFragment : Fragment() {
    /**
     * Assigned on every onCreateView and never cleared in this class, so after the view is
     * destroyed it still holds the previous view's binding.
     */
    lateinit var _binding: FragmentAiPredictionBinding
    /**
     * Stays "" when the fragment has no arguments, and in that case getAiPrediction is called with
     * an empty matchId.
     */
    var matchId = ""
    var matchStatus = ""
    private var nameZd = ""
    private var nameKd = ""
    val matchDetailsViewModel by lazyMatchDetailsViewModel()

    //下注接口
    val globalBetViewModel by lazy { LazyInitializer(this, 5).invoke() as GlobalBetViewModel }
    /**
     * Registration runs as a property initializer during construction, which meets the Activity
     * Result API rule that launchers be registered before the fragment is started.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AiPredictionCallback(this)
    )

    /** Login asked for from this tab returns its result here (a logged-in user's bet info is then refreshed). */
    val loginLauncher get() = activityResultLauncher

    companion object {
        @JvmStatic
        fun newInstance(matchId: String, matchStatus: String, nameZd: String, nameKd: String) =
            AiPredictionFragment().apply {
                // These four keys must match the ones read in onCreate; a misspelt key silently
                // falls back to "".
                arguments = bundleOf(
                    "match_id" to matchId,
                    "matchStatus" to matchStatus,
                ).apply {
                    putString("nameZd", nameZd)
                    putString("nameKd", nameKd)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, for example when the fragment is built without newInstance, all four
        // fields keep their "" defaults.
        arguments?.let {
            matchId = it.getString("match_id", "")
            matchStatus = it.getString("matchStatus", "")
            nameZd = it.getString("nameZd", "")
            nameKd = it.getString("nameKd", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAiPredictionBinding.inflate(inflater, container, false)
        // Runs on every view creation, so returning from the back stack requests the prediction
        // again.
        matchDetailsViewModel.getAiPrediction(mutableMapOf("matchId" to matchId))
        _binding.refreshLayout.setOnRefreshListener(AiPredictionCallback(this@AiPredictionFragment))
        // Uses the view lifecycle scope so the coroutine is cancelled when the view is destroyed,
        // not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch(
            block = { AiPredictionLifecycleLauncher(this@AiPredictionFragment) }
        )
        // Observing with viewLifecycleOwner removes the observer with the view, so recreating the
        // view does not stack duplicate observers.
        globalBetViewModel.getOddsResult()
            .observe(viewLifecycleOwner, AiPredictionBindingUpdater(this@AiPredictionFragment))
        // One listener instance is shared by all three items.
        val itemClickListener = AiPredictionClickListener(this,2)
        _binding.linItem1.setOnClickListener(itemClickListener)
        _binding.linItem2.setOnClickListener(itemClickListener)
        _binding.linItem3.setOnClickListener(itemClickListener)
        _binding.conGuess.setOnClickListener(AiPredictionClickListener(this,1))
        // Each ad slot gets its own AdRepository for the current ballType; the top and bottom
        // calls differ only in the slot key and the included layout's views.
        AdRepository(
            requireContext(),matchDetailsViewModel.sportType.ballType
        ).showAd(AdRepository.MATCH_DETAIL_AI_PREDICTION_TOP,
            _binding.lyTopAdv.conAdv,
            _binding.lyTopAdv.imgAd,
            _binding.lyTopAdv.imgClose,
            null
        )

        AdRepository(
            requireContext(),matchDetailsViewModel.sportType.ballType
        ).showAd(AdRepository.MATCH_DETAIL_AI_PREDICTION_BOTTOM,
            _binding.lyBottomAdv.conAdv,
            _binding.lyBottomAdv.imgAd,
            _binding.lyBottomAdv.imgClose,
            null
        )
        _binding.btnPoint.setOnClickListener(AiPredictionClickListener(this,0))
        return _binding.root
    }

}
