/*
 * Row holder that looks up its key and description text views once, when it is created.
 */
package app.matchdetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class KeyValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val key: TextView = itemView.findViewById(R.id.tvKey)
    val desc: TextView = itemView.findViewById(R.id.tvDesc)
}
