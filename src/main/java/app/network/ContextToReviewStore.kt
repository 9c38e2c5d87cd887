/*
 * Builds a new ReviewStore from a Context for SingletonHolder.
 */
package app.network

import android.content.Context

object ContextToReviewStore : Function1<Context, ReviewStore> {
    override fun invoke(context: Context) = ReviewStore(context)
}
