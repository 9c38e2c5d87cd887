/*
 * Holds the progress bar and status text of a list's loading footer, looked up once by id.
 */
package chat.adapter

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

internal class LoadingFooterViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view) {

    /**
     * If the id is absent from the view, assigning it to this non-null property throws at
     * construction.
     */
    val progressBar: ProgressBar = view.findViewById(R.id.pbFooter)
    val footerText: TextView = view.findViewById(R.id.tvFooter)

}
