package com.tt.tosport.component

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tt.tosport.R

/**
 * The app's pull-to-refresh container, in the app's colours.
 */
class ToSportRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    init {
        // Set once at construction, so every instance spins in the main colour on a white_4 disc.
        setColorSchemeResources(R.color.colorMain)
        setProgressBackgroundColorSchemeResource(R.color.white_4)
    }

    /** Ends the refresh once its data has arrived. */
    fun onSuccess() {
        // Stops the spinner so that a later pull can start a new refresh.
        isRefreshing = false
    }
}
