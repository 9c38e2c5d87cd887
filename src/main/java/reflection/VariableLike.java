/*
 * Invocable member that also reports its const and lateinit modifiers.
 */
package reflection;

public interface VariableLike extends Invocable {
    boolean isConst();

    boolean isLateinit();
}
