package categorychoose

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

/** One category of the redeem category picker (`item_category_choose`): icon, name and check mark. */
class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The views are looked up once per holder, so the layout must contain all three ids.
     */
    val name: TextView = itemView.findViewById(R.id.tvName)
    val icon: ImageView = itemView.findViewById(R.id.ivImage)
    val check: ImageView = itemView.findViewById(R.id.ivCheckBox)
}
