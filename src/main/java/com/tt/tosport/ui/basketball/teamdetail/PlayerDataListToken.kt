/*
 * Gives Gson the full generic type for decoding a JSON array into PlayerData objects.
 */
package com.tt.tosport.ui.basketball.teamdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.PlayerDetail.PlayerData

class PlayerDataListToken: TypeToken<ArrayList<PlayerData>>()
