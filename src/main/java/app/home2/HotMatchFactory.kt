/*
 * Inflates the hot-match row layout into a binding, not attached to the parent, and wraps it in a
 * HotMatchHolder with the given odds callback.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import callback.HomeCallback
import com.tt.tosport.databinding.ItemHomeHotBinding

object HotMatchFactory {

    fun create(parent: ViewGroup, showOddsDialogListener: HomeCallback): HotMatchHolder {
        val binding = ItemHomeHotBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HotMatchHolder(binding, showOddsDialogListener)
    }
}
