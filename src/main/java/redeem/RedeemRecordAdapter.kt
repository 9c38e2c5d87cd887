/*
 * Shows the paged list of point redemption records. Each card has the order number, product, time,
 * points spent, image, status and, for some product types, a copyable code. Items come from
 * PagingData and are compared with the companion's diff callback, and the dispatchers can be
 * passed in, defaulting to Main and Default. Because holders are recycled, each bind resets views
 * that could otherwise show an earlier record's values, such as the code row and the copy
 * listener.
 */
package redeem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.daltavo.adapter.ItemDiffCallback
import app.network.TimeFormatter
import app.redeem.ui.RedeemRecordCallback
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemRedeemRecordBinding
import com.tt.tosport.ui.profile.redeem.adapter.RedeemRecord
import java.text.DecimalFormat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class RedeemRecordAdapter(
    diffCallback: DiffUtil.ItemCallback<RedeemRecord> = diff,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
    workerDispatcher: CoroutineContext = Dispatchers.Default
) : PagingDataAdapter<RedeemRecord, RecyclerView.ViewHolder>(
    diffCallback,
    mainDispatcher,
    workerDispatcher
) {
    companion object RedeemRecordCompanion {

        val diff: DiffUtil.ItemCallback<RedeemRecord> = ItemDiffCallback<RedeemRecord>(9)

        /**
         * Returns the same instance as diff, so both names compare items the same way.
         */
        val diffCallback: DiffUtil.ItemCallback<RedeemRecord> get() = diff
    }

    var itemClickListener: RedeemRecordCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemRedeemRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RedeemRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as RedeemRecordViewHolder
        // getItem returns null for a placeholder. The bind is then skipped and the recycled view
        // keeps its previous contents.
        val rec = getItem(position) ?: return
        vh.binding.apply {
            // 兑换时间、订单号、产品
            tvOrderNum.text = rec.orderNumber
            tvProduct.text = rec.productName
            tvTime.text = TimeFormatter.formatTimestamp(rec.redemptionTime)
            // Points get a minus prefix and are formatted with grouping and up to two decimals:
            // 1234.5 shows as "-1,234.5", 100 as "-100", and null as "-".
            tvPointsUse.text = "-" + (rec.points?.let {
                DecimalFormat("#,##0.##").format(it.toDouble())
            } ?: "")

            // 产品图片
            Glide.with(vh.itemView)
                .load(rec.productImage)
                .error(R.mipmap.ic_product_empty)
                .into(ivProduct)

            // 状态
            when (rec.status) {
                // Statuses 0 to 2 share the orange colour, 3 is green, and 4 and 5 use the dim
                // white. Any other value leaves the text and colour the recycled view last had.
                0 -> {
                    tvStatus.text = root.context.getString(R.string.str_pending_review)
                    tvStatus.setTextColor(root.context.getColor(R.color.color_ffa34d))
                }

                1 -> {
                    tvStatus.text = root.context.getString(R.string.str_pending_issuance)
                    tvStatus.setTextColor(root.context.getColor(R.color.color_ffa34d))
                }

                2 -> {
                    tvStatus.text = root.context.getString(R.string.str_issuing)
                    tvStatus.setTextColor(root.context.getColor(R.color.color_ffa34d))
                }

                3 -> {
                    tvStatus.text = root.context.getString(R.string.str_completed)
                    tvStatus.setTextColor(root.context.getColor(R.color.color_4ee541))
                }

                4 -> {
                    tvStatus.text = root.context.getString(R.string.str_failed)
                    tvStatus.setTextColor(root.context.getColor(R.color.white_70))
                }

                5 -> {
                    tvStatus.text = root.context.getString(R.string.str_cancelled)
                    tvStatus.setTextColor(root.context.getColor(R.color.white_70))
                }
            }

            // 兑换码 / 单号
            when (rec.productType) {
                // Type 1 shows the card number and type 2 the tracking number. A blank value hides
                // the row and clears both the text and the copy listener, so a recycled view
                // cannot copy an earlier record's code.
                1 -> {
                    tvProductType.text = root.context.getString(R.string.str_redeem_code)
                    val code = rec.cardNumber.orEmpty()
                    val hasCode = code.isNotBlank()
                    conCardInfo.isVisible = hasCode
                    if (hasCode) {
                        tvCardNumber.text = code
                        btnCopy.setOnClickListener(CopyClickListener(this@RedeemRecordAdapter, code, 0))
                    } else {
                        tvCardNumber.text = ""
                        btnCopy.setOnClickListener(null)
                    }
                }

                2 -> {
                    tvProductType.text = root.context.getString(R.string.str_tracking_number)
                    val code = rec.trackingNo.orEmpty()
                    val hasCode = code.isNotBlank()
                    conCardInfo.isVisible = hasCode
                    if (hasCode) {
                        tvCardNumber.text = code
                        btnCopy.setOnClickListener(CopyClickListener(this@RedeemRecordAdapter, code, 1))
                    } else {
                        tvCardNumber.text = ""
                        btnCopy.setOnClickListener(null)
                    }
                }

                else -> {
                    // Any other product type hides the code row, clears its text and detaches the
                    // copy listener.
                    conCardInfo.isVisible = false
                    tvCardNumber.text = ""
                    btnCopy.setOnClickListener(null)
                }
            }
        }
    }
}
