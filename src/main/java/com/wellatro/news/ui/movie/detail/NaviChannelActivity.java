/*
 * Detail page for a TV or movie channel: a collapsing header with the poster, a blurred backdrop
 * and metadata, above tabs backed by a ViewPager. onCreate reads the channel and group ids from
 * the intent, binds the views, then sends a single metadata request. Its listener shows either the
 * content or the empty view, builds the tab adapter from a FullContentNaviCard and fills the
 * header from a MovieMetaCard. App bar offset changes fade the header text and are passed on as a
 * 0 to 1 ratio to registered swipe listeners, and a one-time layout listener lines up the expanded
 * title with the movie-name text.
 */
package com.wellatro.news.ui.movie.detail;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarUtil;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.NewsListApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.glide.listener.imageload.OnWrapperImageResponseStatusListener;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.data.MovieMetaCard;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.SdkUtil;
import com.wellatro.news.widget.YdAppBarOffsetChangeListener;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 电视剧频道，电影频道详情页面
 *
 */
public class NaviChannelActivity extends HipuBaseAppCompatActivity {
    /**
     * Above this many tabs the strip becomes scrollable; the same value sets how many tabs get
     * dividers.
     */
    private static final int MAX_TAB_NUMBER = 3;

    private ImageView imgBack; //返回键
    private ImageView imgHeaderCoverBg, imgHeaderCoverMask;
    private Toolbar mToolbar;
    private DividerTabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    private CollapsingToolbarLayout collapsingToolbar;
    private CoordinatorLayout coordinatorLayout;
    private YdNetworkImageView imgHeaderPic;
    private TextView tvMovieName, tvMovieScore, tvMovieCategory,
            tvMovieDuration, tvMovieArea, tvMovieReleaseDate,
            tvMovieDescription;

    private LinearLayout mLinearContent;
    public AppBarLayout mAppBarLayout;

    private ProgressBar pgBar;
    private View mEmptyView;
    private Rect mRectExpend, mRectCollapsed;
    private String mChannelId;
    private String mGroupFromId;
    private boolean mbDummyClickEnabled;

    /**
     * Created on the first add; it stays null until then, which dispatchSwipeUpdates allows for.
     */
    private List<OnCollapseToolbarSwipeListener> mSwipeListeners;

    /**
     * Runs when the metadata request finishes; the progress bar is hidden whether the request
     * succeeded or failed.
     */
    private final BaseTaskListener mChannelMetadataListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask baseTask) {
            if (baseTask instanceof NewsListApi) {
                NewsListApi channelMetadata = (NewsListApi) baseTask;
                pgBar.setVisibility(View.GONE);
                // Both the transport result and the API result must succeed; otherwise the content
                // is hidden and the empty view is shown.
                if (channelMetadata.getResult().isSuccessful() && channelMetadata.getAPIResult().isSuccessful()) {
                    List<Card> cards = channelMetadata.getResultList();
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    if (cards != null) {
                        for (Card c : cards) {
                            if (c instanceof FullContentNaviCard) {
                                // Each navigation card replaces the adapter, so if the response
                                // holds several, the last one wins.
                                mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mAppBarLayout, (FullContentNaviCard) c);
                                mViewPager.setAdapter(mTabPagerAdapter);
                                // The tab count is read after setAdapter because
                                // setupWithViewPager makes the tab layout rebuild its tabs from
                                // the new adapter.
                                if (mTabLayout.getTabCount() > MAX_TAB_NUMBER) {
                                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                }
                            } else if (c instanceof MovieMetaCard) {
                                loadHeaderCard((MovieMetaCard) c);
                            }
                        }
                    }
                } else {
                    coordinatorLayout.setVisibility(View.INVISIBLE);
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Fills the header from the metadata card; the backdrop is set later, only if the poster
     * loads.
     */
    private void loadHeaderCard(MovieMetaCard card) {
        imgHeaderPic.withImageUrl(card.movie_image)
                .withImageSize(0)
                .withDirectUrl(true)
                .withResponseStatusListener(new OnWrapperImageResponseStatusListener() {
                    @Override
                    public void onFinished(Drawable response) {
                        super.onFinished(response);
                        if (null != response) {
                            // The backdrop is a blurred copy of the loaded poster; a null drawable
                            // leaves the backdrop unchanged.
                            Bitmap mBg = BitmapUtils.fastblur(NaviChannelActivity.this,
                                    BitmapUtils.drawableToBitmap(response), 13);//模糊处理背景图
                            imgHeaderCoverBg.setImageBitmap(mBg);
                        }
                    }
                })
                .build();
        tvMovieName.setText(card.movie_name);
        // Score and duration are shown with unit suffixes appended to the raw values.
        tvMovieScore.setText(card.movie_score + "分");
        StringBuilder catBuilder = new StringBuilder();
        // movie_category must not be null. Each entry is followed by a space, so the result always
        // ends in one when non-empty.
        for (String cat : card.movie_category) {
            catBuilder.append(cat).append(" ");
        }
        // Long lists are cut: "Drama Crime Thriller " (21 chars) becomes "Drama Crime Th...";
        // "Drama Crime " (12) loses only its trailing space, and exactly 15 chars also takes that
        // branch.
        if (catBuilder.length() > 15) {
            tvMovieCategory.setText(catBuilder.substring(0, 14) + "...");
        } else if (catBuilder.length() > 0) {
            tvMovieCategory.setText(catBuilder.substring(0, catBuilder.length() - 1));
        } else {
            tvMovieCategory.setText("");
        }
        tvMovieDuration.setText(card.movie_duration + "分钟");
        tvMovieArea.setText(card.movie_area);
        tvMovieReleaseDate.setText(card.movie_release_date);
        tvMovieDescription.setText(card.movie_description);
        String title = card.movie_name;
        // Names longer than 8 characters are cut to their first 8 plus "...", so a 10-character
        // name shows 8 characters and the ellipsis.
        if (!TextUtils.isEmpty(title)
                && card.movie_name.length() > 8) {
            title = card.movie_name.substring(0, 8) + "...";
        }
        mToolbar.setTitle(title);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return false;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and 20 the status bar is made translucent before the content view is set.
        if (SdkUtil.isApi19or20()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_main_visited_channel_info);
        // Order matters: initData supplies the ids, initWidgets binds the views that requestData
        // and the listener use, and only then is the request sent.
        initData(getIntent());
        initWidgets(savedInstanceState);
        requestData();
    }

    private void requestData() {
        pgBar.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.INVISIBLE);
        mEmptyView.setVisibility(View.GONE);
        // With no channel id, no request is sent: the progress bar stays visible and the content
        // stays hidden.
        if (!TextUtils.isEmpty(mChannelId)) {
            NewsListApi api = new NewsListApi(mChannelMetadataListener);
            // The intent's group id wins; launchActivity does not set one, so pages opened that
            // way use the current group.
            String group_from_id = mGroupFromId == null ? CommonBusinessModule.getInstance().currentGroupFromId : mGroupFromId;
            api.queryMetadataByChannelId(group_from_id, mChannelId);
            api.dispatch();
        }
    }


    private void initWidgets(Bundle savedInstanceState) {
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        coordinatorLayout = findViewById(R.id.main_content);
        setToolbar();
        mTabLayout = findViewById(R.id.tab_layout);
        pgBar = findViewById(R.id.pg_bar);
        imgHeaderCoverBg = findViewById(R.id.img_header_cover);
        imgHeaderCoverMask = findViewById(R.id.img_header_cover_mask);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mViewPager = findViewById(R.id.vp_content);

        mEmptyView = findViewById(R.id.empty_view);
        mLinearContent = findViewById(R.id.linear_content);
        imgHeaderPic = findViewById(R.id.img_header_pic);
        tvMovieName = findViewById(R.id.tv_movie_name);
        tvMovieScore = findViewById(R.id.tv_movie_score);
        tvMovieCategory = findViewById(R.id.tv_movie_category);
        tvMovieDuration = findViewById(R.id.tv_movie_duration);
        tvMovieArea = findViewById(R.id.tv_movie_area);
        tvMovieReleaseDate = findViewById(R.id.tv_movie_release);
        tvMovieDescription = findViewById(R.id.tv_movie_description);

        mTabLayout.setTabsFromPagerAdapter(mTabPagerAdapter);

        // Linking the pager lets the tabs follow whichever adapter the metadata listener installs
        // later.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabNum(MAX_TAB_NUMBER);
        mTabLayout.setSelectedTabTextColor(0xFFF19715);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs exist only after the adapter is set, so the card for the selected position
                // is looked up from it and reported.
                FullContentNaviItem naviCard = mTabPagerAdapter.getCard(tab.getPosition());
                new Report.Builder(801)
                        .page(NaviChannelActivity.this.getPageEnumId())
                        .channelId(mChannelId)
                        .groupId(CommonBusinessModule.getInstance().currentGroupId)
                        .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                        .actionId(naviCard.actionId)
                        .word(naviCard.title)
                        .card(0)
                        .submit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        CollapsingToolbarUtil.setTextHelperTextSize(collapsingToolbar, 17.0F, 17.0F);
        // Runs on each layout pass until the name view has a real size, then removes itself.
        tvMovieName.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int[] point = new int[2];
                        int[] point2 = new int[2];
                        tvMovieName.getLocationOnScreen(point);
                        mLinearContent.getLocationOnScreen(point2);
                        Rect r = new Rect();
                        tvMovieName.getDrawingRect(r);
                        // An empty rect means the name has not been laid out yet; returning keeps
                        // the listener registered so it retries on the next pass.
                        if (r.isEmpty()) {
                            return;
                        }

                        int yOffset;
                        int top = point[1];
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//修复4.3系统下对DecorView没有测量导致的y坐标信息不准确
                            top -= SystemBarUtils.getStatusBarHeight();
                        }
                        //小米机型上y值额外加3像素
                        if ("xiaomi".equalsIgnoreCase(Build.BRAND)) {
                            yOffset = top + 3;
                        } else {
                            yOffset = top;
                        }

                        // The name's screen position becomes the expanded title's left and top
                        // margins, so the collapsing title starts where the name text sits.
                        int xOffset = point[0];

                        collapsingToolbar.setExpandedTitleMargin(xOffset, yOffset, 0, 0);
                        //寻找toolbar中占位的View,并修改其宽度.原先是在标题上面占位的,要把它移动到左边中.
                        //process toolbar child view
                        int toolbarChildCount = mToolbar.getChildCount();
                        for (int i = 0; i < toolbarChildCount; i++) {
                            View child = mToolbar.getChildAt(i);
                            // Only a view whose class is exactly View counts as the toolbar's
                            // spacer. For example, a 300 px spacer and a 96 px back button give a
                            // 204 px spacer plus a new 96 px blank view, and only the first spacer
                            // wider than the button is changed.
                            if (child.getClass() == View.class) {
                                int w = child.getMeasuredWidth();
                                int panelWidth = imgBack.getMeasuredWidth();
                                if (w > panelWidth) {
                                    ViewGroup.LayoutParams params = child.getLayoutParams();
                                    params.width = w - panelWidth;
                                    child.setLayoutParams(params);

                                    View panel = new View(NaviChannelActivity.this);
                                    mToolbar.addView(panel, panelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                                    break;
                                }
                            }
                        }
                        // Reached only after a successful alignment, so the margin and toolbar
                        // changes happen once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            tvMovieName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            tvMovieName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });

        mAppBarLayout.addOnOffsetChangedListener(new YdAppBarOffsetChangeListener() {
            @Override
            public void onOffsetChange(AppBarLayout appBarLayout, int offset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // The offset runs from 0 when expanded to -totalScrollRange when collapsed. With a
                // range of 400 and an offset of -100, ratio is 0.75.
                float ratio = (float) (offset + totalScrollRange) / totalScrollRange;
                // The text stays hidden in the collapsed half and fades in over the expanded half:
                // ratio 0.75 gives alpha 0.5, and 0.25 gives 0.
                float alpha = ratio < 0.5 ? 0.f : 2.f * ratio - 1.f;
                mLinearContent.setAlpha(alpha);
                // True only when the bar is fully collapsed.
                mbDummyClickEnabled = ratio == 0;
                // The name view is hidden once any offset is reported and is not shown again here.
                tvMovieName.setVisibility(View.INVISIBLE);

                dispatchSwipeUpdates(ratio);
            }
        });

        //19和20的沉浸模式
        if (SdkUtil.isApi19or20()) {
            // On API 19 and 20 these views stop applying system-window insets, to match the
            // translucent status bar set in onCreate.
            coordinatorLayout.setFitsSystemWindows(false);
            mAppBarLayout.setFitsSystemWindows(false);
            imgHeaderCoverBg.setFitsSystemWindows(false);
            imgHeaderCoverMask.setFitsSystemWindows(false);
        }

        //状态栏遮罩设为透明
        collapsingToolbar.setStatusBarScrimColor(Color.TRANSPARENT);

        // The empty view's text is set here, so it is ready before a failed request shows it.
        TextView tv = (TextView) mEmptyView.findViewById(R.id.empty_view_text);
        tv.setText(getResources().getString(R.string.movie_channel_empty_text));
    }

    private void initData(Intent intent) {
        // Cleared even when there is no intent, so the base activity's status-bar handling is
        // always off for this page.
        allowSetStatusBar = false;
        if (intent == null) {
            return;
        }
        mGroupFromId = intent.getStringExtra("group_from_id");
        mChannelId = intent.getStringExtra("channelid");
    }

    private void setToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        // The default navigation icon is removed; the separate back image finishes the activity
        // instead.
        mToolbar.setNavigationIcon(null);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviChannelActivity.this.finish();
            }
        });
    }

    @Override
    public int getPageEnumId() {
        return 65;
    }

    public void addOnCollapseToolbarSwipeListener(OnCollapseToolbarSwipeListener listener) {
        if (mSwipeListeners == null) {
            mSwipeListeners = new ArrayList<>();
        }
        // Null listeners and duplicates are ignored, so each listener gets each update once.
        if (listener != null && !mSwipeListeners.contains(listener)) {
            mSwipeListeners.add(listener);
        }
    }

    public void removeOnCollapseToolbarSwipeListener(OnCollapseToolbarSwipeListener listener) {
        // Has no effect if no listener was ever added.
        if (mSwipeListeners != null && listener != null) {
            mSwipeListeners.remove(listener);
        }
    }

    /**
     * Every update calls onSwipe; exact ratios of 0 or 1 also call onFold or onExtend, and they do
     * so again each time that ratio is reported.
     */
    private void dispatchSwipeUpdates(float scrollRatio) {
        if (mSwipeListeners != null) {
            for (OnCollapseToolbarSwipeListener listener : mSwipeListeners) {
                if (listener != null) {
                    listener.onSwipe(scrollRatio);
                    if (scrollRatio == 0) { //完全折叠
                        listener.onFold();
                    } else if (scrollRatio == 1) { //完全拉开
                        listener.onExtend();
                    }
                }
            }
        }
    }

    /**
     * Only the channel id is passed. The slide-in transition is applied only when the caller is an
     * Activity.
     */
    public static void launchActivity(@NonNull Context context, String channelId) {
        Intent i = new Intent(context, NaviChannelActivity.class);
        i.putExtra("channelid", channelId);
        context.startActivity(i);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
        }
    }

    /**
     * For each offset change, onSwipe is called before onFold or onExtend.
     */
    public interface OnCollapseToolbarSwipeListener {
        /**
         * 返回滑动的偏移比例，由AppBarLayout的偏移计算得到
         *
         * @param floatAlpha 滑动偏移的比例值
         */
        void onSwipe(float floatAlpha);


        /**
         * 完全折叠
         */

        void onFold();

        /**
         * 完全展开
         */
        void onExtend();
    }


    /**
     * 在19，20下保存CollapsingToolbarLayout标题展开与折叠时的Bound参数.
     */
    private void saveRectParams() {
        //系统版本兼容的看
        if (SdkUtil.isApi19or20()) {
            // The bounds are copied into new Rects so the saved values don't follow later changes
            // in the layout.
            Rect bound = CollapsingToolbarUtil.getExpandedBounds(collapsingToolbar);
            mRectExpend = new Rect(bound);
            bound = CollapsingToolbarUtil.getCollapsedBounds(collapsingToolbar);
            mRectCollapsed = new Rect(bound);
        }
    }


    /**
     * 在19，20下把保存的Bound参数写回CollapsingToolbarLayout并重新布局.
     */
    private void restoreRectParams() {
        if (SdkUtil.isApi19or20()) {
            // Expects saveRectParams to have run first on API 19 and 20. Empty saved bounds are
            // skipped so they don't overwrite the current ones.
            if (!mRectExpend.isEmpty()) {
                CollapsingToolbarUtil.setExpendedBound(collapsingToolbar, mRectExpend);
            }
            if (!mRectCollapsed.isEmpty()) {
                CollapsingToolbarUtil.setCollapsedBound(collapsingToolbar, mRectCollapsed);
            }
            collapsingToolbar.requestLayout();
        }
    }



}
