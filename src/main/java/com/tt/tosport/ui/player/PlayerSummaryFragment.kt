/*
 * Shows a player's profile summary and, when asked, their transfer history. onAttach reads the
 * player and the transfer flag from the arguments. onCreateView inflates the views, attaches a
 * PlayerTransferAdapter over the shared `items` list, starts the transfer-history job, fills each
 * profile field from the player, and requests transfers only when the flag is set. The adapter
 * holds this same `items` instance, so whatever fills it must change that list and notify the
 * adapter rather than supply a new list.
 */
package com.tt.tosport.ui.player

import com.tt.tosport.ui.player.adapter.PlayerTransferAdapter
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentPlayerSummaryBinding
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.PlayerViewModel
import app.player.flow.TransferHistoryLifecycleJob
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class PlayerSummaryFragment : BaseFragment() {

    /**
     * lateinit, so any access before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentPlayerSummaryBinding
    var playerResult: PlayerDetail.Result? = null
    var showTransfer: Boolean = false

    var adapter: PlayerTransferAdapter? = null
    val viewModel by activityViewModels<PlayerViewModel>()
    /**
     * The same instance is handed to the adapter in onCreateView; the adapter reads whatever is in
     * it.
     */
    val items = ArrayList<PlayerDetail.Transfer>()

    /** This page's views (once created). */
    val binding: FragmentPlayerSummaryBinding get() = _binding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Untyped deprecated lookup; a missing key leaves playerResult null, and onCreateView
            // then fills no profile fields and makes no request.
            playerResult = it.getParcelable("item")
            showTransfer = it.getBoolean("transfer")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentPlayerSummaryBinding.inflate(inflater, container, false)
        adapter = PlayerTransferAdapter(items)
        _binding.recyclerView.adapter = adapter
        _binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL).apply {
                // A color resource is used as the divider drawable; `!!` throws if the lookup
                // returns null.
                setDrawable(ContextCompat.getDrawable(requireActivity(), R.color.white_4)!!)
            }
        )

        // Runs in the fragment's lifecycleScope, not the view's, and is launched before the
        // transfer request below is made.
        lifecycleScope.launch {
            TransferHistoryLifecycleJob(this@PlayerSummaryFragment).invoke()
        }
        playerResult?.let {
            // A null or empty nationality shows "-".
            _binding.tvCountry.text = it.nationality?.takeUnless { nat -> nat.isEmpty() } ?: "-"
            val marketValue = it.marketValue ?: 0L
            // Shortened market value followed by its currency
            _binding.tvMarketValue.text = (when {
                marketValue >= 1_000_000_000L -> "${marketValue / 1_000_000_000}B"
                marketValue >= 1_000_000L -> "${marketValue / 1_000_000}M"
                marketValue >= 1_000L -> "${marketValue / 1_000}K"
                else -> marketValue.toString()
            }) + it.marketValueCurrency
            _binding.tvHeightWeight.run {
                // Whole-number units joined by "/": height 180.6 and weight 75.0 give
                // "180cm/75kg"; with only a weight it is "75kg"; with neither, the view is hidden.
                val text = listOfNotNull(
                    it.height?.let { h -> "${h.toInt()}cm" },
                    it.weight?.let { w -> "${w.toInt()}kg" }
                ).joinToString("/")
                if (text.isNotEmpty()) {
                    this.text = text
                    this.visibility = View.VISIBLE
                } else {
                    this.visibility = View.GONE
                }
            }
            _binding.tvJerseyNumber.text =
                (if (!it.jersey?.number.isNullOrEmpty()) (it.jersey?.number?.toFloatOrNull()?.toInt() ?: it.jersey?.number) else "").toString()
            _binding.tvPosition.text =
                if (!TextUtils.isEmpty(it.preferredFootName)) {
                    "${it.position}/${it.preferredFootName}"
                } else {
                    it.position.toString()
                }
            _binding.tvBirthday.text = it.birthdayFormat
            _binding.tvContractExpiry.text = it.contractUntilFormatted

            // The request is sent only when the flag is set; a null player id is sent as an empty
            // string.
            if (showTransfer) {
                HashMap<String, String>().let { m ->
                    m["playerId"] = it.playerId ?: ""
                    viewModel.transferHistory(m)
                }
            }
        }


        return _binding.root
    }


    companion object {

        @JvmStatic
        fun newInstance(item: PlayerDetail.Result, transfer: Boolean): PlayerSummaryFragment =
            PlayerSummaryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("item", item)
                    putBoolean("transfer", transfer)
                }
            }
    }
}
