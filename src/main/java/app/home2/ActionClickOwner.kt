/*
 * Row holder for the load-more item, keeping its binding and a no-argument click callback.
 */
package app.home2

import com.tt.tosport.databinding.ItemHomeMiddleLoadMoreBinding

class ActionClickOwner(
    val binding: ItemHomeMiddleLoadMoreBinding,
    val onClick: Function0<*>
) : DravaRenDelayedAction(binding.root) {

    companion object {
        @Suppress("unused")
        val factory = LoadMoreFactory
    }
}
