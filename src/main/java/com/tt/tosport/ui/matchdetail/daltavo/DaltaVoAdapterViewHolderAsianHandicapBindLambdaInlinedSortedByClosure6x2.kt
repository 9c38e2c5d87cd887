/*
 * Sorts outcomes by handicap size with the sign ignored, so handicaps -2, 0.25 and 1 end up
 * ordered 0.25, 1, -2.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import java.util.Comparator
import kotlin.math.abs

class DaltaVoAdapterViewHolderAsianHandicapBindLambdaInlinedSortedByClosure6x2 : Comparator<OutcomeBean> {
    override fun compare(o1: OutcomeBean, o2: OutcomeBean): Int {
        return compareValues(abs(o1.handicap), abs(o2.handicap))
    }

}
