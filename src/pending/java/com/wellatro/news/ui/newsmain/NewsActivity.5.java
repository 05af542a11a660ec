package com.wellatro.news.ui.newsmain;

import com.jalrelia.wellatro.R;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.widget.YdScrollContentLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.buoy.BuoyAdEntry;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.apidatasource.api.channel.response.EpidemicPushResponse.ExpNavConfig;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.NewsContentView;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.YdRecyclerView;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.guide.UserProfileBubbleGuide;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.video.NewsVideoPresenter;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightPopupWindowManager;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.InsightThemeBean;
import com.wellatro.news.ui.newsmain.widget.NewsBottomShareIcon;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ItemExposeUtil;
import com.wellatro.news.util.ItemExposeUtil.ItemInfo;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.news.widget.WidgetContentProvide;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoPlayerListenerBridge;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.view.FloatView;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/m/article")
@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
public class NewsActivity extends HipuBasedCommentActivity implements
        SwipableViewSwitcher.OnSwipingListener, SplashEnable,
        FavouriteImplementation.AddTagsForFavorite, PushPopupSavingEnable, FontUtil.OnFontSizeChangeListener, NewsRelatedContract.View,
        IPageTimeEventExtraParams, IXmPlayerStatusListener, IAppEntry, IADCustomBiz {

    public String mChannelId;
    public String mKeyword;
    public ContentViewToolBarPresenter mToolBarPresenter;
    private int mIndex;
    private NewsActivity activity;
    public ContentContainer mContentView;
    private View mBottomBar;
    private View mBottomBarDivider;
    private View mVideoMoreButton;
    private FloatView mVideoView;
    private NewsBottomShareIcon mBtnShare;
    private YdImageView mCommentButton;
    private YdTextView mtxtComments;
    private TextWithLeftLottieImageView favoriteButton;

    private YdTextView mEnhanceTxtComments;
    private ImageView mCommentEmoji;
    private YdFrameLayout mCommentBox;
    private PushMeta mPushMeta;
    private ArrayList<ExpNavConfig> navConfigs;
    private FrameLayout mPushNavigationContainer;
    private NewsPushNavigationView pushNavigationView;
    //评论时长
    private long commentExposeTime;
    private long commentExposeStartTime;
    private long commentStayDuration;
    private long commentStayStartTime;
    private boolean isFirstCommentExpose;
    private boolean isFirstCommentExposeFirstTime;

    private boolean videoFullScreen;
    private boolean insightShow;
    private VideoEventReportUtil.VideoReportListener videoReportListener;
    private View mAddressBarContainer;
    private String mBackActionSrc = "contentView";

    private NewsVideoPresenter mNewsVideoPresenter;
    private View rootView;

    /**
     * The buoy ad is inserted into news_activity_container of this activity.
     */
    private final BuoyAdEntry buoyAdEntry = new BuoyAdEntry() {
        @Override
        public Context getContext() {
            return NewsActivity.this;
        }

        @Override
        public int getInsertedFrameLayoutResourceId() {
            return R.id.news_activity_container;
        }
    };
    private boolean hasShowComment;

    /**
     * With no content layout, no exposure or bubble listeners are attached.
     */
    private void initContentViewListener(final NewsContentView contentLayout) {
        if (contentLayout == null) {
            return;
        }
        contentLayout.setOnItemVisibilityChange(new NewsContentView.OnItemVisibilityChange() {
            @Override
            public void onChange(TreeMap<Integer, ItemInfo> visibleItems, TreeMap<Integer, ItemInfo> disappearItems) {
                calculateCommentExposeTime(visibleItems, disappearItems);
                doAdCardExposeReport(visibleItems, disappearItems);
                doOfflineViewReport(visibleItems);

                ItemInfo itemInfo = ItemExposeUtil.getFirstVisibleItemInfo("comment", visibleItems);
                if (itemInfo != null && itemInfo.view != null) {
                    hasShowComment = true;
                    dismissGoBottomTip();
                }

                ItemInfo itemInfoRecommend = ItemExposeUtil.getFirstVisibleItemInfo("related_start", visibleItems);
                if (itemInfoRecommend != null && itemInfoRecommend.view != null) {
                    dismissGoRecommendTip();
                }


                ItemInfo itemInfoLoadingComment = ItemExposeUtil.getFirstVisibleItemInfo("loading_comment", visibleItems);
                // The comment box stays in its default state while comments are still loading or
                // the content is not scrolled to the bottom. Otherwise it follows hasShowComment,
                // which this class never resets once it is true.
                updateCommentBox((itemInfoLoadingComment != null || mContentView.getNewsContentView() == null || !mContentView.getNewsContentView().isBottom()) ? false : hasShowComment);

                if (mContentView != null) {
                    updateCommentIconStatus(mContentView.currentIsContent());
                }
            }
        });

        // The switch listener is registered only while the profile bubble has never been shown.
        if (!PopupTipsManager.getInstance().hasShownUserProfileBubble()) {
            contentLayout.setOnSwitchToCommentFinish(new NewsContentView.OnSwitchToListViewFinish() {
                @Override
                public void onFinish(TreeMap<Integer, ItemInfo> visibleItems) {
                    // The flag is checked again here because this callback can fire on every
                    // switch to the comments. Once the bubble is marked as shown, later calls add
                    // nothing.
                    if (!PopupTipsManager.getInstance().hasShownUserProfileBubble() && contentLayout.getAdapter() != null && !contentLayout.getAdapter().hasAddComment()) {
                        ItemInfo itemInfo = ItemExposeUtil.getFirstVisibleItemInfo("comment", visibleItems);
                        if (itemInfo != null && itemInfo.view != null) {
                            View imageView = itemInfo.view.findViewWithTag("avatar");
                            if (imageView != null) {
                                Rect imageRect = new Rect();
                                imageView.getGlobalVisibleRect(imageRect);
                                int startX = imageRect.right;
                                // The bubble anchors to the vertical middle of the avatar. For
                                // example, a rect with top 100 and bottom 160 gives startY = 160 -
                                // 60 / 2 = 130.
                                int startY = imageRect.bottom - imageRect.height() / 2;
                                LogUtils.d(TAG, "image startx:" + startX + " startY:" + startY);
                                // The guide is added only when the avatar's right edge and
                                // vertical middle fall strictly inside the screen. An off-screen
                                // avatar gives a rect at or beyond the edges, so the bubble is
                                // skipped rather than placed wrongly.
                                if (startX > 0 && startX < DensityUtil.getScreenWidth() && startY > 0 && startY < DensityUtil.getScreenHeight()) {
                                    FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
                                    UserProfileBubbleGuide guide = new UserProfileBubbleGuide(NewsActivity.this, startX, startY);
                                    frameLayout.addView(guide);
                                    guide.show();
                                    PopupTipsManager.getInstance().markShowUserProfileBubble(true);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Nothing happens when there are no configs or a navigation view already exists, so repeated
     * calls never stack views. The buoy ad is stopped before the navigation view is added.
     */
    private void initPushNavigationView(ArrayList<ExpNavConfig> navConfigs) {
        if (navConfigs == null || navConfigs.size() == 0) {
            return;
        }
        if (pushNavigationView != null) {
            return;
        }
        buoyAdEntry.stopWork(false);
        pushNavigationView = new NewsPushNavigationView(this, mDocId);
        pushNavigationView.onBind(mPushMeta, navConfigs);
        mPushNavigationContainer.addView(pushNavigationView);
    }

    private void calculateCommentExposeTime(TreeMap<Integer, ItemInfo> visibleItems, TreeMap<Integer, ItemInfo> disappearItems) {
        if (visibleItems.isEmpty()) {
            onCommentDisappearInListView();
            return;
        }
        // When comment content is the first visible item, the comment area counts as exposed. The
        // show path runs only if no exposure is already in progress, so the start time is not
        // restarted on every scroll.
        if (ItemExposeUtil.isItemTagEquals("commentContent", visibleItems.firstEntry().getValue())) {
            if (!isFirstCommentExpose) {
                onCommentShowInListView();
            }
            return;
        }

        ItemInfo itemInfo = ItemExposeUtil.getFirstVisibleItemInfo("comment", visibleItems);
        // A comment header counts as shown only at 100% visibility. If it is partly visible, the
        // exposure state is left unchanged. It ends only when no comment item is visible at all.
        if (itemInfo != null && itemInfo.visiblePercentage >= 100) {
            onCommentShowInListView();
        } else if (itemInfo == null) {
            onCommentDisappearInListView();
        }
    }

    /**
     * isFirstCommentExpose must be set before onCommentShow, which records the start times only
     * while that flag is true. The second flag makes onCommentShow run once per exposure.
     */
    private void onCommentShowInListView() {
        isFirstCommentExpose = true;
        if (!isFirstCommentExposeFirstTime) {
            isFirstCommentExposeFirstTime = true;
            onCommentShow();
        }
    }

    /**
     * Time is added only for an exposure that actually started. Clearing both flags lets the next
     * show record fresh start times.
     */
    private void onCommentDisappearInListView() {
        if (this.isFirstCommentExpose && this.isFirstCommentExposeFirstTime) {
            onCommentDisappear();
            isFirstCommentExpose = false;
            isFirstCommentExposeFirstTime = false;
        }
    }

    /**
     * Each ad view can carry a ViewReportManager under tag_ad_report_item. The configured expose
     * time is in seconds and is converted to milliseconds. The Tencent report is scheduled for
     * 1000 ms only above 50% visibility and is cancelled otherwise. A view event is reported
     * whenever any part is visible. Items that have left the screen have all pending ad events
     * cancelled.
     */
    private static void doAdCardExposeReport(Map<Integer, ItemInfo> visibleItems, Map<Integer, ItemInfo> disappearItems) {
        for (ItemInfo info : visibleItems.values()) {
            if (info == null || info.view == null) {
                continue;
            }
            final Object tag = info.view.getTag(R.id.tag_ad_report_item);
            if (tag instanceof ViewReportManager) {
                final ViewReportManager viewReportManager = (ViewReportManager) tag;
                viewReportManager.doViewDelayReport(AdExperimentConfig.getInstance().getViewExposeTime() * 1000);
                if (info.visiblePercentage > 50) {
                    viewReportManager.doTencentViewDelayReport(1000);
                } else {
                    viewReportManager.cancelTencentViewDelayReport();
                }
                if (info.visiblePercentage > 0) {
                    viewReportManager.reportAdViewEvent();
                    viewReportManager.reportThirdAdViewEvent();
                } else {
                    viewReportManager.cancelAdViewEvent();
                }
            }
        }
        for (ItemInfo info : disappearItems.values()) {
            if (info == null || info.view == null) {
                continue;
            }
            final Object tag = info.view.getTag(R.id.tag_ad_report_item);
            if (tag instanceof ViewReportManager) {
                ((ViewReportManager) tag).cancelAllAdViewEvent();
            }
        }
    }

    /**
     * A novel item is reported at most once per ItemInfo, because hasBeenSeen is set before the
     * report is submitted. Items with no visible part or no item-type tag are ignored.
     */
    private static void doOfflineViewReport(Map<Integer, ItemInfo> visibleItems) {
        for (ItemInfo info : visibleItems.values()) {
            if (!info.hasBeenSeen && !(info.visiblePercentage <= 0) && info.view != null && info.view.getTag(R.id.news_list_item_type) != null) {
                if ("novel".equals(info.view.getTag(R.id.news_list_item_type).toString())) {
                    info.hasBeenSeen = true;
                    new Report.Builder(3226)
                            .page(34)
                            .submit();
                }
            }
        }
    }

    private void initVideoComponent() {
        mVideoView.setVisibility(View.GONE);
        YdScrollContentLayout newsContentView = mContentView.getNewsContentView();
        if (newsContentView != null) {
            mVideoView.attachToScrollContentLayout(newsContentView);
            YdRecyclerView recyclerView = newsContentView.getRecyclerView();
            mVideoView.attachToRecyclerView(recyclerView);
        }

        if (mCard instanceof BaseVideoLiveCard) {
            // actionSrc is overwritten only for these list sources; any other source keeps the
            // card's own value. playMode is always reset to "default".
            if ("relatedNews".equals(mBackActionSrc)
                    || TextUtils.equals("insightListView", mBackActionSrc)
                    || TextUtils.equals("themeListView", mBackActionSrc)
                    || TextUtils.equals("topNewsListView", mBackActionSrc)
                    || TextUtils.equals("insight_collection_page", mBackActionSrc)) {
                ((BaseVideoLiveCard) mCard).onlineReportData.actionSrc = mBackActionSrc;
            }
            ((BaseVideoLiveCard) mCard).onlineReportData.playMode = "default";
        }

        setPushMetaInVideoLiveCard(mCard);
        VideoPlayerListenerBridge videoPlayerListener = new VideoPlayerListenerBridge() {
            @Override
            public void switchFullScreen(IVideoData videoData) {
                // Going full screen dismisses the popup and clears insightShow. The popup can then
                // be shown again after the player returns to normal screen.
                videoFullScreen = true;
                InsightPopupWindowManager.Companion.getInsightPopupWindowManager().dismiss();
                insightShow = false;
            }

            @Override
            public void switchNormalScreen(IVideoData videoData) {
                videoFullScreen = false;
                super.switchNormalScreen(videoData);
            }

            @Override
            public void onProgress(Context context, IVideoData videoData, long currentPlayPosition, long totalDuration) {
                // No popup check is done in full screen or once the popup has been triggered.
                // insightShow is set before posting to the UI thread, so later progress ticks do
                // not post it again.
                if (videoFullScreen || insightShow) {
                    return;
                }
                if (mCard != null && !TextUtils.equals("e2959951", mCard.channelFromId)) {
                    final InsightThemeBean insightThemeBean = mCard.insightThemeBean;
                    if (insightThemeBean != null && insightThemeBean.getSubscribed() != 1) {
                        // The zero check keeps the float division from producing Infinity or NaN.
                        // For example, 30000 ms played of 120000 ms gives 25, which shows the
                        // popup when the configured percent is 25 or lower.
                        if (totalDuration > 0 && ((currentPlayPosition * 1.0f) / totalDuration) * 100 >= GlobalConfig.getInstance().getInsightPercent()) {
                            insightShow = true;
                            ThreadUtils.post2UI(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // This runs later on the UI thread. Any exception from
                                        // showing the popup is only printed, so playback
                                        // continues.
                                        InsightPopupWindowManager.Companion.getInsightPopupWindowManager().show(NewsActivity.this, rootView, mCard.cType, 34);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        };
        mNewsVideoPresenter = new NewsVideoPresenter.Builder()
                .setVideoView(mVideoView)
                .setActivity(this)
                .setBackButton(findViewById(R.id.backButton))
                .setMoreButton(mVideoMoreButton)
                .setCard(mCard)
                .setVideoPlayerListener(videoPlayerListener)
                .build();
        mNewsVideoPresenter.initVideoPresenter();
        mNewsVideoPresenter.initVideoView();
        // The presenter must be built and initialised first, because its video type and presenter
        // are handed to VideoManager here.
        VideoPresenterFactory.VideoPresenterEntity entity = new VideoPresenterFactory.VideoPresenterEntity(mNewsVideoPresenter.getVideoType(), mNewsVideoPresenter.getVideoPresenter());
        videoReportListener = VideoEventReportUtil.generateVideoReportListener(getPageEnumId(), 8);
        VideoManager.getInstance().onActivityCreate(this, mVideoView, entity, VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO, videoReportListener, videoPlayerListener));
        VideoUtil.setGetConvertedVideoUrlListener(this, mNewsVideoPresenter.getVideoPresenter());
        VideoUtil.setVideoGetMoreButtonClickListener(this, VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO));
        // The address bar, bottom bar and base toolbar are registered as top and bottom views of
        // this activity with VideoManager.
        VideoManager.getInstance().addActivityTopView(this, mAddressBarContainer);
        VideoManager.getInstance().addActivityBottomView(this, mBottomBar);
        VideoManager.getInstance().addActivityTopView(this, getBaseToolbarContainer());
    }

    /**
     * Only video live cards carry push meta. Other card types are left unchanged.
     */
    private void setPushMetaInVideoLiveCard(Card card) {
        if (card instanceof BaseVideoLiveCard) {
            ((BaseVideoLiveCard) card).pushMeta = mPushMeta;
        }
    }

    /**
     * Elapsed milliseconds are added across repeated exposures rather than overwritten. For
     * example, a comment area visible for 2.5 s and then 1 s totals 3500.
     */
    private void onCommentDisappear() {
        if (isFirstCommentExpose) {
            commentExposeTime += TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - commentExposeStartTime);
            commentStayDuration += TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - commentStayStartTime);
            LogUtils.d("exposeTime", "onCommentDisappear commentExposeTime=" + commentExposeTime);
        }
    }

    private void onCommentShow() {
        if (isFirstCommentExpose) {
            commentExposeStartTime = System.nanoTime();
            commentStayStartTime = System.nanoTime();
            LogUtils.d("exposeTime", "onCommentShow commentExposeTime=" + commentExposeTime);
        }
    }

    /**
     * Returns null when the provider has no row for docID. If the "more" column does not parse
     * into a card, a bare Card holding only the id is returned instead.
     */
    private Card readNewsFromWidgetContentProvider(String docID) {
        ContentResolver cr = getContentResolver();

        String sortOrder = null;
        String where = "docId = ?";
        String[] selectionArgs = new String[]{String.valueOf(docID)};
        Cursor returnCursor = cr.query(
                WidgetContentProvide.CONTENT_URI, null, where, selectionArgs,
                sortOrder);
        Card card = null;
        String cMore;
        if (returnCursor != null && returnCursor.getCount() != 0) {
            returnCursor.moveToFirst();
            cMore = returnCursor
                    .getString(returnCursor
                            .getColumnIndex("more"));

        } else {
            if (returnCursor != null) {
                returnCursor.close();
            }
            return card;
        }

        // The cursor is closed on both paths before the JSON is parsed, so a parse failure cannot
        // leave it open.
        returnCursor.close();

        try {
            JSONObject json = new JSONObject(cMore);
            card = CardHelper.parseCard(json);
        } catch (JSONException e) {
        }
        if (card == null) {
            card = new Card();
            card.id = docID;
        }
        return card;
    }


    /**
     * The card and push meta are stored only when present, so a restore must allow these keys to
     * be missing.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mCard != null) {
            outState.putSerializable("card", mCard);
        }
        outState.putString("channelid", mChannelId);
        outState.putString("keywords", mKeyword);
        outState.putInt("source_type", mSourceType);
        outState.putInt("index", mIndex);
        if (mPushMeta != null) {
            outState.putSerializable("push_meta", mPushMeta);
        }
        super.onSaveInstanceState(outState);
    }


    private void updateWidgetsForGallery() {
        findViewById(R.id.tab_container).setBackgroundColor(getColorFromResources(R.color.tab_widget_color));
        mBottomBar.setBackgroundColor(getColorFromResources(R.color.article_bottom_bar_color));
        mBottomBarDivider.setVisibility(View.INVISIBLE);

        mCommentBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.comment_background_solid));
        mCommentEmoji.setImageResource(R.drawable.comment_emoji);
        mCommentButton.setSrcAttr(2130969935);
        if (mBtnShare != null && mBtnShare.getNormalIcon() != null) {
            YdImageView shareIcon = mBtnShare.getNormalIcon();
            shareIcon.setImageResource(R.drawable.gallery_share_setting);
            shareIcon.addStableAttrs(512L);
        }

        mtxtComments.addStableAttrs(2L);
        mEnhanceTxtComments.addStableAttrs(2L);
        mCommentBox.addStableAttrs(1L);

        favoriteButton.setAnimationFile(getResources().getString(R.string.personalize_liked_json_folder_name));
        updateFavoriteButtonIcon(favoriteButton, this.mCard.isLike, false);

        // The author type is compared without regard to case, and the result chooses between the
        // two toolbar modes.
        if ("source".equalsIgnoreCase(this.mCard.authorDType)) {
            mToolBarPresenter.updateToolBar(9);
        } else {
            mToolBarPresenter.updateToolBar(1);
        }
    }

    private int getColorFromResources(int colorId) {
        return getResources().getColor(colorId);
    }

    private void resizeParentLayoutForGallery() {
        SystemBarUtils.setStatusBarTextColorWhite(this);
        mContentView.setBottomBar(mBottomBar);
        mContentView.setTopBar(mToolBarPresenter, false);
    }
}
