/*
 * Formats odds and handicap values for the odds rows and animates how their trend is shown. The
 * adapters call parse1x2OddsStr, which picks the odds in the format set in AppConfig and passes
 * them through getOdd. They then call setOddsTrendColor, which shows the matching arrow and starts
 * a colour flash driven by TrendColorUpdateListener and TrendFlashListener. Every function sits in
 * the companion, so no instance is needed.
 */
package app.daltavo.adapter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import app.network.AppConfig
import androidx.core.content.ContextCompat.getColor
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import kotlin.math.abs

class OddsFormatter {
    companion object {
        /**
         * Text with no comma or dot is returned as it is, so "150" stays "150". A decimal such as
         * "1.5" is rounded to "1.50", and the comma replace turns a locale result like "1,50" back
         * into "1.50". Null, blank or unparseable text gives "-".
         */
        fun getOdd(odds: String?): String {
            try {
                if (odds.isNullOrBlank()) return "-"
                if (!odds.contains(",", false) && !odds.contains(".", false)) return odds
                return String.format("%.2f", odds.toFloat()).replace(",", ".")
            } catch (e: Exception) {
                return "-"
            }
        }
        /**
         * 市场盘口
         */
        fun getOddName(context: Context, oddsType: Int, sportType: SportType): String {
            // Codes 3 and 6 choose between two names by whether the sport's odds have a draw
            // outcome; an unlisted code shows "-".
            return  when(oddsType) {
                1->context.getString(R.string.str_oods_type_type_1)
                2 ->context.getString(R.string.str_bet_type_name_1x2)
                4->context.getString(R.string.str_bet_type_name_bb_rang_fen)
                3-> context.getString(if (sportType.odds.hasDrawOutcome) R.string.str_bet_type_name_total else R.string.str_bet_type_bb_name_total)
                6.toInt() ->context.getString(if (sportType.odds.hasDrawOutcome) R.string.str_bet_type_name_handicap2 else R.string.str_bet_type_name_bb_yz_rang_fen)
                7->context.getString(R.string.str_bet_type_name_handicap)
                11->context.getString(R.string.str_bet_type_name_first_corner)
                8->context.getString(R.string.str_bet_type_name_first_team)
                9->context.getString(R.string.str_bet_type_name_half_1x2)
                10->context.getString(R.string.str_bet_type_name_both_goals)
                12->context.getString(R.string.str_bet_type_name_correct_goals)
                13->context.getString(R.string.str_bet_type_name_half_full)
                14->context.getString(R.string.str_bet_type_name_odd_even)
                15->context.getString(R.string.str_bet_type_name_double_win)
                16->context.getString(R.string.str_bet_type_name_draw_refund)
                else ->  String.format("%s", "-")
            }
        }
        fun parse1x2OddsStr(oddsMap: Map<String, String?>?): String {
            // A null or empty map shows "-", and so does a map without the key for the chosen
            // format.
            if (oddsMap.isNullOrEmpty()) return "-"
            val sportType = AppConfig.currentSportType
            // pick the odds in the user's chosen odds format
            val oddsType = AppConfig.getOddsType()
            // Format 1 reads "eu", 2 "hk", 3 "us" and 4 "fr"; any other setting falls back to
            // "eu".
            val odd = when (oddsType) {
                1 -> oddsMap["eu"]
                2 -> oddsMap["hk"]
                3 -> oddsMap["us"]
                4 -> oddsMap["fr"]
                else -> oddsMap["eu"]
            }
            return getOdd(odd)
        }



        fun parseHandicapStr(oddsFieldId: Int?, handicap: Double?): String {
            if (oddsFieldId == null || handicap == null) return ""
            // toInt truncates toward zero before the sign is dropped, so -1.5 gives 1. For id 14,
            // -2.0 reads "0:2 W1" and 2.0 reads "2:0 W1"; id 16 swaps the sides. Other ids print
            // the raw Double, and a null id or handicap returns "".
            val handiInt = abs(handicap.toInt())
            return  when (oddsFieldId) {
                    14 -> if (handicap < 0) "0:$handiInt W1" else "$handiInt:0 W1"
                    15 -> if (handicap < 0) "0:$handiInt X" else "$handiInt:0 X"
                    16 -> if (handicap < 0) "$handiInt:0 W2" else "0:$handiInt W2"
                else -> handicap.toString()
            }
        }

        fun setBackground(v: View, b: Boolean?) {
            v.setBackgroundResource(if (b == true) R.drawable.bg_guess_odds_item_check else R.drawable.bg_guess_odds_item)
        }

        fun setOddsTrendColor(
            textView: TextView,
            oddsTrend: String?,
            upArrow: ImageView? = null,
            downArrow: ImageView? = null
        ) {
            // Only "up" and "down" show an arrow and flash. Any other value, null included, hides
            // both arrows, sets white and returns before any animator is made.
            when (oddsTrend) {
                "up" -> {
                    upArrow?.setVisibility(View.VISIBLE)
                    downArrow?.setVisibility(View.GONE)
                }
                "down" -> {
                    downArrow?.setVisibility(View.VISIBLE)
                    upArrow?.setVisibility(View.GONE)
                }
                else -> {
                    upArrow?.setVisibility(View.GONE)
                    downArrow?.setVisibility(View.GONE)
                    textView.setTextColor(getColor(textView.context, R.color.white))
                    return
                }
            }
            val v1 = getColor(textView.context, R.color.white)
            val colorRes = if (oddsTrend == "up") R.color.color_4ee541 else R.color.color_ff4136
            val v2 = getColor(textView.context, colorRes)
            textView.setTextColor(v2)
            // flash between white and the trend colour
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), v1, v2).apply {
                setDuration(1000L)
                setRepeatCount(2)
                // Mode 2 is ValueAnimator.REVERSE. With two repeats the colour runs white to
                // trend, back to white, then to trend again: three one-second passes that end on
                // the trend colour.
                setRepeatMode(2)
                addUpdateListener(TrendColorUpdateListener(textView, 0))
                addListener(TrendFlashListener(v2, v1, upArrow, downArrow, textView))
            }
            animator.start()
        }

        fun updateTrendColor(textView: TextView, valueAnimator: ValueAnimator) {
            // ArgbEvaluator yields packed ARGB ints, so the cast to Int gives a colour that can be
            // set directly.
            textView.setTextColor(valueAnimator.getAnimatedValue() as Int)
        }
    }
}
