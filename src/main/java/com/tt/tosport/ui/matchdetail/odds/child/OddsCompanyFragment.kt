/*
 * Bottom-sheet dialog where the user picks which bookmakers to show. newInstance serializes the
 * company list to JSON in the arguments, and onCreate parses it back and marks each company
 * visible unless its id is among AppConfig's hidden ids. initView lays the companies out in a
 * two-column grid: companies in the match come first, then a full-width title and the companies
 * without odds. When the dialog closes, onDismiss hands mCompanys to dismissListener.
 */
package com.tt.tosport.ui.matchdetail.odds.child

import android.app.Dialog
import android.content.DialogInterface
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
import app.odds.ui.CompanyListListener
import com.tt.tosport.R
import com.tt.tosport.databinding.DialogFragmentOddsCompany2Binding
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.odds.adapter.OddsCompanyAdapter
import app.network.AppConfig
import com.tt.tosport.util.DensityUtils

class OddsCompanyFragment : BottomSheetDialogFragment() {

    private lateinit var _binding: DialogFragmentOddsCompany2Binding

    /**
     * Kept as a field so that the span lookup in initView can ask it for each position's view
     * type.
     */
    var adapter: OddsCompanyAdapter? = null
    var dismissListener: CompanyDialogDismissListener? = null

    /** The listener told the chosen bookmakers on close. */
    var listener: CompanyListListener?
        get() = dismissListener as? CompanyListListener
        set(value) {
            // Stores the value into dismissListener, so both properties hold one object; the
            // getter gives null when the stored listener is not a CompanyListListener.
            dismissListener = value
        }
    /**
     * Filled from currentCompanys in initView and passed whole to the listener on dismiss.
     */
    private var mCompanys: MutableList<OddsResponse.Company> = mutableListOf()
    /**
     * Stays null when the fragment has no arguments, and in that case onDismiss reports nothing.
     */
    private var currentCompanys: List<OddsResponse.Company>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val listType = object : TypeToken<ArrayList<OddsResponse.Company?>?>() {}.type
            currentCompanys = Gson().fromJson<List<OddsResponse.Company>>(it.getString("items", ""), listType)
            val context = requireContext()
            val hideIds = AppConfig.getCompanyHideIds(context)
            // Every parsed company gets isShowView rewritten here, so the stored hidden-id list
            // replaces any visibility flag carried in the JSON.
            currentCompanys?.forEach { company ->
                if (hideIds.contains(company.companyId)) {
                    company.isShowView = false
                } else {
                    company.isShowView = true
                }
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.HomeOddsBottomSheet).apply {
            // Opening expanded with skipCollapsed shows the whole sheet, and dragging it down goes
            // straight to hidden instead of stopping at the collapsed height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentOddsCompany2Binding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()
    }

    override fun onStart() {
        super.onStart()
        setStyle(STYLE_NORMAL, R.style.HomeOddsBottomSheet)
        // The transparent window background leaves the sheet's own layout visible, and bottom
        // gravity with full width pins it to the lower edge of the screen.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = this.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun initView() {
        // The root height is the screen height in pixels less DensityUtils.dpToPxInt of 200f.
        _binding.vRoot.layoutParams = _binding.vRoot.layoutParams.apply {
            val heightPixels = resources.displayMetrics.heightPixels
            height = heightPixels - DensityUtils.dpToPxInt(requireActivity(), 200f)
        }

        currentCompanys?.let { mCompanys.addAll(it) }

        // 创建标题和数据
        val items = mutableListOf<OddsResponse.CompanyItem>()
        // For example, five companies with three in the match give three data cells, then the
        // no-odds title, then two data cells, with the title at position 3; when every company is
        // in the match, no title is added.
        val companies = mCompanys.filter { it.isInMatch }
        val noOdds = mCompanys.filter { !it.isInMatch }

        items.addAll(companies.map { OddsResponse.CompanyItem.CompanyData(it) })

        if (noOdds.isNotEmpty()) {
            val noOddsStr = getString(R.string.str_no_odds)
            items.add(OddsResponse.CompanyItem.Title(noOddsStr))
            items.addAll(noOdds.map { OddsResponse.CompanyItem.CompanyData(it) })
        }


        adapter = OddsCompanyAdapter(items)
        _binding.rcView.adapter = adapter

        _binding.vClose.setOnClickListener {
            // 取消
            dismiss()
        }

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 获取当前项的类型，若是标题项，则占满两列，否则占一列
                return if (adapter?.getItemViewType(position) == 1) {
                    2 // 标题项占满两列
                } else {
                    1 // 普通项占一列
                }
            }
        }

        _binding.rcView.layoutManager = gridLayoutManager

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (this.currentCompanys != null) {
            dismissListener?.onDismiss(mCompanys)
        }
    }

    companion object {
        fun newInstance(items: List<OddsResponse.Company>) = OddsCompanyFragment().apply {
            arguments = Bundle().apply {
                putString("items", Gson().toJson(items))
            }
        }
    }

    interface CompanyDialogDismissListener {
        fun onDismiss(oddsItems: List<OddsResponse.Company>)
    }

}
