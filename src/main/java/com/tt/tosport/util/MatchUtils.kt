/*
 * Provides shared helpers for match list and detail screens: sport-specific placeholder images,
 * the home/draw/away odds cells and their change animations, status labels, image loading and
 * opening the match detail screen. Basketball or football is chosen by reading
 * AppConfig.isBasketBall on each call. Per-view state is kept in view tags. One tag caches the bet
 * background. Another holds the running blink job, so a new animation can cancel the old one. A
 * third holds the CommonMatchView bound to a list row. Status label maps and colour spans are
 * cached at object level and reused across calls.
 */
package com.tt.tosport.util

import app.network.AppConfig
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import com.tt.tosport.view.CommonMatchView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

object MatchUtils {
    /** [getDefaultTeamRes] in the property form list rows read (the team-logo placeholder). */
    val defaultTeamRes: Int
        /**
         * The explicit JVM name keeps this getter from clashing with the getDefaultTeamRes()
         * function, which would otherwise compile to the same JVM signature.
         */
        @JvmName("defaultTeamResValue") get() = getDefaultTeamRes()

    /**
     * Built lazily by ensureStatusMap, one map per sport, and dropped together when
     * statusMapLocale no longer matches the context's locale.
     */
    private var ballStatusMap: SparseArray<String>? = null
    private var ftStatusMap: SparseArray<String>? = null
    private var statusMapLocale: java.util.Locale? = null

    /**
     * Text colour for odds that rose; lowerColor is for odds that fell, and defColor is the
     * neutral colour the fade animation ends on.
     */
    val upColor = Color.parseColor("#4EE541")
    val lowerColor = Color.parseColor("#FF4136")
    val defColor = Color.parseColor("#FFFFFF")
    val defColor2 = Color.parseColor("#CEFF00")

    fun getDefaultLeagueRes(): Int {
        return if (AppConfig.isBasketBall) R.mipmap.icon_default_league_bb else R.mipmap.icon_default_league
    }

    fun getDefaultTeamRes(): Int {
        return if (AppConfig.isBasketBall) R.mipmap.icon_default_team_bb else R.mipmap.icon_default_team
    }

    fun getDefaultBall(): Int {
        return if (AppConfig.isBasketBall) R.mipmap.icon_basketball else R.mipmap.icon_football
    }

    /**
     * Stops the view's property animation, any blink job stored in its tag and any view animation,
     * so a recycled cell does not keep animating old odds.
     */
    fun stopOddsAnimation(tv: TextView) {
        tv.animate()?.cancel()
        tv.removeCallbacks(null)
        cancelOddsBlink(tv)
        tv.clearAnimation()
    }

    fun getOddsTxtChar(
        tvDraw: TextView,
        tvHomeWin: TextView,
        tvAwayWin: TextView,
        item: MatchResponse.MatchVo,
        showOdds: ShowOddsDialogListener?,
        checkRes:Int = R.drawable.bg_guess_odds_item_check,
        defRes:Int = R.drawable.bg_home_hot_match_odds
    ) {
        // Only the last OddsInfo of the first odds entry of the main odds type is shown. With no
        // odds, all three cells show "-".
        val oddsTypes = getMainOdds(item)
        val mainOdds = oddsTypes?.firstOrNull()?.odds
        //只有最后的赔率可用
        val latestOddsResult = AtomicReference<OddsResponse.OddsInfo?>(
            if (!mainOdds.isNullOrEmpty()) mainOdds.last() else null
        )
        latestOddsResult.get()?.let {
            tvDraw.text = it.drawOdds
            tvHomeWin.text = it.homeWinOdds
            tvAwayWin.text = it.awayWinOdds
        } ?: run {
            tvDraw.text = "-"
            tvHomeWin.text = "-"
            tvAwayWin.text = "-"
        }

        // A null change counts as 0, and 0 means no animation. The private overload needs each
        // cell's text already set, because it colours the text that is current in the view.
        val change1 = item.drawOddsChange ?: 0f
        val change2 = item.homeOddsChange ?: 0f
        val change3 = item.awayOddsChange ?: 0f

        if (change1 != 0f) {
            MatchUtils.startBlinkingThenChange(tvDraw, getOddsTxtChar(tvDraw, change1))
        }
        if (change2 != 0f) {
            MatchUtils.startBlinkingThenChange(tvHomeWin, getOddsTxtChar(tvHomeWin, change2))
        }
        if (change3 != 0f) {
            MatchUtils.startBlinkingThenChange(tvAwayWin, getOddsTxtChar(tvAwayWin, change3))
        }

        // 清零，确保动画只执行一次
        if (change1 != 0f || change2 != 0f || change3 != 0f) {
            // Clearing the changes on the item stops a later rebind of the same item from running
            // the blink again.
            item.drawOddsChange = null
            item.homeOddsChange = null
            item.awayOddsChange = null
        }

        // 用户自己投注的背景始终显示
        val drawContainer = tvDraw.parent as View
        // Each TextView must have a parent View; the cast fails otherwise. The parent gets the
        // checked background when the matching shop flag is true, and the default background
        // otherwise.
        changeBetBg(drawContainer, latestOddsResult.get()?.drawShopFlag == true, checkRes, defRes)
        val homeContainer = tvHomeWin.parent as View
        changeBetBg(homeContainer, latestOddsResult.get()?.homeShopFlag == true, checkRes, defRes)
        val awayContainer = tvAwayWin.parent as View
        changeBetBg(awayContainer, latestOddsResult.get()?.awayShopFlag == true, checkRes, defRes)

        // 点击响应始终保持
        val drawClick = MatchUtilsGetOddsTxtCharClosure(tvDraw, showOdds, item, latestOddsResult, checkRes, defRes)
        (tvDraw.parent as View).setSafeClickListener { drawClick(it) }
        val homeWinClick = MatchUtilsGetOddsTxtCharClosure2(tvHomeWin, showOdds, item, latestOddsResult, checkRes, defRes)
        (tvHomeWin.parent as View).setSafeClickListener { homeWinClick(it) }
        val awayWinClick = MatchUtilsGetOddsTxtCharClosure3(tvAwayWin, showOdds, item, latestOddsResult, checkRes, defRes)
        (tvAwayWin.parent as View).setSafeClickListener { awayWinClick(it) }
    }

    /**
     * 统一修改投注背景，避免tag重复和setBackgroundResource冗余调用
     */
    fun changeBetBg(view: View, isBet: Boolean?, checkRes: Int, defRes: Int) {
        // Null or false isBet picks defRes. The tag remembers the last resource set; for example,
        // a second call with the same target leaves the background alone.
        val target = if (isBet == true) checkRes else defRes
        val current = view.getTag(R.id.tag_bet_bg_res) as? Int
        if (current == null || current != target) {
            view.setBackgroundResource(target)
            view.setTag(R.id.tag_bet_bg_res, target)
        }
    }

    /**
     * 统一管理赔率背景的tag和background更新，避免tag重复赋值和setBackgroundResource冗余调用
     */
    private fun setOddsBgIfChanged(textView: TextView, bgTag: Int, action: () -> Unit) {
        // The action runs only when the stored tag differs from bgTag. The tag is written after
        // the action, so a throwing action leaves the old tag in place.
        val current = textView.getTag(R.id.tag_bet_bg_res) as? Int
        if (current == null || current != bgTag) {
            action()
            textView.setTag(R.id.tag_bet_bg_res, bgTag)
        }
    }

    /**
     * Maps the sign of compareValue to a background tag and colour. For example, 0.05 gives -1 and
     * upColor, -0.1 gives -2 and lowerColor, and 0 or null gives -3 and defColor. It returns the
     * view's current text with one colour span over its whole length.
     */
    private fun getOddsTxtChar(
        textView: TextView,
        compareValue: Float? = 0f
    ): CharSequence {
        val fontColor: Int
        val cv = compareValue ?: 0f
        when {
            cv > 0 -> {
                setOddsBgIfChanged(textView, -1, MatchUtilsGetOddsTxtCharResultClosure(textView))
                fontColor = upColor
            }
            cv < 0 -> {
                setOddsBgIfChanged(textView, -2, MatchUtilsGetOddsTxtCharResultClosure2(textView))
                fontColor = lowerColor
            }
            else -> {
                setOddsBgIfChanged(textView, -3, MatchUtilsGetOddsTxtCharResultClosure3(textView))
                fontColor = defColor
            }
        }
        val txt = textView.text.toString()
        val ss = SpannableString(txt)
        ss.setSpan(sharedColorSpan(fontColor), 0, txt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /* 赔率背景状态：正数 -1，负数 -2，0 值 -3 */
    private const val ODDS_BG_UP = -1
    private const val ODDS_BG_DROP = -2
    private const val ODDS_BG_TRANSPARENT = -3

    /**
     * ForegroundColorSpan 不可变且可跨次复用，按颜色缓存避免每次新建对象。
     */
    private val colorSpanCache = ConcurrentHashMap<Int, ForegroundColorSpan>()
    /**
     * getOrPut on a ConcurrentHashMap can run the factory more than once under contention. That is
     * harmless here because the spans are equivalent.
     */
    private fun sharedColorSpan(color: Int): ForegroundColorSpan =
        colorSpanCache.getOrPut(color) { ForegroundColorSpan(color) }

    /**
     * Swaps one path segment word for the other, replacing every occurrence. For example, with
     * isAround true, "a/party/b.png" becomes "a/around/b.png". A null path gives "".
     */
    fun getImgPath(path: String?, isAround: Boolean = true): String {
        if (path == null) return ""
        val from = if (isAround) "party" else "around"
        val to   = if (isAround) "around" else "party"
        return if (path.contains(from)) path.replace(from, to) else path
    }

    fun loadImage(
        view: ImageView,
        url: String?,
        requestOptions: RequestOptions? = null,
        defaultRes: Int = getDefaultTeamRes(),
    ) {
        val builder = Glide.with(view.context).load(url)
        requestOptions?.let { builder.apply(it) }
        // A defaultRes of 0 means no error image is set.
        if (defaultRes != 0) builder.error(defaultRes)
        builder.into(MatchUtilsLoadImageClosure(view, defaultRes))
    }

    fun initMatchView(
        item: MatchResponse.MatchVo,
        itemView: View,
        winnerColor: Int = itemView.context.getColor(R.color.colorMain),
        showPenalty: Boolean = false
    ) {
        // A CommonMatchView is created once per row view, with the sport type current at that
        // moment, and then reused from the tag on later binds of a recycled row.
        var commonView: CommonMatchView? = itemView.getTag(R.id.tag_common_match_view) as? CommonMatchView
        if (commonView == null) {
            commonView = CommonMatchView(itemView, AppConfig.currentSportType)
            itemView.setTag(R.id.tag_common_match_view, commonView)
        }
        commonView.initCommonView(item, winnerColor)
    }

    /**
     * Each sport's map is built once, using the context passed on the first call, and then reused
     * until the locale changes: a language switch builds them again in the new language.
     */
    private fun ensureStatusMap(context: Context): SparseArray<String> {
        // Comparing the first locale on each call lets a language switch rebuild both maps with
        // strings in the new language.
        val locale = context.resources.configuration.locales[0]
        if (locale != statusMapLocale) { ballStatusMap = null; ftStatusMap = null; statusMapLocale = locale }
        return if (AppConfig.isBasketBall) {
            if (ballStatusMap == null) {
                val map = SparseArray<String>()
                map.put(
                    12,
                    context.getString(R.string.s_match_status_awaiting_extra_time)
                )
                map.put(
                    13,
                    context.getString(R.string.s_match_status_extra_time)
                )
                map.put(14, context.getString(R.string.s_match_status_aet))
                map.put(2, context.getString(R.string.s_match_status_postponed))
                map.put(
                    3,
                    context.getString(R.string.s_match_status_start_delayed)
                )
                map.put(10, context.getString(R.string.s_match_status_first_half))
                map.put(11, context.getString(R.string.s_match_status_second_half))
                map.put(
                    15,
                    context.getString(R.string.s_match_status_awaiting_penalties)
                )
                map.put(
                    16,
                    context.getString(R.string.s_match_status_penalties)
                )
                map.put(17, context.getString(R.string.s_match_status_pause))
                map.put(
                    18,
                    context.getString(R.string.s_match_status_interrupted)
                )
                map.put(20, context.getString(R.string.s_match_status_cancel))
                map.put(21, context.getString(R.string.s_match_status_abandoned))
                ballStatusMap = map
            }
            ballStatusMap!!
        } else {
            if (ftStatusMap == null) {
                val map = SparseArray<String>()
                map.put(AppConfig.MatchStatus.DELAY, context.getString(R.string.s_match_status_postponed))
                map.put(AppConfig.MatchStatus.INTERRUPT, context.getString(R.string.s_match_status_interrupted))
                map.put(11, context.getString(R.string.s_match_status_aborted))
                map.put(AppConfig.MatchStatus.CANCEL, context.getString(R.string.s_match_status_cancel))
                map.put(13, context.getString(R.string.s_match_status_pending))
                ftStatusMap = map
            }
            ftStatusMap!!
        }
    }

    fun setStatusName(statusId: Int, txtView: TextView) {
        // Status ids missing from the current sport's map show "-".
        txtView.text = ensureStatusMap(txtView.context)[statusId, "-"]
    }

    fun startMatchDetailActivity(context: Context, item: MatchResponse.MatchVo) {
        startMatchDetailActivity(
            context, matchId = item.matchId, homeName = item.homeName, awayName = item.awayName
        )
    }

    fun startMatchDetailActivity(
        context: Context,
        matchId: String?,
        homeName: String? = null,
        awayName: String? = null,
        leagueId: String? = null,
        notificationId: Int?=null,
        openAnim:Boolean?=null,
        animation_url:String?=null,
        isDeepLink:Boolean = false,
        isNewTask:Boolean=false,
        isFtBall: Boolean = !AppConfig.isBasketBall
    ) {
        // isFtBall defaults to the current sport but can be overridden, so a caller can open the
        // other sport's detail screen.
        val intent = Intent(
            context,
            if (isFtBall)
                MatchDetailActivity::class.java
            else BallMatchDetailActivity::class.java
        )
        intent.putExtra("match_id", matchId)
        intent.putExtra("name_zd", homeName)
        intent.putExtra("name_kd", awayName)
        intent.putExtra("notification_id", notificationId)
        intent.putExtra("is_deep_link", isDeepLink)
        intent.putExtra("leagueId", leagueId)
        intent.putExtra("open_anim", openAnim)
        intent.putExtra("animation_url", animation_url)
        if (isNewTask) {
            // NEW_TASK is required when context is not an Activity, for example when starting from
            // a notification or application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun isRO(statusId: Int, resultType: String?): Boolean {
        // True only when a result type is present and the status is not COMPLETE; an empty
        // resultType always gives false.
        return !resultType.isNullOrEmpty() && statusId != AppConfig.MatchStatus.COMPLETE
    }

    /**
     * Records every runnable and animator it starts. cancel() can then remove only this job's
     * callbacks from the view and stop its animators, leaving other posts on the same view
     * untouched.
     */
    internal class OddsBlinkJob(private val textView: TextView) {
        private val pendingRunnables = mutableListOf<Runnable>()
        private val animators = mutableListOf<ValueAnimator>()

        fun post(r: Runnable) { pendingRunnables.add(r); textView.post(r) }
        fun postDelayed(r: Runnable, delay: Long) { pendingRunnables.add(r); textView.postDelayed(r, delay) }
        fun trackAnimator(a: ValueAnimator) { animators.add(a) }
        fun cancel() {
            pendingRunnables.forEach { textView.removeCallbacks(it) }
            pendingRunnables.clear()
            animators.forEach { it.cancel() }
            animators.clear()
        }
    }

    private const val ODDS_BLINK_COUNT = 4

    fun cancelOddsBlink(textView: TextView) {
        val job = textView.getTag(R.id.tag_odds_blink_job) as? OddsBlinkJob
        job?.let { it.cancel(); textView.setTag(R.id.tag_odds_blink_job, null) }
    }

    fun startBlinkingThenChange(textView: TextView, currentChar: CharSequence) {
        // Any earlier blink on this view is cancelled first, so at most one job is tagged on the
        // view and running at a time.
        cancelOddsBlink(textView)
        val job = OddsBlinkJob(textView)
        textView.setTag(R.id.tag_odds_blink_job, job)
        // The counter starts at 0 and is passed with ODDS_BLINK_COUNT and the job to the runnable,
        // so its posts can be tracked by the same job.
        val counter = AtomicReference<Int?>(0)
        job.post(MatchUtilsStartBlinkingThenChangeBlinkRunnableClosure(counter, currentChar, textView, ODDS_BLINK_COUNT, job))
    }

    internal fun startFadeOut(textView: TextView, currentChar: CharSequence, job: OddsBlinkJob) {
        // Arrow characters are removed from the shown text. The starting colour comes from which
        // arrow was present: up gives upColor, down gives lowerColor, and neither gives defColor.
        val text1 = currentChar.toString().replace("\u2b06", "").replace("\u2b07", "")
        val lastColor = when {
            currentChar.contains("\u2b06") -> upColor
            currentChar.contains("\u2b07") -> lowerColor
            else -> defColor
        }

        textView.text = text1
        textView.setTextColor(lastColor)

        // Fades the text colour from lastColor to defColor over 2 seconds.
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), lastColor, defColor)
        colorAnimator.duration = 2000
        colorAnimator.addUpdateListener {
            textView.setTextColor(it.animatedValue as Int)
        }
        colorAnimator.addListener(MatchUtilsStartFadeOutTextColorAnimatorClosure1x2(textView))
        // Registering with the job lets cancelOddsBlink stop the fade partway.
        job.trackAnimator(colorAnimator)

        // mutate() gives this view its own drawable state, so changing the alpha does not change
        // other views that use the same background resource.
        val background = textView.background?.mutate()
        background?.let {
            textView.background = it
            // The background alpha goes from fully opaque (255) to transparent (0) over the same 2
            // seconds as the text colour.
            val bgAnimator = ValueAnimator.ofInt(255, 0)
            bgAnimator.duration = 2000
            bgAnimator.addUpdateListener { animator ->
                val alpha = animator.animatedValue as Int
                it.alpha = alpha
                textView.invalidate()
            }
            bgAnimator.addListener(MatchUtilsStartFadeOutBackgroundAnimatorClosure1x2(textView))
            job.trackAnimator(bgAnimator)
            bgAnimator.start()
        }
        colorAnimator.start()
    }

    fun getMainOdds(matchInfo: MatchResponse.MatchVo?): List<OddsResponse.OddsResult>? {
        if (matchInfo == null) return null
        val oddsTypes = matchInfo.oddsTypes ?: return null
        // The main odds type id is 4 for basketball and 1 for football. It returns null when the
        // match is null, has no odds types, or has no entry of that type.
        val targetType = if (AppConfig.isBasketBall) 4 else 1
        return oddsTypes.firstOrNull { it.oddsType == targetType }?.odds
    }

}
