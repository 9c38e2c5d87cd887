package redeem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

/** One region of the region picker list (`item_region_choose`): flag, name and check mark. */
class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once when the row is made; the layout must have these ids.
     */
    val nameView: TextView = itemView.findViewById(R.id.tvName)
    val flagView: ImageView = itemView.findViewById(R.id.ivImage)
    val checkView: ImageView = itemView.findViewById(R.id.ivCheckBox)
}
