/*
 * One TextWatcher class serves many screens. The constructor's kind picks a branch, and target is
 * cast to the screen type that branch expects, so a mismatched pair throws ClassCastException on
 * the first edit. Nearly all the work happens in afterTextChanged, which reads the new text and
 * updates that screen's buttons, counters, visibility or view model; kind 8 acts in onTextChanged
 * instead. Any kind without its own branch falls to the else case and treats target as a
 * ClearViewHolder. The watcher keeps no state of its own; kind 7 relies on the fragment's
 * pendingRefresh flag to stop re-entry when it edits the text itself.
 */
package app.debugtools

import android.graphics.PorterDuff
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.util.ViewUtils
import app.errors.RegisterLauncher
import app.network.AppConfig
import redeem.ClearViewHolder
import com.tt.tosport.R
import com.tt.tosport.alpha.ApiRequestLogDialog
import com.tt.tosport.ui.welberen.WelbeRenBetFragment
import com.tt.tosport.ui.home.SearchActivity
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import com.tt.tosport.ui.profile.FeedbackActivity
import com.tt.tosport.ui.profile.ModifyNickNameActivity
import com.tt.tosport.ui.user.EmailVerifyActivity
import com.tt.tosport.ui.user.ForgotPasswordActivity
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * 按 kind 区分不同页面输入框的 TextWatcher
 */
class MultiTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Only kind 8 does anything here; every other kind passes through the when without a matching
     * branch.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            8 -> {
                // Kind 8 is handled here rather than in afterTextChanged, and the branch there is
                // empty. The cast assumes the target passed in for kind 8 is a
                // DravaRenDialogFragment.
                val activity = target as DravaRenDialogFragment
                // A leading dot gets a zero in front, so ".5" becomes "0.5". setText fires the
                // watcher again, and because the new text starts with 0, that second pass takes
                // the else branch and refreshes the reward display.
                if (s != null && s.toString().startsWith(".")) {
                    val inputStr = "0$s"
                    activity.binding.editAmount.setText(inputStr)
                } else {
                    activity.updateRewardDisplay(true)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            /**
             * [ApiRequestLogDialog] 日志弹窗搜索框
             * 逻辑：搜索框变化时刷新日志列表，并控制搜索框清空按钮的显示/隐藏
             */
            0 -> {
                val activity = target as ApiRequestLogDialog
                // binding is nullable here, so a null binding skips the clear-button update while
                // refreshLogs below still runs. The button shows only for text that has a
                // non-whitespace character.
                activity.binding?.ivClearSearch?.isVisible = !s.isNullOrBlank()
                activity.refreshLogs()
            }
            /**
             * [EmailVerifyActivity] otp输入
             * 逻辑：一个输入框输入完成后指向下一个，最后一个输入完成后提交验证
             */
            1 -> {
                // Deleting a digit leaves the box empty, and returning here keeps a deletion from
                // moving focus forward or submitting.
                if (s == null || s.isEmpty()) {
                    return
                }
                val activity = target as EmailVerifyActivity
                // indexOfChild returns -1 when the focused view is not a direct child of
                // layoutOtp; -1 passes the check below and moves focus to the first box.
                val index = activity.binding.layoutOtp.indexOfChild(activity.currentFocus)
                // Focus advances one box at a time, and only an entry in the last box (index
                // childCount - 1) reaches the submit branches.
                if (index < activity.binding.layoutOtp.childCount - 1) {
                    (activity.binding.layoutOtp.getChildAt(index + 1) as AppCompatEditText).requestFocus()
                } else if (activity.type == "1") {
                    // For type "1", the code is gathered from the boxes and sent with the stored
                    // email and password through RegisterLauncher. The progress dialog is shown
                    // first, and the request runs in the activity's lifecycleScope, so it is
                    // cancelled if the activity is destroyed.
                    activity.progressDialog.show()
                    val code = activity.getCode()
                    val params = HashMap<String, String>().apply {
                        put("type", activity.type)
                        put("email", activity.email)
                        put("code", code)
                        put("password", activity.passWord)
                        put("confirmPassword", activity.passWord)
                        put("deviceToken", AppConfig.savedUsername)
                    }
                    activity.lifecycleScope.launch {
                        RegisterLauncher(activity).startInlineWithResult(params)
                    }
                } else if (activity.type == "2") {
                    // Any type other than "1" ends in verifyCode on the activity.
                    activity.verifyCode()
                } else {
                    activity.verifyCode()
                }
            }
            /**
             * [ForgotPasswordActivity]
             * 邮箱输入框
             */
            2 -> {
                val activity = target as ForgotPasswordActivity
                activity.binding.txtEmail.text.toString()
            }
            /**
             * [WelbeRenBetFragment]
             * 输入金额变化时更新金额并刷新
             */
            3 -> {
                val activity = target as WelbeRenBetFragment
                // A null Editable is passed as an empty string, so the view model always gets a
                // non-null amount before the summary is redrawn from it.
                activity.welbeRenBetViewModel.updateAmount(s?.toString() ?: "")
                activity.refreshBetSummary()
            }
            /**
             * [SearchActivity]
             * 搜索框
             */
            4 -> {
                val activity = target as SearchActivity
                // Empty text switches back to the search history and hides the results. Any other
                // text only swaps the search icon for the close icon and leaves the history and
                // result visibility as they were.
                if ("$s".isEmpty()) {
                    activity.binding.rvHistory.isVisible = true
                    activity.binding.llSearchResult.isVisible = false
                    activity.binding.searchWidget.ivClose.isVisible = false
                    activity.binding.searchWidget.ivSearch.isVisible = true
                } else {
                    activity.binding.searchWidget.ivClose.isVisible = true
                    activity.binding.searchWidget.ivSearch.isVisible = false
                }
            }
            /**
             * [CustomerServiceChatActivity] 客服聊天输入框
             * 逻辑：输入框有文字发送按钮高亮，无文字发送按钮不亮
             */
            5 -> {
                val activity = target as CustomerServiceChatActivity
                val txtMsg = s?.toString() ?: ""
                // Text that is only whitespace counts as empty, so the send button stays disabled
                // with the off icon until a visible character is typed.
                if (txtMsg.isNotBlank()) {
                    activity.binding.btnSend.setImageResource(R.mipmap.ai_lt_fasong_on)
                    activity.binding.btnSend.isEnabled = true
                } else {
                    activity.binding.btnSend.setImageResource(R.mipmap.ai_lt_fasong)
                    activity.binding.btnSend.isEnabled = false
                }
            }
            /**
             * [AIChatFragment]
             * ai聊天输入
             * 逻辑：输入框没有文字不能发送消息
             */
            6 -> {
                val fragment = target as AIChatFragment
                // Same rule as kind 5, applied to the fragment's send button.
                if ("$s".isNotBlank()) {
                    fragment.binding.imgSend.setImageResource(R.mipmap.ai_lt_fasong_on)
                    fragment.binding.imgSend.isEnabled = true
                } else {
                    fragment.binding.imgSend.setImageResource(R.mipmap.ai_lt_fasong)
                    fragment.binding.imgSend.isEnabled = false
                }
            }
            /**
             * [GroupChatFragment] 讨论区
             * 输入框
             * 逻辑：文字变化时更新发送按钮与表情删除按钮，以@ai结尾时替换为AI提及
             */
            7 -> {
                val activity = target as GroupChatFragment

                // pendingRefresh is set while this branch edits s and inserts the mention. Those
                // edits call afterTextChanged again, and this check makes the nested call do
                // nothing.
                if (!activity.pendingRefresh) {
                    val contents = s?.toString() ?: ""

                    // A message that is only the AI mention, with or without one trailing space
                    // and in any letter case, cannot be sent on its own.
                    val isAiMention =
                        contents.equals("@AI", ignoreCase = true) || contents.equals("@AI ", ignoreCase = true)

                    if (contents.isNotBlank() && !isAiMention) {
                        activity.binding.imgSend.setImageResource(R.mipmap.ai_lt_fasong_on)
                        activity.binding.imgSend.isEnabled = true
                        activity.binding.ivDeleteFace.setColorFilter(
                            ContextCompat.getColor(activity.requireActivity(), R.color.black),
                            PorterDuff.Mode.SRC_IN
                        )
                        activity.binding.ivDeleteFace.isEnabled = true
                    } else {
                        activity.binding.imgSend.setImageResource(R.mipmap.ai_lt_fasong)
                        activity.binding.imgSend.isEnabled = false
                        activity.binding.ivDeleteFace.isEnabled = false
                        activity.binding.ivDeleteFace.setColorFilter(null)
                    }
                    // The tip toast fires on every edit once the text reaches 300 characters. For
                    // example, length 300 gives 0 and length 301 gives -1.
                    if (300 - (s?.length ?: 0) <= 0) {
                        val tip = activity.getString(R.string.s_group_input_tip)
                        ViewUtils.showToast(activity.requireContext(), tip)
                    }

                    // Typing @ai at the end, in any case, is turned into a mention. For "hi @ai"
                    // (length 6), start is 3 and end is 6, which leaves "hi " before insertMention
                    // is called and the cursor is moved to the end of the field.
                    if (contents.endsWith("@ai", ignoreCase = true)) {
                        val start = contents.length - 3
                        val end = contents.length
                        activity.pendingRefresh = true
                        s?.replace(start, end, "")
                        activity.mentionHelper.insertMention("AI", "AI")
                        activity.binding.txtMsg.setSelection(activity.binding.txtMsg.text?.length ?: 0)
                        activity.pendingRefresh = false
                    }
                    // This runs after any mention insertion, so the mention state is updated from
                    // the final text.
                    activity.updateMentionState()
                }
            }
            8 -> {

            }
            /**
             * [FeedbackActivity]
             * 反馈意见输入框
             * 逻辑：随着输入的字数变化而显示最大字数
             */
            9 -> {
                val activity = target as FeedbackActivity
                // The count uses the trimmed text from the view rather than s, so leading and
                // trailing spaces are not counted.
                val feedbackText = activity.binding.txtFeedback.text.toString().trim()
                val length = feedbackText.length
                val text = "$length/100"
                val spannableString = SpannableString(text)

                // With 1 to 100 characters, the button shows the confirm string and the digits
                // before the slash get colorMain; for "42/100" that is the span 0..2. At 0 or
                // above 100 characters, the button shows the submit string and the count stays
                // uncolored.
                if (length in 1..100) {
                    activity.binding.btnSubmit.text = activity.resources.getString(R.string.dialog_btn_confirm)
                    val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(activity.applicationContext, R.color.colorMain))
                    spannableString.setSpan(foregroundColorSpan, 0, length.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    activity.binding.btnSubmit.text = activity.resources.getString(R.string.btn_submit)
                }
                val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(activity.applicationContext, R.color.white_30))
                // The part after the slash, "100", is always dimmed with white_30, whatever the
                // length.
                spannableString.setSpan(foregroundColorSpan, text.indexOf("/") + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                activity.binding.txtMaxFeedback.text = spannableString
            }
            /**
             * [ModifyNickNameActivity]
             * 修改昵称输入框
             * 逻辑：修改按钮变色与最大字数提示
             */
            10 -> {
                val clearPattern = ModifyNickNameActivity.REQUEST_CODE
                val activity = target as ModifyNickNameActivity
                val trim = activity.binding.etNickName.text.toString().trim()
                val length = trim.length
                // Save is enabled only for 1 to 24 trimmed characters that also fully match
                // nicknameRegex. The counter below shows the trimmed length, so "  ab " gives
                // "2/24".
                if (length in 1..24 && activity.nicknameRegex.matches(trim)) {
                    activity.binding.tvSave.isEnabled = true
                } else {
                    activity.binding.tvSave.isEnabled = false
                }
                activity.binding.tvNickNameNum.text = "$length/24"
                val currentSportType = AppConfig.currentSportType
            }

            /**
             * 输入框有内容时显示清空按钮
             */
            else -> {
                // Every kind without its own branch, such as 11 or a negative value, lands here
                // and casts target to ClearViewHolder.
                val activity = target as ClearViewHolder
                val clear = s?.toString() ?: ""
                // The clear icon shows for any character, whitespace included, because isNotEmpty
                // does not trim.
                activity.binding.ivClear.isVisible = clear.isNotEmpty()
            }
        }
    }
}
