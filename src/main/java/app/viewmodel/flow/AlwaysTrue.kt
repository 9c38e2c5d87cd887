/*
 * Shared no-argument predicate that returns true on every call.
 */
package app.viewmodel.flow

data object AlwaysTrue {


    @JvmField
    val ALWAYS_TRUE: () -> Boolean = { true }
}
