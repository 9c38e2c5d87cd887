/*
 * Concrete Outcome that keeps a value, a name, an ErrorMode and a Guard in final fields; withName
 * is its only operation beyond reading them.
 */
package app.state;

import kotlin.jvm.functions.Function1;

public final class ResultOutcome extends Outcome {
    public final Object value;
    public final String name;
    public final ErrorMode mode;
    public final Guard policy;

    /**
     * The third argument is the ErrorMode, stored in mode, and the fourth is the Guard, stored in
     * policy.
     */
    public ResultOutcome(Object value, String name, ErrorMode policy, Guard behavior) {
        this.value = value;
        this.name = name;
        this.mode = policy;
        this.policy = behavior;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    // Returns this when the check holds, otherwise a NamedResultOutcome carrying the given name.
    @Override
    public final Outcome withName(String name, Function1<Object, Boolean> stateCheck) {
        final Object v = value;
        final Outcome outcome;
        // The check runs once, on the stored value; when it returns true the name argument is
        // ignored.
        if (stateCheck.invoke(v)) {
            outcome = this;
        } else {
            final Guard behavior = policy;
            final ErrorMode policy2 = this.mode;
            final String old = this.name;
            // Argument order is value, current name, new name, guard, mode, so the guard comes
            // before the mode, unlike this class's constructor.
            outcome = new NamedResultOutcome(v, old, name, behavior, policy2);
        }
        return outcome;
    }
}
