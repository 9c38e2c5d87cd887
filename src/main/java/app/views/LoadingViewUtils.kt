package app.views

import android.view.View
import parcel.ComparisonHelper

/** The first-load spinner: shown while loading until the first load has finished. */
object LoadingViewUtils {
    /**
     * Same rule as app.ui's setInitialLoading; both delegate to ComparisonHelper.
     */
    fun toggleLoading(view: View, loading: Boolean, loaded: Boolean) =
        ComparisonHelper.setProgressVisible(view, loading, loaded)
}
