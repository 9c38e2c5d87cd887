/*
 * Binds the top-match carousel. A full bind fills in odds, names, logos and a background picked by
 * position. It also wires three click targets: the card opens the match detail, the league row
 * opens the league page, and the more-odds icon goes to the collect package's MatchClickListener.
 * A bind carrying PAYLOAD_BANNER_LIVE_UPDATE refreshes only the odds, the more-odds icon and the
 * colours, and leaves images and listeners as they are.
 */
package app.home3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.tt.tosport.R
import com.tt.tosport.databinding.LayoutTopMatchViewBinding
import com.tt.tosport.response.MatchResponse
import app.collect.MatchClickListener as MatchOddsClickListener
import app.network.OddsViewHelper
import callback.HomeCallback

/**
 * getItemCount and onBindViewHolder read items directly, so after a new list is assigned the
 * adapter must be notified before the RecyclerView shows it.
 */
internal class TopMatchAdapter(
    var items: List<MatchResponse.MatchVo>,
    private val oddsDialogListener: HomeCallback?,
    private val topMargin: Int?,
) : RecyclerView.Adapter<TopMatchViewHolder>() {

    companion object {
        private val BANNER_IMAGES = intArrayOf(
            R.mipmap.home_ls_rw_01, R.mipmap.home_ls_rw_02, R.mipmap.home_ls_rw_03,
            R.mipmap.home_ls_rw_04, R.mipmap.home_ls_rw_05,
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopMatchViewHolder {
        val binding = LayoutTopMatchViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Applied once for each created holder; a null topMargin keeps the layout's own margin.
        topMargin?.let { m ->
            val lp = binding.linLeagueInfo.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = m
            binding.linLeagueInfo.layoutParams = lp
        }
        return TopMatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopMatchViewHolder, position: Int) {
        val match = items[position]
        // Backgrounds cycle through the five banners: position 7 gives 7 % 5 = 2, which is the
        // third image.
        val bannerIcon = BANNER_IMAGES[position % BANNER_IMAGES.size]
        holder.binding.run {
            OddsViewHelper.bindOddsRow(
                tvDraw, tvHomeWin, tvAwayWin,
                match, oddsDialogListener,
                R.drawable.bg_373f47_a90_r8,
            )
            // A null norneVioFlag counts as false.
            ivOddsMore.visibility = if (match.norneVioFlag == true) View.VISIBLE else View.GONE
            // The 1 here is read by the collect package's MatchClickListener, not by this
            // package's.
            ivOddsMore.setOnClickListener(MatchOddsClickListener(oddsDialogListener, match, 1))
            root.setOnClickListener(MatchClickListener(holder, match, AdapterConstants.TYPE_TOP_MATCH))
            tvLeagueName.text = match.leagueName
            linLeagueInfo.setOnClickListener(MatchClickListener(holder, match, AdapterConstants.TYPE_LEAGUE_INFO))
            tvHomeName.text = match.homeName
            tvAwayName.text = match.awayName
            ivLeagueLogo.loadImage(
                OddsViewHelper.sanitizeAroundText(match.leagueLogo), RequestOptions().override(20, 20), OddsViewHelper.currentLeagueIcon())
            ivBg.setImageResource(bannerIcon)
            ivPerson.loadImage(match.leaguePersonLogo, defaultRes = 0)
            ivHomeTeam.loadImage(match.homeLogo, RequestOptions().override(20, 20))
            ivAwayTeam.loadImage(match.awayLogo, RequestOptions().override(20, 20))
            OddsViewHelper.bindMatchViewWithMainColor(12, root, null, match)
        }
    }

    override fun onBindViewHolder(
        holder: TopMatchViewHolder, position: Int, payloads: MutableList<Any>,
    ) {
        // Any payload list that contains the live-update key gets the partial refresh, even when
        // other payloads come with it. An empty list, as on a plain bind, falls back to the full
        // bind, and so does a list without the key.
        if (payloads.contains(AdapterConstants.PAYLOAD_BANNER_LIVE_UPDATE)) {
            val match = items[position]
            holder.binding.run {
                OddsViewHelper.bindOddsRow(
                    tvDraw, tvHomeWin, tvAwayWin,
                    match, oddsDialogListener,
                    R.drawable.bg_373f47_a90_r8
                )
                ivOddsMore.visibility = if (match.norneVioFlag == true)
                    View.VISIBLE else View.GONE
                val roots = root
                OddsViewHelper.bindMatchViewWithMainColor(12, roots, null, match)
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }
}
