package app.redeem.ui

import com.google.android.material.tabs.TabLayout
import com.tt.tosport.ui.profile.redeem.RedeemRecordActivity

/** The record screen's tabs (0 all, 1 waiting to be issued, 2 completed) choose the records listed. */
class RedeemRecordTabListener(private val activity: RedeemRecordActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab position is passed on as the record type, so the tabs must stay in the order 0,
        // 1, 2.
        activity.viewModel.loadRedeemRecord(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    /**
     * Reselecting a tab does not reload its records.
     */
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
