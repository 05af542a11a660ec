/*
 * Draws a row of page dots for a ViewPager. Unselected pages are plain circles colored for day or
 * night mode, and the selected page is a bitmap: either a star or a tinted marker.
 * setUpWithViewPager registers this view as a page change listener and takes the dot count from
 * the adapter, and onPageSelected moves the selection and redraws. onMeasure sizes the view from
 * the count and computes each dot's center, which onDraw then reads.
 */
package com.wellatro.news.ui.skin.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalrelia.wellatro.R;
import com.skin.SkinConstants;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.ArrayList;
import java.util.List;

public final class SkinLoadIndicatorView extends View implements ViewPager.OnPageChangeListener {
    public final int dotNormalColor = getResources().getColor(R.color.navi_tab_text_color);
    public final int dotNormalColorNight = getResources().getColor(R.color.night_divider_color);
    /**
     * Radius and gap are converted from dp once, at construction; at density 3 they are 9 and 42
     * pixels.
     */
    public final int radius = DensityUtil.dp2px(3.0F);
    public final int space = DensityUtil.dp2px(14.0F);
    /**
     * Default dot count, used until a ViewPager supplies its adapter's count.
     */
    public int count = 6;
    public int selectColor = Color.RED;
    public int selectPosition;
    public List<Indicator> indicators;
    public ViewPager mViewPager;
    public Bitmap indicatorStar;
    public Bitmap indicatorSelect;
    /**
     * Paint for the bitmaps; onDraw may give it a color filter or replace it with a fresh Paint.
     */
    public Paint bitmapPaint;
    public Paint indicatorPaint;

    public SkinLoadIndicatorView(Context context) {
        super(context, null);
        init();
    }

    public SkinLoadIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public SkinLoadIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so both marker bitmaps are decoded once here and onDraw does
     * no decoding.
     */
    public final void init() {
        this.indicatorPaint = new Paint();
        this.indicatorPaint.setDither(true);
        this.indicatorPaint.setAntiAlias(true);
        this.indicatorPaint.setStyle(Paint.Style.FILL);
        this.indicators = new ArrayList<>();
        this.bitmapPaint = new Paint();
        this.indicatorStar = BitmapFactory.decodeResource(getResources(), R.drawable.skin_indicator_star);
        this.indicatorSelect = BitmapFactory.decodeResource(getResources(), R.drawable.skin_indicator_select);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs. Width is count dots plus count-1 gaps, and height is
        // one diameter; with count 6, radius 9 and space 42 this gives 108 + 210 = 318 by 18
        // pixels.
        setMeasuredDimension(2 * radius * count + space * (count - 1), radius * 2);
        measureIndicator();
    }

    /**
     * Rebuilds the center list from scratch, so it must run after the measured size is set. Dot i
     * sits at radius + (2*radius + space) * i, which gives 9, 69 and 129 for the numbers above,
     * all centered vertically.
     */
    public final void measureIndicator() {
        this.indicators.clear();
        for (int i = 0; i < count; ++i) {
            Indicator indicator = new Indicator();
            indicator.cx = radius + (radius * 2 + space) * i;
            indicator.cy = getMeasuredHeight() / 2.0f;
            this.indicators.add(indicator);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The list is only filled at measure time, so nothing is drawn before the first measure.
        int size = indicators.size();
        for (int i = 0; i < size; ++i) {
            Indicator indicator = indicators.get(i);
            float cx = indicator.cx;
            float cy = indicator.cy;
            if (selectPosition == i) {
                // The +1-1 cancels out. Positions below NORMAL_SKIN_TYPE_IDS.length get the tinted
                // marker, and any position at or beyond that length gets the star; with a length
                // of 5, position 5 shows the star.
                if (selectPosition >= SkinConstants.NORMAL_SKIN_TYPE_IDS.length + 1 - 1) {
                    // A fresh Paint drops any color filter left by an earlier tinted draw, so the
                    // star keeps its own colors.
                    bitmapPaint = new Paint();
                    float left = cx - indicatorStar.getWidth() / 2.0f;
                    float top = cy - indicatorStar.getHeight() / 2.0f;
                    canvas.drawBitmap(indicatorStar, left, top, bitmapPaint);
                } else {
                    // SRC_IN keeps the marker bitmap's alpha shape and fills it with selectColor.
                    PorterDuffColorFilter filter = new PorterDuffColorFilter(selectColor, PorterDuff.Mode.SRC_IN);
                    bitmapPaint.setColorFilter(filter);
                    float left = cx - indicatorSelect.getWidth() / 2.0f;
                    float top = cy - indicatorSelect.getHeight() / 2.0f;
                    canvas.drawBitmap(indicatorSelect, left, top, bitmapPaint);
                }
            } else {
                // Night mode is read on each draw, so a redraw after switching modes picks up the
                // new dot color.
                if (NightModeConfig.getInstance().getNightMode()) {
                    indicatorPaint.setColor(dotNormalColorNight);
                } else {
                    indicatorPaint.setColor(dotNormalColor);
                }
                canvas.drawCircle(cx, cy, radius, indicatorPaint);
            }
        }
    }

    private void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        invalidate();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        invalidate();
    }

    /**
     * Detaches any previous pager first, so only one pager drives the selection, and a null
     * argument just detaches. The pager must already have an adapter, since its count is read
     * immediately.
     */
    public void setUpWithViewPager(ViewPager viewPager) {
        releaseViewPager();
        if (viewPager == null) {
            return;
        }
        this.mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        setCount(this.mViewPager.getAdapter().getCount());
    }

    public final void releaseViewPager() {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only page selection moves the highlighted dot; scroll progress and scroll state changes are
     * ignored.
     */
    @Override
    public void onPageSelected(int position) {
        this.selectPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Center point of one dot; the private constructor leaves creation to the enclosing view.
     */
    public static class Indicator {
        public float cx;
        public float cy;

        private Indicator() {
        }
    }
}
