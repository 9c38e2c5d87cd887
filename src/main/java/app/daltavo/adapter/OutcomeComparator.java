/*
 * Orders outcome beans by a key chosen through mode: modes 0 and 1 compare absolute handicap, and
 * any other mode compares spread.
 */
package app.daltavo.adapter;

import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean;

import java.util.Comparator;

import parcel.ComparisonHelper;

public final class OutcomeComparator implements Comparator {
    public final int mode;

    public OutcomeComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                OutcomeBean outcomeBean = (OutcomeBean) obj;
                OutcomeBean outcomeBean2 = (OutcomeBean) obj2;
                // Taking the absolute value makes -1.5 and 1.5 equal keys, so lines are compared
                // by size regardless of sign. For example, -0.25, 1 and -1.5 give keys 0.25, 1 and
                // 1.5.
                return ComparisonHelper.compareValues(Math.abs(outcomeBean.getHandicap()), Math.abs(outcomeBean2.getHandicap()));
            case 1:
                OutcomeBean outcomeBean3 = (OutcomeBean) obj;
                OutcomeBean outcomeBean4 = (OutcomeBean) obj2;
                return ComparisonHelper.compareValues(Math.abs(outcomeBean3.getHandicap()), Math.abs(outcomeBean4.getHandicap()));
            default:
                OutcomeBean outcomeBean5 = (OutcomeBean) obj;
                OutcomeBean outcomeBean6 = (OutcomeBean) obj2;
                return ComparisonHelper.compareValues(outcomeBean5.getSpread(), outcomeBean6.getSpread());
        }
    }
}
