/*
 * Drives a talk feed screen by sending refresh, load-more, update and get-list work to a
 * TalkFeedRefreshPresenter and reacting to the callbacks it delivers, with every request built
 * from one TalkFeedRequest for the injected talk id. The page lifecycle is tied to reporting:
 * create pushes the page for click reporting and raises a ref count, resume and pause start and
 * stop card exposure reporting, and destroy lowers the ref count. A forced scroll is armed by
 * handleForceScrollPosition, which needs setNewsListView to have run first, and then fetches the
 * list. onGetListSuccess scrolls, reports exposure and disarms it, while onGetListFail only
 * disarms it.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.presentation;

import android.widget.AbsListView;
import android.widget.ListView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.data.TalkInfo;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedRequest;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkId;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

/**
 * Presenter for Talk Feed Fragment
 */
@RefreshScope
public class TalkFeedPresenter implements IRefreshPagePresenter<Card>,
        RefreshPresenter.OnReadyToFetchDataListener,
        RefreshPresenter.OnRefreshCompleteListener<Card, TalkFeedResponse>,
        RefreshPresenter.OnGetListCompleteListener<Card, TalkFeedResponse>,
        RefreshPresenter.OnLoadMoreCompleteListener<Card, TalkFeedResponse>,
        CardExposeReporter.IRxOnTimeReport, INewsListV2.OnScrollListener {
    /**
     * Built once from the talk id and reused for every request, so refresh, load-more and get-list
     * all ask for the same talk.
     */
    private final TalkFeedRequest mTalkFeedRequest;
    public TalkFeedRefreshPresenter mRefreshPresenter;
    private TalkFeedFragment mView;
    private OnTalkInfoUpdateListener talkInfoUpdateListener;
    private final IncreaseRefCountUseCase mIncreaseRefCountUseCase;
    private final DecreaseRefCountUseCase mDecreaseRefCountUseCase;
    /**
     * Kept as an int and turned into a string for the unique id and for the exposure page info.
     */
    private int mTalkId;

    /**
     * Set only by handleForceScrollPosition and cleared by either get-list callback; while it is
     * false, onGetListSuccess does nothing.
     */
    private boolean needForceScroll;
    /**
     * -1 means there is no pending scroll target; handleForceScrollPosition ignores -1, and both
     * get-list callbacks reset the field to it.
     */
    private int forceScrollPosition = -1;
    private INewsListV2 newsListView;
    private INewsAdapter newsAdapter;
    /**
     * Start index passed with the forced-scroll exposure report.
     */
    private int initFirstPosition = 0;

    @Inject
    public TalkFeedPresenter(TalkFeedRefreshPresenter refreshPresenter, @TalkId int talkId,
                             IncreaseRefCountUseCase increaseRefCountUseCase,
                             DecreaseRefCountUseCase decreaseRefCountUseCase) {

        // Registers for ready-to-fetch, refresh-complete, get-list-complete and load-more-complete
        // callbacks before any request is sent, so the first response reaches this presenter.
        this.mRefreshPresenter = refreshPresenter;
        this.mRefreshPresenter.setOnReadyToFetchDataListener(this);
        this.mRefreshPresenter.addOnRefreshCompleteListener(this);
        this.mRefreshPresenter.addOnLoadMoreCompleteListener(this);
        this.mRefreshPresenter.addOnGetListCompleteListener(this);
        mTalkFeedRequest = new TalkFeedRequest(talkId);
        mTalkId = talkId;
        mIncreaseRefCountUseCase = increaseRefCountUseCase;
        mDecreaseRefCountUseCase = decreaseRefCountUseCase;
    }


    /**
     * Stores the index without checking it; onGetListSuccess later raises a negative value to 0,
     * so -3 is reported as 0.
     */
    public void handleInitPosition(int initFirstPosition) {
        this.initFirstPosition = initFirstPosition;
    }

    /**
     * Returns early on -1 or when no list view is set, and then arms nothing. Otherwise it arms
     * the scroll and requests list data, whose outcome arrives in onGetListSuccess or
     * onGetListFail.
     */
    public void handleForceScrollPosition(int forceScrollPosition) {
        if (forceScrollPosition == -1) {
            return;
        }
        if (newsListView == null) {
            return;
        }

        this.needForceScroll = true;
        this.forceScrollPosition = forceScrollPosition;
        sendRequestWhenGetList();
    }

    public void setView(TalkFeedFragment view) {
        this.mView = view;
    }

    public void setOnTalkInfoUpdateListener(OnTalkInfoUpdateListener talkInfoUpdateListener) {
        this.talkInfoUpdateListener = talkInfoUpdateListener;
    }

    public void setNewsListView(INewsListV2 newsListView) {
        this.newsListView = newsListView;
        // Registers this presenter for scroll events so that onScrollStateChanged receives them;
        // the argument must not be null.
        newsListView.addOnScrollListener(this);
    }

    public void setNewsAdapter(INewsAdapter newsAdapter) {
        this.newsAdapter = newsAdapter;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        this.mRefreshPresenter.setView(refreshView);
    }

    public void sendRequestWhenReFetch() {
        // Does the same work as initialize, a refresh that shows the loading animation.
        mRefreshPresenter.refreshWithLoadingAnimation(mTalkFeedRequest);
    }

    @Override
    public void updateData() {
        mRefreshPresenter.updateData();
    }

    @Override
    public void initialize() {
        mRefreshPresenter.refreshWithLoadingAnimation(mTalkFeedRequest);
    }

    private void sendRequestWhenGetList() {
        mRefreshPresenter.getListData(mTalkFeedRequest);
    }

    @Override
    public void create() {
        // The page is pushed before the ref count is raised; destroy lowers the count but does not
        // pop the page.
        CardClickReporter.getInstance().pushSingleTaskPageStack(getOnlinePage());
        // The empty request and default observer mean the result of the use case is not used here.
        mIncreaseRefCountUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver());
    }

    @Override
    public void resume() {
        // This presenter is passed in both argument positions; as an IRxOnTimeReport, its
        // onTimeReport sends the card view info.
        CardExposeReporter.getInstance().create(this, this);
        // The talk id string fills the unique id and two more page info slots; the group ids are
        // read from CommonBusinessModule each time the page resumes.
        CardExposeReporter.getInstance().setPageInfo(getUniqueId(), getOnlineActionSrc(), getOnlinePage(),
                CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId,
                String.valueOf(mTalkId), String.valueOf(mTalkId), null);
    }

    @Override
    public void pause() {
        // The reporter registration is removed before the last card view info for the page is
        // sent.
        CardExposeReporter.getInstance().destroy(this);
        sendCardViewInfo();
    }

    @Override
    public void destroy() {
        // Balances the increment made in create.
        mDecreaseRefCountUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver());
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns the fragment given to setView, so it is null until setView is called.
        return mView;
    }

    @Override
    public void onLoadMore() {
        mRefreshPresenter.loadMoreDataWithRequest(mTalkFeedRequest);
    }


    @Override
    public void onRefreshSuccess(TalkFeedResponse response) {
        if (talkInfoUpdateListener != null) {
            talkInfoUpdateListener.onTalkInfoUpdate(response.getTalkInfo());
        }
        mView.autoPlayVideo();
        // Passes true for the immediate-animation flag, while scroll-idle reports pass false.
        reportCardsInNewsList(newsListView, true);
    }

    @Override
    public void onLoadMoreSuccess(TalkFeedResponse response) {
        if (talkInfoUpdateListener != null) {
            talkInfoUpdateListener.onTalkInfoUpdate(response.getTalkInfo());
        }
    }

    @Override
    public void onTimeReport() {
        sendCardViewInfo();
    }

    /**
     * Called from pause and from onTimeReport, and keyed by talk id, action source and page.
     */
    public void sendCardViewInfo() {
        CardExposeReporter.getInstance().sendCardViewInfo(getUniqueId(), getOnlineActionSrc(), getOnlinePage());
    }

    public String getUniqueId() {
        return String.valueOf(mTalkId);
    }

    @Override
    public void clickRefresh() {
    }

    public int getOnlineActionSrc() {
        // Fixed action source passed to every reporter call in this presenter.
        return 4;
    }

    public int getOnlinePage() {
        // Fixed page value, used both for the click reporter page stack and for exposure reports.
        return 10;
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshFail(Throwable throwable) {

    }

    @Override
    public void onLoadMoreFail(Throwable throwable) {

    }

    private void reportCardsInNewsList(INewsListV2 newsListView, boolean needAnimateImmediate) {
        // Uses the fragment's context, so mView must be set.
        CardExposeReporter.getInstance().reportCardsInNewsList(mView.getContext(), getUniqueId(),
                newsListView, newsAdapter, needAnimateImmediate);
    }

    @Override
    public void onScrollStateChanged(INewsListV2 view, int scrollState) {
        // Both branches report when scrolling comes to rest, but each uses the idle constant of
        // its own widget type; list views of any other type are never reported.
        if (view instanceof ListView) {

            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                reportCardsInNewsList(view, false);
            }

        } else if (view instanceof RecyclerView) {
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                reportCardsInNewsList(view, false);
            }
        }
    }

    @Override
    public void onScroll(INewsListV2 view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int horizontalScrollOffset, int verticalScrollOffset) {

    }

    @Override
    public void onGetListSuccess(TalkFeedResponse response) {
        if (needForceScroll) {
            // Skips the scroll when no target is set, but still reports exposure and disarms.
            if (forceScrollPosition != -1) {
                newsListView.smoothScrollToPosition(forceScrollPosition);
            }

            // For example, a stored start of -2 is sent as 0 together with a target of 12.
            if (initFirstPosition < 0) {
                initFirstPosition = 0;
            }
            CardExposeReporter.getInstance().reportCardsInNewsList(mView.getContext(), getUniqueId(),
                    newsListView, newsAdapter, initFirstPosition, forceScrollPosition, false);
            // The reset keeps later get-list responses that did not come from a forced scroll from
            // scrolling or reporting again.
            forceScrollPosition = -1;
            needForceScroll = false;
        }
    }

    @Override
    public void onGetListFail(Throwable throwable) {
        if (needForceScroll) {
            // Disarms without scrolling, so a later list response cannot use a stale target.
            needForceScroll = false;
            forceScrollPosition = -1;
        }
    }

    /**
     * Receives the TalkInfo carried by each successful refresh and load-more response.
     */
    public interface OnTalkInfoUpdateListener {
        void onTalkInfoUpdate(TalkInfo talkInfo);
    }
}
