/*
 * Sequence that can produce its leading two elements, or skip a leading count, as another
 * sequence.
 */
package sequence;

public interface DroppableSequence extends Sequence {

    Sequence firstPair();

    Sequence drop(int num);


}
