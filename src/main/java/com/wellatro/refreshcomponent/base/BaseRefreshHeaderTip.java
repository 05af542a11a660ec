/*
 * Shows a refresh result tip as a text view, with an animation drawn by a RefreshTipAnimate helper
 * beneath the text, and slides the tip upward out of sight when it hides. It starts invisible,
 * sized to the shorter screen edge by 34 dp. Its width can later be set explicitly or derived from
 * the text. show and hide post runnables to the view's queue after a delay, and pending ones are
 * dropped on detach. A presenter given through setPresenter supplies a color on resume and when a
 * pull starts, and that color is applied to both the animation and the text.
 */
package com.wellatro.refreshcomponent.base;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.ColorInt;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;

/**
 * Desc: 刷新栏圆点动画View
 */

public class BaseRefreshHeaderTip extends YdTextView implements IBaseRefreshHeaderTipPresenter.IBaseRefreshHeaderTipView {
    /**
     * Created in init and never replaced, so it is non-null for the life of the view.
     */
    private RefreshTipAnimate ydAnimate;
    /**
     * When true, setRefreshTip resizes the view to fit the text.
     */
    private boolean wrapWidth;
    /**
     * Must be set through setPresenter before onResume or a PULLING_TO_REFRESH state change, which
     * call it without a null check.
     */
    private IBaseRefreshHeaderTipPresenter presenter;

    /**
     * Empty here; init calls it last, after the view is fully configured.
     */
    public void createPresenter() {

    }

    public BaseRefreshHeaderTip(Context context) {
        super(context);
        init(context);
    }

    public BaseRefreshHeaderTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseRefreshHeaderTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ydAnimate = new RefreshTipAnimate(context, this);
        setGravity(Gravity.CENTER);
        setDesiredSize();
        // INVISIBLE rather than GONE, so the tip keeps its layout space while hidden.
        setVisibility(INVISIBLE);
        createPresenter();
    }

    /**
     * Width is the shorter screen edge, e.g. 1080 on a 1080x1920 screen in either orientation.
     */
    private void setDesiredSize() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        setWidth(width < height ? width : height);
        setHeight(DensityUtil.dp2px(34));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (ydAnimate != null) {
            // Drawn before super.onDraw so the text paints over the animation.
            ydAnimate.draw(canvas);
        }
        super.onDraw(canvas);
    }

    public void setPaintColor(@ColorInt int color) {
        if (ydAnimate != null) {
            ydAnimate.setColorWithAlpha(color, true);
        }
        setTextColor(color);
    }

    public void setPaintAndTextColor(@ColorInt int paintColor, @ColorInt int textColor) {
        if (ydAnimate != null) {
            ydAnimate.setColorWithAlpha(paintColor, false);
        }
        setTextColor(textColor);
    }

    /**
     * 设置画笔的尺寸
     *
     * @param paintRadius 尺寸大小
     */
    public void setPaintRadius(int paintRadius) {
        if (ydAnimate != null) {
            ydAnimate.setPaintRadius(paintRadius);
        }
    }

    /**
     * 设置刷新提示栏的宽度
     * @param width 宽度
     * @param height 高度，如果 height <= 0, 则不设置高度
     */
    public void setTipViewWidthAndHeight(final int width, final int height) {
        // A width of zero means the view has not been laid out yet. The change is then deferred to
        // the next global layout, and the listener removes itself so it applies only once.
        if (getWidth() > 0) {
            _setLayoutParams(width, height);
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            _setLayoutParams(width, height);
                        }
                    });
        }
    }

    /**
     * Returns without changes when no window manager or display is available. The left margin
     * centres the tip within the shorter screen edge, e.g. edge 1080 and width 600 give (1080 -
     * 600) / 2 = 240.
     */
    private void _setLayoutParams(int width, int height) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm == null || wm.getDefaultDisplay() == null) {
            return;
        }
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int domWidth = outMetrics.widthPixels;
        int domHeight = outMetrics.heightPixels;
        int shorterEdge = domWidth < domHeight ? domWidth : domHeight;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        // A height of zero or less, such as the -1 passed by setRefreshTip, keeps the current
        // height.
        if (height > 0) {
            setHeight(height);
            lp.height = height;
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = (shorterEdge - width) / 2;
        }
        setLayoutParams(lp);
    }

    /**
     * 设置为根据文本宽度设置整个view的宽度
     */
    public void setTipViewWrapWidth() {
        wrapWidth = true;
    }

    @Override
    public void setRefreshTip(String text) {
        // Width is 90 px plus the summed glyph widths, e.g. text measuring 210 px gives 300. Null
        // or empty text skips the resize.
        if (wrapWidth && !TextUtils.isEmpty(text)) {
            int count = text.length();
            float[] widths = new float[count];
            getPaint().getTextWidths(text, widths);
            float dW = 90.0F;
            for (int i = 0; i < count; i++) {
                dW += widths[i];
            }
            setTipViewWidthAndHeight((int) dW, -1);
            if (ydAnimate != null) {
                ydAnimate.setPaintWidth(dW);
            }
        }

        if (ydAnimate != null) {
            // Resets the animation, restarts it for the new tip and redraws both the helper and
            // this view.
            ydAnimate.setVisible(false, false);
            ydAnimate.showRefreshTip();
            ydAnimate.invalidateSelf();
            invalidate();
        }
        // Null is shown as empty text, and show then does nothing while the text stays empty.
        setText(text == null ? "" : text);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the measured size, not the w and h arguments, to the animation helper.
        ydAnimate.onSizeChanged(this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.PULLING_TO_REFRESH) {
            // The color is fetched again each time a pull begins, so a changed background is
            // picked up before the tip appears.
            presenter.fetchBackgroundColor();
        }
    }

    @Override
    public Context context() {
        return getContext();
    }

    public void setPresenter(IBaseRefreshHeaderTipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBackgroundColorFetch(int color) {
        setPaintColor(color);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onResume() {
        presenter.fetchBackgroundColor();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(VISIBLE);
        }
    };

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // An already hidden tip is not animated again.
            if (getVisibility() != VISIBLE) {
                return;
            }
            // The slide is built once, from the height measured on first use, and then reused. If
            // the height is still zero, nothing runs and the tip stays visible.
            if (mHeaderTipTranslateAnimation == null && getMeasuredHeight() != 0) {
                mHeaderTipTranslateAnimation = new TranslateAnimation(0, 0, 0, -getMeasuredHeight());
                setAnimation(mHeaderTipTranslateAnimation);
                mHeaderTipTranslateAnimation.setDuration(300);
                mHeaderTipTranslateAnimation.setInterpolator(new DecelerateInterpolator());
                mHeaderTipTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setVisibility(INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            if (mHeaderTipTranslateAnimation != null) {
                // Cancelling first makes a reused slide restart from the top.
                mHeaderTipTranslateAnimation.cancel();
                startAnimation(mHeaderTipTranslateAnimation);
            }
        }
    };

    private TranslateAnimation mHeaderTipTranslateAnimation;

    @Override
    public void show(int delayInMillis) {
        // A tip with no text is never shown.
        if (!TextUtils.isEmpty(getText())) {
            postDelayed(showRunnable, delayInMillis);
        }
    }

    @Override
    public void hide(int delayInMillis) {
        // With zero delay, a hide is posted only when the tip is not visible, or when the slide is
        // not yet built or has not started. In every other case the call does nothing, so a slide
        // that is already running is not restarted. Posting while the tip is hidden still drops
        // any pending delayed hide.
        if (delayInMillis == 0) {
            if (getVisibility() != VISIBLE) {
                removeCallbacks(hideRunnable);
                postDelayed(hideRunnable, 0);
            } else if (mHeaderTipTranslateAnimation == null || !mHeaderTipTranslateAnimation.hasStarted()) {
                removeCallbacks(hideRunnable);
                postDelayed(hideRunnable, 0);
            }
        } else {
            // A non-zero delay always replaces any pending hide, so only the latest delay counts.
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, delayInMillis);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops posted show or hide work from running after the view leaves the window.
        removeCallbacks(showRunnable);
        removeCallbacks(hideRunnable);
    }

    @Override
    public int getDelayShowDurationAfterRefreshComplete() {
        return 300;
    }
}
