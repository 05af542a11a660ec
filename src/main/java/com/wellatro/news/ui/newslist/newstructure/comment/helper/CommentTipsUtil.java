/*
 * Maps a numeric failure code from sending a comment or reply to a localized tip string read
 * through ResourceUtil. getCommentFailedTips handles comment-specific codes first and hands every
 * other code to getCommonFailureTips, which covers 700 to 704 and otherwise returns a generic
 * failure string; two more methods return fixed network-error and success tips.
 */
package com.wellatro.news.ui.newslist.newstructure.comment.helper;

import com.jalrelia.wellatro.R;

import com.wellatro.news.util.ResourceUtil;

/**
 * Description:评论、回复发送失败Tips
 */
public class CommentTipsUtil {

    public static String getCommentFailedTips(int errCode) {
        String errTips;
        if (errCode == 161) {
            errTips = ResourceUtil.getString(R.string.err_comment_sensitive);
        } else if (errCode == 164) {
            errTips = ResourceUtil.getString(R.string.err_comment_cancelup);
        } else if (errCode == 25) {
            // Code 25 yields an empty string rather than null and does not read any resource.
            errTips = "";
        } else if (errCode == 33) {
            errTips = ResourceUtil.getString(R.string.err_comment_blacklist);
        } else if (errCode == 168) {
            errTips = ResourceUtil.getString(R.string.err_like_blocked);
        } else {
            // Any other code goes to the shared table: 701 becomes the close-comment string, while
            // an unlisted code such as 500 gets the generic failure string.
            errTips = getCommonFailureTips(errCode);
        }
        return errTips;
    }

    public static String getCommonFailureTips(int code) {
        int errTipResId;
        switch (code) {
            case 700:
                errTipResId = R.string.post_ugc_config_close_feed;
                break;
            case 701:
                errTipResId = R.string.post_ugc_config_close_comment;
                break;
            case 702:
                errTipResId = R.string.post_ugc_msg_sensitive_download;
                break;
            case 703:
                errTipResId = R.string.post_ugc_blacklist;
                break;
            case 704:
                errTipResId = R.string.post_ugc_only_allow_msa;
                break;
            default:
                errTipResId = R.string.post_ugc_fail;
                break;
        }
        return ResourceUtil.getString(errTipResId);
    }

    public static String getNetworkNotAvaliableTips() {
        return ResourceUtil.getString(R.string.post_ugc_network_exception);
    }

    public static String getCommentSuccessTips() {
        return ResourceUtil.getString(R.string.comment_post_success);
    }
}
