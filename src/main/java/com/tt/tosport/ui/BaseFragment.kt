/*
 * Each time a subclass fragment resumes, logs a Firebase Analytics event: the first configured
 * event whose activity name matches the fragment's simple class name.
 */
package com.tt.tosport.ui

import androidx.fragment.app.Fragment
import app.network.AppConfig
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

abstract class BaseFragment : Fragment() {
    override fun onResume() {
        super.onResume()
        val className = this::class.java.simpleName;
        val event = AppConfig.activityLogEvents.find{ it.activity == className }
        event?.let {
            Firebase.analytics.logEvent(it.name, null)
        }
    }
}
