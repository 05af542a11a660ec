/*
 * View contract for a follow-friends screen: a title resource, a loading indicator, an emptiness
 * check, and follow and unfollow actions. Only follow reports its outcome, through
 * FollowStateListener.
 */
package unnamed;

import androidx.annotation.StringRes;

import com.wellatro.infrastructure.presentation.BaseView;
import com.wellatro.news.ui.follow.UserFriend;

public interface FollowActionHub extends BaseView {

    @StringRes
    int getTitleResId();

    void showLoadingView();

    void hideLoadingView();

    boolean isEmpty();

    void followFriend(UserFriend user, FollowStateListener listener);

    void unfollowFriend(UserFriend user);

    interface FollowStateListener {
        void onStateChanged(String userId, boolean followStatus, boolean success);
    }
}
