package com.wellatro.news.ui.navibar.PagerTab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.ui.navibar.NaviTabDrawableParam;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The row of channel tabs over a ViewPager. It makes one tab per page (with the icon and layout
 * that an IconTabProvider adapter asks for), marks the selected one, follows the pager and hands
 * its page changes on to the listeners added under a key.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** An adapter that gives each tab its icon, layout and red point. */
    public interface IconTabProvider {
        NaviTabDrawableParam getNaviTabDrawable(int position);
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final LinearLayout mTabsContainer;
    private final Map<String, ViewPager.OnPageChangeListener> mPageChangeListeners = new LinkedHashMap<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private OnTabClickListener mOnTabClickListener;
    private ValueAnimator mScrollAnimator;
    private boolean mShouldExpand;
    private int mTextColor = 0xFF666666;
    private int mHighLightTextColor = 0xFF222222;
    private int mTabPadding;
    private int mIndicatorHeight;
    private int mCurrentPosition;
    private float mPositionOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTabPadding = dp(12);
        mIndicatorHeight = dp(2);
        mIndicatorPaint.setColor(mHighLightTextColor);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mViewPager = pager;
        mAdapter = pager.getAdapter();
        if (mAdapter == null) {
            throw new IllegalStateException("ViewPager does not have an adapter");
        }
        mAdapter.registerDataSetObserver(mDataSetObserver);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mPositionOffset = positionOffset;
                invalidate();
                for (ViewPager.OnPageChangeListener l : mPageChangeListeners.values()) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
                for (ViewPager.OnPageChangeListener l : mPageChangeListeners.values()) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : mPageChangeListeners.values()) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /** Adds a listener of the pager's page changes; a later one under the same key replaces it. */
    public void addOnPageChangeListener(String key, ViewPager.OnPageChangeListener listener) {
        mPageChangeListeners.put(key, listener);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    /** Builds the tabs again from the adapter. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addTab(i, mAdapter.getPageTitle(i));
        }
        updateSelection(mViewPager.getCurrentItem());
    }

    private void addTab(final int position, CharSequence title) {
        View tab;
        if (mAdapter instanceof IconTabProvider && ((IconTabProvider) mAdapter).getNaviTabDrawable(position) != null
                && ((IconTabProvider) mAdapter).getNaviTabDrawable(position).mLayout != 0) {
            NaviTabDrawableParam param = ((IconTabProvider) mAdapter).getNaviTabDrawable(position);
            YdNaviItemView item = new YdNaviItemView(getContext());
            item.initView(param.mLayout, param.showRedPoint);
            if (item.getTextView() != null) {
                item.getTextView().setText(param.hideText ? "" : title);
            }
            if (param.mType == 0) {
                if (param.mChannelIconDrawable != -1) {
                    item.setChannelIconDrawable(ContextCompat.getDrawable(getContext(), param.mChannelIconDrawable), false);
                }
                if (param.mChannelIconHighlightDrawable != -1) {
                    item.setChannelIconDrawable(ContextCompat.getDrawable(getContext(), param.mChannelIconHighlightDrawable), true);
                }
            } else {
                item.setChannelIconUrl(param.mChannelIconUrl, false);
                item.setChannelIconUrl(param.mChannelIconHighlightUrl, true);
            }
            tab = item;
        } else {
            TextView text = new TextView(getContext());
            text.setText(title);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine();
            tab = text;
        }
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(position);
                }
                mViewPager.setCurrentItem(position, false);
            }
        });
        LinearLayout.LayoutParams params = mShouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTabsContainer.addView(tab, params);
    }

    private TextView titleView(View tab) {
        if (tab instanceof YdNaviItemView) {
            return ((YdNaviItemView) tab).getTextView();
        }
        return tab instanceof TextView ? (TextView) tab : null;
    }

    private void updateSelection(int selected) {
        mCurrentPosition = selected;
        mPositionOffset = 0f;
        int count = mTabsContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View tab = mTabsContainer.getChildAt(i);
            TextView title = titleView(tab);
            if (title != null) {
                title.setTextColor(i == selected ? mHighLightTextColor : mTextColor);
            }
            if (tab instanceof YdNaviItemView) {
                if (i == selected) {
                    ((YdNaviItemView) tab).onSelected(i, count);
                } else {
                    ((YdNaviItemView) tab).onDeselected(i, count);
                }
            }
        }
        final View tab = mTabsContainer.getChildAt(selected);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        if (next != null && mPositionOffset > 0f) {
            left += (next.getLeft() - left) * mPositionOffset;
            right += (next.getRight() - right) * mPositionOffset;
        }
        float inset = (right - left) / 4f;
        canvas.drawRect(left + inset, getHeight() - mIndicatorHeight, right - inset, getHeight(), mIndicatorPaint);
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateSelection(mCurrentPosition);
    }

    public void setHighLightTextColor(int color) {
        mHighLightTextColor = color;
        mIndicatorPaint.setColor(color);
        updateSelection(mCurrentPosition);
    }

    /** Widens the left and right padding of every tab by extraDp. */
    public void setTabPaddingEXtra(int extraDp) {
        mTabPadding = dp(12) + dp(extraDp);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setPadding(mTabPadding, 0, mTabPadding, 0);
        }
    }

    /** Scrolls the row so that the tab starts offset pixels from the left edge, over duration ms. */
    public void scrollToChild(int position, int offset, Interpolator interpolator, long duration) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        mScrollAnimator = ValueAnimator.ofInt(getScrollX(), Math.max(0, tab.getLeft() - offset));
        mScrollAnimator.setDuration(duration);
        if (interpolator != null) {
            mScrollAnimator.setInterpolator(interpolator);
        }
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mScrollAnimator.start();
    }

    public void showRedPoint(int position) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab instanceof YdNaviItemView) {
            ((YdNaviItemView) tab).showRedPoint();
        }
    }

    public void clearRedPoint(int position) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab instanceof YdNaviItemView) {
            ((YdNaviItemView) tab).clearRedPoint();
        }
    }

    /** The title of the tab, or null when there is no such tab. */
    public String getChildViewTitle(int position) {
        View tab = mTabsContainer.getChildAt(position);
        TextView title = tab == null ? null : titleView(tab);
        return title == null ? null : title.getText().toString();
    }

    /** The x of the tab's left edge on the screen, or Integer.MAX_VALUE when there is no such tab. */
    public int getChildViewXPosition(int position) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab == null) {
            return Integer.MAX_VALUE;
        }
        int[] location = new int[2];
        tab.getLocationOnScreen(location);
        return location[0];
    }
}
