package league.standings

import androidx.fragment.app.Fragment

/**
 * The match rows of a standings page as a tapped row reads them (ClickHandler kind 24): the rows
 * and the fragment that shows them.
 */
class StandingsMatchAdapter(val fragment: Fragment, val items: List<Any?>)
