/*
 * Animator evaluator that blends two ARGB colors. It maps each color channel to near-linear light
 * with a 2.2 power, interpolates all four channels by the fraction, and maps the color channels
 * back. The evaluator holds no state, so one shared instance is exposed.
 */
package unnamed;

import android.animation.TypeEvaluator;

import androidx.annotation.NonNull;

public class ColorEvaluator implements TypeEvaluator<Integer> {
    public final static ColorEvaluator instance = new ColorEvaluator();


    @NonNull
    public static ColorEvaluator getInstance() {
        return instance;
    }

    @NonNull
    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        // convert from sRGB to linear
        float startA = ((startValue >> 24) & 0xff) / 255.0f;
        // At fraction 0.5 from black to white, linear red is 0.5, and 0.5^(1/2.2) × 255 rounds to
        // 186, not the 128 a plain average would give.
        float startR = (float) Math.pow(((startValue >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startValue >> 8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow((startValue & 0xff) / 255.0f, 2.2);

        float endA = ((endValue >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endValue >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endValue >> 8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow((endValue & 0xff) / 255.0f, 2.2);

        // interpolate the linear values
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Each rounded channel is shifted into its own byte; alpha was interpolated without the
        // gamma step.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
