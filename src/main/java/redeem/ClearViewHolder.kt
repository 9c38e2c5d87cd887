package redeem

import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.ItemRedeemPointHeaderBinding

/** The redeem shop's header row: balance, filters, search and the "only redeemable" switch. */
class ClearViewHolder(val header: RedeemHeaderAdapter, val binding: ItemRedeemPointHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /** Set once the row's listeners are attached. */
    var bound = false
}
