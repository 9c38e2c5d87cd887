package views

import android.view.View
import parcel.ComparisonHelper

/** The first-load spinner: shown while [loading] until the first load has finished ([loaded]). */
fun View.setProgressVisible(loading: Boolean, loaded: Boolean) = ComparisonHelper.setProgressVisible(this, loading, loaded)
