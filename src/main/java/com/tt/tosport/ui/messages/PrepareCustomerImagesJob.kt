/*
 * Prepares picked chat images one at a time, pairing each Uri with its local message id, then
 * sends every prepared image in one view-model call. The activity's pendingUploadKeys marks
 * uploads the user cancelled, and pendingImageUploads tracks uploads still in progress. pendingIds
 * holds ids not yet sent or dropped, and whatever is left in it at the end is cancelled in the
 * view model.
 */
package com.tt.tosport.ui.messages

import android.net.Uri
import com.tt.tosport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.showToast
import java.io.File
import java.util.concurrent.atomic.AtomicReference

private class PrepareCustomerImagesJob(
    private val imageUris: List<Uri>,
    private val messageIds: List<String>,
    private val preparedImages: ArrayList<PreparedCustomerImage>,
    private val activity: CustomerServiceChatActivity,
    private val pendingIds: MutableSet<String>,
    private val cacheFile: File?,
    private val cacheFileRef: AtomicReference<File?>,
) {
    suspend operator fun invoke() {
        var failureCount = 0
        try {
            // zip stops at the shorter list, so with 3 Uris and 2 ids only 2 images are prepared.
            imageUris.zip(messageIds).forEach { (uri, id) ->
                // The upload was cancelled before its image was prepared.
                if (id in activity.pendingUploadKeys) {
                    pendingIds.remove(id)
                    activity.pendingImageUploads.remove(id)
                    activity.pendingUploadKeys.remove(id)
                    return@forEach
                }
                val result = withContext(Dispatchers.IO) { ChatImagePrepareSuspend(activity, uri, cacheFileRef)() }
                activity.pendingImageUploads.remove(id)
                // This remove returns true only if the id was marked as cancelled while its image
                // was being prepared.
                val deleted = activity.pendingUploadKeys.remove(id)
                when (result) {
                    is PrepareSuccessResult -> {
                        val trackedFile = result.file
                        // Detaches this file from cacheFileRef only if the reference still holds
                        // it, and leaves any other file there untouched.
                        cacheFileRef.compareAndSet(trackedFile, null)
                        // Cancelled while preparing: drop the prepared file instead of sending it.
                        if (deleted) {
                            BetSideFormatter.deleteTempFile(trackedFile)
                            pendingIds.remove(id)
                        } else {
                            preparedImages += PreparedCustomerImage(msgLocalId = id, file = trackedFile)
                        }
                    }
                    // Too-large and empty results cancel that message and count toward the toast.
                    // Any other result is ignored, so its id stays in pendingIds and is cancelled
                    // in finally.
                    DravaRenAdapter.TOO_LARGE,
                    PrepareSkippedResult.EMPTY -> {
                        pendingIds.remove(id)
                        activity.getViewModel().cancelCustomerImageUploads(listOf(id))
                        failureCount++
                    }
                    else -> Unit
                }
            }
            // Ids leave pendingIds only after sendCustomerImages returns, so if sending throws,
            // finally cancels those messages.
            if (preparedImages.isNotEmpty()) {
                activity.getViewModel().sendCustomerImages(preparedImages.toList())
                pendingIds.removeAll(preparedImages.map { it.msgLocalId }.toSet())
                preparedImages.clear()
            }
            // The toast is shown once however many images failed.
            if (failureCount > 0) {
                showToast(activity, activity.getString(R.string.str_msg_image_size_limit))
            }
        } finally {
            // This runs on success, failure and cancellation alike: it clears every requested id
            // from both activity sets, cancels the ids still pending and deletes cacheFile if it
            // is non-null.
            activity.pendingImageUploads.removeAll(messageIds.toSet())
            activity.pendingUploadKeys.removeAll(messageIds.toSet())
            activity.getViewModel().cancelCustomerImageUploads(pendingIds)
            cacheFile?.let { BetSideFormatter.deleteTempFile(it) }
        }
    }
}
