package com.wellatro.news.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.jalrelia.wellatro.R;

/**
 * YdImageView that can keep the ratio of the width and height.
 */
public class YdRatioImageView extends YdNetworkImageView {

  //the height/width
  public float mLengthWidthRatio = 0.5f;

  public YdRatioImageView(Context context) {
    super(context);
  }

  public YdRatioImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YdRatioImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }

  public void init(AttributeSet attrs, int defStyle) {
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.YdRatioImageView, defStyle, 0);
    // Index 0 of the styleable is read as the height/width ratio, falling back to 0.5.
    mLengthWidthRatio = a.getFloat(0, 0.5f);
    a.recycle();
  }

  /** Sets the height/width ratio and measures again. */
  public void setLengthWidthRatio(float ratio) {
    mLengthWidthRatio = ratio;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Whatever size the super call measured is overwritten below. Only the width spec is used:
    // width 720 with ratio 0.5 gives height 360.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // No ratio set yet (as in YdAutoFitWidthImageView before its first bitmap): keep the measure.
    if (mLengthWidthRatio <= 0) {
      return;
    }
    // Get the width measurement
    int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    int parentHeight = parentWidth;

    setMeasuredDimension(parentWidth, (int) (parentHeight * mLengthWidthRatio));
  }
}
