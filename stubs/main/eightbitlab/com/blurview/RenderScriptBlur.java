package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for BlurView's (eightbitlab.com.blurview, not served) RenderScript-based algorithm (before
 * API 31); blurs with the stand-in's box blur.
 */
public class RenderScriptBlur implements BlurAlgorithm {
    /**
     * The context is ignored in this stub, unlike the library, which creates a RenderScript from
     * it.
     */
    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return BlurAlgorithm.boxBlur(bitmap, blurRadius);
    }
}
