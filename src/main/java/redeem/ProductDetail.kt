package redeem

import com.google.gson.annotations.SerializedName
import com.tt.tosport.ui.profile.redeem.adapter.SkuInfo

/** A redeem shop product as `app/pointRedeem/productDetail` answers it: its texts, tags and SKUs. */
data class ProductDetail(
    @SerializedName("productName") val productName: String?,
    @SerializedName("productImage") val productImage: String?,
    @SerializedName("productDescription") val productDescription: String?,
    @SerializedName("tagList") val tagList: List<String>,
    @SerializedName("skuListing") val skuListing: List<SkuInfo>
)
