package app.odds.ui

import android.content.Context
import android.view.View
import android.widget.PopupMenu

/**
 * A pop-up list under a view: [first] (e.g. "all") then [options]; picking one hands it and its
 * place in [options] (-1 for [first]) to [onPicked].
 */
class BottomSheetMenu<T>(
    private val context: Context,
    private val options: List<T>,
    private val first: T,
    private val onPicked: (T, Int) -> Unit,
) {
    fun showPopView(anchor: View) {
        val menu = PopupMenu(context, anchor)
        val items = listOf(first) + options
        // Each item's id and order are its index in items, so first gets id 0.
        items.forEachIndexed { index, item -> menu.menu.add(0, index, index, item.toString()) }
        menu.setOnMenuItemClickListener {
            // Subtracting one turns the id into a place in options: first gives -1, and options[0]
            // gives 0.
            onPicked(items[it.itemId], it.itemId - 1)
            true
        }
        menu.show()
    }
}
