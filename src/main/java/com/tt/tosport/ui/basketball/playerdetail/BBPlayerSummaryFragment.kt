/*
 * Shows a basketball player's summary header and transfer list. newInstance packs the player
 * record and a transfer flag into the arguments, and onAttach reads them back before onCreateView
 * uses them. onCreateView builds the transfer list on the fragment's own items list, then fills
 * each header view from the record. When the flag is set it also asks the shared player view model
 * for the transfer history. If there is no record, the header keeps its layout defaults and no
 * request is made.
 */
package com.tt.tosport.ui.basketball.playerdetail

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapter.TransferAdapter
import app.welberen.LazyUtils
import app.welberen.lazyPlayerViewModel
import app.ui.selection.transferHistoryLifecycleJob
import app.util2.JsonRequestHelper
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentBbPlayerSummaryBinding
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.BaseFragment
import kotlinx.coroutines.launch

class BBPlayerSummaryFragment : BaseFragment() {

    companion object {

        /**
         * The keys "item" and "transfer" must match the ones onAttach reads, or the fragment opens
         * with no record and the flag false.
         */
        @JvmStatic
        fun newInstance(item: PlayerDetail.Result, transfer: Boolean): BBPlayerSummaryFragment {
            val args = Bundle()
            args.putParcelable("item", item)
            args.putBoolean("transfer", transfer)
            val fragment = BBPlayerSummaryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBbPlayerSummaryBinding
    private var item: PlayerDetail.Result? = null
    var adapter: TransferAdapter? = null
    private var transfer = false
    val viewModel by lazyPlayerViewModel()
    /**
     * The transfer adapter is built on this same list object, so rows come from whatever this list
     * holds; it starts empty.
     */
    val items = ArrayList<PlayerDetail.Transfer>()

    /**
     * Runs before onCreateView, so item and transfer are ready when the header is filled; with no
     * arguments both keep their defaults (null and false).
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            item = arguments!!.getParcelable("item")
            transfer = arguments!!.getBoolean("transfer")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBbPlayerSummaryBinding.inflate(inflater, container, false)
        // A new adapter is made each time the view is created, always over the same items list.
        adapter = TransferAdapter(items)
        binding.recyclerView.adapter = adapter
        val dividerItemDecorationSoccer =
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        // The divider is drawn with the white_4 colour resource; the !! throws if the helper
        // returns null.
        dividerItemDecorationSoccer.setDrawable(LazyUtils.getDrawableCompat(requireActivity(), R.color.white_4)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecorationSoccer)
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { transferHistoryLifecycleJob() }

        item?.let {
            binding.tvCountry.text =
                if (it.nationality.isNullOrEmpty()) "-" else it.nationality
            // A null value counts as 0. Integer division truncates, so 2_750_000 gives "2M", 1_500
            // gives "1K", and 999 stays "999". The currency text is then appended.
            binding.tvMarketValue.text = (it.marketValue ?: 0L).let { marketValue ->
                when {
                    marketValue >= 1_000_000_000L -> "${(marketValue / 1_000_000_000)}B"
                    marketValue >= 1_000_000L -> "${(marketValue / 1_000_000)}M"
                    marketValue >= 1_000L -> "${(marketValue / 1_000)}K"
                    else -> marketValue.toString()
                }
            }.plus(it.marketValueCurrency)
            binding.tvHeightWeight.text = "${it.height}cm/${it.weight}kg"
            // The number is parsed as a float and truncated, so "23.0" shows "23". Null or empty
            // shows nothing; other text is shown as it is.
            binding.tvJerseyNumber.text = if (it.jersey?.number.isNullOrEmpty()) "" else (it.jersey?.number?.toFloatOrNull()?.toInt() ?: it.jersey?.number).toString()
            // With a preferred foot, the position and foot are joined around "/"; otherwise the
            // position is shown alone.
            binding.tvPosition.text =
                if (!TextUtils.isEmpty(it.preferredFootName)) JsonRequestHelper.joinThree(
                    it.position, "/", it.preferredFootName) else "${it.position}"
            binding.tvBirthday.text = it.birthdayFormat
            binding.tvContractExpiry.text = it.contractUntilFormatted
            binding.tvClubName.text = it.teamName

            // Transfers are only requested when the caller asked for them; a missing playerId is
            // sent as an empty string rather than left out.
            if(transfer){
                val map = hashMapOf<String, String>().apply {
                    put("playerId", it.playerId ?: "")
                }
                viewModel.transferHistory(map)
            }
        }

        return binding.root
    }
}
