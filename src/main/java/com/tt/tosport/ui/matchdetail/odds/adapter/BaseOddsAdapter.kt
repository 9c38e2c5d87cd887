/*
 * Renders odds rows for RecyclerView lists: subclasses fill mData through setNewData, and holders
 * write text into TextViews through setValue. The direction of a change travels inside the text
 * itself. addTag wraps a value in ⬆ or ⬇ for upColor or dropColor, getColorTxt paints those
 * markers with the transparent transColor, and setValue reads the last character back to pick a
 * background. getColor sets the direction by comparing one OddsInfo field with the same field of
 * the next row. The companion functions format raw numbers and timestamps for display.
 */
package com.tt.tosport.ui.matchdetail.odds.adapter

import android.graphics.Color
import android.icu.text.DecimalFormat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import app.network.AppConfig
import com.tt.tosport.util.MatchUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class BaseOddsAdapter<T, H : BaseOddsAdapter.ViewHolder<T>>() : RecyclerView.Adapter<H>() {

    val upColor = Color.parseColor("#4DAD44")
    val dropColor =  Color.parseColor("#E93126")
    val normalColor =  Color.parseColor("#ffffff")
    val timeColor =  Color.parseColor("#99FFFFFF")
    val clockColor =  Color.parseColor("#0EC193")
    val handicapColor =  Color.parseColor("#808080")
    val scoreColor =  Color.parseColor("#99FFFFFF")
    /**
     * Stays 0, a fully transparent color int, so the one-character markers from addTag stay in the
     * text but are not drawn.
     */
    var transColor =0
        private set
    //字符串截取2位小数
    val floatFormat =  DecimalFormat(".00")

    /**
     * Holds a separate copy of the list as it was before the last setNewData call with caching on;
     * it is reassigned, never aliased to mData.
     */
    var mOldData: MutableList<T> = ArrayList()
    val mData: MutableList<T> = ArrayList()

    var emptyInference: ShowEmptyInterface? = null

    override fun getItemCount(): Int = mData.size

    fun setNewData(newList: List<T>, cacheOldData: Boolean = true) {
        emptyInference?.showEmpty(newList.isEmpty())
        // The copy must be taken before mData.clear(), because mData stays the same list instance
        // and is emptied in place.
        if (cacheOldData) mOldData = mData.toMutableList() else mOldData.clear()
        mData.clear()
        mData.addAll(newList)
        notifyDataSetChanged()
    }

    abstract class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItems(result: T)
        /**
         * A sealDisk of 1 wins over any value: the text is blanked and the lock drawable is shown.
         * Otherwise the last character decides: ⬆ gives the up background, ⬇ gives the drop
         * background, and an untagged value clears the background left by an earlier bind of the
         * recycled view.
         */
        fun setValue(textView: TextView, value: CharSequence?, sealDisk : Int?) {
            if (sealDisk == 1){
                textView.text = ""
                textView.setBackgroundResource(R.drawable.ic_odds_change_lock)
            }else{
                if (value != null && value.isNotEmpty()) {
                    // a bare tag pair without a value means no odds
                    if ((value.startsWith("⬆") || value.startsWith("⬇")||value.startsWith("-")) && value.length==2) {
                        textView.text = "-"
                    }else if (value.endsWith("⬆")) {
                        textView.setBackgroundResource(R.drawable.ic_odds_change_up)
                        textView.text = value
                        MatchUtils.startBlinkingThenChange(textView,value)
                    } else if (value.endsWith("⬇")) {
                        textView.setBackgroundResource(R.drawable.ic_odds_change_drop)
                        textView.text = value
                        MatchUtils.startBlinkingThenChange(textView,value)
                    }else{
                        textView.text = value
                        textView.setBackgroundColor(0)
                    }

                } else textView.text = "-"
            }

        }
    }

    /**
     * The match is on the color int, e.g. addTag("1.95", upColor) gives "⬆1.95⬆". Any other color,
     * normalColor included, gets "-" at both ends, so the result always has exactly one marker at
     * each end.
     */
    fun addTag(str: String, color: Int): String {
        return when (color) {
          upColor -> "⬆$str⬆"
          dropColor -> "⬇$str⬇"
            else -> "-$str-"
        }
    }

    /**
     * With hasHandicap and a space in value, the part before the first space turns gray and the
     * rest gets color. For "0.50  1.95" with upColor the text is "⬆0.50  1.95⬆" (12 chars): 0-1
     * transparent, 1-5 gray, 5-11 upColor, 11-12 transparent. With no space, it falls through to
     * the plain form.
     */
    fun getColorTxt(value: String, color: Int, hasHandicap: Boolean = false): SpannableString {
        if (hasHandicap) value.split(" ").let {
            if (it.size > 1) return SpannableString(addTag(value, color)).apply {
                setSpan(ForegroundColorSpan(transColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(handicapColor), 1, it[0].length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(color), it[0].length + 1, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(transColor), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return SpannableString(addTag(value, color)).apply {
            setSpan(ForegroundColorSpan(transColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color), 1, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(transColor), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun getColor(index: Int, value: String): Int {
        if (!(index < mData.size && index + 1 < mData.size)) return Color.parseColor("#ffffff")
        // Only index + 1 < mData.size is really tested, and otherwise the result is white. The
        // casts require T to be OddsResponse.OddsInfo, and the entry after index is taken as the
        // older value.
        val map = toMap(mData[index] as OddsResponse.OddsInfo)[value]

        val oldMap = toMap(mData[index + 1] as OddsResponse.OddsInfo)[value]

        return getTextColor(map ?: "", oldMap ?: "")
    }


    fun toMap(info: OddsResponse.OddsInfo): Map<String, String> =
        mutableMapOf<String, String>().also { map ->
            map["homeWin"] = info.homeWin ?: ""
            map["awayWin"] = info.awayWin ?: ""
            map["draw"] = info.draw ?: ""
            map["over"] = info.over ?: ""
            map["under"] = info.under ?: ""
        }

    /**
     * Blank, "-" or string-equal values give normalColor, and only other values are parsed. E.g.
     * new "1.95" against old "1.90" gives upColor, while "1.85" gives dropColor. Non-numeric text
     * throws in toFloat.
     */
    fun getTextColor(newValue: String, oldValue: String) = if (oldValue.isEmpty() || newValue.isEmpty() || oldValue == newValue
        || oldValue == "-" || newValue == "-"
    ) normalColor
    else if (newValue.toFloat() > oldValue.toFloat()) upColor else dropColor

    companion object {
         fun get2Point(string: String?):String {
             if (string == null) return ""
             // Uses the default locale, then turns a decimal comma into a point, so "1.5" becomes
             // "1.50".
             return  String.format("%.2f", string.toFloat()).replace(",", ".")
        }

         fun praseTime(l: Long?): String {
            if (l == null) {
                return "-"
            }
            val c = Calendar.getInstance()
            var t=0L
            // Values of at most 10 digits are read as epoch seconds and scaled to milliseconds,
            // and longer values as milliseconds. The device's default time zone applies.
            if (l.toString().length<=10){
                t = l*1000L
            }else{
                t = l

            }
            c.time = Date(t)

            val ref =
                SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
            // HH stays 24-hour and the suffix is chosen by hour, so 15:30 shows as "15:30 PM".
            return ref.format(c.time) + if (c[Calendar.HOUR_OF_DAY] < 12) " AM" else " PM"
        }



         fun parseMatchTime(result: OddsResponse.OddsInfo): String {
            val ss = result.matchClock
            // A non-empty matchClock gets a minute mark, e.g. "45" becomes "45'".
            return if (ss != null && ss.length > 0) {
                "$ss'"
            } else {
                "-"
            }
        }


        /**
         * 返回水位
         */
         fun parseOddsStr(value:String?):String {
            if (value != null && !value.isEmpty()) {
                val odds = value.toFloat()
                // oddsType picks the style; for "1.95", type 1 or an unknown type gives "1.95", 2
                // gives "0.95" and 4 gives "0.95:1". Null or empty input gives "-".
                when (AppConfig.oddsType) {
                    1 -> return get2Point(value)
                    2 -> return get2Point((odds - 1).toString() + "")
                    3 ->{
                        var jpOdds:Int
                        // At 2.00 and above the result is +(odds-1)*100, e.g. 2.50 gives "+150".
                        // Below that it is 100/(odds-1) with a minus, e.g. 1.50 gives "-200". Both
                        // results are truncated by toInt.
                        if (odds >= 2.00f) {
                            jpOdds = ((odds - 1) * 100).toInt()
                            return  "+" + jpOdds
                        } else {
                            jpOdds = (100 / (odds - 1)).toInt()
                            val sb = StringBuilder()
                            if(jpOdds>0){
                                sb.append("-")
                                sb.append("$jpOdds")
                            }else{
                                sb.append("")
                                sb.append("$jpOdds")
                            }

                            return sb.toString()
                        }
                    }
                    4 -> return  get2Point((odds - 1).toString() + "") + ":1"
                    else -> return get2Point(value)
                }
            }
            return "-"
        }


         fun getHandicap(string: String?, isHome: Boolean):String {
            // A zero line is shown as 0.00 whatever AppConfig.oddsType is; a non-numeric
            // string throws in toFloat.
            return if (string == null || string.trim() == "0" || string.toFloat() == 0f){
                get2Point("0")
            }else{
                // The home side shows the raw value with an explicit sign and the away side its
                // negation. So "0.5" gives home "+0.50" and away "-0.50", while "-0.25" gives home
                // "-0.25" and away "+0.25".
                val handi = 0 - string.toFloat()

                if (handi > 0)
                    if (!isHome) {
                        "+"+String.format("%.2f", handi).replace(",", ".")
                    } else {
                        String.format("%.2f", string.toFloat()).replace(",", ".")
                    }
                else
                    if (!isHome) {
                        String.format("%.2f", handi).replace(",", ".")
                    } else {
                        "+"+String.format("%.2f", string.toFloat()).replace(",", ".")
                    }
            }
        }


    }
    interface OnItemClickListener{
        fun onClick(item: OddsResponse.OddsResult, oddsType: String)
    }
    interface ShowEmptyInterface {
        fun showEmpty(isEmpty: Boolean)
    }
}
