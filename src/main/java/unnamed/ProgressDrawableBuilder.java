/*
 * Collects drawable resource ids for front, center and back images plus a thickness, and builds a
 * DrawableBitmapProvider from them.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.DrawableRes;

public class ProgressDrawableBuilder {
    @DrawableRes
    public int[] frontImages;
    public final Context context;
    public int thickness;
    @DrawableRes
    public int[] centerImages;
    @DrawableRes
    public int[] backImages;

    public ProgressDrawableBuilder(Context context) {
        this.context = context;
    }

    public BitmapProvider build() {
        // Zero means unset, so an unset thickness becomes 32; image arrays that were never set are
        // passed as null.
        if (thickness == 0) {
            thickness = 32;
        }
        return new DrawableBitmapProvider(context, thickness, frontImages, backImages, centerImages);
    }

    public ProgressDrawableBuilder setFrontImages(@DrawableRes int[] ids) {
        // Cloning keeps later edits to the caller's array out of the builder; a null array throws
        // NullPointerException.
        this.frontImages = ids.clone();
        return this;
    }

    public ProgressDrawableBuilder setCenterImages(@DrawableRes int[] ids) {
        this.centerImages = ids.clone();
        return this;
    }

    public ProgressDrawableBuilder setBackImages(@DrawableRes int[] ids) {
        this.backImages = ids.clone();
        return this;
    }
}
