package ad

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.Advertisement
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the ad config response as a JSON string and copies the server values onto the fixed
 * slot list.
 */
internal class AdConfigCollector(private val onDone : () -> Unit) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value : Any?) {
        // A failed request emits null and leaves the slots as they are. Any other value must be a
        // String; another type throws ClassCastException here.
        val value = (value ?: return) as String
        val type = object : TypeToken<ArrayList<Advertisement.Result>>() {}.type
        // A body that does not parse, or parses to null, also leaves the slots as they are.
        val list = runCatching { Gson().fromJson<ArrayList<Advertisement.Result>>(value, type) }.getOrNull() ?: return
        // Slots are matched by positionId. A slot with no match in the response keeps its previous
        // values.
        AdHelper.listOfAdv.forEach { adv ->
            list.find { response -> adv.positionId == response.positionId }?.let { data ->
                adv.canClose = data.canClose.equals("yes", ignoreCase = true)
                adv.adImg = data.adImg
                adv.linkUrl = data.linkUrl
                adv.coolDownTime = data.coolDownTime
            }
        }
        // This is set only after a successful emit. Later initAdv calls then skip the request and
        // call success directly.
        AdHelper.isInitSuccess = true
        onDone.invoke()
    }
}
