/*
 * Binds paged ProductInfo items into cards. Each bind fills the texts and picks a header colour
 * from THEMES. Glide loads the picture and the tag image, and the row gets an OddsClickListener2
 * (code 7, this adapter, the item).
 */
package redeem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.odds.OddsClickListener2
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemRedeemProductBinding
import com.tt.tosport.ui.profile.redeem.adapter.ProductInfo

/**
 * The redeem shop's products, two to a row: picture, name, value and points, with the product's tag.
 * The card's top takes one of six colours by the product's place in the list ([ProductInfo.themeIndex]).
 */
@Suppress("UNCHECKED_CAST")
class RedeemProductAdapter(diffCallback: DiffUtil.ItemCallback<*>) :
    PagingDataAdapter<ProductInfo, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<ProductInfo>) {

    /** A tap on a product (RedeemPointsActivity opens its detail). */
    var onItemClick: ((ProductInfo) -> Unit)? = null

    class ProductViewHolder(val binding: ItemRedeemProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductViewHolder(ItemRedeemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * getItem gives null for a placeholder, and the row then keeps whatever it showed before.
         */
        val info = getItem(position) ?: return
        val binding = (holder as ProductViewHolder).binding
        binding.tvProductName.text = info.productName.orEmpty()
        binding.tvPrice.text = info.productAmount
        binding.tvPoint.text = binding.root.context.getString(R.string.str_points_format, info.points)
        /**
         * The modulo wraps the index round the six colours: a themeIndex of 7 gives 7 % 6 = 1,
         * color_4ee541.
         */
        binding.viewHeader.setBackgroundColor(binding.root.context.getColor(THEMES[info.themeIndex % THEMES.size]))
        /**
         * The empty picture shows only when there is no image URL; a URL that fails to load falls
         * back to ic_product_empty through Glide's error image.
         */
        binding.ivEmpty.isVisible = info.productImage.isNullOrBlank()
        Glide.with(binding.ivIcon).load(info.productImage).error(R.mipmap.ic_product_empty).into(binding.ivIcon)
        binding.tvTagName.isVisible = !info.tagName.isNullOrBlank()
        binding.tvTagName.text = info.tagName.orEmpty()
        binding.ivTag.isVisible = !info.tagImage.isNullOrBlank()
        if (!info.tagImage.isNullOrBlank()) Glide.with(binding.ivTag).load(info.tagImage).into(binding.ivTag)
        /**
         * The listener is set again on each bind, so a recycled row always reports the product it
         * shows now.
         */
        holder.itemView.setOnClickListener(OddsClickListener2(7, this, info))
    }

    companion object {
        private val THEMES = intArrayOf(
            R.color.colorMain, R.color.color_4ee541, R.color.color_ffa34d,
            R.color.color_55daff, R.color.color_e98326, R.color.color_ff4136,
        )
    }
}
