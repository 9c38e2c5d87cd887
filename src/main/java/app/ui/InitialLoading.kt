package app.ui

import android.view.View
import parcel.ComparisonHelper

/** Shows the first-load indicator [view] only while [loading] and before the first load has finished. */
fun setInitialLoading(view: View, loading: Boolean, loaded: Boolean) = ComparisonHelper.setProgressVisible(view, loading, loaded)
