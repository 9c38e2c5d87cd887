/*
 * Shows a bottom-sheet list of regions the user can tick for the redeem filter, and returns the
 * choice to the parent fragment when the sheet closes. The region list and default ids come in
 * through the arguments set by newInstance, which must be in place before onCreate reads them.
 * onViewCreated splits the regions into one recommended header and the remaining list, each given
 * to its own adapter inside a ConcatAdapter. Every tap goes through onRegionToggled, which edits
 * the shared selectedRegionIds set and refreshes both adapters. Searching swaps in a new list
 * adapter, and onDismiss posts the selection once as a fragment result.
 */
package com.tt.tosport.ui.profile.redeem

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.collect.MultiTypeAdapter
import com.tt.tosport.databinding.FragmentRegionDialogBinding
import com.tt.tosport.ui.profile.redeem.adapter.RegionInfo

@Suppress("DEPRECATION")
class RegionDialogFragment : RedeemFilterBottomSheetDialogFragment() {

    private lateinit var headerAdapter: MultiTypeAdapter
    private lateinit var chooseAdapter: MultiTypeAdapter
    /**
     * Keeps insertion order, so the first element that onDismiss reads is the earliest id that is
     * still selected.
     */
    private val selectedRegionIds = LinkedHashSet<String?>()
    private var defaultIds: List<String> = emptyList()
    private var regionData: List<RegionInfo> = emptyList()
    private var nonRecommended: List<RegionInfo> = emptyList()
    /**
     * Makes sure the result is posted at most once for this instance, however often onDismiss
     * runs.
     */
    private var resultSent = false
    private var _binding: FragmentRegionDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    // Factory

    companion object RegionDialogFactory {

        fun newInstance(
            dataList: List<RegionInfo>,
            defaultIds: List<String>,
        ): RegionDialogFragment {
            val f = RegionDialogFragment()
            f.arguments = Bundle().apply {
                // These keys must match the ones read back in onCreate.
                putParcelableArrayList("regionData", ArrayList(dataList))
                putStringArrayList("defaultRegionIds", ArrayList(defaultIds))
            }
            return f
        }

        @JvmStatic
        fun onRegionToggled(fragment: RegionDialogFragment, item: RegionInfo) {
            with(fragment) {
                // add returns false when the id is already present, so a second tap removes it:
                // {"a"} plus a tap on "a" gives {}, and a tap on "b" gives {"a","b"}.
                if (!selectedRegionIds.add(item.regionId)) selectedRegionIds.remove(item.regionId)
                headerAdapter.setSelectedIds(selectedRegionIds)
                // Only position 0 is refreshed, since the header adapter is built from a single
                // firstOrNull region.
                headerAdapter.notifyItemChanged(0)
                chooseAdapter.setSelectedIds(selectedRegionIds)
                chooseAdapter.notifyDataSetChanged()
            }
        }
    }

    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        // From API 34 the typed getter is used, and older versions use the deprecated one; a
        // missing key yields an empty list.
        regionData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            args.getParcelableArrayList("regionData", RegionInfo::class.java)
        else
            @Suppress("DEPRECATION") args.getParcelableArrayList<RegionInfo>("regionData")) ?: emptyList()
        defaultIds = requireArguments().getStringArrayList("defaultRegionIds") ?: emptyList()

        // Saved ids take priority over the defaults, so choices made before recreation survive;
        // without saved state the defaults are preselected.
        selectedRegionIds.addAll(
            savedInstanceState?.getStringArrayList("stateSelectedRegionIds") ?: defaultIds
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRegionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapters from the RecyclerView before the binding reference is dropped.
        binding.rcView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!resultSent) {
            resultSent = true
            // Takes the first id in insertion order; the name stays null when nothing is selected
            // or no region has that id.
            val firstId = selectedRegionIds.firstOrNull()
            val name = firstId?.let { id -> regionData.find { it.regionId == id }?.regionName }
            // The parent must listen on this key to receive the ids and the name.
            parentFragmentManager.setFragmentResult(
                "redeemRegionFilterResult",
                bundleOf(
                    "selectedRegionIds" to ArrayList(selectedRegionIds),
                    "selectedRegionName" to name,
                ),
            )
        }
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate, where it takes priority over defaultIds.
        outState.putStringArrayList("stateSelectedRegionIds", ArrayList(selectedRegionIds))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first recommended region becomes the header, and nonRecommended leaves out
        // every recommended region.
        val header = regionData.firstOrNull { it.recommended }
        nonRecommended = regionData.filter { !it.recommended }

        headerAdapter = MultiTypeAdapter(
            header,
            selectedRegionIds,
        ) { onRegionToggled(this, it) }
        chooseAdapter = MultiTypeAdapter(
            nonRecommended,
            selectedRegionIds,
        ) { onRegionToggled(this, it) }

        binding.rcView.layoutManager = LinearLayoutManager(requireContext())
        binding.rcView.adapter = ConcatAdapter(
            headerAdapter,
            chooseAdapter,
        )

        binding.btnClose.setOnClickListener { dismiss() }

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Filtering runs only on the keyboard's search action, and returning true consumes
                // that action.
                filterRegions(binding.etSearch.text?.toString()?.trim().orEmpty())
                true
            } else false
        }

        binding.ivClear.setOnClickListener {
            binding.etSearch.text?.clear()
            // An empty query restores the full non-recommended list.
            filterRegions("")
        }
    }

    // Search / Filter

    fun filterRegions(query: String) {
        // A blank query such as "  " shows everything; otherwise "ma" would match both "Malaysia"
        // and "Roma", because case is ignored.
        val filtered = if (query.isBlank()) nonRecommended
        else nonRecommended.filter {
            it.regionName.contains(query, ignoreCase = true)
        }
        // The new adapter replaces chooseAdapter, so later toggles refresh the filtered list; the
        // header adapter is reused unchanged.
        chooseAdapter = MultiTypeAdapter(filtered, selectedRegionIds) { onRegionToggled(this, it) }
        binding.rcView.adapter = ConcatAdapter(headerAdapter, chooseAdapter)
        chooseAdapter.notifyDataSetChanged()
        // The clear icon is visible only while the query has non-blank text.
        binding.ivClear.isVisible = !query.isBlank()
    }
}

/** The adapter shows the checks of [ids], the dialog's own selection. */
private fun MultiTypeAdapter.setSelectedIds(ids: LinkedHashSet<String?>) {
    items = ids
}
