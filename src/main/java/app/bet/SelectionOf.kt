package app.bet

/**
 * The bookmark value [state] holds for a match (keyed "ballType:matchId" as MatchBookmarkStore
 * writes it), or null when the match is not known.
 */
fun selectionOf(state: MatchBookmarkState, key: SportMatchKey): Any? = state.values["${key.ballType}:${key.matchId}"]
