/*
 * A fragment base that assembles a pull-to-refresh page. It inflates a layout, builds a
 * RefreshView and binds it to a presenter from the subclass. It then fills the view with a list,
 * loading view, header, header tip, footer, empty view and adapter, all taken from overridable
 * factory methods. onViewCreated starts the RefreshView, registers the presenter as a lifecycle
 * observer and initializes it. Visibility callbacks track whether the user sees the page, resume
 * or pause the RefreshView, and feed resume and pause events into the lifecycle when it is a
 * LifecycleRegistry; each show also asks the presenter for fresh data.
 */
package com.wellatro.refreshcomponent.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.wellatro.commoncomponent.BaseFragment;
import com.wellatro.refreshcomponent.R;
import com.wellatro.refreshcomponent.RefreshFooter;
import com.wellatro.refreshcomponent.RefreshHeader;
import com.wellatro.refreshcomponent.RefreshHeaderTip;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;
import com.wellatro.thor.presentation.IRefreshHeaderTipPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.IRefreshPageView;
import com.wellatro.thor.presentation.RefreshView;

public abstract class BaseRefreshFragment<Item> extends BaseFragment implements IRefreshPageView {
    public RefreshView<Item> refreshView;
    public IRefreshPagePresenter<Item> presenter;
    public IRefreshFooterPresenter.IRefreshFooterView footerView;
    // The lifecycle the presenter was added to; a removed and re-added fragment gets a new one.
    private Lifecycle presenterLifecycle;

    /**
     * Flips with each visibility callback, while hasEverBeenVisibleToUser is only ever set to
     * true.
     */
    private boolean isVisibleToUser;
    private boolean hasEverBeenVisibleToUser;
    /**
     * Starts true so that the first onVisibleToUser runs onFirstTimeVisibleToUser once. It is
     * never set back, even when the view is recreated.
     */
    private boolean isFirstTimeVisibleToUserInViewPager = true;

    // -1 selects the default refresh layout
    @LayoutRes
    public int getLayoutId() {
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewGroup contentView;
        // Whichever layout is used must contain a ViewGroup with id refresh_view_container, which
        // receives the RefreshView.
        if (getLayoutId() == -1) {
            contentView = (ViewGroup) inflateView(inflater, container, R.layout.refresh_fragment_refresh_layout);
        } else {
            contentView = (ViewGroup) inflateView(inflater, container, getLayoutId());
        }
        refreshView = new RefreshView<>(getContext());
        // The presenter is bound before any part is attached to refreshView. A presenter of an
        // earlier view of this fragment stops observing its lifecycle and is destroyed here,
        // unless that lifecycle already ended and destroyed it.
        IRefreshPagePresenter<Item> oldPresenter = presenter;
        presenter = createRefreshPagePresenter();
        if (oldPresenter != null && oldPresenter != presenter && presenterLifecycle == getLifecycle()) {
            getLifecycle().removeObserver(oldPresenter);
            oldPresenter.destroy();
        }
        presenter.bindRefreshViewToPresenter(refreshView);
        // Kept in a field so subclasses can reach the footer. It is null when allowLoadMore
        // returns false, and that null is then passed to setRefreshFooter.
        footerView = createRefreshFooter();
        refreshView.setRefreshList(createRefreshList());
        refreshView.setLoadingView(createLoadingView());
        refreshView.setRefreshHeader(createRefreshHeader());
        refreshView.setRefreshHeaderTip(createRefreshHeaderTip());
        refreshView.setRefreshFooter(footerView);
        refreshView.setEmptyView(createEmptyView());
        refreshView.setAdapter(createRefreshAdapter());
        // allowLoadMore is read again here after the footer was created from it, so a subclass
        // should return the same value both times.
        refreshView.setAllowPullToRefresh(allowPullToRefresh());
        refreshView.setAllowLoadMore(allowLoadMore());
        ViewGroup refreshViewContainer = contentView.findViewById(R.id.refresh_view_container);
        // Index 0 puts the RefreshView before any children the layout already holds in the
        // container, and it fills the container in both directions.
        refreshViewContainer.addView(refreshView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return contentView;
    }

    @Override
    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    @Override
    public boolean hasEverBeenVisibleToUser() {
        return hasEverBeenVisibleToUser;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView.onCreate();
        getLifecycle().addObserver(presenter);
        // Recorded so that a later onCreateView can tell whether an old presenter still observes
        // this same lifecycle.
        presenterLifecycle = getLifecycle();
        // A subclass that overrides onInitialize without calling super leaves the presenter
        // uninitialized.
        onInitialize();
    }

    public void onInitialize() {
        presenter.initialize();
    }

    /**
     * Overrides must call super, because this method keeps the flags, the RefreshView and the
     * lifecycle in step with visibility.
     */
    @Override
    @CallSuper
    public void onVisibleToUser() {
        super.onVisibleToUser();
        this.isVisibleToUser = true;
        this.hasEverBeenVisibleToUser = true;
        if (isFirstTimeVisibleToUserInViewPager) {
            onFirstTimeVisibleToUser();
            isFirstTimeVisibleToUserInViewPager = false;
        }
        refreshView.onResume();
        // Only a LifecycleRegistry can be driven by hand. Each show sends ON_RESUME to its
        // observers, the presenter among them.
        if (getLifecycle() instanceof LifecycleRegistry) {
            ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        // Data is refreshed on every show, not only the first.
        presenter.updateData();
    }

    public void onFirstTimeVisibleToUser() {}

    @Override
    @CallSuper
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        this.isVisibleToUser = false;
        refreshView.onPause();
        if (getLifecycle() instanceof LifecycleRegistry) {
            ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter stays registered on the lifecycle after this; the next onCreateView
        // replaces it and destroys the old one.
        refreshView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public View createLoadingView() {
        return new LoadingPlaceHolderView(getContext());
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyView = new EmptyRefreshView(getContext());
        // A click anywhere on the empty view goes to the subclass's onEmptyViewClick.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        return emptyView;
    }

    @Override
    public IRefreshHeaderPresenter.IRefreshHeaderView createRefreshHeader() {
        return RefreshHeader.create(getContext());
    }

    @Override
    public IRefreshHeaderTipPresenter.IRefreshHeaderTipView createRefreshHeaderTip() {
        return RefreshHeaderTip.create(getContext());
    }

    @Nullable
    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        if (!allowLoadMore()) {
            return null;
        }
        return new RefreshFooter();
    }

    @Override
    public boolean allowLoadMore() {
        return true;
    }

    @Override
    public boolean allowPullToRefresh() {
        return true;
    }

    public abstract IRefreshPagePresenter<Item> createRefreshPagePresenter();

    @Override
    public abstract IRefreshAdapter<Item> createRefreshAdapter();

    @Override
    public abstract IRefreshList createRefreshList();

    public abstract void onEmptyViewClick();
}
