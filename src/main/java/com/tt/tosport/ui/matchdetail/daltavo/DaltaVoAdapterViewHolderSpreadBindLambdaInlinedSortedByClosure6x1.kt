/*
 * Orders outcomes by spread ascending with the sign kept, so a spread of -1.5 comes before 0.5.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import java.util.Comparator

class DaltaVoAdapterViewHolderSpreadBindLambdaInlinedSortedByClosure6x1 : Comparator<OutcomeBean> {
    override fun compare(o1: OutcomeBean, o2: OutcomeBean): Int {
        return compareValues(o1.spread,o2.spread)
    }

}
