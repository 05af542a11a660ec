/*
 * Shows one rank list of a leaderboard page. onCreateView reads the page's serialized rank data
 * from the fragment arguments and picks the starting rank list id. It then builds a Dagger
 * component with that id, the rank kind and the report element, and injects the presenter, list
 * view and adapter. Only after that does it hand off to the base fragment. The create* methods
 * return those injected objects, and the empty view and its click both retry through the
 * presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.apidatasource.api.xima.reponse.XimaRankDataV2;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.XimaLeaderBoardDataHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.inject.DaggerXimaRankComponent;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.inject.XimaRankModule;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

import javax.inject.Inject;

public class XimaRankFragment extends BaseRefreshReportFragment<AlbumBean> {
    private Bundle mBundle;
    private XimaRankDataV2.Result ximaRankDataResult;
    private int id;
    /**
     * Static, so every instance of this fragment shares one value, and each onCreateView call
     * overwrites it.
     */
    private static String mRankKind;

    @Inject
    public XimaRankPresenter presenter;
    @Inject
    public XimaRankRefreshListView listView;
    @Inject
    public XimaRankAdapter adapter;


    public static XimaRankFragment newInstance(Bundle bundle) {
        XimaRankFragment fragment = new XimaRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBundle = getArguments();
        // The arguments must hold a serializable under "ximarankdata_result"; if they don't,
        // getKind below fails with a null dereference.
        ximaRankDataResult = (XimaRankDataV2.Result) mBundle.getSerializable("ximarankdata_result");
        mRankKind = ximaRankDataResult.getKind();

        // The current page starts at the preselected category, other pages at the first one
        if (TextUtils.equals(XimaLeaderBoardDataHelper.getInstance().getCurrentPageKey(), ximaRankDataResult.getKey())) {
            // Example: if this page's key matches the current page key and the saved index is 2,
            // the id is the rank_list_id of the third rank list. The index is then reset so that a
            // later creation does not reuse it.
            id = ximaRankDataResult.getRankList().get(XimaLeaderBoardDataHelper.getInstance().getInitCategryIndex()).getRank_list_id();
            XimaLeaderBoardDataHelper.getInstance().resetInitCategryIndex();
        } else {
            // Requires at least one rank list; an empty list throws here.
            id = ximaRankDataResult.getRankList().get(0).getRank_list_id();
        }

        // Injection must happen before super.onCreateView, because until then presenter, listView
        // and adapter are null and the create* methods would return null.
        DaggerXimaRankComponent.builder().ximaRankModule(new XimaRankModule(getContext(), id, mRankKind, (MediaReportElement) getArguments().getSerializable("media_report_element"))).build().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public XimaRankPresenter createRefreshPagePresenter() {
        // The presenter needs this fragment as its lifecycle owner and to reach the adapter when a
        // category event arrives.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public XimaRankRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public XimaRankAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        // Refetches the current request with the loading animation.
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyRefreshView = new EmptyRefreshView(getContext());
        emptyRefreshView.setErrorImg(2131231905);
        emptyRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        return emptyRefreshView;
    }

    @Override
    public boolean allowPullToRefresh() {
        // Pull-to-refresh is turned off for this list.
        return false;
    }
}
