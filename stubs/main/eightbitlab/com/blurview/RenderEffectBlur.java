package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/**
 * Stand-in for BlurView's (eightbitlab.com.blurview, not served) RenderEffect-based algorithm (API 31+);
 * blurs with the stand-in's box blur.
 */
public class RenderEffectBlur implements BlurAlgorithm {
    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return BlurAlgorithm.boxBlur(bitmap, blurRadius);
    }
}
