/*
 * Shows the boil-point news list and ties its scrolling to video playback and to a tab strip owned
 * by the parent page. The parent must call setOutTabView, setFloatView and setTopBar before the
 * view is created, because onCreateView passes those views to VideoManager. On each scroll, the
 * list posts BoilingPlayEvent when a theme card's video is fully on screen during a drag, or
 * BoilingCancelEvent when no card qualifies, and swaps the card's own tabs for the outer strip
 * once the card has scrolled far enough. The fragment then receives its own BoilingPlayEvent and
 * scrolls that card to the top.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.newslist.cardWidgets.boilpoint.BoilpointThemeViewHolder;
import com.wellatro.news.ui.newslist.data.HotpointLargeCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.video.VideoManager;
import com.wellatro.video.event.BoilingCancelEvent;
import com.wellatro.video.event.BoilingPlayEvent;
import com.wellatro.video.event.BoilingSwitchFull;
import com.wellatro.video.view.FloatView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoilPointListFragment extends BaseChannelFragment {
    private FloatView floatView;
    private TabLayout tabLayout;
    /**
     * Holds the last tab titles passed to initTabLayout; a successful refresh empties it.
     */
    private List<String> mTabs = new ArrayList<>();
    /**
     * One-shot autoplay latch. It is consumed when a BoilingPlayEvent is posted. It is re-armed
     * when the video layout is not fully visible, after a successful refresh and in onVisible, so
     * one drag posts at most one play event.
     */
    private boolean canPlay;

    /**
     * -3 matches none of RecyclerView's scroll states (0, 1, 2), so until the list reports a real
     * state, or after onInVisible resets it, the DRAGGING check in onScroll fails and no play
     * event is posted.
     */
    private int mScrollState = -3;

    /**
     * Holds the theme card holder last seen in the first visible position, so its own tabs can be
     * shown again once another item comes first.
     */
    private BoilpointThemeViewHolder viewHolder;
    private View topBar;
    private BoilPointListPresenter boilPointListPresenter;


    public static BoilPointListFragment newInstance(ChannelData channelData){
        BoilPointListFragment boilPointListFragment = new BoilPointListFragment();
        Bundle bundle = BaseChannelFragment.createArgus(channelData);
        boilPointListFragment.setArguments(bundle);
        return boilPointListFragment;
    }

    @Override
    public int getLayoutId() {
        return 2131559370;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ChannelModule channelModule = new ChannelModule(getContext(), getDataFromArgs());
        // Injection fills presenter, newsListView and newsAdapter; the cast and setView below need
        // the injected presenter.
        RefreshComponentManager.getInstance().plusBoilPointListComponent(channelModule).inject(this);
        // Assumes the boil-point component supplies a BoilPointListPresenter; any other type
        // throws ClassCastException here.
        boilPointListPresenter = (BoilPointListPresenter) presenter;
        boilPointListPresenter.setView(this);
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // floatView and topBar come from the parent through the setters and must be non-null here,
        // since floatView is dereferenced below. Two presenters are registered, one for the normal
        // video type and one for the immersive type, with the same report listener arguments.
        VideoManager.getInstance().onFragmentCreate(this,
                floatView,
                VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO, VideoEventReportUtil.generateVideoReportListener(0, 13), VideoUtil.generateGlobalVideoPlayerListener()),
                VideoPresenterFactory.createVideoPresenter(VideoPresenterFactory.VIDEO_TYPE.IMMERSE, VideoEventReportUtil.generateVideoReportListener(0, 13), VideoUtil.generateGlobalVideoPlayerListener()));
        VideoManager.getInstance().updateFragmentFloatView(this,floatView);
        // newsListView is cast to RecyclerView here and in the listener, so the injected list must
        // be one.
        floatView.attachToRecyclerView((RecyclerView) newsListView);
        VideoManager.getInstance().addFragmentTopView(this, topBar);
        ((RecyclerView) newsListView).setOverScrollMode(View.OVER_SCROLL_NEVER);
        newsListView.addOnScrollListener(new INewsListV2.OnScrollListener() {
            @Override
            public void onScrollStateChanged(INewsListV2 listV2, int newState) {
                // Stored for onScroll, which posts a play event only while the state is
                // SCROLL_STATE_DRAGGING.
                mScrollState = newState;
            }

            @Override
            public void onScroll(INewsListV2 listV2, int firstVisibleItem, int visibleItemCount, int totalItemCount,  int dx, int dy) {
                final Object currItem = newsAdapter.getNewsItem(firstVisibleItem);
                boolean flag = false;
                for(int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
                    final RecyclerView.ViewHolder viewHolder = ((NewsRecyclerViewV2) listV2).findViewHolderForAdapterPosition(i);
                    if(viewHolder instanceof BoilpointThemeViewHolder) {
                        final BoilpointThemeViewHolder themeViewHolder = (BoilpointThemeViewHolder) viewHolder;
                        // Re-syncs the outer strip with the card's pager on every scroll and
                        // selects the pager's current page; if getTabAt returns null for that
                        // index, the resulting exception is swallowed.
                        try {
                            initTabLayout(themeViewHolder.getTabs(), themeViewHolder.getViewPager());
                            tabLayout.getTabAt(themeViewHolder.getViewPager().getCurrentItem()).select();
                        } catch(Exception ignore) {

                        }
                        final View v = themeViewHolder.getCurrentVideoLayout();
                        if(v != null) {
                            final Rect rect = new Rect();
                            // The video layout counts as fully visible when its on-screen rect has
                            // a positive bottom and a height equal to the view's height. Example:
                            // for a 300 px view, a rect with top 100 and bottom 400 passes; a
                            // clipped rect with top 150 and bottom 400 gives 250, so canPlay is
                            // re-armed. The else branch also runs while a video is playing or
                            // paused.
                            v.getGlobalVisibleRect(rect);
                            int visibleHMin = rect.bottom;
                            if(visibleHMin > 0 && visibleHMin - rect.top == v.getHeight()
                                    && !VideoManager.getInstance().isVideoPlaying() && !VideoManager.getInstance().isVideoPaused()) {
                                flag = true;
                                // Posting needs both the latch and an active drag; the latch is
                                // cleared first, so later callbacks in the same drag do not post
                                // again. The event carries the pager's current page index.
                                if(canPlay && mScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                    canPlay = false;
                                    EventBus.getDefault().post(new BoilingPlayEvent(themeViewHolder.getViewPager().getCurrentItem()));
                                }
                            } else {
                                canPlay = true;
                            }

                        }
                    }
                }
                // Posted when no visible card had a fully visible video with an idle player,
                // including when a video is already playing or paused.
                if(!flag) {
                    EventBus.getDefault().post(new BoilingCancelEvent());
                }
                // The outer tab swap runs only while the first visible item is a
                // HotpointLargeCard, and its holder is cast to BoilpointThemeViewHolder; a null
                // holder ends the callback early.
                if(currItem instanceof HotpointLargeCard) {
                    final RecyclerView.ViewHolder firstHolder = ((NewsRecyclerViewV2) listV2).findViewHolderForAdapterPosition(firstVisibleItem);
                    if(firstHolder == null) {
                        return;
                    }
                    viewHolder = (BoilpointThemeViewHolder) firstHolder;
                    formId = ((HotpointLargeCard)currItem).channelFromId;
                    final Rect rect = new Rect();
                    RecyclerView.ViewHolder vh = viewHolder;
                    vh.itemView.getGlobalVisibleRect(rect);
                    // height adds up dy while this card stays first and resets to 0 otherwise. The
                    // outer strip shows when height exceeds 164 or lies between 164 minus the card
                    // height and 0. Example: for a 500 px card, height 200 or -100 (between -336
                    // and 0) shows the outer strip, and height 100 shows the inline tabs.
                    height += dy;
                    if(height > 164 || (height > 164 - viewHolder.itemView.getHeight() && height < 0)) {
                        // In fullscreen the tabs are left as they are, since the BoilingSwitchFull
                        // handler has already hidden the outer strip.
                        if(!VideoManager.getInstance().isFullScreen()) {
                            viewHolder.setTabVisible(View.INVISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.setTabVisible(View.VISIBLE);
                        tabLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Once another item is first, the recorded card gets its inline tabs back and
                    // the outer strip is hidden.
                    height = 0;
                    if(viewHolder != null) {
                        viewHolder.setTabVisible(View.VISIBLE);
                        tabLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // Unregistered in onDestroyView; the receiver calls onVisible, which rebuilds the outer
        // tabs with the colours of the current night mode.
        receiveNightModeChangeEvent();
        new Report.Builder(2301).page(6048).submit();
        return view;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }


    @Override
    public void onRefreshComplete(long duration, boolean isSuccess) {
        super.onRefreshComplete(duration, isSuccess);
        // Only a successful refresh clears the stored tabs and re-arms autoplay for the new
        // content.
        if(isSuccess) {
            mTabs.clear();
            canPlay = true;
        }
    }

    @Override
    public boolean allowLoadMore() {
        return super.allowLoadMore();
    }

    public void setOutTabView(TabLayout tabLayout) {
        this.tabLayout = tabLayout;

    }

    @Nullable
    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {

        return null;
    }

    private int height;
    private String formId;
    /**
     * setupWithViewPager rebuilds the tabs from the pager's adapter, and each tab with an entry in
     * tabs then gets a custom view with that title. If tabs has more entries than the pager has
     * pages, getTabAt returns null and setCustomView throws; both callers catch this.
     */
    private void initTabLayout(List<String> tabs, YdViewPager viewPager) {
        mTabs = tabs;
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        // The colour is read from the night-mode setting on every rebuild, so a rebuild after a
        // mode change picks up the new colour.
        tabLayout.setBackgroundColor(!NightModeConfig.getInstance().getNightMode() ? getResources().getColor(2131101401) : getResources().getColor(2131099804));
        for(int i = 0; i < tabs.size(); i++) {
            final TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // Inflated against tabLayout without attaching, so it takes its layout params from it
            // and is attached only through setCustomView.
            final View view = LayoutInflater.from(getContext()).inflate(2131558728, tabLayout, false).findViewById(R.id.linear);
            TextView textView = view.findViewById(com.ubix.ssp.R.id.text);
            textView.setBackground(ResourceUtil.getDrawable(NightModeConfig.getInstance().getNightMode() ? 2131231528 : 2131231526));
            textView.setText(tabs.get(i));
            tabAt.setCustomView(view);
        }
    }

    public void setFloatView(FloatView floatView) {
        this.floatView = floatView;
    }

    public void setTopBar(View topBar) {
        this.topBar = topBar;
    }

    @Override
    public void onPause() {
        // While paused, audio focus is no longer requested, and it is given up when no video is
        // available. If the activity is finishing, the fragment is also destroyed in VideoManager.
        super.onPause();
        final VideoManager videoManager = VideoManager.getInstance();
        videoManager.onFragmentPause(this);
        videoManager.setStillNeedAudioFocus(false);
        if (!videoManager.isVideoAvailable()) {
            videoManager.abandonAudioFocus();
        }

        if (getActivity() != null && getActivity().isFinishing()) {
            videoManager.onFragmentDestroy(this);
        }
        new OnlineReport.OnlineEntityBuilder().ctype("duanneirong").build();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        final VideoManager videoManager = VideoManager.getInstance();
        // On resume, audio focus stays requested only when VideoManager is in continuous mode.
        videoManager.onFragmentResume(this);
        videoManager.setStillNeedAudioFocus(videoManager.isContinuous());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations made in onCreateView: the event bus, VideoManager and the
        // night-mode receiver.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        VideoManager.getInstance().onFragmentRemove(this);
        VideoManager.getInstance().onFragmentDestroy(this);
        unReceiveNightModeChangeEvent();
    }

    /**
     * Called by the parent when the page is hidden; resetting mScrollState keeps a drag state from
     * before the hide from triggering autoplay.
     */
    public void onInVisible() {
        super.onInVisibleToUser();
        VideoManager.getInstance().onFragmentPause(this);
        mScrollState = -3;

    }

    /**
     * Called by the parent when the page is shown and by the night-mode receiver. The null check
     * covers a call before the list exists; otherwise autoplay is re-armed and the outer tabs are
     * rebuilt.
     */
    public void onVisible() {
        super.onVisibleToUser();
        VideoManager.getInstance().onFragmentResume(this);
        if(newsListView == null) {
            return;
        }
        canPlay = true;
        onTabVisible();
    }

    /**
     * Rebuilds the outer strip from each visible theme card and shows it only when that card's own
     * tab layout is INVISIBLE; otherwise it hides the strip. Errors for a single card are
     * swallowed, and errors reading positions are logged.
     */
    private void onTabVisible() {
        int firstPosition;
        int lastPosition;
        try {
            firstPosition = ((NewsRecyclerViewV2) newsListView).getFirstVisiblePos();
            lastPosition = ((NewsRecyclerViewV2) newsListView).getLastVisiblePos();
            for(int i = firstPosition; i <= firstPosition + lastPosition; i++) {
                final RecyclerView.ViewHolder viewHolder = ((NewsRecyclerViewV2) newsListView).findViewHolderForAdapterPosition(i);
                if(viewHolder instanceof BoilpointThemeViewHolder) {
                    final BoilpointThemeViewHolder themeViewHolder = (BoilpointThemeViewHolder) viewHolder;
                    final View v = themeViewHolder.getCurrentVideoLayout();
                    {

                        try {
                            initTabLayout(themeViewHolder.getTabs(), themeViewHolder.getViewPager());
                            tabLayout.getTabAt(themeViewHolder.getViewPager().getCurrentItem()).select();
                            if(themeViewHolder.getTabLayout() != null && themeViewHolder.getTabLayout().getVisibility() == View.INVISIBLE) {
                                tabLayout.setVisibility(View.VISIBLE);
                            } else {
                                tabLayout.setVisibility(View.INVISIBLE);
                            }
                        } catch(Exception ignore) {

                        }
                    }

                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // The superclass handles its events first. BoilingPlayEvent, posted by onScroll, scrolls a
        // theme card in the first visible position to the top; the event's page index is not read
        // here.
        super.onEventMainThread(event);
        if(event instanceof BoilingPlayEvent) {
            int firstVisiblePos = ((NewsRecyclerViewV2) newsListView).getFirstVisiblePos();
            RecyclerView.ViewHolder viewHolder = ((NewsRecyclerViewV2) newsListView).findViewHolderForAdapterPosition(firstVisiblePos);
            if (viewHolder instanceof BoilpointThemeViewHolder) {
                smoothMoveToPosition((NewsRecyclerViewV2) newsListView, firstVisiblePos);
            }
        } else if(event instanceof BoilingSwitchFull) {
            BoilingSwitchFull boilingSwitchFull = (BoilingSwitchFull) event;
            // Leaving fullscreen recomputes which tab strip to show; entering fullscreen hides the
            // outer strip.
            if(!boilingSwitchFull.fullscreen) {
                onTabVisible();
            } else {
                tabLayout.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Handles three cases, based on where position lies among the attached children. Above the
     * first child or below the last one, smoothScrollToPosition brings it into view. Inside that
     * range, the list scrolls by the child's top so it lands flush with the top edge. Example:
     * with the first child at 10, position 12 is child index 2; a top of -120 scrolls by -120 px,
     * bringing the clipped card down, and a top of 480 scrolls by 480 px.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        final int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        final int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Any broadcast delivered through the night-mode registration re-runs onVisible.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BoilPointListFragment.this.onVisible();
        }
    };

    public void receiveNightModeChangeEvent() {
        NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), mReceiver);
    }

    public void unReceiveNightModeChangeEvent() {
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mReceiver);
    }

}
