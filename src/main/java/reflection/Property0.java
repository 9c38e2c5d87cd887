/*
 * Property read without a receiver through get(), also usable as a Function0.
 */
package reflection;

import kotlin.jvm.functions.Function0;

public interface Property0 extends VariableLike, Function0 {
    Object get();

}
