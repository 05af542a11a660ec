/*
 * Hosts the detail screen for one comic album, with a collapsing header, a swappable content area
 * and a bottom bar for favoriting and continuing to read. onCreate reads the album from the
 * Intent, builds the dependency component and injects the page presenter, then wires the views.
 * The presenter calls back through onLoading, onErrorOrEmpty, setComicDetail, setFavoriteBtn and
 * the reading-history setters. Those callbacks swap fragments into the content container and
 * restyle the bottom buttons. LaunchBuilder writes the Intent extras that parseData reads back.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ubix.ssp.R;
import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.profile.ui.widget.AppBarRatioListener;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.common.CommonEmptyFragment;
import com.wellatro.news.ui.common.CommonRefreshListLoadingFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicUtils;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicViewPagerFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailPageModule;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicDetailHeaderFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.ReportPage;

import javax.inject.Inject;

public class ComicAlbumDetailActivity extends HipuBaseAppCompatActivity implements
        IPresenter.IView, View.OnClickListener, CommentHelper.CommentSendFinishListener,
        ComicReadingHistoryPresenter.IView {

    @Inject
    public ComicDetailPagePresenter pagePresenter;
    private ComicAlbum comicAlbum;
    private BaseFragment headerFragment;
    private BaseFragment contentFragment;
    private CommonRefreshListLoadingFragment loadingFragment;
    private CommonEmptyFragment emptyFragment;
    private ComicDetailPageComponent comicDetailPageComponent;
    private boolean useBlackStatusBarTextColor;
    private String albumTitle;
    /** Passed to the view pager fragment to choose the tab shown first. */
    private boolean isDetailPageSetDefaultToCatalog;
    private YdFrameLayout headerLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ConstraintLayout bottomLayout;
    private YdTextView title;
    private TextWithImageView comicFavorite;
    private TextWithImageView comicHistory;
    private View favoriteProgressBar;
    private View favoriteLayout;
    private YdImageView btnBack;
    /**
     * Timestamp of the latest onResume; onPause adds the time elapsed since then to mReadTime.
     */
    private long mReadStart;
    private long mReadTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // first, init
        ComicDetailPageModule pageModule = parseData(getIntent());

        initComicDetailPageComponent(pageModule);

        // then, setContentView
        allowSetStatusBar = false;
        setContentView(2131559183);

        // The app bar must be set up before the toolbar, because initToolbarWidgets reads
        // headerLayout's layout params and headerLayout is only assigned in initAppBarWidgets.
        initBottomWidgets();
        initAppBarWidgets();
        initToolbarWidgets();
        initEmptyContentFragment();

        ComicUtils.umengReport(this, "pageComicDetail");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the clock, so paused time is not counted; for example, a resume at
        // 1000 ms and a pause at 4000 ms adds 3000 ms.
        mReadStart = System.currentTimeMillis();
        CardClickReporter.getInstance().pushPageStack(8);
    }

    @Override
    public void onPause() {
        super.onPause();
        mReadTime += System.currentTimeMillis() - mReadStart;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportReadDocEvent();
    }

    private void reportReadDocEvent() {
        // Runs only when the inherited mSourceType is 1.
        if(mSourceType == 1) {
            long currentTime = System.currentTimeMillis();
            mReadTime += currentTime - mReadStart;
            mReadStart = currentTime;
            mReadTime = 0L;
        }
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return false;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return useBlackStatusBarTextColor;
    }

    @Override
    public boolean setNeedAddStatusBarHeightOnBaseActivity() {
        return false;
    }

    public ComicDetailPageComponent getComicDetailPageComponent() {
        return comicDetailPageComponent;
    }

    /**
     * Builds the module from the "comic_album", "source_type" and "comic_force_chapter_order_num"
     * extras, where the last defaults to -1. If the album is absent or not a Card, the cast or the
     * docid read throws, the exception is logged and null is returned. In that case the catalog
     * flag and the title also stay unset.
     */
    private ComicDetailPageModule parseData(Intent intent) {
        this.comicAlbum = (ComicAlbum) intent.getSerializableExtra("comic_album");

        int sourceType = intent.getIntExtra("source_type", 0);
        int forceOrderNum = intent.getIntExtra("comic_force_chapter_order_num", -1);

        try {
            RefreshData data = RefreshData.fromComicDetail(((Card) comicAlbum).docid, sourceType, forceOrderNum);
            isDetailPageSetDefaultToCatalog = intent.getBooleanExtra("comic_detail_set_default", false);
            albumTitle = intent.getStringExtra("title");
            return new ComicDetailPageModule(data, this);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    private void initComicDetailPageComponent(ComicDetailPageModule pageModule) {
        // Injection must finish before the next two lines, because pagePresenter is null until
        // inject assigns it; the presenter is then tied to this activity's lifecycle and given
        // this activity as its view.
        comicDetailPageComponent = RefreshComponentManager.getInstance().plusComicDetailPageComponent(pageModule);
        comicDetailPageComponent.inject(this);
        getLifecycle().addObserver(pagePresenter);
        pagePresenter.setView(this);
    }

    private void initBottomWidgets() {
        bottomLayout = findViewById(R.id.comic_detail_bottom_layout);
        comicFavorite = findViewById(R.id.tv_favorite);
        comicFavorite.setOnClickListener(this);
        comicFavorite.getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        favoriteLayout = findViewById(R.id.comic_favorite_layout);
        favoriteProgressBar = findViewById(R.id.comic_favorite_pb);
        comicHistory = findViewById(R.id.tv_continue_reading);
        comicHistory.setOnClickListener(this);
        comicHistory.getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The bottom bar stays hidden until the presenter calls
        // setFavoriteAndContinueToReadBtnEnable(true).
        setFavoriteAndContinueToReadBtnEnable(false);
    }

    private void initToolbarWidgets() {
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnBack.setColorFilter(getResources().getColor(2131101370));

        toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.title);
        // The title extra may be absent; in that case the title is filled later by setComicDetail.
        if (!TextUtils.isEmpty(albumTitle)) {
            title.setText(albumTitle);
        }

        // With a translucent status bar, the toolbar grows and the header shifts down by the
        // status bar height, so both clear it; for example, a 48 px toolbar with a 24 px status
        // bar becomes 72 px.
        if(SystemBarUtils.supportTranslucentStatusBar()) {
            int statusBarHeight = SystemBarUtils.getStatusBarHeight();
            CollapsingToolbarLayout.LayoutParams toolBarParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            toolBarParams.height = toolBarParams.height + statusBarHeight;
            toolbar.setLayoutParams(toolBarParams);

            CollapsingToolbarLayout.LayoutParams headLayoutParams = (CollapsingToolbarLayout.LayoutParams) headerLayout.getLayoutParams();
            headLayoutParams.topMargin = headLayoutParams.topMargin + statusBarHeight;
            headerLayout.setLayoutParams(headLayoutParams);
        }
    }

    private void initAppBarWidgets() {
        headerLayout = findViewById(R.id.comic_detail_header_layout);
        appBarLayout = findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarRatioListener(){
            @Override
            public void onRatioChanged(float ratio) {
                // The header fades with the collapse ratio, and ratio 0 makes it fully
                // transparent.
                if(headerFragment != null && headerFragment.getView() != null) {
                    headerFragment.getView().setAlpha(ratio);
                }
                // The collapsed look applies only once a header fragment exists, that is, after
                // setComicDetail; the flag set here is what useBlackStatusBarTextColorInDayMode
                // returns when the status bar text colour is reapplied.
                if(ratio == 0 && headerFragment != null){
                    title.setVisibility(View.VISIBLE);
                    useBlackStatusBarTextColor = true;
                    setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
                    btnBack.setColorFilter(ResourceUtil.getColor(NightModeConfig.getInstance()
                            .getNightMode() ? 2131099830 : 2131100235));
                } else {
                    title.setVisibility(View.INVISIBLE);
                    useBlackStatusBarTextColor = false;
                    setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
                    btnBack.setColorFilter(getResources().getColor(2131101370));
                }
            }
        });
    }

    /**
     * Both placeholder fragments are created once and reused by setContentFragment; only the
     * loading fragment is added at start.
     */
    private void initEmptyContentFragment() {
        loadingFragment = CommonRefreshListLoadingFragment.newInstance();
        emptyFragment = CommonEmptyFragment.newInstance();
        emptyFragment.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the loading view again before asking the presenter to refetch.
                onLoading();
                pagePresenter.fetchComicDetail();
            }
        });
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.comic_detail_content_layout, loadingFragment)
                .commitAllowingStateLoss();
    }

    public void onLoading() {
        setContentFragment(loadingFragment);
    }

    /**
     * The same empty fragment serves both states: showError when a retry makes sense, otherwise
     * showEmpty.
     */
    public void onErrorOrEmpty(boolean isErrorWithRetry) {
        setContentFragment(emptyFragment);
        if(isErrorWithRetry) {
            emptyFragment.showError();
        } else {
            emptyFragment.showEmpty();
        }
    }

    /**
     * Applies the result of a like or dislike request, which undoes the progress state set in
     * onClick and re-enables the button. It also writes isLike back into comicAlbum, so the next
     * tap picks the opposite request. comicAlbum must be non-null here.
     */
    public void setFavoriteBtn(boolean isLike) {
        if(isLike) {
            comicFavorite.setImageResource(NightModeConfig.getInstance().getNightMode() ? 2131231753 : 2131231752);
            comicFavorite.setText(2131886425);
            comicFavorite.setTextColor(NightModeConfig.getInstance().getNightMode() ?
                    ResourceUtil.getColor(2131101161) : ResourceUtil.getColor(2131101160));
        } else {
            comicFavorite.setImageResource(NightModeConfig.getInstance().getNightMode() ? 2131231776 : 2131231775);
            comicFavorite.setText(2131886451);
            comicFavorite.setTextColor(NightModeConfig.getInstance().getNightMode() ?
                    ResourceUtil.getColor(2131101179) : ResourceUtil.getColor(2131101174));
        }
        comicFavorite.setVisibility(View.VISIBLE);
        favoriteProgressBar.setVisibility(View.GONE);
        favoriteLayout.setEnabled(true);
        comicAlbum.isLike = isLike;
    }

    public void setReadingHistory(boolean hasReadingHistory, int orderNum) {
        if(hasReadingHistory) {
            // The format string receives orderNum, which puts the last read chapter number into
            // the button text.
            comicHistory.setText(String.format(ResourceUtil.getString(2131886413), orderNum));
        } else {
            comicHistory.setText(2131886444);
        }
    }

    public void setReadingHistoryRemoved() {
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        comicHistory.setImageResource(isNightMode ? 2131231748 : 2131231747);
        comicHistory.setText(ResourceUtil.getString(2131886429));
        comicHistory.setBackgroundColor(ResourceUtil.getColor(isNightMode ? 2131100171 : 2131100170));
        comicHistory.setTextColor(ResourceUtil.getColor(isNightMode ? 2131100168 : 2131100167));
        // Removing the listener makes the continue-reading button inert after history is removed.
        comicHistory.setOnClickListener(null);
    }

    public void setComicDetail(ComicAlbum comic) {
        // Carries the group, channel, impression and page ids from the album received through the
        // Intent over to the fetched album, so they survive the replacement of comicAlbum below.
        if (comicAlbum != null) {
            comic.groupFromId = comicAlbum.groupFromId;
            comic.groupId = comicAlbum.groupId;
            comic.channelFromId = comicAlbum.channelFromId;
            comic.channelId = comicAlbum.channelId;
            comic.impId = comicAlbum.impId;
            comic.pageId = comicAlbum.pageId;
        }
        title.setText(comic.title);
        this.comicAlbum = comic;
        setFavoriteBtn(comic.isLike);
        initComicHeaderFragment(comic);
        setCommentAndCatalogFragment(comic);
    }

    private void initComicHeaderFragment(ComicAlbum data){
        headerFragment = ComicDetailHeaderFragment.newInstance(data);
        // Uses add rather than replace, so each call places one more header fragment into the
        // header container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.comic_detail_header_container, headerFragment)
                .commitAllowingStateLoss();
    }

    private void setCommentAndCatalogFragment(ComicAlbum data) {
        contentFragment = ComicViewPagerFragment.createDetailPage(data, isDetailPageSetDefaultToCatalog);
        setContentFragment(contentFragment);
    }

    /**
     * replace keeps at most one of the loading, empty or view-pager fragments in the content
     * container; commitAllowingStateLoss lets presenter callbacks commit even after state has been
     * saved.
     */
    private void setContentFragment(BaseFragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.comic_detail_content_layout, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Returns the page id of the tab currently shown in the view pager when that tab implements
     * ReportPage, and 0 otherwise, including before the detail has loaded.
     */
    private int getSubFragmentPageId() {
        if (contentFragment instanceof ComicViewPagerFragment &&
                ((ComicViewPagerFragment) contentFragment).getCurrentFragment() instanceof ReportPage) {
            ReportPage childFragment = (ReportPage) ((ComicViewPagerFragment) contentFragment).getCurrentFragment();
            return childFragment.getPageEnumId();
        }
        return 0;
    }

    @Override
    public int getPageEnumId() {
        return 5027;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_favorite:
                if (comicAlbum != null) {
                    // The button is disabled and replaced by a progress indicator until
                    // setFavoriteBtn reports the outcome, which blocks repeated taps during the
                    // request.
                    favoriteLayout.setEnabled(false);
                    comicFavorite.setVisibility(View.GONE);
                    favoriteProgressBar.setVisibility(View.VISIBLE);
                    // The current isLike decides the request, so a tap toggles the favorite state.
                    if (comicAlbum.isLike) {
                        pagePresenter.dislikeComic();
                    } else {
                        pagePresenter.likeComic();
                    }
                }
                break;
            case R.id.tv_continue_reading:
                pagePresenter.read(getSubFragmentPageId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 as the enter animation means the screen underneath appears without animation.
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onSendFinish(Intent intent) {
    }

    @Override
    public Context context() {
        return this;
    }

    public ComicDetailPagePresenter getPagePresenter() {
        return pagePresenter;
    }

    /**
     * Shows or hides the whole bottom bar; the buttons' enabled state is not changed.
     */
    public void setFavoriteAndContinueToReadBtnEnable(boolean enable) {
        if (enable) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCurrentReadingHistory(boolean hasHistoryRecord, int orderNum) {
        setReadingHistory(hasHistoryRecord, orderNum);
    }

    /**
     * Collects launch options and starts the activity; forceOrderNum and posX default to -1, and
     * -1 is also parseData's default for the order number.
     */
    public static final class LaunchBuilder {
        public boolean isFromFeed;
        public boolean isDetailPageSetDefaultToComment = false;
        public ComicAlbum album;
        public Context context;
        public int pos;
        public int forceOrderNum = -1;
        public int posX = -1;
        public boolean report;
        public LaunchBuilder(Context context) {
            this.context = context;
        }

        public LaunchBuilder album(ComicAlbum album) {
            this.album = album;
            return this;
        }

        public LaunchBuilder isDetailPageSetDefaultToComment(boolean isDetailPageSetDefaultToComment) {
            this.isDetailPageSetDefaultToComment = isDetailPageSetDefaultToComment;
            return this;
        }

        public LaunchBuilder isFromFeed(boolean isFromFeed) {
            this.isFromFeed = isFromFeed;
            return this;
        }

        public LaunchBuilder pos(int pos) {
            this.pos = pos;
            return this;
        }

        public LaunchBuilder posX(int posX) {
            this.posX = posX;
            return this;
        }

        public LaunchBuilder report(boolean report) {
            this.report = report;
            return this;
        }

        public void launch() {
            // The click report is sent before the Intent is built, only when report was set.
            if(report) {
                CardClickReporter.getInstance().reportClickComicAlbumEvent(4,
                        8, album, pos, posX);
            }
            Intent intent = new Intent(context, ComicAlbumDetailActivity.class);
            intent.putExtra("comic_album", album);
            intent.putExtra("comic_detail_set_default", isDetailPageSetDefaultToComment);
            intent.putExtra("comic_force_chapter_order_num", forceOrderNum);
            // Maps isFromFeed to the source_type value that parseData reads, with 1 for feed and 0
            // otherwise.
            intent.putExtra("source_type", isFromFeed ? 1 : 0);
            context.startActivity(intent);
        }
    }
}
