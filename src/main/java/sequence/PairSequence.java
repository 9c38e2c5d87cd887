/*
 * Sequence limited to at most the first two elements of its source, iterated by a
 * SubsequenceIterator counting down from two.
 */
package sequence;

import java.util.Iterator;

public final class PairSequence implements Sequence, DroppableSequence {

    public final Sequence sequence;

    @Override
    public final Iterator iterator() {
        return new SubsequenceIterator(this);
    }

    @Override
    public final Sequence firstPair() {
        return (Sequence)(((Sequence) this));
    }

    @Override
    public final Sequence drop(int num) {
        // drop(1) keeps only the element at index 1, and dropping two or more leaves nothing.
        return num >= 2 ? (Sequence)EmptySequence.EMPTY : (Sequence)(new SliceSequence(this.sequence, num, 2));
    }

    public PairSequence(Sequence sequence) {
        this.sequence = sequence;
    }
}
