/*
 * A home-screen RecyclerView adapter that maps each fixed row position to a section: 0 a
 * top-leagues pager with tabs, 1 an advert with its background, 2 a recommend block, 3 an advert
 * without background, 4 a hot-leagues block, and every later row a no-data row. The list's
 * contents are never read; only its size sets how many rows appear. onCreateViewHolder inflates a
 * layout and holder per type, and onBindViewHolder re-derives the type from the position and casts
 * the holder to match, so getItemViewType and both switches must stay in step.
 */
package com.tt.tosport.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse

/**
 * context is handed to each holder's bindItems, while list only supplies getItemCount.
 */
class HomeBannerMatchListAdapter constructor(
        private val context: Context,
        private val list: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Row 0 holder that pairs a ViewPager2 of matches with a TabLayout.
     */
    class ViewHolderTopLeague(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val vpMatch: ViewPager2 = itemView.findViewById<ViewPager2>(R.id.vpMatch)
        private val tlMatchType: TabLayout = itemView.findViewById<TabLayout>(R.id.tlMatchType)

        fun bindItems(position: Int, context: Context) {
            // The pager gets an empty match list, so the mediator below builds no tabs, since it
            // creates one tab per adapter item.
            val matchs = emptyList<MatchResponse.MatchVo>()
            val homeTopMatchesAdapter = HomeTopMatchesAdapter(
                context,
                matchs,
                null
            )
            vpMatch.adapter = homeTopMatchesAdapter
            // The strategy leaves tabs as created, with no text or icon. The mediator needs the
            // pager adapter set first, because attach() throws if the ViewPager2 has no adapter.
            val tabLayoutMediator = TabLayoutMediator(tlMatchType, vpMatch,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                })
            tabLayoutMediator.attach()
            // A null ripple colour turns off the press ripple on the tabs.
            tlMatchType.tabRippleColor = null
        }
    }

    class ViewHolderLeagueInfo(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    class ViewHolderNoData(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Row 2 holder; both lists are looked up once when the holder is built, not on each bind.
     */
    class ViewHolderRecommend(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rvLeagues: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvLeagues)
        private val rvMatches: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvMatches)

        fun bindItems(position: Int, context: Context) {
        }
    }

    class ViewHolderHot(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rvMatches: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvMatches)

        fun bindItems(position: Int, context: Context) {
            val leagues = listOf(0, 1, 2)
        }
    }

    /**
     * Row 3 holder, sharing item_home_advert_banner with ViewHolderAdWithBg; binding hides vBg and
     * makes clAdvert transparent, which is what sets it apart from the background variant.
     */
    class ViewHolderAd(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val vBg: View = itemView.findViewById<View>(R.id.vBg)
        private val clAdvert: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.clAdvert)

        fun bindItems(position: Int, context: Context) {
            vBg.visibility = View.GONE
            clAdvert.setBackgroundColor(context.getColor(R.color.transparent))
        }
    }

    /**
     * Row 1 holder; it has no bind step, so it keeps the layout exactly as inflated, background
     * included.
     */
    class ViewHolderAdWithBg(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val vBg: View = itemView.findViewById<View>(R.id.vBg)
    }

    /**
     * View type ids: getItemViewType returns them, and both adapter switches branch on them, so
     * the values only need to be distinct.
     */
    companion object {
        const val TYPE_NO_DATA: Int = 2   // 無資料
        const val TYPE_LEAGUE_INFO: Int = 4
        const val TYPE_AD_1_WITH_BG: Int = 7   // 底色廣告
        const val TYPE_AD_2: Int = 6   // 無底色廣告
        const val TYPE_HOT_LEAGUES: Int = 9
        const val TYPE_TOP_LEAGUES: Int = 5
        const val TYPE_RECOMMEND: Int = 8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        when (viewType) {
            HomeBannerMatchListAdapter.TYPE_NO_DATA -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_no_data, parent, false)
                return ViewHolderNoData(v)
            }
            // Both advert types inflate the same layout; only the holder class chosen differs.
            HomeBannerMatchListAdapter.TYPE_AD_1_WITH_BG -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_advert_banner, parent, false)
                return ViewHolderAdWithBg(v)
            }
            HomeBannerMatchListAdapter.TYPE_AD_2 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_advert_banner, parent, false)
                return ViewHolderAd(v)
            }
            HomeBannerMatchListAdapter.TYPE_LEAGUE_INFO -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false)
                return ViewHolderLeagueInfo(v)
            }
            HomeBannerMatchListAdapter.TYPE_TOP_LEAGUES -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_top_matchs, parent, false)
                return ViewHolderTopLeague(v)
            }
            HomeBannerMatchListAdapter.TYPE_RECOMMEND -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_recommend_match_view, parent, false)
                return ViewHolderRecommend(v)
            }
            HomeBannerMatchListAdapter.TYPE_HOT_LEAGUES -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_hot_match_view, parent, false)
                return ViewHolderHot(v)
            }
        }
        // Any viewType not matched above throws here rather than returning a holder.
        throw IllegalArgumentException("Invalid view type: $viewType")
    }

    /**
     * The casts hold only while each position's type creates the matching holder class; otherwise
     * a ClassCastException follows. Types with no branch here keep their inflated state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HomeBannerMatchListAdapter.TYPE_AD_2 -> (holder as ViewHolderAd).bindItems(position, context)
            HomeBannerMatchListAdapter.TYPE_TOP_LEAGUES -> (holder as ViewHolderTopLeague).bindItems(position, context)
            HomeBannerMatchListAdapter.TYPE_RECOMMEND -> (holder as ViewHolderRecommend).bindItems(position, context)
            HomeBannerMatchListAdapter.TYPE_HOT_LEAGUES -> (holder as ViewHolderHot).bindItems(position, context)
        }
    }

    /**
     * For example, 3 strings show top leagues, the advert with background and recommend; 7 strings
     * add the advert without background, hot leagues and two no-data rows at 5 and 6.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> HomeBannerMatchListAdapter.TYPE_TOP_LEAGUES
            1 -> HomeBannerMatchListAdapter.TYPE_AD_1_WITH_BG
            2 -> HomeBannerMatchListAdapter.TYPE_RECOMMEND
            3 -> HomeBannerMatchListAdapter.TYPE_AD_2
            4 -> HomeBannerMatchListAdapter.TYPE_HOT_LEAGUES
            else -> HomeBannerMatchListAdapter.TYPE_NO_DATA
        }
    }
}
