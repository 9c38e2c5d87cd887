/*
 * Runs one deferred action chosen by kind, using the three untyped slots passed to the
 * constructor. Each branch casts the slots to the types that kind expects and passes them to one
 * static helper. A slot of the wrong type fails with a ClassCastException only when run()
 * executes, not at construction. Any kind other than 3 through 12 falls through to the image load.
 * No state lives outside the four constructor values.
 */
package app.debugtools

/*
 * Moved aside from DispatchRunnable: the kinds the shrinker had merged into that class from library
 * code (EmojiCompat font loading, media3 utilities and event dispatchers, Facebook in-app purchase
 * logging, bolts tasks, login handlers) and the deferred image load that AutoImageView now holds as
 * its own Runnable. Nothing in the app constructs these kinds; they stay out of the build
 * (tools/sources-exclude.txt, README).
 */

import android.os.Bundle
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.bumptech.glide.RequestBuilder
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.tt.tosport.view.AutoImageView
import emoji.EmojiFontLoader
import java.util.concurrent.Callable
import java.util.concurrent.ThreadPoolExecutor
import parcel.ComparisonHelper
import tasks.TaskInput
import tasks.TaskResult
import tasks.TaskStep

/**
 * The meaning of first, second and third depends on kind, and their order does not always match
 * the helper's argument order. For example, kind 4 passes second before first.
 */
class DispatchRunnableInternals(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // kind 3: 后台加载 EmojiCompat 字体
            3 -> {
                val comparisonHelper = first as ComparisonHelper
                val compat = second as EmojiFontLoader
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config is turned into an exception, so the catch below reports it
                    // like any other setup failure.
                    val config = g_2.p(compat.context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val emojiProcessor = config.a as androidx.emoji2.text.m_2
                    // The executor is set while holding the lock on d, so it is never written
                    // while another thread holds that lock.
                    synchronized(emojiProcessor.d) {
                        emojiProcessor.f = executor
                    }
                    config.a.a(androidx.emoji2.text.i(comparisonHelper, executor))
                } catch (e: Throwable) {
                    comparisonHelper.onFailed(e)
                    executor.shutdown()
                }
            }
            4 -> {
                val runnable = second as TaskInput
                val task = first as TaskResult
                val opts = third as TaskStep
                // The slots are passed as second, first, third, so first must be a TaskResult and
                // second a TaskInput.
                Util.c(runnable, task, opts)
            }
            5 -> {
                val result = second as TaskResult
                val task = first as Runnable
                // third is passed through uncast, so any value, including null, reaches the
                // helper.
                Util.a(result, task, third)
            }
            // kind 6-8: media3 事件分发
            6 -> {
                val format = first as Format
                val dispatcher = second as AudioRendererEventListener.EventDispatcher
                // The event's format sits in first and the dispatcher in second, which is the
                // reverse of the helper's argument order. Kinds 7 and 8 use the same layout.
                AudioRendererEventListener.EventDispatcher.h(dispatcher, format, third as DecoderReuseEvaluation)
            }
            7 -> {
                val listener = first as DrmSessionEventListener
                val dispatcher = second as DrmSessionEventListener.EventDispatcher
                DrmSessionEventListener.EventDispatcher.e(dispatcher, listener, third as Exception)
            }
            8 -> {
                val eventDispatcher = first as MediaSourceEventListener
                val dispatcher = second as MediaSourceEventListener.EventDispatcher
                MediaSourceEventListener.EventDispatcher.e(dispatcher, eventDispatcher, third as MediaLoadData)
            }
            // kind 9: 应用内购买自动记录
            9 -> {
                val billingClientVersion = first as InAppPurchaseUtils.BillingClientVersion
                val context = third as Context
                // second is cast only at the call, so a wrong type there fails after first and
                // third have already been cast.
                InAppPurchaseAutoLogger.a(second as kotlin.jvm.internal.z_2, billingClientVersion, context)
            }
            // kind 10: Bolts 后台任务
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val tcs = first as TaskCompletionSource<Any?>
                @Suppress("UNCHECKED_CAST")
                val call = third as Callable<Any?>
                // second may be null, because it is cast to a nullable CancellationToken.
                Task.Companion.a(second as CancellationToken?, tcs, call)
            }
            // kind 11、12: 登录结果处理
            11 -> {
                val request = first as LoginClient.Request
                val handler = second as CustomTabLoginMethodHandler
                // Kinds 11 and 12 share one layout: the request in first, the handler in second,
                // the result Bundle in third.
                CustomTabLoginMethodHandler.b(handler, request, third as Bundle)
            }
            12 -> {
                val handler = second as NativeAppLoginMethodHandler
                val request = first as LoginClient.Request
                NativeAppLoginMethodHandler.b(handler, request, third as Bundle)
            }
            // 其他 kind: AutoImageView 加载图片
            else -> {
                // This branch also covers kinds 0 to 2 and any kind above 12, so a stray kind
                // arrives here and fails if first is not a String.
                val url = first as String
                val requestBuilder = third as RequestBuilder<*>
                AutoImageView.applyImageLoad(second as AutoImageView, url, requestBuilder)
            }
        }
    }
}
