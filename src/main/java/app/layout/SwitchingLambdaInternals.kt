package app.layout

/*
 * Moved aside from SwitchingLambda: the lambdas the shrinker had merged into that hub from
 * library code (the pull-to-refresh library's Lottie indicator view of LottieSwipeRefreshLayout,
 * DataStore preferences' file producer, a library string lookup). They copy internals of
 * libraries, nothing in the app builds them, and they stay out of the build
 * (tools/sources-exclude.txt, README).
 */

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.tt.tosport.component.LottieSwipeRefreshLayout
import java.io.File

internal class SwitchingLambdaInternals(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Any?> {
    /**
     * kind picks the branch, and unknown kinds return Unit. first and second must have the types
     * each branch casts to, or ClassCastException is thrown.
     */
    override fun invoke() = when (kind) {
        // The view is built with this context, so the resources used below are the context's.
        0 -> (first as Context).run {
            LottieAnimationView(this).also { animationView ->
                val resId = (second as LottieSwipeRefreshLayout).rawResId
                // A rawResId of -1 means no animation was resolved; this throws
                // IllegalStateException instead of building an empty view.
                check(resId != -1) { "Could not resolve an animation for your pull to refresh layout" }
                animationView.setAnimation(resId)
                // -1 is LottieDrawable.INFINITE, so the refresh animation loops until stopped.
                animationView.repeatCount = -1
                // 32dp converted to pixels; on a density of 3.0 this gives 96px square.
                val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.displayMetrics).toInt()
                animationView.layoutParams = RefreshLayoutParams(ViewGroup.LayoutParams(size, size))
                // Density scales the 4dp elevation into pixels: 4 * 3.0 = 12px.
                val density = resources.displayMetrics.density
                val background = ShapeDrawable(OvalShape())
                background.paint.color = Color.TRANSPARENT
                // Elevation needs a background outline to cast a shadow, so an oval with a
                // transparent fill is attached.
                ViewCompat.setElevation(animationView, 4 * density)
                animationView.background = background
            }
        }

        // applicationContext places the file under the app's files directory, whatever context was
        // passed in.
        3 -> (first as Context).run {
            val name = (second as b0.b_2).a
            // The file is named from the name plus the .preferences_pb extension, inside the
            // datastore folder under filesDir.
            val fileName = "$name.preferences_pb"
            // For example, a name of "settings" gives filesDir/datastore/settings.preferences_pb.
            File(applicationContext.filesDir, "datastore/$fileName")
        }

        4 -> (first as b3.i).a(second as String)
        else -> Unit
    }
}
