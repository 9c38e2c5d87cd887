/*
 * One WebViewClient serves several screens, and kind decides which callbacks add behaviour on top
 * of the default calls. Every branch calls super first. The basketball screen enters web mode when
 * a page finishes. The news dialog turns transparent on page start and gets its saved scroll back
 * on finish. The terms and agreement screens hide their overlay and dismiss the progress dialog
 * once content is visible.
 */
package app.basketball.match

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tencent.mmkv.MMKV
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.NewsDetailDialog
import com.tt.tosport.ui.profile.TermAndConditionActivity
import com.tt.tosport.ui.profile.UserAgreementActivity
import app.scroll.ScrollRestoreRunnable
import app.util2.JsonRequestHelper

// kind picks the owner: 0 basketball match detail, 1 match detail, 2 news dialog,
// 3 terms and conditions, 4 user agreement
class MatchDetailWebViewClient(
    val target: Any,
    val kind: Int
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        when (kind) {
            2 -> {
                super.onPageStarted(view, url, favicon)
                // Only the news dialog clears the web view background, and it does so on every
                // page start.
                view.setBackgroundColor(Color.TRANSPARENT)
            }
            else -> {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)
                (target as BallMatchDetailActivity).setWebMode(true)
            }
            1 -> {
                super.onPageFinished(view, url)
            }
            2 -> {
                super.onPageFinished(view, url)
                val dialog = target as NewsDetailDialog
                if (url != null) {
                    // Restore the scroll position saved for this page
                    val prefs = MMKV.defaultMMKV()
                    // Keyed by the URL's hashCode, so reloading the same URL reads the same stored
                    // offset.
                    val key = JsonRequestHelper.joinInt(url.hashCode(), "news_scroll_")
                    val y = prefs.decodeInt(key, 0)
                    // A missing key decodes to the default 0, and any value of 0 or less skips the
                    // restore.
                    if (y > 0) {
                        val binding = dialog.binding
                        if (binding != null) {
                            val wv = binding.webView
                            // Posted to the web view's queue rather than applied now, so it runs
                            // after the callbacks already queued there.
                            if (wv != null) wv.post(ScrollRestoreRunnable(y, 7, dialog))
                        }
                    }
                }
            }
            else -> {
                super.onPageFinished(view, url)
            }
        }
    }

    override fun onPageCommitVisible(view: WebView, url: String?) {
        when (kind) {
            // Kinds 3 and 4 act when the new page's content first becomes visible, not when
            // onPageFinished fires.
            3 -> {
                super.onPageCommitVisible(view, url)
                (target as TermAndConditionActivity).binding.blackOverlay.visibility = View.GONE
                (target as TermAndConditionActivity).progressDialog.dismiss()
            }
            4 -> {
                super.onPageCommitVisible(view, url)
                (target as UserAgreementActivity).binding.blackOverlay.visibility = View.GONE
                (target as UserAgreementActivity).progressDialog.dismiss()
            }
            else -> {
                super.onPageCommitVisible(view, url)
            }
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        when (kind) {
            // Only the user agreement screen reacts to errors, by dismissing its progress dialog,
            // and this overload is also called for failed subresources, not just the main page.
            4 -> {
                super.onReceivedError(view, request, error)
                (target as UserAgreementActivity).progressDialog.dismiss()
            }
            else -> {
                super.onReceivedError(view, request, error)
            }
        }
    }
}
