/*
 * Shows search results as pages by category. Each entry in items is a category code: 1 leagues, 2
 * teams, 3 matches, 4 players. Binding a page attaches that category's own adapter and a
 * LoadMoreScrollListener to the page's inner list. selectedKeys holds the codes whose page shows
 * the loading indicator. Callers change it, then notify with the payload_initial_loading payload
 * to refresh only that indicator.
 */
package app.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.home.SearchPager
import com.tt.tosport.R
import com.tt.tosport.ui.home.SearchActivity
import parcel.ComparisonHelper

class SearchSectionAdapter(
    activity: SearchActivity,
    val items: List<Int>,
    val leagueAdapter: LeagueSearchAdapter,
    val teamAdapter: SearchTeamAdapter,
    val matchAdapter: MatchResultAdapter,
    val playerAdapter: TeamResultAdapter,
    val listener: SearchPager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(activity)
    /**
     * Insertion-ordered and free of duplicates; a code present here shows the progress view on its
     * page, and an absent code hides it.
     */
    val selectedKeys = LinkedHashSet<Int>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutRes = R.layout.layout_search_tab
        return LoadingViewHolder(inflater.inflate(layoutRes, parent, false))
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a page holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val loadingHolder = holder as LoadingViewHolder
        // The code, not the position, decides the category, so items may list tabs in any order; a
        // code outside 1 to 4 leaves the inner list unconfigured.
        val viewType = items[position]

        // Detect which search result category this ViewHolder displays and configure its RecyclerView
        when (viewType) {
            1 -> {
                // Search tab 1: Leagues
                val listView = loadingHolder.itemView.findViewById<RecyclerView>(R.id.rvSearchList)
                listView.adapter = leagueAdapter
                listView.layoutManager = LinearLayoutManager(listView.context)
                // Replaces the listener on every bind, so rebinding the same holder keeps a single
                // listener and asks for each page once.
                listView.clearOnScrollListeners()
                // Scroll modes differ from the tab codes (leagues 0, teams 3, matches 1, players
                // 2), and LoadMoreScrollListener maps each back to the tab's code when it asks for
                // a page; for example, mode 3 requests page type 2.
                listView.addOnScrollListener(LoadMoreScrollListener(this, 0))
                (listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            2 -> {
                // Search tab 2: Teams
                val listView = loadingHolder.itemView.findViewById<RecyclerView>(R.id.rvSearchList)
                listView.adapter = teamAdapter
                listView.layoutManager = LinearLayoutManager(listView.context)
                listView.clearOnScrollListeners()
                listView.addOnScrollListener(LoadMoreScrollListener(this, 3))
            }

            3 -> {
                // Search tab 3: Matches
                val listView = loadingHolder.itemView.findViewById<RecyclerView>(R.id.rvSearchList)
                listView.adapter = matchAdapter
                listView.layoutManager = LinearLayoutManager(listView.context)
                listView.clearOnScrollListeners()
                listView.addOnScrollListener(LoadMoreScrollListener(this, 1))
            }

            4 -> {
                // Search tab 4: Players
                val listView = loadingHolder.itemView.findViewById<RecyclerView>(R.id.rvSearchList)
                listView.adapter = playerAdapter
                listView.layoutManager = LinearLayoutManager(listView.context)
                listView.clearOnScrollListeners()
                listView.addOnScrollListener(LoadMoreScrollListener(this, 2))
            }
        }

        // === Toggle progress loading indicator ===
        val isSelected = items[position] in selectedKeys
        // Passes the selection state and its negation to ComparisonHelper, the same call the
        // payload path makes, so a full bind and a payload refresh agree.
        ComparisonHelper.updateVisibility(loadingHolder.progressView, isSelected, !isSelected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val loadingHolder = holder as LoadingViewHolder
        // Only this payload string takes the cheap path; an empty payload list or any other
        // payload falls back through super to the full bind, which reconfigures the inner list.
        if ("payload_initial_loading" in payloads) {
            // Only refresh the loading indicator for this tab
            val isSelected = items[position] in selectedKeys
            ComparisonHelper.updateVisibility(loadingHolder.progressView, isSelected, !isSelected)
        } else {
            super.onBindViewHolder(loadingHolder, position, payloads)
        }
    }
}
