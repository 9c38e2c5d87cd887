package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.adapter.RegionInfo

/** Hears the region tapped in the region picker. */
fun interface RegionSelectListener : (RegionInfo) -> Unit
