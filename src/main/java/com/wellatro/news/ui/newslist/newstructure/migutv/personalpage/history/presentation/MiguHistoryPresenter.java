/*
 * Drives a history list screen, for movies or channels, by delegating fetching to a
 * MiguHistoryRefreshPresenter and reacting to its results. The constructor builds one
 * MiguHistoryRequest from the injected type and registers this presenter as that refresh
 * presenter's fetch and completion listener. A successful refresh copies the returned items into
 * the base class's datas list and enables edit mode. A failure disables it and shows a retry
 * state. delete() sends either an all-items or a per-id delete request, then leaves edit mode and
 * reloads with the same request.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiGuMovieCard;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguManagerActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class MiguHistoryPresenter extends MiguBasePresenter implements RefreshPresenter.OnRefreshCompleteListener {
    /**
     * Set only in bindRefreshViewToPresenter; setEmpty and onRefreshFail dereference it, so the
     * view must be bound before any refresh can fail.
     */
    private RefreshView mRefreshView;
    private MiguHistoryRefreshPresenter refreshPresenter;
    /**
     * One request object is reused for every refresh, load-more and post-delete reload.
     */
    private MiguHistoryRequest request;
    /**
     * Filled by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    public MiguDeleteHistoryUseCase miguDeleteHistoryUseCase;


    @Inject
    public MiguHistoryPresenter(MiguHistoryRefreshPresenter refreshPresenter, String type) {
        this.refreshPresenter = refreshPresenter;
        this.request = new MiguHistoryRequest(type);
        // Without both registrations the refresh presenter would never call back into
        // onRefreshSuccess or onRefreshFail.
        this.refreshPresenter.setOnReadyToFetchDataListener(this);
        this.refreshPresenter.addOnRefreshCompleteListener(this);
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView refreshView) {
        this.refreshPresenter.setView(refreshView);
        this.mRefreshView = refreshView;
    }

    @Override
    public void updateData() {
        refreshPresenter.updateData();
    }

    @Override
    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(request);
    }

    @Override
    public void setEmpty(Throwable throwable) {
        // The adapter is emptied first so old rows do not stay visible behind the retry state.
        mView.createRefreshAdapter().resetList(Collections.emptyList(), false);
        if (null == throwable) {
            // A null error is replaced by a NullDataException whose message comes from a string
            // resource, so showRetry never gets null.
            throwable = new NullDataException(mView.getString(2131887124));
        }
        mRefreshView.showRetry(throwable);
        mRefreshView.hideContentView();
    }

    @Override
    public void clickRefresh() {
    }

    @Override
    public void onRefresh() {
        refreshPresenter.refreshDataWithRequest(request);
    }

    @Override
    public void onLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(request);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return mView;
    }

    @Override
    public void onRefreshSuccess(RefreshResponse result) {
        // Clearing before copying makes datas hold exactly this response's items, which delete()
        // later compares against the selection size.
        datas.clear();
        datas.addAll(result.itemList);
        hasData = true;
        updateEditModeEnabled();
    }

    @Override
    public void onRefreshFail(Throwable throwable) {
        // Marking no data before updateEditModeEnabled lets edit mode be switched off while the
        // list is empty.
        hasData = false;
        updateEditModeEnabled();
        setEmpty(throwable);
    }

    @Override
    public void create() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void initialize() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void delete() {
        List<Card> deleteList = getSelectedList();
        List<String> docIds = new ArrayList<>();
        // Selects both the card class to cast to and which field is sent as the id.
        boolean isMovie = mView instanceof MiguMovieFragment;
        MiguDeleteHistoryRequest deleteHistoryRequest;
        // With 5 items loaded and all 5 selected, one all-items request is sent with no ids; with
        // 2 of 5 selected, a list of 2 ids is sent. With nothing loaded and nothing selected, both
        // sizes are 0, so the all-items branch is taken.
        if (deleteList.size() == datas.size()) {
            deleteHistoryRequest = new MiguDeleteHistoryRequest(isMovie, true);
        } else {
            int size = deleteList.size();
            for (int i = 0; i < size; i++) {
                if (isMovie) {
                    // Each card must be a MiGuMovieCard on the movie fragment, or the cast throws
                    // ClassCastException.
                    docIds.add(((MiGuMovieCard) deleteList.get(i)).docid);
                } else {
                    // On any other view, the channel's display action string serves as its id.
                    docIds.add(((MiguChannelCard) deleteList.get(i)).mDisplayInfo.action);
                }
            }
            deleteHistoryRequest = new MiguDeleteHistoryRequest(isMovie, docIds);
        }
        miguDeleteHistoryUseCase.execute(deleteHistoryRequest, new DefaultDisposableObserver<Void>() {
            @Override
            public void onComplete() {
                // Edit mode is cleared only when the hosting activity is a MiguManagerActivity;
                // the reload below runs in either case.
                if (mView.getActivity() instanceof MiguManagerActivity) {
                    ((MiguManagerActivity) mView.getActivity()).setIsInEditMode(false);
                }
                refreshPresenter.refreshWithoutPullAnimation(request);
            }
        });
    }


}
