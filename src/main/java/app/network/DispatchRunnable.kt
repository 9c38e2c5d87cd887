/*
 * Runs one of several UI tasks on a target object, chosen by an integer kind, so a single Runnable
 * type can be posted for many jobs. Each branch casts target to the type it needs and then acts on
 * it: it enlarges an image's touch area, invokes a function, attaches a pre-draw listener, wires
 * odds tabs, relays out statistics screens, moves a pager, or refreshes an animator, sticky header
 * or menu.
 */
package app.network

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.viewpager2.widget.ViewPager2
import app.basketball.match.BBOddsClickListener
import app.home.match.HomeMatchItemAnimator
import app.home.match.StickyHeaderManager
import app.points.TintManager
import app.points.ViewPreDrawListener
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment

/**
 * Dispatches on kind, and target must be the type that branch casts to, or run() throws
 * ClassCastException. A kind not listed does nothing.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val imageView = target as ImageView
                // The touch delegate is set on the parent, so an image without a View parent gets
                // no enlarged area.
                val parent = imageView.parent as? View ?: return
                // Minimum touch size of 48 dp in pixels; at density 2.0 this is 96 px.
                val target = (48 * imageView.resources.displayMetrics.density).toInt()
                val bounds = Rect()
                imageView.getHitRect(bounds)
                // Half the shortfall is added on each side, so a 40 px wide image gets 28 px per
                // side; images already 96 px or larger get none.
                val horizontal = ((target - bounds.width()) / 2).coerceAtLeast(0)
                val vertical = ((target - bounds.height()) / 2).coerceAtLeast(0)
                bounds.top -= vertical
                bounds.bottom += vertical
                bounds.left -= horizontal
                bounds.right += horizontal
                parent.touchDelegate = TouchDelegate(bounds, imageView)
            }
            1 -> (target as Function0<Any?>).invoke()
            3 -> {
                with(target as TintManager) {
                    // A stored observer means the listener is already registered, and returning
                    // here keeps a second one from being added.
                    if (this.observer != null) return
                    val observer = (host as View).viewTreeObserver
                    // The listener is added and the observer stored only while the observer is
                    // alive.
                    if (observer.isAlive) {
                        observer.addOnPreDrawListener(listener as ViewPreDrawListener)
                        this.observer = observer
                        updateTranslation()
                    }
                }
            }
            4 -> {
                val fragment = target as BBOddsFragmentNew
                // Does nothing when there are no tabs or the fragment is not added, or is being
                // removed or detached.
                if (fragment.binding.tabLayout.tabCount <= 0 ||
                    !fragment.isAdded || fragment.isRemoving || fragment.isDetached
                ) return

                repeat(fragment.binding.tabLayout.tabCount) {
                    fragment.binding.tabLayout.getTabAt(it)?.view?.setOnClickListener(
                        BBOddsClickListener(fragment, 1)
                    )
                }
                // Applies the tab style using the first tab once every tab has its listener.
                fragment.updateTabStyle(fragment.binding.tabLayout.getTabAt(0))
            }
            5 -> (target as BBPlayerStatisticsFragment).also {
                it._binding.root.requestLayout()
                it._binding.root.invalidate()
            }
            6 -> (target as BBTeamStatisticsFragment).also {
                it.binding.root.requestLayout()
                it.binding.root.invalidate()
            }
            8 -> (target as ViewPager2).setCurrentItem(1, false)
            9 -> (target as HomeMatchItemAnimator).finishIfIdle(true)
            10 -> (target as StickyHeaderManager).update()
            11 -> (target as ComponentActivity).invalidateMenu()
        }
    }
}
