/*
 * TypeToken that keeps the ArrayList<RegionInfo> element type for Gson parsing.
 */
package com.tt.tosport.ui.profile.redeem

import com.google.gson.reflect.TypeToken
import com.tt.tosport.ui.profile.redeem.adapter.RegionInfo

class RedeemPointsActivityGetRegionAndTypeRegionTypeClosure1x2x1 : TypeToken<ArrayList<RegionInfo>>()
