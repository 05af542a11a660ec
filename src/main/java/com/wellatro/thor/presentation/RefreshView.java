/*
 * Wraps a RefreshLayout in a FrameLayout and connects its pull-to-refresh, load-more and state
 * callbacks to a RefreshPresenter, which observes the view's own LifecycleRegistry. Data flows
 * back as lists that are pushed into an IRefreshAdapter on the thread that built the view. A
 * header, header tip or footer supplied while one is already installed is parked in a tmp field
 * and swapped in once the layout reports the NONE state. Entering REFRESHING starts 20-second
 * watchdog runnables, and REFRESH_FINISH cancels the one that forces completion. setPresenter must
 * come before onCreate, and the empty view, header and header tip are used by the lifecycle calls
 * without null checks, so they must be set first.
 */
package com.wellatro.thor.presentation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.refreshlayout.listener.OnLoadMoreListener;
import com.wellatro.refreshlayout.listener.OnRefreshListener;
import com.wellatro.refreshlayout.listener.OnStateChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the layout listeners itself, so init can register this one object for refresh,
 * load-more and state events; Item is the element type of the lists handed to the adapter.
 */
public final class RefreshView<Item> extends FrameLayout
        implements OnRefreshListener, OnLoadMoreListener, OnStateChangeListener, LifecycleOwner {
    private View loadingView;
    private RefreshPresenter presenter;
    private IRefreshAdapter<Item> adapter;
    private RefreshLayout refreshLayout;
    private IRefreshList refreshList;
    private IRefreshHeaderPresenter.IRefreshHeaderView refreshHeader;
    private IRefreshEmptyViewPresenter.IRefreshEmptyView emptyView;
    /**
     * Holds a header given while another is installed; onStateChanged moves it into refreshHeader
     * at the next NONE state, and a second call before then replaces the first.
     */
    private IRefreshHeaderPresenter.IRefreshHeaderView tmpRefreshHeader;
    private IRefreshHeaderTipPresenter.IRefreshHeaderTipView refreshHeaderTip;
    private IRefreshHeaderTipPresenter.IRefreshHeaderTipView tmpRefreshHeaderTip;
    private IRefreshFooterPresenter.IRefreshFooterView refreshFooter;
    private IRefreshFooterPresenter.IRefreshFooterView tmpRefreshFooter;
    private Animator fadeInRefreshListViewAnimator;
    private Animator fadeOutLoadingViewAnimator;
    /**
     * Thread that ran the constructor; runOnUiThread compares the calling thread against it to
     * decide between running inline and posting.
     */
    private Thread mUiThread;
    private LifecycleRegistry lifecycleRegistry;

    /**
     * Both states are overwritten on every onStateChanged call and passed to the watchdog listener
     * so it can see where the refresh stood when the timer fired.
     */
    private RefreshState currentState = RefreshState.NONE;
    private RefreshState previousState = currentState;

    /**
     * Posted on each entry into REFRESHING; if the refresh is still running 20 s later it reports
     * and then ends the refresh through refreshComplete. REFRESH_FINISH and onDestroy remove it.
     */
    private Runnable forceRefreshComplete1 = new Runnable() {
        @Override
        public void run() {
            if (onForceRefreshCompleteListener != null) {
                onForceRefreshCompleteListener
                        .onForceRefreshComplete1(presenter.refreshUseCase.isDisposed(), currentState, previousState);
            }
            refreshLayout.refreshComplete();
        }
    };
    /**
     * Only reports, never ends the refresh, and REFRESH_FINISH does not remove it, so it fires 20
     * s after each REFRESHING entry unless onDestroy clears it first.
     */
    private Runnable forceRefreshComplete2 = new Runnable() {
        @Override
        public void run() {
            if (onForceRefreshCompleteListener != null) {
                onForceRefreshCompleteListener
                        .onForceRefreshComplete2(presenter.refreshUseCase.isDisposed(), currentState, previousState);
            }
        }
    };
    /**
     * Posted only by postForceRefreshComplete3; state changes never schedule it.
     */
    private Runnable forceRefreshComplete3 = new Runnable() {
        @Override
        public void run() {
            if (onForceRefreshCompleteListener != null) {
                onForceRefreshCompleteListener
                        .onForceRefreshComplete3(presenter.refreshUseCase.isDisposed(), currentState, previousState);
            }
        }
    };

    public RefreshView(final Context context) {
        super(context);
        init();
    }

    public RefreshView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The constructor runs on the thread that inflates views, which is what later makes
        // posting to this view land on the same thread.
        mUiThread = Thread.currentThread();

        lifecycleRegistry = new LifecycleRegistry(this);

        // Added first, so it is the lowest child; the loading view and empty view added later draw
        // on top of it at full size.
        refreshLayout = new RefreshLayout(getContext());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnStateChangeListener(this);
        refreshLayout.setAutoLoadMore(true);
        addViewWithMatchParent(refreshLayout);
    }

    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void onCreate() {
        // Throws NullPointerException with this message when setPresenter was not called first.
        Objects.requireNonNull(presenter, "RefreshPresenter should be initialized before onCreate");

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        emptyView.onCreate();
    }


    public void onStart() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        refreshHeader.onResume();
        refreshHeaderTip.onResume();
        emptyView.onResume();
    }

    public void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        refreshHeader.onPause();
        emptyView.onPause();
    }

    public void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    public void onRefreshFailed() {
        refreshLayout.refreshComplete();
    }

    public void onLoadMoreFailed() {
        refreshLayout.loadMoreComplete();
    }

    /**
     * Replaces the adapter's list; needDiff is passed through so the adapter can choose a diffed
     * update.
     */
    public void onDataChanged(final List<Item> newList, final boolean needDiff) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.resetList(newList, needDiff);
            }
        });
    }

    /**
     * Disables the list's over-scroll before handing its view to the refresh layout as content;
     * the 300 ms fade from alpha 0 to 1 is built here for showContentView.
     */
    public void setRefreshList(@NonNull IRefreshList refreshList) {
        this.refreshList = refreshList;
        this.refreshList.disableOverScroll();
        refreshLayout.setRefreshContent(refreshList.getView());

        fadeInRefreshListViewAnimator = ObjectAnimator.ofFloat(refreshList.getView(), "alpha", 0, 1);
        fadeInRefreshListViewAnimator.setDuration(300);
    }

    public void setLoadingView(@NonNull View loadingView) {
        this.loadingView = loadingView;
        loadingView.setEnabled(true);
        loadingView.setVisibility(VISIBLE);
        addViewWithMatchParent(loadingView);
        // With one value the animator starts from the view's alpha at start time, so it fades from
        // whatever alpha the view has down to 0 over 300 ms.
        fadeOutLoadingViewAnimator = ObjectAnimator.ofFloat(loadingView, "alpha", 0);
        fadeOutLoadingViewAnimator.setDuration(300);
    }

    private void addViewWithMatchParent(@NonNull View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The first valid header is installed at once; later ones wait in tmpRefreshHeader so a
     * running refresh does not lose its header. Null headers or headers without a view are
     * ignored.
     */
    public void setRefreshHeader(final IRefreshHeaderPresenter.IRefreshHeaderView refreshHeader) {
        if (refreshHeader != null && refreshHeader.getView() != null) {
            if (this.refreshHeader == null) {
                this.refreshHeader = refreshHeader;
                this.refreshLayout.setRefreshHeader(refreshHeader);
            } else {
                this.tmpRefreshHeader = refreshHeader;
            }
        }
    }

    /**
     * Installs immediately, whatever the current state, and leaves any parked tmp header in place.
     */
    public void setRefreshHeaderNow(final IRefreshHeaderPresenter.IRefreshHeaderView refreshHeader) {
        if (refreshHeader != null && refreshHeader.getView() != null) {
            this.refreshHeader = refreshHeader;
            this.refreshLayout.setRefreshHeader(refreshHeader);
        }
    }

    /**
     * Same deferral rule as setRefreshHeader: install the first tip, park later ones until the
     * NONE state.
     */
    public void setRefreshHeaderTip(final IRefreshHeaderTipPresenter.IRefreshHeaderTipView headerTip) {
        if (headerTip != null && headerTip.getView() != null) {
            if (this.refreshHeaderTip == null) {
                this.refreshHeaderTip = headerTip;
                this.refreshLayout.setRefreshHeaderTip(headerTip);
            } else {
                this.tmpRefreshHeaderTip = headerTip;
            }
        }
    }

    /**
     * A footer without a view is asked to build one with this view as parent; if it still has none
     * it is ignored, otherwise the same install-or-park rule as the header applies.
     */
    public void setRefreshFooter(final IRefreshFooterPresenter.IRefreshFooterView refreshFooter) {
        if (refreshFooter != null && refreshFooter.getView() == null) {
            refreshFooter.createView(this);
        }

        if (refreshFooter != null && refreshFooter.getView() != null) {
            if (this.refreshFooter == null) {
                this.refreshFooter = refreshFooter;
                this.refreshLayout.setRefreshFooter(refreshFooter);
            } else {
                this.tmpRefreshFooter = refreshFooter;
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    /**
     * Manual and pulled refreshes both go to the same presenter entry point.
     */
    @Override
    public void onManualRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadMore();
    }

    /**
     * Registers the presenter as a lifecycle observer, so the events raised in onCreate through
     * onDestroy reach it; calling this twice leaves both presenters observing.
     */
    public void setPresenter(RefreshPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    public RefreshPresenter presenter() {
        return presenter;
    }

    public void setAdapter(@NonNull IRefreshAdapter<Item> adapter) {
        this.adapter = adapter;
    }

    public void setEnableRefreshLayout(final boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public void setAllowPullToRefresh(boolean allowPullToRefresh) {
        refreshLayout.setAllowPullToRefresh(allowPullToRefresh);
    }

    /**
     * The footer gets the flag as well so its display can match whether load-more is enabled.
     */
    public void setAllowLoadMore(boolean allowLoadMore) {
        refreshLayout.setAllowLoadMore(allowLoadMore);
        if (refreshFooter != null) {
            refreshFooter.setAllowLoadMore(allowLoadMore);
        }
    }

    /**
     * Passing the installed instance again does nothing; a different one replaces the old view, is
     * added above the other children at full size and starts hidden.
     */
    public void setEmptyView(final IRefreshEmptyViewPresenter.IRefreshEmptyView emptyView) {
        if (emptyView != null && emptyView.getView() != null) {
            final IRefreshEmptyViewPresenter.IRefreshEmptyView oldEmptyView = this.emptyView;
            if (oldEmptyView != emptyView) {
                if (oldEmptyView != null) {
                    removeView(oldEmptyView.getView());
                }
                this.emptyView = emptyView;
                addView(emptyView.getView(), new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                emptyView.hide();
            }
        }
    }

    /**
     * The listener runs before the refresh starts; the list is then scrolled to the top.
     * refreshList must already be set.
     */
    public void triggerPullAnimation() {
        if (this.beforePullAnimationTriggerListener != null) {
            beforePullAnimationTriggerListener.beforeTrigger();
        }

        this.refreshLayout.manualRefresh();
        this.refreshList.scrollToTop();
    }

    public void setRefreshTip(String refreshTip) {
        this.refreshHeaderTip.setRefreshTip(refreshTip);
    }

    /**
     * Fades in only when the list is fully transparent, as after hideContentView; any other alpha,
     * for example 0.5, is snapped to 1 without animation.
     */
    public void showContentView() {
        if (this.refreshList.getView().getAlpha() == 0) {
            fadeInRefreshListViewAnimator.start();
        } else {
            this.refreshList.getView().setAlpha(1);
        }
    }

    public void hideContentView() {
        this.refreshList.getView().setAlpha(0);
    }

    public void showLoading() {
        this.loadingView.setAlpha(1);
    }

    /**
     * Fades only from exactly 1, as set by showLoading, so a call made during a fade does not
     * restart it.
     */
    public void hideLoading() {
        if (this.loadingView.getAlpha() == 1) {
            fadeOutLoadingViewAnimator.start();
        }
    }

    public View getLoadingView() {
        return loadingView;
    }

    /**
     * Clears the adapter with an empty list and then lets the empty view show the error, both on
     * the UI thread.
     */
    public void showRetry(final Throwable e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.resetList(new ArrayList<Item>(), false);
                emptyView.show(e);
            }
        });
    }

    public void hideRetry() {
        this.emptyView.hide();
    }

    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    public void onGetListSuccess(final List<Item> obj) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.resetList(obj, false);
            }
        });
    }

    /**
     * Ends the refresh indicator first, then replaces the list and scrolls to the top so the new
     * first items are visible.
     */
    public void onRefreshSuccess(final List<Item> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.refreshComplete();
                adapter.resetList(list, false);
                refreshList.scrollToTop();
            }
        });
    }

    /**
     * The new list replaces the adapter's whole list, so it is expected to hold earlier pages as
     * well.
     */
    public void onLoadMoreSuccess(final List<Item> obj) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.loadMoreComplete();
                adapter.resetList(obj, false);
            }
        });
    }

    /**
     * Removing all three watchdogs stops any of them from firing after the view is destroyed.
     */
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        refreshHeader.onDestroy();
        if (refreshFooter != null) {
            refreshFooter.onDestroy();
        }
        emptyView.onDestroy();

        removeForceRefreshComplete1();
        removeForceRefreshComplete2();
        removeForceRefreshComplete3();
    }

    /**
     * Called from the constructing thread, the runnable runs before this returns; from any other
     * thread it is queued through post and runs later.
     */
    private void runOnUiThread(Runnable runnable) {
        if (Thread.currentThread() != mUiThread) {
            post(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void onStateChanged(final RefreshLayout refreshLayout, final RefreshState oldState, final RefreshState newState) {
        // NONE means no refresh is in progress, so parked header, tip and footer pieces are
        // installed here; the identity check skips a parked piece that is already installed.
        if (newState == RefreshState.NONE) {
            if (tmpRefreshHeader != null && tmpRefreshHeader.getView() != null && tmpRefreshHeader != refreshHeader) {
                this.refreshHeader = this.tmpRefreshHeader;
                this.refreshLayout.setRefreshHeader(refreshHeader);
                tmpRefreshHeader = null;
            }

            if (tmpRefreshHeaderTip != null && tmpRefreshHeaderTip.getView() != null && tmpRefreshHeaderTip != refreshHeaderTip) {
                this.refreshHeaderTip = this.tmpRefreshHeaderTip;
                this.refreshLayout.setRefreshHeaderTip(refreshHeaderTip);
                tmpRefreshHeaderTip = null;
            }

            if (tmpRefreshFooter != null && tmpRefreshFooter.getView() == null) {
                tmpRefreshFooter.createView(this);
                tmpRefreshFooter = null;
            }

            if (tmpRefreshFooter != null && tmpRefreshFooter.getView() != null && tmpRefreshFooter != refreshFooter) {
                this.refreshFooter = this.tmpRefreshFooter;
                this.refreshLayout.setRefreshFooter(refreshFooter);
                tmpRefreshFooter = null;
            }
        } else if (newState == RefreshState.REFRESHING) {
            //Force the refresh to complete if it is still running after 20s
            postForceRefreshComplete1();
            //Report the refresh state to the listener after 20s
            postForceRefreshComplete2();
        } else if (newState == RefreshState.REFRESH_FINISH) {
            removeForceRefreshComplete1();
        }
        // Recorded after the branches so the watchdogs and later calls see this transition.
        this.currentState = newState;
        this.previousState = oldState;

        // The presenter hears every transition, including those that installed parked views.
        presenter.onRefreshStateChange(oldState, newState);
    }

    /**
     * 20000 ms is the 20-second watchdog delay; the same value is used by all three post methods.
     */
    public void postForceRefreshComplete1() {
        postDelayed(forceRefreshComplete1, 20000);
    }

    public void postForceRefreshComplete2() {
        postDelayed(forceRefreshComplete2, 20000);
    }

    public void postForceRefreshComplete3() {
        postDelayed(forceRefreshComplete3, 20000);
    }

    public void removeForceRefreshComplete1() {
        removeCallbacks(forceRefreshComplete1);
    }

    public void removeForceRefreshComplete2() {
        removeCallbacks(forceRefreshComplete2);
    }

    public void removeForceRefreshComplete3() {
        removeCallbacks(forceRefreshComplete3);
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private BeforePullAnimationTriggerListener beforePullAnimationTriggerListener;

    public void setBeforePullAnimationTriggerListener(BeforePullAnimationTriggerListener beforePullAnimationTriggerListener) {
        this.beforePullAnimationTriggerListener = beforePullAnimationTriggerListener;
    }

    private OnForceRefreshCompleteListener onForceRefreshCompleteListener;

    public void setOnForceRefreshCompleteListener(OnForceRefreshCompleteListener onForceRefreshCompleteListener) {
        this.onForceRefreshCompleteListener = onForceRefreshCompleteListener;
    }

    /**
     * Forwards the refresh duration and outcome to the force-complete listener when one is set.
     */
    public void onRefreshComplete(long time, boolean success) {
        if (onForceRefreshCompleteListener != null) {
            onForceRefreshCompleteListener.onRefreshComplete(time, success);
        }
    }

    /**
     * Returns this container itself, not the list or the refresh layout.
     */
    public View getView() {
        return this;
    }

    public interface BeforePullAnimationTriggerListener {
        void beforeTrigger();
    }

    /**
     * The three watchdog callbacks receive whether the presenter's refreshUseCase is disposed,
     * plus the latest and previous states at the moment the timer fires.
     */
    public interface OnForceRefreshCompleteListener {
        void onForceRefreshComplete1(boolean refreshUseCaseIsDisposed, RefreshState currentState, RefreshState previousState);

        void onForceRefreshComplete2(boolean refreshUseCaseIsDisposed, RefreshState currentState, RefreshState previousState);

        void onForceRefreshComplete3(boolean refreshUseCaseIsDisposed, RefreshState currentState, RefreshState previousState);

        void onRefreshComplete(long time, boolean success);

        void onUseRefreshCompleteFunction(RefreshState oldState, RefreshState newState, boolean newStateIsNone);
    }

    public interface OnRefreshRequestListener {
        void onRefreshRequested();
    }
}
