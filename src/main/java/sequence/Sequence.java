/*
 * Minimal iterable contract: an implementation supplies an iterator over its elements.
 */
package sequence;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
