package betutil

import app.welberen.resolveNewTeamBetSide
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean

/** The side string of an outcome's cart key: the line it is bet on (see [resolveNewTeamBetSide]). */
fun selectionSideOf(outcome: OutcomeBean): String = resolveNewTeamBetSide(outcome)
