/*
 * Shows a bottom sheet where the user picks one company from a two-column grid and can toggle an
 * "apply to all" option. newInstance packs the company list as JSON into the arguments, and
 * onCreate unpacks it. onViewCreated then puts companies with odds first, followed by a title row
 * and the companies without odds. The starting selection comes from the arguments if the caller
 * gave one, otherwise from MMKV. Save writes the adapter's selected id and the apply-all flag back
 * to MMKV, and only when the adapter reports a selection.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.tt.tosport.R
import com.tt.tosport.databinding.DialogDaltavoCompanyBinding
import com.tt.tosport.response.OddsResponse

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoCompanyAdapter

class DaltaVoCompanyDialog : BottomSheetDialogFragment() {

    private var binding: DialogDaltavoCompanyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window makes
     * requireNotNull throw IllegalArgumentException.
     */
    private val requiredBinding get() = requireNotNull(binding)
    var adapter: DaltaVoCompanyAdapter? = null
    private var selectedCompanyId: Int? = null
    /**
     * Records whether the caller passed a selection at all, even a null one; when false,
     * onViewCreated falls back to the saved MMKV value.
     */
    private var hasSelectedCompany = false
    private var companies: List<OddsResponse.Company> = arrayListOf()
    /**
     * Only a starting value: onViewCreated replaces it with the saved flag before any toggle can
     * happen.
     */
    private var applyAll = true
    companion object {

        fun newInstance(
            items: List<OddsResponse.Company>,
            selectedCompanyId: Int? = null,
            hasSelectedCompany: Boolean = false
        ): DaltaVoCompanyDialog =
            DaltaVoCompanyDialog().apply {
                arguments = Bundle().apply {
                    putString("items", Gson().toJson(items))
                    if (hasSelectedCompany) {
                        // A Bundle cannot hold a null Int, so Int.MIN_VALUE stands for a null id
                        // and onCreate maps it back. For example, newInstance(items, null, true)
                        // stores MIN_VALUE, and onCreate turns it into selectedCompanyId null with
                        // hasSelectedCompany true, so MMKV is not consulted.
                        putInt("selectedCompanyId", selectedCompanyId ?: Int.MIN_VALUE)
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val listType = object : TypeToken<ArrayList<OddsResponse.Company>>() {}.type
            // A missing key yields "", for which Gson returns null, so the list falls back to
            // empty.
            companies = Gson().fromJson(it.getString("items", ""), listType) ?: arrayListOf()
            // The presence of the key, not its value, decides whether a selection was passed.
            hasSelectedCompany = it.containsKey("selectedCompanyId")
            selectedCompanyId = if (hasSelectedCompany) {
                it.getInt("selectedCompanyId").takeIf { id -> id != Int.MIN_VALUE }
            } else {
                null
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.HomeOddsBottomSheet).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // peek height.
            behavior.skipCollapsed = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDaltavoCompanyBinding.inflate(inflater, container, false)

        return requiredBinding.root
    }

    override fun onDestroyView() {
        // Release RecyclerView reference before destroying the view
        requiredBinding.rcView.adapter = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        setStyle(STYLE_NORMAL, R.style.HomeOddsBottomSheet)
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutParams: ViewGroup.LayoutParams = requiredBinding.vRoot.layoutParams
        val screenHeight = resources.displayMetrics.heightPixels
        val topMargin = (200 * requireActivity().resources.displayMetrics.density).toInt() // 200dp
        // The sheet height leaves a 200dp gap at the top; for example, a 2400px screen at density
        // 3 gives 2400 − 600 = 1800px.
        layoutParams.height = screenHeight - topMargin
        requiredBinding.vRoot.layoutParams = layoutParams

        // Determine selected company: use passed-in value if available,
        // otherwise read the saved value from local storage as the default
        val finalSelectedId = if (hasSelectedCompany) {
            selectedCompanyId
        } else {
            // The id is saved as a string (see Save), so an empty or non-numeric value becomes
            // null, meaning no preselection.
            MMKV.defaultMMKV().decodeString("daltavo_selected_company", "")?.toIntOrNull()
        }

        // Defaults to true when the flag has never been saved.
        applyAll = MMKV.defaultMMKV().decodeBool("daltavo_apply_all", true)
        requiredBinding.ivCheck.setImageResource(if (applyAll) R.mipmap.com_gx_on else R.mipmap.com_gx)

        val items: MutableList<OddsResponse.CompanyItem> = mutableListOf()

        val companyWithOdds = companies.filter { it.hasOddsInDaltaVo }
        val companyWithoutOdds = companies.filter { it.hasOddsInDaltaVo == false }

        items.addAll(companyWithOdds.map { OddsResponse.CompanyItem.CompanyData(it) })
        // The "no odds" title is added only when at least one company lacks odds, so no empty
        // section header appears.
        if (companyWithoutOdds.isNotEmpty()) {
            items.add(OddsResponse.CompanyItem.Title(getString(R.string.str_no_odds)))
            items.addAll(companyWithoutOdds.map { OddsResponse.CompanyItem.CompanyData(it) })
        }

        adapter = DaltaVoCompanyAdapter(items, finalSelectedId) { id ->
            // Selection is only persisted when the user clicks Save
        }

        requiredBinding.rcView.adapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The lookup indexes the same items list the adapter was built from, so positions
                // line up as long as that list is unchanged.
                override fun getSpanSize(position: Int): Int = if (items[position] is OddsResponse.CompanyItem.Title) 2 else 1 // Titles span the full row
            }
        }
        requiredBinding.rcView.layoutManager = layoutManager

        requiredBinding.vClose.setOnClickListener { dismiss() }

        // Toggle "Apply to all" checkbox
        requiredBinding.linApplyAll.setOnClickListener {
            applyAll = !applyAll
            requiredBinding.ivCheck.setImageResource(if (applyAll) R.mipmap.com_gx_on else R.mipmap.com_gx)
        }

        // Save button: save the selected company, then dismiss
        requiredBinding.btnLSave.setOnClickListener {
            // If the adapter reports no selection, nothing is saved, and the sheet stays open
            // along with the toggled flag.
            adapter?.getSelectedId()?.let { code ->
                MMKV.defaultMMKV().encode("daltavo_selected_company", code.toString())
                MMKV.defaultMMKV().encode("daltavo_apply_all", applyAll)
                dismiss()
            }
        }
    }
}
