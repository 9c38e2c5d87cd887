/*
 * Lets Gson parse JSON into an ArrayList of PlayerDetail.Result.
 */
package com.tt.tosport.ui.teamdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.PlayerDetail

class TeamLineUpFragmentPlayerTypeToken : TypeToken<ArrayList<PlayerDetail.Result>>()
