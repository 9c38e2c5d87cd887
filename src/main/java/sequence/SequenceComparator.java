/*
 * ComparisonHelper subclass in the sequence package that adds no members.
 */
package sequence;

import parcel.ComparisonHelper;

public abstract      class SequenceComparator  extends ComparisonHelper {

}
