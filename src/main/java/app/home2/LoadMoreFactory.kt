/*
 * Inflates the load-more row into its binding, detached from the parent, and pairs it with the
 * click callback in an ActionClickOwner.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tt.tosport.databinding.ItemHomeMiddleLoadMoreBinding

object LoadMoreFactory {

    fun create(parent: ViewGroup, onClick: Function0<*>): ActionClickOwner {
        val binding = ItemHomeMiddleLoadMoreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActionClickOwner(binding, onClick)
    }
}
