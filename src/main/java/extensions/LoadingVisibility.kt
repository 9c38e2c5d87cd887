package extensions

import android.view.View
import parcel.ComparisonHelper

/** Shows this first-load indicator only while [loading] and before the first load has finished. */
fun View.setVisibility(loading: Boolean, loaded: Boolean) = ComparisonHelper.setProgressVisible(this, loading, loaded)
