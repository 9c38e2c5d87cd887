/*
 * Bottom sheet that shows one news article. A title and time header comes from the arguments, and
 * the article URL is loaded in a JavaScript-enabled WebView. The page gets a JS bridge named
 * "newsDetailChanged", and the WebView's scrolling is tied to the sheet's behavior through
 * ScrollSyncListener. binding is set in onCreateView and dereferenced with !! in onViewCreated and
 * onDestroyView, so those methods depend on running in that order. onDestroyView detaches the
 * listener and the bridge and stops loading before destroying the WebView.
 */
package com.tt.tosport.ui.matchdetail

import app.basketball.match.MatchDetailWebViewClient
import app.matchdetail2.NewsDetailClickListener
import app.matchdetail2.ScrollSyncListener
import util.toFormattedTime

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tt.tosport.R
import com.tt.tosport.databinding.DialogNewsDetailBinding

class NewsDetailDialog : BottomSheetDialogFragment(R.layout.dialog_news_detail) {

    /**
     * Public and nullable: non-null only from onCreateView until onDestroyView sets it back to
     * null.
     */
    var binding: DialogNewsDetailBinding? = null
    companion object {
        fun newInstance(title: String, url: String, newsCreateTime:String): NewsDetailDialog {
            return NewsDetailDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("url", url)
                    putString("newsCreateTime", newsCreateTime)
                }
            }
        }
    }
    /**
     * Every field defaults to an empty string, so an instance can be created with no arguments.
     */
    data class NewsJsData(
        val title: String = "",
        val newsCreateTime: String = "",
        val detailUrl: String = "",
    )
    private var title: String = ""
    /**
     * Public, unlike the other two fields. It stays empty until onViewCreated copies it from the
     * arguments.
     */
    var url: String = ""
    private var newsCreateTime: String = ""


    override fun getTheme() = R.style.TransparentBottomSheetDialog

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // ---- 接收资讯 ----
        arguments?.let {
            title = it.getString("title", "")
            url = it.getString("url", "")
            newsCreateTime = it.getString("newsCreateTime", "")
        }
        showHeader(title, newsCreateTime)


        // ---- 转发 ----
        binding!!.ivShare.setOnClickListener(NewsDetailClickListener(this, 0))

        // ---- 返回 ----
        binding!!.imgBack.setOnClickListener { dismiss() }

        // ---- WebView 初始化 ----
        binding!!.webView.setBackgroundColor(Color.TRANSPARENT)

        binding!!.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true

            // Appends a marker to whatever user agent string the WebView reports by default, so
            // pages receive the default string plus " AppWebView".
            userAgentString += " AppWebView"
        }

        binding!!.webView.apply {
            // The bridge name must be the same string that onDestroyView passes to
            // removeJavascriptInterface.
            addJavascriptInterface(NewsJsBridge(this@NewsDetailDialog), "newsDetailChanged")
            setWebViewClient(MatchDetailWebViewClient(this@NewsDetailDialog, 2))
        }

        (dialog as? BottomSheetDialog)?.let { binding!!.webView.setOnScrollChangeListener(ScrollSyncListener(it.behavior)) }

        binding!!.webView.loadUrl(url)


    }

    private fun showHeader(title: String, timeText: String?) {
        binding!!.tvTitle.text = title
        // timeText may be null; it is passed straight to the toFormattedTime extension.
        binding!!.tvTime.text = timeText.toFormattedTime()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with its own NewsDetailBottomSheet style, separate from the theme
        // returned by getTheme.
        val dialog = BottomSheetDialog(requireContext(), R.style.NewsDetailBottomSheet)

        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNewsDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // The listener and the JS bridge are removed before loading is stopped and the page is
        // blanked. Only then is the WebView destroyed, so the page cannot reach the bridge or
        // scroll the sheet during teardown. binding is cleared before calling super.
        binding!!.webView.apply {
            // 先移除回调 & 接口
            setOnScrollChangeListener(null)
            removeJavascriptInterface("newsDetailChanged")
            // 停止加载
            webViewClient = WebViewClient()
            stopLoading()
            loadUrl("about:blank")
            // 销毁 WebView
            destroy()
        }
        binding = null
        super.onDestroyView()
    }
}
