/*
 * Acts as a no-argument supplier whose type code picks one of four fragment-bound values. Code 0
 * returns the application's global bet view model, 1 the three odds column views, 2 the odds-type
 * list and any other code the fragment itself. The result is typed Any, so callers must cast it.
 */
package app.odds

import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew

class OddsDefaultsSupplier(
    val fragment: OddsFragmentNew,
    val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
                0 -> {
                    // Needs an attached fragment: with no context the cast of null throws.
                    return (fragment.context?.applicationContext as SportChitzApplication).globalBetViewModel
                }
                1->{
                    return listOf(fragment._binding.linItem1, fragment._binding.linItem2, fragment._binding.linItem3)
                }
                2->{
                // Pairs an id string with a localized title; the list is mutable, so a caller can
                // remove entries.
                return mutableListOf(Pair("1", fragment.getString(R.string.str_oods_type_type1)),
            Pair("2", fragment.getString(R.string.str_oods_type_type5)),
            Pair("3", fragment.getString(R.string.str_oods_type_type3)),
            Pair("4", fragment.getString(R.string.str_oods_type_type4)))
            }
            else->{
                        return fragment
                    
                }
               
        }
    }
}
