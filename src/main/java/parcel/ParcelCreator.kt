/*
 * Rebuilds one of eleven types from a Parcel, chosen by kind. Kinds 0 to 9 each map to a type, and
 * any other value falls through to RegionInfo. For the hand-built types, fields are read in a
 * fixed order that must match the order they were written. newArray uses the same kind mapping, so
 * the two switches must stay aligned. Kind 7 rebuilds a ResultReceiver around either an in-process
 * callback or a binder proxy.
 */
package parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.os.IBinder
import android.os.IInterface
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl

import com.tt.tosport.ui.profile.redeem.adapter.CategoryInfo
import com.tt.tosport.ui.profile.redeem.adapter.RedeemResult
import com.tt.tosport.ui.profile.redeem.adapter.RegionInfo

import resultreceiver.ResultReceiverCallback
import resultreceiver.ResultReceiverCallbackProxy

class ParcelCreator(val kind: Int) : android.os.Parcelable.Creator<Any> {
  override fun createFromParcel(parcel: android.os.Parcel): Any? {
    return when (kind) {
      0 -> ParcelImpl(parcel)
      1 -> MediaBrowserCompat.MediaItem(parcel) // android.support.v4.media.MediaBrowserCompat 内部
      // The framework MediaDescription is read and then converted; if the read yields null, the
      // result is null.
      2 -> MediaDescription.CREATOR.createFromParcel(parcel)
          ?.let { MediaDescriptionCompat.fromMediaDescription(it) }
      3 -> MediaMetadataCompat(parcel)
      // The int is read before the float, so the writer must use the same order.
      4 -> RatingCompat(parcel.readInt(), parcel.readFloat())
      5 -> ActivityResult(parcel)
      // The IntentSender must be present, or !! throws. The Intent may be null, and it is followed
      // by two int fields.
      6 -> IntentSenderRequest(
          parcel.readParcelable(IntentSender::class.java.classLoader)!!,
          parcel.readParcelable(Intent::class.java.classLoader),
          parcel.readInt(),
          parcel.readInt()
      )
      7 -> {
        val resultReceiver = ResultReceiver()
        val binder: IBinder? = parcel.readStrongBinder()
        var callback: ResultReceiverCallback? = null
        // With no binder in the parcel, the callback stays null.
        if (binder != null) {
          // Use the in-process implementation if there is one, otherwise wrap the binder in a proxy
          val local: IInterface? = binder.queryLocalInterface(ResultReceiverCallback.DESCRIPTOR)
          if (local is ResultReceiverCallback) {
            callback = local
          } else {
            val proxy = ResultReceiverCallbackProxy()
            callback = proxy
            // The proxy gets the remote binder only after construction.
            proxy.remote = binder
          }
        }
        resultReceiver.h = callback
        resultReceiver
      }
      8 -> CategoryInfo(
          code = parcel.readString(),
          text = parcel.readString(),
          aId = parcel.readString()
      )
      // totalFee is preceded by an int flag; for example, flag 0 gives null and no double is read.
      9 -> RedeemResult(
          success = parcel.readInt() != 0,
          code = parcel.readInt(),
          message = parcel.readString(),
          qrCodeUrl = parcel.readString(),
          totalFee = if (parcel.readInt() != 0) parcel.readDouble() else null,
          paymentUrl = parcel.readString()
      )
      else -> RegionInfo(
          countryName = parcel.readString(),
          chName = parcel.readString(),
          areaCode = parcel.readString(),
          anyLiveToCn = parcel.readInt() != 0,
          unrestricted = parcel.readInt() != 0
      )
    }
  }

  override fun newArray(size: Int): Array<Any?> {
    return when (kind) {
      // Each array is created with its concrete element type and cast to Array<Any?>. Kind 2
      // creates a MediaDescriptionCompat array to match the converted object.
      0 -> arrayOfNulls<ParcelImpl>(size) as Array<Any?>
      1 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size) as Array<Any?>
      2 -> arrayOfNulls<MediaDescriptionCompat>(size) as Array<Any?>
      3 -> arrayOfNulls<MediaMetadataCompat>(size) as Array<Any?>
      4 -> arrayOfNulls<RatingCompat>(size) as Array<Any?>
      5 -> arrayOfNulls<ActivityResult>(size) as Array<Any?>
      6 -> arrayOfNulls<IntentSenderRequest>(size) as Array<Any?>
      7 -> arrayOfNulls<ResultReceiver>(size) as Array<Any?>
      8 -> arrayOfNulls<CategoryInfo>(size) as Array<Any?>
      9 -> arrayOfNulls<RedeemResult>(size) as Array<Any?>
      else -> arrayOfNulls<RegionInfo>(size) as Array<Any?>
    }
  }
}
