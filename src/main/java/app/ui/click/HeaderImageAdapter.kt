/*
 * Shows header images as equal squares sized from the screen width, marks the selected one and
 * gives each row a click handler. The selection comes from each HeaderImage's isSelect when the
 * row is bound.
 */
package app.ui.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.data.HeaderImage
import com.tt.tosport.util.DensityUtils
import com.tt.tosport.util.ScreenUtils
import java.util.ArrayList

class HeaderImageAdapter(
    val headers: ArrayList<HeaderImage>,
    val context: Context?
) : RecyclerView.Adapter<HeaderViewHolder>() {
    override fun getItemCount(): Int {
        return headers.size
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, i: Int) {
        val headerImage: HeaderImage = headers[i]
        // 0 is View.VISIBLE and 8 is View.GONE, so an unselected row's marker takes no space.
        holder.choiceView.visibility = if (headerImage.isSelect) 0 else 8
        val ctx: Context? = this.context
        // Four columns share the width left after 104 dp. On a 1080 px screen at density 3, (1080
        // - 312) / 4 = 192 px per side.
        val size = (ScreenUtils.getScreenWidth(ctx!!) - DensityUtils.dpToPx(ctx, 104.0f)) / 4
        val imageView: ImageView = holder.headImage
        val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        imageView.layoutParams = layoutParams
        val headerId: String? = headerImage.headerId
        if (headerId != null) {
            // Any load failure shows the default player image.
            Glide.with(ctx!!).load(headerId).error(R.mipmap.icon_default_player).into(imageView)
        }

        // A new listener is set on each bind so that it holds this row's HeaderImage.
        holder.itemView.setOnClickListener(ClickHandler(0, this, headerImage))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): HeaderViewHolder {
        val inflate: View = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_choice_header, viewGroup, false)

        return HeaderViewHolder(inflate)
    }
}
