/*
 * Shared empty sequence: iterating yields nothing, and firstPair and drop return the same EMPTY
 * instance whatever the count.
 */
package sequence;

import collections.NoElementsIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence, DroppableSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }

    public final Sequence firstPair() {
        return EMPTY;
    }

    public final Sequence drop(int count) {
        return EMPTY;
    }

}
