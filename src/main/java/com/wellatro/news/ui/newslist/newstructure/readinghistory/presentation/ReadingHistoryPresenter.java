/*
 * Page presenter for the reading-history screen that forwards list actions to a
 * ReadingHistoryRefreshPresenter. The constructor registers itself as that presenter's fetch-ready
 * and refresh-complete listener. It also creates one RefreshRequest that is reused for every
 * initial load, refresh and load-more call. The fragment must call setView before clearRecords,
 * onRefreshFail or getLifecycleOwner run, since those read the view field.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class ReadingHistoryPresenter implements IRefreshPagePresenter<Card>, RefreshPresenter.OnReadyToFetchDataListener, RefreshPresenter.OnRefreshCompleteListener {
    private ReadingHistoryFragment view;
    private final ReadingHistoryRefreshPresenter refreshPresenter;
    /**
     * Never replaced after construction, so every call to refreshPresenter carries this same
     * request object.
     */
    private final RefreshRequest refreshRequest;

    @Inject
    public ReadingHistoryPresenter(ReadingHistoryRefreshPresenter refreshPresenter){
        this.refreshPresenter = refreshPresenter;
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
        this.refreshRequest = new RefreshRequest();
    }


    public void setView(ReadingHistoryFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {
        this.refreshPresenter.setView(refreshView);
    }

    @Override
    public void initialize() {
        // The first load shows the loading animation, whereas refreshData reloads without the pull
        // animation.
        this.refreshPresenter.refreshWithLoadingAnimation(this.refreshRequest);
    }

    public void refreshData() {
        this.refreshPresenter.refreshWithoutPullAnimation(this.refreshRequest);
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void onRefresh() {
        this.refreshPresenter.refreshDataWithRequest(refreshRequest);
    }

    @Override
    public void onLoadMore() {
        this.refreshPresenter.loadMoreDataWithRequest(refreshRequest);
    }

    @Override
    public void create() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    public void clearRecords() {
        // Records are deleted before the view is emptied and a refresh is started, so the refresh
        // begins only after the deletion call has returned; the event log and the report follow.
        HipuDBUtil.removeAllReadingHistoryRecords();
        view.clearData();
        refreshData();
        ReportProxy.logEvent(null,"reading_history_clear_all_records");
        new Report.Builder(3069).submit();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    @Override
    public void onRefreshSuccess(RefreshResponse response) {

    }

    @Override
    public void onRefreshFail(Throwable throwable) {
        // Any refresh failure empties the visible list through the fragment.
        view.clearData();
    }
}
