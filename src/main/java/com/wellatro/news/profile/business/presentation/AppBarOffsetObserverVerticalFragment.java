/*
 * A vertical feed fragment that registers with its hosting profile activity whenever it becomes
 * visible. That activity then calls notifyAppBarVerticalOffset with an app bar status code, and
 * the refresh view's controls follow the branch matching that code.
 */
package com.wellatro.news.profile.business.presentation;

import android.app.Activity;
import android.view.View;

import com.wellatro.news.profile.IAppBarVerticalOffsetObserver;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

public class AppBarOffsetObserverVerticalFragment extends VerticalFragment implements IAppBarVerticalOffsetObserver {

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        Activity activity = getActivity();
        // Registration happens only when the host is a ProfileFeedActivityV2 that is not
        // finishing, so the activity keeps pointing at the page the user sees. Any other host is
        // ignored.
        if (activity instanceof ProfileFeedActivityV2 && !activity.isFinishing()) {
            ((ProfileFeedActivityV2) activity).setCurrentFragment(this);
        }
    }

    /**
     * Adjusts load-more, pull-to-refresh and the refresh layout according to the app bar status.
     */
    @Override
    public void notifyAppBarVerticalOffset(int appBarLayoutStatus) {
        // Statuses 0 and 1 defer to this fragment's own allowLoadMore and allowPullToRefresh
        // answers. Any other code, for example 2, turns off the refresh layout and pull-to-refresh
        // but leaves load-more on.
        if (appBarLayoutStatus == 0) {
            refreshView.setAllowLoadMore(
                    allowLoadMore());
            refreshView.setEnableRefreshLayout(
                    allowLoadMore());
        } else if (appBarLayoutStatus == 1) {
            refreshView.setAllowPullToRefresh(
                    allowPullToRefresh());
            refreshView.setEnableRefreshLayout(
                    allowPullToRefresh());
        } else {
            refreshView.setEnableRefreshLayout(false);
            refreshView.setAllowLoadMore(true);
            refreshView.setAllowPullToRefresh(false);
        }
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyRefreshView = new EmptyRefreshView(getContext());
        emptyRefreshView.setErrorImg(2131231905);
        // Tapping the empty view goes through onEmptyViewClick, so subclasses decide what a retry
        // does.
        emptyRefreshView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });
        return emptyRefreshView;
    }
}
