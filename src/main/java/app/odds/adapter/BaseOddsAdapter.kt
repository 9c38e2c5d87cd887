/*
 * Binds each OddsResult row into a layout whose tabView holds columns of TextViews and whose
 * llHint holds the matching column headers. A subclass builds the cell texts per column in
 * buildItems. onBindViewHolder then shows or hides each column by the shared companion flags,
 * resizes the live column's rows, and writes each cell through BaseOddsViewHolder.bindText. The
 * flags live in the companion, so every adapter instance reads the same values. setSwitchEnable
 * changes them but refreshes only the adapter it is given. getChangeColor compares a row against
 * previousItems, which setData in BaseOddsAdapter2 keeps, so changed odds can be coloured.
 */
package app.odds.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.basketball.knockout.ActionClickListener
import app.odds.OddsClickListener2
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse.OddsResult
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment

abstract class BaseOddsAdapter : BaseOddsAdapter2() {
    companion object {
        var isInit = false
        /**
         * Column visibility flags: onBindViewHolder maps showOpening to column 0, showPreMatch to
         * column 1 and showLive to every later column.
         */
        var showOpening = false
        var showPreMatch = false
        var showLive = false

        /**
         * Each default is the current flag, so a caller passing only open leaves showPreMatch as
         * it was. A full data-set notify is used because the column layout of every bound row
         * depends on these flags.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setSwitchEnable(
            adapter: RecyclerView.Adapter<*>,
            open: Boolean = showOpening,
            preMatch: Boolean = showPreMatch
        ) {
            showOpening = open
            showPreMatch = preMatch
            adapter.notifyDataSetChanged()
        }
    }

    var type: String? = null
    var childFragment: BaseOddsChildFragment? = null

    final override fun getItemCount() = items.size
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires onCreateViewHolder to return a BaseOddsViewHolder subclass, which both
        // subclasses shown do.
        val baseHolder = holder as BaseOddsViewHolder
        val item = items[position]
        val logo = baseHolder.itemView.findViewById<ImageView>(R.id.ivCompanyLogo)
        val tabView = baseHolder.itemView.findViewById<ViewGroup>(R.id.tabView)
        val flTitle = baseHolder.itemView.findViewById<ViewGroup>(R.id.llHint)
        val joinNow = baseHolder.itemView.findViewById<TextView>(R.id.joinNow)
        val llCompany = baseHolder.itemView.findViewById<LinearLayout>(R.id.llCompany)

        Glide.with(baseHolder.itemView.context).load(item.logo).into(logo)
        // This local items shadows the adapter's items field: it holds the built cell texts with
        // one list per column. The bind call further down uses this.items to get the OddsResult.
        // bindingAdapterPosition becomes the row index that getChangeColor uses in items and
        // previousItems.
        val items = buildItems(item, baseHolder.bindingAdapterPosition)
        // When there is no url, the listener is cleared so a recycled view does not keep the click
        // target of an earlier row.
        if (!TextUtils.isEmpty(item.url)) {
            joinNow.visibility = View.VISIBLE
            llCompany.setOnClickListener(OddsClickListener2(1, item, baseHolder.itemView))
        } else {
            joinNow.visibility = View.GONE
            llCompany.setOnClickListener(null)
        }
        for (f in 0 until tabView.childCount) {
            val child = tabView.getChildAt(f)
            // androidx ViewGroup.get throws if llHint has fewer children than tabView, so the two
            // groups must have matching child counts.
            val child2 = flTitle[f]
            // Column 0 shows opening odds, column 1 pre-match odds, the rest live odds
            val showItem = when (f) {
                0 -> showOpening
                1 -> showPreMatch
                else -> showLive
            }
            if (showItem) {
                child.visibility = View.VISIBLE
                child2.visibility = View.VISIBLE
                if (child is ViewGroup) {
                    if (f == 2) {
                        // The live column gets taller rows when it is the only column shown
                        for (f2 in 0 until child.childCount) {
                            val view = child.getChildAt(f2)
                            val params = view.layoutParams
                            // Example at density 2.0: a live-only view gives 48 * 2 = 96 px rows;
                            // with any other column shown the rows are 24 * 2 = 48 px.
                            if (showLive && !showOpening && !showPreMatch) {
                                params.height =
                                    (48 * baseHolder.itemView.getContext().getResources().displayMetrics.density).toInt()
                            } else {
                                params.height =
                                    (24 * baseHolder.itemView.getContext().getResources().displayMetrics.density).toInt()
                            }
                            view.setLayoutParams(params)
                        }
                    }
                    // Cells with no built text, and whole columns beyond what buildItems returned,
                    // are bound with null so recycled TextViews do not show stale values.
                    // item.odds must be non-empty, because first() supplies sealDisk and throws on
                    // an empty list.
                    if (items.size > f) {
                        for (f2 in 0 until child.childCount) {
                            if (items.size > f && items[f].size > f2) {
                                BaseOddsViewHolder.Companion.bindText(
                                    child[f2] as TextView,
                                    items[f][f2], item.odds.first().sealDisk
                                )
                            } else {
                                BaseOddsViewHolder.Companion.bindText(
                                    child[f2] as TextView,
                                    null, item.odds.first().sealDisk
                                )
                            }
                        }
                    } else {
                        for (f2 in 0 until child.childCount) {
                            BaseOddsViewHolder.Companion.bindText(
                                child.getChildAt(f2) as TextView,
                                null, item.odds.first().sealDisk
                            )
                        }
                    }
                }
            } else {
                child.visibility = View.GONE
                child2.visibility = View.GONE
            }
        }
        baseHolder.bind(this.items[position])
        baseHolder.itemView.setOnClickListener(ActionClickListener(position, 6, this))
    }

    /**
     * Contract: the outer index is the column, matching the tabView child index. The inner index
     * is the cell, matching the TextView order inside that column. position is the row index used
     * to look up change colours.
     */
    abstract fun buildItems(item: OddsResult, position: Int): ArrayList<List<CharSequence>>


    /**
     * Compares the value under the type key at odds[index] of row parent in the current data with
     * the same slot in previousItems. It returns white when either slot is missing. Example:
     * previous "1.85" and current "1.90" give riseColor. Rows and entries are matched only by
     * index, so their order must stay stable between updates.
     */
    fun getChangeColor(parent: Int, index: Int, type: String): Int {
        if (previousItems.size > parent) {
            if (items.size > parent && previousItems[parent].odds.size > index && items[parent].odds.size > index) {
                val preSingleHome = toOddsMap(previousItems[parent].odds[index])[type] ?: ""
                val singleHome = toOddsMap(items[parent].odds[index])[type] ?: ""
                return compareColor(singleHome, preSingleHome)
            } else {
                return Color.parseColor("#ffffff")
            }
        } else {
            return Color.parseColor("#ffffff")
        }
    }
}
