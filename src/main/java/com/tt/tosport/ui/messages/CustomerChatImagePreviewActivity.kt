/*
 * Shows one chat image full screen, either loaded from a remote URL through Glide or set from a
 * local drawable resource. start() passes both sources as intent extras, and onCreate reads them
 * back, using the URL when it is not blank. The toolbar starts hidden, and a single tap on the
 * preview toggles it. If neither source is present, the screen closes itself.
 */
package com.tt.tosport.ui.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.tt.tosport.databinding.ActivityCustomerChatImagePreviewBinding
import com.tt.tosport.ui.BaseActivity

/**
 * 客服聊天图片大图预览页面：
 * - 单击隐藏 / 展示 toolbar
 * - 双击放大 / 还原
 */
class CustomerChatImagePreviewActivity : BaseActivity() {

    lateinit var binding: ActivityCustomerChatImagePreviewBinding

    companion object {
        private const val EXTRA_URL = "extra_image_url"
        private const val EXTRA_RES = "extra_image_res"

        /**
         * 启动图片预览页。
         * @param context 上下文
         * @param url 可选的远程图片地址
         * @param resId 可选的本地资源
         */
        fun start(context: Context, url: String = "", resId: Int = 0) {
            // A launch with a blank URL and resource 0 does nothing. With the defaults,
            // start(context) returns at once and no screen opens.
            if (url.isBlank() && resId == 0) return
            val intent = Intent(context, CustomerChatImagePreviewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_RES, resId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerChatImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.imgBack.setOnClickListener { finish() }

        binding.toolbar.txtToolBarTitle.visibility = View.GONE
        binding.toolbar.txtMenu.visibility = View.GONE
        // The whole toolbar starts hidden. Only toggleToolbar, driven by single taps on the
        // preview, shows it again.
        binding.toolbar.root.visibility = View.GONE

        // 单击 -> 显隐 Toolbar
        binding.ivPreview.onSingleTap = ::toggleToolbar

        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val resId = intent.getIntExtra(EXTRA_RES, 0)

        // A blank URL falls back to the resource. If the resource is also 0, for example from an
        // intent built without start(), the screen finishes instead of staying empty.
        if (!url.isBlank()) {
            Glide.with(this)
                .load(url)
                .into(ImagePreviewTarget(this))
        }else {
            if (resId != 0) {
                binding.ivPreview.setImageResource(resId)
            } else {
                finish()
            }
        }
    }

    private fun toggleToolbar() {
        val toolbar = binding.toolbar.root
        // A toolbar in any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
        toolbar.visibility = if (toolbar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
    }
}
