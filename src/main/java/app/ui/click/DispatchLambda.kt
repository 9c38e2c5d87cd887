/*
 * Implements one shared Function1 whose kind field picks one of six unrelated callbacks: a
 * bookmark-difference check, a bet-selection merge, a paging empty/footer toggle, a chat
 * room-language switch, a league-team removal on uncheck, and a Deferred-to-future bridge. Each
 * branch casts p1, target and payload to the types its kind expects, so a caller must pair the
 * kind with matching arguments or a ClassCastException is thrown. Any kind other than 0, 1, 2, 3
 * or 8 falls to the Throwable branch.
 */
package app.ui.click

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import app.bet.BetSelection
import app.bet.BetSelectionState
import app.bet.MatchBookmarkState
import app.bet.SportMatchKey
import app.bet.selectionOf
import app.matchdetail2.GroupChatAutoScroll
import app.network.ReviewStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Shared single-argument callback; [kind] selects which behaviour runs.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
class DispatchLambda(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds kind 8: the group chat's room-language picker (index into [languages]).
     */
    constructor(fragment: GroupChatFragment, languages: ArrayList<String>) : this(8, fragment, languages)

    /**
     * Returns a Boolean for kind 3, a BetSelection for kind 2 and Unit for every other kind.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> {
            val sportMatchKey = p1 as SportMatchKey
            // True when the two bookmark states give different selections for the same key.
            selectionOf(target as MatchBookmarkState, sportMatchKey) != selectionOf(
                payload as MatchBookmarkState,
                sportMatchKey
            )
        }
        2 -> {
            val select = p1 as BetSelection
            val betSelectionState = target as BetSelectionState
            val existing = betSelectionState.byCartId[select.cartId]
            // An existing entry is reused only when it has the same cart id and its match id
            // equals payload; a null payload matches only a null match id.
            val result = if (existing != null && existing.key.match.matchId == payload as String?) {
                existing
            } else {
                null
            }
            var select2 = select
            if (result != null) {
                // Keeps the existing key and the incoming cart id, and prefers the existing
                // outcomeUid, e.g. existing null and incoming "A" gives "A".
                select2 = BetSelection(
                    result.key,
                    select.cartId,
                    result.outcomeUid ?: select.outcomeUid
                )
            }
            select2
        }
        1 -> {
            val combinedLoadStates = p1 as CombinedLoadStates
            val activity = target as MyPointsActivity
            // The placeholder shows only once refresh is NotLoading with zero items, so it stays
            // hidden while loading or after an error.
            val isEmpty =
                combinedLoadStates.refresh is LoadState.NotLoading && activity.pointAdapter.getItemCount() == 0
            val emptyWrapperAdapter = activity.pointEmpty
            emptyWrapperAdapter.setVisible(isEmpty)
            val loadState = combinedLoadStates.append
            // The footer is wanted only after the last page is appended and at least one item
            // exists, so an empty list shows the placeholder without the footer.
            val isEnd =
                if (loadState is LoadState.NotLoading) loadState.endOfPaginationReached && activity.pointAdapter.getItemCount() > 0 else false
            activity.pointBottom.notifyDataSetChanged()
            val concatAdapter = payload as ConcatAdapter
            // ConcatAdapter ignores adding an adapter it already holds and removing one it lacks,
            // so this is safe to run on every load-state change.
            if (isEnd) {
                concatAdapter.addAdapter(activity.pointBottom)
            } else {
                concatAdapter.removeAdapter(activity.pointBottom)
            }
            Unit
        }
        8 -> {
            // Index 0 clears the stored language; any other index stores that entry of the list,
            // and an index past its end throws.
            val index = (p1 as Number).toInt()
            val groupChatFragment = target as GroupChatFragment
            if (index == 0) {
                ReviewStore.getInstance(groupChatFragment.requireActivity())
                    .remove("roomLanguage")
            } else {
                ReviewStore.getInstance(groupChatFragment.requireActivity())
                    .put("roomLanguage", (payload as ArrayList<*>)[index] as String)
            }
            groupChatFragment.groupChatAdapter.notifyDataSetChanged()
            groupChatFragment.popupWindow?.dismiss()
            // Launched in the view lifecycle scope, so the scroll is cancelled if the view is
            // destroyed first.
            groupChatFragment.viewLifecycleOwner.lifecycleScope.launch(
                block = { GroupChatAutoScroll(groupChatFragment).scroll() }
            )
            FirebaseAnalytics.getInstance(groupChatFragment.requireContext())
                .logEvent("click_switch_chat_language", null)
            Unit
        }
        0 -> {
            // Only unchecking does anything; checking returns Unit with no change.
            val checked = p1 as Boolean
            if (!checked) {
                val listener = (target as LeagueTeamAdapter).listener
                if (listener != null) {
                    val leagueTeamManager = payload as LeagueTeamManager
                    if (!checked) {
                        val leagueTeamManagerListActivity: LeagueTeamManagerListActivity =
                            listener.activity
                        val adapter: LeagueTeamAdapter =
                            leagueTeamManagerListActivity.adapter
                        // A null id becomes the empty string, so it then matches only items whose
                        // id is exactly the empty string.
                        val id: String = leagueTeamManager.id ?: ""
                        // Finds the position of the first item with type 7 and this id, ending at
                        // -1 when none matches.
                        val iterator = adapter.items.iterator()
                        var removeIndex = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                removeIndex = -1
                                break
                            }
                            val next = iterator.next()
                            val leagueTeamManager2 = next as LeagueTeamManager
                            if (leagueTeamManager2.type == 7 && leagueTeamManager2.id == id) {
                                break
                            }
                            removeIndex ++
                        }
                        if (removeIndex >= 0) {
                            // Repeats the same search on a copy taken before removal, so it finds
                            // the same position for the notification.
                            val snapshot = adapter.items.toMutableList()
                            val iterator2 = snapshot.iterator()
                            var position = 0
                            var notifyIndex = -1
                            while (true) {
                                if (!iterator2.hasNext()) {
                                    break
                                }
                                val item = iterator2.next()
                                val leagueTeamManager3: LeagueTeamManager =
                                    item as LeagueTeamManager
                                if (leagueTeamManager3.type == 7 && leagueTeamManager3.id == id) {
                                    notifyIndex = position
                                    break
                                }
                                position ++
                            }
                            (adapter.items as MutableList<LeagueTeamManager>).removeAt(removeIndex)
                            if (notifyIndex >= 0) {
                                // A single-item notification lets the row animate out; the full
                                // refresh is used only if the copy held no match.
                                adapter.notifyItemRemoved(notifyIndex)
                            } else {
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            Unit
        }
        else -> {
            // p1 is the completion cause: null means success, so the Deferred's value is read;
            // getCompleted throws unless the Deferred has already finished.
            val th = p1 as Throwable?
            val completer = target as CallbackToFutureAdapter.Completer<Any?>
            if (th != null) {
                if (th is CancellationException) {
                    // Cancellation maps to a cancelled future rather than a failed one.
                    completer.setCancelled()
                } else {
                    completer.setException(th)
                }
            } else {
                completer.set((payload as Deferred<Any?>).getCompleted())
            }
            Unit
        }
    }
}
