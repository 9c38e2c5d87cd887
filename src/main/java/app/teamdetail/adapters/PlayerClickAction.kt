package app.teamdetail.adapters

/**
 * What a tap on a line-up row does with its player; ClickHandler kind 16 invokes it (LineUpAdapter) as a
 * function of its payload, the row's PlayerDetail.Result.
 */
fun interface PlayerClickAction : (Any?) -> Unit
