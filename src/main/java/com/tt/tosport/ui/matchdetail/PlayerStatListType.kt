/*
 * Gson type token for deserializing a list of PlayerStat.
 */
package com.tt.tosport.ui.matchdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.MessageStream

class PlayerStatListType : TypeToken<ArrayList<MessageStream.PlayerStat>>() {

}
