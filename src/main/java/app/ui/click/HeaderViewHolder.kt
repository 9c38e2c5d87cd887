/*
 * Holds the header image and the selection marker of one row, each looked up once when the holder
 * is created.
 */
package app.ui.click

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headImage: ImageView = view.findViewById(R.id.ivHead)
    val choiceView: View = view.findViewById(R.id.vChoice)
}
