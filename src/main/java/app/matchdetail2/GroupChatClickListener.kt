/*
 * A single click listener class serves several buttons of the group chat screen, with the type
 * given at construction choosing the action. Every branch reads and writes the fragment's binding
 * views and shared fields such as isVisibleToUser, popupWindow, mentionHelper and loginLauncher.
 * The emoji and @AI branches need login and otherwise open the login screen through the fragment's
 * launcher. Keyboard showing and hiding is delegated to whichever of the two match detail
 * activities hosts the fragment.
 */
package app.matchdetail2

import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.collect.LanguageAdapter
import app.network.AppConfig
import app.ui.click.DispatchLambda
import com.tt.tosport.R
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlinx.coroutines.launch

/**
 * 群聊页面各按钮的点击事件处理，按 type 区分。
 */
class GroupChatClickListener(
    private val fragment: GroupChatFragment,
    private val type: Int,
) : View.OnClickListener {
    /**
     * with(fragment.binding) makes the binding's views usable unqualified in every branch.
     */
    override fun onClick(v: View) { with(fragment.binding) {
        when (type) {
            // Only a key-down for DEL is dispatched to the input, which edits the text the way a
            // backspace press does.
            0 -> {
                // 删除输入内容
                txtMsg.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }

            1 -> {
                // 发送消息
                fragment.sendMessage()
            }

            2 -> {
                /**
                 * 群聊表情点击逻辑：
                 * 1. 表情面板当前隐藏时：
                 *    - 隐藏键盘，显示表情面板
                 *    - imgFace 切换为键盘图标
                 * 2. 表情面板当前显示时：
                 *    - 隐藏表情面板，恢复输入法
                 *    - imgFace 切换为表情图标
                 */
                if (AppConfig.loggedIn) {
                    // 如果登录

                    if (fragment.isVisibleToUser) {  // 隐藏表情，显示键盘

                        // Here isVisibleToUser being true means the emoji panel is currently
                        // shown, so this branch hides it and brings the keyboard back.
                        constraintFace.visibility = View.GONE

                        imgFace.setImageResource(R.mipmap.ai_lt_fasong_bq)

                        txtMsg.requestFocus()

                        // Only the two known host activity types get a keyboard call; any other
                        // host still gets focus on the input but no keyboard.
                        if (fragment.activity is MatchDetailActivity) {
                            (fragment.activity as MatchDetailActivity).showKeyboard(txtMsg)
                        } else if (fragment.activity is BallMatchDetailActivity) {
                            (fragment.activity as BallMatchDetailActivity).showKeyboard(txtMsg)
                        }

                    } else { // 隐藏键盘，显示表情

                        if (fragment.activity is MatchDetailActivity) {
                            (fragment.activity as MatchDetailActivity).hideKeyboard(txtMsg)
                        } else if (fragment.activity is BallMatchDetailActivity) {
                            (fragment.activity as BallMatchDetailActivity).hideKeyboard(txtMsg)
                        }

                        // The collector runs in the view lifecycle scope, so it is cancelled when
                        // the fragment's view is destroyed. Each time this branch runs, a further
                        // coroutine is launched.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            ChatBoxCollector(fragment).collect()
                        }

                        imgFace.setImageResource(R.mipmap.ai_lt_fasong_jp)
                    }

                    // The flag is flipped after either branch so the next press takes the other
                    // one. If anything above throws, the flag stays as it was.
                    fragment.isVisibleToUser = !fragment.isVisibleToUser

                } else {
                    // 未登录则跳转至登录页面
                    fragment.loginLauncher.launch(Intent(fragment.requireActivity(), MultipleLoginActivity::class.java))
                }

            }

            // Any open popup is dismissed first. Each press then builds a fresh PopupWindow and
            // replaces fragment.popupWindow with it.
            3 -> {
                // 选择聊天语言弹窗

                if (fragment.popupWindow?.isShowing == true)
                {  fragment.popupWindow?.dismiss() }

                // The position of each label is fixed by this order, and the same list goes to
                // both the adapter and DispatchLambda. The first entry is the localized default
                // label, so the named languages sit at positions 1 to 8.
                val languages = arrayListOf<String>()
                languages.add(fragment.getString(R.string.str_chat_language_def))
                languages.add("English")
                languages.add("Español")
                languages.add("Português")
                languages.add("اردو")
                languages.add("हिन्दी")
                languages.add("বাংলা")
                languages.add("简体中文")
                languages.add("繁体中文")

                val adapter = LanguageAdapter(fragment.requireActivity(), languages)

                val popupView = fragment.layoutInflater.inflate(R.layout.layout_pop_score_general, null)
                val recyclerView: RecyclerView = popupView.findViewById(R.id.recyclerView)
                recyclerView.adapter = adapter

                // Converts 120 dp to pixels; for example, density 3.0 gives 360 px.
                val width = (120 * fragment.requireActivity().resources.displayMetrics.density).toInt()

                // Measuring with an exact width and an unspecified height makes measuredHeight the
                // content's natural height, which becomes the popup height.
                popupView.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                val height = popupView.measuredHeight

                fragment.popupWindow = PopupWindow(popupView, width, height)

                // Together with the background set on the next line, this lets a touch outside the
                // popup close it.
                fragment.popupWindow!!.isOutsideTouchable = true
                fragment.popupWindow!!.setBackgroundDrawable(fragment.resources.getDrawable(R.drawable.shape_2b3644_r8))

                adapter.onSelected = DispatchLambda(fragment, languages)

                // The x offset is 12 dp (36 px at density 3.0). The y offset of -24 is raw pixels,
                // not scaled by density, so the popup starts 24 px above the bottom edge of the
                // input bar on every screen.
                val xOffset = (12 * fragment.requireActivity().resources.displayMetrics.density).toInt()
                val yOffset = -24

                // Anchors the popup below linBottomInput, aligned to its start edge.
                fragment.popupWindow!!.showAsDropDown(
                    linBottomInput,
                    xOffset,
                    yOffset,
                    Gravity.START
                )
            }

            4 -> {
                /**
                 *下列代码用于处理 @AI 的添加与删除
                 */
                if (!AppConfig.loggedIn) {
                    // 未登录则跳转至登录页面
                    fragment.requireActivity().run {
                        fragment.loginLauncher.launch(
                            Intent(
                                this,
                                MultipleLoginActivity::class.java,
                            )
                        )
                    }
                } else {
                    // 已登录/可点击选择@AI 或 不选 @AI
                    if (btnMention.isSelected) {
                        // 按下删除 @AI
                        val spannable = fragment.mentionHelper.editText.text  // 获取输入框的可编辑文本
                        // 查找所有AiLabelSpan实例
                        val spans = spannable.getSpans(0, spannable.length, AiLabelSpan::class.java)
                        // filter copies the matching spans into a list, so deleting text inside
                        // the loop does not disturb the iteration. Only spans labelled "AI" are
                        // removed.
                        val iterator = spans.filter { it.label == "AI" }.iterator()

                        while (iterator.hasNext()) {
                            val span = iterator.next()
                            // Start and end are read afresh for each span, so positions already
                            // shifted by earlier deletions are taken into account.
                            val start = spannable.getSpanStart(span)
                            val end = spannable.getSpanEnd(span)
                            // 删除@AI
                            spannable.delete(start, end)
                            // 移除Span
                            spannable.removeSpan(span)
                        }
                    } else {
                        // 按下添加 @AI
                        fragment.mentionHelper.addMention("AI")
                    }

                    // Called after both adding and removing, so the mention state follows the
                    // edited text.
                    fragment.updateMentionState()
                    // 操作完成显示键盘
                    txtMsg.requestFocus()
                    // The same two-host keyboard dispatch as in the emoji branch; other hosts only
                    // get focus.
                    if (fragment.activity is MatchDetailActivity) {
                        (fragment.activity as MatchDetailActivity).showKeyboard(txtMsg)
                    } else if (fragment.activity is BallMatchDetailActivity) {
                        (fragment.activity as BallMatchDetailActivity).showKeyboard(txtMsg)
                    }
                }
            }

            else -> {
                // 向消息列表投递任务并隐藏更多消息按钮
                with(fragment.binding) {
                    // post queues the task on the list's UI thread message queue instead of
                    // running it inside this click.
                    recyclerView.post(GroupChatTask(fragment, 1))
                    btnMoreMsg.visibility = View.GONE
                }
            }
        }
    } }
}
