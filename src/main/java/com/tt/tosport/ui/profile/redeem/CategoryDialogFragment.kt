/*
 * Shows a bottom-sheet list of redeem categories, lets the user pick some, and on dismissal hands
 * the picked IDs back to the parent fragment manager as a fragment result. Category data and
 * default IDs arrive through arguments built by newInstance, and onCreate reads them. The adapter
 * is created in onViewCreated and holds the live selection. onSaveInstanceState and onDismiss both
 * read the selection back from that adapter.
 */
package com.tt.tosport.ui.profile.redeem

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.tt.tosport.databinding.FragmentCategoryDialogBinding
import com.tt.tosport.ui.matchdetail.adapter.CategorySelectionAdapter
import com.tt.tosport.ui.profile.redeem.adapter.CategoryInfo

class CategoryDialogFragment : RedeemFilterBottomSheetDialogFragment() {

    private var binding: FragmentCategoryDialogBinding? = null
    private lateinit var adapter: CategorySelectionAdapter
    private var categories: List<CategoryInfo> = emptyList()
    private var selectedIds: List<String> = emptyList()
    /**
     * Guards onDismiss so the result is posted at most once per instance, even if dismissal is
     * reported again.
     */
    private var resultSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        categories = (if (Build.VERSION.SDK_INT >= 34) {
            args.getParcelableArrayList("categoryData", CategoryInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelableArrayList<CategoryInfo>("categoryData")
        }) ?: emptyList()
        // Saved state wins over the argument defaults, so recreation keeps what the user had
        // picked. When both are missing, the selection is empty.
        selectedIds = savedInstanceState?.getStringArrayList(STATE_SELECTED_CATEGORY_IDS)
            ?: requireArguments().getStringArrayList(ARG_DEFAULT_CATEGORY_IDS)
            ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoryDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CategorySelectionAdapter(categories, selectedIds)
        binding!!.rcView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rcView.adapter = adapter
        binding!!.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // The adapter is detached from the RecyclerView before the binding is dropped with the
        // view.
        binding!!.rcView.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!resultSent) {
            resultSent = true
            val selected = adapter.selected.toList()
            // Only the first selected ID names the result. With selected ["7", "9"] and category
            // "7" named "Shoes", the name is "Shoes". An empty selection or an unknown ID gives
            // null.
            val name = selected.firstOrNull()?.let { id ->
                categories.firstOrNull { it.categoryId == id }?.categoryName
            }
            parentFragmentManager.setFragmentResult(
                "redeemCategoryFilterResult",
                bundleOf("selectedCategoryIds" to ArrayList(selected), "selectedCategoryName" to name),
            )
        }
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList(
            STATE_SELECTED_CATEGORY_IDS,
            ArrayList(if (::adapter.isInitialized) adapter.selected.toList() else selectedIds),
        )
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val ARG_DEFAULT_CATEGORY_IDS = "defaultCategoryIds"
        private const val STATE_SELECTED_CATEGORY_IDS = "stateSelectedCategoryIds"

        /**
         * Both lists are copied into ArrayLists because the Bundle setters take ArrayList. The
         * parcelable key matches the one onCreate reads.
         */
        fun newInstance(dataList: List<CategoryInfo>, defaultIds: List<String> = emptyList()) =
            CategoryDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("categoryData", ArrayList(dataList))
                    putStringArrayList(ARG_DEFAULT_CATEGORY_IDS, ArrayList(defaultIds))
                }
            }
    }
}
