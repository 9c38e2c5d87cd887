/*
 * Routes two-argument callbacks to one of several behaviours, chosen by kind, with target cast to
 * the object that kind works on. The meaning of p1 and p2 depends on the kind, and a target or
 * argument of the wrong type fails its cast. Kinds 1 and 4 and the fallback branch share one
 * pattern: they switch a points table between type 0 and type 1 and remember the choice in the
 * "pointDataType" preference. Kinds 5 and 6 are delimiter finders that return Pair(index, length)
 * or null. Every other kind returns Unit.
 */
package app.network

import app.home.match.DayPage
import app.collect.HomeItemAdapter
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.selvanor.PointsFragment
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

class DispatchFunction(private val target: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Forwards the text and its isCurrent check to the socket manager's view model.
            0 -> {
                val text = p1 as String
                val isCurrent = p2 as Function0<Boolean>
                val box = target as MatchSocketManager
                box.viewModel.setMessage(text, isCurrent)
                Unit
            }
            1 -> {
                // Only p2 is used here. It is the selected tab index.
                val index = (p2 as Number).toInt()
                val fragment = target as LeaguePointsFragment
                val point_type = PrefsStore.getInstance(fragment.requireContext()).get("pointDataType")
                // Any index below 2 goes on, including negative ones. Index 2 or higher does
                // nothing.
                if (index < 2) {
                    // The stored preference is compared as a string. With "0" stored and index 1,
                    // "0" != "1", so the table is refreshed and "1" is stored. A second tap on 1
                    // does nothing.
                    if (point_type != index.toString()) {
                        val adapter = fragment.pointsAdapter
                        if (adapter != null) {
                            // Unlike kinds 4 and else, this branch does not set the adapter's
                            // type. It only rebinds the existing rows.
                            adapter.notifyItemRangeChanged(0, adapter.itemCount)
                        } else {
                            // With no adapter it throws before the preference is written, so the
                            // stored type stays unchanged.
                            throw UninitializedPropertyAccessException("lateinit property pointsAdapter has not been initialized")
                        }
                        PrefsStore.getInstance(fragment.requireContext()).put("pointDataType", index.toString())
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    Unit
                }
            }
            2 -> {
                val page = p1 as DayPage
                val onRowsReady = p2 as Function0<Unit>
                val host = target as NewHomeFragment
                // Hands the page id and the rows-ready callback to the home fragment.
                host.selectMatchPage(onRowsReady, page.id)
                Unit
            }
            3 -> {
                val page = p1 as DayPage
                val groupKey = p2 as String
                val adapter = target as HomeItemAdapter
                val cb = adapter.callback
                // If the adapter has no callback, the page click is dropped.
                if (cb != null) cb(page, groupKey)
                Unit
            }
            4 -> {
                val index = (p2 as Number).toInt()
                val fragment = target as PointsFragment
                val point_type = PrefsStore.getInstance(fragment.requireContext()).get("pointDataType")
                if (index < 2) {
                    if (point_type != index.toString()) {
                        val adapter = fragment.pointsAdapter
                        if (adapter != null) {
                            // The type is set before notifyDataSetChanged, so the rebind uses the
                            // new index.
                            adapter.type = index.toString()
                            adapter.notifyDataSetChanged()
                        } else {
                            throw UninitializedPropertyAccessException("lateinit property pointsAdapter has not been initialized")
                        }
                        PrefsStore.getInstance(fragment.requireContext()).put("pointDataType", index.toString())
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    Unit
                }
            }
            5 -> {
                // First of the delimiter chars at or after start, as (index, length 1)
                val s = p1 as CharSequence
                val start = (p2 as Number).toInt()
                val chars = target as CharArray
                // Case-sensitive search. A result of -1 becomes null.
                val idx = s.indexOfAny(chars, start, false)
                if (idx < 0) null else Pair(idx, 1)
            }
            6 -> {
                // First of the delimiter strings at or after start, as (index, length)
                val s = p1 as CharSequence
                val start = (p2 as Number).toInt()
                val list = target as List<*>
                var hit: Pair<Int, String>? = null
                // With one term this is a plain indexOf. With several terms, each position from
                // max(start, 0) up to s.length is tried, and at each position the first term in
                // list order that matches wins. For s="a--b", list ["-","--"], start 0, position 1
                // matches "-" first, giving (1,1).
                if (list.size == 1) {
                    val term = list.first() as String
                    val i = s.indexOf(term, start, false)
                    if (i >= 0) hit = Pair(i, term)
                } else {
                    val from = if (start < 0) 0 else start
                    val last = s.length
                    var cur = from
                    if (s is String) {
                        while (cur <= last) {
                            // This checks whether the term matches s at offset cur.
                            val matched = list.firstOrNull { (it as String).regionMatches(0, s, cur, it.length, false) } as String?
                            if (matched != null) {
                                hit = Pair(cur, matched)
                                break
                            }
                            // Stops once the end position has been tested.
                            if (cur == last) break
                            cur += 1
                        }
                    } else {
                        while (cur <= last) {
                            val matched = list.firstOrNull { (it as String).regionMatches(0, s, cur, it.length, false) } as String?
                            if (matched != null) {
                                hit = Pair(cur, matched)
                                break
                            }
                            if (cur == last) break
                            cur += 1
                        }
                    }
                }
                // The length reported is the matched term's length, not 1.
                if (hit == null) null else Pair(hit.first, hit.second.length)
            }
            7 -> {
                // p1 must be a numeric string, or toInt throws NumberFormatException.
                val limit = (p1 as String).toInt()
                val fragment = target as ScoreBoardFragment
                // The limit is stored first, and then the list is refiltered and pushed to the
                // view.
                fragment.limitNum = limit
                fragment.updateMatchList(fragment.filterScoreBoard(fragment.list))
                Unit
            }
            else -> {
                // Every kind not listed above lands here and treats target as a
                // TeamPointsFragment.
                val index = (p2 as Number).toInt()
                val fragment = target as TeamPointsFragment
                val point_type = PrefsStore.getInstance(fragment.requireContext()).get("pointDataType")
                if (index < 2) {
                    if (point_type != index.toString()) {
                        val adapter = fragment.pointsAdapter
                        if (adapter != null) {
                            adapter.type = index.toString()
                            adapter.notifyDataSetChanged()
                        } else {
                            throw UninitializedPropertyAccessException("lateinit property pointsAdapter has not been initialized")
                        }
                        PrefsStore.getInstance(fragment.requireContext()).put("pointDataType", index.toString())
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    Unit
                }
            }
        }
    }
}
