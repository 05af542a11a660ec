/*
 * Hosts the movie tab of the personal page and acts as either the favorites list or the history
 * list, chosen from the page_type argument. onCreateView injects the presenter, list view and
 * adapter from the matching Dagger component before the base refresh fragment builds its view. The
 * create methods then hand those same objects to the base class. Visibility callbacks link the
 * presenter to the hosting activity's edit mode and submit a page report. The presenter's type
 * decides whether load-more and empty-view retries are enabled.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguManagerActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject.DaggerMiguFavoriteComponent;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject.MiguFavoriteModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.inject.DaggerMiguHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.inject.MiguHistoryModule;
import com.wellatro.refreshcomponent.base.BaseRefreshFragment;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

import javax.inject.Inject;

public class MiguMovieFragment extends BaseRefreshFragment<Card> {
    /**
     * Category key passed to both modules to select movie content.
     */
    public static final String VIDEO_ALBUM = "video_album";
    private Bundle mBundle;

    @Inject
    public MiguBasePresenter presenter;
    @Inject
    public MiguMovieRefreshListView listView;
    @Inject
    public MiguMovieAdapter adapter;

    public static MiguMovieFragment newInstance(Bundle bundle) {
        MiguMovieFragment migupageFragment = new MiguMovieFragment();
        migupageFragment.setArguments(bundle);
        return migupageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set through newInstance with a page_type int; a null bundle would
        // throw here.
        mBundle = getArguments();
        int pageType = mBundle.getInt("page_type");
        // Any value other than the favorites ordinal falls through to the history component.
        if (pageType == MiguManagerActivity.PageType.FAVORITE_PAGE.ordinal()) { // 收藏页面
            DaggerMiguFavoriteComponent.builder()
                    .miguFavoriteModule(new MiguFavoriteModule(getContext(), VIDEO_ALBUM))
                    .build().inject(this);
        } else { // 历史页面
            DaggerMiguHistoryComponent.builder()
                    .miguHistoryModule(new MiguHistoryModule(getContext(), VIDEO_ALBUM))
                    .build().inject(this);
        }
        // Injection happens first, so the injected fields are already set if the base view
        // creation calls the create methods.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public MiguBasePresenter createRefreshPagePresenter() {
        // Links the presenter back to this fragment before the base class starts using it.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public MiguMovieRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public MiguMovieAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public boolean allowLoadMore() {
        // Only the favorites list pages further; the history list does not load more.
        return presenter instanceof MiguFavoritePresenter;
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public void onFirstTimeVisibleToUser() {
        // Starts the first load only when the tab is first shown, not when the fragment is
        // created.
        presenter.onRefresh();

    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Gives the activity this tab's presenter so its edit controls act on this list; other
        // hosts are skipped.
        if (getActivity() instanceof MiguManagerActivity) {
            ((MiguManagerActivity) getActivity()).setPresenter(presenter);
            presenter.updateEditModeEnabled();
        }
        // The page code is 502 for favorites and 503 for history.
        Report.Builder builder = new Report.Builder(2301)
                .page(presenter instanceof MiguFavoritePresenter ? 502 : 503)
                .topMenuName("影视");
        builder.submit();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // Leaving the tab switches off the activity's edit mode.
        if (getActivity() instanceof MiguManagerActivity) {
            ((MiguManagerActivity) getActivity()).setIsInEditMode(false);
        }
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(2131231613);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries only on the favorites page; on the history page
                // it does nothing.
                if (presenter instanceof MiguFavoritePresenter)
                    onEmptyViewClick();
            }
        });
        return emptyView;
    }

}
