/*
 * Keeps the generic list type so Gson can parse reward arrays.
 */
package com.tt.tosport.ui.matchdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.PointRewardResponse

class OddsPointDialogLoadPointDataRewardTypeClosure1x3x1 : TypeToken<ArrayList<PointRewardResponse.Result>>()
