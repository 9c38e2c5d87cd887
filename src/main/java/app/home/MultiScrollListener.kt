/*
 * Routes RecyclerView scroll callbacks to one of several screens, picked by the integer kind, and
 * casts target to that screen's type before touching its binding, flags or view model. A kind that
 * does not match target's real type throws ClassCastException on the first callback that reaches
 * its branch. Kinds with no branch in a callback do nothing there: kind 2 has no branch in either
 * method, and kinds 3, 4, 6, 8 and 9 act only while scrolling. Kind 0 splits its work across both
 * callbacks: scrolling turns pull-to-refresh off, and settling turns it back on. The screens'
 * fields pendingFlush and hasPendingLoad are kept here as latches between callbacks.
 */
package app.home

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.ui.home.NewHomeFragment
import app.home.match.StickyHeaderManager
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.NewsFragment
import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import com.tt.tosport.ui.messages.MessageListFragment
import com.tt.tosport.ui.profile.redeem.RedeemPointsActivity
import com.tt.tosport.ui.teamdetail.TeamContestFragment
import app.matchdetail2.AiChatAnimationListener

// One scroll listener shared by several screens; kind selects which screen's behaviour runs against target.
class MultiScrollListener(val target: Any, val kind: Int) : RecyclerView.OnScrollListener() {
        /**
         * Only kinds 0, 1, 5 and 7 react to state changes, and only kind 5 reacts to something
         * other than idle.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (kind) {
                0 -> {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val fragment = target as NewHomeFragment
                        // canScrollVertically(-1) is false only at the very top, so
                        // pull-to-refresh is re-enabled after settling only if the list rests at
                        // its top.
                        fragment.binding!!.refreshLayout.isEnabled = !recyclerView.canScrollVertically(-1)
                    }
                }
                1 -> {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (target as StickyHeaderManager).update()
                    }
                }
                5 -> {
                    // State 1 is SCROLL_STATE_DRAGGING, so the keyboard is hidden as soon as the
                    // user starts dragging the chat.
                    if (newState == 1) {
                        val fragment = target as AIChatFragment
                        (fragment.activity as? MatchDetailActivity)?.hideKeyboard(fragment._binding.txtMsg)
                    }
                }
                7 -> {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        val fragment = target as NewsFragment
                        // With 20 records and last fully visible position 17, 20 - 17 = 3 triggers
                        // loadNews(true). The hasMore and isLoading checks prevent repeat
                        // requests. If no item is fully visible, the position is -1 and the
                        // difference is size + 1.
                        if (fragment.historyAdapter.records.size - lastVisible <= 3 && fragment.hasMore && !fragment.isLoading) {
                            fragment.loadNews(true)
                        }
                    }
                }
            }
        }

        /**
         * Runs for every scroll delta, so each branch here may fire many times per gesture.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            when (kind) {
                0 -> {
                    val fragment = target as NewHomeFragment
                    // Refresh stays off for the whole movement until onScrollStateChanged sees
                    // idle.
                    fragment.binding!!.refreshLayout.isEnabled = false
                    val currentVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                    val scrollThreshold = fragment.scrollThreshold
                    // pendingFlush records that the bars currently show the solid colour, so each
                    // animation runs once per threshold crossing. With threshold 200, offset 250
                    // fades both bars from 0 to the container colour, and going back to 150
                    // reverses it.
                    if (currentVerticalScrollOffset > scrollThreshold && !fragment.pendingFlush) {
                        NewHomeFragment.animateColor(fragment, fragment.binding!!.inToolbar, 0, ResourcesCompat.getColor(fragment.getResources(), R.color.colorContainerBG, fragment.requireContext().getTheme()))
                        NewHomeFragment.animateColor(fragment, fragment.binding!!.statusBar, 0, ResourcesCompat.getColor(fragment.getResources(), R.color.colorContainerBG, fragment.requireContext().getTheme()))
                        fragment.pendingFlush = true
                    } else if (currentVerticalScrollOffset <= scrollThreshold && fragment.pendingFlush) {
                        NewHomeFragment.animateColor(fragment, fragment.binding!!.inToolbar, ResourcesCompat.getColor(fragment.getResources(), R.color.colorContainerBG, fragment.requireContext().getTheme()), 0)
                        NewHomeFragment.animateColor(fragment, fragment.binding!!.statusBar, ResourcesCompat.getColor(fragment.getResources(), R.color.colorContainerBG, fragment.requireContext().getTheme()), 0)
                        fragment.pendingFlush = false
                    }
                    val homeAdapter = fragment.homeAdapter
                    // Counts as at bottom only when the adapter has items and the list cannot
                    // scroll further down.
                    val atBottom = if (homeAdapter.items.size > 0 && !recyclerView.canScrollVertically(1)) 1 else 0
                    // hasPendingLoad latches the bottom event so it is logged once per arrival,
                    // and it clears as soon as the list leaves the bottom.
                    if (atBottom != 0 && !fragment.hasPendingLoad) {
                        fragment.hasPendingLoad = true
                        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("home_scroll_to_bottom", null)
                    } else if (atBottom == 0) {
                        fragment.hasPendingLoad = false
                    }
                }
                1 -> {
                    (target as StickyHeaderManager).update()
                }
                3 -> {
                    // Negative dy means moving toward earlier items. Older history is requested
                    // while any of positions 0 to 2 is visible, and nothing here stops repeated
                    // calls.
                    if (dy < 0) {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() <= 2) {
                            (target as CustomerServiceChatActivity).viewModel.loadOlderHistory()
                        }
                    }
                }
                4 -> {
                    if (dy > 0) {
                        val layoutManager2 = recyclerView.layoutManager as? LinearLayoutManager
                        // With 30 items and last visible position 25, 30 - 25 = 5 requests the
                        // next page for the fragment's tab on every downward scroll event.
                        if (layoutManager2 != null && layoutManager2.itemCount - layoutManager2.findLastVisibleItemPosition() <= 5) {
                            val messageListFragment = target as MessageListFragment
                            messageListFragment.viewModel.loadNextPage(messageListFragment.tab)
                        }
                    }
                }
                5 -> {
                    val fragment = target as AIChatFragment
                    // Without an ad there is nothing to hide, so the branch ends early.
                    if (TextUtils.isEmpty(fragment.ads)) {
                        return
                    }
                    val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                    val adHeight = fragment._binding.imgTopAd.height.toFloat()
                    // Scrolling up while the offset is within the ad's height slides the ad up by
                    // its own height over 500 ms. A new animator starts on each qualifying event.
                    if (dy < 0 && computeVerticalScrollOffset <= adHeight) {
                        val imgTopAd = fragment._binding.imgTopAd
                        val translationY = ObjectAnimator.ofFloat(imgTopAd, "translationY", 0.0f, -imgTopAd.height.toFloat())
                        translationY.setDuration(500L)
                        translationY.addListener(AiChatAnimationListener(fragment))
                        translationY.start()
                    }
                }
                6 -> {
                    val fragment = target as GroupChatFragment
                    // An empty list leaves the button as it is.
                    val itemCount = fragment.layoutManager.itemCount
                    if (itemCount != 0) {
                        val findLastVisibleItemPosition = fragment.layoutManager.findLastVisibleItemPosition()
                        val lastView = fragment.layoutManager.findViewByPosition(findLastVisibleItemPosition)
                        // Gap below the last visible item, in dp
                        val bottomGap: Float = if (lastView != null) {
                            (recyclerView.height - (lastView.bottom - recyclerView.paddingBottom)).toFloat() / recyclerView.resources.displayMetrics.density
                        } else {
                            0f
                        }
                        // The button shows when more than two items lie past the last visible one,
                        // or when the dp gap exceeds scrollThreshold. With 10 items, last visible
                        // position 7 shows it. Position 8 shows it only if the gap is large
                        // enough.
                        if (findLastVisibleItemPosition < itemCount - 2 || bottomGap > fragment.scrollThreshold) {
                            fragment.binding.btnMoreMsg.visibility = View.VISIBLE
                        } else {
                            fragment.binding.btnMoreMsg.visibility = View.GONE
                        }
                    }
                }
                8 -> {
                    val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                    val activity = target as RedeemPointsActivity
                    // The fade spans 60 dp in pixels. At density 3 that is 180 px, so offset 90
                    // gives alpha 0.5 and offset 180 or more gives 0.
                    val fadeDistance = activity.getResources().getDisplayMetrics().density * 60
                    activity._binding.ivTopBg.setAlpha(if (dy > 0) {
                        1.0f - Math.min(computeVerticalScrollOffset.toFloat() / fadeDistance, 1.0f)
                    } else if (dy < 0) {
                        1.0f - Math.min(computeVerticalScrollOffset.toFloat() / fadeDistance, 1.0f)
                    } else {
                        // A zero dy keeps the current alpha.
                        activity._binding.ivTopBg.getAlpha()
                    })
                }
                9 -> {
                        // Refresh is allowed only while item 0 is fully visible. A result of -1,
                        // meaning no item is fully visible, also disables it.
                        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() != 0) {
                            (target as TeamContestFragment)._binding.refreshLayout.isEnabled = false
                        } else {
                            (target as TeamContestFragment)._binding.refreshLayout.isEnabled = true
                        }
                    }
            }
        }
    }
