/*
 * Function member that can also be called as a one-argument Function1.
 */
package reflection;

import kotlin.jvm.functions.Function1;

public interface GetterFunction extends FunctionMember, Function1 {
}
