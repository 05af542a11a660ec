/*
 * Draws a row of mCount indicator marks and paints the one at mIndex in the highlight colour or
 * drawable. Depending on mShape, the marks are filled rectangles, outlined circles, rounded
 * rectangles or decoded bitmaps. Sizes start as dp defaults that init scales by display density in
 * every constructor. Most setters multiply their dp arguments by the same scale, while setDrawable
 * and setRoundRect take pixels. onDraw picks a start x, centred or right aligned, and steps each
 * mark by width plus padding.
 */
package com.wellatro.news.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.util.DensityUtil;

public class IndicatorView extends View {

  public int mStrokeColor;
  public int mCount;
  public int mIndex;
  public int mShape = 0; //0 line, 1 circle, 2 round rect, 3 drawable
  public int mDotRadius;
  public int mHighLighColor = Color.rgb(18, 154, 238); // blue
  public int mNormalColor = Color.argb(128, 255, 255, 255);
  /**
   * -1 means no resource has been set; it is read only in onDraw's shape 3 branch.
   */
  public int mHighLightDrawable = -1;
  public int mNormalDrawable = -1;
  public int indicateWidth = 7;
  public int indicateHeight = 3;
  public int indicatePadding = 7;
  /**
   * Pixel gap kept between the last mark and the right edge when mAlignRight is set.
   */
  public int indicateRightPadding;
  /**
   * Corner radius in pixels for the rounded-rectangle shape.
   */
  public int rectCircle;
  public boolean mAlignRight;
  public int innerCircleRadius;
  /**
   * init replaces this with the display density before any setter can run.
   */
  public float scale = 2f;

  public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public IndicatorView(Context context) {
    super(context);
    init(context);
  }

  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public IndicatorView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public void setColors(int highlightColor, int normalColor) {
    mHighLighColor = highlightColor;
    mNormalColor = normalColor;
  }

  public void setColors(int highlightColor, int normalColor, int strokeColor) {
    mHighLighColor = highlightColor;
    mNormalColor = normalColor;
    mStrokeColor = strokeColor;
  }

  public void setInnerCircleHeight(int height) {
    // Compound assignment truncates to int, e.g. 5 dp at scale 2 gives 10, and the radius becomes
    // sqrt(2 * 10 * 10) = 14.
    height *= scale;
    innerCircleRadius = (int) Math.sqrt(height * height * 2);
  }

  public void setSize(int width, int height) {
    // The same scaled width also becomes the gap between marks.
    indicateWidth = indicatePadding = (int) (width * scale);
    indicateHeight = (int) (height * scale);
  }

  public void setShape(int shape) {
    mShape = shape;
    if (shape == 1) {
      // The circle size is the diagonal of the current mark box, e.g. 14 by 6 pixels gives
      // sqrt(232), truncated to 15, so set the size first.
      mDotRadius = (int) Math.sqrt(indicateHeight * indicateHeight + indicateWidth * indicateWidth);
    }
  }

  public void setCircle(int radius, int gap) {
    mShape = 1;
    indicateWidth = (int) (radius * scale);
    indicateHeight = (int) (radius * scale);
    indicatePadding = (int) (gap * scale);
    // onDraw uses mDotRadius as the diameter, drawing with half of it as the radius.
    mDotRadius = (int) (radius * scale);
  }

  public void setDrawable(int highLightDrawable, int normalDrawable, int width, int height, int padding) {
    mShape = 3;
    mHighLightDrawable = highLightDrawable;
    mNormalDrawable = normalDrawable;
    // These values are stored unscaled, so they are pixels.
    indicateWidth = width;
    indicateHeight = height;
    indicatePadding = padding;
  }

  public void setPadding(int padding) {
    indicatePadding = (int) (padding * scale);
  }

  public void setRoundRect(int count, int height, int space, int circleRadius) {
    // Splits the screen width, less 30 dp and one space per mark, evenly; e.g. 1080 px, a 90 px
    // margin, space 10 and count 4 give (1080 - 90 - 40) / 4 = 237. A count of zero throws
    // ArithmeticException.
    indicateWidth = ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(30.0F)) - space * count) / count;
    indicatePadding = space;
    indicateHeight = height;
    rectCircle = circleRadius;
    mCount = count;
    invalidate();
  }

  public void setAlignRight(boolean alignRight) {
    mAlignRight = alignRight;
    // Snapshots the current pixel padding, so call this after any size setter that changes it.
    indicateRightPadding = 2 * indicatePadding;
  }

  public void setAlignRight(boolean alignRight, int rightPadding) {
    mAlignRight = alignRight;
    indicateRightPadding = (int) (rightPadding * scale);
  }

  public final void init(Context context) {
    // Each call multiplies the current sizes again, so the sizes are in dp only before the first
    // call; e.g. density 2 turns 7 by 3 into 14 by 6 with a 14 pixel gap.
    scale = context.getResources().getDisplayMetrics().density;
    indicateWidth *= scale;
    indicateHeight *= scale;
    indicatePadding = indicateWidth;
  }

  public void setCurrentIndex(int currentIndex) {
    mIndex = currentIndex;
    invalidate();
  }

  public void setTotalCount(int count) {
    mCount = count;
    invalidate();
  }

  public int getCurrentIndex() {
    return mIndex;
  }

  public int getTotalCount() {
    return mCount;
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.drawColor(Color.TRANSPARENT);
    // Nothing is drawn for an empty or negative count.
    if (mCount < 1) {
      return;
    }
    // Clamps an index past the end to the last mark, e.g. count 3 and index 5 becomes 2. A
    // negative index is left as is, so no mark is highlighted.
    if (mIndex > 0 && mIndex >= mCount - 1) {
      mIndex = mCount - 1;
    }
    int xStart;
    if (mAlignRight) {
      // The row is count marks plus count - 1 gaps; e.g. width 200, three 14 px marks, 14 px gaps
      // and right padding 28 give 200 - 42 - 28 - 28 = 102.
      xStart = getMeasuredWidth() - indicateWidth * mCount - (mCount - 1) * indicatePadding - indicateRightPadding;
    } else {
      // The same row is centred: (200 - 42 - 28) / 2 = 65 for the example above.
      xStart = (getMeasuredWidth() - indicateWidth * mCount - (mCount - 1) * indicatePadding) / 2;
    }
    int height = getMeasuredHeight();
    int i = 0;
    while (i < mCount) {// 各个位置的矩形
      if (mShape == 1) {
        if (i == mIndex) {
          mPaint.setColor(mHighLighColor);
        } else {
          mPaint.setColor(mNormalColor);
        }
        mPaint.setStyle(Paint.Style.FILL);
        // Draws a filled dot and then a 1 px outline in mStrokeColor, centred one pixel below the
        // vertical middle.
        canvas.drawCircle(xStart + mDotRadius / 2f, height / 2f + 1, mDotRadius / 2f, mPaint);
        mPaint.setColor(mStrokeColor);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(xStart + mDotRadius / 2f, height / 2f + 1, mDotRadius / 2f, mPaint);
      } else if (mShape == 2) {
        //当前的颜色 与 偏移后的颜色
        if (i == mIndex) {
          mPaint.setColor(mHighLighColor);
        } else {
          mPaint.setColor(mNormalColor);
        }

        RectF rectF = new RectF(xStart, (height - indicateHeight) / 2f, xStart + indicateWidth, (height + indicateHeight) / 2f);
        canvas.drawRoundRect(rectF, rectCircle, rectCircle, mPaint);
      } else if (mShape == 3) {
        Bitmap bitmap;
        if (i == mIndex) {
          bitmap = BitmapFactory.decodeResource(getResources(), mHighLightDrawable);
        } else {
          bitmap = BitmapFactory.decodeResource(getResources(), mNormalDrawable);
        }

        Paint bmpPaint = new Paint();
        bmpPaint.setFilterBitmap(true);
        bmpPaint.setDither(true);
        bmpPaint.setAntiAlias(true);
        // The bitmap is drawn at its decoded size; indicateHeight only centres it vertically, and
        // indicateWidth only sets the step to the next mark.
        canvas.drawBitmap(bitmap, xStart, (height - indicateHeight) / 2.0f, bmpPaint);  // 绘制.
      } else {
        if (i == mIndex) {
          mPaint.setColor(mHighLighColor);
        } else {
          mPaint.setColor(mNormalColor);
        }
        canvas.drawRect(xStart, (height - indicateHeight) / 2f, xStart + indicateWidth, (height + indicateHeight) / 2f,
          mPaint);
      }

      xStart += (indicateWidth + indicatePadding);// 下一个位置的矩形
      i++;
    }
  }
}
