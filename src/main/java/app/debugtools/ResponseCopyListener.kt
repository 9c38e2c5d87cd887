/*
 * Acts as a dialog button handler with two modes fixed at construction. Mode 0 copies an API
 * record's response body to the clipboard and shows a toast. Any other mode forwards the owning
 * track selection builder, its view, the dialog and the pressed button to
 * TrackSelectionDialogBuilder.b.
 */
package app.debugtools

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Build
import android.os.PersistableBundle
import android.widget.Toast
import androidx.media3.ui.TrackSelectionDialogBuilder
import androidx.media3.ui.TrackSelectionView
import com.tt.tosport.R
import com.tt.tosport.alpha.ApiRequestLogDialog
import com.tt.tosport.alpha.ApiRequestRecord

class ResponseCopyListener : DialogInterface.OnClickListener {

    private val mode: Int
    private val target: Any
    private val payload: Any

    constructor(clickMode: Int, target: Any, payload: Any) {
        mode = clickMode
        this.target = target
        this.payload = payload
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                // This local hides the DialogInterface parameter; in this mode the target is the
                // log dialog and the payload is its record.
                val dialog = target as ApiRequestLogDialog
                val record = payload as ApiRequestRecord
                // A null body is copied as this placeholder text instead.
                val text = record.responseBody ?: "<空>"
                val systemService =
                    dialog.requireContext().getSystemService("clipboard") as ClipboardManager
                val clipData = ClipData.newPlainText("api_log", text)
                // EXTRA_IS_SENSITIVE exists only from API 33, so on older versions the clip is
                // copied without the flag.
                if (Build.VERSION.SDK_INT >= 33) {
                    val extras = PersistableBundle()
                    extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
                    clipData.description.extras = extras
                }
                systemService.setPrimaryClip(clipData)

                Toast.makeText(dialog.requireContext(), R.string.copy_success, Toast.LENGTH_SHORT)
                    .show()
            }

            else -> {
                val usTexturePacker = target
                TrackSelectionDialogBuilder.b(
                    usTexturePacker as TrackSelectionDialogBuilder,
                    payload as TrackSelectionView,
                    dialog,
                    which
                )
            }
        }
    }
}
