/*
 * One adapter class serves four lists, chosen by the constructor that is called and recorded in
 * type: search history, chat languages, a list of regions and a single region header. Its untyped
 * fields items, container and listener are cast back per type in every method. Each branch
 * therefore depends on the constructor having stored the matching kinds of object, and a mismatch
 * fails with a cast exception. Counting, holder creation and binding all switch on type in the
 * same way.
 */
package app.collect

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickHandler
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.ui.home.SearchActivity
import com.tt.tosport.ui.matchdetail.adapter.TextViewHolder
import com.tt.tosport.ui.profile.redeem.adapter.RegionInfo
import app.home.SearchPager
import java.util.AbstractCollection
import app.network.ReviewStore
import app.odds.OddsClickListener2
import redeem.RegionHeaderViewHolder
import redeem.RegionViewHolder
import app.redeem.ui.RegionSelectListener

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by a constructor: 0 for history, 1 for languages, 2 for the region list and 3 for
     * the region header.
     */
    private val type: Int
    /**
     * Holds history strings, language strings, or the set of selected region ids, depending on
     * type.
     */
    var items: AbstractCollection<out Any?>? = null
    var listener: Any? = null
    /**
     * Holds the activity for types 0 and 1, the region list for type 2, and the single region,
     * possibly null, for type 3.
     */
    private var container: Any? = null

    constructor(activity: SearchActivity, data: ArrayList<*>?, listener: SearchPager) {
        type = 0
        this.container = activity
        this.items = data
        this.listener = listener
    }

    /**
     * No listener is stored for the language list, so its rows get no click handler.
     */
    constructor(context: FragmentActivity, source: ArrayList<String>?) {
        type = 1
        this.container = context
        this.items = source
    }

    /**
     * The selected-id set is only read by this adapter, and binding checks each region's id
     * against it.
     */
    constructor(list: List<RegionInfo>, selectedSet: LinkedHashSet<String?>, listener: RegionSelectListener) {
        type = 2
        this.container = list
        this.items = selectedSet
        this.listener = listener
    }

    constructor(region: RegionInfo?, selectedSet: LinkedHashSet<String?>, listener: RegionSelectListener) {
        type = 3
        this.container = region
        this.items = selectedSet
        this.listener = listener
    }

    /**
     * For type 0 the position itself is the view type, so every history row gets its own type, and
     * the other types use the default.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            0 -> position
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Type 2 counts the region list, not the selected set. Type 3 always has exactly one row, even
     * when the region is null.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> (items as ArrayList<*>).size
            1 -> (items as ArrayList<*>).size
            2 -> (container as List<*>).size
            else -> 1
        }
    }

    @SuppressLint("UseCompatLoadingForColors")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                // Types 0 and 1 inflate from the stored activity, and types 2 and 3 inflate from
                // the parent's context.
                val view = LayoutInflater.from(container as SearchActivity)
                    .inflate(R.layout.item_search_history, parent, false)
                return HistoryViewHolder(view)
            }
            1 -> {
                val itemView = LayoutInflater.from(container as FragmentActivity)
                    .inflate(R.layout.item_pop_chat_language, parent, false)
                return TextViewHolder(this, itemView)
            }
            2 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_region_choose, parent, false)
                return RegionViewHolder(itemView)
            }
            /*外层区域*/
            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_region_header, parent, false)
                return RegionHeaderViewHolder(itemView)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForColors")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val holder = holder as HistoryViewHolder
                val text = (items as ArrayList<*>)[position] as String
                holder.historyText.text = text
                // The click handler receives code 21, the pager listener and this row's history
                // text.
                holder.itemView.setOnClickListener(ClickHandler(21, listener as SearchPager, text))
            }
            1 -> {
                val holder = holder as TextViewHolder
                val item = (items as ArrayList<*>)[position] as String
                holder.textView.text = item
                // The saved language is read again from the store on every bind, under the key
                // roomLanguage.
                val historyLanguage = ReviewStore.getInstance(container as FragmentActivity).get("roomLanguage")
                // When no language is saved, the first row is highlighted as the default. For
                // example, an empty saved value at position 0 gets colorMain, and every other row
                // is compared with the saved value.
                if (TextUtils.isEmpty(historyLanguage) && position == 0) {
                    holder.textView.setTextColor((container as FragmentActivity).getColor(R.color.colorMain))
                } else {
                    if (item == historyLanguage) {
                        holder.textView.setTextColor((container as FragmentActivity).getColor(R.color.colorMain))
                    } else {
                        holder.textView.setTextColor((container as FragmentActivity).getColor(R.color.white_70))
                    }
                }
            }
            2 -> {
                val holder = holder as RegionViewHolder
                // The entry is asserted non-null on the next line, so a null entry in the list
                // throws.
                val data = (container as List<RegionInfo?>)[position]
                // A region shows as checked when its id is in the selected set.
                val isSelected = (items as LinkedHashSet<String?>).contains(data!!.regionId)
                holder.itemView.apply {
                    holder.nameView.text = data.regionName
                    Glide.with(holder.flagView).load(data.flagImage).into(holder.flagView)
                    holder.checkView.setImageResource(if (isSelected) R.mipmap.com_gx_on else R.mipmap.com_gx)
                    // A row click passes code 9, the listener and this region to
                    // OddsClickListener2.
                    setOnClickListener(OddsClickListener2(9, listener!! as RegionSelectListener, data))
                }
            }
            /*外层区域*/
            else -> {
                val holder = holder as RegionHeaderViewHolder
                val data = items as LinkedHashSet<String?>
                val listener = this.listener as RegionSelectListener
                val region = this.container as RegionInfo?

                holder.itemView.apply {
                    // A null region hides the header container, but the row is still counted.
                    if (region == null) {
                        holder.container.visibility = View.GONE
                    } else {
                        holder.container.visibility = View.VISIBLE
                        holder.nameView.text = region.regionName
                        Glide.with(holder.flagView).load(region.flagImage).into(holder.flagView)
                        holder.checkView.setImageResource(if (data.contains(region.regionId)) R.mipmap.com_gx_on else R.mipmap.com_gx)
                        // Only the container is clickable, and it passes code 10 with this region.
                        holder.container.setOnClickListener(OddsClickListener2(10, listener, region))
                    }
                }
            }
        }
    }
}
