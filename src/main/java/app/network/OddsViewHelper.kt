package app.network

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.view.CommonMatchView

/**
 * Match rows and odds cells of the lists, and the start of match detail, per sport. The odds,
 * blink and image work is MatchUtils'; the row itself is a CommonMatchView kept on the row's tag.
 */
object OddsViewHelper {
    /** For Java-shaped callers (`OddsViewHelper.instance.x()`). */
    val instance: OddsViewHelper
        get() = this

    /**
     * These colours are read from MatchUtils on every access, so they follow its current values.
     */
    val colorUp: Int
        get() = MatchUtils.upColor
    val colorDown: Int
        get() = MatchUtils.lowerColor
    val colorNeutral: Int
        get() = MatchUtils.defColor
    val colorHighlight: Int
        get() = MatchUtils.defColor2

    /**
     * Only basketball has its own icon. Every other sport gets the default team icon.
     */
    fun defaultTeamIcon(sportType: SportType): Int =
        if (sportType == SportType.BASKETBALL) R.mipmap.icon_default_team_bb else R.mipmap.icon_default_team

    fun defaultLeagueIcon(sportType: SportType): Int =
        if (sportType == SportType.BASKETBALL) R.mipmap.icon_default_league_bb else R.mipmap.icon_default_league

    fun getDefaultTeamLogo(sportType: SportType): Int = defaultTeamIcon(sportType)

    fun getDefaultLeagueIcon(sportType: SportType): Int = defaultLeagueIcon(sportType)

    /**
     * This reads the sport at call time, so the icon follows changes to
     * AppConfig.currentSportType.
     */
    fun currentLeagueIcon(): Int = defaultLeagueIcon(AppConfig.currentSportType)

    /** A logo url on the "around" image path (see MatchUtils.getImgPath). */
    fun sanitizeAroundText(url: String?): String = MatchUtils.getImgPath(url)

    /** Whether a finished-by-rule result (resultType) is to be shown: set, and the match not completed. */
    fun isStatusDisplayable(statusId: Int, resultType: String?, sportType: SportType): Boolean =
        !resultType.isNullOrEmpty() && !sportType.isCompleted(statusId)

    fun setStatusText(statusId: Int, textView: TextView, sportType: SportType) =
        MatchUtils.setStatusName(statusId, textView)

    /**
     * isFtBall is true for every sport but basketball. The default sport is read when the call is
     * made.
     */
    fun startMatchDetailActivity(
        context: Context,
        matchId: String?,
        homeName: String? = null,
        awayName: String? = null,
        leagueId: String? = null,
        notificationId: Int? = null,
        sportType: SportType = AppConfig.currentSportType,
    ) = MatchUtils.startMatchDetailActivity(
        context,
        matchId,
        homeName,
        awayName,
        leagueId,
        notificationId,
        isFtBall = sportType != SportType.BASKETBALL,
    )

    /**
     * Opens with the current sport, and no league or notification id.
     */
    fun openMatchDetail(context: Context, match: MatchResponse.MatchVo) =
        startMatchDetailActivity(context, match.matchId, match.homeName, match.awayName)

    /**
     * The 1X2 cells of a match row: latest main odds, change blink, own-bet background, taps. The
     * rows of the home list hand in the home screen ([callback.HomeCallback]); taps place a guess
     * only through a [ShowOddsDialogListener].
     */
    fun bindOddsRow(
        general: TextView,
        summary: TextView,
        half: TextView,
        item: MatchResponse.MatchVo,
        listener: Any?,
        checkRes: Int = R.drawable.bg_guess_odds_item_check,
        defRes: Int = R.drawable.bg_home_hot_match_odds,
    ) = MatchUtils.getOddsTxtChar(general, summary, half, item, listener as? ShowOddsDialogListener, checkRes, defRes)

    /** Binds the status, time and score part of a match row in the main colour. */
    fun View.bindMatchViewWithMainColor(data: MatchResponse.MatchVo, winnerColor: Int = context.getColor(R.color.colorMain)) =
        setItemBackground(winnerColor, this, AppConfig.currentSportType, data)

    /** The call shape of a compiled default-argument call (mask 12: winner colour left at its default). */
    fun bindMatchViewWithMainColor(mask: Int, itemView: View, winnerColor: Int?, data: MatchResponse.MatchVo) =
        itemView.bindMatchViewWithMainColor(data, winnerColor ?: itemView.context.getColor(R.color.colorMain))

    /**
     * The CommonMatchView is cached on the row's tag and rebuilt when missing or built for another
     * sport. A recycled row that changes sport therefore gets a fresh one.
     */
    fun setItemBackground(winnerColor: Int, itemView: View, sportType: SportType, item: MatchResponse.MatchVo) {
        var commonView = itemView.getTag(R.id.tag_common_match_view) as? CommonMatchView
        if (commonView == null || commonView.sportType != sportType) {
            commonView = CommonMatchView(itemView, sportType)
            itemView.setTag(R.id.tag_common_match_view, commonView)
        }
        // This runs on every bind, so a cached view still shows the new item.
        commonView.initCommonView(item, winnerColor)
    }

    fun cancelOddsBlink(textView: TextView) = MatchUtils.cancelOddsBlink(textView)

    fun setOddsText(textView: TextView, text: CharSequence?) {
        // Null or empty text shows "-" instead of a blank cell.
        textView.text = if (text.isNullOrEmpty()) "-" else text
    }

    fun colorSpan(text: CharSequence?, color: Int): CharSequence {
        // Null text gives an empty span, so the colour covers nothing.
        val span = SpannableString(text ?: "")
        // The colour spans the whole text. With exclusive ends, text inserted at either end is not
        // coloured.
        span.setSpan(ForegroundColorSpan(color), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** Blinks [textView] a few times, then shows [text] fading back to the normal colour. */
    fun bindOddsWithBlink(textView: TextView, text: CharSequence, unused: Any?) =
        MatchUtils.startBlinkingThenChange(textView, text)
}
