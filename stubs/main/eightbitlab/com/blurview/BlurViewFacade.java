package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for BlurView's (eightbitlab.com.blurview, not served) settings chain, returned by
 * {@link BlurView#setupWith}.
 */
public interface BlurViewFacade {
    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}
