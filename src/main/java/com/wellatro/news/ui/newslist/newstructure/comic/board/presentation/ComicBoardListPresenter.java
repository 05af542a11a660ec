/*
 * Loads the list of comic ranking boards and tells the hosting ComicBoardActivity which boards to
 * show as pages and which one to select first. refreshDataWithRequest runs the refresh use case,
 * and each response is mapped into ComicViewPagerData entries on a computation thread. Back on the
 * main thread, the entry whose key equals initialRankType is chosen. setView must be called before
 * any request, because both callbacks call the view and the use case takes its lifecycle owner
 * from it.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.news.data.comic.ComicBoardList;
import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardListRequest;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardListResponse;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicViewPagerData;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@RefreshScope
public class ComicBoardListPresenter implements IPresenter {

    private final ComicBoardListRefreshUseCase refreshUseCase;
    private final ComicBoardListRequest request;
    private ComicBoardActivity view;

    /**
     * Key of the board to select once loading finishes. It is compared with each entry's key by
     * TextUtils.equals, so two nulls also count as a match.
     */
    private String initialRankType;
    private int initialRankListId;
    /**
     * Holds the subscription of the latest mapping chain. Each onNext replaces it, and destroy
     * disposes only the subscription held at that point.
     */
    private Disposable tempDisposable;

    @Inject
    public ComicBoardListPresenter(@NonNull ComicBoardListRefreshUseCase refreshUseCase) {
        this.refreshUseCase = refreshUseCase;
        request = new ComicBoardListRequest();
    }

    /**
     * Also hands the activity to the use case as its lifecycle owner.
     */
    public void setView(ComicBoardActivity view) {
        this.view = view;
        refreshUseCase.setLifecycleOwner(view);
    }

    @Override
    public void create() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        refreshUseCase.dispose();
        if (tempDisposable != null) {
            tempDisposable.dispose();
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    /**
     * Records which board should be selected once the list arrives.
     */
    public void setInitialRankTypeAndList(String rankType, int rankListId) {
        this.initialRankType = rankType;
        this.initialRankListId = rankListId;
    }

    public final void refreshDataWithRequest() {
        // Every call sends the same request object, which the constructor creates once.
        refreshUseCase.execute(request, new DisposableObserver<ComicBoardListResponse>() {
            @Override
            public void onNext(ComicBoardListResponse comicBoardListResponse) {
                tempDisposable=Observable.just(comicBoardListResponse)
                        .flatMap(new Function<ComicBoardListResponse, ObservableSource<ArrayList<ComicViewPagerData>>>() {
                            @Override
                            public ObservableSource<ArrayList<ComicViewPagerData>> apply(ComicBoardListResponse comicBoardListResponse) throws Exception {
                                if(comicBoardListResponse!=null) {
                                    // Each ComicBoardList item becomes one pager entry built from
                                    // its kind, key, rank name and rank id, in the order of
                                    // itemList.
                                    ArrayList<ComicViewPagerData> pagerData = new ArrayList<>(comicBoardListResponse.itemList.size());
                                    for (ComicBoardList item : comicBoardListResponse.itemList) {
                                        pagerData.add(new ComicViewPagerData(item.kind, item.key, item.rankName, item.rankId));
                                    }
                                    return Observable.just(pagerData);
                                }
                                // A null response emits nothing, so the view is not updated.
                                return Observable.empty();
                            }
                        }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ArrayList<ComicViewPagerData>>() {
                            @Override
                            public void accept(ArrayList<ComicViewPagerData> pagerList) throws Exception {
                                if (pagerList != null) {
                                    for (int i = 0; i < pagerList.size(); i++) {
                                        ComicViewPagerData viewPagerData = pagerList.get(i);
                                        // Example: with keys ["day", "week", "month"] and
                                        // initialRankType "week", this calls updateFragment(list,
                                        // 1, false) and returns; the first matching entry wins.
                                        if (viewPagerData != null && TextUtils.equals(viewPagerData.key, initialRankType)) {
                                            view.updateFragment(pagerList, i, false);
                                            return;
                                        }
                                    }
                                }
                                // If no entry matches, or the list is empty, index 0 is selected.
                                view.updateFragment(pagerList, 0, false);
                            }
                        });
            }

            @Override
            public void onError(Throwable throwable) {
                ArrayList<ComicViewPagerData> pagerList = null;
                // On failure the view gets a null list, index -1 and true as the third argument.
                view.updateFragment(pagerList, -1, true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
