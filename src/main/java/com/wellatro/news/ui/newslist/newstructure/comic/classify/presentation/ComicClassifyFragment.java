/*
 * Hosts the comic classify list screen: it injects presenter, list view and adapter in onCreate,
 * hands them to the base refresh fragment through the create hooks, and wires them together in
 * createRefreshPagePresenter. A DropDownMenu found in the inflated root acts as a sticky copy of
 * the filter card. The presenter drives that menu's visibility while scrolling and fills its data
 * when a filter card arrives. The menu reports choices back through onFilterDone, which forwards
 * them to the presenter for a page-one request.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.filter.DropDownMenu;
import com.wellatro.customwidgets.filter.DropMenuAdapter;
import com.wellatro.customwidgets.filter.interfaces.OnFilterDoneListener;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.ComicClassifyActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.inject.ComicClassifyModule;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.inject.DaggerComicClassifyComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.ui.ComicClassifyFilterHolder;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;

import java.util.List;

import javax.inject.Inject;

public class ComicClassifyFragment extends BaseRefreshReportFragment<ComicAlbum> implements OnFilterDoneListener {
    @Inject
    public ComicClassifyPresenter presenter;
    @Inject
    public ComicClassifyRefreshListView listView;
    @Inject
    public ComicClassifyAdapter adapter;

    private DropDownMenu dropDownMenu;
    private DropMenuAdapter dropMenuAdapter;

    public static ComicClassifyFragment newInstance() {
        return new ComicClassifyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The create hooks below return the injected fields, so injection has to finish before the
        // base class asks for them or they return null.
        injectFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131560532;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super has inflated the root, since the drop-down menu is looked up inside it.
        initChildView(rootView);
        return rootView;
    }

    private void initChildView(View rootView) {
        if (rootView == null) {
            // With no root the menu fields stay null; onScrollDown and the adapter update in
            // setDownMenuData check for that.
            return;
        }
        dropDownMenu = rootView.findViewById(2131363196);
        // The fragment is passed as the OnFilterDoneListener, so menu selections come back through
        // onFilterDone.
        dropMenuAdapter = new DropMenuAdapter(getContext(), "全部", this);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
    }

    private void injectFragment() {
        DaggerComicClassifyComponent.builder()
                .comicClassifyModule(new ComicClassifyModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public ComicClassifyPresenter createRefreshPagePresenter() {
        // The presenter needs all three references: setNewsListView installs a scroll listener
        // that reads the adapter and the view, so both are set before it.
        presenter.setView(this);
        presenter.setNewsAdapter(adapter);
        presenter.setNewsListView(listView);
        return presenter;
    }

    @Override
    public ComicClassifyRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public ComicClassifyAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public boolean allowPullToRefresh() {
        // Pull-to-refresh is off; fetches start from initialize, clickRefresh, the empty-view
        // click and filter changes.
        return false;
    }

    /**
     * for filter card
     */
    public void setDownMenuVisibility(int visibility) {
        // The presenter calls this on every scroll callback, so the check skips setVisibility when
        // the value is already set.
        if (dropDownMenu.getVisibility() != visibility) {
            dropDownMenu.setVisibility(visibility);
        }
    }

    /**
     * for filter card
     */
    public int getDownMenuVisibility() {
        return dropDownMenu.getVisibility();
    }

    /**
     * for filter card
     */
    public void setFilterCheckedTextViewVisibility(int visibility) {
        // Forwards only when hosted by ComicClassifyActivity; in any other host the call does
        // nothing.
        if (getActivity() instanceof ComicClassifyActivity) {
            ((ComicClassifyActivity) getActivity()).setFilterCheckedTextViewVisibility(visibility);
        }
    }

    /**
     * for filter card
     */
    public void onScrollDown() {
        if (dropDownMenu != null) {
            dropDownMenu.onScrollDown();
        }
    }

    /**
     * for filter card
     */
    public void setDownMenuData(List adapterData) {
        if (dropMenuAdapter != null) {
            dropMenuAdapter.setData(adapterData);
        }
        // The tab indicator is refreshed even when dropMenuAdapter is null.
        dropDownMenu.updateTabIndicator();
    }

    @Override
    public void onFilterDone(List filterDatas) {
        // expand is a static field, so clearing it affects every ComicClassifyFilterHolder before
        // the indicator refresh and the presenter's new request.
        ComicClassifyFilterHolder.expand = false;
        dropDownMenu.updateTabIndicator();
        presenter.onFilterDone(filterDatas);
    }

    @Override
    public void onFirstTimeVisibleToUser() {
        super.onFirstTimeVisibleToUser();
        // Submitted once, when the base class first reports the page visible.
        new Report.Builder(2301)
                .page(5023)
                .submit();
    }

    @Nullable
    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        IRefreshFooterPresenter.IRefreshFooterView footerView = super.createRefreshFooter();
        // The base may return no footer; when it does return one, the load-finished and
        // no-more-data texts are set to the same resource.
        if (footerView != null) {
            footerView.setLoadFinishText(2131886445);
            footerView.setNoMoreDataResId(2131886445);
        }
        return footerView;
    }
}
