/*
 * Shows a horizontally scrolling row of tabs that follows a ViewPager and lets a tap switch its
 * page. setViewPager attaches one inner page-change listener and calls populateTabs, which builds
 * an item view for each adapter page, with icons taken from local resources, a cached file or a
 * download, stored as view tags. Page scroll callbacks update currentPosition and positionOffset,
 * scroll the strip, restyle tab text and icons through highlightTab, and invalidate so onDraw
 * paints the underline and the sliding indicator; they also forward each callback to the keyed
 * listeners. The strip is registered on the default EventBus from construction until detach, where
 * night-mode, reset and monitor events rebuild tabs or change the scroll monitor, and setTheme
 * reapplies theme colors.
 */
package com.wellatro.news.ui.navibar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import com.wellatro.news.ui.navibar.PagerTab.YdNaviItemView;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.nightmode.widget.YdTextView;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ItemMonitorEvent;
import unnamed.ScrollPositionEvent;
import unnamed.NightModeEvent;
import unnamed.TabsResetEvent;
import unnamed.ImageDownloadRequest;
import unnamed.FileCache;
import unnamed.TabIconConfig;
import unnamed.TabPreferences;
import unnamed.NightModeManager;
import unnamed.ThemeManager2;
import unnamed.ColorUtils;
import unnamed.ThemeAware;
import unnamed.ThemeAttrs;
import unnamed.RequestCallbacks;
import unnamed.RequestError;

/**
 * A HorizontalScrollView whose only child is tabsContainer; the child index of each tab equals its
 * page index, and scrolling, drawing and highlighting all look tabs up by that index.
 */
@NBSInstrumented
public class PagerSlidingTabStrip extends HorizontalScrollView
        implements ThemeAware
{

    /**
     * populateTabs only creates tabs when the adapter implements this; with any other adapter the
     * loop adds nothing and tabCount ends at 0.
     */
    public interface TabItemProvider
    {
        TabIconConfig getTabItem(int index);
    }

    /**
     * Called on a tab tap with that tab's index; a tap updates currentPosition only while a
     * listener is set.
     */
    public static interface OnTabClickListener
    {
        void onTabClick(int index);
    }

    /**
     * Keyed by caller-chosen strings, so adding under an existing key replaces the earlier
     * listener; every page callback is forwarded to all values in HashMap order, which is
     * unspecified.
     */
    public HashMap<String, ViewPager.OnPageChangeListener> pageChangeListeners;
    /**
     * The single inner listener that setViewPager adds to the pager; it drives scrolling,
     * highlighting and forwarding.
     */
    private final OnPageChangeListener pageChangeListener;
    private int tabBackgroundRes;
    private int themeTextColorAttr;
    private int themeBackgroundAttr;
    private int themeHighlightAttr;
    /**
     * A drawable resource id used as a view-tag key: each tab keeps its unselected icon under it
     * and its selected icon under the theme tag key, and highlightTab swaps between the two.
     */
    private static final int TAG_DEFAULT_TAB_DRAWABLE = R.drawable.group_logo;

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Set first from the adapter's count and then from the container's child count, so it stays 0
     * when no tabs were built; each loop over tabs is bounded by it.
     */
    private int tabCount;
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition toward the next page, written by
     * onPageScrolled and read by onDraw to slide the indicator.
     */
    private float positionOffset = 0f;
    private Paint indicatorPaint;
    private Paint dividerPaint;
    private LinearLayout.LayoutParams defaultTabLayoutParams;
    private LinearLayout.LayoutParams expandedTabLayoutParams;
    private OnTabClickListener onTabClickListener;

    /**
     * Starts in dp and is converted to px in the constructor; a scrollOffset attribute then
     * replaces the converted value.
     */
    private int scrollOffset = 52;
    private boolean useThemeColor = false;
    private int textColor = 0xFF666666;
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int highlightTextColor = 0xFF129AEE;

    private boolean shouldExpand = false;
    private boolean allCaps = true;
    private boolean boldTabText = false;

    /**
     * These are dp defaults that the constructor converts to px before the XML attributes may
     * override them.
     */
    private int indicatorHeight = 8;
    private int underlineHeight = 2;
    private int dividerPadding = 12;
    private int tabPaddingLeftRight = 24;
    private int dividerWidth = 1;

    /**
     * Sizes start in sp; both are stored in px after construction and applied with
     * COMPLEX_UNIT_PX.
     */
    private int textSize = 15;
    private int selectedTextSize = 16;
    private int indicatorPadding = 8;

    private static final Typeface miuiNormalTypeface = Typeface.create("miui", Typeface.NORMAL);
    private static final Typeface miuiBoldTypeface = Typeface.create("miui", Typeface.BOLD);

    private Locale locale;

    /**
     * Non-null only while an animated scroll runs; cleared when it ends or is cancelled, and
     * replaced by each new animateScrollToTab call.
     */
    private ScrollAnimation scrollAnimation;
    /**
     * Written by every onDraw with the tab under the indicator and read by setTheme.
     */
    private View selectedView;

    /**
     * Index of the tab whose screen X is tracked; -1 turns tracking off.
     */
    private int monitoredItem = -1;
    /**
     * Stays Integer.MAX_VALUE until the scroll listener has measured the monitored tab, so callers
     * can tell a reading from no reading.
     */
    private int monitoredScrollX = Integer.MAX_VALUE;
    /**
     * On each scroll of the view tree this records the monitored tab's screen X and broadcasts it;
     * populateTabs attaches it only when the monitor preference is on, and removeScrollListener
     * detaches it.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (monitoredItem != -1) {
                View view = tabsContainer.getChildAt(monitoredItem);
                if (view != null) {
                    int[] pos = new int[2];
                    view.getLocationOnScreen(pos);
                    monitoredScrollX = pos[0];
                    // A screen Y of exactly 0 still updates monitoredScrollX but posts no event.
                    if (pos[1] != 0) {
                        EventBus.getDefault().post(new ScrollPositionEvent(monitoredScrollX));
                    }
                }
            }
        }
    };

    /**
     * Bit mask tested by isAttrStable; setTheme checks bit 1024 and bit 1.
     */
    private long stableFlags = 0L;
    /**
     * Starts from the stored preference and follows each NightModeEvent.
     */
    private boolean nightMode = TabPreferences.isNightMode();

    /**
     * Index 0 is read as the text size and index 1 as the text color, so the order here must match
     * the reads below.
     */
    private static final int[] TEXT_ATTRS = new int[] {
        android.R.attr.textSize,
        android.R.attr.textColor
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: defaults are converted from dp or sp to px, XML attributes then override them
     * with px values, the paints and layout params are built, and the view registers for bus
     * events last.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pageChangeListener = new PageChangeListener();
        pageChangeListeners = new HashMap<String, OnPageChangeListener>();
        tabBackgroundRes = R.drawable.navi_tab;
        themeTextColorAttr = -1;
        themeBackgroundAttr = -1;
        themeHighlightAttr = -1;
        currentPosition = 0;

        // Fill-viewport stretches the container to at least the visible width so weighted tabs can
        // share it, and clearing will-not-draw makes the ViewGroup call onDraw for the indicator.
        setFillViewport(true);
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(
                new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        // HorizontalScrollView accepts a single child, so every tab goes into tabsContainer.
        addView(tabsContainer);

        // Casting truncates the conversion: at a density of 2.0, 52 dp becomes 104 px and 15 sp
        // becomes 30 px.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        scrollOffset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        underlineHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        dividerPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPaddingLeftRight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, dm);
        dividerWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        selectedTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, selectedTextSize, dm);
        // These theme attribute ids are kept for setTheme, which treats -1 as absent.
        themeTextColorAttr = ThemeAttrs.getTextColorAttr(getContext(), attrs);
        themeBackgroundAttr = ThemeAttrs.getBackgroundAttr(getContext(), attrs);

        // get system attrs (android:textSize and android:textColor)
        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);

        // Read in px, falling back to the converted default when android:textSize is not set.
        textSize = a.getDimensionPixelSize(0, textSize);
        textColor = a.getColor(1, textColor);

        a.recycle();

        // get custom attrs
        a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);

        // Each index is a slot in the PagerSlidingTabStrip styleable; the reads do not depend on
        // each other, so the order of slots 7, 8 and 9 here does not matter.
        indicatorColor = a.getColor(0, indicatorColor);
        underlineColor = a.getColor(1, underlineColor);
        dividerColor = a.getColor(2, dividerColor);
        indicatorHeight = a.getDimensionPixelSize(3, indicatorHeight);
        underlineHeight = a.getDimensionPixelSize(4, underlineHeight);
        dividerPadding = a.getDimensionPixelSize(5, dividerPadding);
        tabPaddingLeftRight = a.getDimensionPixelSize(6, tabPaddingLeftRight);
        tabBackgroundRes = a.getResourceId(8, tabBackgroundRes);
        shouldExpand = a.getBoolean(9, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(7, scrollOffset);
        allCaps = a.getBoolean(10, allCaps);
        highlightTextColor = a.getColor(11, highlightTextColor);
        selectedTextSize = a.getDimensionPixelSize(12, selectedTextSize);
        boldTabText = a.getBoolean(13, boldTabText);
        useThemeColor = a.getBoolean(14, useThemeColor);
        // Records the theme attribute behind styleable slot 11, the same slot read above as the
        // highlight color, so setTheme can resolve it again for each theme.
        themeHighlightAttr = ThemeAttrs.getStyledAttr(getContext(), attrs, R.styleable.PagerSlidingTabStrip[11]);
        a.recycle();

        // One paint draws both the full-width underline and the indicator; onDraw sets its color
        // before each rectangle.
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);

        // Inset applied to each side of the indicator, replacing the 8 px default.
        indicatorPadding = (int) getResources().getDimension(R.dimen.page_sliding_padding);
        // Both params objects are shared by all tabs: the default one sizes a tab to its content,
        // the expanded one gives width 0 and weight 1 so tabs split the width equally.
        defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);

        // Used to uppercase tab text on platforms older than setAllCaps support.
        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }

        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The check keeps unregister from being called on an object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * The pager must already have an adapter, otherwise this throws; the viewPager field is
     * assigned before that check. Tabs are built at once from the adapter.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;

        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        pager.addOnPageChangeListener(pageChangeListener);
        populateTabs();
    }

    /**
     * A null listener is ignored; a repeated key overwrites the earlier entry.
     */
    public void addPageChangeListener (String key, OnPageChangeListener listener) {
        if (listener != null) {
            pageChangeListeners.put(key, listener);
        }
    }

    /**
     * Resets the measured X to Integer.MAX_VALUE so the next reading belongs to the new item.
     */
    public void setItemNeedMonitor(int item) {
        monitoredItem = item;
        monitoredScrollX = Integer.MAX_VALUE;
    }

    public int getItemNeedMonitorPos() {
        return monitoredScrollX;
    }

    public void removeScrollListener() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
    }

    /**
     * Rebuilds every tab from the adapter, so it needs setViewPager to have run first; it is also
     * rerun on each NightModeEvent.
     */
    public void populateTabs() {
        TabIconConfig iconConfig;
        tabsContainer.removeAllViews();
        tabCount = viewPager.getAdapter().getCount();

        for (int idx = 0; idx < tabCount; ++idx) {
            String title = "";
            if (viewPager.getAdapter() instanceof TabItemProvider) {
                // A null page title becomes an empty string so the tab and the download callbacks
                // always compare a real string.
                title = viewPager.getAdapter().getPageTitle(idx) == null ? "" : viewPager.getAdapter().getPageTitle(idx).toString();
                iconConfig = ((TabItemProvider) viewPager.getAdapter()).getTabItem(idx);
                if (iconConfig == null) {
                    addTab(idx, title, null);
                } else if (iconConfig.type == 1) {
                    if (TextUtils.isEmpty(iconConfig.iconUrl)) {
                        addTab(idx, title,
                                TabIconConfig.create(R.drawable.app_icon_small, R.drawable.app_icon_small_h, R.layout.navi_item_new_channel));
                    } else {
                        addTab(idx, title, iconConfig);
                    }
                } else {
                    addTab(idx, title, iconConfig);
                }
            }
        }

        // Taken from the container so that later loops never index past the children that actually
        // exist.
        tabCount = tabsContainer.getChildCount();
        updateTabStyles();

        // Child positions are only known after layout, so the scroll to the current page waits for
        // the next global layout and the listener removes itself after its first call.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressLint("NewApi")
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        // The removeOnGlobalLayoutListener name exists from Jelly Bean onward, so
                        // older platforms call the deprecated name.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        currentPosition = viewPager.getCurrentItem();
                        scrollToTab(currentPosition, 0);
                    }
                });

        // The screen-position monitor is attached only when the navigation bar monitor preference
        // is enabled.
        if (TabPreferences.isNaviBarMonitorEnabled()) {
            getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    /**
     * Returns the unselected and selected bitmaps in that order. An empty URL, or a cached file
     * that fails to decode, yields the two bundled small icons; otherwise the cached image is
     * scaled to 48 by 48 px and the same bitmap serves both states, so the icon looks the same
     * when selected.
     */
    private Bitmap[] loadIconBitmaps(String iconUrl) {
        Bitmap[] bitmaps = new Bitmap[2];
        Bitmap src = TextUtils.isEmpty(iconUrl) ? null : NBSBitmapFactoryInstrumentation.decodeFile(FileCache.getPath(iconUrl, 0, null));
        if (TextUtils.isEmpty(iconUrl) || src == null) {
            bitmaps[0] = NBSBitmapFactoryInstrumentation.decodeResource(HipuApplication.getInstanceApplication().getResources(), R.drawable.app_icon_small);
            bitmaps[1] = NBSBitmapFactoryInstrumentation.decodeResource(HipuApplication.getInstanceApplication().getResources(), R.drawable.app_icon_small_h);
        } else {
            bitmaps[0] = Bitmap.createScaledBitmap(src, 48, 48, true);
            bitmaps[1] = bitmaps[0];
        }

        return bitmaps;
    }

    /**
     * Builds the two icon drawables with bounds equal to their intrinsic size, tags them under the
     * unselected and theme keys that highlightTab reads, and shows the unselected one.
     */
    private void bindTabIcon(YdNaviItemView view, @NonNull TabIconConfig iconConfig) {
        Bitmap[] bitmaps = loadIconBitmaps(iconConfig == null ? "" : iconConfig.iconUrl);

        view.setTag(R.id.navi_tab_item_param, iconConfig);
        Drawable drawableA = new BitmapDrawable(getResources(), bitmaps[0]);
        drawableA.setBounds(0, 0, drawableA.getIntrinsicWidth(), drawableA.getIntrinsicHeight());
        view.setTag(TAG_DEFAULT_TAB_DRAWABLE, drawableA);

        Drawable drawableB = new BitmapDrawable(getResources(), bitmaps[1]);
        drawableB.setBounds(0, 0, drawableB.getIntrinsicWidth(), drawableB.getIntrinsicHeight());
        view.setTag(ThemeManager2.getInstance().getThemeTagKey(), drawableB);
        view.setDrawable(drawableA);
    }

    /**
     * Inflates the layout named by the config and attaches icons by type: type 0 uses two local
     * drawable ids, type 1 uses a cached or downloaded file.
     */
    private void addTab(final int position, final String title, final TabIconConfig iconConfig) {
        Context context = getContext();
        final YdNaviItemView tab = new YdNaviItemView(context);
        tab.inflateLayout(iconConfig.layoutRes);
        tab.getTextView().setGravity(Gravity.CENTER);
        tab.getTextView().setText(title);
        tab.getTextView().setSingleLine();

        // use local
        if (iconConfig.type == 0) {
            // Both resource ids must be positive; otherwise the tab gets no icon and no tags, and
            // highlightTab then leaves its icon alone.
            if (iconConfig.defaultIconRes > 0 && iconConfig.selectedIconRes > 0) {
                Drawable drawableA = context.getResources().getDrawable(iconConfig.defaultIconRes);
                drawableA.setBounds(0, 0, drawableA.getIntrinsicWidth(), drawableA.getIntrinsicHeight());
                tab.setTag(TAG_DEFAULT_TAB_DRAWABLE, drawableA);

                Drawable drawableB = context.getResources().getDrawable(iconConfig.selectedIconRes);
                drawableB.setBounds(0, 0, drawableB.getIntrinsicWidth(), drawableB.getIntrinsicHeight());
                tab.setTag(ThemeManager2.getInstance().getThemeTagKey(), drawableB);
                tab.setDrawable(drawableA);
            }
        } else if (iconConfig.type == 1) {
            final String iconPath = FileCache.getPath(iconConfig.iconUrl, 0, null);
            final File file = new File(iconPath);
            // A file already in the cache is bound at once; otherwise the image is downloaded to
            // that same path and bound from a callback.
            if (file.exists()) {
                bindTabIcon(tab, iconConfig);
            } else {
                new ImageDownloadRequest(iconConfig.iconUrl,
                        new RequestCallbacks.SuccessListener<Void>() {
                            @Override
                            public void onResponse(Void response) {
                                // The title check binds the icon only if the tab still shows the
                                // title it was created with.
                                if (file.exists()) {
                                    if (tab != null && TextUtils.equals(title, tab.getTextView().getText().toString())) {
                                        bindTabIcon(tab, iconConfig);
                                    }
                                } else if (tab != null) {
                                    // A successful request that left no file behind makes the tab
                                    // fall back to the bundled icons, without the title check.
                                    bindTabIcon(tab, TabIconConfig.create(R.drawable.app_icon_small, R.drawable.app_icon_small_h, R.layout.navi_item_new_channel));
                                }
                            }
                        }, new RequestCallbacks.ErrorListener() {
                            @Override
                            public void onErrorResponse(RequestError error) {
                                // On a failed download the bundled icons are used, but only if the
                                // tab still shows its original title.
                                if (tab != null && TextUtils.equals(title, tab.getTextView().getText().toString())) {
                                    bindTabIcon(tab, TabIconConfig.create(R.drawable.app_icon_small, R.drawable.app_icon_small_h, R.layout.navi_item_new_channel));
                                }
                            }
                        }, iconPath);

            }
        }

        // Tagged again after the branches so that every tab carries its config, even when no icon
        // has been bound yet.
        tab.setTag(R.id.navi_tab_item_param, iconConfig);
        addTabView(position, tab);
    }

    /**
     * The index is captured when the handler is made, so tapping a tab reports the index it had at
     * build time; populateTabs makes new handlers on each rebuild.
     */
    private synchronized void addTabView(final int position, View tabView) {
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace enter and exit calls bracket the whole handler body and must stay
                // paired.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(position);
                    currentPosition = position;
                }
                // Highlighting and the page switch happen whether or not a listener is set; the
                // page switch does not animate.
                highlightTab(position, 0);
                viewPager.setCurrentItem(position, false);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        tabView.setPadding(0, 0, 0, 0);
        // Inserting at position works because populateTabs adds tabs in order 0, 1, 2 and so on,
        // so position never exceeds the child count.
        tabsContainer.addView(tabView, position, shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
    }

    /**
     * Restyles text only: the pager's current item gets the selected size and highlight color and
     * all other tabs the normal ones. Icons are not touched here.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof YdNaviItemView) {
                TextView tab = ((YdNaviItemView) v).getTextView();

                if (viewPager != null && viewPager.getCurrentItem() == i) {
                    // select one
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    tab.setTextColor(highlightTextColor);
                } else {
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    tab.setTextColor(textColor);
                }

                tab.setTypeface(miuiNormalTypeface);

                // On platforms before Ice Cream Sandwich the text itself is replaced with its
                // uppercase form, which later calls cannot undo.
                if (allCaps) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        tab.setAllCaps(true);
                    } else {
                        tab.setText(tab.getText().toString().toUpperCase(locale));
                    }
                }
            }
        }
    }

    /**
     * Scrolls the strip so the given tab is in view; positionOffset is in pixels here. A position
     * past the last tab wraps to tab 0, lowers the offset by 1 px and resets the pager to page 0
     * after 200 ms.
     */
    private void scrollToTab(int tabPosition, int positionOffset) {
        int tabCount = this.tabCount;
        if (tabCount == 0) {
            return;
        }
        if (tabPosition >= tabCount) {
            tabPosition = 0;
            positionOffset -= 1;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
            }, 200);
        }

        int newScrollX;
        // Tabs 0 to 2 scroll relative to the first tab plus the offset. From tab 3 on, the target
        // is the left edge of the tab before it, ignoring the offset, which keeps one earlier tab
        // visible.
        if (tabPosition < 3) {
            View firstTab = tabsContainer.getChildAt(0);
            newScrollX = firstTab.getLeft() + positionOffset;
        } else {
            View firstTab = tabsContainer.getChildAt(tabPosition - 1);
            newScrollX = firstTab.getLeft();
        }

        // scrollOffset is subtracted unless both the position is 0 and the offset is 0 or less.
        // Example with scrollOffset 104: tab 2 with an offset of 150 and the first tab's left at 0
        // gives 46; a negative target is clamped to 0 by the scroll view.
        if (tabPosition > 0 || positionOffset > 0) {
            newScrollX -= scrollOffset;
        }

        if (newScrollX != getScrollX())
            smoothScrollTo(newScrollX, 0);
    }

    /**
     * Animated version of scrollToTab: it also wraps past the end to tab 0 with a delayed reset to
     * page 0, but targets the tab's own left edge plus the offset, with no scrollOffset. A running
     * animation is cancelled first so two never fight over scrollX.
     */
    public void animateScrollToTab(int tabPosition, int positionOffset, Interpolator interpolator, long duration) {
        int tabCount = this.tabCount;
        if (tabCount == 0) {
            return;
        }
        if (tabPosition >= tabCount) {
            tabPosition = 0;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
            }, 200);
        }

        if (scrollAnimation != null) {
            scrollAnimation.cancel();
            scrollAnimation = null;
        }

        // The target tab is read after the wrap, so the index stays within the children.
        int newScrollX = tabsContainer.getChildAt(tabPosition).getLeft() + positionOffset;
        int currentScrollX = getScrollX();

        if (newScrollX != currentScrollX) {
            scrollAnimation = new ScrollAnimation(currentScrollX, newScrollX - currentScrollX);
            scrollAnimation.setDuration(duration);
            scrollAnimation.setInterpolator(interpolator);
            scrollAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    scrollAnimation = null;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Starting the animation on this view makes the framework call applyTransformation
            // each frame until it ends.
            startAnimation(scrollAnimation);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any touch stops an animated scroll so it does not fight the user's drag;
        // ScrollAnimation.cancel also clears the field.
        if (scrollAnimation != null) {
            scrollAnimation.cancel();
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Used only as a timer: each frame sets scrollX linearly from startX toward startX plus
     * deltaX, and the Transformation is left unchanged.
     */
    class ScrollAnimation extends Animation {

        private int startX = 0;
        private int deltaX = 0;
        private int currentX = 0;

        ScrollAnimation(int startX, int deltaX) {
            this.startX = startX;
            this.deltaX = deltaX;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: startX 0 and deltaX 300 at interpolated time 0.5 gives scrollTo(150, 0).
            currentX = (int) (deltaX * interpolatedTime) + startX;
            scrollTo(currentX, 0);
        }

        @Override
        public void cancel() {
            // Clearing the outer field lets a later touch or call see that no animation is
            // running.
            super.cancel();
            scrollAnimation = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without tabs, or while currentPosition points past the last tab, for
        // example right after a rebuild with fewer tabs.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        if (currentPosition >= tabCount) {
            return;
        }

        final int height = getHeight();

        // default: line below current tab
        selectedView = tabsContainer.getChildAt(currentPosition);
        float lineLeft = selectedView.getLeft();
        float lineRight = selectedView.getRight();

        // if there is an offset, start interpolating left and right coordinates between current and next tab
        if (positionOffset > 0f && currentPosition < tabCount - 1) {

            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();

            // Linear blend of the edges: current tab at 0 to 200, next tab at 200 to 360, offset
            // 0.25 gives 50 to 240.
            lineLeft = (positionOffset * nextTabLeft + (1f - positionOffset) * lineLeft);
            lineRight = (positionOffset * nextTabRight + (1f - positionOffset) * lineRight);
        }

        // Each draw re-applies the selected color and size to the tab under the indicator, which
        // highlightTab may have changed during a drag. The cast holds because addTab only adds
        // item views.
        TextView selectTexView = ((YdNaviItemView) selectedView).getTextView();
        selectTexView.setTextColor(highlightTextColor);
        selectTexView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);

        // draw underline
        indicatorPaint.setColor(underlineColor);
        // The underline spans the whole container width, not just the visible part, so it scrolls
        // with the tabs.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, indicatorPaint);

        // The title is measured with a fresh paint at the selected size, and the indicator is
        // drawn only when that width is positive and fits inside the tab.
        Paint paint = new Paint();
        paint.setTextSize(selectedTextSize);
        int textWidth = (int) paint.measureText(selectTexView.getText().toString());
        int tabWidth = selectedView.getWidth();

        if (textWidth > 0 && tabWidth > 0 && textWidth <= tabWidth) {
            // The indicator takes the highlight color in night mode and is transparent otherwise,
            // unless useThemeColor replaces both with the current theme color.
            if (NightModeManager.getInstance().isNightMode())  {
                indicatorPaint.setColor(highlightTextColor);
            } else {
                indicatorPaint.setColor(Color.TRANSPARENT);
            }
            if (useThemeColor) {
                int themeColor = ColorUtils.resolveColor(ThemeManager2.getInstance().getThemeColor());
                indicatorPaint.setColor(themeColor);
            }
            canvas.drawRect(lineLeft + indicatorPadding, height - indicatorHeight,
                    lineRight - indicatorPadding, height, indicatorPaint);
        }
    }

    /**
     * Every tab except the selected one goes back to the normal color, size, typeface and
     * unselected icon. Then, below an offset of 0.5 the selected tab is highlighted; from 0.5 on,
     * the next tab gets the highlight color and selected icon while the current tab gets the
     * selected size and keeps its color.
     */
    private void highlightTab(int selectedPos, float positionOffset) {
        View child = tabsContainer.getChildAt(selectedPos);
        for (int i = 0; i < tabCount; i++) {
            View tab = tabsContainer.getChildAt(i);
            if (tab instanceof YdNaviItemView && tab != child) {
                TextView textView = ((YdNaviItemView) tab).getTextView();
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTypeface(miuiNormalTypeface);

                Drawable normalDrawable = (Drawable) tab.getTag(TAG_DEFAULT_TAB_DRAWABLE);
                Drawable d = textView.getCompoundDrawables()[0];
                TabIconConfig item = (TabIconConfig) tab.getTag(R.id.navi_tab_item_param);
                // The icon is swapped only when it differs from the text view's left compound
                // drawable, which avoids resetting it on every scroll frame.
                if (normalDrawable != null && normalDrawable != d) {
                    setTabDrawable((YdNaviItemView) tab, normalDrawable);
                }
            }
        }

        if (child instanceof YdNaviItemView) {
            if (positionOffset < 0.5f) {
                TextView textView = ((YdNaviItemView) child).getTextView();
                textView.setTextColor(highlightTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);

                Drawable focusDrawable = (Drawable) child.getTag(ThemeManager2.getInstance().getThemeTagKey());
                Drawable d = textView.getCompoundDrawables()[0];
                TabIconConfig item = (TabIconConfig) child.getTag(R.id.navi_tab_item_param);
                if (focusDrawable != null && focusDrawable != d) {
                    setTabDrawable((YdNaviItemView) child, focusDrawable);
                }
            } else if (selectedPos < tabCount - 1) {
                // The next tab was reset to the normal size in the loop above, so during the
                // second half of a drag it shows the highlight color at normal size.
                View nextChild = tabsContainer.getChildAt(selectedPos + 1);
                if (nextChild instanceof YdNaviItemView) {
                    TextView textView1 = ((YdNaviItemView) child).getTextView();
                    TextView textView2 = ((YdNaviItemView) nextChild).getTextView();
                    textView2.setTextColor(highlightTextColor);
                    textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);

                    Drawable focusDrawable = (Drawable) nextChild.getTag(ThemeManager2.getInstance().getThemeTagKey());
                    Drawable d = ((YdNaviItemView) nextChild).getTextView().getCompoundDrawables()[0];
                    TabIconConfig item = (TabIconConfig) nextChild.getTag(R.id.navi_tab_item_param);
                    if (focusDrawable != null && focusDrawable != d) {
                        setTabDrawable((YdNaviItemView) nextChild, focusDrawable);
                    }
                }
            }
        }
    }

    /**
     * A null view or drawable is ignored.
     */
    private void setTabDrawable(YdNaviItemView itemView, Drawable drawable) {
        if (itemView != null && drawable != null) {
            itemView.setDrawable(drawable);
        }

    }

    @NBSInstrumented
    class PageChangeListener implements OnPageChangeListener {

        private PageChangeListener () {
        }

        /**
         * position is the page on the left of the drag and positionOffset runs from 0 to 1 toward
         * the next page; both are stored for onDraw before the strip is scrolled and restyled.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            PagerSlidingTabStrip.this.positionOffset = positionOffset;

            // For the first four positions the strip follows the drag by the dragged fraction of
            // the tab's width, e.g. a 200 px tab at offset 0.4 scrolls by 80 px.
            if (position <= 3) {
                View firstTab = tabsContainer.getChildAt(position);
                if (firstTab != null) {
                    scrollToTab(position, (int) (firstTab.getWidth() * positionOffset));
                }
            } else {
                int newScrollX = 0;
                for (int i = 0; i < position; ++i) {
                    newScrollX += tabsContainer.getChildAt(i).getWidth();
                }
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    newScrollX -= tab.getWidth() / 2;
                }
            }

            highlightTab(position, positionOffset);

            // onDraw reads the new positionOffset to slide the indicator.
            invalidate();

            for (OnPageChangeListener listener : pageChangeListeners.values()) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, the strip snaps to the settled page with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(viewPager.getCurrentItem(), 0);
            }

            for (OnPageChangeListener listener : pageChangeListeners.values()) {
                listener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The trace enter and exit calls bracket the method; outside listeners are told before
            // the strip scrolls and highlights.
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            for (OnPageChangeListener listener : pageChangeListeners.values()) {
                listener.onPageSelected(position);
            }

            scrollToTab(position, 0);
            currentPosition = position;
            // The offset is reset so the next onDraw places the indicator squarely under the new
            // tab.
            positionOffset = 0.0f;
            // The selected page is saved to preferences on every selection.
            TabPreferences.recordSelectedPage(position);
            highlightTab(position, 0.0f);
            NBSEventTraceEngine.onPageSelectedExit();
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = getResources().getColor(resId);
        invalidate();
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public int getUnderlineHeight() {
        return underlineHeight;
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        invalidate();
    }

    public int getDividerPadding() {
        return dividerPadding;
    }

    public void setScrollOffset(int scrollOffsetPx) {
        this.scrollOffset = scrollOffsetPx;
        invalidate();
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    /**
     * Layout params are chosen when a tab is added, so this affects only tabs built by later
     * populateTabs calls.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        requestLayout();
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    /**
     * Takes effect at the next updateTabStyles, and only when true; tabs that already went
     * uppercase are not reset by passing false.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    /**
     * In px; updateTabStyles applies it now, and highlightTab and onDraw read it later.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState; only the current position is
        // restored, and the indicator uses it on the next draw.
        TabSavedState savedState = (TabSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.savedPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        TabSavedState savedState = new TabSavedState(superState);
        savedState.savedPosition = currentPosition;
        return savedState;
    }

    /**
     * Parcels the superclass state and then the position; writeToParcel and the Parcel constructor
     * must keep the same field order.
     */
    static class TabSavedState extends BaseSavedState {
        int savedPosition;

        public TabSavedState(Parcelable savedState) {
            super(savedState);
        }

        private TabSavedState(Parcel in) {
            super(in);
            savedPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedPosition);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<TabSavedState> CREATOR = new Creator<TabSavedState>() {
            @Override
            public TabSavedState createFromParcel(Parcel in) {
                return new TabSavedState(in);
            }

            @Override
            public TabSavedState[] newArray(int size) {
                return new TabSavedState[size];
            }
        };
    }

    /**
     * Stored only; setTheme applies it to each tab.
     */
    public void setTabBackground(int resId) {
        this.tabBackgroundRes = resId;
    }

    public int getTabBackground() {
        return tabBackgroundRes;
    }

    public int getTabPaddingLeftRight() {
        return tabPaddingLeftRight;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        updateTabStyles();
    }

    /**
     * Restyles the tabs at once, while setHighlightColor below only redraws, so there the new
     * color reaches the selected tab on the next onDraw.
     */
    public void setHighLightTextColor(int color) {
        this.highlightTextColor = color;
        updateTabStyles();
    }

    public void setHighlightColor(int color) {
        this.highlightTextColor = color;
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // Runs when a text color attribute was given or bit 1024 is set in stableFlags; the
        // highlight color is resolved before updateTabStyles so tabs get the new colors in the
        // same pass.
        if (themeTextColorAttr != -1 || isAttrStable(1024L)) {
            TypedArray a = theme.obtainStyledAttributes(new int[] {themeTextColorAttr});
            // Falls back to the same gray as the field's default when the theme lacks the
            // attribute.
            textColor = a.getColor(0, 0xFF666666);

            for (int i = 0; i < tabCount; i++) {
                final View tab = tabsContainer.getChildAt(i);
                tab.setBackgroundResource(tabBackgroundRes);
                if (tab instanceof TextView) {
                    ((TextView) tab).setTextColor(textColor);
                }
            }

            // The strip's own background follows the theme unless bit 1 marks it as stable.
            if (themeBackgroundAttr != -1 && !isAttrStable(1L)) {
                ThemeAttrs.applyBackground(this, theme, themeBackgroundAttr);
            }

            if (themeHighlightAttr != -1 ) {
                if(selectedView instanceof YdTextView) {
                    ThemeAttrs.applyTextColor((YdTextView)selectedView, theme, themeHighlightAttr);
                } 
                applyHighlightColor(theme, themeHighlightAttr);
            }
            a.recycle();
            updateTabStyles();
        }
    }

    private void applyHighlightColor(Resources.Theme theme, final int attr) {
        TypedArray a = theme.obtainStyledAttributes(new int[] {attr});
        // A theme without the attribute yields 0, a fully transparent highlight.
        this.highlightTextColor = a.getColor(0, 0);
    }

    /**
     * Rebuilds every tab on the main thread so icons and layouts match the new mode; a null event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NightModeEvent event) {
        if (event == null) {
            return;
        }
        nightMode = event.nightMode;
        populateTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabsResetEvent event) {
        if (event != null) {
            removeScrollListener();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemMonitorEvent event) {
        if (event != null) {
            monitoredItem = event.position;
        }
    }

    @Override
    public boolean isAttrStable(long attrStable) {
        return (stableFlags & attrStable) != 0;
    }

    /**
     * Passing null stops click notifications, and taps then leave currentPosition unchanged.
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

}
