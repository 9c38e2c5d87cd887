/*
 * Builds the single header row of the redeem list: point balance, region and category labels, a
 * search box, a redeemable-only switch and several buttons. onCreateViewHolder wraps the inflated
 * binding in a ClearViewHolder that carries a header object. onBindViewHolder copies that object's
 * values into the views on every bind. Listeners are attached once per holder, guarded by its
 * bound flag, and pass user actions back through the header and its handler objects.
 */
package redeem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.core.widget.addTextChangedListener
import app.odds.OddsClickListener2
import app.redeem.ui.RedeemPointsActionHandler
import app.redeem.ui.RedeemPointsEventHandler
import app.ui.callbacks.DispatchClickListener
import com.tt.tosport.databinding.ItemRedeemPointHeaderBinding

class RedeemHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object RedeemConstants {
        private const val VIEW_TYPE_HEADER = 1001
    }

    /**
     * Holds the most recently created holder and is reassigned each time onCreateViewHolder runs.
     */
    var holder: ClearViewHolder? = null
    lateinit var pointBalance: String
    lateinit var region: String
    lateinit var category: String
    lateinit var searchText: String
    var onlyRedeemable: Boolean = false

    lateinit var regionOptions: RedeemPointsActionHandler
    lateinit var categoryOptions: RedeemPointsActionHandler
    lateinit var typeOptions: RedeemPointsActionHandler
    lateinit var sortOptions: RedeemPointsEventHandler
    lateinit var filterOptions: RedeemPointsEventHandler

    override fun getItemViewType(position: Int): Int = VIEW_TYPE_HEADER

    /**
     * The list always has exactly one row, so every position maps to the header view type.
     */
    override fun getItemCount(): Int = 1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ClearViewHolder
        val binding = vh.binding

        // 标题信息
        binding.txtPointBalance.text = vh.header.pointBalance

        // 分类和筛选
        if (vh.header.region.isNotEmpty()) {
            // Text is only written when the value is non-empty, so an empty value keeps the
            // label's existing text.
            binding.tvRegion.text = vh.header.region
        }
        if (vh.header.category.isNotEmpty()) {
            binding.tvCategory.text = vh.header.category
        }

        // The text is written only when it differs, which keeps the user's cursor and avoids
        // firing the text watcher on every rebind. After a write the cursor moves to the end, so
        // "abc" leaves it at 3.
        if (binding.etSearch.text.toString() != vh.header.searchText) {
            binding.etSearch.setText(vh.header.searchText)
            binding.etSearch.setSelection(binding.etSearch.text.length)
        }
        binding.ivClear.isVisible = vh.header.searchText.isNotEmpty()

        // 切换开关
        binding.swOnly.isChecked = vh.header.onlyRedeemable

        // addTextChangedListener adds a watcher rather than replacing one, so attaching on every
        // bind would stack watchers. The bound flag limits this block to the first bind of each
        // holder.
        if (!vh.bound) {
            binding.btnRedeemHistory.setOnClickListener(HeaderClickListener(vh.header, 0))
            binding.llSelectArea.setOnClickListener(HeaderClickListener(vh.header, 1))
            binding.llSelectType.setOnClickListener(HeaderClickListener(vh.header, 2))

            binding.etSearch.addTextChangedListener { binding.ivClear.isVisible = !it.isNullOrEmpty() }
            binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(vh, vh.header))
            binding.ivClear.setOnClickListener(OddsClickListener2(8, vh, vh.header))
            binding.switchTouchTarget.setOnClickListener(DispatchClickListener(vh, 14))
            // On the first bind this listener is attached after swOnly.isChecked is set, so
            // restoring the saved value does not call filterOptions. A user toggle stores the new
            // value before notifying filterOptions.
            binding.swOnly.setOnCheckedChangeListener { _, isChecked ->
                vh.header.onlyRedeemable = isChecked
                vh.header.filterOptions(isChecked)
            }

            vh.bound = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRedeemPointHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        holder = ClearViewHolder(this, binding)
        return holder as ClearViewHolder
    }
}
