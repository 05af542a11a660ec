/*
 * Lists the places a login can start from, each pairing a position string with an optional
 * reminder text (null for the one-argument constants). getLoginPosition maps a position string
 * back to its constant by a linear scan in declaration order, returning UNKNOW when nothing
 * matches, including for null. JOKE_PUBLISH and JOKE_VIEW share the same position string, so the
 * lookup always returns JOKE_PUBLISH for it. USER_PROFILE's reminder is read through ResourceUtil
 * when the enum class is initialised, so resources must be available by then.
 */
package com.wellatro.news.ui.guide;

import android.text.TextUtils;

import com.wellatro.account.api.R;
import com.wellatro.news.util.ResourceUtil;

public enum NormalLoginPosition {
    UNKNOW("unknow"),
    COOKIE_FRFRESH("cookieRefresh"),
    LOGIN_CARD_HOME("logincard_home"),
    LOGIN_CARD_FAVOURITE("logincard_favorite", "快速登录收藏内容永久保存"),
    FULL_CONTENT("FullContent"),
    REQUEST_POSITION_COLLECT("request_position_collect", "快速登录收藏内容永久保存"),
    SETTING_LOGIN("setting_login"),
    PAYFREEACTIVITY("PayFeeActivity"),
    COMMENT("AddCommentFragment", "登录后才可以发表评论哦"),
    UGC_VINE("UgcVine", "登录后才可以发表视频哦"),
    WEBVIEW_WEMEDIA("yidianhaolist_apply"),
    MINE_WEMEDIA("yidianhao_manage"),
    JOKE_PUBLISH("AddJokeDialogBuilder", "快速登录发表你的搞笑段子"),
    JOKE_VIEW("AddJokeDialogBuilder", "快速登录发表你的搞笑段子"),
    BOOKSHELF("BookShelf"),
    BOOKINFO("BookInfo"),
    BLOCK_IP("Block_Ip"),
    FM_PRE_PAY("fm_pre_pay"),
    FM_ALBUM_DETAIL("fm_album_detail"),
    PURCHASE_RECORD("Purchase_record"),
    RICH_MAN_RACE("rich_man_race"),
    RICH_MAN_RACE_DEEPLINK("rich_man_race_deeplink"),
    WEB_REQUEST("WEB_REQUEST"),
    LOGIN_TIP("login_tip"),

    ANSWER_LOGIN("answer_login"),
    ZHIBO_LOGIN("zhibo_login"),
    NAVIBAR_PFOFILE_LOGIN("navibar_profile_login"),
    USER_PROFILE("user_profile", ResourceUtil.getString(R.string.after_login_can_follow_friend)),
    WORLDCUP_GET_VOUCHER("worldcup_get_voucher"),
    OPPO_AUTO_LOGIN("OppoAutoLogin"),
    LONGTENG_LOGIN("AppToLongTeng", "报名参赛需要手机号登录哦"),
    COIN_INTEREST_LOGIN("coin_interest"),
    XIMA_FAVORITE_LOGIN("xima_favoorite", "快速登录收藏内容永久保存"),
    HOME_PUBLISH_TEXT("PublishDuanneirong"),
    ZHANGYUE_NOVEL_LOGIN("zhangyue_novel"),
    LOCAL_GO_HONG_BAO_CENTER("go_hong_bao_center"),
    LOCAL_GO_JILI_PAGE("go_jili_page"),
    JS_LOGIN("js_login", "一点资讯，发现更多新闻"),
    LOCAL_BIND_INVITE_CODE("bind_invite_code"),
    LOCAL_GO_INVITE_PAGE("go_invite_page"),
    LOVE_REWARD("love_reward"),
    PAIKE_UPLOAD("BreakingNewsUpload"),
    DAILY_SCAN("DailyScanLogin"),
    BOILING_SCAN("BoilingScanLogin"),
    EXCITATION_LOGIN("EncourageTaskCenter"),
    RESET_ERROR_ACCOUNT("reset_error_account"),
    PROFILE_FEED_LOGIN("profile_feed_login")
    ;

    /**
     * Public and non-final, so any caller can change a constant's values for the whole process.
     */
    public String position;
    public String loginReminder;

    NormalLoginPosition(String position) {
        this.position = position;
        this.loginReminder = null;
    }

    NormalLoginPosition(String position, String loginReminder) {
        this.position = position;
        this.loginReminder = loginReminder;
    }

    @Override
    public String toString() {
        // Produces two lines, for example "position= setting_login" then "loginReminder= null".
        StringBuilder builder = new StringBuilder();
        builder.append("position= ");
        builder.append(position);
        builder.append("\n");
        builder.append("loginReminder= ");
        builder.append(loginReminder);
        return builder.toString();
    }

    public static NormalLoginPosition getLoginPosition(String position) {
        NormalLoginPosition[] positionArray = values();
        for (NormalLoginPosition item : positionArray) {
            // TextUtils.equals makes the comparison null-tolerant, so a null argument simply
            // matches no constant.
            if (TextUtils.equals(item.position, position)) {
                return item;
            }
        }
        return UNKNOW;
    }

    public String getPosition() {
        return position;
    }

    public String getLoginReminder() {
        return loginReminder;
    }
}
