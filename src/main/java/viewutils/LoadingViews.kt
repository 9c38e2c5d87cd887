package viewutils

import android.view.View
import parcel.ComparisonHelper

/** Shows this first-load indicator only while [loading] and before the first load has finished. */
fun View.setProgressVisible(loading: Boolean, loaded: Boolean) = ComparisonHelper.setProgressVisible(this, loading, loaded)

/** The same rule for [view]. */
fun setLoadingVisibility(view: View, loading: Boolean, loaded: Boolean) = ComparisonHelper.setProgressVisible(view, loading, loaded)
