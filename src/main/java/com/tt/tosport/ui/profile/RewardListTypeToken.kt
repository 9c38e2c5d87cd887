/*
 * Captures the generic list type so Gson can deserialize a JSON array into reward results.
 */
package com.tt.tosport.ui.profile

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.PointRewardResponse

import java.util.ArrayList

class RewardListTypeToken : TypeToken<ArrayList<PointRewardResponse.Result>>()
