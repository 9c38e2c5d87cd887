/*
 * Function object that wraps an entry list in a Roll.
 */
package app.home

import app.viewmodel.flow.Roll

object ListToFourthAdapterData : kotlin.jvm.functions.Function1<List<Any>, Roll> {
    override fun invoke(entries: List<Any>): Roll = Roll(entries)
}
