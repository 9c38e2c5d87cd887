/*
 * Holds one search tab page and its progress view, which the adapter toggles from its selected
 * keys.
 */
package app.collect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

internal class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val progressView: View = view.findViewById(R.id.progress_initial_loading)
}
