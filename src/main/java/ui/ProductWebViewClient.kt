package ui

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The product description's links open in the browser; the description itself stays in place. */
class ProductWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Failures, such as having no app for the link, are dropped.
        runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url)) }
        // true keeps the description page from loading the link itself.
        return true
    }
}
