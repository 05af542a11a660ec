/*
 * A frame holding a full-size ViewPager with an IndicatorView drawn over it; the pager moves ahead
 * on a timer and wraps back to the first page. init reads the XML attributes first, because the
 * indicator layout and the handler's interval are built from those fields. It then adds the pager,
 * then the indicator so it is layered above, then the handler and the page listener. The listener
 * moves the indicator to each selected page, cancels the pending advance while the user drags, and
 * restarts the timer on any other scroll state.
 */
package com.wellatro.news.ui.widgets.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.R;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

import java.lang.ref.WeakReference;

public class HorizontalCycleView extends YdFrameLayout {

    public YdViewPager mPager;
    public IndicatorView mIndicator;

    /**
     * FrameLayout gravity of the indicator box; the indicator_gravity attribute can override it.
     */
    public int indicatorGravity = Gravity.BOTTOM;

    //默认0，即布局左边和指示器容器左边对齐
    public Rect indicatorMargin = new Rect(0, 0, 0, 0);

    //不能小于mIndicator的宽，默认-1
    public int indicatorWidth = LayoutParams.MATCH_PARENT;

    //默认8dp
    public int indicatorHeight = DensityUtil.dp2px(8);

    //指示器小块宽度
    public int indicatorItemWidth = 5;

    //指示器小块高度
    public int indicatorItemHeight = 5;
    //指示器形状
    public int indicatorShape = 1;

    /**
     * Passed to IndicatorView.setPadding and read with getInteger, not as a dimension.
     */
    public int indicatorPadding = 6;

    public boolean indicatorAlignRight = true;

    /**
     * The default comes from the current skin's secondary color, read when the view is created.
     */
    public int indicatorLightColor = SkinLoaderProvider.getInstance().getSecondaryColor();

    /**
     * Used only when no attributes are given; with attributes, the default becomes the
     * transparent_alpha_normal color resource.
     */
    public int indicatorNormalColor = Color.WHITE;

    //轮播时间
    public int pagerTransitionInterval = 4500;

    /**
     * Created in initHandler after the interval has been read; the page listener checks it for
     * null.
     */
    public CycleSlideHandler mHandler;

    public void setCurrentItem(int position) {
        // Goes straight to the pager; the indicator follows through onPageSelected.
        mPager.setCurrentItem(position);
    }

    public HorizontalCycleView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalCycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalCycleView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet set) {
        // Order matters: initAttrs must run before initIndicator and initHandler, which read its
        // fields, and initPager before initHandler and initOthers, which use mPager.
        initAttrs(context, set);
        initPager(context);
        initIndicator(context);
        initHandler();
        initOthers();
    }

    public final void initAttrs(Context context, AttributeSet set) {
        // With no attribute set, as from the one-argument constructor, the field defaults stay in
        // place.
        if (null != set) {
            TypedArray ta = context.obtainStyledAttributes(set, R.styleable.HorizontalCycleView);
            indicatorGravity = ta.getInteger(R.styleable.HorizontalCycleView_indicator_gravity,
                    Gravity.BOTTOM);
            indicatorMargin.left = ta.getDimensionPixelOffset(
                    R.styleable.HorizontalCycleView_indicator_margin_left, 0);
            indicatorMargin.top = ta.getDimensionPixelOffset(
                    R.styleable.HorizontalCycleView_indicator_margin_top, 0);
            indicatorMargin.right = ta.getDimensionPixelOffset(
                    R.styleable.HorizontalCycleView_indicator_margin_right, 0);
            indicatorMargin.bottom = ta.getDimensionPixelOffset(
                    R.styleable.HorizontalCycleView_indicator_margin_bottom, 0);
            // Read as a pixel dimension; the MATCH_PARENT default (-1) passes through unchanged as
            // a layout size.
            indicatorWidth = ta.getDimensionPixelOffset(
                    R.styleable.HorizontalCycleView_indicator_width, LayoutParams.MATCH_PARENT);
            indicatorHeight = ta.getDimensionPixelOffset(
                    R.styleable.HorizontalCycleView_indicator_height, DensityUtil.dp2px(8));
            // Item size, shape and padding are read as plain integers, not dimensions, so no
            // density scaling happens here.
            indicatorItemWidth =
                    ta.getInteger(R.styleable.HorizontalCycleView_indicator_item_width, 5);
            indicatorItemHeight =
                    ta.getInteger(R.styleable.HorizontalCycleView_indicator_item_height, 5);
            indicatorShape =
                    ta.getInteger(R.styleable.HorizontalCycleView_indicator_item_shape,
                            1);
            indicatorPadding =
                    ta.getInteger(R.styleable.HorizontalCycleView_indicator_item_padding, 6);
            indicatorAlignRight =
                    ta.getBoolean(R.styleable.HorizontalCycleView_indicator_align_right, true);
            indicatorLightColor =
                    ta.getColor(R.styleable.HorizontalCycleView_indicator_light_color,
                            SkinLoaderProvider.getInstance().getSecondaryColor());
            indicatorNormalColor =
                    ta.getColor(R.styleable.HorizontalCycleView_indicator_normal_color,
                            getResources().getColor(R.color.transparent_alpha_normal));
            pagerTransitionInterval =
                    ta.getInteger(R.styleable.HorizontalCycleView_cycle_transition_interval, 4500);
            ta.recycle();
        }
    }

    public final void initPager(Context context) {
        mPager = new YdViewPager(context);
        // Added first, so the indicator added later sits above it in the frame.
        addView(mPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public final void initIndicator(Context context) {
        mIndicator = new IndicatorView(context);
        LayoutParams indicatorParam = new LayoutParams(indicatorWidth, indicatorHeight);
        indicatorParam.leftMargin = indicatorMargin.left;
        indicatorParam.topMargin = indicatorMargin.top;
        indicatorParam.rightMargin = indicatorMargin.right;
        indicatorParam.bottomMargin = indicatorMargin.bottom;
        indicatorParam.gravity = indicatorGravity;
        mIndicator.setSize(indicatorItemWidth, indicatorItemHeight);
        mIndicator.setShape(indicatorShape);
        mIndicator.setPadding(indicatorPadding);
        mIndicator.setAlignRight(indicatorAlignRight);
        mIndicator.setColors(indicatorLightColor, indicatorNormalColor);
        addView(mIndicator);
    }

    public final void initHandler() {
        mHandler = new CycleSlideHandler(mPager);
        // The interval is in milliseconds, as sendEmptyMessageDelayed uses it: 4500 unless
        // cycle_transition_interval overrides it.
        mHandler.setTransitionInterval(pagerTransitionInterval);
    }

    public final void initOthers() {
        mPager.addOnPageChangeListener(mPageListener);
    }

    public final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mIndicator.setCurrentIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (null == mHandler) {
                return;
            }

            // Dragging cancels the queued advance so the page doesn't move under the user's
            // finger; idle and settling both start a full new interval.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                mHandler.removeMessages(CycleSlideHandler.ROTATE_SLIDE_VIEW);
            } else {
                mHandler.autoSlide();
            }
        }
    };

    /**
     * Static, so it holds no reference to the outer view; it reaches the pager only through a weak
     * reference, so a queued message doesn't keep the pager from being collected. Only one advance
     * message is pending at a time, and the handler re-arms itself after each advance.
     */
    public static class CycleSlideHandler extends Handler {
        private static final int ROTATE_SLIDE_VIEW = 1;

        public long transitionInterval = 4500;

        public WeakReference<ViewPager> viewPagerWeakReference;

        public CycleSlideHandler(ViewPager viewPager) {
            viewPagerWeakReference = new WeakReference<>(viewPager);
        }

        public void setTransitionInterval(long interval) {
            transitionInterval = interval;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ROTATE_SLIDE_VIEW) {
                rotateSlideView();
            }
        }

        public final void rotateSlideView() {
            // Returns without acting if the pager was collected or has no adapter; in either case
            // rotation stops, because autoSlide is not called again.
            ViewPager pager = viewPagerWeakReference.get();

            if (null == pager) {
                return;
            }

            if (null == pager.getAdapter()) {
                return;
            }

            int curPos = pager.getCurrentItem() + 1;
            int totalCount = pager.getAdapter().getCount();

            // Example: with 3 pages and page 2 current, curPos is 3, which wraps to 0; with an
            // empty adapter, 1 >= 0 also gives 0.
            int nextPos = curPos >= totalCount ? 0 : curPos;
            pager.setCurrentItem(nextPos, true);
            // Re-arming after each step keeps the rotation going without further calls from
            // outside.
            autoSlide();
        }

        public void autoSlide() {
            // Removing first leaves at most one pending advance, so repeated calls restart the
            // countdown instead of stacking.
            removeMessages(ROTATE_SLIDE_VIEW);
            sendEmptyMessageDelayed(ROTATE_SLIDE_VIEW, transitionInterval);
        }
    }
}
