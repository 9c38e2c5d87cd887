/*
 * Captures ArrayList<PlayerDetail.Transfer> as a Gson type token for typed list parsing.
 */
package com.tt.tosport.ui.basketball.playerdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.PlayerDetail

class TransferListTypeToken : TypeToken<ArrayList<PlayerDetail.Transfer>>()
