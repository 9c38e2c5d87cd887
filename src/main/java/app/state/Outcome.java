/*
 * Abstract holder of one value that a subclass can rename through withName; EMPTY is a shared
 * NullOutcome.
 */
package app.state;

import kotlin.jvm.functions.Function1;

public abstract class Outcome {

    public abstract  Object getValue();

    public abstract Outcome withName(String name, Function1<Object, Boolean> stateCheck);

    /**
     * Example: describe(5, "x") yields "x value: 5"; a null obj prints as "null".
     */
    public static String describe(Object obj, String prefix) {
        return prefix + " value: " + obj;
    }

    public static final NullOutcome EMPTY = new NullOutcome();
}
