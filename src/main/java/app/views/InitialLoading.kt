package app.views

import android.view.View

/** Shows this first-load spinner while [loading] until the first load has finished ([loaded]). */
fun View.updateInitialLoading(loading: Boolean, loaded: Boolean) = LoadingViewUtils.toggleLoading(this, loading, loaded)
