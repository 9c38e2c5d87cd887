/*
 * Routes clicks from many screens through one View.OnClickListener: each instance pairs a target
 * object with an integer kind, and onClick casts target to the type that kind expects and runs
 * that screen's action, such as dismissing a dialog, finishing an activity, showing a log dialog
 * or opening a chooser or popup. A mismatched kind and target fails with a ClassCastException at
 * click time, not at construction. Several branches return early when the fragment's list is
 * empty, and the popup branches keep their PopupWindow on the fragment so a second click closes
 * it.
 */
package app.ui.click

import app.network.DispatchFunction
import app.network.ReviewStore

import app.basketball.knockout.KnockoutStageBinder
import app.basketball.knockout.PopupSeasonClickListener

import app.debugtools.RequestLogCache

import app.home2.ActionClickOwner
import app.home2.GoViewHolder

import app.matchdetail2.ChooseDialog
import app.matchdetail2.MultiActionCallback

import com.tt.tosport.ui.selvanor.adapter.LeagueSessionSpinnerAdapter

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ListView
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity

import com.tt.tosport.R
import com.tt.tosport.alpha.ApiRequestLogDialog
import com.tt.tosport.alpha.SseLogDialog
import com.tt.tosport.dialog.AiRechargeConfirmDialog
import com.tt.tosport.dialog.AiRechargeHintDialog
import com.tt.tosport.dialog.AnnouncementDialog
import com.tt.tosport.dialog.NoUsageTipsDialog
import com.tt.tosport.dialog.UpdateForceNotificationDialog
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutDialogFragment
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.home.HomeFragmentCollectHintDialog
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.home.MyTeamEditListActivity
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.selvanor.SelvaNorMainFragment
import com.tt.tosport.ui.selvanor.PointsFragment
import com.tt.tosport.ui.selvanor.knockout.KnockoutDialogFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.adapter.MessageAdapter
import com.tt.tosport.ui.messages.CustomerChatImagePreviewActivity
import com.tt.tosport.ui.messages.MessageDetailActivity

// Shared click listener: [kind] selects which action is run on [target].
class ClickDispatcher2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view v is not used; every branch acts only on target, so one listener can sit on
     * any view.
     */
    override fun onClick(v: View) {
        // Kinds without a branch, such as 19 and 22 to 25, fall to else and treat target as a
        // KnockoutDialogFragment to dismiss.
        when (kind) {
            // Kind 0 replays the click on another view, which fires that view's own listener.
            0 -> (target as View).performClick()

            1 -> {
                val activity = target as FragmentActivity
                val fm = activity.supportFragmentManager
                // Each guard prevents a failure or a duplicate: showing a DialogFragment after the
                // FragmentManager has saved state throws IllegalStateException, and the tag lookup
                // stops a second tap from stacking another copy. The dialog only appears while
                // RequestLogCache.isEnabled is true.
                if (RequestLogCache.isEnabled &&
                    !activity.isFinishing &&
                    !activity.isDestroyed &&
                    !fm.isStateSaved &&
                    fm.findFragmentByTag("ApiRequestLogDialog") == null
                ) ApiRequestLogDialog().show(fm, "ApiRequestLogDialog")
            }

            2 -> (target as SseLogDialog).dismiss()

            3 -> {
                val activity = target as BaseActivity
                val fm = activity.supportFragmentManager
                // Same guards as kind 1 without the enabled flag, keyed on the tag SseLogDialog.
                if (!activity.isFinishing && !activity.isDestroyed && !fm.isStateSaved &&
                    fm.findFragmentByTag("SseLogDialog") == null
                ) SseLogDialog().show(fm, "SseLogDialog")
            }

            4 -> (target as AiRechargeConfirmDialog).dismiss()

            5 -> (target as AiRechargeHintDialog).dismiss()

            6 -> (target as AnnouncementDialog).dismiss()

            7 -> {
                // Dismisses the dialog held by the GroupChatFragment behind the callback, which
                // need not be this dialog object; nothing happens if that field is null.
                val dialog = target as NoUsageTipsDialog
                (((dialog.callback as MultiActionCallback).target as GroupChatFragment).noUsageTipsDialog)?.dismiss()
            }

            8 -> {
                val dialog = target as UpdateForceNotificationDialog
                // If no confirmation listener is set, the click does nothing.
                dialog.confirmationClickListener?.onConfirmClick(1)
            }

            9 -> run {
                // Hands currentTaskType back under the key points with RESULT_OK to whichever
                // caller started this activity for a result, then closes it.
                val activity = target as MyPointsActivity
                val intent = Intent()
                intent.putExtra("points", activity.currentTaskType)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            10 -> (target as BBKnockoutDialogFragment).dismiss()

            11 -> {
                val f = target as BBKnockoutFragment
                // return leaves onClick entirely, so no chooser opens while there are no stage
                // groups.
                if (f.viewModel.stageGroupList.isEmpty()) return
                // The preselected index comes from find, which returns the first stage flagged
                // selected; if none is, find returns null and indexOf(null) gives the position of
                // the first null entry, or -1 when the list has none.
                ChooseDialog.newInstance(
                    f.requireContext(),
                    f.viewModel.stageGroupList.map { it.stageName },
                    f.binding.txtMatchRound.text.toString(),
                    f.viewModel.bbStages.indexOf(f.viewModel.bbStages.find { it?.isSelected == true }),
                    KnockoutStageBinder(f)
                ).show()
            }

            12 -> {
                val f = target as LeaguePointsFragment
                if (f.pointsAdapter.currentList.isEmpty()) return
                // The second entry is built the same way as the non-default selectStr below, so
                // the two strings are equal.
                val items = arrayListOf(
                    f.resources.getString(R.string.s_score_shooter_data),
                    "${f.resources.getString(R.string.s_score_point_win)}/${f.resources.getString(R.string.s_score_point_burden)}",
                    f.resources.getString(R.string.dialog_btn_cancel)
                )
                // The stored pointDataType picks which label the chooser marks: an empty value or
                // 0 selects the shooter-data label, and any other value, for example 1, selects
                // the win/burden label.
                val selType = ReviewStore.getInstance(f.requireContext())
                    .get("pointDataType")
                val selectStr = if (selType.isEmpty() ||
                    selType == "0"
                ) f.resources.getString(R.string.s_score_shooter_data)
                            else "${f.resources.getString(R.string.s_score_point_win)}/${f.resources.getString(R.string.s_score_point_burden)}"
                ChooseDialog.newInstance(
                    f.requireContext(),
                    items,
                    selectStr,
                    listener = DispatchFunction(f, 1)
                ).show()
            }

            13 -> {
                val f = target as LeagueSummaryFragment
                if (f.roundList.isEmpty()) return
                // The popup is kept on the fragment, so a click while it is showing closes it and
                // the next click builds a fresh one.
                if (f.popupWindow?.isShowing == true) {
                    f.popupWindow?.dismiss()
                } else {
                    // Height in pixels is 158dp, or 35dp per round when there are fewer than 5
                    // rounds; 35dp is truncated to whole pixels before multiplying. At density 2.0
                    // with 3 rounds that gives 70 * 3 = 210 px, while 5 or more rounds give 316
                    // px.
                    var popHeight = (f.requireActivity().resources.displayMetrics.density * 158).toInt()
                    if (f.roundList.size < 5)
                        popHeight = (f.requireActivity().resources.displayMetrics.density * 35).toInt() * f.roundList.size
                    val view = f.layoutInflater.inflate(R.layout.layout_pop_league_detail, null)
                    f.popupWindow = PopupWindow(
                        view,
                        (f.requireActivity().resources.displayMetrics.density * 120).toInt(),
                        popHeight
                    ).apply {
                        // Outside touches dismiss the popup.
                        isOutsideTouchable = true
                        setBackgroundDrawable(f.resources.getDrawable(R.drawable.shape_2b3644_r8))
                    }
                    // Every round is shown through the league_week_round format, and the current
                    // round is passed through the same format so it is comparable with the list
                    // entries.
                    val listData = arrayListOf<String>().apply {
                        for (str in f.roundList) add(
                            f.requireContext().getString(R.string.league_week_round, str)
                        )
                    }
                    val adapter = LeagueSessionSpinnerAdapter(
                        f.requireActivity(),
                        listData,
                        f.requireContext().getString(R.string.league_week_round, f.currentRound)
                    )
                    view.findViewById<ListView>(R.id.recyclerView).apply {
                        // PopupSeasonClickListener receives the fragment, the formatted labels and
                        // 0; kind 20 passes 1 with the same kind of labels.
                        onItemClickListener = PopupSeasonClickListener(f, listData, 0)
                        this.adapter = adapter
                    }
                    // Anchored below llSelect1, shifted 64dp toward the start and 4dp down; at
                    // density 2.0 that is -128 px and 8 px.
                    f.popupWindow?.showAsDropDown(
                        f.binding().llSelect1,
                        -(f.requireActivity().resources.displayMetrics.density * 64).toInt(),
                        (f.requireActivity().resources.displayMetrics.density * 4).toInt(),
                        Gravity.START
                    )
                }
            }

            14 -> (target as BBPlayerActivity).finish()

            15 -> (target as HomeFragmentCollectHintDialog).dismiss()

            16 -> (target as MyTeamEditListActivity).finish()

            17 -> {
                val vh = target as GoViewHolder
                // The holder's listener must be a NewHomeFragment or the cast throws.
                val f = vh.listener as NewHomeFragment
                val intentRedirect = Intent(f.requireContext(), LeagueTeamManagerListActivity::class.java)
                // Launching through loginResultLauncher delivers the started activity's result to
                // that launcher's registered callback.
                f.loginResultLauncher.launch(intentRedirect)
            }

            // Runs whatever function the ActionClickOwner holds.
            18 -> (target as ActionClickOwner).onClick.invoke()

            20 -> {
                val f = target as SelvaNorMainFragment
                if (f.roundList.isEmpty()) return
                // This is the same popup logic as kind 13, applied to SelvaNorMainFragment.
                if (f.popupWindow?.isShowing == true) {
                    f.popupWindow?.dismiss()
                } else {
                    var popHeight = (f.requireActivity().resources.displayMetrics.density * 158).toInt()
                    if (f.roundList.size < 5)
                        popHeight = (f.requireActivity().resources.displayMetrics.density * 35).toInt() * f.roundList.size
                    val view = f.layoutInflater.inflate(R.layout.layout_pop_league_detail, null)
                    f.popupWindow = PopupWindow(
                        view,
                        (f.requireActivity().resources.displayMetrics.density * 120).toInt(),
                        popHeight
                    ).apply {
                        isOutsideTouchable = true
                        setBackgroundDrawable(f.resources.getDrawable(R.drawable.shape_2b3644_r8))
                    }
                    val listData = arrayListOf<String>().apply {
                        for (str in f.roundList) add(
                            f.requireContext().getString(R.string.league_week_round, str)
                        )
                    }
                    val adapter = LeagueSessionSpinnerAdapter(
                        f.requireActivity(),
                        listData,
                        f.requireContext().getString(R.string.league_week_round, f.currentRound)
                    )
                    view.findViewById<ListView>(R.id.recyclerView).apply {
                        // Apart from this 1, the branch differs from kind 13 only in reading
                        // SelvaNorMainFragment's roundList, currentRound, binding and popupWindow.
                        onItemClickListener = PopupSeasonClickListener(f, listData, 1)
                        this.adapter = adapter
                    }
                    f.popupWindow?.showAsDropDown(
                        f.binding().llSelect1,
                        -(f.requireActivity().resources.displayMetrics.density * 64).toInt(),
                        (f.requireActivity().resources.displayMetrics.density * 4).toInt(),
                        Gravity.START
                    )
                }
            }

            21 -> {
                val f = target as PointsFragment
                // Unlike kind 12 this checks pointsAdapter.dataList rather than currentList, and
                // the chooser below gets DispatchFunction with 4 instead of 1.
                if (f.pointsAdapter.dataList.isEmpty()) return
                val items = arrayListOf(
                    f.resources.getString(R.string.s_score_shooter_data),
                    "${f.resources.getString(R.string.s_score_point_win)}/${f.resources.getString(R.string.s_score_point_burden)}",
                    f.resources.getString(R.string.dialog_btn_cancel)
                )
                val selType = ReviewStore.getInstance(f.requireContext())
                    .get("pointDataType")
                val selectStr = if (selType.isEmpty() ||
                    selType == "0"
                ) f.resources.getString(R.string.s_score_shooter_data)
                            else "${f.resources.getString(R.string.s_score_point_win)}/${f.resources.getString(R.string.s_score_point_burden)}"
                ChooseDialog.newInstance(
                    f.requireContext(),
                    items,
                    selectStr,
                    listener = DispatchFunction(f, 4)
                ).show()
            }

            26 -> {
                val adapter = target as MessageAdapter
                // If matchDetail is null the click does nothing; otherwise the scoreboard tab is
                // selected for the adapter's leagueId.
                adapter.matchDetail?.selectScoreBoardTab(adapter.leagueId)
            }

            27 -> (target as CustomerChatImagePreviewActivity).finish()

            28 -> {
                val activity = target as MessageDetailActivity
                // When this activity is the task's root, finishing it alone would end the task, so
                // MainActivity is started first; CLEAR_TOP removes activities above an existing
                // MainActivity in the target task.
                if (activity.isTaskRoot) {
                    activity.startActivity(
                        Intent(activity, MainActivity::class.java)
                            .addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                    )
                }
                // Finish runs in both cases, after MainActivity has been requested when needed.
                activity.finish()
            }

            else -> (target as KnockoutDialogFragment).dismiss()
        }
    }
}
