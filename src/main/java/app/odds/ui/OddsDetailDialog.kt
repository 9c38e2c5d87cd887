/*
 * Shows one match's odds history in a bottom sheet sized to the screen. Callers set oddsType,
 * matchId, oddsResult and the team names before the sheet is created, because onCreate builds the
 * header from oddsType and requests data with those fields at once. Results arrive through
 * OddsDetailFlowCollector, which fills oddsList and handicapOptions and then calls
 * filterByHandicap. The handicap picker calls the same filter, so both paths push a filtered copy
 * of oddsList to the adapter.
 */
package app.odds.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.odds.adapter.OddsDetailAdapter
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tt.tosport.R
import com.tt.tosport.databinding.DialogFragmentOddsDetailBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import kotlinx.coroutines.launch

class OddsDetailDialog(context: Context, private val sportType: SportType) :
    BottomSheetDialog(context, R.style.HomeOddsBottomSheet) {
    lateinit var _binding: DialogFragmentOddsDetailBinding
    var oddsResult: OddsResponse.OddsResult? = null
    /**
     * Each dialog builds its own instance from the constructor's sportType.
     */
    private val viewModel = OddsViewModel(sportType)
    /**
     * Holds the full, unfiltered rows in the order the collector leaves them; the adapter is only
     * given filtered copies.
     */
    val oddsList: ArrayList<OddsResponse.OddsInfo> = arrayListOf()
    /**
     * oddsType is read on first access, so it must be set before onCreate runs; a later change
     * does not reach an adapter that already exists.
     */
    private val adapter: OddsDetailAdapter by lazy {
        OddsDetailAdapter(oddsType)
    }
    var oddsType = ""

    /** 請求用的 matchId、標題顯示的雙方隊名與已選盤口 */
    var matchId: String = ""
    var homeName: String = ""
    var awayName: String = ""
    var selectedHandicap: String = ""
    /**
     * Filled by the collector with distinct handicap values for odds types 2 and 3; these are the
     * choices the picker offers.
     */
    val handicapOptions: ArrayList<String> = arrayListOf()

    companion object OddsDetailDialogFactory {
        /** 依已選盤口過濾顯示列表（空字串或「全部」= 不過濾） */
        fun filterByHandicap(dialog: OddsDetailDialog, handicap: String) {
            val source = dialog.oddsList
            // An empty selection and the localized "all" label, which the picker is also given,
            // both mean no filter. Example: for rows whose handicaps print as "0.5", "1" and
            // "0.5", the handicap "0.5" keeps the first and third rows.
            val filtered = if (handicap.isEmpty() || handicap == dialog.context.getString(R.string.str_bet_type_all)) {
                source.toList()
            } else {
                source.filter { it.handicap.toString() == handicap }.toList()
            }
            dialog.adapter.setNewData(filtered, true)
        }
    }

    /** Closes the odds history (the odds tab closes it when it refreshes). */
    fun closeDialog() = dismiss()

    /** 依當前參數請求賠率詳情 */
    fun loadOddsDetail() {
        // A null oddsResult or companyId sends companyId as an empty string.
        viewModel.getOddsDetail(
            hashMapOf(
                "matchId" to matchId,
                "oddsType" to oddsType,
                "companyId" to (oddsResult?.companyId?.toString() ?: ""),
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogFragmentOddsDetailBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(_binding.root)
        // 高度為螢幕高度 - 200dp
        _binding.vRoot.layoutParams = _binding.vRoot.layoutParams.apply {
            // Example: a screen 2000 px tall at density 3 gives 2000 - 600 = 1400 px.
            height = (context.resources.displayMetrics.heightPixels - (200 * context.resources.displayMetrics.density).toInt())
        }

        _binding.vCloseDetail.setOnClickListener {
            dismiss()
        }

        // For type 1, sports without a draw outcome get their own layout; types 2, 3 and any
        // unlisted value instead swap the basketball icon into one shared layout, and type 4 looks
        // the same for every sport.
        when (oddsType) {
            "1" -> {
                if (sportType.odds.hasDrawOutcome) layoutInflater.inflate(
                    R.layout.layout_odds_detail_top1,
                    _binding.flDetailTitle
                )//足球
                else layoutInflater.inflate(
                    R.layout.layout_odds_detail_bb_top1,
                    _binding.flDetailTitle
                )//籃球
            }
            "2" -> {
                val layoutView =
                    layoutInflater.inflate(R.layout.layout_odds_detail_top2, _binding.flDetailTitle)
                // Only the type 2 header shows team names, so homeName and awayName must be set
                // before the dialog is created.
                layoutView.findViewById<TextView>(R.id.tvHomeName).text = homeName
                layoutView.findViewById<TextView>(R.id.tvAwayName).text = awayName
                if (!sportType.odds.hasDrawOutcome) {
                    val ivBbIcon = layoutView.findViewById<ImageView>(R.id.ivBbIcon)
                    ivBbIcon.setImageResource(R.mipmap.ic_odds_detail_bb)//籃球
                }
            }
            "3" -> {
                val layoutView =
                    layoutInflater.inflate(R.layout.layout_odds_detail_top3, _binding.flDetailTitle)
                if (!sportType.odds.hasDrawOutcome) {
                    val ivBbIcon = layoutView.findViewById<ImageView>(R.id.ivBbIcon)
                    ivBbIcon.setImageResource(R.mipmap.ic_odds_detail_bb)//籃球
                }
            }
            "4" -> {
                layoutInflater.inflate(R.layout.layout_odds_detail_top4, _binding.flDetailTitle)
            }
            else -> {
                val layoutView =
                    layoutInflater.inflate(R.layout.layout_odds_detail_top1, _binding.flDetailTitle)
                if (!sportType.odds.hasDrawOutcome) {
                    val ivBbIcon = layoutView.findViewById<ImageView>(R.id.ivBbIcon)
                    ivBbIcon.setImageResource(R.mipmap.ic_odds_detail_bb)//籃球
                }
            }
        }
        // First access here builds the adapter with the oddsType current at this point.
        _binding.rcView.adapter = adapter

        Glide.with(context).load(oddsResult?.logo).into(_binding.ivCompanyLogo)

        // 盤口選擇器
        _binding.linSelectPk.setOnClickListener {
            // A choice is stored, shown in the label and used to refilter the rows already loaded,
            // without a new request.
            BottomSheetMenu<String>(
                context,
                handicapOptions,
                context.getString(R.string.str_bet_type_all)
            ) { handicap, _ ->
                selectedHandicap = handicap
                _binding.tvMarketLine.text = selectedHandicap
                filterByHandicap(this@OddsDetailDialog, selectedHandicap)
            }.showPopView(it)
        }

        // Collection runs only while the dialog is at least STARTED, and each restart uses a new
        // collector.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.oddsDetail.collect(OddsDetailFlowCollector(this@OddsDetailDialog))
            }
        }

        // The first request goes out as soon as the views exist, using the fields set before the
        // dialog was shown.
        loadOddsDetail()
    }
}
