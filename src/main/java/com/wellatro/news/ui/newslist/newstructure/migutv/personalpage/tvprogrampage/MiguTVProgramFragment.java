/*
 * Fragment that hosts the TV program list for either the favorites page or the history page. In
 * onCreateView, the int argument "page_type" selects the Dagger component: the favorites component
 * when it equals FAVORITE_PAGE's ordinal, otherwise the history component. Either component fills
 * in the presenter, list view and adapter. Injection runs before super.onCreateView, so these
 * fields are set by the time the base class creates its view. The create methods return the
 * injected objects. Behaviour differs by presenter type: only the favorites presenter allows
 * load-more, refetching from the empty view, and the favorites report page code.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage;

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

public class MiguTVProgramFragment extends BaseRefreshFragment<Card> {

    /**
     * Passed as the second argument to both modules, so the favorites and history pages are both
     * built with the same value.
     */
    public static final String TVSTATION = "tvstation";
    /**
     * The presenter controlled this fragment.
     */
    @Inject
    public MiguBasePresenter presenter;

    @Inject public MiguTVProgramRefreshListView listView;

    @Inject
    public MiguTVProgramAdapter adapter;

    private Bundle mBundle;

    /**
     * The bundle must carry the int "page_type", because onCreateView reads it from the arguments
     * to pick the component.
     */
    public static MiguTVProgramFragment newInstance(Bundle bundle) {
        MiguTVProgramFragment miguTVProgramFragment = new MiguTVProgramFragment();
        miguTVProgramFragment.setArguments(bundle);
        return miguTVProgramFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBundle = getArguments();

        //根据页面类型选择注入
        if(mBundle.getInt("page_type") == MiguManagerActivity.PageType.FAVORITE_PAGE.ordinal()){
            DaggerMiguFavoriteComponent.builder()
                    .miguFavoriteModule(new MiguFavoriteModule(getContext(),TVSTATION))
                    .build()
                    .inject(this);
        }else{
            DaggerMiguHistoryComponent.builder()
                    .miguHistoryModule(new MiguHistoryModule(getContext(),TVSTATION))
                    .build()
                    .inject(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public MiguBasePresenter createRefreshPagePresenter() {
        // Binds the presenter to this fragment. A MiguManagerActivity host also gets a reference
        // to the presenter.
        presenter.setView(this);
        if(getActivity() instanceof MiguManagerActivity){
            ((MiguManagerActivity) getActivity()).setPresenter(presenter);
        }
        return presenter;
    }

    @Override
    public MiguTVProgramRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public MiguTVProgramAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public boolean allowLoadMore() {
        // Load-more is enabled only when the favorites component supplied the presenter.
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
        // The first fetch waits until the page is first shown, not until the view is created.
        presenter.onRefresh();
    }

    public void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Each time the page becomes visible, the host gets this page's presenter again and the
        // presenter updates whether edit mode may be used.
        if(getActivity() instanceof MiguManagerActivity){
            ((MiguManagerActivity) getActivity()).setPresenter(presenter);
            presenter.updateEditModeEnabled();
        }

        // Sends a report with event 2301 and a page code of 502 for the favorites presenter or 503
        // otherwise.
        new Report.Builder(2301).page(presenter instanceof MiguFavoritePresenter?
                502
                :503).topMenuName("电视").submit();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // Leaving the page forces the host out of edit mode.
        if(getActivity() instanceof MiguManagerActivity){
            ((MiguManagerActivity) getActivity()).setIsInEditMode(false);
        }
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyRefreshView = new EmptyRefreshView(getContext());
        emptyRefreshView.setErrorImg(2131231613);
        emptyRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view refetches only on the favorites page; on the history page
                // the tap does nothing.
                if(presenter instanceof MiguFavoritePresenter){
                    onEmptyViewClick();
                }
            }
        });

        return emptyRefreshView;
    }
}
