/*
 * Turns card and goal broadcasts into in-app banners, each with an optional sound. onReceive reads
 * the intent's extras and returns early, after killNotification(true), when the open screen is a
 * MatchDetailActivity for the same matchId. Otherwise it inflates a card or goal layout, fills its
 * views, and then calls playSound and showSnackbar. The two companion helpers keep no state
 * between calls, and showSnackbar puts the inflated view in place of the Snackbar's own content
 * before showing it. The receiver depends on a BaseActivity context, because it looks up that
 * activity's content view.
 */
package com.tt.tosport.service

import callback.ReceiverCallback
import androidx.core.content.ContextCompat
import app.media2.MatchCompletionListener
import listener.SessionEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.tt.tosport.R
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

class MatchResultReceiver(private val host: ReceiverCallback) : BroadcastReceiver() {

    companion object {

        /**
         * Marks "no sound". Generated Android resource IDs are never 0, so this value cannot match
         * a real raw resource.
         */
        const val NONE = 0

        @JvmStatic
        fun playSound(context: Context, fileName: String) {
            // Only these four file names map to raw resources. An unknown or empty name, including
            // the "" default from onReceive, gives NONE, and no sound plays.
            val resId = when (fileName) {
                "whistle.mp3" -> R.raw.whistle
                "soccerp.mp3" -> R.raw.soccerp
                "trumpet.mp3" -> R.raw.trumpet
                "goal.mp3" -> R.raw.goal
                else -> NONE
            }
            if (resId != NONE) {
                // Each call creates a new MediaPlayer. The completion listener is attached before
                // start, so it is in place when playback ends.
                MediaPlayer.create(context, resId).apply {
                    setOnCompletionListener(MatchCompletionListener())
                    start()
                }
            }
        }

        @JvmStatic
        fun showSnackbar(parentView: View, snackBarCustomView: View) {
            // The message is empty because the stock text view is removed below, which leaves only
            // the custom view on screen.
            val snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_LONG).apply {
                // This replaces the LENGTH_LONG passed to make.
                duration = 5000 //Duration is in milliseconds
                // A transparent background lets the custom layout's own background show instead of
                // the default Snackbar styling.
                view.setBackgroundColor(Color.TRANSPARENT)
                (view as ViewGroup).run {
                    // The default children are cleared first so that the custom view is the only
                    // content. Without this step it would sit beside the default message view.
                    removeAllViews()
                    addView(snackBarCustomView)
                }
            }.apply {
                // show runs before the global layout listener below is attached. That listener
                // gets both the parent view and the Snackbar's view.
                show()
            }
            (snackbar.view as ViewGroup).viewTreeObserver.addOnGlobalLayoutListener(SessionEvent(parentView, snackbar.view))
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Each branch handles one action string. Any other action matches neither branch and
        // nothing happens.
        when (intent.action) {
            "com.bbscore.notification.card" -> {
                // Missing extras become empty strings, so the later comparisons and lookups see ""
                // rather than null.
                val matchId = intent.getStringExtra("match_id") ?: ""
                val sound = intent.getStringExtra("sound") ?: ""
                val channelId = intent.getStringExtra("channel_id") ?: ""
                val time = intent.getStringExtra("time") ?: ""
                val team = intent.getStringExtra("team") ?: ""
                val cardIssued = intent.getStringExtra("cardIssued") ?: ""
                val activity = context as BaseActivity
                // The cast to BaseActivity throws ClassCastException if the registering context is any other
                // type; the safe cast then narrows to the match detail page or null.
                val currentPage =
                    (activity as BaseActivity) as? MatchDetailActivity
                // Example: if the open detail page has matchId "42" and the broadcast carries
                // "42", killNotification(true) runs and the return skips both the banner and the
                // sound. Any other page or id falls through to show the banner.
                currentPage?.run {
                    if (this.matchId == matchId) {
                        killNotification(true)
                        return
                    }
                }

                val pageReceiver: MatchResultReceiver = this
                    ?: throw UninitializedPropertyAccessException("lateinit property receiver has not been initialized")
                // android.R.id.content is the activity's content frame. It serves both as the
                // inflation context and as the Snackbar's anchor.
                val rootView = activity.findViewById<View>(android.R.id.content)
                val snackBarCustomView =
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.layout_in_app_notification_card, null)
                snackBarCustomView.run {
                    val imgCard = findViewById<ImageView>(R.id.imgCard)
                    val txtMatchTime = findViewById<TextView>(R.id.txtMatchTime)
                    val txtYellow = findViewById<TextView>(R.id.txtYellow)
                    // cardText starts with team, so indexOf returns 0. With team "Reds" and
                    // cardIssued " yellow", the span covers indices 0 to 4.
                    val cardText = team + cardIssued
                    val spannableString = SpannableString(cardText)
                    val targetIndex = cardText.indexOf(team)

                    // Only the exact channel id "Yellow Card" gets the yellow image. Any other
                    // value, including an empty one, shows the red card.
                    when (channelId) {
                        "Yellow Card" -> {
                            imgCard.setImageResource(R.drawable.notification_yellow_card)
                        }
                        else -> {
                            imgCard.setImageResource(R.drawable.notification_red_card)
                        }
                    }
                    // The check passes because cardText begins with team. An empty team gives a
                    // zero-length span at 0.
                    if (targetIndex != -1) {
                        val startIndex = targetIndex
                        val endIndex = startIndex + team.length
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    rootView.context,
                                    R.color.white_60
                                )
                            ),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    txtMatchTime.text = time
                    txtYellow.text = spannableString
                    // Sound and banner both use this activity. An unrecognised sound name leaves
                    // the banner silent.
                    playSound(activity, sound)
                    showSnackbar(rootView, snackBarCustomView)
                }
            }

            "com.bbscore.goal" -> {
                val matchId = intent.getStringExtra("match_id") ?: ""
                val sound = intent.getStringExtra("sound") ?: ""
                val time = intent.getStringExtra("time") ?: ""
                val zdName = intent.getStringExtra("zd_name") ?: ""
                val kdName = intent.getStringExtra("kd_name") ?: ""
                // Scores default to "0" rather than "" so that the score fields still show a
                // number when the extras are absent.
                val zdScore = intent.getStringExtra("zd_score") ?: "0"
                val kdScore = intent.getStringExtra("kd_score") ?: "0"
                // If this extra is absent it reads as false, and the kd side is then treated as
                // the scorer.
                val isZdGoal = intent.getBooleanExtra("is_zd_goal", false)

                val activity = context as BaseActivity
                val currentPage =
                    (activity as BaseActivity) as? MatchDetailActivity
                currentPage?.run {
                    if (this.matchId == matchId) {
                        killNotification(true)
                        return
                    }
                }

                val receiver: MatchResultReceiver = this
                    ?: throw UninitializedPropertyAccessException("lateinit property receiver has not been initialized")
                val rootView = activity.findViewById<View>(android.R.id.content)
                val snackBarCustomView =
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.layout_in_app_notification_goal, null)
                snackBarCustomView.run {
                    val imgZdGoal = findViewById<ImageView>(R.id.imgZdGoal)
                    val imgKdGoal = findViewById<ImageView>(R.id.imgKdGoal)
                    val txtMatchTime = findViewById<TextView>(R.id.txtMatchTime)
                    val txtZdName = findViewById<TextView>(R.id.txtZdName)
                    val txtKdName = findViewById<TextView>(R.id.txtKdName)
                    val txtZdScore = findViewById<TextView>(R.id.txtZdScore)
                    val txtKdScore = findViewById<TextView>(R.id.txtKdScore)

                    // The scoring side gets the goal icon and an underlined score. The other
                    // side's name and score are dimmed to white_60.
                    if (isZdGoal) {
                        imgZdGoal.setImageResource(R.drawable.notification_goal)
                        txtKdName.setTextColor(ContextCompat.getColor(rootView.context, R.color.white_60))
                        txtKdScore.setTextColor(ContextCompat.getColor(rootView.context, R.color.white_60))
                        val underlineSpan = SpannableString(zdScore).apply {
                            // The underline covers the whole score string, for example indices 0
                            // to 1 for "2". An empty score gives a zero-length span.
                            setSpan(UnderlineSpan(), 0, zdScore.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        txtZdScore.text = underlineSpan
                        txtKdScore.text = kdScore
                    } else {
                        imgKdGoal.setImageResource(R.drawable.notification_goal)
                        txtZdName.setTextColor(ContextCompat.getColor(rootView.context, R.color.white_60))
                        txtZdScore.setTextColor(ContextCompat.getColor(rootView.context, R.color.white_60))
                        val underlineSpan = SpannableString(kdScore).apply {
                            setSpan(UnderlineSpan(), 0, kdScore.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        txtKdScore.text = underlineSpan
                        txtZdScore.text = zdScore
                    }
                    // Names and time are set after the branch because they do not depend on which
                    // side scored.
                    txtZdName.text = zdName
                    txtKdName.text = kdName
                    txtMatchTime.text = time
                    playSound(activity, sound)
                    showSnackbar(rootView, snackBarCustomView)
                }
            }
        }
    }
}
