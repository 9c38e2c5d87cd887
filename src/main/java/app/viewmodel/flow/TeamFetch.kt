/*
 * Runs the bookmark request on IO, awaits it at once, and returns it under key "team".
 */
package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.TeamFetch(): Map<String, String> = mapOf("team" to async(Dispatchers.IO, block = FirstLaunchBookmarkRequest(2, null) as suspend CoroutineScope.() -> String).await())
