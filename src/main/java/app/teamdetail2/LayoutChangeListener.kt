/*
 * Reacts to layout passes for one of three targets picked by kind: the statistics fragment, whose
 * legend row is sized once, a CascadingMenuPopup or a StandardMenuPopup. For a popup whose guards
 * pass, it dismisses the popup when the anchor view is null or hidden, and otherwise calls show()
 * again so the popup follows the new layout. Each branch casts target directly, so a target that
 * doesn't match kind throws ClassCastException.
 */
package app.teamdetail2

import android.util.TypedValue
import android.view.ViewTreeObserver
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.StandardMenuPopup
import androidx.appcompat.view.menu.e_2
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment

class LayoutChangeListener(
    private val target: Any,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                // Sizes the legend row to the tips button height plus 10dp, once.
                val fragment = target as BBTeamStatisticsFragment
                val b = fragment._binding
                // Unregistering before the layoutParams change stops the layout pass that the new
                // height triggers from running this branch again.
                b.btnTips.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val btnHeight = b.btnTips.height
                val lp = b.llLegend.layoutParams
                // applyDimension returns pixels as a float and toInt truncates them: at density
                // 2.625, 10dp is 26.25, which becomes 26, so an 80px button gives a 106px legend.
                val dp10 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, fragment.requireContext().resources.displayMetrics,
                ).toInt()
                lp.height = btnHeight + dp10
                b.llLegend.layoutParams = lp
            }
            1 -> {
                // Keeps the non-modal cascading menus shown while their anchor is visible.
                val menuPopupHelper = target as CascadingMenuPopup
                if (menuPopupHelper.a()) {
                    val showingMenus = menuPopupHelper.o
                    if (showingMenus.size > 0 && !(showingMenus[0] as e_2).a.F) {
                        val anchorView = menuPopupHelper.v
                        if (anchorView == null || !anchorView.isShown) {
                            menuPopupHelper.dismiss()
                        } else {
                            // Every entry in o is shown again, not only the first entry, which is
                            // the only one checked above.
                            for (menuIndex in 0 until showingMenus.size) {
                                (showingMenus[menuIndex] as e_2).a.show()
                            }
                        }
                    }
                }
            }
            else -> {
                // Keeps the non-modal popup shown while its anchor is visible.
                val menuDrawable = target as StandardMenuPopup
                if (menuDrawable.a()) {
                    val popupWindow = menuDrawable.o
                    if (!popupWindow.F) {
                        val anchorView = menuDrawable.t
                        if (anchorView == null || !anchorView.isShown) {
                            menuDrawable.dismiss()
                        } else {
                            popupWindow.show()
                        }
                    }
                }
            }
        }
    }
}
