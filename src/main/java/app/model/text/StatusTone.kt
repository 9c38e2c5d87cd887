package app.model.text

import androidx.annotation.ColorRes
import com.tt.tosport.R

/** The colour of the status line; KEEP_CURRENT leaves the colour as it is. */
enum class StatusTone(@ColorRes val colorRes: Int?) {
    PRIMARY(R.color.colorMain),
    PHASE(R.color.color_ff4136),
    ERROR(R.color.colorRed),
    MUTED(R.color.white_50),
    /**
     * The null colour must be checked before use. It means the current colour stays.
     */
    KEEP_CURRENT(null),
}
