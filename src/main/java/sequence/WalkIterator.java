/*
 * Iterator with two modes chosen by kind. Kind 0 walks a FileTreeSequence's first sequence and
 * maps each element through its second function. Kind 1 walks a view tree depth-first, returning
 * each view before its children, and reuses source as a stack of parent iterators. Removal is
 * never supported.
 */
package sequence;

import collections.ChildIterator;
import collections.CollectionUtilsKt;
import collections.MutableListUtils;

import app.filewalk.FileTreeSequence;

import kotlin.jvm.functions.Function1;

import markers.ReadOnlyMarker;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class WalkIterator implements Iterator, ReadOnlyMarker {
    public final int kind;
    public final Object source;
    /**
     * The iterator being read right now; in kind 1 it changes as the walk enters and leaves view
     * groups.
     */
    public Iterator iterator;

    public WalkIterator(FileTreeSequence source) {
        kind = 0;
        this.source = source;
        this.iterator = (Iterator)((Sequence)((FileTreeSequence) source).first).iterator();
    }

    public WalkIterator(ChildIterator iterator) {
        kind = 1;
        this.source = (Object)(new ArrayList());
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (kind){
            case 0:{
                return iterator.hasNext();
            }
            // Kind 1 checks only the current iterator. next pops exhausted levels eagerly, so an
            // empty current iterator means the walk is over.
            default: return iterator.hasNext();

        }
    }

    @Override
    public final Object next() {

        switch (kind){
            case 0: {
                Object item = iterator.next();
                return ((Function1)((FileTreeSequence)this.source).second).invoke(item);
            }
            default:{
                Object item = iterator.next();
                Iterator iterator = null;
                View view = (View)item;
                ViewGroup group;
                if (view instanceof ViewGroup) {
                    group = (ViewGroup)view;
                } else {
                    group = null;
                }
                if (group != null) {
                    iterator = (new ChildIterator(group, 2));
                }
                ArrayList stack = (ArrayList)source;
                // A group with children pushes the current level and descends; a leaf or empty
                // group climbs back while levels are exhausted. For root [A(B, C), D], the walk
                // descends at A, pops back to the root after C, then returns D.
                if (iterator != null && iterator.hasNext()) {
                    stack.add(this.iterator);
                    this.iterator = iterator;
                } else {
                    while(!this.iterator.hasNext() && !stack.isEmpty()) {
                        this.iterator = (Iterator)CollectionUtilsKt.last(stack);
                        MutableListUtils.removeLast(stack);
                    }
                }
                return item;
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind){

            case 0:{
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            }
            default:{
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            }

        }
    }
}
