/*
 * Lists a player's matches. loadMatches sends the playerId to the PlayerViewModel shared with the
 * host activity. Each emission of matchListResult is a JSON string, which Gson parses into
 * Bookmark.Result items that replace the adapter's list. Bookmark created and deleted events, and
 * pull-to-refresh, all trigger the same reload. The loaded flag starts false and turns true at the
 * first result, which drives the initial-loading view.
 */
package com.tt.tosport.ui.player

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.tt.tosport.databinding.FragmentContestBinding
import com.tt.tosport.response.Bookmark
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.launch
import com.tt.tosport.ui.player.adapter.PlayerContestAdapter
import com.tt.tosport.ui.player.adapter.PlayerContestItemAdapter.OnBookmarkListener
import app.welberen.sportTypeOf
import com.tt.tosport.response.MatchResponse
import app.network.DefaultsHolder
import views.setVisibleSimple

class PlayerContestFragment : BaseFragment(), OnBookmarkListener {
    companion object {
        @JvmStatic
        fun newInstance(playerId: String): PlayerContestFragment {
            val args = Bundle()
            args.putString("playerId", playerId)
            val fragment = PlayerContestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var _binding: FragmentContestBinding

    /**
     * Shared with the host activity, so the player page and this list observe the same flows.
     */
    private val viewModel: PlayerViewModel by activityViewModels()

    private lateinit var matchListingAdapter: PlayerContestAdapter

    /**
     * The adapter holds this same list, so it is changed in place and then notified rather than
     * reassigned.
     */
    private val matchList = arrayListOf<Bookmark.Result>()

    private val registerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    var playerId = ""

    var loaded: Boolean = false

    /** The sport of the page this list is on. */
    private val sportType get() = sportTypeOf()

    override fun onRemoveClick(match: MatchResponse.MatchVo, position: Int) {
    }

    /** Loads the list again (pull to refresh); [page] as in [loadMatches]. */
    fun loadData(page: Int) = loadMatches(page)

    private var progressDialog: Dialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Read in onAttach so playerId is set before onCreateView requests the list; a missing
            // key gives an empty string.
            playerId = it.getString("playerId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContestBinding.inflate(inflater, container, false)
        progressDialog = DefaultsHolder.defaults.progressDialog(requireContext())
        matchListingAdapter = PlayerContestAdapter(matchList, this, sportType)
        _binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = matchListingAdapter
        }
        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope, so it is tied to the fragment rather
            // than to its view.
            viewModel.matchListResult.collect { result ->
                loaded = true
                _binding.refreshLayout.isRefreshing = false
                _binding.progressInitialLoading.setVisibleSimple(true, loaded)
                val list: ArrayList<Bookmark.Result> =
                    Gson().fromJson(result, PlayerContestFragmentInitViewModelTypeClosure1x1x1x1().type)
                // Clearing before addAll replaces the contents, so a shorter reply also removes
                // old rows.
                matchList.clear()
                matchList.addAll(list)
                matchListingAdapter.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Reloads with -1 after a bookmark is added; the deletion collector below does the
            // same.
            viewModel.bookmarkCreated.collect {
                loadMatches(-1)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bookmarkDeleted.collect {
                loadMatches(-1)
            }
        }
        _binding.progressInitialLoading.setVisibleSimple(true, loaded)
        loadMatches(-1)
        _binding.refreshLayout.setOnRefreshListener {
            loadMatches(-1)
        }
        return _binding.root
    }

    private var page = -1

    fun loadMatches(page: Int) {
        // page is stored, but only playerId goes into the request.
        this.page = page
        viewModel.matchList(
            HashMap<String, String>().apply {
                this["playerId"] = playerId
            }
        )
    }
}
