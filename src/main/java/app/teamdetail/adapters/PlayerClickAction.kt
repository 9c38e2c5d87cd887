package app.teamdetail.adapters

import com.tt.tosport.response.PlayerDetail

/** What a tap on a line-up row does with its player; ClickHandler kind 16 invokes it (LineUpAdapter). */
fun interface PlayerClickAction {
    fun invoke(player: PlayerDetail.Result)
}
