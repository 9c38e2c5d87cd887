/*
 * Serialized form of an enum entries list: it keeps only the enum's class and, on deserialization,
 * hands that class's constants to a.a_2.E.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesSerialized(entries: Array<out Enum<*>>) : Serializable {

    private companion object {
        private const val serialVersionUID: Long = 0L
    }

    private val enumClass: Class<*> = entries::class.java.componentType!!

    @Suppress("UNCHECKED_CAST")
    private fun readResolve(): Any = a.a_2.E(enumClass.enumConstants as Array<Enum<*>>)
}
