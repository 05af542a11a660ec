/*
 * A FrameLayout that lifts itself above the soft keyboard by giving itself a negative top margin.
 * It registers a global layout listener when attached and removes it when detached. The static
 * adjustLayout is the entry point that runs the adjustment. lastVisibleBottom makes layout passes
 * with an unchanged visible area do nothing.
 */
package com.qihoo.answer.sdk.answer;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qihoo.answer.sdk.utils.DensityUtils;

public class AnswerViewLayout extends FrameLayout {
  /**
   * Read once at construction, so it does not follow later rotations.
   */
  private int screenHeight = DensityUtils.getDisplayMetrics().heightPixels;
  private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new KeyboardLayoutListener(this);
  private int lastVisibleBottom;

  public static void adjustLayout(AnswerViewLayout dlContainerView) {
    dlContainerView.adjustForKeyboard();
  }

  public AnswerViewLayout(Context context) {
    super(context);
  }

  public AnswerViewLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AnswerViewLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (getViewTreeObserver() != null) {
      getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (getViewTreeObserver() != null) {
      // removeOnGlobalLayoutListener exists from API 16; older releases only offer the deprecated
      // name.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
      } else {
        getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
      }
    }
  }

  // Shifts the layout up when the visible area shrinks by more than a quarter of the root height
  private void adjustForKeyboard() {
    int visibleBottom = getVisibleBottom();
    if (visibleBottom != lastVisibleBottom && getRootView() != null) {
      int rootViewHeight = getRootView().getHeight();
      int keyboardHeight = rootViewHeight - visibleBottom;
      // The parent must supply FrameLayout.LayoutParams, or this cast throws.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
      // Example: with a root height of 2000 and a visible bottom of 1200, the keyboard is 800 >
      // 500, so topMargin becomes -800. A visible bottom of 1900 gives 100, so the margin resets
      // to 0.
      if (keyboardHeight > rootViewHeight/4) {
        params.topMargin = -keyboardHeight;
      } else {
        params.topMargin = 0;
      }
      // Pinning the height to the screen makes the negative margin move the whole view up instead
      // of shrinking it.
      params.height = screenHeight;
      requestLayout();
      // Saved after requestLayout, so the layout pass this triggers finds no change and returns
      // early.
      lastVisibleBottom = visibleBottom;
    }
  }

  private int getVisibleBottom() {
    Rect rect = new Rect();
    getWindowVisibleDisplayFrame(rect);
    return rect.bottom;
  }
}
