/*
 * Glide bitmap transformation that blurs through BlurUtil.doBlur using a radius clamped to 0..25
 * and a scale ratio that defaults to 1. The disk cache key, equals and hashCode depend only on the
 * radius.
 */
package com.wellatro.news.glide.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;
import com.wellatro.news.util.BlurUtil;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    public static final String TAG = "BlurTransformation";

    public int mRadius;

    public int mScaleRatio = 1;

    public BlurTransformation(int radius) {
        this.mRadius = radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A non-positive ratio becomes 1, and the radius is clamped and written back to the field,
        // e.g. 40 becomes 25 and -3 becomes 0, so later cache keys use the clamped value.
        if (mScaleRatio <= 0) {
            setScaleRatio(1);
        }
        if (mRadius < 0) {
            mRadius = 0;
        }
        if (mRadius > 25) {
            mRadius = 25;
        }

        return BlurUtil.doBlur(toTransform, mScaleRatio, mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key is TAG followed by radius times ten, e.g. radius 5 gives "BlurTransformation50".
        messageDigest.update((TAG + (mRadius * 10)).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && mRadius == ((BlurTransformation) o).mRadius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(TAG.hashCode(), Util.hashCode(mRadius));
    }

    public BlurTransformation setScaleRatio(int ratio) {
        // Returns this so it can be chained onto the constructor.
        mScaleRatio = ratio;
        return this;
    }

}
