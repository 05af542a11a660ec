/*
 * Draws a static skeleton of a news feed: six grey blocks stacked downward, each either a
 * text-bars-plus-side-image layout or a bar-plus-three-images layout. Sizes are scaled by the
 * ratio of the view's width to the screen width. On each layout pass, calculateViewParams sets the
 * padding and image size that the drawing methods read. On each draw, onDraw resets mStartTop to
 * the top padding and calls the block methods in turn; each block draws from mStartTop and then
 * moves it below itself. Colors come from the night-mode setting and are read again on setTheme.
 */
package com.wellatro.refreshcomponent.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.refreshcomponent.R;

public class LoadingPlaceHolderView extends View implements INightMode {
    public static final String TAG = LoadingPlaceHolderView.class.getSimpleName();

    public static final int MARGIN_TOP_PX = DensityUtil.dp2px(26f);
    public static final int MARGIN_LEFT_PX = DensityUtil.dp2px(15f);
    public static final float SCREEN_WIDTH = DensityUtil.getScreenWidth();
    public static final int IMAGE_PADDING = DensityUtil.dp2px(3f);

    //Dynamic length
    public int dynamicTotalWidth;
    public int dynamicMarginTop;
    public int dynamicMarginLeft;
    public int dynamicImagePadding;

    // height parameter of the current drawing
    public int mStartTop;
    public int left, top, right, bottom;

    public int mColorBg, mColorImage;
    public Paint mRectPaint;
    public Rect rect;

    public float scale = 1.0f;

    // image parameter
    public int mImageWidth, mImageHeight;

    public LoadingPlaceHolderView(Context context) {
        super(context);
        init();
    }

    public LoadingPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingPlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Creates the shared Rect and Paint once, so every draw reuses them. Loads the colors before
     * the first draw.
     */
    public final void init() {
        rect = new Rect();
        mRectPaint = new Paint();
        mRectPaint = new Paint();
        onBindNightModeColor();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        calculateViewParams();
    }

    /**
     * Scales the screen-based constants to the real width. For a 1080 px screen and a 540 px view,
     * scale is 0.5, so a 45 px left margin becomes 22 px.
     */
    public final void calculateViewParams() {
        int realWidth = getWidth();

        //calculate Dynamic parameters
        if (realWidth > 0) {
            scale = realWidth / SCREEN_WIDTH;
        }
        dynamicTotalWidth = (int) (SCREEN_WIDTH * scale);
        dynamicMarginTop = (int) (MARGIN_TOP_PX * scale);
        dynamicMarginLeft = (int) (MARGIN_LEFT_PX * scale);
        dynamicImagePadding = (int) (IMAGE_PADDING * scale);

        // The drawing methods read this padding back through getPaddingLeft/Top/Right. It must be
        // set before the image width below is derived.
        setPadding(dynamicMarginLeft, dynamicMarginTop, dynamicMarginLeft, 0);

        // Example: total 1080, padding 45 and image padding 9 give 1080 - 99 = 981, so each image
        // is 327 px wide and (int)(327 * 0.67) = 219 px high.
        float marginPaddingSpec = dynamicImagePadding + (getPaddingLeft() * 2);
        int newWidth = (int) (dynamicTotalWidth - marginPaddingSpec);
        mImageWidth = newWidth / 3;
        mImageHeight = (int) (mImageWidth * 0.67f);
    }

    public final void onBindNightModeColor() {
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        if (isNightMode) {
            mColorBg = ResourceUtil.getColor(R.color.black_333333);
            mColorImage = ResourceUtil.getColor(R.color.black_1a1f24);
        } else {
            mColorBg = ResourceUtil.getColor(R.color.white_ffffff);
            mColorImage = ResourceUtil.getColor(R.color.white_f3f3f3);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Colors are applied on every draw, so new values from onBindNightModeColor appear on the
        // next redraw.
        mRectPaint.setColor(mColorImage);
        setBackgroundColor(mColorBg);
        super.onDraw(canvas);
        // Must be reset here because each block method advances mStartTop. Without the reset,
        // every redraw would start lower.
        mStartTop = getPaddingTop();

        onDrawOneRectStyle(canvas);
        onDrawThreeRectStyle(canvas);
        onDrawOneRectStyle(canvas);
        onDrawOneRectStyle(canvas);
        onDrawThreeRectStyle(canvas);
        onDrawOneRectStyle(canvas);
    }

    /**
     * draw + title +divider + image
     */
    public final void onDrawOneRectStyle(Canvas canvas) {

        // The text bars stop 16 dp short of the image column on the right.
        int dividerEnd = dynamicTotalWidth - getPaddingRight() - mImageWidth - dp2px(16);

        // 1/ first rect + divider
        left = getPaddingLeft();
        // The offset is scaled and truncated to an int before dp2px converts it. At scale 0.5, 7f
        // becomes 3, not 3.5.
        top = mStartTop + dp2px((int)(7.0f * scale));
        right = dividerEnd;
        bottom = top + dp2px((int)(10f * scale));
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, mRectPaint);

        // 2 / first rect + divider
        left = getPaddingLeft();
        top = bottom + dp2px((int)(10.0f * scale));
        right = left + dp2px((int)(168.0f * scale));
        bottom = top + dp2px((int)(10.0f * scale));
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, mRectPaint);

        // 3 / first rect + divider
        left = getPaddingLeft();
        top = bottom + dp2px((int)(19.0f * scale));
        right = left + dp2px((int)(65.0f * scale));
        bottom = top + dp2px((int)(7.0f * scale));
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, mRectPaint);

        // 2nd / second rect or image area
        left = dynamicTotalWidth - getPaddingRight() - mImageWidth;
        top = mStartTop;
        right = dynamicTotalWidth - getPaddingRight();
        bottom = top + mImageHeight;
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, mRectPaint);

        //Prepare for next draw, move mStartTop to next block;
        mStartTop = bottom + dp2px((int) (42f * scale));
    }

    public final void onDrawThreeRectStyle(Canvas canvas) {
        // Full content width, used for the heading bar that spans the block.
        int dividerEnd = dynamicTotalWidth - getPaddingRight();

        // 1/ top bar across the full width
        top = mStartTop;
        bottom = top + dp2px((int) (10f * scale));
        left = getPaddingLeft();
        right = dividerEnd;
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, mRectPaint);

        // 2 / Three image
        left = getPaddingLeft();
        top = bottom + dp2px((int)(13f * scale));
        right = left + mImageWidth;
        bottom = top + mImageHeight;
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, mRectPaint);

        // The second and third images sit to the right of the previous one, separated by
        // dynamicImagePadding, and share the same top.
        left = right + dynamicImagePadding;
        top = top;
        right = left + mImageWidth;
        bottom = top + mImageHeight;
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, mRectPaint);

        left = right + dynamicImagePadding;
        top = top;
        right = left + mImageWidth;
        bottom = top + mImageHeight;
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, mRectPaint);

        // 3/ the last block
        left = getPaddingLeft();
        // A short caption bar as wide as one image, placed under the row of images.
        top = bottom + dp2px((int)(9f * scale));
        right = left + mImageWidth;
        bottom = top + dp2px((int)(7f * scale));
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, mRectPaint);

        //Prepare for next draw, move mStartTop to next block;
        mStartTop = bottom + dp2px((int)(42f * scale));
    }

    /**
     * Takes an int, so any fractional dp a caller computes is already truncated before conversion.
     */
    public final int dp2px(int dp) {
        return DensityUtil.dp2px(dp);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // Re-reads the night-mode colors and schedules a redraw so that onDraw applies them.
        onBindNightModeColor();
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isAttrStable(long res) {
        // Returns false for every resource id.
        return false;
    }
}
