/*
 * Lets Gson parse a JSON array as a list of PointRewardResponse.Result.
 */
package com.tt.tosport.ui

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.PointRewardResponse

class MyPointsActivityLoadPointDataRewardTypeClosure1x3x1 : TypeToken<java.util.ArrayList<PointRewardResponse.Result>>()
