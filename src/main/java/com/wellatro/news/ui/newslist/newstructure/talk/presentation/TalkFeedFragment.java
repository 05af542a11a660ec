/*
 * Shows the talk feed list, gets its presenter, list view and adapter by injection, and plays
 * video cards in it. onCreateView reads the talk id from the arguments, injects the fields, builds
 * the stay-report element and registers on the EventBus before the base class builds the page. The
 * base class's factory methods then hand the injected presenter, list and adapter back to it.
 * Scroll-idle and visibility callbacks check whether any video card is visible enough and release
 * the player when none is. Position-sync events are applied at once while the fragment is added,
 * or kept until onResume.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.presentation;

import com.jalrelia.wellatro.R;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.vine.VineSyncEnterPositionEvent;
import com.wellatro.news.event.vine.VineSynchronizePositionEvent;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.video.VideoLifeCycleObserver;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.video.VideoManager;
import com.wellatro.video.view.FloatView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields marked Inject are filled by the injector in onCreateView, so none of them can be used
 * before that.
 */
public class TalkFeedFragment extends BaseRefreshReportFragment<Card> {

    @Inject
    public INewsListV2 recyclerView;

    @Inject
    public INewsAdapter adapter;

    @Inject
    public TalkFeedPresenter presenter;

    /**
     * Listener passed to the presenter in createRefreshPagePresenter; it must be set before that
     * runs for the presenter to get it.
     */
    private TalkFeedPresenter.OnTalkInfoUpdateListener l;

    public static TalkFeedFragment newInstance(int talkId) {
        TalkFeedFragment fragment = new TalkFeedFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("talk_id", talkId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_talk_feed_layout;
    }

    public void setOnTalkInfoUpdateListener(TalkFeedPresenter.OnTalkInfoUpdateListener l) {
        this.l = l;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments the id stays 0, and the injection module is still built with it.
        int talkId = 0;
        if (bundle != null) {
            talkId = bundle.getInt("talk_id");
        }

        // Build or obtain Dagger component.
        RefreshComponentManager.getInstance().plusTalkFeedComponent(new TalkFeedModule(getContext(), talkId)).inject(this);

        // Report data is taken from the presenter and the global group ids as they are at view
        // creation.
        stayElement = StayReportElement.newBuilder(presenter.getOnlinePage())
                .actionSrc(presenter.getOnlineActionSrc())
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .build();

        // Pairs with the unregister in onDetach, so events arrive from view creation until detach.
        EventBus.getDefault().register(this);

        return super.onCreateView(inflater, viewGroup, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initVideoView(view);
        initAutoPlayListener();
    }

    private void attachRefreshView() {
        if (!isAdded() || refreshView == null) {
            return;
        }
        VideoManager.getInstance().attachFloatViewToView(this, refreshView.getRefreshLayout());
    }

    @Override
    public void onResume() {
        super.onResume();
        attachRefreshView();
        // Applies any position event that arrived while the fragment was not added.
        tryForceScroll(mEvent);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        VideoManager.getInstance().onFragmentResume(this);

        attachRefreshView();
        // Checks right away whether a visible video card should keep the player now that the page
        // is showing.
        playFirstVideoInScreen(recyclerView);

        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (presenter != null) {
            presenter.pause();
        }

        VideoManager.getInstance().onFragmentPause(this);
    }

    /**
     * Checks the visible videos again after a short delay.
     */
    public void autoPlayVideo() {
        long delayTime = 200;
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                playFirstVideoInScreen(recyclerView);
            }
        }, delayTime);
    }

    /**
     * Ties the float view in the layout to this fragment's lifecycle through the observer.
     */
    private void initVideoView(View view) {
        FloatView floatView = view.findViewById(R.id.hipu_base_float_view);
        VideoLifeCycleObserver observer = new VideoLifeCycleObserver(this);
        observer.setFloatView(floatView);
        this.getLifecycle().addObserver(observer);
    }

    private void initAutoPlayListener() {
        recyclerView.addOnScrollListener(new INewsListV2.OnScrollListener() {
            @Override
            public void onScrollStateChanged(INewsListV2 newsList, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playFirstVideoInScreen(newsList);
                }
            }

            @Override
            public void onScroll(INewsListV2 newsList, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {

            }
        });
    }

    /**
     * One Rect reused on every visibility check instead of creating a new one per card.
     */
    private Rect visibleRect = new Rect();

    /**
     * Never starts a video itself: it returns as soon as one card's video is visible enough, and
     * otherwise releases the shared player.
     */
    private void playFirstVideoInScreen(INewsListV2 newsList) {
        if (!(newsList instanceof RecyclerView)
                || (((RecyclerView) newsList).getLayoutManager() == null)) {
            return;
        }

        for (int i = 0; i < newsList.getChildCount(); i++) {
            final View childView = newsList.getChildAt(i);
            if (childView == null) {
                continue;
            }

            final RecyclerView.ViewHolder holder =
                    ((RecyclerView) newsList).getChildViewHolder(childView);
            if (holder instanceof IVideoCardView) {
                IVideoCardView IVideoCardView = (IVideoCardView) holder;
                // Despite its name, the threshold is 60% of the video image height; for example,
                // an image height of 500 gives 300, so 320 visible pixels keep the player and 280
                // do not.
                int half = (int) (IVideoCardView.getVideoImageView().getHeight() * 0.6);
                IVideoCardView.getVideoImageView().getLocalVisibleRect(visibleRect);
                // The card's bottom edge must also be below the threshold, measured from the top
                // of the list.
                boolean shouldPlay = visibleRect.height() > half && childView.getBottom() > half;

                // A video is visible enough, keep the current player.
                if (shouldPlay) {
                    return;
                }
            }
        }

        // No video is visible enough, release the player.
        VideoManager.getInstance().hideAndReleaseVideoView();
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        // Connects the presenter to this fragment, the listener, the adapter and the list before
        // giving it to the base class.
        presenter.setView(this);
        presenter.setOnTalkInfoUpdateListener(l);
        presenter.setNewsAdapter(adapter);
        presenter.setNewsListView(recyclerView);
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        // With 56dp of bottom padding and clipToPadding off, the last cards can scroll up out of
        // the bottom 56dp while items still draw in the padding area.
        int paddingValue = DensityUtil.dp2px(56);
        ((View) recyclerView).setPadding(0, 0, 0, paddingValue);
        ((ViewGroup) recyclerView).setClipToPadding(false);
        return recyclerView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        // Both the empty view's click and an empty-view click from the base class ask the
        // presenter to fetch again.
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyRefreshView = new EmptyRefreshView(getContext());
        emptyRefreshView.setErrorImg(R.drawable.coll_no_data_180x180);
        emptyRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });

        return emptyRefreshView;
    }

    /**
     * Position event that is still waiting; it is set only while the fragment is not added and is
     * cleared once applied.
     */
    private VineSynchronizePositionEvent mEvent;

    private void tryForceScroll(VineSynchronizePositionEvent event) {
        // A null event changes nothing, so a waiting event survives the null-safe retry from
        // onResume.
        if (isActive() && event != null) {
            presenter.handleForceScrollPosition(event.position);
            mEvent = null;
        } else if (event != null) {
            mEvent = event;
        }
    }

    public boolean isActive() {
        return isAdded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(IBaseEvent baseEvent) {
        if (baseEvent instanceof VineSynchronizePositionEvent) {
            tryForceScroll((VineSynchronizePositionEvent) baseEvent);
            // Removing the sticky copy stops this event from being delivered again on a later
            // registration.
            EventBus.getDefault().removeStickyEvent(baseEvent);
        } else if (baseEvent instanceof VineSyncEnterPositionEvent) {
            if (this.presenter != null) {
                // Entry position events go straight to the presenter and are never kept for later.
                this.presenter.handleInitPosition(((VineSyncEnterPositionEvent) baseEvent).position);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
