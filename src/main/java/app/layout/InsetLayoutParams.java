/*
 * Margin layout params with no extra fields; the three constructors copy existing params, take a
 * width and height, or read values from XML attributes.
 */
package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class InsetLayoutParams extends ViewGroup.MarginLayoutParams {

    public InsetLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public InsetLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public InsetLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
