/*
 * Shows one page of followed-account cards. onCreateView builds a MyFollowedItemModule from the
 * "utk" argument, injects the list view, adapter and presenter through
 * DaggerMyFollowedItemComponent, and hands this fragment to the presenter before the base class
 * builds its view. The base class then reaches those injected objects through the create* hooks.
 * Pull-to-refresh and load-more are both off, so apart from loads the presenter starts itself, the
 * list reloads each time the fragment is shown again.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.inject.DaggerMyFollowedItemComponent;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.inject.MyFollowedItemModule;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/*
 * 已关注的自媒体列表中的一页 view
 * */
public class FollowedItemListFragment extends BaseRefreshReportFragment<Card> {
    @Inject
    public INewsListV2 newsListView;
    @Inject
    public FollowedItemAdapter newsAdapter;
    @Inject
    public FollowedItemListPresenter presenter;

    /**
     * Stores both values under the keys "need_entrances" and "utk". createRefreshAdapter and
     * getUtkFromArgs read them back by the same literal keys, so renaming a key means changing
     * both places.
     */
    public static FollowedItemListFragment newInstance(String utk, boolean hasEntrance) {
        FollowedItemListFragment fragment = new FollowedItemListFragment();
        Bundle args = new Bundle();
        args.putBoolean("need_entrances", hasEntrance);
        args.putString("utk", utk);
        fragment.setArguments(args);
        return fragment;
    }

    private String getUtkFromArgs() {
        return getArguments().getString("utk");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection and setView run before super.onCreateView, so the fields returned by the
        // create* hooks are already set if the base class asks for them while building the view.
        MyFollowedItemModule module = new MyFollowedItemModule(getContext(), getUtkFromArgs());
        DaggerMyFollowedItemComponent.builder()
                .myFollowedItemModule(module).build().inject(this);

        // The presenter keeps this fragment as its lifecycle owner and calls clearData on it when
        // a refresh fails.
        presenter.setView(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
        return presenter;
    }

    @Override
    public IRefreshList createRefreshList() {
        return newsListView;
    }

    @Override
    public void onEmptyViewClick() {
    }

    @Override
    public IRefreshAdapter<Card> createRefreshAdapter() {
        Bundle bundle = getArguments();
        // If the bundle has no "need_entrances" entry, Bundle.getBoolean returns false and the
        // adapter is set up without entrances.
        newsAdapter.setHasEntrance(bundle.getBoolean("need_entrances"));
        return newsAdapter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the change from hidden to shown starts a reload, and it does so without the pull
        // animation. Hiding the fragment reloads nothing.
        if (!hidden) {
            presenter.refreshData();
        }
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public boolean allowLoadMore() {
        return false;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        return new MyFollowedEmptyView(getContext());
    }

    /**
     * Replaces the adapter contents with a new empty list. The presenter's onRefreshFail uses
     * this.
     */
    public void clearData() {
        newsAdapter.resetList(new ArrayList<Card>(), false);
    }
}
