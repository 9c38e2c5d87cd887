/*
 * Shows one message, fetched by the id passed in the launching intent, and lets the user claim its
 * attached gold. onCreate collects viewModel.messageDetailFlow, renders title, date and body, and
 * stores the item in message. updateClaimButton then builds the claim area from message and
 * claimExpired. A tap runs onClaimClicked: it sends the user to login (loginLauncher re-runs the
 * claim on success), checks expiry, and calls MessageUseCase.claimOrSelect. Each ClaimResult is
 * turned into a local copy of message, a redrawn button and, for some results, RESULT_OK for the
 * caller. message and claimExpired must be updated before updateClaimButton is called, because
 * that method reads only these two fields.
 */
package com.tt.tosport.ui.messages

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityMessageDetailBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.messages.data.MessageItem
import com.tt.tosport.ui.user.MultipleLoginActivity
import app.network.AppConfig
import java.util.Locale
import kotlinx.coroutines.launch
import util.prepareTextView

/**
 * 消息详情页。
 */
class MessageDetailActivity : BaseActivity() {

    override fun onNetworkStateChanged(connected: Boolean) {}

    companion object {
        private const val EXTRA_MESSAGE_ID = "extra_message_id"

        /**
         * Builds the only intent this screen reads. Without the extra, onCreate closes the screen
         * at once.
         */
        fun intent(context: Context, messageId: String): Intent =
            Intent(context, MessageDetailActivity::class.java).apply {
                putExtra(EXTRA_MESSAGE_ID, messageId)
            }
    }

    private lateinit var binding: ActivityMessageDetailBinding
    private val viewModel: MessagesViewModel by viewModels()

    /** 当前消息 id，取自启动 Intent */
    private var messageId: String = ""

    /** 当前详情模型，供领取按钮读取 giftGold* 字段 */
    private var message: MessageItem? = null

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity reaches CREATED. On RESULT_OK it re-enters onClaimClicked, which checks
     * AppConfig.loggedIn again. If the user is still logged out, the login screen opens again.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        // 登录页返回（OK 表示用户登录成功）→ 重走领取流程
        if (result.resultCode == RESULT_OK) {
            onClaimClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // orEmpty turns a missing extra into "". The isBlank check therefore catches a missing,
        // empty or whitespace-only id with one test.
        messageId = intent.getStringExtra(EXTRA_MESSAGE_ID).orEmpty()
        if (messageId.isBlank()) {
            Log.e("MessageDetail", "missing messageId, finish")
            finish()
            return
        }
        binding.toolbar.imgBack.setOnClickListener { finish() }
        // System back does the same as the toolbar arrow: it finishes directly and does not go
        // through the default back handling.
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.toolbar.txtMenu.visibility = View.GONE
        prepareTextView(binding.tvBody)

        // Content is hidden before collection starts, so nothing shows until the first state
        // arrives.
        setContentLoading(true)
        lifecycleScope.launch {
            viewModel.messageDetailFlow(messageId).collect { state ->
                when (state) {
                    is com.tt.tosport.ui.livechat.viewmodel.BaseState.Empty -> {
                        // Empty is treated as a failed load: the user sees the network error toast
                        // and the screen closes.
                        Toast.makeText(this@MessageDetailActivity, R.string.net_error_tip, Toast.LENGTH_SHORT).show()
                        setContentLoading(false)
                        finish()
                    }
                    com.tt.tosport.ui.livechat.viewmodel.BaseState.Loading -> setContentLoading(true)
                    is com.tt.tosport.ui.livechat.viewmodel.BaseState.Success -> {
                        setContentLoading(false)
                        // message is stored before updateClaimButton, which reads it rather than
                        // state.data.
                        message = state.data
                        binding.tvTitle.text = state.data.title
                        binding.tvCategoryDate.text = state.data.headerDateText
                        binding.tvBody.text = state.data.content
                        showContent()
                        updateClaimButton()
                    }
                }
            }
        }
    }

    /**
     * 根据当前 message 的 giftGold* 字段刷新底部领取区。
     * - giftGoldFlag==1 才显示领取区
     * - 金额 > 0 时显示金额行
     * - 已领取 / 已过期显示不可点状态，否则显示可点的「立即领取」
     */
    private fun updateClaimButton() {
        // Before the first Success, message is null and the claim area is left as
        // setContentLoading put it, hidden.
        val msg = message ?: return
        // Any value other than 1, including the 0 written after a revoke result, hides the whole
        // claim area.
        if (msg.giftGoldFlag != 1) {
            binding.claimContainer.visibility = View.GONE
            return
        }
        binding.claimContainer.visibility = View.VISIBLE
        if (msg.giftGoldAmount > 0) {
            binding.claimAmountRow.visibility = View.VISIBLE
            // Groups thousands with commas, independent of the device locale. For example, 1234567
            // is shown as "1,234,567".
            binding.tvClaimAmount.text = "%,d".format(Locale.US, msg.giftGoldAmount)
        } else {
            binding.claimAmountRow.visibility = View.GONE
        }
        // Expired if the local flag is set, or if a positive end time has passed. For example, end
        // = 1_000 and now = 2_000 gives expired. An end time of 0 or below means no deadline.
        val isExpired = claimExpired || (msg.giftGoldEndTimeMillis > 0L &&
            System.currentTimeMillis() > msg.giftGoldEndTimeMillis)
        // Received is checked before expiry, so a claimed gift still reads as claimed after its
        // deadline.
        if (msg.goldReceivedFlag == 1) {
            setClaimButtonState(R.string.btn_claimed, ClaimButtonState.CLAIMED, null)
            return
        }
        if (isExpired) {
            // Expired reuses the CLAIMED look; only the label differs.
            setClaimButtonState(R.string.btn_expired, ClaimButtonState.CLAIMED, null)
            return
        }
        // This is the only path that leaves the button clickable.
        setClaimButtonState(R.string.claim_now, ClaimButtonState.ACTIVE) { onClaimClicked() }
    }

    /** 按钮背景 + 文字色根据状态切换；expired/claimed 统一降级显示，可点击性关闭 */
    private fun setClaimButtonState(textRes: Int, state: ClaimButtonState, onClick: (() -> Unit)?) {
        // Alpha stays 1 in both states; the disabled look comes from the background and text
        // colour.
        binding.btnClaim.setText(textRes)
        when (state) {
            ClaimButtonState.ACTIVE -> {
                binding.btnClaim.setBackgroundResource(R.drawable.msg_claim_btn_bg)
                binding.btnClaim.setTextColor(Color.parseColor("#1E2329"))
                binding.btnClaim.isEnabled = true
                binding.btnClaim.alpha = 1f
                // With a null onClick, the listener is set but does nothing.
                binding.btnClaim.setOnClickListener { onClick?.invoke() }
            }
            ClaimButtonState.CLAIMED -> {
                binding.btnClaim.setBackgroundResource(R.drawable.msg_claim_btn_claimed_bg)
                binding.btnClaim.setTextColor(getColor(R.color.white_70))
                binding.btnClaim.isEnabled = false
                binding.btnClaim.alpha = 1f
                // Both isEnabled and the listener are cleared, so a later isEnabled = true alone
                // does not restore the claim action.
                binding.btnClaim.setOnClickListener(null)
            }
        }
    }

    /**
     * Set when expiry is detected locally or reported by the server. No code here sets it back to
     * false. Once true, both expiry checks pass whatever the clock says.
     */
    private var claimExpired = false

    /**
     * 根据当前 message 的状态决定下一步：
     * - 未登录 → 跳登录页
     * - 已过期 → 标记过期并刷新按钮
     * - 否则禁用按钮并发起领取
     */
    private fun onClaimClicked() {
        // Login is checked before message is read, so a retry from loginLauncher starts here
        // again.
        if (!AppConfig.loggedIn) {
            val loginIntent = Intent(this, MultipleLoginActivity::class.java)
            loginIntent.putExtra("is_reload", false)
            loginLauncher.launch(loginIntent)
            return
        }
        val msg = message ?: return
        // The same expiry rule as updateClaimButton, checked again because time may have passed
        // since the button was drawn.
        val isExpired = claimExpired || (msg.giftGoldEndTimeMillis > 0L &&
            System.currentTimeMillis() > msg.giftGoldEndTimeMillis)
        if (isExpired) {
            // Sets the flag so the redraw below shows the expired state.
            claimExpired = true
            updateClaimButton()
            return
        }
        // Disabled before the request to block repeated taps. Each result branch below either
        // redraws the button or enables it again.
        binding.btnClaim.isEnabled = false
        lifecycleScope.launch {
            // Each branch copies msg, the snapshot taken before the request, and stores the copy
            // in message. Any change to message in the meantime is overwritten.
            when (val result = com.tt.tosport.ui.messages.data.MessageUseCase.claimOrSelect(
                messageId = msg.id,
                type = "view_detail",
            )) {
                is com.tt.tosport.ui.messages.data.ClaimResult.Selected -> {
                    Toast.makeText(this@MessageDetailActivity, R.string.str_received, Toast.LENGTH_SHORT).show()
                    // updateClaimButton reads neither giftGoldDrawFlag nor selectStatus. The
                    // redraw therefore follows the unchanged goldReceivedFlag and the expiry
                    // check. RESULT_OK makes the list screen refresh its tab.
                    message = msg.copy(giftGoldDrawFlag = 1, selectStatus = 1)
                    updateClaimButton()
                    setResult(RESULT_OK)
                }
                is com.tt.tosport.ui.messages.data.ClaimResult.Drawn -> {
                    Toast.makeText(this@MessageDetailActivity, R.string.str_received, Toast.LENGTH_SHORT).show()
                    // Setting goldReceivedFlag = 1 makes the redraw show the disabled claimed
                    // state.
                    message = msg.copy(giftGoldFlag = 1, goldReceivedFlag = 1)
                    updateClaimButton()
                    setResult(RESULT_OK)
                }
                is com.tt.tosport.ui.messages.data.ClaimResult.Opened -> {
                    // 本地标记已领取、已读
                    message = msg.copy(goldReceivedFlag = 1, read = 1)
                    // Marks the item received and read locally, so the redraw disables the button.
                    updateClaimButton()
                    setResult(RESULT_OK)
                }
                is com.tt.tosport.ui.messages.data.ClaimResult.GoldNotConfigured -> {
                    // The button is enabled again only from the dialog's two buttons, and no
                    // result is set for the caller.
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(this@MessageDetailActivity)
                        .setTitle(R.string.str_report)
                        .setMessage(R.string.str_msg_gold_not_configured_content)
                        .setNegativeButton(R.string.str_cancel) { dialog, _ ->
                            dialog.dismiss()
                            binding.btnClaim.isEnabled = true
                        }
                        .setPositiveButton(R.string.str_report) { dialog, _ ->
                            dialog.dismiss()
                            binding.btnClaim.isEnabled = true
                        }.show()
                }
                is com.tt.tosport.ui.messages.data.ClaimResult.Revoked -> {
                    // giftGoldFlag = 0 makes updateClaimButton hide the claim area. The enable
                    // below affects a hidden button.
                    Toast.makeText(this@MessageDetailActivity, result.msg, Toast.LENGTH_SHORT).show()
                    message = msg.copy(giftGoldFlag = 0, goldReceivedFlag = 1)
                    updateClaimButton()
                    binding.btnClaim.isEnabled = true
                }
                is com.tt.tosport.ui.messages.data.ClaimResult.RevokedWithAmount -> {
                    // Handled exactly like Revoked. The amount carried by this result is not used
                    // here.
                    Toast.makeText(this@MessageDetailActivity, result.msg, Toast.LENGTH_SHORT).show()
                    message = msg.copy(giftGoldFlag = 0, goldReceivedFlag = 1)
                    updateClaimButton()
                    binding.btnClaim.isEnabled = true
                }
                is com.tt.tosport.ui.messages.data.ClaimResult.Expired -> {
                    // Setting claimExpired makes the redraw show the expired label in the disabled
                    // style.
                    Toast.makeText(this@MessageDetailActivity, result.msg, Toast.LENGTH_SHORT).show()
                    claimExpired = true
                    updateClaimButton()
                    binding.btnClaim.isEnabled = true
                }
                is com.tt.tosport.ui.messages.data.ClaimResult.ActivityFinished -> {
                    // Only a toast is shown. message is unchanged and the button is enabled again.
                    Toast.makeText(this@MessageDetailActivity, result.msg, Toast.LENGTH_SHORT).show()
                    binding.btnClaim.isEnabled = true
                }
                is com.tt.tosport.ui.messages.data.ClaimResult.Warning -> {
                    // The button is enabled again at once, without waiting for the dialog. Only
                    // the positive button reports RESULT_OK.
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(this@MessageDetailActivity)
                        .setTitle(R.string.str_report)
                        .setMessage(result.msg)
                        .setNegativeButton(R.string.str_cancel) { d, _ -> d.dismiss() }
                        .setPositiveButton(R.string.str_report) { d, _ ->
                            d.dismiss()
                            setResult(RESULT_OK)
                        }
                        .show()
                    binding.btnClaim.isEnabled = true
                }
                is com.tt.tosport.ui.messages.data.ClaimResult.Failure -> {
                    // The button is enabled again so the user can retry.
                    Toast.makeText(this@MessageDetailActivity, result.msg, Toast.LENGTH_SHORT).show()
                    binding.btnClaim.isEnabled = true
                }
            }
        }
    }

    /** 加载中隐藏正文；领取区先隐藏，由 [updateClaimButton] 决定是否显示 */
    private fun setContentLoading(loading: Boolean) {
        // The claim area is hidden for both values of loading. After setContentLoading(false),
        // only updateClaimButton can show it again.
        val gone = View.GONE
        val visible = View.VISIBLE
        binding.scrollContent.visibility = if (loading) gone else visible
        binding.claimContainer.visibility = gone
    }

    /**
     * After setContentLoading(false) the content is already visible, so this call only repeats
     * that step.
     */
    private fun showContent() {
        binding.scrollContent.visibility = View.VISIBLE
    }

}
