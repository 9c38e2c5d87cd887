/*
 * Variable-like member callable as a two-argument Function2, adding no methods.
 */
package reflection;

import kotlin.jvm.functions.Function2;

public interface Property2 extends VariableLike, Function2 {
}
