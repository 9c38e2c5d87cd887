/*
 * Callable member contract: invoke it with positional or named arguments, and inspect its
 * parameters, return type, type parameters, visibility and modifiers.
 */
package reflection;

import java.util.List;
import java.util.Map;

public interface Invocable extends AnnotationHolder {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    TypeRef getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
