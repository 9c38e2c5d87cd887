/*
 * Window of a source sequence from startIndex up to endIndex. Its length, endIndex - startIndex,
 * drives firstPair and drop, while SliceIterator does the walking.
 */
package sequence;

import java.util.Iterator;

public final class SliceSequence implements Sequence, DroppableSequence {
    public final Sequence sequence;
    public final int startIndex;
    public final int endIndex;

    @Override
    public final Iterator iterator() {
        return new SliceIterator(this);
    }

    @Override
    public final Sequence firstPair() {
        int end = this.endIndex;
        int start = this.startIndex;
        // Windows of two or fewer elements are returned as they are; start 3 with end 10 narrows
        // to 3..5.
        return (Sequence)(2 >= end - start ? (Sequence)this : (Sequence)(new SliceSequence(this.sequence, start, start + 2)));
    }

    @Override
    public final Sequence drop(int count) {
        int end = this.endIndex;
        int start = this.startIndex;
        // Skipping the whole length or more yields EMPTY; dropping 4 from 3..10 gives 7..10.
        return count >= end - start ? (Sequence)EmptySequence.EMPTY : (Sequence)(new SliceSequence(this.sequence, start + count, end));
    }

    public SliceSequence(Sequence sequence, int startIndex, int endIndex) {
        this.sequence = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // Negative bounds and an end before the start throw IllegalArgumentException, while equal
        // bounds give an empty window.
        if (this.startIndex < 0) {
            String startMessage = "startIndex should be non-negative, but is " + this.startIndex;
            throw new IllegalArgumentException(startMessage.toString());
        } else if (this.endIndex < 0) {
            String endMessage = "endIndex should be non-negative, but is " + this.endIndex;
            throw new IllegalArgumentException(endMessage.toString());
        } else if (this.endIndex < this.startIndex) {
            String orderMessage = "endIndex should be not less than startIndex, but was " + this.endIndex + " < " + this.startIndex;
            throw new IllegalArgumentException(orderMessage.toString());
        }
    }

}
