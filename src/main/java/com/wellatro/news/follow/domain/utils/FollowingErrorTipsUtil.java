/*
 * Maps a follow failure to a short toast: two exception types each get their own string resource,
 * and every other error gets a fixed literal message.
 */
package com.wellatro.news.follow.domain.utils;

import com.wellatro.news.follow.domain.exception.FollowingExceedMaximumLimitException;
import com.wellatro.news.follow.domain.exception.FollowingInBlackListException;
import com.wellatro.news.util.CustomizedToastUtil;

public class FollowingErrorTipsUtil {

    public static void showErrorTips(Throwable error) {
        if (error instanceof FollowingExceedMaximumLimitException) {
            CustomizedToastUtil.showPrompt(2131886758, false);
        } else if (error instanceof FollowingInBlackListException) { // in blacklist
            CustomizedToastUtil.showPrompt(2131886759, false);
        } else {
            // Also reached when error is null, since instanceof is false for null.
            CustomizedToastUtil.showPrompt("关注好友失败", false);
        }
    }
}
