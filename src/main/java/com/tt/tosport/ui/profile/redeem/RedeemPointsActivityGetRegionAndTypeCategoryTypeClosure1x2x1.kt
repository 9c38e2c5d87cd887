/*
 * TypeToken that keeps the ArrayList<CategoryInfo> element type for Gson parsing.
 */
package com.tt.tosport.ui.profile.redeem

import com.google.gson.reflect.TypeToken
import com.tt.tosport.ui.profile.redeem.adapter.CategoryInfo

class RedeemPointsActivityGetRegionAndTypeCategoryTypeClosure1x2x1 : TypeToken<ArrayList<CategoryInfo>>()
