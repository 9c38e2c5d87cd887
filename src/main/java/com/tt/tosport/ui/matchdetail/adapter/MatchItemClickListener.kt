/*
 * Routes taps on a match row by flag: 1 asks for a prediction, 2 for team data, and any flag other
 * than 0 to 2 asks for match history, each using the tapped item's matchId. Nothing is requested
 * when the adapter has no chat fragment or the fragment reports a message already sent.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import com.tt.tosport.response.MatchSearch

class MatchItemClickListener(val adapter: GameModelAdapter, val position: Int, val flag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(flag){
            // row click
            0 -> adapter.chatFragment?.let {
                val item = adapter.gameModels[position] as MatchSearch.GameModel
            }
            1 -> adapter.chatFragment?.let {
                val item = adapter.gameModels[position] as MatchSearch.GameModel
                if(!it.isMessageSent){
                    it.getChatBoxViewModel().predict(item.matchId.toString())
                }
            }
            2 -> adapter.chatFragment?.let {
                val item = adapter.gameModels[position] as MatchSearch.GameModel
                if(!it.isMessageSent){
                    it.getChatBoxViewModel().team(item.matchId.toString())
                }
            }
            else -> adapter.chatFragment?.let {
                val item = adapter.gameModels[position] as MatchSearch.GameModel
                if(!it.isMessageSent){
                    // History is always requested with flagHA and flagLeague set to 0.
                    val postParams = HashMap<String, String>()
                    postParams["matchId"] = item.matchId.toString()
                    postParams["flagHA"] = "0"
                    postParams["flagLeague"] = "0"
                    it.getChatBoxViewModel().history(postParams)
                }
            }
        }
    }
}
