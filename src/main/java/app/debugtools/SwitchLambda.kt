/*
 * Runs one of many unrelated callbacks as a one-argument function, chosen by `kind`, with `target`
 * as the captured receiver or value. Each branch casts `target` and `p1` to the types that branch
 * expects. A mismatched kind and target fails with `ClassCastException` at the first cast.
 * Side-effect branches return `Unit`. Branches 3, 6, 9, 10, 12 and 13 return a computed value (a
 * Boolean, String or LocalDate). Unlisted kinds do nothing.
 */
package app.debugtools

import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import app.bet.SportMatchKey
import com.tt.tosport.alpha.ApiRequestLogDialog
import com.tt.tosport.alpha.SseLogDialog
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.home.SearchActivity
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.OddsPointDialog
import com.tt.tosport.ui.messages.MessageDetailActivity
import com.tt.tosport.ui.odds.DaltaVoFragmentDialog
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.viewmodel.flow.EventRelay
import java.lang.ref.WeakReference

/**
 * One-argument function that runs one of several callbacks, selected by [kind], on [target].
 */
class SwitchLambda(
    val target: Any?,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The Long argument is only cast; the refresh does not depend on its value.
                val timestamp = p1 as Long?
                (target as ApiRequestLogDialog).refreshLogs()
                return kotlin.Unit
            }
            1 -> {
                val timestamp = p1 as Long?
                (target as SseLogDialog).refreshLog()
                return kotlin.Unit
            }
            3 -> {
                // true for cleared references and for references to the target activity
                val reference = p1 as WeakReference<*>
                return reference.get() == null || reference.get() == (target as Activity)
            }
            5 -> {
                // The throwable is ignored: `pendingEvents` is closed with a null cause whatever
                // `p1` holds.
                p1 as Throwable?
                (target as EventRelay).pendingEvents.close(null)
                return kotlin.Unit
            }
            6 -> {
                // Returns a placeholder when the element is the collection itself, so building the
                // collection's text does not recurse into itself.
                return if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }
            7 -> {
                // A null `p1` passes the cast and reaches `setSportsType` as null.
                p1 as Int?
                val vm = (target as MyPointsActivity).matchDetailsViewModel.value as MatchDetailsViewModel
                vm.setSportsType(p1)
                return kotlin.Unit
            }
            8 -> {
                val points = p1 as Int?
                val activity = target as com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
                val pagerPos = activity.binding.viewPager.currentItem
                // The page index is checked against `history` before indexing. An empty or
                // out-of-range history hides only `flBetCart` and leaves `tvBetCnt` as it was.
                if (activity.history.isNotEmpty() && pagerPos >= 0 && pagerPos < activity.history.size) {
                    val currTabKind = (activity.history[activity.binding.viewPager.currentItem] as Pair<*, *>).first as Class<*>
                    if (currTabKind == com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment::class.java) {
                        com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).logEvent("click_any_odds", null)
                        // `points!!` throws on null. For points = 3 both the cart and the counter
                        // become visible with text "3". For points = 0 both are hidden, though the
                        // text is still set to "0".
                        activity.binding.flBetCart.visibility = if (points!! > 0) android.view.View.VISIBLE else android.view.View.GONE
                        activity.binding.tvBetCnt.visibility = if (points > 0) android.view.View.VISIBLE else android.view.View.GONE
                        activity.binding.tvBetCnt.text = points!!.toString()
                    } else {
                        // Any tab other than the odds fragment hides both the cart and the
                        // counter, whatever the count.
                        activity.binding.flBetCart.visibility = android.view.View.GONE
                        activity.binding.tvBetCnt.visibility = android.view.View.GONE
                    }
                } else {
                    activity.binding.flBetCart.visibility = android.view.View.GONE
                }
                return kotlin.Unit
            }
            9 -> {
                p1 as SportMatchKey
                // Acts as a membership predicate: true only if the captured set holds this match
                // key.
                return (target as kotlin.collections.Set<*>).contains(p1)
            }
            10 -> {
                // Any `Number` is accepted and truncated to Int before it is used as the tab
                // index.
                return (target as SearchActivity).getTabTitle((p1 as Number).toInt())
            }
            12 -> {
                p1 as Map.Entry<*, *>
                val names: Iterable<*> = target as kotlin.collections.Collection<*>
                // Predicate over map entries: true when the entry's View has a transition name
                // found in the captured collection. A view with no transition name is checked as a
                // null name.
                return names.contains(ViewCompat.getTransitionName(p1.value as View))
            }
            13 -> {
                // Treats `p1` as epoch milliseconds and takes the calendar date in the captured
                // zone. The same instant can give different dates in different zones.
                return java.time.Instant.ofEpochMilli((p1 as Number).toLong()).atZone(target as java.time.ZoneId).toLocalDate()
            }
            14 -> {
                p1 as OnBackPressedCallback
                val self = target as MessageDetailActivity
                // As the task root, finishing alone would end the task. The main activity is
                // started first in a new task, with `CLEAR_TOP` reusing an existing instance.
                if (self.isTaskRoot) {
                    val intent = android.content.Intent(self, com.tt.tosport.ui.MainActivity::class.java)
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    self.startActivity(intent)
                }
                // Runs in both cases. The callback argument is only cast, never disabled or
                // removed.
                self.finish()
                return kotlin.Unit
            }
            15 -> {
                val points = p1 as Int?
                val activity = target as MatchDetailActivity
                val pagerPos = activity.binding.viewPager.currentItem
                // Same bounds rule as kind 8: only a DaltaVoFragment tab at a valid position shows
                // the cart.
                if (activity.tabs.isNotEmpty() && pagerPos >= 0 && pagerPos < activity.tabs.size) {
                    val currTabKind = (activity.tabs[activity.binding.viewPager.currentItem] as Pair<*, *>).first as Class<*>
                    if (currTabKind == com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment::class.java) {
                        com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).logEvent("click_any_odds", null)
                        activity.binding.flBetCart.visibility = if (points!! > 0) android.view.View.VISIBLE else android.view.View.GONE
                        activity.binding.tvBetCnt.visibility = if (points > 0) android.view.View.VISIBLE else android.view.View.GONE
                        // The count text is updated only while the odds tab is shown; other tabs
                        // just hide the views.
                        activity.binding.tvBetCnt.text = points!!.toString()
                    } else {
                        activity.binding.flBetCart.visibility = android.view.View.GONE
                        activity.binding.tvBetCnt.visibility = android.view.View.GONE
                    }
                } else {
                    activity.binding.flBetCart.visibility = android.view.View.GONE
                }
                return kotlin.Unit
            }
            16 -> {
                p1 as androidx.paging.CombinedLoadStates
                // The empty view shows only when the refresh load has finished (`NotLoading`) and
                // the adapter holds no items. While loading or on error, the list stays visible.
                val refreshing = p1.refresh is androidx.paging.LoadState.NotLoading && (target as OddsPointDialog).pointAdapter.itemCount == 0
                (target as OddsPointDialog)._binding.noData.visibility = if (refreshing) android.view.View.VISIBLE else android.view.View.GONE
                (target as OddsPointDialog)._binding.recyclerView.visibility = if (refreshing) android.view.View.GONE else android.view.View.VISIBLE
                return kotlin.Unit
            }
            17 -> {
                p1 as Throwable?
                @Suppress("UNCHECKED_CAST")
                (target as kotlin.coroutines.Continuation<kotlin.Unit>).resumeWith(Result.success(kotlin.Unit))
                return kotlin.Unit
            }
            19 -> {
                p1 as Int?
                val betCount = p1
                (target as DaltaVoFragmentDialog)._binding.flBetCart.visibility = if (betCount!! > 0) android.view.View.VISIBLE else android.view.View.GONE
                (target as DaltaVoFragmentDialog)._binding.tvBetCnt.visibility = if (betCount > 0) android.view.View.VISIBLE else android.view.View.GONE
                (target as DaltaVoFragmentDialog)._binding.tvBetCnt.text = betCount!!.toString()
                return kotlin.Unit
            }
            20 -> {
                val listeners = target as List<*>
                // The size is read once before the loop, so listeners added while dispatching are
                // not invoked in this pass.
                val size = listeners.size
                for (index in 0 until size) {
                    // Each element must be a one-argument function, and all of them receive the
                    // same `p1` in list order.
                    @Suppress("UNCHECKED_CAST") val r = listeners[index] as (Any?) -> Any?
                    r.invoke(p1)
                }
                return kotlin.Unit
            }
            else -> {
                // Kinds with no branch, such as 2, 4, 11 and 18, ignore the argument and return
                // `Unit`.
                return kotlin.Unit
            }
        }
    }
}
