/*
 * Fetches advertisement settings through the bet view model and merges them into AdHelper's local
 * advertisement slots. The view model is taken from the Lazy only when the coroutine runs, and the
 * upstream flow runs on the IO dispatcher. Upstream failures and unparseable payloads both end in
 * onError.
 */
package com.tt.tosport.helper

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.Advertisement
import com.tt.tosport.viewmodel.GlobalBetViewModel

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class AdHelperCompanionInitAdvClosure4(
    private val params: Map<String, Any>,
    private val betVM: Lazy<GlobalBetViewModel>,
    private val onError: () -> Unit,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        betVM.value
            .initAdvAPI(params)
            .flowOn(Dispatchers.IO)
            .catch { onError.invoke() }
            .collect {
                // TypeToken keeps the generic element type, which erasure would otherwise drop.
                val listType = object : TypeToken<ArrayList<Advertisement.Result>>() {}.type
                val list = try {
                    Gson().fromJson<List<Advertisement.Result>>(it, listType)
                } catch (e: JsonParseException) {
                    null
                }
                if (list == null) {
                    onError.invoke()
                    return@collect
                }
                // Copy the server settings onto each matching local advertisement slot
                for (adv in AdHelper.listOfAdv) {
                    // Only the first server entry with a matching positionId is used; unmatched
                    // slots keep their current values.
                    val get = list.firstOrNull { adv.positionId == it.positionId }
                    get?.apply {
                        // "yes" in any letter case allows closing; any other value disallows it.
                        adv.canClose = canClose.equals("yes", true)
                        adv.adImg = this.adImg
                        adv.linkUrl = this.linkUrl
                        adv.coolDownTime = this.coolDownTime
                    }
                }
                // Set only after a parsed list was applied, so a failed fetch leaves the flag
                // unchanged.
                AdHelper.isInitSuccess = true
                onSuccess.invoke()
            }
    }
}
