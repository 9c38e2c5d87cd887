package app.compat;

import androidx.core.content.ContextCompat;

/**
 * The colour and drawable look-ups of ContextCompat under the name the tab listeners import.
 */
public final class ColorUtils extends ContextCompat {
    private ColorUtils() {
    }
}
