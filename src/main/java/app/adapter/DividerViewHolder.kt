/*
 * Wraps a row view and caches its bottomDivider view so the adapter can hide the line under the
 * last row.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class DividerViewHolder(transferItemView: View) : RecyclerView.ViewHolder(transferItemView) {
    val divider: View

    init {
        divider = transferItemView.findViewById(R.id.bottomDivider)
    }
}
