/*
 * Sequence that skips the first count elements of its source, the way SubsequenceIterator kind 0
 * does.
 */
package sequence;

import java.util.Iterator;

public final class TakeSequence implements Sequence, DroppableSequence {
    public final Sequence sequence;
    public final int count;

    @Override
    public final Iterator iterator() {
        return new SubsequenceIterator(this);
    }

    @Override
    public final Sequence firstPair() {
        int start = this.count;
        int end = start + 2;
        // firstPair slices the two elements after the skipped ones. If count + 2 overflows, it
        // wraps this in a PairSequence instead.
        return (Sequence)(end < 0 ? new PairSequence((Sequence)this) : (Sequence)(new SliceSequence(this.sequence, start, end)));
    }

    @Override
    public final Sequence drop(int count) {
        int total = this.count + count;
        // Further drops add to count, so drop(2) on a skip of 3 skips 5; on overflow it nests a
        // new skip.
        return total < 0 ? (Sequence)(new TakeSequence((Sequence)this, count)) : (Sequence)(new TakeSequence(this.sequence, total));
    }

    public TakeSequence(Sequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        if (this.count < 0) {
            String message = "count must be non-negative, but was " + this.count + '.';
            throw new IllegalArgumentException(message.toString());
        }
    }
}
