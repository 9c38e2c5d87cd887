/*
 * Exposes the ad slot ids, the shared ad list and the init flag kept by AdRepository, and fetches
 * the ad configuration. initAdv sends every entry's positionId to the ad API through
 * GlobalBetViewModel. AdConfigCollector then copies the matching results into the shared
 * AdvertisementModel entries and sets isInitSuccess, so later calls skip the request and call
 * success at once. getHotLocalId turns short position codes into slot ids.
 */
package ad

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tt.tosport.R
import com.tt.tosport.model.AdvertisementModel
import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

object AdHelper {
    val HOME_DOWN = AdRepository.HOME_DOWN
    val HOME_BANNER_DOWN = AdRepository.HOME_BANNER_DOWN
    val HOME_RECOMMEND_DOWN = AdRepository.HOME_RECOMMEND_DOWN

    val HOME_HOT_UP1 = AdRepository.HOME_HOT_UP1
    val HOME_HOT_UP2 = AdRepository.HOME_HOT_UP2
    val HOME_HOT_UP3 = AdRepository.HOME_HOT_UP3
    val HOME_HOT_UP4 = AdRepository.HOME_HOT_UP4
    val HOME_HOT_UP5 = AdRepository.HOME_HOT_UP5

    val HOME_HOT_DOWN1 = AdRepository.HOME_HOT_DOWN1
    val HOME_HOT_DOWN2 = AdRepository.HOME_HOT_DOWN2
    val HOME_HOT_DOWN3 = AdRepository.HOME_HOT_DOWN3
    val HOME_HOT_DOWN4 = AdRepository.HOME_HOT_DOWN4
    val HOME_HOT_DOWN5 = AdRepository.HOME_HOT_DOWN5

    val MATCH_DETAIL_ODDS_TOP = AdRepository.MATCH_DETAIL_ODDS_TOP
    val MATCH_DETAIL_ODDS_BOTTOM = AdRepository.MATCH_DETAIL_ODDS_BOTTOM
    val MATCH_DETAIL_GROUP_UP = AdRepository.MATCH_DETAIL_GROUP_UP
    val MATCH_DETAIL_AI_CHAT_UP = AdRepository.MATCH_DETAIL_AI_CHAT_UP
    val MATCH_DETAIL_AI_PREDICTION_TOP = AdRepository.MATCH_DETAIL_AI_PREDICTION_TOP
    val MATCH_DETAIL_AI_PREDICTION_BOTTOM = AdRepository.MATCH_DETAIL_AI_PREDICTION_BOTTOM
    val MATCH_DETAIL_LINEUP_BOTTOM = AdRepository.MATCH_DETAIL_LINEUP_BOTTOM
    val MATCH_DETAIL_SCOREBOARD_BOTTOM = AdRepository.MATCH_DETAIL_SCOREBOARD_BOTTOM
    val MATCH_DETAIL_MATCHSTATUS_BOTTOM = AdRepository.MATCH_DETAIL_MATCHSTATUS_BOTTOM
    val MATCH_DETAIL_GENERAL_BOTTOM = AdRepository.MATCH_DETAIL_GENERAL_BOTTOM
    val MATCH_DETAIL_DATA_BOTTOM = AdRepository.MATCH_DETAIL_DATA_BOTTOM
    val listOfAdv : List<AdvertisementModel> get() = AdRepository.listOfAdv

    /**
     * Reads and writes AdRepository.initSuccess, so every caller in the process sees the same
     * flag; it only turns true after a response has been parsed and applied.
     */
    var isInitSuccess : Boolean
        get() = AdRepository.initSuccess
        set(value) {
            AdRepository.initSuccess = value
        }

    /**
     * Maps "u1".."u5" to slots 20..24 and "d1".."d5" to 25..29, so "d3" gives 27. Any other code
     * gives 0, which no entry in listOfAdv uses, so hasAd(0) returns false.
     */
    fun getHotLocalId(position : String) : Int
    {
        return when(position) {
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
    fun initAdv(
        activity : AppCompatActivity,
        success : () -> Unit = EmptyAction.DEFAULT,
        catch : () -> Unit = EmptyAction.ALTERNATE
    ) {
        // Once a parse has succeeded, no request is made and success runs synchronously on the
        // caller's thread.
        if(isInitSuccess) {
            success()
            return
        }
        val viewModel by lazy { ViewModelProvider(activity)[GlobalBetViewModel::class.java] }
        val positionIds = ArrayList<String>()
        listOfAdv.forEach{positionIds.add(it.positionId)}
        // The request carries the app name as brand, an empty channel, and the position ids of all
        // entries in list order.
        val params = mapOf<String,Any>(
            "brand" to activity.resources.getString(R.string.app_name),
            "channel" to "",
            "positionIds" to positionIds
        )
        activity.lifecycleScope.launch {
            // The upstream flow runs on Dispatchers.IO, and lifecycleScope cancels it when the
            // activity is destroyed. onCompletion fires however the flow ends: normally, by
            // exception or by cancellation. So catch also runs after success, in that order.
            viewModel.initAdvAPI(params).flowOn(Dispatchers.IO).onCompletion { catch.invoke() }.collect(AdConfigCollector(success))
        }
    }
}
