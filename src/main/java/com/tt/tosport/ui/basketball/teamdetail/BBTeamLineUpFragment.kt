/*
 * Basketball team line-up list. newInstance packs the team id and season into the arguments, and
 * onAttach reads them back. onCreateView builds the list on the fragment's items list and launches
 * runLineUpLifecycle. It then passes the loading view with contentIsReady to the loading helper
 * and requests the line-up, with coach, from the team detail view model. The request is made again
 * each time the view is recreated.
 */
package com.tt.tosport.ui.basketball.teamdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.welberen.LazyUtils
import app.teamdetail.adapters.LineUpAdapter
import app.teamdetail2.runLineUpLifecycle
import app.welberen.lazyTeamDetailViewModel
import com.tt.tosport.databinding.FragmentBbTeamdetailLineUpBinding
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.BaseFragment
import kotlinx.coroutines.launch
import parcel.ComparisonHelper

class BBTeamLineUpFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            teamId: String, season: String
        ): BBTeamLineUpFragment {
            // These keys must match the ones onAttach reads.
            val args = Bundle()
            args.putString("teamId", teamId)
            args.putString("season", season)
            val fragment = BBTeamLineUpFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentBbTeamdetailLineUpBinding
    private lateinit var adapter: LineUpAdapter
    /**
     * Exposes the lateinit adapter; reading it before onCreateView throws.
     */
    val teamLineUpAdapter: LineUpAdapter get() = adapter
    /**
     * Starts false and is passed to the loading helper when the request is made.
     */
    var contentIsReady = false
    val viewModel by lazyTeamDetailViewModel()
    val items = ArrayList<PlayerDetail.Result>()
    private var teamId: String = ""
    var season: String = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            teamId = arguments!!.getString("teamId", "")
            // Unlike teamId, a missing season key does not become "": the template turns null into
            // the text "null", which is then sent as seasonId.
            season = "${arguments!!.getString("season")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBbTeamdetailLineUpBinding.inflate(inflater, container, false)
        // The adapter gets the shared items list and this fragment.
        adapter = LineUpAdapter(items, this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside apply, a bare adapter would mean RecyclerView.adapter itself, so the
            // qualifier is needed to pick the fragment's field.
            adapter = this@BBTeamLineUpFragment.adapter
        }
        // Launched before the request below; on the main immediate dispatcher it starts running at
        // once. It is cancelled with the fragment's lifecycle.
        lifecycleScope.launch { runLineUpLifecycle(this@BBTeamLineUpFragment) }
        val map = hashMapOf<String, String>().apply {
            put("teamId", teamId)
            put("seasonId", season)
            // The map only holds strings, so the flag is sent as the text "true".
            put("withCoach", "true")
        }
        ComparisonHelper.setLoadingVisibility(binding.progressInitialLoading, true, contentIsReady)
        viewModel.teamLineUp(map)

        return binding.root
    }
}
