/*
 * Routes the calls of several library callback interfaces through one class whose only state, the
 * constructor's kind, picks what each call does. Bundle conversions use kinds 18, 20 and 27 in
 * apply and 12 to 26 in fromBundle, and completion uses 0 and 1. Each method sends any kind it
 * does not list to its last branch. No call changes state, so one instance gives the same
 * behaviour on repeated calls.
 */
package app.callbacks

import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Bundleable
import androidx.media3.common.ColorInfo
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.HeartRating
import androidx.media3.common.Label
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import com.tt.tosport.ui.welberen.ExpertProfileFragment
import com.tt.tosport.ui.welberen.WelbeRenDetailFragment
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import app.transform.Transformer
import app.failure.FailureListener

/*
 * The library callbacks of InsetsListener (media3 bundles and debug views, Facebook feature checks,
 * the transformer and failure listener): copies of R8-merged library code the served libraries have.
 * Kept aside so that the app's window-insets listener builds; nothing in the app uses them.
 */
class InsetsListenerInternals(
    val kind: Int
) : FeatureManager.Callback, Transformer, Bundleable.Creator<Bundleable>, DebugViewProvider,
    FailureListener {
    /**
     * Kind 18 restores a Label from a Bundle, and kinds 20 and 27 write a Label or a StreamKey to
     * a Bundle. Any other kind treats input as a subtitle configuration. Input of the wrong type
     * for the kind throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            18 -> Label.fromBundle(input as Bundle)
            20 -> (input as Label).toBundle()
            27 -> (input as StreamKey).toBundle()
            else -> (input as MediaItem.SubtitleConfiguration).toBundle()
        }
    }

    override fun onFailure(e: Exception) {
    }

    /**
     * Each listed kind picks the media3 type whose fromBundle rebuilds the object. Kinds 16, 18
     * and 20, and any kind outside 12 to 26, land on LocalConfiguration.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            12 -> AdPlaybackState.fromBundle(bundle)
            13 -> AdPlaybackState.AdGroup.fromBundle(bundle)
            14 -> AudioAttributes.fromBundle(bundle)
            15 -> ColorInfo.fromBundle(bundle)
            17 -> DeviceInfo.fromBundle(bundle)
            19 -> Format.fromBundle(bundle)
            21 -> HeartRating.fromBundle(bundle)
            22 -> MediaItem.fromBundle(bundle)
            23 -> MediaItem.AdsConfiguration.fromBundle(bundle)
            24 -> MediaItem.ClippingConfiguration.fromBundle(bundle)
            25 -> MediaItem.DrmConfiguration.fromBundle(bundle)
            26 -> MediaItem.LiveConfiguration.fromBundle(bundle)
            else -> MediaItem.LocalConfiguration.fromBundle(bundle)
        }
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        // Width and height are passed on unchanged, and the kind plays no part here.
        return DebugViewProvider.a(width, height)
    }

    /**
     * The kind picks which of three InstrumentManager functions receives the completion flag: 0
     * and 1 each have their own, and any other kind gets the third.
     */
    override fun onCompleted(success: Boolean) {
        when (kind) {
            0 -> InstrumentManager.b(success)
            1 -> InstrumentManager.a(success)
            else -> InstrumentManager.c(success)
        }
    }
}
