/*
 * Hosts one comic ranking board page. newInstance stores the board id and name in the argument
 * bundle, and onCreate reads them back and injects the presenter, list view and adapter through a
 * ComicBoardModule built from that id. The base refresh fragment obtains these objects through the
 * create* methods, and the presenter then drives loading. Becoming visible submits a report tagged
 * with the board title.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.comic.board.inject.ComicBoardModule;
import com.wellatro.news.ui.newslist.newstructure.comic.board.inject.DaggerComicBoardComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicUtils;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicViewPagerData;
import com.wellatro.news.util.ReportPageUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;

import javax.inject.Inject;

/**
 * 漫画排行榜列表页
 */
public class ComicBoardFragment extends BaseRefreshReportFragment<ComicComplexListAlbum> implements ReportPage {

    private static final String BOARD_ID = "board_id";
    private static final String BOARD_TITLE = "board_title";

    @Inject
    public ComicBoardPresenter presenter;

    @Inject
    public ComicBoardRefreshListView listView;

    @Inject
    public ComicBoardAdapter adapter;

    private String title;

    public static ComicBoardFragment newInstance(ComicViewPagerData data) {
        Bundle bundle = new Bundle();
        bundle.putString(BOARD_ID, data.id);
        bundle.putString(BOARD_TITLE, data.name);
        ComicBoardFragment fragment = new ComicBoardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, after super.onCreate, so the create* methods below return fields
        // that are already filled.
        injectFragment();
        stayElement = StayReportElement.newBuilder(27).build();
    }

    private void injectFragment() {
        Bundle args = getArguments();
        // Stays empty when there are no arguments; if there are arguments but no BOARD_ID key,
        // getString returns null and that null reaches the module.
        String rankListId = "";
        if (args != null) {
            rankListId = args.getString(BOARD_ID);
            title = args.getString(BOARD_TITLE);
        }
        ComicBoardModule module = new ComicBoardModule(getContext(), rankListId);
        DaggerComicBoardComponent.builder().comicBoardModule(module).build().inject(this);
    }

    @Override
    public ComicBoardPresenter createRefreshPagePresenter() {
        // The presenter uses this fragment as its lifecycle owner, so the view is set before the
        // presenter is handed out.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public ComicBoardRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public ComicBoardAdapter createRefreshAdapter() {
        // Passes the board title on so the adapter holds it.
        adapter.setRankPageTitle(title);
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        // Retries through the presenter's loading-animation refresh, which restarts at page 1.
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public boolean allowPullToRefresh() {
        // Pull-to-refresh is turned off for this page.
        return false;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        new Report.Builder(2301)
                .page(5022)
                .extraParams("rank_page", title)
                .submit();
        ComicUtils.umengReport(getContext(), title);
    }

    @Override
    public int getPageEnumId() {
        // The same page id is passed to the report in onVisibleToUser.
        return 5022;
    }

    public String getPageName() {
        return null;
    }

    @Override
    public int getPageEnumIdIncludeFragment() {
        return ReportPageUtil.getValidePage(this);
    }

    @Nullable
    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        IRefreshFooterPresenter.IRefreshFooterView refreshFooterView = super.createRefreshFooter();
        if (refreshFooterView != null) {
            // The load-finish text and the no-more-data text use the same string resource.
            refreshFooterView.setLoadFinishText(2131886445);
            refreshFooterView.setNoMoreDataResId(2131886445);
        }
        return refreshFooterView;
    }
}
