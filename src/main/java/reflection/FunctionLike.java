/*
 * Invocable function that also reports external, infix, inline, operator and suspend modifiers.
 */
package reflection;

public interface FunctionLike extends Invocable, functional.FunctionDelegate {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
