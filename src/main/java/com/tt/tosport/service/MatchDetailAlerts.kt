package com.tt.tosport.service

import androidx.core.app.NotificationManagerCompat
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

/**
 * The detail page of the match an in-app alert is about already shows the event, so the alert is
 * dropped there; with [cancel] the app's match notifications still in the tray go too.
 */
fun MatchDetailActivity.killNotification(cancel: Boolean) {
    // cancelAll removes every notification this app has posted, not only this match's. When cancel
    // is false, nothing is removed.
    if (cancel) NotificationManagerCompat.from(this).cancelAll()
}
