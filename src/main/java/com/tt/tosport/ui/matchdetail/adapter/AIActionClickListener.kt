/*
 * Turns a tap on a match row's action view into a request to the chat fragment's view model about
 * that match. The adapter, row position and action code are fixed when the listener is built.
 * Nothing happens while the adapter has no fragment or the fragment's messageSent is true.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import com.tt.tosport.response.MatchResult

class AIActionClickListener(
    private val owner: MatchResultAdapter,
    private val position: Int,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Code 0 calls predict, 1 calls team, and any other value calls history with flagHA and
        // flagLeague set to "0"; all three pass the match id as a string.
        when (action) {
            0 -> {
                owner.fragment?.let { chatFragment ->
                    val gameModel = owner.matches[position] as MatchResult.GameModel
                    if (!chatFragment.messageSent) {
                        chatFragment.getChatBoxViewModel().predict(gameModel.matchId.toString())
                    }
                }
            }
            1 -> {
                owner.fragment?.let { chatFragment ->
                    val gameModel = owner.matches[position] as MatchResult.GameModel
                    if (!chatFragment.messageSent) {
                        chatFragment.getChatBoxViewModel().team(gameModel.matchId.toString())
                    }
                }
            }
            else -> {
                owner.fragment?.let { chatFragment ->
                    val gameModel = owner.matches[position] as MatchResult.GameModel
                    if (!chatFragment.messageSent) {
                        val params = hashMapOf<String, String>()
                        params["matchId"] = gameModel.matchId.toString()
                        params["flagHA"] = "0"
                        params["flagLeague"] = "0"
                        chatFragment.getChatBoxViewModel().history(params)
                    }
                }
            }
        }
    }
}
