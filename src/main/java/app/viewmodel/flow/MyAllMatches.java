/*
 * Holds a list of matches as an action object, with equality, hash code and text form all derived
 * from that list.
 */
package app.viewmodel.flow;

import java.util.List;

public final class MyAllMatches extends ViewModelAction {
    public final Object matches;

    public MyAllMatches(List list) {
        this.matches = list;
    }

    public final boolean equals(Object other) {
        // Two instances are equal when their lists are equal, even if they are different objects.
        return this == other || ((other instanceof MyAllMatches) && this.matches.equals(((MyAllMatches) other).matches));
    }

    public final int hashCode() {
        return this.matches.hashCode();
    }

    public final String toString() {
        return "MyAllMatch(matches=" + this.matches + ")";
    }
}
