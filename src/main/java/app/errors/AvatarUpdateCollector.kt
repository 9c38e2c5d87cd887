/*
 * Routes each value from a Flow to a UI action chosen by the caseIndex fixed at construction,
 * where target is the screen acted on and payload carries the extra data that branch needs. The
 * branches open a password screen after email verification, handle a forced logout, refresh the
 * customer-service chat while keeping its scroll position, open the bet cart after a first added
 * bet, save a chosen avatar, and save a new nickname. Each branch casts target, payload and
 * sometimes value to fixed types, so a mismatched combination throws ClassCastException. Only the
 * chat branch keeps state between emissions, through the ObjectRef passed as payload.
 */
package app.errors

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.dravaren.BetCartHost
import app.nornevio.DaltaVoItem
import app.network.AppConfig
import app.network.CustomerServiceTracker
import app.network.ReviewStore
import app.ui.click.MentionHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.dialog.LogoutDialog
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.matchdetail.daltavo.AddBetResult
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.ui.messages.ChatItemUtils
import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import com.tt.tosport.ui.messages.ScrollToPositionRunnable
import com.tt.tosport.ui.messages.data.ChatItem
import com.tt.tosport.ui.profile.ChoiceHeaderActivity
import com.tt.tosport.ui.profile.ModifyNickNameActivity
import com.tt.tosport.ui.user.ChangePasswordActivity
import com.tt.tosport.ui.user.EmailVerifyActivity
import com.tt.tosport.ui.user.ResetForgotPasswordActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** 按 [caseIndex] 选择处理逻辑的 Flow 收集器，[target] 与 [payload] 的含义随分支而定 */
class AvatarUpdateCollector(val caseIndex: Int, val target: Any, val payload: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast only checks that the emitted value is a String; the value itself is not
                // used, and the verified code comes from payload.
                value as String
                var intent: Intent
                val activity = target as EmailVerifyActivity
                val code = payload as String
                // Type "2" goes to the reset screen and also logs an analytics event; any other
                // type goes to change password, and both receive the same three extras.
                if (activity.type == "2") {
                    FirebaseAnalytics.getInstance(activity).logEvent("reset_success_click_login", null)
                    //重置
                    intent = Intent(activity, ResetForgotPasswordActivity::class.java)
                    intent.putExtra("verifyType", activity.type)
                    intent.putExtra("email", activity.email)
                    intent.putExtra("code", code)
                } else {
                    //修改
                    intent = Intent(activity, ChangePasswordActivity::class.java)
                    intent.putExtra("verifyType", activity.type)
                    intent.putExtra("email", activity.email)
                    intent.putExtra("code", code)
                }
                activity.resultLauncher.launch(intent)
            }

            1 -> {
                val collector = target as BaseActivity
                // Nothing happens unless the view model reports a pending forced logout; the
                // emitted value is ignored.
                if ((payload as GlobalBetViewModel).tryConsumeForcedLogout()) {
                    collector.logout(null)
                    CustomerServiceTracker.closeAll()

                    if (collector is MainActivity) {
                        // Looking up the tag first keeps repeated emissions from stacking a second
                        // logout dialog.
                        if (collector.supportFragmentManager.findFragmentByTag("LogoutDialog") == null) {
                            val callback = MentionHelper(collector, 6)
                            val dialog = LogoutDialog(callback)
                            dialog.show(collector.supportFragmentManager, "LogoutDialog")
                        }
                    } else {
                        val intent = Intent(collector, MainActivity::class.java)
                        // Other screens restart MainActivity in a cleared task and ask it, through
                        // the extra, to show the dialog itself.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("extra_show_logout_dialog", true)
                        collector.startActivity(intent)
                        collector.finish()
                    }
                }
            }

            3 -> {
                value as List<ChatItem>
                val activity = target as CustomerServiceChatActivity
                val recycler = activity.binding.rvChat
                val llm = recycler.getLayoutManager() as LinearLayoutManager
                val oldSize = activity.chatAdapter.items.size
                val isEmpty = oldSize == 0
                val ref = payload as Ref.ObjectRef<List<*>>
                // True only when the old list was non-empty, the new one is longer and the last
                // message id is unchanged, so items were added without a new tail.
                val hasNewMessages =
                    !isEmpty && value.size > oldSize && ChatItemUtils.findLastMessageId(ref.element) == ChatItemUtils.findLastMessageId(
                        value
                    )

                // Position and pixel offset of the first visible row are saved before the adapter
                // is replaced, since notifyDataSetChanged invalidates them; a negative position is
                // clamped to 0.
                val pos1 = if (hasNewMessages) {
                    val pos = llm!!.findFirstVisibleItemPosition()
                    if (pos < 0) 0 else pos
                } else -1

                val getViewByPosition = if (hasNewMessages) llm?.findViewByPosition(pos1) else null
                val offset = if (getViewByPosition != null) getViewByPosition.getTop() else 0
                // With oldSize 10 and last visible position 9 the user counts as at the bottom; an
                // empty old list also counts.
                val isAtBottom =
                    oldSize <= 0 || llm!!.findLastVisibleItemPosition() >= oldSize - 1
                val hasNewTail =
                    value.size > oldSize || ChatItemUtils.findLastMessageId(ref.element) != ChatItemUtils.findLastMessageId(
                        value
                    )

                activity.chatAdapter.items = value
                activity.chatAdapter.notifyDataSetChanged()
                // Storing the new list in the shared ref makes it the baseline that the next
                // emission compares its last message id against.
                ref.element = value
                if (!value.isEmpty()) {
                    // Posting runs the scroll restore after the RecyclerView has laid out the new
                    // items; an empty list skips it.
                    recycler.post(
                        ScrollToPositionRunnable(
                            isEmpty,
                            recycler,
                            value,
                            hasNewMessages,
                            oldSize,
                            llm,
                            pos1,
                            offset,
                            activity,
                            hasNewTail,
                            isAtBottom
                        )
                    )
                }
            }

            4 -> {
                val addBetResult = value as AddBetResult
                // A null count is treated as 0, so only a count of exactly 1 opens the cart, keyed
                // by the command's matchId.
                val count = addBetResult.count ?: 0
                val addCommand = (payload as DaltaVoItem).addCommand
                val commandKey = addCommand.matchId
                val fragment: DaltaVoFragment = target as DaltaVoFragment
                if (count == 1) {
                    val activity = fragment.activity as? BetCartHost
                    if (activity != null && !activity.isBetCartShowing()) {
                        activity.showBetCart(commandKey)
                    }
                }
            }

            12 -> {
                value as String

                val activity = target as ChoiceHeaderActivity
                FirebaseAnalytics.getInstance(activity).logEvent("edit_avatar_click_save", null)
                // The chosen avatar id from payload is kept in AppConfig and persisted under
                // "avatar_id" before the screen closes.
                AppConfig.placeholder = payload as String
                ReviewStore.getInstance(activity)
                    .put("avatar_id", AppConfig.placeholder)
                activity.finish()
            }

            else -> {
                value as String
                ReviewStore.getInstance(target as ModifyNickNameActivity)
                    .put("user_nickname", payload as String)

                //回传新昵称
                val intent2 = Intent()
                intent2.putExtra("nickname", payload as String)
                // Result code -1 is Activity.RESULT_OK, so the caller receives the new nickname in
                // the "nickname" extra.
                target.setResult(-1, intent2)

                target.handleErrorMessage(
                    target, target.getString(
                        R.string.updated_successfully
                    )
                )
                target.finish()

            }
        }
    }
}
