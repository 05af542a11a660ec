/*
 * Re-declares each chainable option method inherited from ni so that it returns
 * ImageRequestOptions. The parameters include drawable resource ids, drawables, a Glide Priority,
 * a DownsampleStrategy, a theme, bitmap transformations and a size multiplier. The class has no
 * fields, so any option state belongs to ni. Each method makes one superclass call with its
 * arguments unchanged, so call order and its effects are decided entirely by ni.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override only narrows the return type. It calls the superclass and casts the result, so
 * chained calls stay typed as ImageRequestOptions. Every cast holds only while the superclass
 * returns this instance or another object of this runtime class.
 */
public final class ImageRequestOptions extends ni implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions h(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions i(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.i(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions j(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.j(resourceId);
    }

    @Override
    @NonNull
    public ImageRequestOptions Q() {
        // Unlike most methods here, this one has no @CheckResult, so discarding its result draws
        // no lint warning; b() below is the same.
        return (ImageRequestOptions) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions R() {
        return (ImageRequestOptions) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions S() {
        return (ImageRequestOptions) super.S();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions T() {
        return (ImageRequestOptions) super.T();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions W(int i, int i2) {
        // Both ints go to the superclass in the same order, so swapping the arguments here would
        // silently swap them there too.
        return (ImageRequestOptions) super.W(i, i2);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions X(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.X(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions Y(@Nullable Drawable drawable) {
        // The drawable is marked @Nullable, so null is a permitted argument and is forwarded
        // unchanged.
        return (ImageRequestOptions) super.Y(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions Z(@NonNull Priority priority) {
        return (ImageRequestOptions) super.Z(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions e0(@NonNull xa<Y> option, @NonNull Y y) {
        // The shared type variable Y ties the option's type argument to the value, so a value of
        // the wrong type is rejected at compile time.
        return (ImageRequestOptions) super.e0(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions f0(@NonNull va value) {
        return (ImageRequestOptions) super.f0(value);
    }

    /**
     * Valid multipliers run from 0 to 1, as the annotation states.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions g0(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        return (ImageRequestOptions) super.g0(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions h0(boolean use) {
        return (ImageRequestOptions) super.h0(use);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions i0(@Nullable Resources.Theme theme) {
        // A null theme is permitted by the annotation and is passed through without any check
        // here.
        return (ImageRequestOptions) super.i0(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions j0(@NonNull bb<Bitmap> transformation) {
        return (ImageRequestOptions) super.j0(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @Deprecated
    @NonNull
    public final ImageRequestOptions n0(@NonNull bb<Bitmap>... transformations) {
        // @SafeVarargs is legal only because the method is final. The transformations array is
        // handed to the superclass as one argument, and the @Deprecated mark warns any caller that
        // uses it.
        return (ImageRequestOptions) super.n0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions o0(boolean skip) {
        return (ImageRequestOptions) super.o0(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions a(@NonNull gi<?> options) {
        // The wildcard lets options of any gi parameterisation be merged, while the result is
        // still cast to this class.
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }

    /**
     * Implementing Cloneable lets Object.clone succeed. The cast assumes super.clone() keeps the
     * runtime class.
     */
    @Override
    @CheckResult
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions e(@NonNull Class<?> clazz) {
        return (ImageRequestOptions) super.e(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions f(@NonNull cc diskCacheStrategy) {
        return (ImageRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions g(@NonNull DownsampleStrategy downsampleStrategy) {
        // The Glide DownsampleStrategy is forwarded unchanged, so its effect depends wholly on the
        // superclass.
        return (ImageRequestOptions) super.g(downsampleStrategy);
    }
}
