/*
 * Finds the header row's views once, when the holder is created, so each bind reuses them.
 */
package redeem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

/** The recommended region above the region picker list (`item_region_header`). */
class RegionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The whole recommended block, unlike the plain region rows, which have only name, flag and
     * check views.
     */
    val container: View = itemView.findViewById(R.id.conRecommend)
    val nameView: TextView = itemView.findViewById(R.id.tvName)
    val flagView: ImageView = itemView.findViewById(R.id.ivImage)
    val checkView: ImageView = itemView.findViewById(R.id.ivCheckBox)
}
