/*
 * Acts as a lazy value source for the odds fragment. The mode fixed at construction picks the
 * value, and each call builds fresh lists for modes 1 and 2.
 */
package app.basketball.match

import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew

// Supplies, by mode: the shared bet view model, the item rows, the odds tab entries, or the fragment itself.
class OddsFragmentSupplier(
    private val fragment: BBOddsFragmentNew,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        // Needs the fragment to be attached: with no context, the null is cast to the application
        // type and the cast throws.
        0 -> (fragment.context?.applicationContext as SportChitzApplication).globalBetViewModel
        1 -> {
            val fragment = fragment
            arrayOf(fragment.binding.linItem1, fragment.binding.linItem2, fragment.binding.linItem3)
                .asList()
        }
        2 -> {
            val fragment = fragment
            // Each entry pairs an id string with a localized tab title, and the list is mutable so
            // callers can remove entries.
            mutableListOf(
                Pair(
                    "1",
                    fragment.getString(R.string.str_oods_type_type6),
                ),
                Pair(
                    "2",
                    fragment.getString(R.string.str_bet_type_name_bb_rang_fen),
                ),
                Pair(
                    "3",
                    fragment.getString(R.string.str_oods_type_type7),
                ),
            )
        }
        else -> fragment
    }
}
