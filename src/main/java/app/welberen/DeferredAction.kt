package app.welberen

import android.view.View
import androidx.collection.f_2
import androidx.fragment.app.A0
import androidx.fragment.app.m0_2
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.tt.tosport.databinding.FragmentExpertProfileBinding
import com.tt.tosport.databinding.FragmentWelbeRenMarketplaceBinding
import com.tt.tosport.databinding.FragmentMatchFollowPlansBinding
import com.tt.tosport.ui.welberen.ExpertProfileFragment
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment

// kind selects the action: 0-2 update the end adapter of a follow plan list if the binding is still current,
// 3 notifies shared element transitions, anything else forwards a crash report event.
class DeferredAction(
    private val owner: Any,
    private val binding: Any,
    private val extra: Any,
    private val enabled: Boolean,
    private val kind: Int
) : Runnable {
    /**
     * Shared element form; kind is fixed at 3, and owner and binding must both be A0 so run can
     * read c from each.
     */
    constructor(owner: A0, binding: A0, enabled: Boolean, extra: f_2<String, View>) : this(owner, binding, extra, enabled, 3)

    /**
     * Every branch casts its fields unchecked, so a kind paired with the wrong owner, binding or
     * extra types throws ClassCastException here rather than at construction.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = owner as ExpertProfileFragment
                val viewBinding = binding as FragmentExpertProfileBinding
                val endAdapter = extra as LoadMoreAdapter
                // The callback may run after the view was recreated; comparing with the fragment's
                // current binding skips updates for a stale view.
                if (fragment.binding == viewBinding) {
                    endAdapter.setVisible(enabled)
                }
            }
            1 -> {
                val fragment = owner as WelbeRenMarketplaceFragment
                val viewBinding = binding as FragmentWelbeRenMarketplaceBinding
                val endAdapter = extra as LoadMoreAdapter
                if (fragment.binding == viewBinding) {
                    endAdapter.setVisible(enabled)
                }
            }
            2 -> {
                val fragment = owner as MatchFollowPlansFragment
                val viewBinding = binding as FragmentMatchFollowPlansBinding
                val endAdapter = extra as LoadMoreAdapter
                if (fragment.binding == viewBinding) {
                    endAdapter.setVisible(enabled)
                }
            }
            // Passes false as the last argument on every call from this branch.
            3 -> {
                val lastInViews = extra as f_2<String, View>
                m0_2.callSharedElementStartEnd((owner as A0).c, (binding as A0).c, enabled, lastInViews, false)
            }
            else -> {
                // Fallback for every kind other than 0 to 3, so negative or unknown values land
                // here too.
                SessionReportingCoordinator.a(
                    owner as SessionReportingCoordinator,
                    binding as CrashlyticsReport.Session.Event,
                    extra as String,
                    enabled
                )
            }
        }
    }
}
