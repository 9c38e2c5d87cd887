/*
 * Pads a view to fit the window insets it receives. The kind value fixed at construction picks the
 * variant: some kinds change only the bottom padding and the rest replace all four sides, and the
 * insets are always handed back unchanged.
 */
package app.callbacks

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat



// Shared callback implementation; kind selects which behaviour each interface method uses.
class InsetsListener(
    val kind: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Kinds 3, 4 and 6 read inset mask 2 and overwrite only the bottom padding. A view padded
        // 16 on each side with a bottom inset of 48 ends up with 16, 16, 16, 48.
        when (kind) {
            3 -> {
                val systemBars = insets.getInsets(2);
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    systemBars.bottom
                )
            }
            4 -> {
                val systemBars = insets.getInsets(2);
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    systemBars.bottom
                )
            }
            6 -> {
                val systemBars = insets.getInsets(2);
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    systemBars.bottom
                )
            }
            // Kinds 7, 8 and any unlisted kind read mask 7 and replace all four paddings, which
            // discards the view's earlier padding.
            7 -> {
                val systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            }
            8 -> {
                val systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            }
            else -> {
                val systemBars = insets.getInsets(7);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            }
        }
        // The insets are returned unconsumed, so children and later listeners still receive them.
        return insets;
    }

}
