package app.daltavo.adapter

/* The market rows' parts under the names the guess tab's adapter binds them by. */

val HomeAwayBetViewHolder.outcomeAdapter: HandicapLineAdapter get() = adapter
val HomeAwayBetViewHolder.homeNameText get() = homeText
val HomeAwayBetViewHolder.awayNameText get() = awayText

val HandicapViewHolder.outcomeAdapter: HandicapAdapter get() = adapter
val HandicapViewHolder.homeNameText get() = homeText
val HandicapViewHolder.awayNameText get() = awayText

/**
 * CorrectScoreViewHolder gets no team-name aliases and OddsViewHolder no outcomeAdapter; only the
 * names here exist for them.
 */
val CorrectScoreViewHolder.outcomeAdapter: HalfFullOddsAdapter get() = adapter

val OddsViewHolder.homeNameText get() = homeName
val OddsViewHolder.awayNameText get() = awayName
