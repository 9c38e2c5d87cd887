package app.welberen

import android.view.View
import com.google.android.material.carousel.CarouselLayoutManager

/*
 * The library kind of ViewLayoutListener (the carousel's layout-change handling): a copy of
 * R8-merged library code the served library has. Kept aside so that the app's layout listener
 * builds; nothing in the app uses it.
 */
class ViewLayoutListenerInternals(private val target: Any) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Every layout change goes to CarouselLayoutManager.o. The cast throws unless target is a
        // CarouselLayoutManager.
        when {
            else -> CarouselLayoutManager.o(
                target as CarouselLayoutManager,
                v,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )
        }
    }
}
