/*
 * Lazy filtered view of another sequence. It stores the source, the predicate and the expected
 * flag, and each iterator() call builds a fresh FilteringIterator that reads them.
 */
package sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class FilteringSequence implements Sequence {
    public final Sequence sequence;

    public final  Object predicate;

    public final boolean expected;

    @Override
    public final Iterator iterator() {
        return (Iterator)(new FilteringIterator(this));
    }

    public FilteringSequence(Sequence sequence, boolean expected, Function1 predicate) {
        this.sequence = sequence;
        this.expected = expected;
        this.predicate = predicate;
    }

}
