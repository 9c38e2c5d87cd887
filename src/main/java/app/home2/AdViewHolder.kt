/*
 * Holds an inflated ItemAdHomeBinding; create inflates it using the parent's layout params but
 * does not attach it to the parent.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tt.tosport.databinding.ItemAdHomeBinding

class AdViewHolder(val binding : ItemAdHomeBinding) : DravaRenDelayedAction(binding.root) {

    companion object {
        fun create(parent: ViewGroup): AdViewHolder {
            val binding =
                ItemAdHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdViewHolder(binding)
        }
    }
}
