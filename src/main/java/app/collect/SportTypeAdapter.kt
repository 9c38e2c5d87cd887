/*
 * Lists a product's SKUs, each showing its name and its points formatted with thousands grouping.
 * The row at selectedIndex is marked selected and gets the selected background, while the rest get
 * a plain one. A tap goes to a LeagueTeamClickListener holding this adapter, the SKU, its position
 * and kind 3.
 */
package app.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.LeagueTeamClickListener
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemProductSkuBinding
import com.tt.tosport.ui.profile.redeem.adapter.SkuInfo
import java.text.DecimalFormat

/**
 * The SKUs of a redeem product (its values and their points); the one at [selectedIndex] shows as
 * chosen, and a tap hands the SKU to [callback] (ProductDetailActivity's RedeemConfirmCallback).
 */
class SportTypeAdapter(private val items: List<SkuInfo>, val callback: Any?) :
    RecyclerView.Adapter<SportTypeAdapter.SkuViewHolder>() {

    /**
     * Read only at bind time, so a new index shows once the affected rows are rebound. Starting at
     * 0 makes the first SKU the chosen one.
     */
    var selectedIndex = 0

    class SkuViewHolder(val binding: ItemProductSkuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder =
        SkuViewHolder(ItemProductSkuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        val sku = items[position]
        val context = holder.itemView.context
        holder.binding.tvAmount.text = sku.name
        // The pattern groups thousands and keeps up to two decimals, so 1234.5 reads 1,234.5 and
        // 1000 reads 1,000 in an English locale.
        holder.binding.tvPoint.text = context.getString(R.string.str_points_format, DecimalFormat("#,##0.##").format(sku.points))
        // Selection state and background are both set on every bind, so a recycled row never keeps
        // another row's look.
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setBackgroundResource(
            if (position == selectedIndex) R.drawable.shape_sku_selected else R.drawable.shape_white30_radius10
        )
        holder.itemView.setOnClickListener(LeagueTeamClickListener(this, sku, position, 3))
    }
}
