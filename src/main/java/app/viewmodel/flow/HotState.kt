/*
 * Carries a list of matches as a ViewModelAction; equality and hashing use only that list, so
 * instances holding equal lists compare equal.
 */
package app.viewmodel.flow

class HotState(
    val matches: List<*>
) : ViewModelAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotState) return false
        if (matches != other.matches) return false
        return true
    }

    override fun hashCode(): Int {
        return matches.hashCode()
    }

    override fun toString(): String {
        return "Hot(matches=$matches)"
    }
}
