package com.tt.tosport.ui

import android.support.v4.media.session.g_2
import app.debugtools.ResponseDispatcher
import app.points.PushTokenSuccessAction

/**
 * The end of [MainActivityNav.onCreate]: a call into an unidentified shrinker grab-bag class (`g_2.I`) with
 * the NoNetworkActivity opener (ResponseDispatcher kind 12), which onNetworkStateChanged already does.
 * Kept aside; stays out of the build.
 */
internal fun mainActivityNavRegistration(activity: MainActivityNav) {
        // The dispatcher is built with the same activity, so it acts on the screen being created.
        g_2.I(activity,
            PushTokenSuccessAction,
            ResponseDispatcher(activity, 12)
        )
}
