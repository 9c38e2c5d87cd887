/*
 * Function object that wraps an entry list in a BannerState.
 */
package app.home

import app.viewmodel.flow.BannerState

object ListToFirstAdapterData : kotlin.jvm.functions.Function1<List<Any?>, BannerState> {
    override fun invoke(entries: List<Any?>): BannerState = BannerState(entries)
}
