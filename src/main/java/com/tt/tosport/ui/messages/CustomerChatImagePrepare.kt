/*
 * Turns a picked image URI into a JPEG in the app cache that fits the upload limit, or reports why
 * it cannot. prepare first finds the source size, from the file descriptor length or, failing
 * that, by counting stream bytes. An unknown size fails, and a source over 35MB is rejected
 * without decoding. Otherwise compress decodes a downsampled bitmap, writes it once at quality 85,
 * and keeps the file only if it is non-empty and at most 10MB. deleteTempFile later removes such
 * files, but only chat-prefixed ones lying directly in the cache directory.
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

/**
 * 客服聊天室图片上传预处理：
 * - 原图（相册/拍照）：仅当源文件 ≤ [MAX_SOURCE_BYTES] 时压缩（下采样 + JPEG quality=85），再检查 ≤ [MAX_BYTES]；
 * - 源文件大于 [MAX_SOURCE_BYTES] 时不压缩、不上传；压缩后仍大于 [MAX_BYTES] 直接拒绝；
 * - 仅记录必要日志；关键分支输出日志便于排查问题。
 */
object CustomerChatImagePrepare {

    private const val TAG = "CustomerChatImagePrepare"

    /** 单文件上传上限：10MB（原图/相册图） */
    const val MAX_BYTES = 10L * 1024 * 1024

    /** 源文件超过此大小则不压缩、不上传：35MB */
    const val MAX_SOURCE_BYTES = 35L * 1024 * 1024

    /** 压缩时最长边限制（像素） */
    private const val MAX_SIDE_PX = 2048

    /** JPEG 压缩质量（仅此一次） */
    private const val JPEG_QUALITY = 85

    /**
     * Outcome of prepare; only Ok carries a file, which stays in the cache until deleteTempFile
     * removes it.
     */
    sealed class Result {
        /** 可上传：生成/使用的压缩文件 */
        data class Ok(val file: File) : Result()
        /** 源文件 > [MAX_SOURCE_BYTES] 或压缩后仍 > [MAX_BYTES]，拒绝上传 */
        object TooLarge : Result()
        /** 无法获取源文件大小、解码失败或处理出错 */
        object Failed : Result()
    }

    /**
     * 压缩到临时文件（可放入 cacheDir）。
     * 源文件超过 [MAX_SOURCE_BYTES] 时不压缩、不上传，直接返回 [Result.TooLarge]。
     * 压缩后若仍 > [MAX_BYTES] 直接删临时文件并返回 [Result.TooLarge]。
     */
    fun prepare(context: Context, uri: Uri): Result {
        // Any exception from the size lookup, MIME query or compression becomes Result.Failed
        // through getOrElse below.
        return runCatching {
            val sourceBytes = resolveSourceSize(context, uri)
            // The MIME type is only logged; the output is JPEG whatever the source format.
            val mime = context.contentResolver.getType(uri)
            Log.d(TAG, "prepare start uri=$uri mime=$mime sourceBytes=$sourceBytes")
            when {
                // Neither the descriptor nor the stream gave a size, so nothing is decoded.
                sourceBytes == null -> Result.Failed
                sourceBytes > MAX_SOURCE_BYTES -> {
                    Log.d(TAG, "source ${formatBytes(sourceBytes)} exceeds ${formatBytes(MAX_SOURCE_BYTES)}, skip compress")
                    Result.TooLarge
                }
                else -> compress(context, uri, context.cacheDir, sourceBytes)
            }
        }.getOrElse { e ->
            Log.e(TAG, "prepare error: ${e.message}", e)
            Result.Failed
        }
    }

    /**
     * sourceBytes is used only for the final log line.
     */
    private fun compress(context: Context, uri: Uri, cacheDir: File, sourceBytes: Long?): Result {
        Log.d(TAG, "compress once to JPEG quality=$JPEG_QUALITY")
        // A failed decode returns before the try, so there is no bitmap to recycle.
        val bitmap = decodeBitmap(context, uri) ?: return run {
            Log.w(TAG, "compress: decode failed")
            Result.Failed
        }
        try {
            // The chatroom_upload_ prefix is one of the two that deleteTempFile accepts before it
            // will remove a file.
            val file = File(cacheDir, "chatroom_upload_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
            }
            val size = file.length()
            val result = when {
                // An empty output means the encoder wrote nothing, and the file is removed so no
                // stray temp file remains.
                size <= 0L -> {
                    file.delete()
                    Result.Failed
                }
                size > MAX_BYTES -> {
                    file.delete()
                    Result.TooLarge
                }
                else -> Result.Ok(file)
            }
            logResult(sourceBytes, size, result)
            return result
        } finally {
            // Runs on every path once the JPEG is written, because the bitmap is not needed after
            // encoding.
            bitmap.recycle()
        }
    }

    private fun logResult(sourceBytes: Long?, outputBytes: Long, result: Result) {
        val sourceLabel = sourceBytes?.let { formatBytes(it) } ?: "unknown"
        val outputLabel = formatBytes(outputBytes)
        Log.d(TAG, "compress done source=$sourceLabel output=$outputLabel max=${formatBytes(MAX_BYTES)} -> $result")
    }

    /**
     * Example: 1536 gives 1KB because of integer division, and 5,242,880 gives 5.00MB.
     */
    private fun formatBytes(bytes: Long): String = when {
        bytes < 1024 -> "${bytes}B"
        bytes < 1024 * 1024 -> "${bytes / 1024}KB"
        else -> String.format("%.2fMB", bytes / (1024.0 * 1024.0))
    }

    private fun resolveSourceSize(context: Context, uri: Uri): Long? {
        // The descriptor length needs no reading, so it is tried first; counting stream bytes is
        // the fallback when the provider gives no length.
        return querySourceSize(context, uri) ?: measureSourceSizeByStream(context, uri)
    }

    private fun querySourceSize(context: Context, uri: Uri): Long? {
        return runCatching {
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { desc ->
                val len = desc.length
                // A negative length means the provider does not know the size, so null sends
                // resolveSourceSize to the stream count.
                if (len >= 0) len else null
            }
        }.getOrNull()
    }

    private fun measureSourceSizeByStream(context: Context, uri: Uri): Long? {
        return runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                var total = 0L
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read <= 0) break
                    total += read
                    // Stops once the count passes 35MB, since that partial total is already enough
                    // for prepare to reject. This is a non-local return through the inline
                    // lambdas, and use still closes the stream.
                    if (total > MAX_SOURCE_BYTES) return total
                }
                total
            }
        }.getOrNull()
    }

    private fun decodeBitmap(context: Context, uri: Uri): Bitmap? {
        return try {
            // The first pass reads only the dimensions, so no pixel memory is allocated.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, opts)
            }
            val w = opts.outWidth
            val h = opts.outHeight
            if (w <= 0 || h <= 0) return null
            var sample = 1
            val maxSide = maxOf(w, h)
            // Doubles the sample size until the longest side fits 2048px. For example, 6000px
            // checks 6000, then 3000, then 1500, so the sample size is 4.
            while (maxSide / sample > MAX_SIDE_PX) {
                sample *= 2
            }
            Log.d(TAG, "decode ${w}x$h inSampleSize=$sample")
            // The second pass reopens the stream because the first was consumed; a null stream or
            // a failed decode yields null.
            val opts2 = BitmapFactory.Options().apply { inSampleSize = sample }
            context.contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, opts2)
            }
        } catch (e: Throwable) {
            Log.w(TAG, "decode error: ${e.message}")
            null
        }
    }

    /** 仅删除 app cache 下的 chatroom_upload_* / chatroom_camera_* 临时文件，不删除用户源文件或系统文件。 */
    fun deleteTempFile(file: File) {
        runCatching {
            // Only names with one of the two chat prefixes go further.
            if (!file.name.startsWith("chatroom_upload_") && !file.name.startsWith("chatroom_camera_")) return
            if (!file.exists()) return
            val appCache = SportChitzApplication.appContext.cacheDir.canonicalFile
            val target = file.canonicalFile
            // Canonical paths resolve symlinks and "..", so a file counts only if its direct
            // parent is the app cache dir; files in cache subdirectories are skipped.
            if (target.parentFile?.canonicalFile != appCache) {
                Log.w(TAG, "skip delete, not in app cache: ${target.path}")
                return
            }
            if (target.delete()) Log.d(TAG, "deleted temp ${target.name}")
            else Log.w(TAG, "delete failed (may already removed): ${target.name}")
        }.onFailure { Log.w(TAG, "deleteTempFile safe catch: ${it.message}") }
    }

    /** The chat screen's name for [deleteTempFile]. */
    fun deleteFile(file: File) = deleteTempFile(file)
}

/** The chat screen's name for the image preparation. */
typealias ImageCompressor = CustomerChatImagePrepare
