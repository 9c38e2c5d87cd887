/*
 * Holds the odds list state and the formatting helpers shared by the odds adapters. setData swaps
 * in a new list and can keep the old one as previousItems, so change colours can be computed. It
 * also toggles the attached fragment's empty-state views. Companion helpers turn raw string odds
 * into display text: two-decimal rounding, signed handicaps, conversion according to
 * AppConfig.oddsType, and match time and timestamp text. compareColor picks a rise, fall or
 * default colour. decorateWithArrow and buildSpannable then wrap the value in a one-character
 * marker on each side and colour it.
 */
package app.odds.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.icu.text.DecimalFormat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse.OddsInfo
import com.tt.tosport.response.OddsResponse.OddsResult
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class BaseOddsAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * The keys match the type strings that callers pass to getChangeColor and getTrendColor. A
         * null field becomes "", which compareColor treats as no change. An unknown key yields
         * null, which callers replace with "".
         */
        fun toOddsMap(info: OddsInfo): Map<String, String> = mapOf(
            "homeWin" to (info.homeWin ?: ""),
            "awayWin" to (info.awayWin ?: ""),
            "draw" to (info.draw ?: ""),
            "over" to (info.over ?: ""),
            "under" to (info.under ?: "")
        )

        @SuppressLint("DefaultLocale")
        fun get2Point(v: String?): String {
            return v?.let {
                String.format("%.2f", v.toFloat()).replace(",", ".")
            } ?: ""
        }

        @SuppressLint("DefaultLocale")
        fun getHandicap(v: String?, home: Boolean): String {
            if (v == null || v.trim() == "0" || v.toFloat() == 0f) {
                return parseOddsStr("0")
            }
            val handicap = 0 - v.toFloat()
            if (handicap > 0) {
                return if (!home) {
                    "+${String.format("%.2f", handicap).replace(",", ".")}"
                } else {
                    String.format("%.2f", v.toFloat()).replace(",", ".")
                }
            } else {
                return if (!home) {
                    String.format("%.2f", handicap).replace(",", ".")
                } else {
                    "+${String.format("%.2f", v.toFloat()).replace(",", ".")}"
                }
            }
        }

        @SuppressLint("DefaultLocale")
        public fun parseMatchTime(result: OddsInfo): String {
            val matchClock = result.matchClock
            if (matchClock != null && matchClock.length > 0) {
                val time = matchClock.toString()
                return "$time'"
            } else {
                return "-"
            }
        }

        // Converts a decimal odds value into the configured odds display format
        fun parseOddsStr(value: String?): String {
            return if (value.isNullOrEmpty()) {
                "-"
            } else {
                val handicap = value.toFloat()
                when (AppConfig.currentSportType) {
                    else -> {
                        // Traces: type 1 with "1.85" gives "1.85". Type 2 subtracts one and gives
                        // "0.85". Type 4 gives "0.85:1". Type 3 with 2.5 gives (1.5 * 100) = 150,
                        // printed as "150+". Type 3 with 1.5 gives 100 / 0.5 = 200, printed as
                        // "-200". Below 1 the quotient is already negative and is printed as is.
                        when (AppConfig.oddsType) {
                            1 -> {
                                return get2Point(value)
                            }

                            2 -> {
                                return get2Point((handicap - 1).toString())
                            }

                            3 -> {
                                if (handicap >= 2) {
                                    val value = ((handicap - 1) * 100).toInt()
                                    return "${value}+"
                                } else {
                                    val value = (100 / (handicap - 1)).toInt()
                                    return if (value > 0) "-$value" else "$value"
                                }
                            }

                            4 -> {
                                return "${get2Point((handicap - 1).toString())}:1"
                            }

                            else -> {
                                return get2Point(value)
                            }
                        }
                    }
                }
            }
        }

        /**
         * null gives "-". A value of at most 10 digits is taken as seconds and multiplied by 1000;
         * longer values are used as milliseconds. The pattern uses a 24-hour clock in the default
         * time zone, and the AM/PM suffix is added separately from the hour (12 and later give
         * PM).
         */
        fun praseTime(time: Long?): String {
            var isAm = true
            var temp = time ?: return "-"
            if (temp.toString().length <= 10) {
// Time is in seconds, convert it to milliseconds
                temp *= 1000
            }
            val calendar = Calendar.getInstance() // Get a Calendar instance
            calendar.setTime(Date(temp)) // Set the Calendar's time to the Date corresponding to the Unix

            val sdf = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) {
                isAm = false
            }

            return sdf.format(calendar.time) + if (isAm) " AM" else " PM"
        }
    }

    /**
     * decorateWithArrow matches these by exact value, so any other colour, including defaultColor,
     * gets the unchanged decoration.
     */
    val riseColor = Color.parseColor("#4DAD44")
    val fallColor = Color.parseColor("#E93126")
    val defaultColor = Color.parseColor("#ffffff")


    var fragment: BaseOddsChildFragment? = null

    val dimColor: Int = Color.parseColor("#99FFFFFF")
    val tealColor: Int = Color.parseColor("#0EC193")
    val greyColor: Int = Color.parseColor("#808080")
    /**
     * previousItems is reassigned to a copy in setData, while items is always mutated in place.
     */
    var previousItems: ArrayList<OddsResult> = ArrayList();
    val items: ArrayList<OddsResult> = ArrayList()
    val df = DecimalFormat(".00")

    /**
     * The fragment views are toggled only when a fragment is attached. An empty list shows noData
     * and hides the title, list and hint views.
     */
    fun setData(newList: ArrayList<OddsResult>, hasPreData: Boolean = false) {
        fragment?.run {
            var dismiss = newList.isEmpty()
            val root = binding.root
            root.findViewById<View>(R.id.noData).visibility = if (dismiss) View.VISIBLE else View.GONE
            root.findViewById<View>(R.id.flTitle).visibility = if (dismiss) View.GONE else View.VISIBLE
            root.findViewById<View>(R.id.rvList).visibility = if (dismiss) View.GONE else View.VISIBLE
            root.findViewById<View>(R.id.llOddsHints).visibility = if (dismiss) View.GONE else View.VISIBLE
            root.findViewById<View>(R.id.tvHint).visibility = if (dismiss) View.GONE else View.VISIBLE
        }
        // The copy must be taken before items.clear(). Otherwise previousItems would share the
        // same list and be emptied with it, and every change colour would fall back to default.
        if (hasPreData) previousItems = ArrayList(items) else previousItems.clear()
        items.clear()
        items.addAll(newList)

        // A full rebind is used because any row's change colours may differ after the swap.
        notifyDataSetChanged()
    }

    /**
     * Compares row parent with the next row, parent + 1, using each row's first odds entry. The
     * last row, or an out-of-range index, gives white. Both rows must have non-empty odds.
     */
    fun getTrendColor(parent: Int, type: String): Int {
        if (items.size > parent) {
            if (items.size > parent + 1) {
                val singleHome = toOddsMap(items[parent].odds.first())[type]
                val singleAfter = toOddsMap(items[parent + 1].odds.first())[type]
                return compareColor(singleHome ?: "", singleAfter ?: "")
            } else {
                return Color.parseColor("#ffffff")
            }
        } else {
            return Color.parseColor("#ffffff")
        }
    }

    /**
     * Puts the same single character before and after the value: up or down arrow for rise or
     * fall, "-" otherwise. buildSpannable relies on this one-character frame at each end. The
     * arrows are BMP characters, so each takes one index.
     */
    fun decorateWithArrow(color: Int, str: String): String {
        return when (color) {
            riseColor -> {
                "\u2b06$str\u2b06"
            }

            fallColor -> {
                // 下降，下三角
                "\u2b07$str\u2b07"
            }

            else -> {
                // 保持不变，加"-"
                "-$str-"
            }
        }.toString()
    }

    /**
     * The first and last characters, the decoration, are made transparent, so only the value
     * shows. With first set and a space in the value, the part before the first space is grey and
     * the rest takes the colour. Example: "-0.50  1.90" decorated to 13 characters gets
     * transparent at [0,1), grey at [1,6), colour at [6,12) and transparent at [12,13).
     */
    fun buildSpannable(
        value: String,
        color: Int,
        first: Boolean
    ): SpannableString {
        if (first) {
            val split = value.split(" ")
            if (split.size > 1) {
                val str = decorateWithArrow(color, value)
                val spannable = SpannableString(str)
                spannable.setSpan(
                    ForegroundColorSpan(Color.TRANSPARENT), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // 箭头前的透明字符
                spannable.setSpan(
                    ForegroundColorSpan(greyColor),
                    1,
                    1 + split[0].length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    1 + split[0].length,
                    spannable.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.TRANSPARENT),
                    spannable.length - 1,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // 箭头后的透明字符
                return spannable
            }
        }
        // Without a space, or with first unset, the whole value between the frame characters takes
        // the colour.
        val str = decorateWithArrow(color, value)
        val spannable = SpannableString(str)
        spannable.setSpan(
            ForegroundColorSpan(Color.TRANSPARENT), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 箭头前的透明字符
        spannable.setSpan(
            ForegroundColorSpan(color),
            1,
            spannable.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.TRANSPARENT),
            spannable.length - 1,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 箭头后的透明字符
        return spannable
    }

    /**
     * Returns defaultColor when either value is empty or "-", or when the strings are equal.
     * Otherwise it compares them as floats, so non-numeric text throws. Example: current "1.90"
     * and previous "1.85" give riseColor; current "1.80" gives fallColor.
     */
    fun compareColor(current: String, previous: String): Int {
        if (previous.isEmpty() || current.isEmpty() || previous == current || previous == "-" || current == "-") return defaultColor
        val isTrue = (current).toFloat() > (previous).toFloat()
        return if (isTrue) riseColor else fallColor
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
