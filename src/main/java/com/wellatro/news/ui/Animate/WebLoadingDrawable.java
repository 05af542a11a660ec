/*
 * Draws a loading indicator: two translucent filled rings that grow and fade behind a round icon
 * at a point fixed by the screen size. setupAnimation builds an endless one-second linear
 * Animation that, once start() runs it on the parent view, feeds its 0..1 time into setScale.
 * setScale stores mScale and invalidates both the parent and this drawable, so draw() repaints the
 * rings with radius and alpha derived from mScale. setGroup chooses the fill color and icon from a
 * Group. It falls back to the share logo and the default color resource when there is no group or
 * no usable cached image.
 */
package com.wellatro.news.ui.Animate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Group;
import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.share2.YdShare;

import java.io.File;

public class WebLoadingDrawable extends Drawable implements Animatable {
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public final Paint mPaint = new Paint();
    public final Matrix mMatrix;
    public final View mParent;
    public Animation mAnimation;
    /**
     * Animation progress, 0 to 1 within each one-second cycle; both rings derive their radius and
     * alpha from it.
     */
    public float mScale;
    /**
     * Centre of every shape drawn, computed once from the display size rather than from
     * getBounds().
     */
    public final float centerX;
    public final float centerY;
    public int mColor;
    public Group mGroup;
    public Bitmap mIcon;

    public WebLoadingDrawable(Context context, View parent, Group group, int height) {
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1.0f);

        mMatrix = new Matrix();

        mParent = parent;
        // mParent must already be assigned because setGroup ends by invalidating it.
        setGroup(group);
        mPaint.setStyle(Paint.Style.FILL);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division happens before the float conversion, e.g. a 1080x1920 display with
        // height 200 gives centerX 540 and centerY 760.
        centerX = displayMetrics.widthPixels / 2;
        centerY = (displayMetrics.heightPixels / 2 - height);


        // Only builds the animation; nothing moves until start() is called.
        setupAnimation();

    }

    public void setGroup(Group group) {
        Bitmap tempIcon = null;
        // With no group, mGroup keeps its previous value and the icon is decoded straight from the
        // share logo resource.
        if (group == null) {
            mColor = ResourceUtil.getColor(2131101243);
            tempIcon = BitmapFactory.decodeResource(ResourceUtil.getResources(), YdShare.getInstance().getConfiguration().getShareLogo());
        } else {
            mGroup = group;
            try {
                // An empty value or the literal text "null" selects the default color; a string
                // Color.parseColor rejects throws and is caught below with the same default.
                mColor = !TextUtils.isEmpty(mGroup.bgColor) && !"null".equalsIgnoreCase(mGroup.bgColor) ? Color.parseColor(mGroup.bgColor) : ResourceUtil.getColor(2131101243);
            } catch (Exception e) {
                mColor = ResourceUtil.getColor(2131101243);
                e.printStackTrace();
            }
            setPaintColor(mColor);
            StorageUtil.getImageDigestName(mGroup.image, 0, null);
            if (FileCacheUtil.isImageCached(mGroup.image, 0, null)) {
                File file = FileCacheUtil.getCacheFile(mGroup.image, 0, null);
                // If decoding throws, the share logo is used instead, cast to BitmapDrawable, and
                // the paint is reset to the default color so the group color is not shown behind
                // the logo.
                try {
                    tempIcon = BitmapFactory.decodeFile(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    Drawable tempD = ResourceUtil.getDrawable(YdShare.getInstance().getConfiguration().getShareLogo());
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) tempD;
                    tempIcon = bitmapDrawable.getBitmap();
                    setPaintColor(ResourceUtil.getColor(2131101243));
                }
            } else {
                // When the image is not cached, a download to the type-3 cache path starts only if
                // that file is missing; this call still shows the share logo in the default color,
                // overriding the group color set above.
                if (!TextUtils.isEmpty(group.image)) {
                    String url = StorageUtil.getCacheFileName(group.image, 3, null);
                    if (!new File(url).exists()) {
                        new BlockedImageDownloadApi().asyncDownloadImage(group.image, url, false);
                    }
                }
                Drawable tempD = ResourceUtil.getDrawable(YdShare.getInstance().getConfiguration().getShareLogo());
                BitmapDrawable bitmapDrawable = (BitmapDrawable) tempD;
                tempIcon = bitmapDrawable.getBitmap();
                setPaintColor(ResourceUtil.getColor(2131101243));
            }
        }
        // The chosen bitmap is cropped to a circle; both this drawable and its host view are
        // invalidated so the new icon appears.
        mIcon = BitmapUtils.toRoundBitmap(tempIcon);
        invalidateSelf();
        mParent.invalidate();
    }

    /**
     * Any exception from setColor falls back to the default color resource.
     */
    public final void setPaintColor(int value) {
        try {
            mPaint.setColor(value);
        } catch (Exception ex) {
            mPaint.setColor(ResourceUtil.getColor(2131101243));
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void start() {
        // Resetting first makes a restart begin again at time 0; the parent view's animation pass
        // then calls applyTransformation every frame.
        mAnimation.reset();
        mParent.startAnimation(mAnimation);
    }

    @Override
    public void stop() {
        mParent.clearAnimation();
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        drawBgCircle1(canvas);

        drawBgCircle2(canvas);

        drawIcon(canvas);



    }

    public final void drawIcon(Canvas canvas) {
        mMatrix.reset();
        if (mIcon != null) {
            float radius = 75.0f;
            // The icon fills a fixed 150x150 square around the centre, 5 px wider in radius than
            // the smallest ring (70).
            canvas.drawBitmap(mIcon, null, new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), null);
        }
    }

    public final void drawBgCircle1(Canvas canvas) {
        mMatrix.reset();
        // Ring 1 fades from alpha 0.6 to 0 as mScale goes 0 to 0.6 and stays invisible after; e.g.
        // mScale 0.2 gives alpha 0.4 (paint alpha 102) and radius 90.
        float alpha1 = 0.6f - mScale > 0 ? (0.6f - mScale ) : 0;
        mPaint.setAlpha(Math.round(alpha1 * 255));

        float radius = mScale * 100.0f + 70.0f;
        canvas.drawCircle(centerX, centerY, radius, mPaint);
    }

    public final void drawBgCircle2 (Canvas canvas){
        mMatrix.reset();
        float scale2;
        // Ring 2 runs 0.3 behind ring 1, wrapping around: mScale 0.5 gives scale2 0.2 (alpha 0.4,
        // radius 90), while mScale 0.1 gives 0.8, which is invisible. Ring 2 is therefore visible
        // for mScale 0.3 to 0.9.
        if(mScale > 0.3)
            scale2 = mScale  -0.3f;
        else
            scale2 = mScale  + 0.7f;
        float alpha2 = 0.6f - scale2 > 0 ? 0.6f - scale2 : 0;
        mPaint.setAlpha(Math.round(alpha2*255));

        float radius = scale2 * 100.0f + 70.0f;
        canvas.drawCircle(centerX, centerY, radius, mPaint);
    }

    public void setScale(float scale) {
        mScale = scale;
        mParent.invalidate();
        invalidateSelf();
    }

    public final void setupAnimation() {
        // The Transformation is left untouched, so the parent view itself is not moved; the
        // animation only serves as a per-frame clock for setScale.
        mAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                setScale(interpolatedTime);
            }
        };
        // Linear interpolation with RESTART makes mScale sweep 0 to 1 each second and then jump
        // back to 0.
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setDuration(1000);
        mAnimation.setInterpolator(LINEAR_INTERPOLATOR);
    }
}
