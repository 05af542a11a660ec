/*
 * Hosts the episode list of a video collection. It picks one of two injection components from the
 * "orientation" argument, then wires the injected presenter, adapter and list view to each other.
 * Callers can push a new card or a ready episode list through setCard, setCardList or
 * notifyDataSetChanged. A prefetched list is shown directly in createRefreshAdapter instead of
 * waiting for a fetch. Fetched responses come back through onRefreshComplete and go to the
 * prefetch helper. allowPullToRefresh returns false and createRefreshFooter returns null.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.news.ui.newsmain.newscollection.inject.DaggerNewsCollectionCardComponent;
import com.wellatro.news.ui.newsmain.newscollection.inject.DaggerNewsCollectionFeedComponent;
import com.wellatro.news.ui.newsmain.newscollection.inject.NewsCollectionModule;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 新闻合集
 */

public class NewsCollectionFragment extends BaseRefreshReportFragment<Card>  implements CollectionView {
    public static final String TAG = "NewsCollection";
    @Inject
    public NewsCollectionPresenter presenter;
    @Inject
    public NewsCollectionAdapter adapter;
    @Inject
    public INewsListV2 listView;
    /**
     * Read from the arguments by parseData: 0 selects the card component, and any other value
     * selects the feed component; the adapter also receives it.
     */
    private int orientation;
    private Card mCard;
    /**
     * Supplies the initial episode list and hasMore flag, and receives every refresh or load-more
     * response through onRefreshComplete.
     */
    private VideoCollectionPrefetchHelper prefetchHelper;
    /**
     * Cards already known for this collection; a non-empty list makes onInitialize report cached
     * data, so the presenter skips its first automatic fetch.
     */
    public List<Card> prefetchList;
    /**
     * Passed to the presenter; when false, the presenter's initialize does not start a fetch even
     * if nothing is cached.
     */
    public boolean isAutoPrefetchList = true;
    private String fromPage;//来源页面

    /**
     * The arguments are read later by parseData under "card" (a serializable Card), "orientation"
     * (int, default 0) and "from".
     */
    public static NewsCollectionFragment newInstance(Bundle args) {
        NewsCollectionFragment fragment = new NewsCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPrefetchHelper(VideoCollectionPrefetchHelper prefetchHelper) {
        this.prefetchHelper = prefetchHelper;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run first because the orientation it reads decides which component injects
        // presenter, adapter and listView; all three stay null until injection.
        parseData();
        if (orientation == 0) {
            DaggerNewsCollectionCardComponent
                    .builder()
                    .newsCollectionModule(new NewsCollectionModule(getContext()))
                    .build()
                    .inject(this);
        } else {
            DaggerNewsCollectionFeedComponent
                    .builder()
                    .newsCollectionModule(new NewsCollectionModule(getContext()))
                    .build()
                    .inject(this);
        }
        // setNewsListView also registers the presenter as the list's scroll listener, which drives
        // exposure reports when scrolling stops.
        presenter.setNewsAdapter(adapter);
        presenter.setNewsListView(listView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onInitialize() {
        // hasCache is true only for a non-empty prefetch list; for example, three prefetched cards
        // with auto prefetch on means the presenter only reports exposure and does not fetch.
        presenter.setCard(mCard, prefetchList != null && !prefetchList.isEmpty(), isAutoPrefetchList);
        super.onInitialize();
    }


    @Override
    public int getLayoutId() {
        return 2131559397;
    }

    @Override
    public void onEmptyViewClick() {

    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        // The presenter needs this view before it receives a VideoLiveCard, because its setCard
        // reads getPrefetchList() from it to build the request.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return listView;
    }


    public void parseData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "card" entry keeps any card already given through setCard.
            Card card = (Card) arguments.getSerializable("card");
            if (card != null) {
                mCard = card;
            }
            orientation = arguments.getInt("orientation", 0);
            fromPage = arguments.getString("from");
        }
    }

    /**
     * Before injection, presenter is null and only the card and list are stored for onInitialize
     * to use. Afterwards the presenter is updated only when a previous card exists and the docid
     * changes: switching from docid "a" to "b" calls updateCard, while the same docid only
     * replaces mCard.
     */
    public void setCard(Card card, VideoCollectionPrefetchHelper prefetchHelper) {
        this.prefetchHelper = prefetchHelper;
        if (prefetchHelper != null) {
            // Without a helper, the previously held prefetch list is kept.
            prefetchList = prefetchHelper.prefetchList;
        }
        if (presenter != null && mCard != null && !TextUtils.equals(mCard.docid, card.docid)) {
            presenter.updateCard(card, prefetchList);
        }
        this.mCard = card;
    }

    /**
     * hasMore is applied even for a null or empty list, which otherwise changes nothing. adapter
     * is used without a check, so this needs onCreateView to have injected it.
     */
    public void setCardList(Card card, List<Card> list, boolean hasMore) {
        adapter.setHasMore(hasMore);
        if (list != null && list.size() > 0) {
            if (prefetchList == null) {
                prefetchList = new ArrayList<>();
            }
            // Keeps the caller's list itself, so the presenter's rebuilt request and
            // getPrefetchList share this same list.
            this.prefetchList = list;
            refreshView.hideLoading();
            if (presenter != null && card != null) {
                // updateCardList also rebuilds the request, and it reads the list just assigned
                // above through getPrefetchList.
                presenter.updateCardList(card, prefetchList);
            }
        }
    }


    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {

        // Orientation, source page and presenter are given to the adapter before any list is
        // placed in it.
        adapter.setOrientation(orientation);
        adapter.setFromPage(fromPage);
        adapter.setPresenter(presenter);
        if (prefetchList != null) {
            refreshView.hideLoading();
            refreshView.showContentView();
            // With no helper, hasMore defaults to true so that loading more stays possible.
            adapter.setHasMore(prefetchHelper == null || prefetchHelper.hasMore);
            adapter.resetList(prefetchList, false);
            adapter.scrollToPlayingView();
        }
        return adapter;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        IRefreshEmptyViewPresenter.IRefreshEmptyView refreshEmptyView = super.createEmptyView();
        refreshEmptyView.setErrorStr(getResources().getString(2131886613));
        return refreshEmptyView;
    }

    @Override
    public List<Card> getPrefetchList() {
        return prefetchList;
    }

    @Override
    public void onRefreshComplete(NewsCollectionResponse response) {
        // The presenter calls this after both refresh and load-more successes; without a helper
        // the response is dropped here.
        if (prefetchHelper != null) {
            prefetchHelper.updateCollectionData(response);
        }
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Nullable
    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        return null;
    }

    public void notifyDataSetChanged(Card card) {
        this.mCard = card;
        // Passes hasCache as true so that a later presenter initialize does not auto-fetch, then
        // rebuilds the adapter's list through its no-argument resetList.
        presenter.setCard(card, true, isAutoPrefetchList);
        adapter.resetList();
    }

    public Pair<Card, Integer> getNextData() {
        return adapter.getNextData();
    }

    public void setAutoPrefetchList(boolean autoPrefetchList) {
        this.isAutoPrefetchList = autoPrefetchList;
    }

    @Override
    public Context getMyContext() {
        // The presenter uses this context when it reports exposure of visible cards.
        return getContext();
    }
}
