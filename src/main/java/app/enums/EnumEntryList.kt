/*
 * Read-only list view over an enum's constants array, indexed by position. Membership and index
 * lookups go by the element's ordinal plus an identity check. For Java serialization, an
 * EnumEntriesSerialized is written in its place.
 */
package app.enums

import H2.g_2
import H2.m_2
import java.io.Serializable

internal class EnumEntryList<E : Enum<E>>(private val entries: Array<E>) : g_2<E>(), SessionEvent, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        // Check if the enum is actually defined by the declaring enum class
        return m_2.p0(element.ordinal, entries) === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (m_2.p0(ordinal, entries) === element) ordinal else -1
    }

    /**
     * Each enum constant occurs once, so the last index always equals the first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
