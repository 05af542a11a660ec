/*
 * Fragment showing a comic album's chapter catalog in a refreshable list, with an order toggle,
 * the album status and its update time. newInstance stores the album in the arguments.
 * onCreateView reads it back into a ComicDetailDataModule, gets a component from the hosting
 * ComicAlbumDetailActivity and injects the presenter, list view and adapter, which the create
 * overrides then return. Public setters update the order button, status, update time and the
 * list's reading mark. Visibility callbacks start the first fetch and refresh the reading
 * position.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.R;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.inject.ComicDetailDataModule;
import com.wellatro.news.util.ReportPageUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;

import javax.inject.Inject;

public class ComicCatalogFragment extends BaseRefreshReportFragment<ComicChapter> implements
        ReportPage {
    @Inject
    public ComicCatalogPresenter presenter;
    @Inject
    public ComicCatalogRefreshListView listView;
    @Inject
    public ComicCatalogAdapter adapter;

    private TextWithImageView order;
    private YdTextView albumStatus;
    private YdTextView albumUpdateTime;

    public static ComicCatalogFragment newInstance(ComicAlbum comicAlbum) {
        ComicCatalogFragment fragment = new ComicCatalogFragment();

        Bundle bundle = new Bundle();
        // The album travels as a Serializable under the key that parseData and onCreateView read
        // back, so the key strings have to match.
        bundle.putSerializable("comic_album", comicAlbum);

        fragment.setArguments(bundle);

        return fragment;
    }

    private void injectFragment() {
        FragmentActivity activity = getActivity();
        // Injection happens only under a ComicAlbumDetailActivity; under any other host the
        // injected fields are left as they are.
        if (activity instanceof ComicAlbumDetailActivity) {
            ((ComicAlbumDetailActivity) activity).getComicDetailPageComponent()
                    .plusComicCategoryComponent(parseData())
                    .inject(this);
        }
    }

    private ComicDetailDataModule parseData() {
        ComicAlbum comicAlbum = (ComicAlbum) getArguments().getSerializable("comic_album");

        return new ComicDetailDataModule(comicAlbum);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs first, so presenter, listView and adapter are set before
        // super.onCreateView and before the click listener below can reach presenter.
        injectFragment();

        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

        order = (TextWithImageView) rootView.findViewById(R.id.order);
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which TimeUtil.isFastClick(1000) reports true are ignored. Every other
                // tap asks the presenter to change the order.
                if(!TimeUtil.isFastClick(1000)) {
                    presenter.changeOrder();
                }
            }
        });

        albumStatus = rootView.findViewById(R.id.album_status);
        albumUpdateTime = rootView.findViewById(R.id.album_update_time);

        ComicAlbum comicAlbum = (ComicAlbum) getArguments().getSerializable("comic_album");

        // The stay report element takes its page id, impression id and source id from the album,
        // with content type comic.
        stayElement = StayReportElement
                .newBuilder(8)
                .pageId(comicAlbum.id)
                .impId(comicAlbum.impId)
                .fromId(comicAlbum.channelFromId)
                .cType("comic")
                .build();
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return 2131559176;
    }

    @Override
    public int getPageEnumId() {
        return 5028;
    }

    @Override
    public int getPageEnumIdIncludeFragment() {
        return ReportPageUtil.getValidePage(this);
    }

    public String getPageName() {
        return null;
    }

    @Override
    public ComicCatalogPresenter createRefreshPagePresenter() {
        // Attaching this fragment before returning the presenter lets the presenter reach its view
        // as soon as the base class starts using it.
        presenter.setView(this);

        return presenter;
    }

    @Override
    public ComicCatalogRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public ComicCatalogAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    public void setAllowPullToRefresh(boolean allowPullToRefresh) {
        refreshView.setAllowPullToRefresh(allowPullToRefresh);
    }

    public void setAllowLoadMore(boolean allowLoadMore) {
        refreshView.setAllowLoadMore(allowLoadMore);
    }

    public void setOrder(boolean isAscOrder){
        // Each order has its own text and a pair of icons, one picked when night mode is on and
        // the other otherwise.
        if (isAscOrder) {
            order.setText(2131886409);
            order.setImageResource(NightModeConfig.getInstance().getNightMode() ? 2131231732 : 2131231731);
        } else {
            order.setText(2131886410);
            order.setImageResource(NightModeConfig.getInstance().getNightMode() ? 2131231734 : 2131231733);
        }
    }

    public void setOrderBtnEnable(boolean isEnable) {
        order.setEnabled(isEnable);
    }

    public void setComicAlbumStatus(boolean status) {
        albumStatus.setText(status ?
                2131886426
                : 2131886447
                );
    }

    public void setComicAlbumUpdateTime(String time) {
        // A fixed suffix is appended, so callers pass only the time text.
        albumUpdateTime.setText(time + "更新");
    }

    @Override
    public void onFirstTimeVisibleToUser() {
        // The initial fetch is tied to the first visibility only; later visibility goes through
        // onVisibleToUser.
        presenter.initialFetchData();
    }

    @Override
    public void onVisibleToUser() {
        // Each time the fragment becomes visible, the current reading chapter title is refreshed
        // and a report with this page's enum id is submitted.
        super.onVisibleToUser();
        presenter.updateCurrentReadingChapterTitle();
        new Report.Builder(2301)
                .page(getPageEnumId())
                .submit();
    }

    public void updateReadingHistoryChapterInList(int orderNum) {
        // Forwards the chapter order number to the list view, which updates its reading history
        // status for that chapter.
        listView.updateReadingHistoryStatus(orderNum);
    }
}
