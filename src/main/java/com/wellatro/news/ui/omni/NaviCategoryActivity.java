/*
 * Shows a two-level category browser. onCreate reads the launch extras and picks one of two
 * adapters: a grid adapter when the display style is "tile", or a list adapter for any other
 * value. It then starts the fetch. onFetchCompleted builds the level-one container once and places
 * it under the right-hand drawer. Tapping a level-one list item opens the drawer, highlights that
 * item, dims the level-one column and fetches its children into the drawer's list. Closing the
 * drawer reverses those steps. mListType, mLastSelectedItem and mbDelayRefresh carry state between
 * these callbacks.
 */
package com.wellatro.news.ui.omni;

import com.jalrelia.wellatro.R;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Listens for fetch completion from both adapters, for level-one list row clicks, and for grid
 * cell clicks from the recycler adapter.
 */
public class NaviCategoryActivity extends HipuBaseAppCompatActivity implements NaviCategoryAdapter.OnCompleteListener, AdapterView.OnItemClickListener, NaviCategoryRecycleAdapter.OnItemClickListener {
    private static final String TAG = NaviCategoryActivity.class.getSimpleName();

    /**
     * Record which level-one container onFetchCompleted has built; UNASSIGNED means none yet, so
     * the container is created only on the first completion.
     */
    public static final int LIST_TYPE_UNASSIGNED = -1;
    public static final int LIST_TYPE_NORMAL = 0;
    public static final int LIST_TYPE_HEADER = 1;
    public static final int LIST_TYPE_RECYCLE = 2;

    private DrawerLayout mDrawLayout;
    private ListView mNormalListView;
    private View mLoadingView;
    private View mDrawerLoadingView;
    private NaviCategoryAdapter mAdapter;
    private NaviCategoryRecycleAdapter mRecycleAdapter;
    private FullContentNaviClickHelper mDelegate;
    private ListView mContentListView;
    private int mListType = LIST_TYPE_UNASSIGNED;
    private StickyListHeadersListView mHeaderListView;
    private RecyclerView mNormalReclerView;
    /**
     * Adapter position of the level-one item most recently opened in the drawer; it is read only
     * by mOnScrollListener.
     */
    private int mLastShowItem = -1;
    private FullContentNaviItem.TEMPLATE mTemplate;
    /**
     * The single level-one item currently marked selected while its children are shown;
     * clearItemSelection unmarks it.
     */
    private FullContentNaviItem mLastSelectedItem;
    private NaviCategoryAdapter mSecondaryAdapter;
    /**
     * Set when second-level data arrives, and consumed in onDrawerOpened to refresh
     * mSecondaryAdapter once the drawer is fully open.
     */
    private boolean mbDelayRefresh;
    private String mL1DisplayStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_largecat);

        mLoadingView = findViewById(R.id.loading);
        mDrawerLoadingView = findViewById(R.id.drawer_loading);
        mDrawLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed, so a swipe cannot open the drawer; it opens only through openDrawer in
        // onItemClick and is unlocked in onDrawerOpened so it can be swiped shut. The scrim is
        // transparent because _toggleViewBackground does the dimming instead.
        mDrawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawLayout.setScrimColor(Color.TRANSPARENT);
        mDrawLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                mDrawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                // If the children finished loading before the open animation ended, the deferred
                // refresh happens here, and only once.
                if (mbDelayRefresh) {
                    mSecondaryAdapter.notifyDataSetChanged();
                    mbDelayRefresh = false;
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Undoes what onItemClick and loadSecondLayerData set up (cover, dimmed background
                // and highlighted item), then relocks the drawer so it can't be swiped open again.
                mAdapter.setCover(false);
                toggleListViewBackground(false);
                clearItemSelection();
                mDrawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        Intent intent = getIntent();
        String interestId = intent.getStringExtra("interestId");
        mTemplate = (FullContentNaviItem.TEMPLATE) intent.getSerializableExtra("template");
        setToolbarTitleText(intent.getStringExtra("title"));
        mL1DisplayStyle = intent.getStringExtra("l1DisplayStyle");

        // TextUtils.equals is null-safe, so a missing extra falls through to the list adapter.
        if (TextUtils.equals("tile", mL1DisplayStyle)) {
            mRecycleAdapter = new NaviCategoryRecycleAdapter(this);
            mRecycleAdapter.setOnCompleteListener(this);
            mRecycleAdapter.setL1DisplayStyle(mL1DisplayStyle);
            mRecycleAdapter.fetchData(interestId, mTemplate);
        } else {
            mAdapter = new NaviCategoryAdapter(this);
            mAdapter.setOnCompleteListener(this);
            mAdapter.fetchData(interestId, mTemplate);
        }

        mDelegate = new FullContentNaviClickHelper("pageNavi");
        mContentListView = (ListView) findViewById(R.id.content_list);

        FrameLayout mContainer = (FrameLayout) findViewById(R.id.right_container);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) mContainer.getLayoutParams();
        // The drawer is the screen width minus 93dp. For example, at 1080px wide and density 3 it
        // is 1080 − 279 = 801px, which leaves a strip of the level-one column visible at the left.
        params.width = (int) (DensityUtil.getScreenWidth() - DensityUtil.getDensity() * (88 + 5));
        mContainer.setLayoutParams(params);

        mContentListView.setFastScrollEnabled(false);
        // Rows in the drawer go straight to the click helper and never open a further level.
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object tag = view.getTag();
                if (tag instanceof NaviCategoryAdapter.ViewHolder) {
                    NaviCategoryAdapter.ViewHolder holder = (NaviCategoryAdapter.ViewHolder) tag;
                    mDelegate.onClick(NaviCategoryActivity.this, holder.item, -1);
                }
            }
        });
    }


    /**
     * Builds a three-column grid with 9dp side padding and 20dp bottom padding. Clipping is off so
     * cells scroll through the padding. The grid is inserted at child index 0 because DrawerLayout
     * treats its first child as the main content, under the drawer.
     */
    private int initRecycleView(NaviCategoryRecycleAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setPadding(DensityUtil.dp2px(9), 0, DensityUtil.dp2px(9), DensityUtil.dp2px(20));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        recyclerView.setClipToPadding(false);
        mNormalReclerView = recyclerView;
        mDrawLayout.addView(mNormalReclerView, 0);
        return LIST_TYPE_RECYCLE;
    }

    /**
     * A name index selects the sticky-header list with fast scroll and section indicators;
     * otherwise a plain list without indicators is used. Both share this activity's click handler
     * and mOnScrollListener, and both go in at index 0 for the same reason as the grid.
     */
    private int initListView(NaviCategoryAdapter adapter, boolean hasNameIndex) {
        int type;

        ViewGroup listView;
        if (!hasNameIndex) {
            ListView list = new ListView(this);
            list.setDivider(null);
            list.setDividerHeight(0);
            list.setOnItemClickListener(this);
            list.setOnScrollListener(mOnScrollListener);
            list.setAdapter(adapter);
            adapter.setSectionIndicate(false);

            type = LIST_TYPE_NORMAL;
            listView = mNormalListView = list;

        } else {
            StickyListHeadersListView list = new StickyListHeadersListView(this);
            list.setDivider(null);
            list.setDividerHeight(0);
            list.setDrawingListUnderStickyHeader(false);
            list.setAreHeadersSticky(true);
            list.setFastScrollEnabled(true);
            list.setOnItemClickListener(this);
            list.setOnScrollListener(mOnScrollListener);
            list.setAdapter(adapter);
            adapter.setSectionIndicate(true);

            type = LIST_TYPE_HEADER;
            listView = mHeaderListView = list;
        }
        mDrawLayout.addView(listView, 0);
        return type;
    }

    /**
     * Does nothing when no item is selected; otherwise it unmarks the item and redraws the
     * level-one list.
     */
    private void clearItemSelection() {
        if (mLastSelectedItem != null) {
            mLastSelectedItem.isSelected = false;
            mLastSelectedItem = null;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBack(View view) {
        quit();
    }

    /**
     * Finishes through the base back handling, with no enter animation and a slide-out-right exit.
     */
    public void quit() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right);
    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and leaves the screen only when the drawer is already
        // closed.
        if (mDrawLayout.isDrawerOpen(Gravity.RIGHT))
            mDrawLayout.closeDrawer(Gravity.RIGHT);
        else
            quit();
    }

    @Override
    public void onFetchCompleted(boolean hasNameIndex) {
        mLoadingView.setVisibility(View.GONE);

        if (mListType == LIST_TYPE_UNASSIGNED) {
            if (TextUtils.equals("tile", mL1DisplayStyle)) {
                mListType = initRecycleView(mRecycleAdapter);
            } else {
                mListType = initListView(mAdapter, hasNameIndex);
            }
        }

        if (mListType == LIST_TYPE_NORMAL) {
            mNormalListView.setAdapter(mAdapter);

        } else if (mListType == LIST_TYPE_HEADER) {
            mHeaderListView.setAdapter(mAdapter);

        } else if (mListType == LIST_TYPE_RECYCLE) {
            mNormalReclerView.setAdapter(mRecycleAdapter);
        }

        if (TextUtils.equals("tile", mL1DisplayStyle)) {
            mRecycleAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object tag = view.getTag();
        if (tag instanceof NaviCategoryAdapter.ViewHolder) {
            NaviCategoryAdapter.ViewHolder holder = (NaviCategoryAdapter.ViewHolder) tag;
            FullContentNaviItem item = holder.item;

            // Only NAVI_LEVEL1 items open the drawer; any other template is handed to the click
            // helper as a leaf.
            if (item.template == FullContentNaviItem.TEMPLATE.NAVI_LEVEL1) {
                mDrawLayout.openDrawer(Gravity.RIGHT);

                mLastShowItem = holder.position;
                // The previous selection is cleared before the new item is marked, so at most one
                // item is highlighted at a time.
                clearItemSelection();
                mLastSelectedItem = holder.item;
                mLastSelectedItem.isSelected = true;
                mAdapter.notifyDataSetChanged();

                // The item's actionId serves as the interest id for fetching its children.
                loadSecondLayerData(item.actionId, item.template);

            } else {
                mDelegate.onClick(this, item, -1);
            }
        }
    }

    /**
     * A fresh secondary adapter is created on each call. The completion listener reads the
     * mSecondaryAdapter field when it fires, so a late callback from an earlier fetch still
     * attaches the newest adapter.
     */
    private void loadSecondLayerData(String interestId, FullContentNaviItem.TEMPLATE template) {
        mDrawerLoadingView.setVisibility(View.VISIBLE);

        mSecondaryAdapter = new NaviCategoryAdapter(this, true);
        mSecondaryAdapter.setSectionIndicate(false);
        mSecondaryAdapter.setOnCompleteListener(new NaviCategoryAdapter.OnCompleteListener() {
            @Override
            public void onFetchCompleted(boolean hasNameIndex) {
                mDrawerLoadingView.setVisibility(View.GONE);
                mContentListView.setAdapter(mSecondaryAdapter);

                // The refresh waits for onDrawerOpened. If the drawer is already open when this
                // fires, the flag stays set until the next open.
                mbDelayRefresh = true;
            }
        });

        // Covers and dims the level-one column behind the drawer; onDrawerClosed undoes both.
        mAdapter.setCover(true);
        toggleListViewBackground(true);

        mSecondaryAdapter.fetchData(interestId, template);
        // The adapter is attached before the fetch completes, and again inside the completion
        // listener.
        mContentListView.setAdapter(mSecondaryAdapter);
    }

    // Stops a running fling or position scroll through reflection on AbsListView internals.
    private void stopScroll(AbsListView view) {
        // Reads the private mFlingRunnable and mPositionScroller fields and calls endFling and
        // stop on whichever are non-null. Any reflection failure is caught and only printed,
        // leaving the scroll running.
        try {
            Field mFlingRunnableField = AbsListView.class.getDeclaredField("mFlingRunnable");
            mFlingRunnableField.setAccessible(true);
            Object mFlingRunnable = mFlingRunnableField.get(view);
            if (mFlingRunnable != null) {
                Method mAbortScrollerMethod = Class.forName("android.widget.AbsListView$FlingRunnable").getDeclaredMethod("endFling");
                mAbortScrollerMethod.setAccessible(true);
                mAbortScrollerMethod.invoke(mFlingRunnable);
            }
            Field mPositionScrollerField = AbsListView.class.getDeclaredField("mPositionScroller");
            mPositionScrollerField.setAccessible(true);
            Object mPositionScroller = mPositionScrollerField.get(view);
            if (mPositionScroller != null) {
                Method mStopMethod = Class.forName("android.widget.AbsListView$AbsPositionScroller").getDeclaredMethod("stop");
                mStopMethod.setAccessible(true);
                mStopMethod.invoke(mPositionScroller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isCover true fades the background to the dim colour; false fades it back to transparent.
     */
    private void toggleListViewBackground(boolean isCover) {
        _toggleViewBackground(mDrawLayout, !isCover);
    }

    @SuppressLint("NewApi")
    private void _toggleViewBackground(final View view, boolean reset) {
        if (view == null)
            return;

        Integer colorFrom;
        Integer colorTo;

        boolean nightMode = NightModeConfig.getInstance().getNightMode();

        if (reset) {
            if (nightMode) {
                colorFrom = getResources().getColor(R.color.black_80_percent_trans);
                colorTo = getResources().getColor(R.color.transparent_color);
            } else {
                colorFrom = getResources().getColor(R.color.black_80_percent_trans_light);
                colorTo = getResources().getColor(R.color.transparent_color_light);
            }
        } else {
            if (nightMode) {
                colorFrom = getResources().getColor(R.color.transparent_color);
                colorTo = getResources().getColor(R.color.black_80_percent_trans);
            } else {
                colorFrom = getResources().getColor(R.color.transparent_color_light);
                colorTo = getResources().getColor(R.color.black_80_percent_trans_light);
            }
        }

        // ArgbEvaluator interpolates each colour channel separately, so alpha and RGB change
        // together on every frame.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();
        mDrawLayout.invalidate();
    }

    /**
     * The extra keys written here must match the ones onCreate reads. preLoadL1DisplayStyle equal
     * to "tile" selects the grid.
     */
    public static void launchActivity(@NonNull Context context, FullContentNaviItem.TEMPLATE template, String interestId, String title, String preLoadL1DisplayStyle) {
        Intent intent = new Intent(context, NaviCategoryActivity.class);
        intent.putExtra("template", template);
        intent.putExtra("interestId", interestId);
        intent.putExtra("title", title);
        intent.putExtra("l1DisplayStyle", preLoadL1DisplayStyle);
        context.startActivity(intent);
    }

    @Override
    public void onClick(FullContentNaviItem item) {
        mDelegate.onClick(this, item, -1);
    }

    private final AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if ((mLastShowItem < firstVisibleItem - 1 || mLastShowItem > firstVisibleItem + visibleItemCount) && mLastSelectedItem != null) {
            }
        }
    };

    /**
     * Each cell gets 6dp on both sides and 15dp on top. Together with the grid's 9dp padding, the
     * outer edges get 9 + 6 = 15dp and adjacent columns sit 6 + 6 = 12dp apart.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private SpaceItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = DensityUtil.dp2px(6);
            outRect.right = DensityUtil.dp2px(6);
            outRect.top = DensityUtil.dp2px(15);
        }
    }

    @Override
    public int getPageEnumId() {
        return 36;
    }
}
