package com.tt.tosport.ui.messages

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.tt.tosport.R
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uploads the images picked in the support chat: each is prepared ([CustomerChatImagePrepare]: size
 * checked, compressed into the cache) and sent to the chat room's upload call; the events carry the
 * image's URI as token and, once uploaded, its address.
 */
object ImageUploadSystem {
    private val tasks = ConcurrentHashMap<String, Job>()

    /** Starts the upload of [sourceUri] in [scope]; returns the task id ([cancelTask]). */
    fun upload(context: Context, sourceUri: Uri, scope: CoroutineScope, onEvent: (ImageUploadEvent) -> Unit): String {
        val token = sourceUri.toString()
        // The nanoTime suffix keeps task ids distinct when the same image is picked twice.
        val taskId = "$token#${System.nanoTime()}"
        tasks[taskId] = scope.launch {
            try {
                // Preparing and uploading run on IO; the event is delivered on the dispatcher of
                // [scope].
                val event = withContext(Dispatchers.IO) { uploadOne(context, sourceUri, token) }
                onEvent(event)
            } catch (e: CancellationException) {
                // Cancelled is reported before rethrowing, so the coroutine still ends as
                // cancelled.
                onEvent(ImageUploadEvent.Cancelled(token))
                throw e
            } finally {
                // Removed on every ending, so cancelTask on a finished task does nothing.
                tasks.remove(taskId)
            }
        }
        return taskId
    }

    fun cancelTask(taskId: String) {
        // An unknown or finished id is ignored.
        tasks.remove(taskId)?.cancel()
    }

    private suspend fun uploadOne(context: Context, uri: Uri, token: String): ImageUploadEvent {
        // Any result but Ok is reported with the size-limit message.
        val file = when (val prepared = CustomerChatImagePrepare.prepare(context, uri)) {
            is CustomerChatImagePrepare.Result.Ok -> prepared.file
            else -> return ImageUploadEvent.Failure(token, context.getString(R.string.str_msg_image_size_limit))
        }
        return try {
            val response = CustomerSupportChatSessionSendImageClosure1x1x1(file).invoke(CoroutineScope(Dispatchers.IO)).orEmpty()
            val url = uploadedUrl(response)
            // A blank address counts as a failure with an empty reason.
            if (url.isBlank()) ImageUploadEvent.Failure(token, "") else ImageUploadEvent.Completed(token, url)
        } catch (e: Exception) {
            ImageUploadEvent.Failure(token, e.message.orEmpty())
        } finally {
            // The compressed copy is deleted whether the upload succeeded, failed or was
            // cancelled.
            CustomerChatImagePrepare.deleteTempFile(file)
        }
    }

    /** The upload call answers the address itself or an object with `url` (or `fileUrl`, `fileName`). */
    private fun uploadedUrl(raw: String): String {
        // Strips the quotes of a JSON string answer, so a quoted address still matches the http
        // check below.
        val text = raw.trim().trim('"')
        if (text.startsWith("http")) return text
        @Suppress("UNCHECKED_CAST")
        val map = runCatching { Gson().fromJson(text, Map::class.java) as? Map<String, Any?> }.getOrNull()
        return (map?.get("url") ?: map?.get("fileUrl") ?: map?.get("fileName") ?: "").toString()
    }
}
