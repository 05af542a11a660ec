/*
 * View contract for a follow list driven by FollowActionHub: showFollowList takes items with
 * append and hasMore flags, next to empty-view, loading, string-resource error and page-type
 * hooks.
 */
package unnamed;

import androidx.annotation.StringRes;

import com.wellatro.news.ui.follow.UserFriend;

import java.util.List;

public interface FollowListView extends Presentable<FollowActionHub> {
    void showFollowList(List<UserFriend> items, boolean append, boolean hasMore);

    void setEmptyView(boolean show);

    void setLoadingIndicator(boolean active);

    void showError(@StringRes int errorId);

    int getPageType();
}
