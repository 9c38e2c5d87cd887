/*
 * Plays a two-second flash on an odds label. Both trend icons are hidden, the text colour fades
 * from the start colour to the end colour, and the background alpha falls from 255 to 0. The two
 * animators start together and run in parallel, with their listeners handling per-frame updates
 * and the end.
 */
package app.daltavo.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.tosport.util.MatchUtilsStartFadeOutBackgroundAnimatorClosure1x2;

import app.network.MultiAnimatorUpdateListener;

public final class OddsFlashRunnable implements Runnable {
    public final int endColor;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final int startColor;
    public final TextView target;

    public OddsFlashRunnable(int i, int i2, ImageView imageView, ImageView imageView2, TextView textView) {
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.startColor = i;
        this.endColor = i2;
        this.target = textView;
    }

    @Override
    public final void run() {
        TextView textView = this.target;
        ImageView imageView = this.firstIcon;
        if (imageView != null) {
            // GONE, so the arrows take no space after the flash.
            imageView.setVisibility(View.GONE);
        }
        ImageView imageView2 = this.secondIcon;
        // Either icon may be null and is then skipped, but target is used unconditionally and must
        // not be null.
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
        ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{Integer.valueOf(this.startColor), Integer.valueOf(this.endColor)});
        ofObject.setDuration(2000);
        ofObject.addUpdateListener(new TrendColorUpdateListener(textView, 1));
        ofObject.addListener(new TrendHideListener(textView, this.endColor, imageView, imageView2));
        Drawable background = textView.getBackground();
        // mutate() gives this view its own drawable state, so lowering its alpha does not fade
        // other views that share the same background. A missing background passes null to the
        // listener.
        Drawable mutate = background != null ? background.mutate() : null;
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{255, 0});
        ofInt.setDuration(2000);
        ofInt.addUpdateListener(new MultiAnimatorUpdateListener(4, mutate, textView));
        ofInt.addListener(new MatchUtilsStartFadeOutBackgroundAnimatorClosure1x2(textView));
        ofObject.start();
        ofInt.start();
    }
}
