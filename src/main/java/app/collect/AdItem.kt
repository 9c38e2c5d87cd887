package app.collect

import com.tt.tosport.ui.home.adapter.HomeItem

/** A house-ad row of the home list; [data] is the ad slot shown in it. */
data class AdItem(val data: Int) : HomeItem()
