package com.tt.tosport.alpha

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.network.AppLifecycleTracker

/** Shows or removes the debug floating buttons on the open screens (the profile's switch). */
object FloatingLevelManager {

    fun show(context: Context) {
        // Covers every FragmentActivity the tracker holds. Screens that already carry a button are
        // skipped by attach.
        AppLifecycleTracker.getInstance().activities().filterIsInstance<FragmentActivity>()
            .forEach { FloatingButtons.attach(it) }
    }

    fun dismiss() {
        AppLifecycleTracker.getInstance().activities().filterIsInstance<FragmentActivity>()
            .forEach { FloatingButtons.detach(it) }
    }
}
