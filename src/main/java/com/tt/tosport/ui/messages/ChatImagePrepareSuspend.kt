/*
 * Measures the picked image, turns an unreadable size into the skipped result and an oversized
 * source into the too-large result, and otherwise compresses it into the activity's cache
 * directory through ImageCompressor. Any exception along the way is logged and reported as the
 * skipped result. Only a success result has its file published to the caller's reference.
 */
package com.tt.tosport.ui.messages

import android.net.Uri
import android.util.Log
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Prepares one picked image for upload: oversized sources are skipped, others are
 * compressed into the cache directory and the output file is stored in [resultRef].
 */
internal suspend fun prepareChatImage(
    activity: CustomerServiceChatActivity,
    uri: Uri,
    resultRef: AtomicReference<File?>,
): CustomerChatImagePrepare.Result {
    val result = runCatching {
        val sourceBytes = ImageCompressor.getContentSize(activity, uri)
        val mime = activity.contentResolver.getType(uri)
        Log.d("CustomerChatImagePrepare", "prepare start uri=$uri mime=$mime sourceBytes=$sourceBytes")
        when {
            // A size that cannot be read is treated like a failure, and no compression is
            // attempted.
            sourceBytes == null -> PrepareSkippedResult.EMPTY
            // A source of exactly 36700160 bytes is still compressed; only larger ones are
            // skipped.
            sourceBytes > 36700160L -> {
                Log.d(
                    "CustomerChatImagePrepare",
                    "source ${ImageCompressor.formatSize(sourceBytes)} exceeds " +
                        "${ImageCompressor.formatSize(36700160L)}, skip compress",
                )
                PrepareTooLargeResult.TOO_LARGE
            }
            else -> {
                val outputDir = activity.cacheDir
                ImageCompressor.compressImage(activity, uri, outputDir, sourceBytes)
            }
        }
    }.getOrElse { err ->
        Log.e("CustomerChatImagePrepare", "prepare error: ${err.message}", err)
        PrepareSkippedResult.EMPTY
    }
    (result as? PrepareSuccessResult)?.let { resultRef.set(it.file) }
    // Returned unchanged, so the caller sees the same result whose file was stored in resultRef.
    return result
}
