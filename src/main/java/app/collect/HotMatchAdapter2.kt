/*
 * Adapter that shows each MatchVo in matches as a card with team names, logos, three odds rows, a
 * collect button and a blurred background behind it. onCreateViewHolder inflates the card, sets up
 * its click handler and sets the BlurView to blur the content of root. A bind with no payload goes
 * through bindItem. A bind with any payload refreshes only the collect state, the odds, the
 * colours and the norneVio view. matches and clickOddsListener are read on every bind, so after
 * matches is replaced the adapter must be notified before rows show the new data.
 */
package app.collect

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.bet.SportMatchKey
import callback.HomeCallback
import androidx.core.content.ContextCompat
import app.network.AppConfig
import app.network.MatchCollectUtils
import app.network.OddsViewHelper
import app.network.OddsViewHelper.bindMatchViewWithMainColor
import app.ui.click.ClickHandler

import com.bumptech.glide.request.RequestOptions
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse

import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

import parcel.ComparisonHelper

class HotMatchAdapter2(
    val context: Context,
    var matches: List<MatchResponse.MatchVo>,
    val clickOddsListener: HomeCallback,
    private val root: ConstraintLayout,
) : androidx.recyclerview.widget.RecyclerView.Adapter<MatchViewHolder2>() {

    override fun getItemCount() = matches.size
    /**
     * Each position gets its own view type, so a holder is never reused at another position. This
     * keeps the left margin set only at position 0 from moving to other cards.
     */
    override fun getItemViewType(position: Int) = position
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder2 {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_hot_match, parent, false)
        view.background = ContextCompat.getDrawable(
            view.context,
            com.tt.tosport.R.drawable.bg_home_hot_match
        )
        val holder = MatchViewHolder2(view)
        // One click handler per holder, built from the fixed argument 19, the holder and this
        // adapter.
        val listener = ClickHandler(
            19,
            holder,
            this
        )
        holder.clickView.setOnClickListener(listener)

        // 获取实际设置的windowBackground
        val activity = context.let { context ->
            var ctx = context
            while (ctx is android.content.ContextWrapper) {
                if (ctx is android.app.Activity) return@let ctx
                ctx = ctx.baseContext
            }
            null
        }
        // Null when no Activity was found. In that case the blur frame gets no clear drawable.
        val windowBackground = activity?.window?.decorView?.background

        // RenderEffect blur is used on API 31 and above, and RenderScript blur on older versions.
        val algorithm =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) RenderEffectBlur() else
                RenderScriptBlur(view.context)
        // The view blurs the content of root with radius 14 and keeps refreshing the blur as that
        // content changes.
        holder.blurView.setupWith(root, algorithm)
            .setBlurAutoUpdate(true)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(14f)

        // The blur view is clipped to the outline that LogFilter(0) provides.
        holder.blurView.outlineProvider = LogFilter(0)
        holder.blurView.clipToOutline = true

        return holder
    }

    override fun onBindViewHolder(holder: MatchViewHolder2, position: Int) =
        bindItem(holder, position)

    override fun onBindViewHolder(
        holder: MatchViewHolder2,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payload contents are never read: any non-empty payload does the partial refresh.
        // Names, logos, width and margins keep their earlier values.
        if (payloads.isNotEmpty()) {
            val data = matches[position]
            val listener = clickOddsListener
            val collectButton = holder.collectButton
            val isBookmarked = data.bookmark
            val status = data.statusId
            val isMatchEnded = MatchCollectUtils.isStatusCollectable(
                status,
                AppConfig.currentSportType
            )
            val sportCode = AppConfig.currentSportType.ballType

            // Use MatchCollectUtils.pendingCollects
            val isPending = data.matchId?.takeIf { it.isNotBlank() }?.let { mid ->
                val key = SportMatchKey(sportCode, mid)
                // The shared pendingCollects set is read while holding its own lock.
                synchronized(MatchCollectUtils.pendingCollects) {
                    MatchCollectUtils.pendingCollects.contains(key)
                }
            } ?: false

            // The collect button is redrawn with no wrapper view, using the bookmark flag, whether
            // the status allows collecting, and the pending state.
            MatchCollectUtils.refreshCollectState(
                collectButton,
                isBookmarked,
                wrapperView = null,
                collectable = isMatchEnded,
                requesting = isPending
            )
            OddsViewHelper.bindOddsRow(general = holder.oddsView1, summary = holder.oddsView2, half = holder.oddsView3, data, listener)

            holder.itemView.bindMatchViewWithMainColor(data = data)

            // A null norneVioFlag counts as false and hides the view.
            holder.norneVioView.visibility =
                if (matches[position].norneVioFlag == true) View.VISIBLE else View.GONE
            // The partial bind passes 1 as the last argument, while bindItem passes 0.
            holder.norneVioView.setOnClickListener(HotItemClick(this, position,1))
        } else {
            bindItem(holder, position)
        }
    }

    private fun bindItem(holder: MatchViewHolder2, position: Int) {

        val dataModel = matches[position]
        val listener = clickOddsListener
        // Only the first card gets a 16dp left margin on its blur view, which is 32px at density
        // 2. This cast needs RecyclerView layout params.
        if (position == 0) {
            val params = holder.blurView.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
            params.leftMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                context.resources?.displayMetrics
            ).toInt()
            holder.blurView.layoutParams = params
        }

        OddsViewHelper.bindOddsRow(general = holder.oddsView1, summary = holder.oddsView2, half = holder.oddsView3, dataModel, listener)

        // The collect button is bound from the match itself, unlike the partial path, which builds
        // the state step by step.
        MatchCollectUtils.bindCollectButtonForVo(holder.collectButton, dataModel)

        holder.homeName.text = dataModel.homeName

        holder.awayName.text = dataModel.awayName
        val url = dataModel.homeLogo
        // Glide stores both logos with an encode quality of 50.
        holder.homeLogoView.loadImage(
            url,
            RequestOptions().encodeQuality(50)
        )
        val url2 = dataModel.awayLogo
        holder.awayLogoView.loadImage(
            url2,
            RequestOptions().encodeQuality(50)
        )

        holder.itemView.bindMatchViewWithMainColor(data = dataModel)

        val layoutParams = holder.itemView.layoutParams
        // A single match spans the screen width minus 32dp and has no end margin. With more
        // matches, each card is 288dp wide with an 8dp end margin, which is 864px and 24px at
        // density 3.
        if (matches.size == 1) {
            layoutParams.width =
                ComparisonHelper.screenWidth(context) - ComparisonHelper.dpToPx(context, 32f)
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
        } else {
            layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                288f,
                context.resources?.displayMetrics
            ).toInt()
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    context.resources?.displayMetrics
                ).toInt()
        }

        holder.norneVioView.visibility =
            if (matches[position].norneVioFlag == true) View.VISIBLE else View.GONE

        // The changed params are assigned back so that the new width and margin are laid out.
        holder.itemView.layoutParams = layoutParams
        val itemClick = HotItemClick(this,  position,0)
        holder.norneVioView.setOnClickListener(itemClick)
    }
}
