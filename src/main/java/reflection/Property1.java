/*
 * Property read from a receiver object, exposing its value, its delegate and its getter function.
 */
package reflection;

import kotlin.jvm.functions.Function1;

public interface Property1 extends VariableLike, Function1 {
    Object get(Object obj);

    Object getDelegate(Object obj);

    GetterFunction getGetter();

}
