/*
 * Shows a bottom sheet with one match's odds for up to four bet types, each picked from the odds
 * list by oddsType: 1 (three-way home/draw/away), 2 (handicap), and 3 and 4 (over/under, shown in
 * the oddsBall and oddsCorner sections). Callers set the team fields and odds, usually through
 * newInstance, before the dialog is shown. onCreate inflates the layout and runs initView, which
 * reads those fields. For each type, the last OddsInfo in the first result's list supplies both
 * the handicap label (getHandicap) and the prices (the List<TextView>.setValue extension). Types
 * with no data hide their section, and missing prices show "-".
 */
package com.tt.tosport.ui.odds

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.DialogOddsHomeBinding
import com.tt.tosport.response.OddsResponse
import app.network.AppConfig

@Deprecated("不用了")
class OddsDialogFragment(context: Context) : BottomSheetDialog(context, R.style.HomeOddsBottomSheet) {
    /**
     * Assigned in onCreate, so initView and both setValue helpers only work after the dialog has
     * been created.
     */
    private lateinit var _binding: DialogOddsHomeBinding
    var matchId: String = ""
    var homeName: String = ""
    var homeLogo: String = ""
    var awayName: String = ""
    var awayLogo: String = ""
    /**
     * If this is still null at creation, initView logs its event and returns, leaving every
     * section with its layout defaults.
     */
    var odds: ArrayList<OddsResponse.OddsTypes>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        _binding = DialogOddsHomeBinding.inflate(layoutInflater, null, false)
        setContentView(_binding.root)
        setCanceledOnTouchOutside(true)
        initView()
    }

    private fun initView() {
        val firebaseAnalytics =
            FirebaseAnalytics.getInstance(context)
        // Logged on every creation, before the null check, so it fires even when there are no odds
        // to show.
        firebaseAnalytics.logEvent("click_expand_odds", AppConfig.getSportTypeBundle())
        if (odds == null) {
            return
        }
        val oddsViewList =
            listOf(_binding.odds1x2Layout1, _binding.odds1x2Layout2, _binding.odds1x2Layout3)
        // Only the first entry with each oddsType is used; later entries of the same type are
        // ignored.
        val oddsRes = odds?.firstOrNull { it.oddsType == 1 }?.odds
        // The three-way section is never hidden; with no type-1 entry, all three prices show "-".
        oddsViewList.map { (it.getChildAt(1) as TextView) }.setValue(oddsRes, 1)

        // Logos are requested at 60 px, and a failed load falls back to the default team icon.
        Glide.with(context).load(homeLogo).apply(RequestOptions().override(60))
            .error(R.mipmap.icon_default_team).into(_binding.ivHomeLogo)
        Glide.with(context).load(awayLogo).apply(RequestOptions().override(60))
            .error(R.mipmap.icon_default_team).into(_binding.ivAwayLogo)

        val oddsHandicapList = listOf(_binding.oddsHandicapLayout1, _binding.oddsHandicapLayout2)
        val oddsRes2 = odds?.firstOrNull { it.oddsType == 2 }?.odds
        if (oddsRes2.isNullOrEmpty()) {
            _binding.oddsHandicap.visibility = View.GONE
        } else {
            val handicap = getHandicap(oddsRes2)
            oddsHandicapList.forEachIndexed { index, view ->
                handicap.let {
                    // Any handicap containing "-" labels both rows with bare team names. This
                    // includes the "-" placeholder from getHandicap and any negative value.
                    if (it.contains("-")) {
                        (view.getChildAt(0) as TextView).text = if (index == 0) homeName else awayName
                    } else {
                        // A positive line is given by home: handicap "0.5" gives "(-0.5)Home" and
                        // "(+0.5)Away", while "0" falls to the else branch and gives "(+0)Home"
                        // and "(-0)Away".
                        if (it.toFloat() > 0) {
                            (view.getChildAt(0) as TextView).text =
                                if (index == 0) "(-${handicap})$homeName" else "(+${handicap})$awayName"
                        } else {
                            (view.getChildAt(0) as TextView).text =
                                if (index == 0) "(+${handicap})$homeName" else "(-${handicap})$awayName"
                        }
                    }

                }
            }
            oddsHandicapList.map { (it.getChildAt(1) as TextView) }.setValue(oddsRes2, 2)
        }

        val oddsRes3 = odds?.firstOrNull { it.oddsType == 3 }?.odds
        if (oddsRes3.isNullOrEmpty()) {
            _binding.oddsBall.visibility = View.GONE
        } else {
            // Both rows share one line: row 0 gets the over string plus the handicap, and row 1
            // gets the under string plus the same handicap.
            val handicap = getHandicap(oddsRes3)
            oddsRes3.let {
                val oddsOverUnderList = listOf(_binding.oddsBallLayout1, _binding.oddsBallLayout2)
                oddsOverUnderList.forEachIndexed { index, view ->
                    (view.getChildAt(0) as TextView).text =
                        if (index == 0) "${context.getString(R.string.str_odds_over)} ${handicap}" else "${context.getString(
                            R.string.str_odds_under
                        )} ${handicap}"
                }
                oddsOverUnderList.map { (it.getChildAt(1) as TextView) }.setValue(oddsRes3, 3)
            }
        }

        val oddsRes4 = odds?.firstOrNull { it.oddsType == 4 }?.odds
        if (oddsRes4.isNullOrEmpty()) {
            _binding.oddsCorner.visibility = View.GONE
        } else {
            // Same over/under labelling as type 3, applied to the corner layouts.
            val handicap = getHandicap(oddsRes4)
            oddsRes4.let {
                val oddsOverUnderList =
                    listOf(_binding.oddsCornerLayout1, _binding.oddsCornerLayout2)
                oddsOverUnderList.forEachIndexed { index, view ->
                    (view.getChildAt(0) as TextView).text =
                        if (index == 0) "${context.getString(R.string.str_odds_over)} ${handicap}" else "${
                            context.getString(
                                R.string.str_odds_under
                            )
                        } ${handicap}"
                }
                oddsOverUnderList.map { (it.getChildAt(1) as TextView) }.setValue(it, 4)
            }
        }

    }

    /**
     * Returns the handicap of the last OddsInfo in the first result's list, and "-" when the input
     * is null or empty or that first list is empty.
     */
    private fun getHandicap(oddsRes: List<OddsResponse.OddsResult>?): String {
        return oddsRes?.let {
            if (it.isNotEmpty() && it.first().odds.isNotEmpty()) {
                val last = it.first().odds.last()
                last?.let {
                    it.handicap
                }
            } else {
                "-"
            }
        } ?: "-"
    }

    /**
     * Fills the views by position from the first result's last OddsInfo, with oddsType choosing
     * the fields. Type 1 fills indexes 0/1/2 with home/draw/away, type 2 fills 0/1 with home/away,
     * and types 3 and 4 fill 0/1 with over/under. Any further views are left unchanged.
     */
    private fun List<TextView>.setValue(
        oddsRes: List<OddsResponse.OddsResult>?,
        oddsType: Int
    ) {
        // An empty list blanks every view. A null inner list passes this check, so lastData
        // becomes null and each view still gets "-" through setValue.
        if (oddsRes.isNullOrEmpty() || (oddsRes.first().odds != null && oddsRes.first().odds!!.isEmpty())) {
            forEach {
                it.text = "-"
            }
            return
        }
        val lastData:OddsResponse.OddsInfo?=oddsRes.first().odds?.last()
        when (oddsType) {
            1 -> {
                val oddsHome = lastData?.homeWinOdds
                val oddsAway = lastData?.awayWinOdds
                val oddsDraw = lastData?.drawOdds
                forEachIndexed { index, textView ->
                    when(index){
                        0-> setValue(textView, oddsHome)
                        1->setValue(textView, oddsDraw)
                        else->setValue(textView, oddsAway)
                    }
                }
            }
            2 -> {
                var oddsHome = lastData?.homeWinOdds
                var oddsAway = lastData?.awayWinOdds
                // Null, empty and "-" all normalise to "-", which is the same text setValue would
                // show for null or empty.
                if (oddsHome == "-" || oddsHome.isNullOrEmpty()) {
                    oddsHome = "-"
                }
                if (oddsAway == "-" || oddsAway.isNullOrEmpty()) {
                    oddsAway = "-"
                }
                forEachIndexed { index, textView ->
                    when(index){
                        0-> setValue(textView, oddsHome)
                        1->setValue(textView, oddsAway)
                    }
                }
            }
            3, 4 -> {
                val oddsOver = lastData?.overOdds
                val oddsUnder = lastData?.underOdds
                forEachIndexed { index, textView ->
                    when(index){
                        0-> setValue(textView, oddsOver)
                        1->setValue(textView, oddsUnder)
                    }
                }
            }
        }
    }

    /**
     * Shows the value unchanged, or "-" when it is null or empty.
     */
    fun setValue(textView: TextView, value: String?) {
        textView.text = if (value.isNullOrEmpty()) {
            "-"
        } else {
            value
        }
    }

    companion object{
        /**
         * Null names and logos become empty strings. The odds list is copied into a new ArrayList,
         * so later changes to the caller's list do not reach the dialog.
         */
        fun newInstance(context: Context, homeName: String?, homeLogo: String?, awayName: String?, awayLogo: String?, odds:List<OddsResponse.OddsTypes>? ):OddsDialogFragment{
            return OddsDialogFragment(context).apply {
                this.homeName = homeName?:""
                this.homeLogo = homeLogo?:""
                this.awayName = awayName?:""
                this.awayLogo = awayLogo?:""
                this.odds= ArrayList(odds)
            }
        }
    }
}
