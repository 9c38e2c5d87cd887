/*
 * Decides whether each ad slot on the home and match detail screens is shown, using a fixed table
 * of entries matched by sport type and slot id, or by position id. It then binds the chosen entry
 * to an image view, a link click handler and an optional close button. The companion holds the
 * slot ids, the table and a process-wide init flag, and initAdv sends the table's position ids in
 * one request inside the activity's lifecycle scope. Closing a slot stores a cooldown end time in
 * shared preferences. isDisplayAdv, displayAdv and displayViewStubAdv read that time first and
 * treat the slot as hidden while it lies in the future. Past that check, a slot counts as shown
 * only when its entry has a non-blank image.
 */
package com.tt.tosport.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.model.AdvertisementModel
import app.network.AppConfig
import com.tt.tosport.util.SharedPreferencesUtil
import com.tt.tosport.viewmodel.GlobalBetViewModel
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/**
 * Each instance uses its context for preferences, Glide and starting link activities, while the
 * companion state is shared by every instance.
 */
class AdHelper(private val context: Context) {
    companion object {
        // 首页
        val HOME_DOWN: Int = 11
        val HOME_BANNER_DOWN: Int = 12
        val HOME_RECOMMEND_DOWN: Int = 13

        /**
         * getHotLocalId maps the codes "u1" to "u5" onto these five ids and "d1" to "d5" onto the
         * next five.
         */
        val HOME_HOT_UP1: Int = 20
        val HOME_HOT_UP2: Int = 21
        val HOME_HOT_UP3: Int = 22
        val HOME_HOT_UP4: Int = 23
        val HOME_HOT_UP5: Int = 24

        val HOME_HOT_DOWN1: Int = 25
        val HOME_HOT_DOWN2: Int = 26
        val HOME_HOT_DOWN3: Int = 27
        val HOME_HOT_DOWN4: Int = 28
        val HOME_HOT_DOWN5: Int = 29

        // 详情页
        val MATCH_DETAIL_ODDS_TOP: Int = 54
        val MATCH_DETAIL_ODDS_BOTTOM: Int = 55
        val MATCH_DETAIL_GROUP_UP: Int = 56
        val MATCH_DETAIL_AI_CHAT_UP: Int = 57
        val MATCH_DETAIL_AI_PREDICTION_TOP: Int = 58
        val MATCH_DETAIL_AI_PREDICTION_BOTTOM: Int = 59
        val MATCH_DETAIL_LINEUP_BOTTOM: Int = 60
        val MATCH_DETAIL_SCOREBOARD_BOTTOM: Int = 61
        val MATCH_DETAIL_MATCHSTATUS_BOTTOM: Int = 62
        /**
         * The ids jump from 62 to 71, and only sport type "2" entries use 71 and 72.
         */
        val MATCH_DETAIL_GENERAL_BOTTOM: Int = 71
        val MATCH_DETAIL_DATA_BOTTOM: Int = 72

        /**
         * A companion var, so there is one flag for the whole process; when it is true, initAdv
         * skips the request and calls success at once.
         */
        var isInitSuccess: Boolean = false

        /**
         * The first group uses sport type "1" and the second "2", and a slot appears at most once
         * per type, so a find on slot and type meets a single entry. Type "2" has no entries for
         * HOME_HOT_UP4/5, HOME_HOT_DOWN4/5, AI_CHAT_UP, LINEUP, SCOREBOARD or MATCHSTATUS, and
         * type "1" has none for GENERAL_BOTTOM or DATA_BOTTOM, so those slots stay hidden for that
         * type. Every entry here starts with a blank image, which the display methods treat as
         * hidden.
         */
        val listOfAdv: List<AdvertisementModel> = listOf(
            AdvertisementModel("1", HOME_DOWN, "2025011000001", "", "", false, 0),
            AdvertisementModel("1", HOME_BANNER_DOWN, "2025011000002", "", "", false, 0),
            AdvertisementModel("1", HOME_RECOMMEND_DOWN, "2025011000011", "", "", false, 0),
            AdvertisementModel("1", HOME_HOT_UP1, "2025011000012", "", "", false, 0),
            AdvertisementModel("1", HOME_HOT_UP2, "2025011000013", "", "", false, 0),
            AdvertisementModel("1", HOME_HOT_UP3, "2025011000014", "", "", false, 0),
            AdvertisementModel("1", HOME_HOT_UP4, "2025011000015", "", "", false, 0),
            AdvertisementModel("1", HOME_HOT_UP5, "2025011000016", "", "", false, 0),
            AdvertisementModel("1", HOME_HOT_DOWN1, "2025011000017", "", "", false, 0),
            AdvertisementModel("1", HOME_HOT_DOWN2, "2025011000003", "", "", false, 0),
            AdvertisementModel("1", HOME_HOT_DOWN3, "2025011000018", "", "", false, 0),
            AdvertisementModel("1", HOME_HOT_DOWN4, "2025011000019", "", "", false, 0),
            AdvertisementModel("1", HOME_HOT_DOWN5, "2025011000004", "", "", false, 0),
            AdvertisementModel("1", MATCH_DETAIL_GROUP_UP, "2025011000020", "", "", false, 0),
            AdvertisementModel("1", MATCH_DETAIL_AI_CHAT_UP, "2025011000005", "", "", false, 0),
            AdvertisementModel("1", MATCH_DETAIL_AI_PREDICTION_TOP, "2025011000022", "", "", false, 0),
            AdvertisementModel("1", MATCH_DETAIL_AI_PREDICTION_BOTTOM, "2025011000023", "", "", false, 0),
            AdvertisementModel("1", MATCH_DETAIL_ODDS_TOP, "2025011000025", "", "", false, 0),
            AdvertisementModel("1", MATCH_DETAIL_ODDS_BOTTOM, "2025011000024", "", "", false, 0),
            AdvertisementModel("1", MATCH_DETAIL_LINEUP_BOTTOM, "2025011000007", "", "", false, 0),
            AdvertisementModel("1", MATCH_DETAIL_SCOREBOARD_BOTTOM, "2025011000021", "", "", false, 0),
            AdvertisementModel("1", MATCH_DETAIL_MATCHSTATUS_BOTTOM, "2025011000006", "", "", false, 0),

            AdvertisementModel("2", HOME_DOWN, "2026010900033", "", "", false, 0),
            AdvertisementModel("2", HOME_BANNER_DOWN, "2026010900019", "", "", false, 0),
            AdvertisementModel("2", HOME_RECOMMEND_DOWN, "2026010900020", "", "", false, 0),
            AdvertisementModel("2", HOME_HOT_UP1, "2026010900021", "", "", false, 0),
            AdvertisementModel("2", HOME_HOT_UP2, "2026010900009", "", "", false, 0),
            AdvertisementModel("2", HOME_HOT_UP3, "2026010900010", "", "", false, 0),
            AdvertisementModel("2", HOME_HOT_DOWN1, "2026010900031", "", "", false, 0),
            AdvertisementModel("2", HOME_HOT_DOWN2, "2026010900022", "", "", false, 0),
            AdvertisementModel("2", HOME_HOT_DOWN3, "2026010900032", "", "", false, 0),
            AdvertisementModel("2", MATCH_DETAIL_GENERAL_BOTTOM, "2026010900023", "", "", false, 0),
            AdvertisementModel("2", MATCH_DETAIL_DATA_BOTTOM, "2026010900034", "", "", false, 0),
            AdvertisementModel("2", MATCH_DETAIL_ODDS_TOP, "2026010900024", "", "", false, 0),
            AdvertisementModel("2", MATCH_DETAIL_ODDS_BOTTOM, "2026010900035", "", "", false, 0),
            AdvertisementModel("2", MATCH_DETAIL_GROUP_UP, "2026010900036", "", "", false, 0),
            AdvertisementModel("2", MATCH_DETAIL_AI_PREDICTION_TOP, "2026010900037", "", "", false, 0),
            AdvertisementModel("2", MATCH_DETAIL_AI_PREDICTION_BOTTOM, "2026010900038", "", "", false, 0)
        )

        /**
         * Any other code yields 0, which matches no table entry, so isDisplayAdv(0) returns false
         * and displayAdv hides the container.
         */
        fun getHotLocalId(position: String): Int {
            return when (position) {
                "u1" -> HOME_HOT_UP1
                "u2" -> HOME_HOT_UP2
                "u3" -> HOME_HOT_UP3
                "u4" -> HOME_HOT_UP4
                "u5" -> HOME_HOT_UP5
                "d1" -> HOME_HOT_DOWN1
                "d2" -> HOME_HOT_DOWN2
                "d3" -> HOME_HOT_DOWN3
                "d4" -> HOME_HOT_DOWN4
                "d5" -> HOME_HOT_DOWN5
                else -> 0
            }
        }

        /**
         * success runs synchronously only when the flag is already set; otherwise both callbacks
         * go to the launched block. Because that block runs in lifecycleScope, it is cancelled if
         * the activity is destroyed first.
         */
        fun initAdv(
            activity: AppCompatActivity,
            success: () -> Unit = {},
            `catch`: () -> Unit = AdHelperCompanionInitAdvClosure2,
        ) {
            if (isInitSuccess) {
                success.invoke()
            } else {
                // Lazy, so the view model is created only if and when betViewModel.value is first
                // read, not at this line.
                val betViewModel: Lazy<GlobalBetViewModel> = lazy(AdHelperCompanionInitAdvBetViewModelClosure2(activity))
                // Position ids of entries for both sport types go into the one request, not just
                // the current type's.
                val positionIds: List<String> = listOfAdv.map { it.positionId }
                val params: Map<String, Any> =
                    mapOf(
                        "brand" to activity.resources.getString(R.string.app_name),
                        "channel" to "",
                        "positionIds" to positionIds
                    )
                activity.lifecycleScope.launch(
                    block = AdHelperCompanionInitAdvClosure4(params, betViewModel, `catch`, success)
                )
            }
        }
    }

    /**
     * The zone lets format accept the Instant built in the close handlers. Parsing yields a
     * LocalDateTime compared with LocalDateTime.now(), and both use the device's default zone. A
     * stored string in any other shape makes parse throw DateTimeParseException.
     */
    private val formatterHHMMSS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())

    fun isDisplayAdv(localId: Int): Boolean {
        val dateTime = getDateTime(localId)
        // A stored end time later than now returns false before the table is consulted; an empty
        // stored string skips this check.
        if (dateTime.isNotEmpty() && LocalDateTime.parse(dateTime, formatterHHMMSS).isAfter(LocalDateTime.now())) return false
        // Shown only when a row matches both the slot id and the current AppConfig.ballType and its
        // image is non-blank; no row, or a blank image, means false.
        return listOfAdv.find { it.ballLocalId == localId && it.ballType == AppConfig.currentSportType.ballType }?.let { it.adImg.isNotBlank() } ?: false
    }

    /**
     * The key joins the prefix, sport type and slot id with no separator: sport type "1" and
     * HOME_BANNER_DOWN (12) give "adv_112". Switching sport type therefore reads a different
     * cooldown for the same slot.
     */
    fun getDateTime(localId: Int): String {
        return SharedPreferencesUtil.getInstance(context).getIndex("adv_" + AppConfig.currentSportType.ballType + localId)
    }

    /**
     * Called from displayAdv's close handler with the formatted end time, replacing any earlier
     * value under the key.
     */
    fun setDateTime(localId: Int, dateTime: String) {
        SharedPreferencesUtil.getInstance(context).setIndex("adv_" + AppConfig.currentSportType.ballType + localId, dateTime)
    }

    fun displayAdv(
        localId: Int,
        conAdv: FrameLayout,
        imdAd: ShapeableImageView,
        imgClose: ImageView,
        onCloseListener: (() -> Unit)? = null
    ) {
        val dateTime = getDateTime(localId)
        // Same cooldown test as isDisplayAdv, but here the container is hidden before returning.
        if (dateTime.isNotEmpty() && LocalDateTime.parse(dateTime, formatterHHMMSS).isAfter(LocalDateTime.now())) {
            conAdv.visibility = View.GONE
            return
        }
        listOfAdv.find { it.ballLocalId == localId && it.ballType == AppConfig.currentSportType.ballType }
            ?.let { data ->
                if (data.adImg.isNotBlank()) {
                    conAdv.visibility = View.VISIBLE
                    // fitCenter scales the image to fit inside the view without cropping; if
                    // loading fails, default_no_data is shown instead.
                    Glide.with(context)
                        .load(data.adImg)
                        .apply(RequestOptions.fitCenterTransform())
                        .error(R.drawable.default_no_data)
                        .into(imdAd)
                    imdAd.setOnClickListener {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.linkUrl))
                        // The resolveActivity check means a link no installed app can handle makes
                        // the tap do nothing instead of throwing ActivityNotFoundException.
                        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
                    }
                    if (data.canClose) {
                        imgClose.visibility = View.VISIBLE
                        imgClose.setOnClickListener {
                            conAdv.visibility = View.GONE
                            // The end time is now plus coolDownTime seconds. With 3600, a close at
                            // 10:00:00 stores 11:00:00, and the slot stays hidden until then. With
                            // 0, the stored time is not after the next check's now, so the slot
                            // shows again on the next call.
                            val dateTime = Instant.now().plusSeconds(data.coolDownTime.toLong())
                            val formattedTime = formatterHHMMSS.format(dateTime)
                            setDateTime(localId, formattedTime)
                            // Invoked last, after the container is hidden and the end time has
                            // been handed to setDateTime.
                            onCloseListener?.invoke()
                        }
                    } else imgClose.visibility = View.GONE
                } else {
                    conAdv.visibility = View.GONE
                    // Because let is inline, this return leaves displayAdv itself.
                    return
                }
            } ?: run { conAdv.visibility = View.GONE }
    }

    /**
     * Unlike displayAdv, the lookup matches only positionId and ignores the current sport type.
     * The cooldown key is "adv_" plus the position id, so it shares no stored time with
     * displayAdv's slot keys. Glide loads without fitCenter, and closing has no callback.
     */
    fun displayViewStubAdv(
        positionId: String,
        viewStub: ViewStub,
        conAdv: RelativeLayout,
        imdAd: ShapeableImageView,
        imgClose: ImageView
    ) {
        val dateTime = SharedPreferencesUtil.getInstance(context).getIndex("adv_$positionId")
        if (dateTime.isNotEmpty() && LocalDateTime.parse(dateTime, formatterHHMMSS).isAfter(LocalDateTime.now())) {
            conAdv.visibility = View.GONE
            return
        }
        // find takes the first entry with this position id; every id in the table is distinct, so
        // at most one matches.
        listOfAdv.find { it.positionId == positionId }
            ?.let { data ->
                if (data.adImg.isNotBlank()) {
                    conAdv.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(data.adImg)
                        .error(R.drawable.default_no_data)
                        .into(imdAd)
                    imdAd.setOnClickListener {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.linkUrl))
                        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
                    }
                    if (data.canClose) {
                        imgClose.visibility = View.VISIBLE
                        imgClose.setOnClickListener {
                            conAdv.visibility = View.GONE
                            // Same cooldown arithmetic as displayAdv, but the end time is stored
                            // under the position id key.
                            val dateTime = Instant.now().plusSeconds(data.coolDownTime.toLong())
                            SharedPreferencesUtil.getInstance(context)
                                .setIndex("adv_$positionId", formatterHHMMSS.format(dateTime))
                        }
                    } else imgClose.visibility = View.GONE
                } else {
                    conAdv.visibility = View.GONE
                    return
                }
            } ?: run { conAdv.visibility = View.GONE }
    }
}
