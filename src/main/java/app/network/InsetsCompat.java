/*
 * Static pass-throughs to the window-inset animation constructors and
 * WindowInsets.Builder.setInsets, so callers reach these platform calls through one class;
 * doNothing has an empty body.
 */
package app.network;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsCompat {

    public static WindowInsetsAnimation.Bounds create(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    public static void doNothing() {
    }

    /**
     * The int i is the inset type mask, passed unchanged to setInsets.
     */
    public static void setInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }
}
