/*
 * Binds the first match row of a grouped league list. The match itself goes through a
 * MatchViewHolder on the embedded item, while this holder draws the group's time label, arrow,
 * bottom dividers and top margin. bindMatch records the item, binds the match, then calls
 * updateViews, which reads only the row's page, group key, group size, expansion and first-group
 * flags. Date labels for other pages are resolved once per key and kept in timeTextCache.
 */
package app.home2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.collect.MiddleFirstMatchItem
import app.home.match.DayPage
import app.home.match.FirstMatchRow
import app.network.DateFormatter
import callback.HomeCallback
import com.tt.tosport.R

class MyLeagueFirstHolder(
    view: View,
    showOddsDialogListener: HomeCallback,
    val onToggle: (DayPage, String) -> Any?
) : DravaRenDelayedAction(view) {

    val txtTime = view.findViewById<TextView>(R.id.txtTime)
    val ivShowOrHide = view.findViewById<ImageView>(R.id.ivShowOrHide)
    val firstItem = view.findViewById<View>(R.id.firstItem)
    val vRoot = view.findViewById<ConstraintLayout>(R.id.vRoot)
    val showOrHideArea = view.findViewById<View>(R.id.flShowOrHide)

    val bottomDivider1 = firstItem.findViewById<View>(R.id.vBottom1)
    val bottomDivider2 = firstItem.findViewById<View>(R.id.vBottom2)
    /**
     * Match content of the embedded first item is bound by this inner holder, using the same odds
     * callback.
     */
    val matchBinder = MatchViewHolder(firstItem, showOddsDialogListener)

    var item: MiddleFirstMatchItem? = null

    // Time of the last accepted toggle tap (taps within 350ms are dropped).
    var lastClickTime = 0L

    // Formatted date labels, keyed by the raw group key
    val timeTextCache = LinkedHashMap<String, String>()
    var cachedTime: Long = 0

    /**
     * These lazy values are not synchronized, so they are meant for single-thread use. Each yields
     * Any and is cast where it is read; the two margins are 4dp and 16dp in pixels.
     */
    val laterText by lazy(LazyThreadSafetyMode.NONE, HolderValueSupplier(view, 1))
    val overText by lazy(LazyThreadSafetyMode.NONE, HolderValueSupplier(view, 0))
    val topMarginSmall by lazy(LazyThreadSafetyMode.NONE, HolderValueSupplier(view, 3))
    val topMarginLarge by lazy(LazyThreadSafetyMode.NONE, HolderValueSupplier(view, 2))

    init {
        // The listener is registered once here, so rebinding does not replace it.
        showOrHideArea.setOnClickListener(ClickListener(this, 0))
    }

    fun bindMatch(matchItem: MiddleFirstMatchItem) {
        item = matchItem
        val row = matchItem.row
        val match = row.match
        val pageIndex = row.page.index
        val groupKey = row.groupKey
        matchBinder.bind(match, pageIndex + 1, groupKey)

        matchBinder.itemView.setOnClickListener(ClickListener(this, 1))
        updateViews(matchItem)
    }

    fun updateViews(matchItem: MiddleFirstMatchItem) {
        val row = matchItem.row
        val showGrouped = shouldShowToggle(row)
        showOrHideArea.visibility = if (showGrouped) View.VISIBLE else View.GONE

        if (row.page == DayPage.YESTERDAY) {
            txtTime.visibility = View.GONE
        } else {
            // Today's keys map to labels: "Over" uses the final string and "Later" uses the
            // later-day string. "Going" gives null, which hides the label, and any other key is
            // shown as is.
            val timeText = if (row.page == DayPage.TODAY) {
                val str = row.groupKey
                when (str) {
                    "Over" -> overText as String
                    "Going" -> null
                    "Later" -> laterText as String
                    else -> str
                }
            } else {
                val groupKey2 = row.groupKey
                timeTextCache[groupKey2] ?: run {
                    // "yyyy-MM-dd" keys are shown as a localized date label
                    val resolved = if (TIME_PATTERN.matches(groupKey2)) {
                        val list = groupKey2.split("-")
                        val yearText = list.getOrNull(0)
                        if (yearText == null) null else {
                            val year = yearText.toIntOrNull()
                            if (year == null) null else {
                                val monthText = list.getOrNull(1)
                                if (monthText == null) null else {
                                    val month = monthText.toIntOrNull()
                                    if (month == null) null else {
                                        val dayText = list.getOrNull(2)
                                        if (dayText == null) null else {
                                            val day = dayText.toIntOrNull()
                                            if (day == null) null
                                            else DateFormatter.formatDateLabel(year, month, day, itemView.context, false)
                                        }
                                    }
                                }
                            }
                        }
                    } else null
                    val value = resolved ?: groupKey2
                    timeTextCache[groupKey2] = value
                    value
                }
            }

            if (timeText != null) {
                txtTime.text = timeText as String?
                txtTime.visibility = View.VISIBLE
            } else {
                txtTime.visibility = View.GONE
            }
        }

        val key = if (row.isExpanded) R.mipmap.home_jt_shang else R.mipmap.home_jt_xia
        ivShowOrHide.setImageResource(key)

        // 8 is View.GONE and 0 is View.VISIBLE. The dividers hide for an expanded group or a
        // single-match group, so a collapsed group of 3 shows them.
        val bottomVisibility = if (row.isExpanded || 1 >= row.groupSize) 8 else 0
        bottomDivider1.visibility = bottomVisibility
        bottomDivider2.visibility = bottomVisibility

        val root = vRoot
        // The top margin is zero when the time label or the toggle is visible. Otherwise the first
        // group gets the 4dp margin and later groups get 16dp.
        val margin = if (txtTime.visibility == View.VISIBLE || showGrouped) {
            0
        } else if (row.isFirstGroup) {
            topMarginSmall as Int
        } else {
            topMarginLarge as Int
        }

        val marLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reassigned only when the margin changes, which avoids a layout request
        // on every rebind.
        if (marLayoutParams.topMargin != margin) {
            marLayoutParams.topMargin = margin
            root.layoutParams = marLayoutParams
        }
    }

    companion object {
        @Suppress("unused")
        val factory = MyLeagueFirstFactory
        val TIME_PATTERN = Regex("\\d{4}-\\d{2}-\\d{2}")

        /**
         * True only for groups of two or more that are not on yesterday's page and are not today's
         * "Going" group. For example, a today "Later" group of 2 passes, but a "Going" group of 5
         * does not.
         */
        fun shouldShowToggle(row: FirstMatchRow): Boolean {
            val hasMultiMatch = row.groupSize > 1
            return hasMultiMatch && row.page != DayPage.YESTERDAY &&
                    !(row.page == DayPage.TODAY && row.groupKey == "Going")
        }
    }
}
