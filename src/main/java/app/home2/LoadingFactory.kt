/*
 * Inflates the loading row layout, without attaching it to the parent, and wraps the view in a
 * LoadingHolder.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tt.tosport.R

object LoadingFactory {

    fun create(parent: ViewGroup): LoadingHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_middle_loading, parent, false)
        return LoadingHolder(view)
    }
}
