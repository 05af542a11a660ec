/*
 * Gives an owner View rounded corners, an optional circular shape, a stroke border and an
 * elevation shadow. Settings come from XML attributes through init or from the chained init and
 * with setters. setRadiusAndShadow turns the radius and a corner-hiding code into the per-corner
 * mRadiusArray. From Lollipop on, it also installs an outline provider that clips the view. Below
 * Lollipop, onLayoutForKitKat rebuilds a clip Path from the same array and beforeOnDrawForKitKat
 * applies it, while drawRoundBorder paints the stroke and onNightModeChange swaps its color; the
 * view is held weakly, so methods that fetch it do nothing once it is gone.
 */
package com.wellatro.news.helper.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.wellatro.news.image.R;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.ViewAttributeUtil;

import java.lang.ref.WeakReference;

public class RoundHelper implements RoundAttrs {
    /**
     * Static, so it is read from resources by the first constructor and reused by later helpers;
     * it is read again only while the resource value is still 0.
     */
    private static int DEFAULT_CORNER_RADIUS = 0;
    public int DEFAULT_STROKE_WIDTH;
    public int DEFAULT_STROKE_COLOR;
    public int DEFAULT_STROKE_COLOR_NIGHT;

    /**
     * Holds the raw attribute value found by init; onNightModeChange treats -1 as "no attribute"
     * and falls back to swapping the default colors instead.
     */
    public int attrStrokeColor = -1;

    //圆角弧度
    public int mRadius;
    //设置只显示那个角落的圆角
    public int mHideOrShowRadiusConers = 0;
    /**
     * Eight floats as x,y radius pairs in Path.addRoundRect order: top-left, top-right,
     * bottom-right, bottom-left. Only setRadiusAndShadow fills it, so a radius of 0 without circle
     * mode leaves the previous values in place.
     */
    public float[] mRadiusArray = new float[8];
    //按周长围出的圆角的颜色
    public int mStrokeColor = 0;
    public int mStrokeWidth = 0;
    /**
     * Weak, so the helper does not keep the view alive; every method that reads it checks for null
     * first.
     */
    public WeakReference<View> mOwner;

    public Path mPath = new Path();
    /**
     * Recomputed from canvas size and padding on every drawRoundBorder call.
     */
    public RectF mBorderRect;
    /**
     * Shared by the rect, layer-punch and stroke passes of drawRoundBorder, so its style, color
     * and xfermode are set before each pass.
     */
    public Paint mClipPaint;
    /**
     * DST_OUT removes destination pixels wherever the source draws. The rounded shape punched this
     * way leaves stroke color only outside the rounded rect.
     */
    public PorterDuffXfermode mMode;
    public boolean mRoundAsCircle;

    //////////////////////////////////////////
    //兼容4.4的话，使用RectF来记录界限，Path作为clip用
    public RectF areas = new RectF();
    public Path mClipPath = new Path();

    public int mShadowElevation = 0;
    /**
     * Applied to the outline only when mShadowElevation is non-zero; otherwise the outline alpha
     * is 1.
     */
    public float mShadowAlpha;

    /**
     * Stores the view weakly and prepares paint objects only; the shape is not applied until init
     * and buildRound or a with setter runs setRadiusAndShadow.
     */
    public RoundHelper(Context context, View owner) {
        // Uses 0 as the not-loaded marker for the static default.
        if (DEFAULT_CORNER_RADIUS == 0) {
            DEFAULT_CORNER_RADIUS = context.getResources().getDimensionPixelOffset(R.dimen.image_default_round_rectangle_radius);
        }
        DEFAULT_STROKE_WIDTH = context.getResources().getDimensionPixelOffset(R.dimen.image_default_stroke_width);
        DEFAULT_STROKE_COLOR = context.getResources().getColor(R.color.image_default_stroke_color);
        DEFAULT_STROKE_COLOR_NIGHT = context.getResources().getColor(R.color.image_default_stroke_color_nt);
        mOwner = new WeakReference<>(owner);
        mMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        mClipPaint = new Paint();
        mClipPaint.setAntiAlias(true);
        mBorderRect = new RectF();
    }

    /**
     * Reads circle mode, border color, border width, corner radius and hide code from the styled
     * attributes, using the helper's defaults when an attribute is absent. It stores values only;
     * the caller still has to apply them, for example through buildRound. The default border color
     * follows the night-mode setting at the moment of inflation.
     */
    public void init(Context context, AttributeSet attrs, TypedArray a) {
        boolean roundAsCircle = a.getBoolean(R.styleable.YdNetworkImageView_riv_circle, false);
        initRoundAsCircle(roundAsCircle)
                .initStrokeColor(a.getColor(R.styleable.YdNetworkImageView_riv_border_color, getDefaultStrokeColor()))
                .initStrokeWidth(a.getDimensionPixelSize(R.styleable.YdNetworkImageView_riv_border_width, getDefaultStrokeWidth()))
                .initRadius(a.getDimensionPixelSize(R.styleable.YdNetworkImageView_riv_corner_radius, getDefaultCornerRadius()))
                .initHideRadiusSide(a.getInt(R.styleable.YdNetworkImageView_hideRadiusSide, 0));

        // Remembers the border-color attribute itself, such as a theme attribute reference, so it
        // can be resolved again against a night theme later.
        attrStrokeColor = ViewAttributeUtil.getAttributeValue(context, attrs, R.styleable.YdNetworkImageView[R.styleable.YdNetworkImageView_riv_border_color]);
    }

    public RoundHelper initRoundAsCircle(boolean roundAsCircle) {
        mRoundAsCircle = roundAsCircle;
        return this;
    }

    public final RoundHelper initStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        return this;
    }

    public final RoundHelper initStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        return this;
    }

    public final RoundHelper initRadius(int radius) {
        mRadius = radius;
        return this;
    }

    public final RoundHelper initHideRadiusSide(int hideOrShowRadiusSide) {
        mHideOrShowRadiusConers = hideOrShowRadiusSide;
        return this;
    }

    @Override
    public RoundAttrs withHideRadiusSide(int hideOrShowRadiusSide) {
        mHideOrShowRadiusConers = hideOrShowRadiusSide;
        return this;
    }

    @Override
    public int getHideRadiusSide() {
        return mHideOrShowRadiusConers;
    }

    @Override
    public RoundAttrs withRadius(int radius) {
        mRadius = radius;
        setRadiusAndShadow(radius, mHideOrShowRadiusConers, mShadowElevation, mShadowAlpha);
        return this;
    }

    public RoundAttrs withRadius(int radius, int hideOrShowRadiusSide) {
        mRadius = radius;
        mHideOrShowRadiusConers = hideOrShowRadiusSide;
        setRadiusAndShadow(radius, mHideOrShowRadiusConers, mShadowElevation, mShadowAlpha);
        return this;
    }

    @Override
    public int getRadius() {
        return mRadius;
    }

    /**
     * Central apply step: it stores the four values and derives mRadiusArray. On Lollipop and up
     * it sets elevation and installs a clipping outline provider; below that it rebuilds the
     * KitKat clip path, then redraws. If the view is already gone it returns before storing
     * anything. Callers such as withRadius set mRadius beforehand, so that field still changes.
     */
    public void setRadiusAndShadow(int radius, int hideOrShowRadiusSide, int shadowElevation, float shadowAlpha) {
        View v = mOwner.get();
        if (v == null) {
            return;
        }
        mRadius = radius;
        mHideOrShowRadiusConers = hideOrShowRadiusSide;
        mShadowElevation = shadowElevation;
        mShadowAlpha = shadowAlpha;

        //计算圆角相关数据
        if (mRoundAsCircle) {
            areas.left = v.getPaddingLeft();
            areas.top = v.getPaddingTop();
            areas.right = v.getWidth() - v.getPaddingRight();
            areas.bottom = v.getHeight() - v.getPaddingBottom();

            // In circle mode mRadius becomes half the shorter side of the padded area and
            // overwrites the requested radius. For example, 200x120 with no padding gives 60.
            // Before layout the width is 0, so the result is 0 until this runs again.
            mRadius = (int) (((areas.width() >= areas.height() ? areas.height() : areas.width()) / 2) * 1);
            mRadiusArray[0] = mRadius;
            mRadiusArray[1] = mRadius;
            mRadiusArray[2] = mRadius;
            mRadiusArray[3] = mRadius;
            mRadiusArray[4] = mRadius;
            mRadiusArray[5] = mRadius;
            mRadiusArray[6] = mRadius;
            mRadiusArray[7] = mRadius;
        } else if (radius > 0) {// 重新计算radiusArray
            // Codes keep rounding on: 1 both bottom corners, 2 both left, 3 both top, 4 both
            // right, 5 top-left, 6 top-right, 7 bottom-left and 8 bottom-right; any other value
            // rounds all four.
            if (hideOrShowRadiusSide == 1) {
                mRadiusArray[0] = 0;
                mRadiusArray[1] = 0;
                mRadiusArray[2] = 0;
                mRadiusArray[3] = 0;
                mRadiusArray[4] = radius;
                mRadiusArray[5] = radius;
                mRadiusArray[6] = radius;
                mRadiusArray[7] = radius;
            } else if (hideOrShowRadiusSide == 2) {
                mRadiusArray[0] = radius;
                mRadiusArray[1] = radius;
                mRadiusArray[2] = 0;
                mRadiusArray[3] = 0;
                mRadiusArray[4] = 0;
                mRadiusArray[5] = 0;
                mRadiusArray[6] = radius;
                mRadiusArray[7] = radius;
            } else if (hideOrShowRadiusSide == 3) {
                mRadiusArray[0] = radius;
                mRadiusArray[1] = radius;
                mRadiusArray[2] = radius;
                mRadiusArray[3] = radius;
                mRadiusArray[4] = 0;
                mRadiusArray[5] = 0;
                mRadiusArray[6] = 0;
                mRadiusArray[7] = 0;
            } else if (hideOrShowRadiusSide == 4) {
                mRadiusArray[0] = 0;
                mRadiusArray[1] = 0;
                mRadiusArray[2] = radius;
                mRadiusArray[3] = radius;
                mRadiusArray[4] = radius;
                mRadiusArray[5] = radius;
                mRadiusArray[6] = 0;
                mRadiusArray[7] = 0;
            } else if (hideOrShowRadiusSide == 5) {
                mRadiusArray[0] = radius;
                mRadiusArray[1] = radius;
                mRadiusArray[2] = 0;
                mRadiusArray[3] = 0;
                mRadiusArray[4] = 0;
                mRadiusArray[5] = 0;
                mRadiusArray[6] = 0;
                mRadiusArray[7] = 0;
            } else if (hideOrShowRadiusSide == 6) {
                mRadiusArray[0] = 0;
                mRadiusArray[1] = 0;
                mRadiusArray[2] = radius;
                mRadiusArray[3] = radius;
                mRadiusArray[4] = 0;
                mRadiusArray[5] = 0;
                mRadiusArray[6] = 0;
                mRadiusArray[7] = 0;
            } else if (hideOrShowRadiusSide == 7) {
                mRadiusArray[0] = 0;
                mRadiusArray[1] = 0;
                mRadiusArray[2] = 0;
                mRadiusArray[3] = 0;
                mRadiusArray[4] = 0;
                mRadiusArray[5] = 0;
                mRadiusArray[6] = radius;
                mRadiusArray[7] = radius;
            } else if (hideOrShowRadiusSide == 8) {
                mRadiusArray[0] = 0;
                mRadiusArray[1] = 0;
                mRadiusArray[2] = 0;
                mRadiusArray[3] = 0;
                mRadiusArray[4] = radius;
                mRadiusArray[5] = radius;
                mRadiusArray[6] = 0;
                mRadiusArray[7] = 0;
            } else {// 默认无隐藏
                mRadiusArray[0] = radius;
                mRadiusArray[1] = radius;
                mRadiusArray[2] = radius;
                mRadiusArray[3] = radius;
                mRadiusArray[4] = radius;
                mRadiusArray[5] = radius;
                mRadiusArray[6] = radius;
                mRadiusArray[7] = radius;
            }
        }

        //5.0及以上
        if (useFeature()) {
            //设定了elevation且不是不显示圆角的四个角的情况下，使用设置的elevation
            if (mShadowElevation != 0 && !isRadiusWithSideHidden()) {
                v.setElevation(mShadowElevation);
            } else {
                v.setElevation(0);
            }

            // The provider reads mRadius, mHideOrShowRadiusConers, mShadowElevation and
            // mShadowAlpha when it runs, not when it is created. A later invalidateOutline
            // therefore picks up changed fields without a new provider.
            v.setOutlineProvider(new ViewOutlineProvider() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void getOutline(View view, Outline outline) {
                    int w = view.getWidth();
                    int h = view.getHeight();
                    // Returns before layout, leaving the outline empty.
                    if (w == 0 || h == 0) {
                        return;
                    }

                    int x0 = 0;
                    int y0 = 0;
                    int x1 = w;
                    int y1 = h;

                    //圆角缺圆角的情况
                    if (isRadiusWithSideHidden()) {
                        if (mHideOrShowRadiusConers == 4) {
                            y0 = 0;
                            x0 = x0 - mRadius;
                        } else if (mHideOrShowRadiusConers == 1) {
                            y0 = y0 - mRadius;
                            x0 = 0;
                        } else if (mHideOrShowRadiusConers == 2) {
                            y0 = 0;
                            x1 = x1 + mRadius;
                        } else if (mHideOrShowRadiusConers == 3) {
                            y0 = 0;
                            y1 = y1 + mRadius;
                        } else if (mHideOrShowRadiusConers == 5) {
                            y0 = 0;
                            x1 = x1 + mRadius;
                            y1 = y1 + mRadius;
                        } else if (mHideOrShowRadiusConers == 6) {
                            y0 = 0;
                            x0 = x0 - mRadius;
                            y1 = y1 + mRadius;
                        } else if (mHideOrShowRadiusConers == 7) {
                            y0 = y0 - mRadius;
                            x1 = x1 + mRadius;
                        } else if (mHideOrShowRadiusConers == 8) {
                            x0 = x0 - mRadius;
                            y0 = y0 - mRadius;
                        }

                        // One radius is used for every corner, because Outline takes a single
                        // corner radius rather than the per-corner array.
                        outline.setRoundRect(x0, y0, x1, y1, mRadius);
                    } else {//没有圆角缺角的情况
                        // The Math.max floors keep the outline at least 1 pixel wide and tall when
                        // padding exceeds the size. For example, width 100 with left and right
                        // padding of 60 gives x0 60 and x1 max(61, 40) = 61.
                        y1 = Math.max(1, h);

                        x0 += view.getPaddingLeft();
                        y0 += view.getPaddingTop();
                        x1 = Math.max(x0 + 1, x1 - view.getPaddingRight());
                        y1 = Math.max(y0 + 1, y1 - view.getPaddingBottom());

                        float a = mShadowAlpha;
                        // With no elevation the alpha stays fully opaque, so mShadowAlpha matters
                        // only when a shadow is drawn.
                        outline.setAlpha(mShadowElevation == 0 ? 1 : a);

                        if (mRadius <= 0) {
                            outline.setRect(x0, y0, x1, y1);
                        } else {
                            outline.setRoundRect(x0, y0, x1, y1, mRadius);
                        }
                    }
                }
            });
            // Clipping to the outline is what rounds the drawn content from Lollipop on. Below
            // Lollipop the canvas clip from beforeOnDrawForKitKat does this instead.
            v.setClipToOutline(true);
        } else {//4.4
            // Rebuilds the clip path now; onLayoutForKitKat rebuilds it again when the size
            // changes.
            refreshRegionForKitKat(v);
        }

        v.invalidate();
    }

    /**
     * True only when a positive radius is paired with a non-zero hide code. In circle mode this
     * uses the computed radius.
     */
    public boolean isRadiusWithSideHidden() {
        return mRadius > 0 && mHideOrShowRadiusConers != 0;
    }

    @Override
    public RoundAttrs withStrokeWidth(int width) {
        mStrokeWidth = width;
        View v = mOwner.get();
        if (v != null) {
            v.invalidate();
        }
        return this;
    }

    @Override
    public RoundAttrs withStrokeColor(int color) {
        mStrokeColor = color;
        View v = mOwner.get();
        if (v != null) {
            v.invalidate();
        }
        return this;
    }

    /**
     * Reapplies everything, so turning circle mode off keeps the last computed circle radius in
     * mRadius.
     */
    @Override
    public RoundAttrs withRoundAsCircle(boolean asCircle) {
        mRoundAsCircle = asCircle;
        setRadiusAndShadow(mRadius, mHideOrShowRadiusConers, mShadowElevation, mShadowAlpha);
        return this;
    }

    /**
     * Updates elevation and the outline only, without recomputing mRadiusArray. It has an effect
     * only after setRadiusAndShadow has installed the provider.
     */
    public RoundAttrs withShadowElevation(int shadowElevation) {
        mShadowElevation = shadowElevation;
        invalidate();
        return this;
    }

    public RoundAttrs withShadowAlpha(float shadowAlpha) {
        mShadowAlpha = shadowAlpha;
        invalidate();
        return this;
    }

    /**
     * Applies the fields set by the init chain; call it after init or the init setters for the
     * shape to take effect.
     */
    public RoundAttrs buildRound() {
        setRadiusAndShadow(mRadius, mHideOrShowRadiusConers, mShadowElevation, mShadowAlpha);
        return this;
    }

    public int getDefaultCornerRadius() {
        return DEFAULT_CORNER_RADIUS;
    }

    public int getDefaultStrokeWidth() {
        return DEFAULT_STROKE_WIDTH;
    }

    /**
     * Chooses by the global night-mode setting at call time, not by any theme passed in.
     */
    public int getDefaultStrokeColor() {
        if (NightModeConfig.getInstance().getNightMode()) {
            return DEFAULT_STROKE_COLOR_NIGHT;
        } else {
            return DEFAULT_STROKE_COLOR;
        }
    }

    @Override
    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    @Override
    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getShadowElevation() {
        return mShadowElevation;
    }

    public float getShadowAlpha() {
        return mShadowAlpha;
    }

    //4.4使用，刷新Rect的区域，主要时为了重映射clip path
    public void refreshRegionForKitKat(View v) {
        // Uses the padded area, but in circle mode centers the circle on the full view. For
        // example, 200x100 with no padding gives center (100,50) and radius 50. The width and
        // height are halved with integer division before becoming floats.
        areas.left = v.getPaddingLeft();
        areas.top = v.getPaddingTop();
        areas.right = v.getWidth() - v.getPaddingRight();
        areas.bottom = v.getHeight() - v.getPaddingBottom();

        mClipPath.reset();
        if (mRoundAsCircle) {
            float r = (areas.width() >= areas.height() ? areas.height() : areas.width()) / 2;
            PointF pPoint = new PointF(v.getWidth() / 2, v.getHeight() / 2);

            mClipPath.addCircle(pPoint.x, pPoint.y, r, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(areas, mRadiusArray, Path.Direction.CW);
        }
    }

    /**
     * Does nothing from Lollipop on, where the outline follows size changes by itself; below that,
     * each layout needs a new clip path for the new size.
     */
    public void onLayoutForKitKat() {
        if (useFeature()) {
            return;
        }

        View v = mOwner.get();
        if (v != null) {
            refreshRegionForKitKat(v);
        }
    }

    public void beforeOnDrawForKitKat(Canvas canvas) {
        if (useFeature()) {
            return;
        }
        // Clips everything drawn after this call on the canvas to the rounded or circular path.
        canvas.clipPath(mClipPath);
    }

    /**
     * Draws nothing without a positive stroke width. The stroke is centered on the border rect, so
     * half its width lies outside the padded area.
     */
    public void drawRoundBorder(Canvas canvas) {
        View v = mOwner.get();
        if (v == null) {
            return;
        }

        if (mStrokeWidth <= 0) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        mBorderRect.set(v.getPaddingLeft(), v.getPaddingTop(),
                width - v.getPaddingRight(), height - v.getPaddingBottom());
        // Uses a plain rectangle when there is no radius, or below Lollipop when the stroke color
        // is 0.
        if (mRadius == 0 || (!useFeature() && mStrokeColor == 0)) {
            mClipPaint.setStyle(Paint.Style.STROKE);
            mClipPaint.setColor(mStrokeColor);
            mClipPaint.setStrokeWidth(mStrokeWidth);
            canvas.drawRect(mBorderRect, mClipPaint);
        } else {
            if (!useFeature()) {
                // 先用xfermode挖出内圈，再画外圈描边
                int saveFlags = Canvas.ALL_SAVE_FLAG;
                // The separate layer confines the DST_OUT punch to the fill drawn here, so content
                // already on the canvas is not erased.
                int saveCount = canvas.saveLayer(0, 0, width, height, null, saveFlags);
                canvas.drawColor(mStrokeColor);// 设置背景颜色
                mClipPaint.setColor(mStrokeColor);
                mClipPaint.setStyle(Paint.Style.FILL);
                // Filling the layer with stroke color and then removing the rounded rect leaves
                // color only in the corners outside it. Restoring the layer composites those
                // corners over the content.
                mClipPaint.setXfermode(mMode);
                drawRoundRect(canvas, mBorderRect, mRadiusArray, mClipPaint);
                // Cleared so the following stroke pass and later draws with this paint are not
                // also punched out.
                mClipPaint.setXfermode(null);
                canvas.restoreToCount(saveCount);
            }
            // From Lollipop on only this stroke runs, because outline clipping already rounds the
            // content.
            mClipPaint.setColor(mStrokeColor);
            mClipPaint.setStrokeWidth(mStrokeWidth);
            mClipPaint.setStyle(Paint.Style.STROKE);
            drawRoundRect(canvas, mBorderRect, mRadiusArray, mClipPaint);
        }
    }

    /**
     * Reuses mPath, so it is not safe for overlapping calls on the same helper from different
     * threads.
     */
    public final void drawRoundRect(Canvas canvas, RectF rect, float[] radii, Paint paint) {
        mPath.reset();
        mPath.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(mPath, paint);
    }

    public static boolean useFeature() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Unlike setRadiusAndShadow, it sets elevation from mShadowElevation alone without checking
     * hidden corners. It does nothing below Lollipop.
     */
    public final void invalidate() {
        if (useFeature()) {
            View v = mOwner.get();
            if (v == null) {
                return;
            }
            if (mShadowElevation == 0) {
                v.setElevation(0);
            } else {
                v.setElevation(mShadowElevation);
            }

            // Makes the installed provider run getOutline again with the current field values.
            v.invalidateOutline();
        }
    }

    public void onNightModeChange(Resources.Theme nightTheme, boolean isNightMode) {
        // A remembered attribute is resolved against the night theme. Otherwise only the two
        // default colors are swapped, so custom colors are kept.
        if (attrStrokeColor != -1 && nightTheme != null) {
            setNightStrokeColor(nightTheme, attrStrokeColor);
        } else {
            setNightCommonStrokeColor(isNightMode);
        }
        View view = mOwner.get();
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setNightStrokeColor(Resources.Theme nightTheme, int attrStrokeColor) {
        if (nightTheme == null) {
            return;
        }
        final TypedArray array = nightTheme.obtainStyledAttributes(new int[]{
                attrStrokeColor});
        // Falls back to the default color when the theme does not define the attribute.
        // array.recycle releases the typed array afterwards.
        mStrokeColor = array.getColor(0, getDefaultStrokeColor());
        array.recycle();
    }

    /**
     * Only a color equal to one of the defaults is switched. A custom color, or one already in the
     * target mode, stays unchanged.
     */
    public final void setNightCommonStrokeColor(boolean isNightMode) {
        if (isNightMode) {
            if (mStrokeColor == DEFAULT_STROKE_COLOR) {
                mStrokeColor = DEFAULT_STROKE_COLOR_NIGHT;
            }
        } else {
            if (mStrokeColor == DEFAULT_STROKE_COLOR_NIGHT) {
                mStrokeColor = DEFAULT_STROKE_COLOR;
            }
        }
    }
}
