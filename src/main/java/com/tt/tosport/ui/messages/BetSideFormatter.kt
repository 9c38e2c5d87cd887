/*
 * Prepares chat images for upload. compressImage decodes a content Uri in two passes: bounds
 * first, then a power-of-two subsample. It writes one JPEG at quality 85 into outputDir and sorts
 * the output into skipped, too-large or success results, deleting the file in the first two cases.
 * deleteTempFile removes only prefixed files that sit directly in the app cache directory.
 * getContentSize measures the source, and formatSize and logCompressResult only build log text.
 */
package com.tt.tosport.ui.messages

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.tt.tosport.SportChitzApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BetSideFormatter {

    private const val TAG = "CustomerChatImagePrepare"
    /**
     * This is 10 MiB (10,485,760 bytes), and it is checked against the compressed JPEG, not the
     * source.
     */
    const val MAX_BYTES = 10L * 1024 * 1024
    private const val MAX_DIMENSION = 2048
    private const val COMPRESS_MAX_QUALITY = 85
    private const val TEMP_FILE_PREFIX = "chatroom_upload_"
    private const val CAMERA_FILE_PREFIX = "chatroom_camera_"

    @Throws(IOException::class)
    fun compressImage(
        context: Context,
        uri: Uri,
        outputDir: File,
        originalSize: Long?
    ): CustomerChatImagePrepare.Result {
        Log.d(TAG, "compress once to JPEG quality=$COMPRESS_MAX_QUALITY")
        // A decode exception is logged and then handled the same way as a null bitmap, giving
        // PrepareSkippedResult.
        val src = runCatching { decodeImage(context, uri) }
            .onFailure { Log.w(TAG, "decode error: ${it.message}") }
            .getOrNull()
        if (src == null) {
            Log.w(TAG, "compress: decode failed")
            return PrepareSkippedResult
        }
        // The name uses the same text as TEMP_FILE_PREFIX, so deleteTempFile accepts this file
        // when outputDir is the cache directory itself.
        val file = File(
            outputDir,
            "chatroom_upload_${System.currentTimeMillis()}.jpg"
        )
        // The finally block recycles the decoded bitmap on every exit, including an IOException
        // from writing, which propagates to the caller.
        try {
            FileOutputStream(file).use {
                src.compress(Bitmap.CompressFormat.JPEG, COMPRESS_MAX_QUALITY, it)
            }
            val outputSize = file.length()
            val result = when {
                outputSize <= 0 -> {
                    file.delete()
                    PrepareSkippedResult
                }

                // For example, a 12 MB output is deleted and reported as DravaRenAdapter, while 9
                // MB returns PrepareSuccessResult.
                outputSize > MAX_BYTES -> {
                    file.delete()
                    DravaRenAdapter
                }

                else -> PrepareSuccessResult(file)
            }
            logCompressResult(originalSize, outputSize, result)
            return result
        } finally {
            src.recycle()
        }
    }

    private fun decodeImage(context: Context, uri: Uri): Bitmap? {
        // 先只解码边界，避免大图 OOM
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, bounds)
        }
        // The bounds pass fills only outWidth and outHeight. If the stream is null or the content
        // is not an image, they stay non-positive and null is returned.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        // Integer division is used. For 5000x3000, the sample size goes 1 to 2 (2500 > 2048) to 4
        // (1250 and 750), so the decoded bitmap is about 1250x750.
        while (
            (bounds.outWidth / sampleSize) > MAX_DIMENSION ||
            (bounds.outHeight / sampleSize) > MAX_DIMENSION
        ) {
            sampleSize *= 2
        }
        Log.d(
            TAG,
            "decode ${bounds.outWidth}x${bounds.outHeight} inSampleSize=$sampleSize"
        )
        val opts = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // A second stream is opened because the bounds pass already consumed the first one.
        return context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, opts)
        }
    }

    fun deleteTempFile(file: File) {
        runCatching {
            val isTemp = file.name.startsWith(TEMP_FILE_PREFIX) ||
                file.name.startsWith(CAMERA_FILE_PREFIX)
            if (!isTemp || !file.exists()) return@runCatching
            // 仅允许删除 App 自己的 cache 目录下的文件，防 "../" 穿越删除其它位置文件。
            val allowedDir = SportChitzApplication.appContext.cacheDir.canonicalFile
            // canonicalFile resolves ".." and links, and the parent must equal the cache directory
            // exactly, so files in its subdirectories are also refused.
            val target = file.canonicalFile
            if (target.parentFile?.canonicalFile != allowedDir) {
                Log.w(TAG, "skip delete, not in app cache: ${target.path}")
                return@runCatching
            }
            if (target.delete()) {
                Log.d(TAG, "deleted temp ${target.name}")
            } else {
                Log.w(TAG, "delete failed (may already removed): ${target.name}")
            }
        }.onFailure {
            // Any exception, such as one thrown while resolving canonical paths, is only logged
            // and never reaches the caller.
            Log.w(TAG, "deleteTempFile safe catch: ${it.message}")
        }
    }

    fun formatSize(bytes: Long): String {
        return when {
            // Sizes are shown in whole units below 1 MiB: 512 gives "512B", 1536 gives "1KB", and
            // MAX_BYTES gives "10.00MB".
            bytes < 1024 -> "${bytes}B"
            bytes < 1024 * 1024 -> "${bytes / 1024}KB"
            else -> "%.2fMB".format(bytes / (1024.0 * 1024.0))
        }
    }

    fun logCompressResult(sourceSize: Long?, outputSize: Long, result: CustomerChatImagePrepare.Result) {
        val src = sourceSize?.let(::formatSize) ?: "unknown"
        val out = formatSize(outputSize)
        val max = formatSize(MAX_BYTES)
        Log.d(TAG, "compress done source=$src output=$out max=$max -> $result")
    }

    /**
     * 读取 [uri] 内容的原始字节数；读不到时返回 null。
     */
    fun getContentSize(context: Context, uri: Uri): Long? {
        runCatching {
            // The return inside use exits getContentSize directly. A negative descriptor length
            // means unknown and falls through to counting, and any failure here is ignored.
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                if (afd.length >= 0) return afd.length
            }
        }
        // The fallback reads the whole stream. It gives null if the stream cannot be opened or
        // reading throws.
        return runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                val buf = ByteArray(8192)
                var total = 0L
                var read: Int
                while (input.read(buf).also { read = it } > 0) {
                    total += read
                    // 超过上限即停止计数
                    if (total > 35L * 1024 * 1024) break
                }
                total
            }
        }.getOrNull()
    }
}
