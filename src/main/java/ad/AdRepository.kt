/*
 * Decides whether an ad slot is shown and binds it to views, for the ballType given in the
 * constructor or, when that is null, the app's current one read on each call. A slot stays hidden
 * while the cooldown time stored in ReviewStore under "adv_<ballType><slotId>" lies in the future;
 * ClickListener writes that time when the close button is tapped. Otherwise, the entry in the
 * shared listOfAdv with the same slot id and ballType supplies the image and the close setting
 * that AdConfigCollector filled in. The companion holds the slot ids, the entry list and the init
 * flag that AdHelper exposes.
 */
package ad

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.layout.SwitchingLambda
import app.network.AppConfig
import app.network.ReviewStore
import app.ui.click.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.model.AdvertisementModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal class AdRepository(val context : Context, val ballType : String?) {
    /**
     * ClickListener formats the expiry Instant with this formatter, and the system zone is what
     * allows an Instant to be formatted. The same zone makes the parsed LocalDateTime comparable
     * with LocalDateTime.now().
     */
    val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
    fun showAd(id : Int, conAdv : FrameLayout, imdAd : ShapeableImageView, imgClose : ImageView, onClose : SwitchingLambda?) {
        val expire = getExpireTime(id)
        // An unexpired cooldown hides the container and leaves the method; setVisibility returns
        // Unit, so the return acts as an early exit. A stored value that does not match the
        // pattern makes parse throw.
        if(expire.isNotEmpty()) if(LocalDateTime.parse(expire,dateFormatter).isAfter(LocalDateTime.now())) return conAdv.setVisibility(View.GONE)
        // The first entry whose ballLocalId and ballType both match is used. With no match, let
        // yields null and the elvis branch hides the container; a blank image returns from showAd
        // before that branch.
        listOfAdv.firstOrNull{ it.ballLocalId == id && it.ballType == (ballType ?: AppConfig.currentSportType.ballType)}?.let { data ->
            if(data.adImg.isBlank()) return conAdv.setVisibility(View.GONE)
            conAdv.setVisibility(View.VISIBLE)
            // Glide scales the image to fit inside the view and shows bg_ad_load_failed if loading
            // fails. A tap on the image goes to ClickHandler with this repository and the entry.
            Glide.with(context).load(data.adImg).apply(RequestOptions.fitCenterTransform()).error(R.drawable.bg_ad_load_failed).into(imdAd)
            imdAd.setOnClickListener(ClickHandler(8, this, data))
            // canClose is true only when the server sent "yes" in any letter case, as
            // AdConfigCollector converts it.
            if(data.canClose) {
                imgClose.setVisibility(View.VISIBLE)
                imgClose.setOnClickListener(ClickListener(conAdv,data,this,id,onClose))
            } else {
                imgClose.setVisibility(View.GONE)
            }
        } ?: conAdv.setVisibility(View.GONE)
    }
    private fun getExpireTime(localId : Int) : String {
        // With ballType "2" and slot 54, the key is "adv_254". ClickListener builds the same key,
        // so the two must stay in step.
        return ReviewStore.getInstance(context).get("adv_${ballType ?: AppConfig.currentSportType.ballType}${localId}")
    }

    /**
     * Applies the same rules as showAd without touching any views. It returns false during a
     * cooldown, when no entry matches, or when the entry's image is blank.
     */
    fun hasAd(id : Int) : Boolean {
        val expire = getExpireTime(id)
        if(expire.isNotEmpty()) if(LocalDateTime.parse(expire,dateFormatter).isAfter(LocalDateTime.now())) return false
        listOfAdv.firstOrNull{ it.ballLocalId == id && it.ballType == (ballType ?: AppConfig.currentSportType.ballType)}?.let {
            if(it.adImg.isNotBlank()) return true
        }
        return false
    }

    companion object {
        /**
         * The slot ids resolve as follows. HOME_DOWN is 11, banner 12, recommend 13, hot up 20 to
         * 24 and hot down 25 to 29. Match detail runs from ODDS_TOP 54 to MATCHSTATUS_BOTTOM 62,
         * then GENERAL_BOTTOM is 56 + 15 = 71 and DATA_BOTTOM 72. The ids must stay distinct,
         * because entries are looked up by id and ballType.
         */
        const val HOME_DOWN = 11
        const val HOME_BANNER_DOWN = HOME_DOWN + 1
        const val HOME_RECOMMEND_DOWN = HOME_BANNER_DOWN + 1

        const val HOME_HOT_UP1 = HOME_RECOMMEND_DOWN + 7
        const val HOME_HOT_UP2 = HOME_HOT_UP1 + 1
        const val HOME_HOT_UP3 = HOME_HOT_UP1 + 2
        const val HOME_HOT_UP4 = HOME_HOT_UP1 + 3
        const val HOME_HOT_UP5 = HOME_HOT_UP1 + 4

        const val HOME_HOT_DOWN1 = HOME_HOT_UP1 + 5
        const val HOME_HOT_DOWN2 = HOME_HOT_UP1 + 6
        const val HOME_HOT_DOWN3 = HOME_HOT_UP1 + 7
        const val HOME_HOT_DOWN4 = HOME_HOT_UP1 + 8
        const val HOME_HOT_DOWN5 = HOME_HOT_UP1 + 9
        const val MATCH_DETAIL_ODDS_TOP = HOME_HOT_DOWN5 + 25
        const val MATCH_DETAIL_ODDS_BOTTOM = MATCH_DETAIL_ODDS_TOP + 1
        const val MATCH_DETAIL_GROUP_UP = MATCH_DETAIL_ODDS_BOTTOM + 1
        const val MATCH_DETAIL_AI_CHAT_UP = MATCH_DETAIL_GROUP_UP + 1
        const val MATCH_DETAIL_AI_PREDICTION_TOP = MATCH_DETAIL_AI_CHAT_UP + 1
        const val MATCH_DETAIL_AI_PREDICTION_BOTTOM = MATCH_DETAIL_AI_PREDICTION_TOP + 1
        const val MATCH_DETAIL_LINEUP_BOTTOM = MATCH_DETAIL_AI_PREDICTION_BOTTOM + 1
        const val MATCH_DETAIL_SCOREBOARD_BOTTOM = MATCH_DETAIL_LINEUP_BOTTOM + 1
        const val MATCH_DETAIL_MATCHSTATUS_BOTTOM = MATCH_DETAIL_SCOREBOARD_BOTTOM + 1
        const val MATCH_DETAIL_GENERAL_BOTTOM = MATCH_DETAIL_GROUP_UP + 15
        const val MATCH_DETAIL_DATA_BOTTOM = MATCH_DETAIL_GENERAL_BOTTOM + 1
        /**
         * Set by AdConfigCollector after a parsed response and read through
         * AdHelper.isInitSuccess. It lives for the whole process, and while it is true, initAdv
         * skips the request.
         */
        @JvmStatic
        var initSuccess : Boolean = false
        /**
         * This is the one shared set of entries that AdConfigCollector updates in place and that
         * showAd and hasAd search. The entries are grouped by their first argument, "1" or "2".
         * HOME_HOT_UP4, UP5, DOWN4, DOWN5, AI_CHAT_UP, LINEUP_BOTTOM, SCOREBOARD_BOTTOM and
         * MATCHSTATUS_BOTTOM appear only under "1", and GENERAL_BOTTOM and DATA_BOTTOM only under
         * "2".
         */
        @JvmStatic
        val listOfAdv = listOf(
            AdvertisementModel("1",HOME_DOWN,"2025011000001"),
            AdvertisementModel("1",HOME_BANNER_DOWN,"2025011000002"),
            AdvertisementModel("1",HOME_RECOMMEND_DOWN,"2025011000011"),

            AdvertisementModel("1",HOME_HOT_UP1,"2025011000012"),
            AdvertisementModel("1",HOME_HOT_UP2,"2025011000013",),
            AdvertisementModel("1",HOME_HOT_UP3,"2025011000014",),
            AdvertisementModel("1",HOME_HOT_UP4,"2025011000015",),
            AdvertisementModel("1",HOME_HOT_UP5,"2025011000016",),

            AdvertisementModel("1",HOME_HOT_DOWN1,"2025011000017",),
            AdvertisementModel("1",HOME_HOT_DOWN2,"2025011000003",),
            AdvertisementModel("1",HOME_HOT_DOWN3,"2025011000018",),
            AdvertisementModel("1",HOME_HOT_DOWN4,"2025011000019",),
            AdvertisementModel("1",HOME_HOT_DOWN5,"2025011000004",),

            AdvertisementModel("1",MATCH_DETAIL_GROUP_UP,"2025011000020",),
            AdvertisementModel("1",MATCH_DETAIL_AI_CHAT_UP,"2025011000005",),
            AdvertisementModel("1",MATCH_DETAIL_AI_PREDICTION_TOP,"2025011000022"),
            AdvertisementModel("1",MATCH_DETAIL_AI_PREDICTION_BOTTOM,"2025011000023"),

            AdvertisementModel("1",MATCH_DETAIL_ODDS_TOP,"2025011000025"),
            AdvertisementModel("1",MATCH_DETAIL_ODDS_BOTTOM,"2025011000024"),

            AdvertisementModel("1",MATCH_DETAIL_LINEUP_BOTTOM,"2025011000007",),
            AdvertisementModel("1",MATCH_DETAIL_SCOREBOARD_BOTTOM,"2025011000021",),
            AdvertisementModel("1",MATCH_DETAIL_MATCHSTATUS_BOTTOM,"2025011000006",),

            AdvertisementModel("2",HOME_DOWN,"2026010900033"),
            AdvertisementModel("2",HOME_BANNER_DOWN,"2026010900019"),
            AdvertisementModel("2",HOME_RECOMMEND_DOWN,"2026010900020"),

            AdvertisementModel("2",HOME_HOT_UP1,"2026010900021"),
            AdvertisementModel("2",HOME_HOT_UP2,"2026010900009"),
            AdvertisementModel("2",HOME_HOT_UP3,"2026010900010"),

            AdvertisementModel("2",HOME_HOT_DOWN1,"2026010900031"),
            AdvertisementModel("2",HOME_HOT_DOWN2,"2026010900022"),
            AdvertisementModel("2",HOME_HOT_DOWN3,"2026010900032"),

            AdvertisementModel("2",MATCH_DETAIL_GENERAL_BOTTOM,"2026010900023"),
            AdvertisementModel("2",MATCH_DETAIL_DATA_BOTTOM,"2026010900034"),

            AdvertisementModel("2",MATCH_DETAIL_ODDS_TOP,"2026010900024"),
            AdvertisementModel("2",MATCH_DETAIL_ODDS_BOTTOM,"2026010900035"),

            AdvertisementModel("2",MATCH_DETAIL_GROUP_UP,"2026010900036"),

            AdvertisementModel("2",MATCH_DETAIL_AI_PREDICTION_TOP,"2026010900037"),
            AdvertisementModel("2",MATCH_DETAIL_AI_PREDICTION_BOTTOM,"2026010900038")
        )
    }
}
