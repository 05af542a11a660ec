/*
 * Defines an immutable menu entry (label, drawable resource and numeric action id) plus static
 * builders that assemble entry arrays for different screens. Each builder first computes the array
 * length from the same flags it later tests while filling, so both passes must change together or
 * an index runs past the end. The toggle pairs 36, 45 and 47 share one action id and differ only
 * in label and icon. Each pair is chosen from NightModeConfig, GlobalPrefs or a caller flag.
 * Card-based builders rely on isLiveVideoCard, isCardReviewable and isShareDisabled to decide
 * which slots appear.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard;
import com.wellatro.share2.YdSocialMedia;

public class ShareMenuItem {
    public final String label;
    public final int iconRes;
    /**
     * Ids do not map one-to-one to labels. The pairs 36, 45 and 47 reuse one id for both states,
     * while 20 and 34 have the same label and icon under different ids, so only this value tells
     * them apart.
     */
    public final int actionId;

    public ShareMenuItem(String label, int iconRes, int actionId) {
        this.label = label;
        this.iconRes = iconRes;
        this.actionId = actionId;
    }

    /**
     * Shown by getVideoMenuItems when background play is off; createItem47B is its counterpart
     * with the same id.
     */
    public static ShareMenuItem createItem47A() {
        return new ShareMenuItem("开启后台播放", R.drawable.ic_navbar_background_n, 47);
    }

    /**
     * Same label and icon as createItem20 but id 34. Only getCardMenuItems uses this one.
     */
    public static ShareMenuItem createItem34() {
        return new ShareMenuItem("复制链接", R.drawable.ic_navbar_copylink_n, 34);
    }

    public static ShareMenuItem createItem36A() {
        return new ShareMenuItem("夜间模式", R.drawable.ic_navbar_night_n, 36);
    }

    public static ShareMenuItem createItem32() {
        return new ShareMenuItem("不感兴趣", R.drawable.ic_navbar_dislike_n, 32);
    }

    public static ShareMenuItem createItem30() {
        return new ShareMenuItem("加入收藏", R.drawable.ic_navbar_collect_n, 30);
    }

    public static ShareMenuItem createItem31() {
        return new ShareMenuItem("取消收藏", R.drawable.ic_navbar_collect_n_selected, 31);
    }

    public static ShareMenuItem createItem35() {
        return new ShareMenuItem("调整字号", R.drawable.ic_navbar_font_n, 35);
    }

    public static ShareMenuItem createItem41() {
        return new ShareMenuItem("全文截屏", R.drawable.ic_navbar_newpic_n, 41);
    }

    public static ShareMenuItem createItem18() {
        return new ShareMenuItem("邮箱", R.drawable.ic_navbar_email_n, 18);
    }

    public static ShareMenuItem createItem46() {
        return new ShareMenuItem("倍速播放", R.drawable.ic_navbar_doublespeed_n, 46);
    }

    /**
     * Same action id as createItem36A with a different label and icon.
     */
    public static ShareMenuItem createItem36B() {
        return new ShareMenuItem("日间模式", 2130970228, 36);
    }

    public static ShareMenuItem createItem12() {
        return new ShareMenuItem("手机QQ", R.drawable.ic_navbar_qq_n, 12);
    }

    public static ShareMenuItem createItem13() {
        return new ShareMenuItem("QQ空间", R.drawable.ic_navbar_qzone_n, 13);
    }

    public static ShareMenuItem createItem40() {
        return new ShareMenuItem("刷新", R.drawable.ic_navbar_refresh_n, 40);
    }

    public static ShareMenuItem createItem33() {
        return new ShareMenuItem("举报问题", R.drawable.ic_navbar_report_n, 33);
    }

    public static ShareMenuItem createItem38() {
        return new ShareMenuItem("举报", R.drawable.ic_navbar_report_n, 38);
    }

    public static ShareMenuItem createItem19() {
        return new ShareMenuItem("短信", R.drawable.ic_navbar_sms_n, 19);
    }

    public static ShareMenuItem createItem21() {
        return new ShareMenuItem("保存图片", R.drawable.ic_navbar_picture_n, 21);
    }

    public static ShareMenuItem createItem20() {
        return new ShareMenuItem("复制链接", R.drawable.ic_navbar_copylink_n, 20);
    }

    public static ShareMenuItem createItem44() {
        return new ShareMenuItem("分享海报", R.drawable.ic_navbar_poster_n, 44);
    }

    public static ShareMenuItem createItem42() {
        return new ShareMenuItem("生成海报", 2130970239, 42);
    }

    public static ShareMenuItem createItem10() {
        return new ShareMenuItem("微信好友", R.drawable.ic_navbar_wechat_n, 10);
    }

    public static ShareMenuItem createItem11() {
        return new ShareMenuItem("微信朋友圈", R.drawable.ic_navbar_moments_n, 11);
    }

    public static ShareMenuItem createItem14() {
        return new ShareMenuItem("新浪微博", R.drawable.ic_navbar_weibo_n, 14);
    }

    /**
     * True only for the "wellatro" or "xiaomi" channel. TextUtils.equals treats a null channel as no
     * match rather than throwing.
     */
    public static boolean isAppSupportedForShare() {
        ShareConfig config = ShareManager.getInstance().getConfig();
        return TextUtils.equals(config.getChannel(), "wellatro") || TextUtils.equals(config.getChannel(), "xiaomi");
    }

    /**
     * A null user or missing wemediaUserInfo counts as not puppet; only mPuppet equal to 1 returns
     * true.
     */
    public static boolean isPuppetUser(ProfileUserItem pr) {
        if (pr != null && pr.wemediaUserInfo != null && pr.wemediaUserInfo.mPuppet == 1) {
            return true;
        }
        return false;
    }

    /**
     * A null card counts as shareable and returns false.
     */
    public static boolean isShareDisabled(Card card) {
        return card != null && card.disableShare();
    }

    /**
     * Three gates in order: the card must be a VideoLiveCard, its videoType must not be "micro",
     * and its mDisplayMode must not be 3. Any failure returns false, and null fails the first
     * check.
     */
    public static boolean isLiveVideoCard(Card card) {
        if (!(card instanceof VideoLiveCard)) {
            return false;
        }
        if (TextUtils.equals("micro", card.videoType)) {
            return false;
        }
        VideoLiveCard videoCard = (VideoLiveCard) card;
        if (videoCard.mDisplayMode == 3) {
            return false;
        }
        return true;
    }

    /**
     * With night mode off, slot 0 gets createItem36A; with it on, slot 0 gets createItem36B. Font
     * size (35) always fills slot 1.
     */
    public static ShareMenuItem[] getDefaultPlayItems() {
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[2];
        if (!NightModeConfig.getInstance().getNightMode()) {
            shareMenuItems[0] = createItem36A();
        } else {
            shareMenuItems[0] = createItem36B();
        }
        shareMenuItems[1] = createItem35();
        return shareMenuItems;
    }

    /**
     * Both the runtime type and the cType "olympic_medal" must match.
     */
    public static boolean isOlympicTallyCard(Card card) {
        return (card instanceof OlympicTallyCard) && TextUtils.equals(card.cType, "olympic_medal");
    }

    /**
     * The card must be non-null, because newsFeedBackFobidden is read before isShareDisabled's
     * null guard. The length starts at 3 (collect, dislike, report) and drops to 1 when feedback
     * is forbidden. It gains one slot for copy link (34) when sharing is allowed, and one more for
     * poster (42) when the card is also live. Example: feedback allowed, share enabled and a live
     * card give [42, 30 or 31, 32, 33, 34]. Feedback forbidden and share disabled give just [30 or
     * 31].
     */
    public static ShareMenuItem[] getCardMenuItems(Card card) {
        int length = 3;
        int index = 0;
        if (card.newsFeedBackFobidden) {
            length = 1;
        }
        boolean shareDisabled = isShareDisabled(card);
        if (!shareDisabled) {
            length++;
        }
        boolean isLiveCard;
        // The live check is skipped when sharing is disabled, so such a card gets no poster slot.
        if (!shareDisabled && isLiveVideoCard(card)) {
            length++;
            isLiveCard = true;
        } else {
            isLiveCard = false;
        }
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[length];
        if (isLiveCard) {
            shareMenuItems[0] = createItem42();
            index = 1;
        }
        // Exactly one collect item always fills this slot: 31 when isLike is true, otherwise 30.
        if (card.isLike) {
            shareMenuItems[index] = createItem31();
            index++;
        } else {
            shareMenuItems[index] = createItem30();
            index++;
        }
        if (!card.newsFeedBackFobidden) {
            shareMenuItems[index] = createItem32();
            index++;
            shareMenuItems[index] = createItem33();
            index++;
        }
        // index equals length - 1 here, so copy link lands in the last slot.
        if (!shareDisabled) {
            shareMenuItems[index] = createItem34();
        }
        return shareMenuItems;
    }

    /**
     * Cards that do not implement ReviewStatus count as passed, and any card with cType "tweet" is
     * excluded. The card must be non-null, since cType is read.
     */
    public static boolean isCardReviewable(Card card) {
        return ((!(card instanceof ReviewStatus) || ((ReviewStatus) card).isPassReview())
                && !TextUtils.equals(card.cType, "tweet"));
    }

    /**
     * The length is 3 (18, 19, 20) plus one each for isMP (41), live (42), olympic medal (44) and
     * reviewable (collect). The live test here ignores isShareDisabled. The fill order is 44, 42,
     * 41, then the fixed three at index..index+2, with collect at index+3. Example: isMP, olympic,
     * not live and reviewable give [44, 41, 18, 19, 20, 30 or 31].
     */
    public static ShareMenuItem[] getLiveCardMenuItems(Card card, boolean isMP) {
        int length = isMP ? 4 : 3;
        boolean isLiveCard;
        if (isLiveVideoCard(card)) {
            length++;
            isLiveCard = true;
        } else {
            isLiveCard = false;
        }
        boolean isOlympicMedal;
        if (isOlympicTallyCard(card)) {
            length++;
            isOlympicMedal = true;
        } else {
            isOlympicMedal = false;
        }
        boolean isReviewable;
        if (isCardReviewable(card)) {
            length++;
            isReviewable = true;
        } else {
            isReviewable = false;
        }
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[length];
        int index = 0;
        if (isOlympicMedal) {
            shareMenuItems[0] = createItem44();
            index = 1;
        }
        if (isLiveCard) {
            shareMenuItems[index] = createItem42();
            index++;
        }
        if (isMP) {
            shareMenuItems[index] = createItem41();
            index++;
        }
        shareMenuItems[index] = createItem18();
        shareMenuItems[index + 1] = createItem19();
        shareMenuItems[index + 2] = createItem20();
        if (isReviewable) {
            if (card.isLike) {
                shareMenuItems[index + 3] = createItem31();
            } else {
                shareMenuItems[index + 3] = createItem30();
            }
        }
        return shareMenuItems;
    }

    /**
     * Base covers refresh, font size and display mode (unless insightOutside is 1), and dislike and
     * report (unless feedback is forbidden or the card is a hotlist). Live and reviewable add one
     * slot each.
     */
    public static ShareMenuItem[] getNewsCardMenuItems(Card card, boolean nightMode) {
        // Example: insightOutside 0, cType "news", feedback allowed, not live and reviewable give
        // 1+2+2+1 = 6 slots: [40, 35, 36, 32, 33, 30 or 31].
        int length = 1 + (card.insightOutside != 1 ? 2 : 0)
                + (!TextUtils.equals("hotlist", card.cType) && !card.newsFeedBackFobidden ? 2 : 0);
        boolean isLiveCard;
        if (!isShareDisabled(card) && isLiveVideoCard(card)) {
            length++;
            isLiveCard = true;
        } else {
            isLiveCard = false;
        }
        boolean isReviewable;
        if (isCardReviewable(card)) {
            length++;
            isReviewable = true;
        } else {
            isReviewable = false;
        }
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[length];
        int index = 0;
        if (isLiveCard) {
            shareMenuItems[0] = createItem42();
            index = 1;
        }
        shareMenuItems[index] = createItem40();
        index++;
        if (card.insightOutside != 1) {
            shareMenuItems[index] = createItem35();
            index++;
            if (nightMode) {
                shareMenuItems[index] = createItem36A();
            } else {
                shareMenuItems[index] = createItem36B();
            }
            index++;
        }

        // This must test the same two conditions as the length formula, or the indexes fall out of
        // step with the array size.
        if (!TextUtils.equals("hotlist", card.cType)
                && !card.newsFeedBackFobidden) {
            shareMenuItems[index] = createItem32();
            index++;
            shareMenuItems[index] = createItem33();
            index++;
        }
        if (isReviewable) {
            if (card.isLike) {
                shareMenuItems[index] = createItem31();
            } else {
                shareMenuItems[index] = createItem30();
            }
        }
        return shareMenuItems;
    }

    /**
     * Always exactly one slot: createItem36A when preNight is true, createItem36B otherwise.
     */
    public static ShareMenuItem[] getPlayModeItems(boolean preNight) {
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[1];
        if (preNight) {
            shareMenuItems[0] = ShareMenuItem.createItem36A();
        } else {
            shareMenuItems[0] = ShareMenuItem.createItem36B();
        }
        return shareMenuItems;
    }

    /**
     * Same layout as getLiveCardMenuItems without the collect slot. Example: not MP, live and not
     * olympic give [42, 18, 19, 20].
     */
    public static ShareMenuItem[] getOlympicCardMenuItems(Card card, boolean isMP) {
        int length = isMP ? 4 : 3;
        boolean isLiveCard;
        if (isLiveVideoCard(card)) {
            length++;
            isLiveCard = true;
        } else {
            isLiveCard = false;
        }
        boolean isOlympicMedal;
        if (isOlympicTallyCard(card)) {
            length++;
            isOlympicMedal = true;
        } else {
            isOlympicMedal = false;
        }
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[length];
        int index = 0;
        if (isOlympicMedal) {
            shareMenuItems[0] = createItem44();
            index = 1;
        }
        if (isLiveCard) {
            shareMenuItems[index] = createItem42();
            index++;
        }
        if (isMP) {
            shareMenuItems[index] = createItem41();
            index++;
        }
        shareMenuItems[index] = createItem18();
        shareMenuItems[index + 1] = createItem19();
        shareMenuItems[index + 2] = createItem20();
        return shareMenuItems;
    }

    /**
     * A base of 4 covers 18, 19, 20 and report (38). isMp adds 41, and non-puppet users get the
     * name-card item (43) first; a null user counts as non-puppet. Example: non-puppet with isMp
     * gives [43, 41, 18, 19, 20, 38].
     */
    public static ShareMenuItem[] getProfileMenuItems(ProfileUserItem user, boolean isMp) {
        int length = isMp ? 5 : 4;
        boolean isPuppetUser = isPuppetUser(user);

        if (!isPuppetUser) {
            length++;
        }
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[length];
        int index = 0;
        if (!isPuppetUser) {
            shareMenuItems[0] = createItem43();
            index = 1;
        }

        if (isMp) {
            shareMenuItems[index] = createItem41();
            index++;
        }
        shareMenuItems[index++] = createItem18();
        shareMenuItems[index++] = createItem19();
        shareMenuItems[index++] = createItem20();
        shareMenuItems[index++] = createItem38();
        return shareMenuItems;
    }


    /**
     * The name-card entry, placed first by getProfileMenuItems.
     */
    public static ShareMenuItem createItem43() {
        return new ShareMenuItem("分享名片", R.drawable.ic_navbar_cards_n, 43);
    }

    /**
     * A base of 2 (autoplay toggle and display mode) grows to 4 with dislike and report unless
     * feedback is forbidden or cType is "hotlist". Any VideoLiveCard adds speed (46) and the
     * background toggle (47), tested by type alone without isLiveVideoCard's other gates. Example:
     * live, feedback allowed and not hotlist give [45, 46, 47, 36, 32, 33].
     */
    public static ShareMenuItem[] getVideoMenuItems(Card card, boolean nightMode) {
        int length = (card.newsFeedBackFobidden || TextUtils.equals("hotlist", card.cType)) ? 2 : 4;
        boolean isLiveCard;
        if (card instanceof VideoLiveCard) {
            length += 2;
            isLiveCard = true;
        } else {
            isLiveCard = false;
        }
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[length];
        // createItem45A when autoplay is on, createItem45B when it is off; both carry id 45.
        if (GlobalPrefs.getInstance().isVideoAutoPlay()) {
            shareMenuItems[0] = createItem45A();
        } else {
            shareMenuItems[0] = createItem45B();
        }
        int index = 1;
        if (isLiveCard) {
            shareMenuItems[1] = createItem46();
            // createItem47B when background play is on, createItem47A when it is off.
            if (GlobalPrefs.getInstance().isVideoBackgroundPlay()) {
                shareMenuItems[2] = createItem47B();
            } else {
                shareMenuItems[2] = createItem47A();
            }
            index = 3;
        }
        if (nightMode) {
            shareMenuItems[index] = createItem36A();
            index++;
        } else {
            shareMenuItems[index] = createItem36B();
            index++;
        }
        // Same condition as the length test. Report fills the final slot, so index is not advanced
        // after it.
        if (!TextUtils.equals("hotlist", card.cType)
                && !card.newsFeedBackFobidden) {
            shareMenuItems[index] = createItem32();
            index++;
            shareMenuItems[index] = createItem33();
        }
        return shareMenuItems;
    }


    public static ShareMenuItem[] getSingleShareItems() {
        return new ShareMenuItem[]{createItem21()};
    }

    /**
     * Four fixed items: refresh (40), then email, SMS and copy link (18, 19, 20).
     */
    public static ShareMenuItem[] getBasicShareItems() {
        return new ShareMenuItem[]{
                createItem40(),
                createItem18(),
                createItem19(),
                createItem20()
        };
    }

    /**
     * Each entry equal to "poster" adds one poster item (44) at the front; two passes apply the
     * same test, so the count and the fill agree. A null or empty array yields only the four fixed
     * items. Example: ["poster", "x", "poster"] gives [44, 44, 40, 18, 19, 20].
     */
    public static ShareMenuItem[] getPosterShareItems(String[] posterUrls) {
        int length = 4;
        if (posterUrls != null && posterUrls.length != 0) {
            for (String type : posterUrls) {
                if (TextUtils.equals(type, "poster")) {
                    length++;
                }
            }
        }
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[length];
        int index = 0;
        if (posterUrls != null && posterUrls.length != 0) {
            for (String type : posterUrls) {
                if (TextUtils.equals(type, "poster")) {
                    shareMenuItems[index] = createItem44();
                    index++;
                }
            }
        }
        shareMenuItems[index] = createItem40();
        shareMenuItems[index + 1] = createItem18();
        shareMenuItems[index + 2] = createItem19();
        shareMenuItems[index + 3] = createItem20();
        return shareMenuItems;
    }


    public static ShareMenuItem[] getRefreshItems() {
        return new ShareMenuItem[]{createItem40()};
    }

    /**
     * isAppSupportedForShare is evaluated first, so the DINGDING install check runs only on the
     * two supported channels. The length is 6 when both pass, otherwise 5.
     */
    public static ShareMenuItem[] getSocialShareItems() {
        int length = 5;

        if (isAppSupportedForShare() && ShareAppHelper.isMediaInstalled(YdSocialMedia.DINGDING)) {
            length = 6;
        }
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[length];
        shareMenuItems[0] = createItem10();
        shareMenuItems[1] = createItem11();
        shareMenuItems[2] = createItem12();
        shareMenuItems[3] = createItem13();
        return shareMenuItems;
    }

    public static ShareMenuItem[] getMessagingItems() {
        return new ShareMenuItem[]{createItem10(), createItem11()};
    }

    public static ShareMenuItem[] getFullSocialItems() {
        return new ShareMenuItem[]{
                createItem10(),
                createItem11(),
                createItem12(),
                createItem13(),
                createItem14()
        };
    }

    /**
     * Same length rule as getSocialShareItems; save image (21) takes slot 4 after the four social
     * items.
     */
    public static ShareMenuItem[] getSocialShareWithPosterItems() {
        int length = 5;

        if (isAppSupportedForShare() && ShareAppHelper.isMediaInstalled(YdSocialMedia.DINGDING)) {
            length = 6;
        }
        ShareMenuItem[] shareMenuItems = new ShareMenuItem[length];
        shareMenuItems[0] = createItem10();
        shareMenuItems[1] = createItem11();
        shareMenuItems[2] = createItem12();
        shareMenuItems[3] = createItem13();
        shareMenuItems[4] = createItem21();
        return shareMenuItems;
    }

    /**
     * Starts from the same 5-or-6 rule and adds one slot when AppUtils reports the named package
     * as installed.
     */
    public static ShareMenuItem[] getExtendedSocialItems() {
        int length = 5;

        if (isAppSupportedForShare() && ShareAppHelper.isMediaInstalled(YdSocialMedia.DINGDING)) {
            length = 6;
        }

        if (AppUtils.isAppInstalled("cn.fxtone.activity")) {
            length++;
        }

        ShareMenuItem[] shareMenuItems = new ShareMenuItem[length];
        shareMenuItems[0] = createItem10();
        shareMenuItems[1] = createItem11();
        shareMenuItems[2] = createItem12();
        shareMenuItems[3] = createItem13();
        return shareMenuItems;
    }

    public static ShareMenuItem[] getSocialWithCopyItems() {
        return new ShareMenuItem[]{
                createItem10(),
                createItem11(),
                createItem12(),
                createItem13(),
                createItem20()
        };
    }

    public static ShareMenuItem[] getSocialBasicItems() {
        return new ShareMenuItem[]{
                createItem10(),
                createItem11(),
                createItem12(),
                createItem13()
        };
    }

    /**
     * Shown when autoplay is on; createItem45B is its counterpart with the same id.
     */
    public static ShareMenuItem createItem45A() {
        return new ShareMenuItem("关闭自动连播", R.drawable.ic_navbar_autoplay_n, 45);
    }

    public static ShareMenuItem createItem45B() {
        return new ShareMenuItem("开启自动连播", R.drawable.ic_navbar_autoplay_off_n, 45);
    }

    /**
     * Counterpart of createItem47A, shown when background play is on.
     */
    public static ShareMenuItem createItem47B() {
        return new ShareMenuItem("关闭后台播放", R.drawable.ic_navbar_background_off, 47);
    }

    public int getActionId() {
        return actionId;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
