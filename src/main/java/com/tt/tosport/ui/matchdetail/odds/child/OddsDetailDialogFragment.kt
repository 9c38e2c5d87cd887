/*
 * Shows one company's odds details for a match in a bottom sheet that fills most of the screen.
 * newInstance sets the match, odds type, company, team names and starting market line before the
 * dialog is shown. onCreate then builds the header and list in initView, starts lifecycle
 * collection in initViewModel and requests the details in initApi. mOddsDetails keeps every row,
 * and picking a market line stores it in selectedHandicap before filterByHandicap pushes the
 * matching rows to oddsAdapter.
 */
package com.tt.tosport.ui.matchdetail.odds.child

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tt.tosport.R
import com.tt.tosport.databinding.DialogFragmentOddsDetailBinding
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.ChooseDialogFragment
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import com.tt.tosport.ui.matchdetail.odds.adapter.OddsDetailAdapter
import app.network.AppConfig
import com.tt.tosport.util.DensityUtils
import kotlinx.coroutines.launch

/**
 * Manually show bottom sheet
 */
class OddsDetailDialogFragment(context: Context) :
    BottomSheetDialog(context, R.style.HomeOddsBottomSheet) {

    /**
     * Assigned only in onCreate, so reading it before the dialog is created throws.
     */
    internal lateinit var _binding: DialogFragmentOddsDetailBinding
    var oddsItem: OddsResponse.OddsResult? = null


    /**
     * Built directly here, so each dialog owns its own instance.
     */
    internal val mOddsViewModel = OddsViewModel()

    /**
     * Unfiltered rows that filterByHandicap copies from, so the list can be filtered again without
     * a new request.
     */
    val mOddsDetails: MutableList<OddsResponse.OddsInfo> = arrayListOf()
    /**
     * oddsType is read on first access in initView, after newInstance has set it; touching the
     * adapter earlier would fix it to an empty type.
     */
    val oddsAdapter by lazy { OddsDetailAdapter(oddsType) }

    var oddsType: String = ""
    var matchId: String = ""
    var nameZd = ""
    var nameKd = ""
    internal val marketLineList = mutableListOf<String>()
    /**
     * An empty value means every market line is shown.
     */
    internal var selectedHandicap: String = ""


    companion object {

        /**
         * Fields are set here because onCreate, initView and initApi read them once the dialog is
         * shown.
         */
        fun newInstance(
            context: Context,
            oddsType: String,
            matchId: String,
            companyItem: OddsResponse.OddsResult,
            nameZd: String,
            nameKd: String,
            marketLine: String
        ): OddsDetailDialogFragment {
            val fragment = OddsDetailDialogFragment(context)
            fragment.matchId = matchId
            fragment.oddsType = oddsType
            fragment.oddsItem = companyItem
            fragment.nameZd = nameZd
            fragment.nameKd = nameKd
            fragment.selectedHandicap = marketLine
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView attaches it to the dialog window.
        _binding = DialogFragmentOddsDetailBinding.inflate(LayoutInflater.from(context),null,false)
        setContentView(_binding.root)
        initView()
        initViewModel()

        initApi()
    }

    fun initApi() {
        val map = HashMap<String, String>()
        map["matchId"] = matchId
        map["oddsType"] = oddsType
        // A missing company or id is sent as an empty companyId.
        map["companyId"] = oddsItem?.companyId?.toString() ?: ""

        mOddsViewModel.getOddsDetail(map)
    }

    private fun initViewModel() {
        // repeatOnLifecycle runs the given block each time the dialog reaches STARTED and cancels
        // it when it drops below.
        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.STARTED,
                OddsDetailDialogFragmentInitViewModelClosure1x1(this@OddsDetailDialogFragment)
            )
        }

    }

    private fun initView() {
        val params = _binding.vRoot.layoutParams
        val metrics = context.resources.displayMetrics.heightPixels
        // The sheet is the screen height less the pixel value DensityUtils gives for 200dp, so the
        // top of the screen stays uncovered.
        params.height = metrics - DensityUtils.dpToPxInt(context, 200f)
        _binding.vRoot.layoutParams = params

        _binding.vCloseDetail.setOnClickListener {
            dismiss()
        }

        // Inflate top header based on odds type
        when (oddsType) {
            "1" -> {
                if (AppConfig.isBasketBall()) {
                    layoutInflater.inflate(R.layout.layout_odds_detail_bb_top1, _binding.flDetailTitle, true)
                } else {
                    layoutInflater.inflate(R.layout.layout_odds_detail_top1, _binding.flDetailTitle, true)
                }
            }
            "2" -> {
                // Only this header shows the home and away team names.
                val topNum = layoutInflater.inflate(R.layout.layout_odds_detail_top2, _binding.flDetailTitle, true)
                topNum.findViewById<TextView>(R.id.tvHomeName).text = nameZd
                topNum.findViewById<TextView>(R.id.tvAwayName).text = nameKd
                if (AppConfig.isBasketBall()) {
                    topNum.findViewById<ImageView>(R.id.ivBbIcon).setImageResource(R.mipmap.ic_odds_detail_bb)
                }
            }
            "3" -> {
                val topNum = layoutInflater.inflate(R.layout.layout_odds_detail_top3, _binding.flDetailTitle, true)
                if (AppConfig.isBasketBall()) {
                    topNum.findViewById<ImageView>(R.id.ivBbIcon).setImageResource(R.mipmap.ic_odds_detail_bb)
                }
            }
            "4" -> {
                layoutInflater.inflate(R.layout.layout_odds_detail_top4, _binding.flDetailTitle, true)
            }
            else -> {
                // Any other type reuses the type-1 layout.
                val topNum = layoutInflater.inflate(R.layout.layout_odds_detail_top1, _binding.flDetailTitle, true)
                if (AppConfig.isBasketBall()) {
                    topNum.findViewById<ImageView>(R.id.ivBbIcon).setImageResource(R.mipmap.ic_odds_detail_bb)
                }
            }
        }

        _binding.rcView.adapter = oddsAdapter

        // Company logo
        Glide.with(context).load(oddsItem?.logo).into(_binding.ivCompanyLogo)

        // Market line dropdown — opens ChooseDialogFragment
        _binding.linSelectPk.setOnClickListener {
            // The dropdown does nothing until market lines are known.
            if (marketLineList.isEmpty()) return@setOnClickListener
            // For lines ["0.5","1"], the options are [All, 0.5, 1, Cancel], so index 0 means all
            // lines and index 3 means cancel.
            val options = mutableListOf<String>().apply {
                add(context.getString(R.string.str_bet_type_all))
                addAll(marketLineList)
                add(context.getString(R.string.dialog_btn_cancel))
            }
            // This is -1 when the shown text matches no option.
            val initCurrent = options.indexOf(_binding.tvMarketLine.text.toString())
            ChooseDialogFragment.newInstance(
                context, options,
                _binding.tvMarketLine.text.toString(),
                initCurrent
            ) { _, which ->
                // Last option = cancel
                if (which == options.size - 1) return@newInstance
                val selected = options[which]
                _binding.tvMarketLine.text = selected
                // Choosing All stores an empty handicap, which filterByHandicap treats as no
                // filter.
                selectedHandicap = if (which == 0) "" else selected // first option = All
                filterByHandicap(selectedHandicap)
            }.show()
        }
    }

    internal fun filterByHandicap(selected: String) {
        // Both an empty value and the localized All text show every row.
        val filtered = if (selected.isEmpty() ||  selected == context.getString(R.string.str_bet_type_all)) {
            mOddsDetails.toMutableList()
        } else {
            // Rows match when their handicap's text equals the chosen line exactly.
            mOddsDetails.filter { it.handicap.toString() == selected }.toMutableList()
        }
        // A fresh copy is passed each time, so the adapter never holds mOddsDetails itself.
        oddsAdapter.setNewData(filtered)
    }
}
