/*
 * Hosts the episode list of one insight collection. It reads the card, orientation and source page
 * from its arguments, picks one of two Dagger components by orientation to inject the presenter,
 * adapter and list, and hands them to the base refresh fragment. When a prefetch helper supplies a
 * list, createRefreshAdapter fills the adapter from it at once, and onInitialize tells the
 * presenter it has cache, so the presenter's initialize skips its own first request. Later card
 * switches arrive through setCard or notifyDataSetChanged. Each successful refresh or load-more
 * response comes back through onRefreshComplete into the shared helper.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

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
import com.wellatro.news.ui.newsmain.InsightCollection.inject.DaggerInsightCollectionCardComponent;
import com.wellatro.news.ui.newsmain.InsightCollection.inject.DaggerInsightCollectionFeedComponent;
import com.wellatro.news.ui.newsmain.InsightCollection.inject.InsightCollectionModule;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

public class InsightCollectionFragment extends BaseRefreshReportFragment<Card> {

    public static final String TAG = "InsightCollectionFragment";
    @Inject
    public InsightCollectionPresenter presenter;
    @Inject
    public InsightCollectionAdapter adapter;
    @Inject
    public INewsListV2 listView;
    /**
     * 0 selects the card component in onCreateView and any other value selects the feed component;
     * the value is also handed to the adapter.
     */
    private int orientation;
    private String fromPage;
    /**
     * Episodes already fetched by the prefetch helper. When non-null, createRefreshAdapter shows
     * them at once, and a non-empty list counts as cache for the presenter.
     */
    public List<Card> prefetchList;
    private Card mCard;
    private VideoCollectionPrefetchHelper prefetchHelper;
    /**
     * Forwarded to the presenter; when false and there is no cache, the presenter's initialize
     * sends no first request.
     */
    public boolean isAutoPrefetchList = true;

    public static InsightCollectionFragment newInstance(Bundle arguments) {
        InsightCollectionFragment insightCollectionFragment = new InsightCollectionFragment();
        insightCollectionFragment.setArguments(arguments);
        return insightCollectionFragment;
    }

    public void setPrefetchHelper(VideoCollectionPrefetchHelper prefetchHelper) {
        this.prefetchHelper = prefetchHelper;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Arguments must be parsed before injection, because orientation picks the component and
        // mCard is read later in onInitialize.
        parseData();
        if (orientation == 0) {
            DaggerInsightCollectionCardComponent.builder().insightCollectionModule(
                    new InsightCollectionModule(getContext())).build().inject(this);
        } else {
            DaggerInsightCollectionFeedComponent.builder().insightCollectionModule(
                    new InsightCollectionModule(getContext())).build().inject(this);
        }
        // The presenter needs the adapter and list before the base class starts; setNewsListView
        // also registers the presenter as a scroll listener for exposure reports.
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
        // hasCache is true only for a non-null, non-empty prefetch list. For example, an empty
        // list gives false, so the presenter may request the first page itself.
        presenter.setCard(mCard, prefetchList != null && !prefetchList.isEmpty(), isAutoPrefetchList);
        super.onInitialize();
    }


    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        // presenter.setCard reads prefetchList through this view, so setView has to happen before
        // setCard is called.
        presenter.setView(this);
        return presenter;
    }

    public void parseData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing card leaves any card set earlier through setCard in place.
            Card card = (Card) arguments.getSerializable("card");
            if (card != null) {
                mCard = card;
            }
            orientation = arguments.getInt("orientation", 0);
            fromPage = arguments.getString("from");
        }
    }

    /**
     * Can run before onCreateView; then presenter is still null, and the card and list are only
     * stored for injection and onInitialize to use later.
     */
    public void setCard(Card card, VideoCollectionPrefetchHelper prefetchHelper) {
        this.prefetchHelper = prefetchHelper;
        if (prefetchHelper != null) {
            this.prefetchList = prefetchHelper.prefetchList;
        }
        if (presenter != null) {
            // The presenter is only updated when the docid changes, so setting the same episode
            // again changes nothing. card must not be null once mCard and presenter exist.
            if (mCard != null && !TextUtils.equals(mCard.docid, card.docid)) {
                presenter.updateCard(card, prefetchList);
            }
        }
        mCard = card;
    }

    @Override
    public int getLayoutId() {
        return 2131559397;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public IRefreshList createRefreshList() {
        return listView;
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        adapter.setOrientation(orientation);
        adapter.setFromPage(fromPage);
        adapter.setPresenter(presenter);
        if (prefetchList != null) {
            refreshView.hideLoading();
            refreshView.hideLoading();
            refreshView.showContentView();
            // Without a helper, both directions are assumed to have more items.
            adapter.setHasMore(prefetchHelper == null || prefetchHelper.beforeHasMore, prefetchHelper == null || prefetchHelper.hasMore);
            adapter.setAllowRequest(true, true);
            adapter.resetList(prefetchList, false);
            adapter.scrollToPlayingView();
        }

        return adapter;
    }

    @Override
    @Nullable
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        return null;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        IRefreshEmptyViewPresenter.IRefreshEmptyView emptyView = super.createEmptyView();
        emptyView.setErrorStr(getResources().getString(2131886613));
        return emptyView;
    }

    /**
     * Called by the presenter after each successful refresh and load-more, so the helper's
     * collection data follows what this page received.
     */
    public void onRefreshComplete(NewsCollectionResponse response) {
        if (prefetchHelper != null) {
            prefetchHelper.updateCollectionData(response);
        }
    }

    @Override
    public void onEmptyViewClick() {

    }

    public void notifyDataSetChanged(Card card) {
        mCard = card;
        // Passes hasCache as true, so a later initialize would not fetch again; the adapter list
        // is then reset for the new card.
        presenter.setCard(card, true, isAutoPrefetchList);
        adapter.resetList();
    }

    public Pair<Card, Integer> getNextData() {
        return adapter.getNextData();
    }

    public void setAutoPrefetchList(boolean autoPrefetchList) {
        isAutoPrefetchList = autoPrefetchList;
    }
}
