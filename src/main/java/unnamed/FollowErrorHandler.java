/*
 * Shows a toast for a failed follow, picking the message by the exception's type: the follow-limit
 * and blacklist exceptions each get their own string resource.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.news.follow.domain.exception.FollowingExceedMaximumLimitException;
import com.wellatro.news.follow.domain.exception.FollowingInBlackListException;
import com.wellatro.news.util.CustomizedToastUtil;

public class FollowErrorHandler {

    public static void showFollowError(Throwable e) {
        if (e instanceof FollowingExceedMaximumLimitException) { // 关注超出上限
            CustomizedToastUtil.showPrompt(R.string.exceed_follow_limit, false);
        } else if (e instanceof FollowingInBlackListException) { // 关注黑名单
            CustomizedToastUtil.showPrompt(R.string.following_in_black_list, false);
        } else {
            // Any other throwable, null included, gets a fixed generic message.
            CustomizedToastUtil.showPrompt("关注好友失败", false);
        }
    }

}
