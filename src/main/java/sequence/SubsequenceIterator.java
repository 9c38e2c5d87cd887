/*
 * Iterator shared by TakeSequence and PairSequence, with the mode chosen by kind. It wraps a fresh
 * iterator of the source sequence and counts remaining down as it skips or returns elements.
 * Removal is never supported.
 */
package sequence;

import markers.ReadOnlyMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

// kind 0 skips the first "remaining" elements; kind 1 returns at most "remaining" elements.
public final class SubsequenceIterator implements Iterator, ReadOnlyMarker {

    public final int kind;

    public SubsequenceIterator(TakeSequence sequence) {
        kind = 0;
        this.iterator = sequence.sequence.iterator();
        this.remaining = sequence.count;
    }

    public final Iterator iterator;
    public int remaining;

    public SubsequenceIterator(PairSequence pairSequence) {
        kind = 1;

        this.remaining = 2;
        this.iterator = pairSequence.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: {
                // Skipping happens lazily on the first hasNext or next and does nothing after
                // that; a count of 3 over five elements yields the fourth and fifth.
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    --this.remaining;
                }
                return this.iterator.hasNext();
            }
            default: {
                // Stops at the limit even if the source has more elements.
                return remaining > 0 && iterator.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (kind) {

            case 0: {
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    --remaining;
                }
                // Delegating to the source's next means an exhausted source decides what is
                // thrown.
                return this.iterator.next();
            }

            // At the limit this throws NoSuchElementException. Below the limit, an exhausted
            // source throws from its own next.
            default:{    if (remaining == 0) {
                throw new NoSuchElementException();
            } else {
                --this.remaining;
                return this.iterator.next();
            }

            }
        }
    }

    @Override
    public final void remove() {
        switch(kind){

            case 0:{
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            }
            default:{
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            }

        }
    }


}
