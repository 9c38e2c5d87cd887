/*
 * Orders outcomes by the absolute handicap, ascending, so -0.5 and 0.5 compare equal and both come
 * before 1.0.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import java.util.Comparator
import kotlin.math.abs

class DaltaVoAdapterViewHolderAsianHandicapBindLambdaInlinedSortedByClosure6x1 : Comparator<OutcomeBean> {
    override fun compare(o1: OutcomeBean, o2: OutcomeBean): Int {
        return compareValues(abs(o1.handicap), abs(o2.handicap))
    }

}
