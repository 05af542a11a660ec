/*
 * Shows search results as swipeable tabs in a ViewPager backed by SearchResultPagerAdapter, with a
 * floating video player attached to the pager. onCreateView stores the fragment arguments before
 * calling initCommonUI, which hands them to the adapter together with the current keyword and
 * search type. setSearchKeyWord and setSearchType therefore have to run before the view is created
 * to reach the adapter. On page selection the listener updates the search trace entry, records
 * mCurItemPos and sends a tab report. Event bus messages either switch tabs by name or show and
 * hide a bottom subscribe dialog while the first tab is showing.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.R;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.video.model.IVideoData;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.SearchResultPageEvent;
import com.wellatro.news.event.ui.SearchResultPageScrollEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.NewUiTestNovExperiment;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NaviPagerAdapter;
import com.wellatro.news.ui.navibar.PagerTab.PagerSlidingTabStrip;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.video.VideoManager;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultPageFragment extends AppBaseFragment {
    /**
     * Besides naming the fragment through getDetailedTag, this is the key under which the
     * page-change listener is registered on the tab strip.
     */
    private static final String TAG = SearchResultPageFragment.class.getSimpleName();

    private Bundle mGeneralSearchResultArgs;
    private BottomBookChannelDialog mBookChannelDialog;
    /**
     * Both subscribe flags are recomputed every time showBookChannelDialog gets past its early
     * checks, so this default only holds until then.
     */
    private boolean mbCanSubscribe = true;
    private boolean mbIsChannelSubscribe;
    /**
     * Written only by onPageSelected and read by the tab report and the touch listener; it stays 0
     * until a page is selected.
     */
    private int mCurItemPos;

    private String mSearchKeyWord = "";
    private String mSearchType = "";

    /**
     * Saved when the fragment becomes invisible and restored when it becomes visible again; it
     * starts at 0, so the first showing selects the first tab.
     */
    private int mPagerPositionWhenPause;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageName = "uiSearchResult";
        PopularChannelNewLocationHint.setEnable(false);
        View view = inflateView(inflater, container, R.layout.app_fragment_base_tab);
        // The arguments must be read before initCommonUI, because that method passes them to the
        // adapter.
        mGeneralSearchResultArgs = getArguments();
        initCommonUI((FrameLayout) view, null);
        return view;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Returns the pager to the tab that was current when the fragment was last hidden.
        mNaviPager.setCurrentItem(mPagerPositionWhenPause);
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // This callback can arrive when the pager has not been set up, so the saved position is
        // left unchanged then.
        if (mNaviPager != null) {
            mPagerPositionWhenPause = mNaviPager.getCurrentItem();
        }
    }

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Override
    public void initCommonUI(FrameLayout rootView, TopInfoBar.TopInfoBarDescription topInfoBarDescription) {
        mRootView = rootView;
        mNaviPager = (ViewPager) rootView.findViewById(R.id.navi_pager);
        mNaviTabs = (PagerSlidingTabStrip) mRootView.findViewById(R.id.navi_tabs);
        mNaviTabs.setShouldExpand(false);
        mBookChannelDialog = (BottomBookChannelDialog) mRootView.findViewById(R.id.book_channel_dialog);
        // No data-change listener is passed, and the keyword and type strings are handed over here
        // once, so later calls to setSearchKeyWord or setSearchType do not reach this adapter.
        mPagerAdapter = new SearchResultPagerAdapter(this.getChildFragmentManager(), this.getActivity(), this, currentGroupId, currentGroupFromId, null);
        // Without arguments, the adapter keeps its empty keyword and type defaults.
        if (mGeneralSearchResultArgs != null) {
            ((SearchResultPagerAdapter)mPagerAdapter).setGeneraSearchResultArgs(mGeneralSearchResultArgs, mSearchKeyWord, mSearchType);
        }
        mNaviPager.setAdapter(mPagerAdapter);
        mNaviTabs.setTabPaddingEXtra(7);
        mNaviTabs.setViewPager(mNaviPager);
        // A channel reset sends the pager back to the first tab.
        mPagerAdapter.setOnResetChannelListener(new NaviPagerAdapter.OnResetChannelListener() {
            @Override
            public void resetChannel() {
                mNaviPager.setCurrentItem(0);
            }
        });
        pageChangeListener = new SearchResultOnPageChangeListener();
        // Registered under TAG so that it is kept apart from the float view listener, which is
        // added under FloatView.TAG.
        mNaviTabs.addOnPageChangeListener(getDetailedTag(), pageChangeListener);

        mNaviPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //video
        FloatView floatView = (FloatView) rootView.findViewById(R.id.float_view);
        if (mNaviTabs != null) {
            // The float view gets its own page-change listener and is attached to the pager, so
            // the player can follow page swipes.
            mNaviTabs.addOnPageChangeListener(FloatView.TAG, floatView.getOnPageChangeListener());
        }
        floatView.attachToViewPager(mNaviPager);
        // The page enum id is read only when the activity is a HipuBaseAppCompatActivity, cast to
        // ReportPage; otherwise 0 goes to the video report listeners.
        initVideoRelated(floatView, getActivity() instanceof HipuBaseAppCompatActivity ? ((ReportPage) getActivity()).getPageEnumId() : 0);
    }

    public class SearchResultOnPageChangeListener extends BaseOnPagerChangeListener {

        private SearchResultOnPageChangeListener() {
            super();
        }

        @Override
        public void onPageSelected(int position) {
            // The trace entry comes from the new position; positions above 2 fall back to the
            // navigation bar entry.
            SearchActionTraceUtil.getInstance().setCurSearchEntry(getCurTabSearchEntry(position));
            super.onPageSelected(position);
            // The position must be stored before sendTabSelectedLog, because the report reads
            // mCurItemPos to name the tab.
            mCurItemPos = position;
            sendTabSelectedLog();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    private void initVideoRelated(FloatView floatView, int pageEnumId) {
        // Two presenters are registered, one for normal video and one for VR video, each built
        // with the same report and player listener setup.
        VideoManager.getInstance().onFragmentCreate(this, floatView, new VideoPresenterFactory.VideoPresenterEntity[]{
                VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO, VideoEventReportUtil.generateVideoReportListener(pageEnumId, 13), VideoUtil.generateGlobalVideoPlayerListener()),
                VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.VR_VIDEO, VideoEventReportUtil.generateVideoReportListener(pageEnumId, 13), VideoUtil.generateGlobalVideoPlayerListener())});

        // Both presenters get the more-button listener, but only the normal presenter gets the
        // converted-URL listener and the recommendation listener.
        IVideoPresenter videoPresenter = VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO);
        VideoUtil.setVideoGetMoreButtonClickListener(getActivity(), videoPresenter);
        VideoUtil.setVideoGetMoreButtonClickListener(getActivity(), VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.VR_VIDEO));
        VideoUtil.setGetConvertedVideoUrlListener(getActivity(), videoPresenter);
        setFetchRecommendVideosListener();
    }

    /**
     * When a video of the result list ends, its recommended videos are fetched and handed to the
     * player; a tap on one of them opens its page.
     */
    private void setFetchRecommendVideosListener() {
        final IVideoPresenter videoPresenter = VideoManager.getInstance().getPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO);
        if (videoPresenter == null) {
            return;
        }
        videoPresenter.setFetchRecommendVideosListener(new IVideoPresenter.FetchRecommendVideosListener() {
            @Override
            public void fetchRecommendVideos(final IVideoData videoData) {
                // A missing card or empty card id fails the fetch at once, with no request sent.
                final Card card = videoData == null ? null : videoData.getCard();
                if (card == null || TextUtils.isEmpty(card.id)) {
                    videoPresenter.onFetchRecommendVideoFail(videoData);
                    return;
                }
                APIExecutor.Fetch_More_Video(null, card.id, card.isFromHot, new APIExecutor.CallbackWithJson() {
                    @Override
                    public void onSuccess(int status, JSONObject jsonObject) {
                        // Entries that are not objects or that do not parse are skipped; for
                        // example, an array of three entries where one is not an object and one
                        // fails to parse yields one card.
                        JSONArray videos = jsonObject == null ? null : jsonObject.optJSONArray("recommend_video");
                        List<Card> cards = new ArrayList<>();
                        for (int i = 0; videos != null && i < videos.length(); i++) {
                            JSONObject json = videos.optJSONObject(i);
                            Card recommend = json == null ? null : CardHelper.parseCard(json);
                            if (recommend != null) {
                                cards.add(recommend);
                            }
                        }
                        // An empty result, including a missing array or a null response, is
                        // reported as a failure, so the player never receives an empty list.
                        if (cards.isEmpty()) {
                            videoPresenter.onFetchRecommendVideoFail(videoData);
                        } else {
                            videoPresenter.onFetchRecommendVideoSuccess(videoData, VideoDataFactory.createVideoDataListV3(cards));
                        }
                    }

                    @Override
                    public void onFailure(int status, String info) {
                        videoPresenter.onFetchRecommendVideoFail(videoData);
                    }
                }, "");
            }

            @Override
            public void onRecommendVideoClick(IVideoData videoData) {
                Card card = videoData == null ? null : videoData.getCard();
                // A tap on a video without a card does nothing; otherwise the card's page opens
                // using its page type and display type.
                if (card != null) {
                    NewsActivity.launchActivity(getActivity(), card, 0, 0, null, null, null,
                            card.getPageType(), card.displayType, null, null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPagerAdapter != null) {
            // Detaches the adapter's listeners when the fragment is destroyed.
            mPagerAdapter.removeListener();
        }
    }

    /**
     * Returns the pager's primary page only when it implements IChannelView; before the pager and
     * adapter exist, or for any other page, it returns null.
     */
    public Fragment getCurSubFragment() {
        if (mNaviPager == null || mPagerAdapter == null)
            return null;
        Fragment f = mPagerAdapter.getPrimaryItem();
        if (f instanceof IChannelPresenter.IChannelView) {
            return f;
        }
        return null;
    }

    /**
     * Only stored here; it reaches the adapter only if set before initCommonUI runs.
     */
    public void setSearchKeyWord(String searchKeyWord) {
        this.mSearchKeyWord = searchKeyWord;
    }

    public void setSearchType(String searchType) {
        this.mSearchType = searchType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchResultPageScrollEvent event) {
        if (event == null) {
            return;
        }
        int type = event.mEventType;
        // Event type 1 shows the subscribe dialog, type 2 hides it, and any other type is ignored.
        if (type == 1) {
            showBookChannelDialog();
        } else if (type == 2) {
            dismissBookChannelDialog();
        }
    }

    private void showBookChannelDialog() {
        // The dialog is skipped entirely under the experiment's new UI variant or when the
        // subscribe button must be hidden.
        if (ExperimentManager.getInstance().getExperiment(NewUiTestNovExperiment.class).isNewUiTestNov3()
           || ReportVersionUtil.needHideSubscribeButton()) {
            return;
        }
        if ((mActivity instanceof SearchResultPageActivity) && mNaviPager != null && mPagerAdapter != null) {
            // Subscribing is allowed only if the activity has an updated channel and that channel
            // is not marked unSubscribable.
            mbCanSubscribe = ((SearchResultPageActivity) mActivity).hasUpdateChannel() && !((SearchResultPageActivity) mActivity).getChannel().unSubscribable;
            mbIsChannelSubscribe = GroupDataManager.getInstance().isChannelBooked(((SearchResultPageActivity) mActivity).getChannel());
            // The dialog appears only for a subscribable channel that is not yet booked, and only
            // while the first tab is current.
            if (mbCanSubscribe && !mbIsChannelSubscribe && mNaviPager.getCurrentItem() == 0) {
                mBookChannelDialog.show();
            }
        }
    }

    private void dismissBookChannelDialog() {
        // Hiding, like showing, applies only on the first tab; on other tabs the dialog is left as
        // it is.
        if (mNaviPager.getCurrentItem() != 0) {
            return;
        }
        mBookChannelDialog.hide();
    }

    private void sendTabSelectedLog() {
        // Reports each tab selection with the tab name from getCurTab and the search keyword.
        new Report.Builder(801).page(38).actionId(getCurTab()).word(mSearchKeyWord).submit();
    }

    private String getCurTab() {
        // Only positions 0 to 2 have names; any other position reports an empty action id.
        switch (mCurItemPos) {
            case 0:
                return "overall";
            case 1:
                return "video";
            case 2:
                return "wemedia";
        }
        return "";
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // The base class handles the event first, before the tab switch below.
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof SearchResultPageEvent) {
            String tab = ((SearchResultPageEvent) event).getSearchTab();
            if (TextUtils.isEmpty(tab)) {
                // An empty tab name selects the first tab.
                tab = "overall";
            }
            // Tab names map to pager positions 0 to 4; an unknown name leaves the current tab
            // unchanged.
            switch (tab) {
                case "overall": {
                    mNaviPager.setCurrentItem(0);
                    break;
                }
                case "video": {
                    mNaviPager.setCurrentItem(1);
                    break;
                }
                case "micro": {
                    mNaviPager.setCurrentItem(2);
                    break;
                }
                case "picture_gallery": {
                    mNaviPager.setCurrentItem(3);
                    break;
                }
                case "yidianhao":{
                    mNaviPager.setCurrentItem(4);
                    break;
                }
                default:
                    break;
            }
        }
    }

    private String getCurTabSearchEntry(int position) {
        switch (position) {
            case 0:
                return "search_result_overall";
            case 1:
                return "search_result_video";
            case 2:
                return "search_result_wemedia";
        }
        return "channel_navibar";
    }

    @Override
    public boolean dynamicSetBgColor()
    {
        return true;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return true;
    }

    @Override
    public int getCustomToolbarLayoutId()
    {
        return R.layout.pagerslidingtabstrip_tabs_gravity;
    }

    @Override
    public boolean needTranslucentBar()
    {
        return false;
    }

    @Override
    public boolean supportsApp(final Group mGroup)
    {
        return false;
    }

    /**
     * On ACTION_UP, if the pager is a YdViewPager on the first tab, a rightward drag of at least a
     * quarter of the screen width triggers back in SearchResultPageActivity. For example, with a
     * width of 1080 the threshold is 270 after integer division, so a drag from 100 to 400 (a
     * distance of 300) goes back. Returning false leaves the event unconsumed.
     */
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        float mEndX;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                mEndX = motionEvent.getRawX();
                int width = DensityUtil.getScreenWidth();
                if (mNaviPager instanceof YdViewPager) {
                    if (mCurItemPos == 0) {
                        if ((mEndX - ((YdViewPager) mNaviPager).getStartX()) >= width / 4) {
                            if (mActivity instanceof SearchResultPageActivity) {
                                mActivity.onBackPressed();
                            }
                        }
                    }
                }
            }
            return false;
        }
    };
}
