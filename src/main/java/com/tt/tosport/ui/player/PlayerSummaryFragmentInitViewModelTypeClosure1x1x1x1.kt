/*
 * Gson type token for a nullable list of nullable player transfers.
 */
package com.tt.tosport.ui.player

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.PlayerDetail

class PlayerSummaryFragmentInitViewModelTypeClosure1x1x1x1 : TypeToken<java.util.ArrayList<PlayerDetail.Transfer?>?>()
