/*
 * Coordinates a pull-to-refresh list screen. Callers start a cache read, a refresh, a load-more
 * page, a list fetch or an update through the matching use case, and each call passes an inner
 * observer that routes the result back into this presenter's success or failure handler. Those
 * handlers drive the RefreshView (loading, retry, content, tip and load-more state) and then pass
 * the result to listener sets that are created on first add. setView must be called first: it
 * makes the view the lifecycle owner of the cache, refresh, load-more and update use cases, and
 * the handlers reached from each request call into the view. A successful cache read clears the
 * first-refresh tip suppression and replays a pull animation that was deferred while the view was
 * empty.
 */
package com.wellatro.thor.presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.network.exception.ApiException;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;
import com.wellatro.thor.Thor;
import com.wellatro.thor.domain.FetchUpdatedListUseCase;
import com.wellatro.thor.domain.GetListUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.bean.UpdateRequest;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.exception.IgnoreException;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashSet;
import java.util.Set;

/**
 * Item is the list element type. Request and Response are shared by refresh, load-more and
 * get-list, so one request type serves all three, and every response exposes itemList, hasMore and
 * refreshTip.
 */
public class RefreshPresenter<Item, Request extends RefreshRequest, Response extends RefreshResponse<Item>> implements IPresenter {

    /**
     * Starts true and is cleared either by the first cache success or by the first refresh
     * success. If a cache read is shown first, the first network refresh keeps its tip; otherwise
     * that refresh's tip is blanked.
     */
    private boolean shouldShowRefreshTip=true; // 第一次刷新提示隐藏

    @Nullable
    private final ReadCacheUseCase<Item> readCacheUseCase;
    /**
     * This is the only use case without a null guard in setView and destroy, so a presenter cannot
     * be built without it.
     */
    @NonNull
    public final RefreshUseCase<Item, Request, Response> refreshUseCase;
    @Nullable
    private final FetchUpdatedListUseCase<Item> updateUseCase;
    @Nullable
    private final LoadMoreUseCase<Item, Request, Response> loadMoreUseCase;
    @Nullable
    private final GetListUseCase<Item, Request, Response> getListUseCase;
    /**
     * Set by triggerPullAnimationToRefresh when the view is empty, and read and reset only in
     * onReadCacheSuccess. Without a cache success, the deferred pull is not replayed.
     */
    private boolean hasTriggerPullToRefreshRequest;

    /**
     * Created on the first updateData call and then reused for every later updateData call.
     * updateDataWithRequest passes its own request and leaves this field untouched.
     */
    @Nullable
    private UpdateRequest updateRequest;

    private RefreshView<Item> view;
    private OnReadyToFetchDataListener onReadyToFetchDataListener;
    private Set<OnReadCacheCompleteListener<Item>> onReadCacheCompleteListeners;
    private Set<OnRefreshCompleteListener<Item, Response>> onRefreshCompleteListeners;
    private Set<OnLoadMoreCompleteListener<Item, Response>> onLoadMoreCompleteListeners;
    private Set<OnRefreshStateChangeListener> onRefreshStateChangeListeners;
    private Set<OnDataUpdateCompleteListener<Item>> onDataUpdateCompleteListeners;
    private Set<OnGetListCompleteListener<Item, Response>> onGetListCompleteListeners;
    /**
     * Set right after the refresh use case is executed. RefreshDataObserver subtracts it from the
     * current time to report the refresh duration in milliseconds.
     */
    private long startTime;

    public RefreshPresenter(@Nullable ReadCacheUseCase<Item> readCacheUseCase, @NonNull RefreshUseCase<Item, Request, Response> refreshUseCase, @Nullable LoadMoreUseCase<Item, Request, Response> loadMoreUseCase
            , @Nullable FetchUpdatedListUseCase<Item> updateUseCase, @Nullable GetListUseCase<Item, Request, Response> getListUseCase) {
        this.readCacheUseCase = readCacheUseCase;
        this.refreshUseCase = refreshUseCase;
        this.loadMoreUseCase = loadMoreUseCase;
        this.updateUseCase = updateUseCase;
        this.getListUseCase = getListUseCase;
    }

    /**
     * The binding goes both ways: the view gets this presenter, and the use cases named here get
     * the view as their lifecycle owner. Most handlers call view without a null check, so this
     * must run before any request.
     */
    public final void setView(RefreshView<Item> view) {
        this.view = view;
        view.setPresenter(this);
        if (readCacheUseCase != null) {
            readCacheUseCase.setLifecycleOwner(view);
        }
        refreshUseCase.setLifecycleOwner(view);
        if (loadMoreUseCase != null) {
            loadMoreUseCase.setLifecycleOwner(view);
        }
        if (updateUseCase != null) {
            updateUseCase.setLifecycleOwner(view);
        }
    }

    @Override
    public final void create() {
    }

    /**
     * Does nothing when no cache use case was supplied. The loading indicator shown here is hidden
     * in onReadCacheSuccess.
     */
    public final void loadCacheData(@NonNull ReadCacheRequest request) {
        if (readCacheUseCase == null) {
            return;
        }
        view.showLoading();
        readCacheUseCase.execute(request, new ReadCacheObserver());
    }

    /**
     * Unlike a refresh, this changes no loading or retry state. The result reaches only
     * view.onGetListSuccess and the get-list listeners.
     */
    public final void getListData(@NonNull Request request) {
        if (getListUseCase == null) {
            return;
        }
        getListUseCase.execute(request, new GetListObserver());
    }

    /**
     * When the view has content, the animation plays at once. When it is empty, only the flag is
     * set, and onReadCacheSuccess calls this method again after the cached items are shown.
     */
    public final void triggerPullAnimationToRefresh() {
        if (view.isEmpty()) {
            // deferred until cached content has been shown
            hasTriggerPullToRefreshRequest = true;
        } else {
            view.triggerPullAnimation();
        }
    }

    public final void refreshWithoutPullAnimation(@NonNull Request request) {
        refreshDataWithRequest(request);
    }

    /**
     * Hiding retry before showing loading means an empty screen shows a spinner instead of the
     * retry panel while the request runs.
     */
    public final void refreshWithLoadingAnimation(@NonNull Request request) {
        view.hideRetry();
        view.showLoading();
        refreshDataWithRequest(request);
    }

    /**
     * After starting the request, this removes ForceRefreshComplete2 and posts
     * ForceRefreshComplete3. RefreshDataObserver removes ForceRefreshComplete3 again on both
     * success and error, before it handles the result.
     */
    public final void refreshDataWithRequest(@NonNull Request request) {
        if (refreshUseCase != null) {
            refreshUseCase.execute(request, new RefreshDataObserver());
            view.removeForceRefreshComplete2();
            view.postForceRefreshComplete3();
            startTime = System.currentTimeMillis();
        }
    }

    public final void loadMoreDataWithRequest(@NonNull Request request) {
        if (loadMoreUseCase != null) {
            loadMoreUseCase.execute(request, new LoadMoreDataObserver());
        }
    }

    /**
     * Does nothing without an update use case. Otherwise every call reuses the single stored
     * UpdateRequest.
     */
    public final void updateData() {
        if (updateUseCase == null) {
            return;
        }

        if (updateRequest == null) {
            updateRequest = new UpdateRequest();
        }
        updateUseCase.execute(updateRequest, new UpdateDataObserver());
    }

    public final void updateDataWithRequest(@NonNull UpdateRequest request) {
        if (updateUseCase == null) {
            return;
        }
        updateUseCase.execute(request, new UpdateDataObserver());
    }

    public final void setRefreshHeaderView(@NonNull IRefreshHeaderPresenter.IRefreshHeaderView headerView) {
        view.setRefreshHeader(headerView);
    }

    public final void setRefreshHeaderViewNow(@NonNull IRefreshHeaderPresenter.IRefreshHeaderView headerView) {
        view.setRefreshHeaderNow(headerView);
    }

    /**
     * Each registered listener receives both the previous and the new state.
     */
    public final void onRefreshStateChange(@NonNull RefreshState old, @NonNull RefreshState newState) {
        if (onRefreshStateChangeListeners != null) {
            for (OnRefreshStateChangeListener listener : onRefreshStateChangeListeners) {
                listener.onStateChanged(old, newState);
            }
        }
    }

    /**
     * The view gets the item list before the listeners get the whole response. Null entries in the
     * set are skipped.
     */
    public final void onGetListDataSuccess(Response response) {
        view.onGetListSuccess(response.itemList);
        if (onGetListCompleteListeners != null) {
            for (OnGetListCompleteListener<Item, Response> listener : onGetListCompleteListeners) {
                if (listener != null) {
                    listener.onGetListSuccess(response);
                }
            }
        }
    }

    /**
     * Only in debug builds, the stack trace is printed unless filterExceptedException rejects the
     * throwable. The listeners are notified in every build.
     */
    public final void onGetListDataFail(Throwable e) {
        if (Thor.DEBUG) {
            if (filterExceptedException(e)) {
                e.printStackTrace();
            }
        }
        if (onGetListCompleteListeners != null) {
            for (OnGetListCompleteListener<Item, Response> listener : onGetListCompleteListeners) {
                if (listener != null) {
                    listener.onGetListFail(e);
                }
            }
        }
    }

    /**
     * The cached items go through view.onRefreshSuccess, so the list is shown as if a refresh had
     * completed. Clearing shouldShowRefreshTip here lets the next network refresh show its tip.
     */
    public final void onReadCacheSuccess(ReadCacheResponse<Item> response) {
        view.showContentView();
        view.hideLoading();
        view.hideRetry();
        shouldShowRefreshTip=false;
        view.onRefreshSuccess(response.itemList);

        // The flag is reset before the retry. If the view still reports empty,
        // triggerPullAnimationToRefresh sets it again, and the pull waits for the next cache
        // success.
        if (hasTriggerPullToRefreshRequest) {
            hasTriggerPullToRefreshRequest = false;
            triggerPullAnimationToRefresh();
        }

        if (onReadCacheCompleteListeners != null) {
            for (OnReadCacheCompleteListener<Item> listener : onReadCacheCompleteListeners) {
                if (listener != null) {
                    listener.onReadCacheSuccess(response);
                }
            }
        }
    }

    public final void onReadCacheFail(Throwable throwable) {
        if (Thor.DEBUG) {
            if (filterExceptedException(throwable)) {
                throwable.printStackTrace();
            }
        }

        if (onReadCacheCompleteListeners != null) {
            for (OnReadCacheCompleteListener<Item> listener : onReadCacheCompleteListeners) {
                if (listener != null) {
                    listener.onReadCacheFail(throwable);
                }
            }
        }
    }

    /**
     * Loading and retry are hidden and content is shown before the items are applied, so a screen
     * that showed retry or a spinner switches to the list.
     */
    public final void onDataRefreshedSuccess(@NonNull Response response) {
        view.hideLoading();
        view.hideRetry();
        view.showContentView();
        // The tip is blanked on the response object itself, so the refresh listeners also see an
        // empty tip. For example, on a screen with no cache read, the first refresh shows an empty
        // tip and the second refresh shows its own.
        if(shouldShowRefreshTip){
            response.refreshTip="";
            shouldShowRefreshTip=false;
        }
        view.setRefreshTip(response.refreshTip);
        view.onRefreshSuccess(response.itemList);
        // The response's hasMore flag decides whether the view allows a further load-more. A
        // refresh can therefore re-enable load-more after an earlier page turned it off.
        changeLoadMoreStateAccordingToHasMoreFlag(response.hasMore);

        if (onRefreshCompleteListeners != null) {
            for (OnRefreshCompleteListener<Item, Response> listener : onRefreshCompleteListeners) {
                listener.onRefreshSuccess(response);
            }
        }
    }

    /**
     * The instanceof order sets precedence: a throwable that is an IgnoreException takes the quiet
     * path even if it is also a BaseFetchDataFailException. view.onRefreshFailed runs on all three
     * paths.
     */
    public final void onDataRefreshFailed(Throwable throwable) {

        if (throwable instanceof IgnoreException) {
            onFetchDataFailIgnore();
        } else if (throwable instanceof BaseFetchDataFailException) {
            onFetchRemoteDataFail((BaseFetchDataFailException) throwable);
        } else {
            onFetchDataFailForUnknownReason(throwable);
        }

        view.onRefreshFailed();

        if (Thor.DEBUG) {
            if (filterExceptedException(throwable)) {
                throwable.printStackTrace();
            }
        }

        if (onRefreshCompleteListeners != null) {
            for (OnRefreshCompleteListener<Item, Response> listener : onRefreshCompleteListeners) {
                listener.onRefreshFail(throwable);
            }
        }
    }

    /**
     * Returns false for lifecycle-end disposal and ApiException, so the debug logging in the
     * failure handlers skips those two types. Any other throwable returns true and is printed.
     */
    private boolean filterExceptedException(Throwable throwable) {
        return !(throwable instanceof DisposeDueToReachEndLifecycleEventException)
                && !(throwable instanceof ApiException);
    }

    /**
     * With an empty view, the retry panel replaces the content and the exception's tip is not
     * used. With content on screen, the list stays and only the tip changes; when the exception's
     * tip is empty by TextUtils.isEmpty, a fixed failure text is shown instead.
     */
    private void onFetchRemoteDataFail(BaseFetchDataFailException exception) {
        view.hideLoading();

        String s = exception.refreshTip();
        if (view.isEmpty()) {
            view.showRetry(exception);
            view.hideContentView();
        } else {
            if (TextUtils.isEmpty(s)) {
                s="刷新失败";
            }
            view.setRefreshTip(s);
        }
    }


    /**
     * Only the loading indicator is removed. The retry panel, content and tip stay as they were.
     */
    private void onFetchDataFailIgnore() {
        view.hideLoading();
    }

    /**
     * Shows retry whether or not the view already has content.
     */
    private void onFetchDataFailForUnknownReason(Throwable throwable) {
        view.hideLoading();
        view.showRetry(throwable);
    }

    /**
     * As with a refresh, hasMore controls whether further load-more is allowed after this page.
     */
    public final void onDataLoadMoreSuccess(@NonNull Response response) {
        view.onLoadMoreSuccess(response.itemList);
        changeLoadMoreStateAccordingToHasMoreFlag(response.hasMore);

        if (onLoadMoreCompleteListeners != null) {
            for (OnLoadMoreCompleteListener<Item, Response> listener : onLoadMoreCompleteListeners) {
                listener.onLoadMoreSuccess(response);
            }
        }
    }

    /**
     * Only a NullDataException turns load-more off. After any other failure, load-more stays
     * enabled and the user can try again.
     */
    public final void onDataLoadMoreFailed(@NonNull Throwable throwable) {
        view.onLoadMoreFailed();
        if (throwable instanceof NullDataException) {
            changeLoadMoreStateAccordingToHasMoreFlag(false);
        }

        if (onLoadMoreCompleteListeners != null) {
            for (OnLoadMoreCompleteListener<Item, Response> listener : onLoadMoreCompleteListeners) {
                listener.onLoadMoreFail(throwable);
            }
        }
    }

    private void changeLoadMoreStateAccordingToHasMoreFlag(boolean hasMore) {
        view.setAllowLoadMore(hasMore);
    }

    /**
     * The second argument is the negation of unknownItemChanged, so it is true only when the
     * response states that no unknown item changed.
     */
    public final void onDataUpdateSuccess(UpdateResponse<Item> response) {
        view.onDataChanged(response.itemList, !response.unknownItemChanged);

        if (onDataUpdateCompleteListeners != null) {
            for (OnDataUpdateCompleteListener<Item> listener : onDataUpdateCompleteListeners) {
                listener.onUpdateSuccess(response);
            }
        }
    }

    public final void onDataUpdateFailed(Throwable throwable) {
        if (onDataUpdateCompleteListeners != null) {
            for (OnDataUpdateCompleteListener<Item> listener : onDataUpdateCompleteListeners) {
                listener.onUpdateFail(throwable);
            }
        }
    }

    /**
     * Each use case is disposed before the listeners are dropped. The listener sets are cleared,
     * not nulled, so a later add reuses the existing set.
     */
    @Override
    public final void destroy() {
        if (readCacheUseCase != null) {
            readCacheUseCase.dispose();
        }
        if (loadMoreUseCase != null) {
            loadMoreUseCase.dispose();
        }
        refreshUseCase.dispose();
        if (updateUseCase != null) {
            updateUseCase.dispose();
        }
        view.hideRetry();

        onReadyToFetchDataListener = null;
        if (onReadCacheCompleteListeners != null) {
            onReadCacheCompleteListeners.clear();
        }
        if (onRefreshCompleteListeners != null) {
            onRefreshCompleteListeners.clear();
        }
        if (onLoadMoreCompleteListeners != null) {
            onLoadMoreCompleteListeners.clear();
        }
        if (onRefreshStateChangeListeners != null) {
            onRefreshStateChangeListeners.clear();
        }
        if (onGetListCompleteListeners != null) {
            onGetListCompleteListeners.clear();
        }
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {

    }

    /**
     * Returns the view given to setView, or null before setView has been called.
     */
    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return view;
    }

    public final void setOnReadyToFetchDataListener(OnReadyToFetchDataListener listener) {
        onReadyToFetchDataListener = listener;
    }

    /**
     * The set is created on first use with an initial capacity of 2. Adding the same listener
     * twice keeps one entry, and HashSet gives no guaranteed notification order.
     */
    public final void addOnGetListCompleteListener(OnGetListCompleteListener<Item, Response> listener) {
        if (onGetListCompleteListeners == null) {
            onGetListCompleteListeners = new HashSet<>(2);
        }
        onGetListCompleteListeners.add(listener);
    }

    public final void removeOnGetListCompleteListener(OnGetListCompleteListener<Item, Response> listener) {
        if (onGetListCompleteListeners != null) {
            onGetListCompleteListeners.remove(listener);
        }
    }

    public final void addOnReadCacheCompleteListener(OnReadCacheCompleteListener<Item> listener) {
        if (onReadCacheCompleteListeners == null) {
            onReadCacheCompleteListeners = new HashSet<>(2);
        }
        onReadCacheCompleteListeners.add(listener);
    }

    public final void addOnRefreshCompleteListener(OnRefreshCompleteListener<Item, Response> listener) {
        if (onRefreshCompleteListeners == null) {
            onRefreshCompleteListeners = new HashSet<>(2);
        }
        onRefreshCompleteListeners.add(listener);
    }

    public final void removeOnRefreshCompleteListener(OnRefreshCompleteListener listener) {
        if (onRefreshCompleteListeners != null) {
            onRefreshCompleteListeners.remove(listener);
        }
    }

    public final void addOnLoadMoreCompleteListener(OnLoadMoreCompleteListener<Item, Response> listener) {
        if (onLoadMoreCompleteListeners == null) {
            onLoadMoreCompleteListeners = new HashSet<>(2);
        }
        onLoadMoreCompleteListeners.add(listener);
    }

    public final void removeOnLoadMoreCompleteListener(OnLoadMoreCompleteListener listener) {
        if (onLoadMoreCompleteListeners != null) {
            onLoadMoreCompleteListeners.remove(listener);
        }
    }

    public final void addOnRefreshStateChangeListener(OnRefreshStateChangeListener listener) {
        if (onRefreshStateChangeListeners == null) {
            onRefreshStateChangeListeners = new HashSet<>(2);
        }
        onRefreshStateChangeListeners.add(listener);
    }

    public final void removeOnRefreshStateChangeListener(OnRefreshStateChangeListener listener) {
        if (onRefreshStateChangeListeners != null) {
            onRefreshStateChangeListeners.remove(listener);
        }
    }

    public final void addOnDataUpdateCompleteListener(OnDataUpdateCompleteListener<Item> listener) {
        if (onDataUpdateCompleteListeners == null) {
            onDataUpdateCompleteListeners = new HashSet<>(2);
        }
        onDataUpdateCompleteListeners.add(listener);
    }

    public final void removeOnDataUpdateCompleteListener(OnDataUpdateCompleteListener listener) {
        if (onDataUpdateCompleteListeners != null) {
            onDataUpdateCompleteListeners.remove(listener);
        }
    }

    /**
     * Forwards to the single fetch listener and does nothing when none is set or after destroy has
     * cleared it.
     */
    public final void onRefresh() {
        if (onReadyToFetchDataListener != null) {
            onReadyToFetchDataListener.onRefresh();
        }
    }

    public final void onLoadMore() {
        if (onReadyToFetchDataListener != null) {
            onReadyToFetchDataListener.onLoadMore();
        }
    }

    /**
     * A single listener that decides which request to build when a refresh or a load-more is asked
     * for. Set it through setOnReadyToFetchDataListener.
     */
    public interface OnReadyToFetchDataListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * An inner class, so its callbacks run the outer presenter's handlers. The empty onComplete
     * means only onNext and onError change any state.
     */
    public final class ReadCacheObserver extends DisposableObserver<ReadCacheResponse<Item>> {

        @Override
        public void onNext(ReadCacheResponse<Item> response) {
            onReadCacheSuccess(response);
        }

        @Override
        public void onError(Throwable throwable) {
            onReadCacheFail(throwable);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Each outcome removes ForceRefreshComplete3, runs the handler, then reports the elapsed time
     * and a success flag. For example, if startTime is 1000 and onNext runs at 1350, the view
     * receives onRefreshComplete(350, true).
     */
    public final class RefreshDataObserver extends DisposableObserver<Response> {

        @Override
        public void onNext(Response response) {
            view.removeForceRefreshComplete3();
            onDataRefreshedSuccess(response);
            view.onRefreshComplete(System.currentTimeMillis() - startTime, true);
        }

        @Override
        public void onError(Throwable throwable) {
            view.removeForceRefreshComplete3();
            onDataRefreshFailed(throwable);
            view.onRefreshComplete(System.currentTimeMillis() - startTime, false);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Routes each page into the presenter's load-more handlers, which update the list and the
     * load-more state.
     */
    public final class LoadMoreDataObserver extends DisposableObserver<Response> {

        @Override
        public void onNext(Response response) {
            onDataLoadMoreSuccess(response);
        }

        @Override
        public void onError(Throwable throwable) {
            onDataLoadMoreFailed(throwable);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Routes the result into onGetListDataSuccess or onGetListDataFail. These never touch loading
     * or retry state.
     */
    public final class GetListObserver extends DisposableObserver<Response> {

        @Override
        public void onNext(Response response) {
            onGetListDataSuccess(response);
        }

        @Override
        public void onError(Throwable throwable) {
            onGetListDataFail(throwable);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Routes update results into the presenter. A failed update notifies only the update listeners
     * and leaves the view unchanged.
     */
    public final class UpdateDataObserver extends DisposableObserver<UpdateResponse<Item>> {

        @Override
        public void onNext(UpdateResponse<Item> updateResponse) {
            onDataUpdateSuccess(updateResponse);
        }

        @Override
        public void onError(Throwable throwable) {
            onDataUpdateFailed(throwable);
        }

        @Override
        public void onComplete() {

        }
    }

    public interface OnGetListCompleteListener<Item, Response extends RefreshResponse<Item>> {

        void onGetListSuccess(Response response);

        void onGetListFail(Throwable throwable);
    }

    public interface OnReadCacheCompleteListener<Item> {

        void onReadCacheSuccess(ReadCacheResponse<Item> response);

        void onReadCacheFail(Throwable throwable);
    }

    /**
     * onRefreshSuccess receives the same response object that onDataRefreshedSuccess may have
     * changed, so its refreshTip can already be empty.
     */
    public interface OnRefreshCompleteListener<Item, Response extends RefreshResponse<Item>> {

        void onRefreshSuccess(Response response);

        void onRefreshFail(Throwable throwable);
    }

    /**
     * A NullDataException passed to onLoadMoreFail has already disabled load-more on the view by
     * the time the listeners are called.
     */
    public interface OnLoadMoreCompleteListener<Item, Response extends RefreshResponse<Item>> {

        void onLoadMoreSuccess(Response response);

        void onLoadMoreFail(Throwable throwable);
    }

    public interface OnDataUpdateCompleteListener<Item> {

        void onUpdateSuccess(UpdateResponse<Item> response);

        void onUpdateFail(Throwable throwable);
    }

    /**
     * Called from onRefreshStateChange with the previous state first and the new state second.
     */
    public interface OnRefreshStateChangeListener {

        void onStateChanged(RefreshState old, RefreshState newState);
    }
}
