/*
 * Shows the goal scorers of one competition season. onCreate reads the competition id and season
 * from the arguments that newInstance wrote. onCreateView attaches a ShooterAdapter with an empty
 * list, starts ShooterCollectionLauncher on this fragment, and shows the initial progress bar.
 * loadGoals then asks the view model for player goals. Pull to refresh only stops its spinner, and
 * the refresh toggler is registered only under a SelvaNorActivity host.
 */
package com.tt.tosport.ui.selvanor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import app.basketball.knockout.SwipeRefreshToggler
import app.welberen.lazySelvaNorViewModel
import app.selvanor.ShooterCollectionLauncher

import com.tt.tosport.databinding.FragmentSelvaNorShooterBinding
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.SelvaNorViewModel

import kotlinx.coroutines.launch

import com.tt.tosport.ui.selvanor.adapter.ShooterAdapter

import parcel.ComparisonHelper

import java.util.ArrayList
import java.util.HashMap

class ShooterFragment : BaseFragment() {
    private lateinit var _binding: FragmentSelvaNorShooterBinding
    val binding: FragmentSelvaNorShooterBinding
        get() = _binding
    val viewModel: SelvaNorViewModel by lazySelvaNorViewModel()
    /**
     * This value is passed to updateLoadingVisibility along with the show flag.
     */
    var initialLoaded: Boolean = false
    var competitionId: String = ""
    var season: String = ""
    /**
     * This is set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var shooterAdapter: ShooterAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key leaves competitionId and season as "", and these are then sent
        // as they are in loadGoals.
        arguments?.let {
            competitionId = it.getString(ARG_LEAGUE_ID, "")
            val leagueName = it.getString(ARG_LEAGUE_NAME, "")
            season = it.getString(ARG_SEASON, "")
        }
    }

    companion object {
        private const val ARG_LEAGUE_ID = "leagueId"
        private const val ARG_LEAGUE_NAME = "leagueName"
        private const val ARG_SEASON = "season"
        @JvmStatic
        fun newInstance(leagueId: String, leagueName: String, season: String): ShooterFragment {
            val fragment = ShooterFragment()
            val args = Bundle()
            args.putString(ARG_LEAGUE_ID, leagueId)
            args.putString(ARG_LEAGUE_NAME, leagueName)
            args.putString(ARG_SEASON, season)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSelvaNorShooterBinding.inflate(inflater, container, false)
        // The adapter gets competitionId as read in onCreate, so onCreate must run first.
        shooterAdapter = ShooterAdapter(requireContext(), ArrayList(),competitionId)
        binding.rcShooter.adapter = shooterAdapter
        // The collector coroutine is tied to the fragment's lifecycleScope, so it ends when the
        // fragment is destroyed.
        lifecycleScope.launch { ShooterCollectionLauncher(this@ShooterFragment).launch() }
        val progressBar = binding.progressInitialLoading
        ComparisonHelper.updateLoadingVisibility(progressBar, true, initialLoaded)
        loadGoals()
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.postDelayed({
                binding.refreshLayout.isRefreshing = false // 停止刷新动画
            }, 2000)
        }
        if (activity is SelvaNorActivity) {
            (activity as SelvaNorActivity).tabFragments.add(SwipeRefreshToggler(this, 7))
        }
        return binding.root
    }

    /**
     * This makes one request for page "0" with size "100". No later pages are requested here, so
     * at most the first 100 scorers can come from this call.
     */
    fun loadGoals() {
        val options = HashMap<String, String>()
        options["competitionId"] = competitionId
        options["season"] = season
        options["page"] = "0"
        options["size"] = "100"
        viewModel.getLeaguePlayerGoals(options)
    }
}
