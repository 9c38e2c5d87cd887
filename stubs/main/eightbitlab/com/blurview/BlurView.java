package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for BlurView (eightbitlab.com.blurview), which no registry serves. Only the members the app
 * calls. A FrameLayout that, once set up with a root view, draws behind its children a blurred copy of
 * what the root draws under it (downscaled, blurred by the algorithm, stretched back), over the frame
 * clear drawable; without setup it draws as a plain FrameLayout.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final int DOWNSCALE = 8;

    private ViewGroup root;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private boolean autoUpdate = true;
    private boolean capturing;
    private Bitmap blurred;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] location = new int[2];

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.root = rootView;
        this.algorithm = algorithm;
        this.blurred = null;
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        autoUpdate = enabled;
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        blurred = null;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // While the root is drawn into the blur bitmap, this view leaves itself out of the picture.
        if (capturing) return;
        if (root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            if (blurred == null || autoUpdate) blurred = captureBehind();
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        super.draw(canvas);
    }

    private Bitmap captureBehind() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth() / DOWNSCALE),
                Math.max(1, getHeight() / DOWNSCALE), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        // Window coordinates first (the frame clear drawable is usually the window background), then
        // the root's own.
        root.getLocationInWindow(rootLocation);
        getLocationInWindow(location);
        canvas.translate(-location[0], -location[1]);
        if (frameClearDrawable != null) frameClearDrawable.draw(canvas);
        canvas.translate(rootLocation[0], rootLocation[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        return algorithm.blur(bitmap, blurRadius / DOWNSCALE);
    }
}
