/*
 * Maps an animation fraction onto a curve sampled at evenly spaced points in values, joining each
 * pair of neighbouring samples with a straight line.
 */
package app.animation;

import android.view.animation.Interpolator;


public abstract class SplineInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public SplineInterpolator(float[] fArr) {
        this.values = fArr;
        this.step = 1.0f / ((float) (fArr.length - 1));
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        // Five values give step 0.25. Then f 0.6 picks segment 2 at offset 0.4, which is 0.4 of
        // the way from values[2] to values[3]. The cap keeps min+1 inside the array.
        int min = Math.min((int) (f * ((float) (this.values.length - 1))), this.values.length - 2);
        float f2 = this.step;
        float f3 = ((float) min) * f2;
        float[] fArr = this.values;
        float f4 = fArr[min];
        return (fArr[min + 1] - f4) * ((f - f3) / f2) + f4;
    }
}
