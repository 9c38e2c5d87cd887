/*
 * Function object that wraps an entry list in a Recommend.
 */
package app.home

import app.viewmodel.flow.Recommend

object ListToSecondAdapterData : kotlin.jvm.functions.Function1<List<Any>, Recommend> {
    override fun invoke(entries: List<Any>): Recommend = Recommend(entries)
}
