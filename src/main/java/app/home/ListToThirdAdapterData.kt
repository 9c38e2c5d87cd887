/*
 * Function object that wraps an entry list in a HotState.
 */
package app.home

import app.viewmodel.flow.HotState

object ListToThirdAdapterData : kotlin.jvm.functions.Function1<List<Any?>, HotState> {
    override fun invoke(entries: List<Any?>): HotState = HotState(entries)
}
