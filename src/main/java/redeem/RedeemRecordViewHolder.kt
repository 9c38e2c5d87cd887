package redeem

import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.ItemRedeemRecordBinding

/** One redeem record row ([RedeemRecordAdapter]). */
class RedeemRecordViewHolder(val binding: ItemRedeemRecordBinding) : RecyclerView.ViewHolder(binding.root)
