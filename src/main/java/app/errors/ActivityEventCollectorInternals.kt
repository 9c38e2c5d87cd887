package app.errors

import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.TransitionManager
import app.flow.SuspendSignal
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

/*
 * Moved aside from ActivityEventCollector: the branches the shrinker had merged into that
 * collector from library code (SlidingPaneLayout's folding-feature tracker, the first-value
 * collector of kotlinx.coroutines). They copy internals of served libraries, nothing in the app
 * builds them, and they stay out of the build (tools/sources-exclude.txt, README).
 */
class ActivityEventCollectorInternals(val target: Any, val branch: Int) : FlowCollector<Any?> {
    /**
     * Branch values other than 12 and 18 drop the value.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            12 -> {
                val layoutInfo = value as androidx.window.layout.j_2
                val slidingPane = (target as androidx.slidingpanelayout.widget.d_2).d
                // If that field is null, the value is dropped and no layout or transition happens.
                if (slidingPane != null) {
                    val pane = slidingPane.layout as SlidingPaneLayout
                    // The new layout info is stored before the transition starts so requestLayout
                    // lays out with it.
                    pane.C = layoutInfo
                    // Animates the pane to its new layout.
                    val transition = androidx.transition.f_2().apply {
                        // A 300 ms transition using a cubic curve with control points (0.2, 0) and
                        // (0, 1).
                        setDuration(300L)
                        setInterpolator(S.a_2.b(0.2f, 0f, 0f, 1f))
                    }
                    // The delayed transition must begin before requestLayout, so the layout change
                    // is captured and animated.
                    TransitionManager.beginDelayedTransition(pane, transition)
                    pane.requestLayout()
                }
            }
            18 -> {
                // Keeps the value and stops the collection.
                (target as AtomicReference<Any?>).set(value)
                // Throwing ends the upstream flow after the first value; the caller catches this
                // signal to stop collecting.
                throw SuspendSignal(this)
            }
        }
    }
}
