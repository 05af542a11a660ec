/*
 * Builds the arrays of entries shown in the bottom-sheet share popup: a row of social targets and
 * a row of actions, for each screen that opens it (feed list, article "more" menu, immersive
 * video, web view, profile sharing). Each card-dependent builder first works out the array length
 * from the same predicates it later tests while filling, then writes entries in a fixed order with
 * a moving index, so a length term and its fill condition must always be changed together. Every
 * entry is a new immutable triple of label, theme attribute and integer command, made by a small
 * factory method. The command is what the list adapter passes back to its processor when the entry
 * is tapped.
 */
package com.wellatro.news.ui.share2.popupInList;

import android.text.TextUtils;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.data.WemediaUserInfo;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.utils.YdShareUtil;

/**
 * One popup entry; instances are created only through the static factories below, each call
 * returning a new object.
 */
public class PopupFromBottomMoreThanShareItem {
    public final String title;
    /**
     * A theme attribute id (R.attr), not a drawable id, so the icon follows whichever theme
     * resolves it.
     */
    public final int resource;
    /**
     * Dispatch code handed back on tap; it is not unique per label, since mode, autoplay and
     * background-play pairs share a code.
     */
    public final int command;

    public PopupFromBottomMoreThanShareItem(String title, int resource, int command) {
        this.title = title;
        this.resource = resource;
        this.command = command;
    }

    public static PopupFromBottomMoreThanShareItem[] generateShareItemsList() {
        // Length is 6 when the OEM id allows DingDing and YdShareUtil reports it available,
        // otherwise 5; the first four slots hold WeChat, Moments, QQ and Qzone.
        boolean allowDingDing = allowDingDing() && YdShareUtil.isSocialMediaAvailable(YdSocialMedia.DINGDING);
        PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[allowDingDing ? 6 : 5];
        items[0] = getWeChatItem();
        items[1] = getWeChatMomentsItem();
        items[2] = getQQItem();
        items[3] = getQzoneItem();
        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateOtherItemsList(final Card card) {
        // Worked example: a non-micro video card with feedback allowed and sharing enabled gives
        // 1+2+1+1 = 5 (poster, favorite, dislike, report, copy link); a card with feedback
        // forbidden and sharing disabled gives 1, the favorite entry alone.
        final int length = 1 + (card.newsFeedBackFobidden ? 0 : 2) + (disableShare(card) ? 0 : 1) + (disableShare(card) || !isNotMicro(card) ? 0 : 1);
        final PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[length];
        int currentIndex = 0;
        if (isNotMicro(card) && !disableShare(card)) {
            items[currentIndex] = getVideoPicItem();
            currentIndex++;
        }
        // The favorite slot is present in every case; isLike only chooses the cancel entry
        // (command 31) or the add entry (command 30).
        if (card.isLike) {
            items[currentIndex] = getFavoriteToCancelItem();
        } else {
            items[currentIndex] = getFavoriteItem();
        }
        currentIndex ++;
        if (!card.newsFeedBackFobidden) {
            items[currentIndex] = getDislikeItem();
            currentIndex++;
            items[currentIndex] = getReportItem();
            currentIndex++;
        }
        // This copy-link entry carries command 34, unlike the share-row copy link, which uses 20.
        if (!disableShare(card)) {
            items[currentIndex] = getCopyContentItem();
        }

        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateShareItemsListInNewsActivityMore() {
        boolean allowDingDing = allowDingDing() && YdShareUtil.isSocialMediaAvailable(YdSocialMedia.DINGDING);
        boolean fxtoneAppExist = ScanAppUtil.isPackageInstalled("cn.fxtone.activity");
        int newsLength = allowDingDing ? 6 : 5;
        int itemLength = fxtoneAppExist ? newsLength + 1 : newsLength;
        PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[itemLength];
        items[0] = getWeChatItem();
        items[1] = getWeChatMomentsItem();
        items[2] = getQQItem();
        items[3] = getQzoneItem();

        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateOtherItemsListInNewsActivityMore(final Card card, boolean currentIsDayMode) {
        // Worked example: a non-video card with insightOutside 0, a cType other than "hotlist",
        // feedback allowed and favorite shown gives 1+2+2+0+1 = 6: refresh, font, mode toggle,
        // dislike, report, favorite.
        final int length = 1 + (card.insightOutside != 1 ? 2 : 0) + (!TextUtils.equals("hotlist", card.cType) && !card.newsFeedBackFobidden ? 2 : 0) + (disableShare(card) || (!isNotMicro(card)) ? 0 : 1) + (isShowFavorite(card) ? 1 : 0);
        final PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[length];
        int currentIndex = 0;

        if (!disableShare(card) && isNotMicro(card)) {
            items[currentIndex] = getVideoPicItem();
            currentIndex++;
        }
        items[currentIndex] = getRefreshItem();
        currentIndex++;

        // insightOutside equal to 1 drops both the font and the mode entries, matching the two
        // slots left out of the length.
        if (card.insightOutside != 1) {
            items[currentIndex] = getFontItem();
            currentIndex++;
            // The entry offers the opposite of the current mode; both variants use command 36, so
            // the handler has to decide the direction itself.
            if (currentIsDayMode) {
                items[currentIndex] = getDayToNightItem();
                currentIndex++;
            } else {
                items[currentIndex] = getNightToDayItem();
                currentIndex++;
            }
        }

        if (!TextUtils.equals("hotlist", card.cType) && !card.newsFeedBackFobidden) {
            items[currentIndex] = getDislikeItem();
            currentIndex++;
            items[currentIndex] = getReportItem();
            currentIndex++;
        }

        if (isShowFavorite(card)) {
            if (card.isLike) {
                items[currentIndex] = getFavoriteToCancelItem();
            } else {
                items[currentIndex] = getFavoriteItem();
            }
        }
        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateShareItemsListInVideoImmersion() {
        // Fixed five entries; the copy link here uses the share-row command 20.
        return new PopupFromBottomMoreThanShareItem[]{getWeChatItem(),getWeChatMomentsItem(), getQQItem(), getQzoneItem(), getShareCopyContentItem()};
    }

    public static PopupFromBottomMoreThanShareItem[] generateOtherItemsListInVideoImmersion(final Card card, boolean currentIsDayMode) {
        // Only VideoLiveCard instances get the speed and background-play entries.
        boolean isBackGroundPlay = card instanceof VideoLiveCard;
        // Worked example: a VideoLiveCard with feedback allowed gives 4+2 = 6: autoplay, speed,
        // background play, mode toggle, dislike, report; a hotlist card that is not a
        // VideoLiveCard gives 2, autoplay and mode toggle.
        int  length = (card.newsFeedBackFobidden || TextUtils.equals("hotlist", card.cType)) ? 2 : 4;
        if(isBackGroundPlay){
            length +=2;
        }
        int  currentIndex = 0;
        final PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[length];
        // The global autoplay preference is read at build time, and the entry offers to turn it
        // off or on; both variants use command 45.
        if(GlobalConfig.getInstance().getVideoAutoPlay()){
            items[currentIndex] = getAutoPlayCloseItem();
        }else {
            items[currentIndex] = getAutoPlayItem();
        }
        if(isBackGroundPlay) {
            currentIndex++;
            items[currentIndex] = getMultiplePlayItem();
            currentIndex++;
            if (GlobalConfig.getInstance().getVideoBackgroundPlay()) {
                items[currentIndex] = getBackgroundPlayCloseItem();
            } else {
                items[currentIndex] = getBackgroundPlayItem();
            }
        }
        // The index is advanced before each write after slot 0, so without the video branch the
        // mode toggle lands in slot 1.
        currentIndex++;
        if (currentIsDayMode) {
            items[currentIndex] = getDayToNightItem();
        } else {
            items[currentIndex] = getNightToDayItem();
        }
        // Dislike and report are placed relative to the mode slot without advancing the index.
        if (!TextUtils.equals("hotlist", card.cType) && !card.newsFeedBackFobidden) {
            items[currentIndex+1] = getDislikeItem();
            items[currentIndex+2] = getReportItem();
        }
        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateShareItemsListInVideoImmersionImage() {
        return new PopupFromBottomMoreThanShareItem[]{getWeChatItem(),getWeChatMomentsItem(), getQQItem(), getQzoneItem()};
    }

    public static PopupFromBottomMoreThanShareItem[] generateOtherItemsListInVideoImmersionImage() {
        return new PopupFromBottomMoreThanShareItem[]{getSaveBitmapItem()};
    }

    public static boolean disableShare(Card card){
        // A null card counts as shareable here rather than throwing.
        return card != null && card.disableShare();
    }


    /**
     * The Xima audio menu holds a single entry, the day/night toggle.
     */
    public static PopupFromBottomMoreThanShareItem[] generateOtherItemsListInNewsActivityMoreForXimaAudioCard(boolean currentIsDayMode) {
        final PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[1];
        if (currentIsDayMode) {
            items[0] = getDayToNightItem();
        } else {
            items[0] = getNightToDayItem();
        }
        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateOtherItemsListInSharing(ProfileUserItem profileUserItem, boolean needScreenShot) {
        // Worked example: a user for whom isMaJiaHao is false, with a screenshot requested, gives
        // 5+1 = 6: author card, long screenshot, mail, SMS, copy link, report user.
        final int length = (needScreenShot ? 5 : 4) + (isMaJiaHao(profileUserItem) ? 0:1);
        final PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[length];
        int currentIndex = 0;
        if(!isMaJiaHao(profileUserItem)){
            items[currentIndex] = getAuthorPicItem();
            currentIndex++;
        }
        if (needScreenShot) {
            items[currentIndex] = getLongScreenShotItem();
            currentIndex++;
        }
        // 邮箱
        items[currentIndex] = getMailItem();
        currentIndex++;
        // 短信
        items[currentIndex] = getSMSItem();
        currentIndex++;
        // 复制链接
        items[currentIndex] = getShareCopyContentItem();
        //举报用户
        currentIndex++;
        // The report-user entry uses command 38, distinct from the content report's 33.
        items[currentIndex] = getReportUserItem();
        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateFontAndNightInSharing() {
        // Reads NightModeConfig directly instead of taking a mode flag: slot 0 is the mode toggle
        // and slot 1 is font size.
        PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[2];
        //夜间模式
        if (!NightModeConfig.getInstance().getNightMode()) {
            items[0] = getDayToNightItem();
        } else {
            items[0] = getNightToDayItem();
        }
        items[1] = getFontItem();
        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateOtherItemsListInSharing(Card card, boolean needScreenShot) {
        // Worked example: a non-video olympic_medal tally card with a screenshot gives 3+1+0+1 =
        // 5: poster, screenshot, mail, SMS, copy link.
        final int length = 3 + (needScreenShot ? 1 : 0)+ (isNotMicro(card)? 1:0) + (isOlympicGoldCard(card)? 1:0);
        final PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[length];
        //1  SharePoster
        int currentIndex = 0;
        if(isOlympicGoldCard(card)){
            items[currentIndex] = getSharePosterItem();
            currentIndex++;
        }
        //2 视屏海报
        if(isNotMicro(card)){
            items[currentIndex] = getVideoPicItem();
            currentIndex++;
        }
        //3 截屏
        if (needScreenShot) {
            items[currentIndex] = getLongScreenShotItem();
            currentIndex++;
        }
        // 邮箱
        items[currentIndex] = getMailItem();
        currentIndex++;
        // 短信
        items[currentIndex] = getSMSItem();
        currentIndex++;
        // 复制链接
        items[currentIndex] = getShareCopyContentItem();

        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateOtherItemsListInNews(Card card,
                                                                                  boolean needScreenShot) {
        // The same layout as the card sharing builder, plus an optional favorite entry at the end.
        final int length = 3 + (needScreenShot ? 1 : 0) + (isNotMicro(card)? 1:0) + (isShowFavorite(card)? 1:0) + (isOlympicGoldCard(card)? 1:0);
        final PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[length];
        int currentIndex = 0;
        // SharePoster
        if(isOlympicGoldCard(card)){
            items[currentIndex] = getSharePosterItem();
            currentIndex++;
        }
        //视频海报
        if(isNotMicro(card)){
            items[currentIndex] = getVideoPicItem();
            currentIndex++;
        }

        if (needScreenShot) {
            // 截屏
            items[currentIndex] = getLongScreenShotItem();
            currentIndex++;
        }

        // 邮箱
        items[currentIndex] = getMailItem();
        currentIndex++;
        // 短信
        items[currentIndex] = getSMSItem();
        currentIndex++;
        // 复制链接
        items[currentIndex] = getShareCopyContentItem();

        if (isShowFavorite(card)) {
            // The index is advanced only inside this branch, so copy link stays the last written
            // slot when favorite is hidden.
            currentIndex++;
            if (card.isLike) {
                items[currentIndex] = getFavoriteToCancelItem();
            } else {
                items[currentIndex] = getFavoriteItem();
            }
        }
        return items;
    }

    public static boolean isShowFavorite(Card card) {
        // Cards carrying a review state show favorite only after passing review; tweets never show
        // it in either branch.
        if (card instanceof IReviewState) {
            return !(!((IReviewState) card).isPassReview())
                    && !TextUtils.equals(card.cType, "tweet");
        } else {
            return !TextUtils.equals(card.cType, "tweet");
        }
    }

    public static boolean isMaJiaHao(ProfileUserItem profileUserItem){
        // Null-tolerant: it is false when the item or its wemediaUserInfo is null, and true only
        // when mPuppet is 1.
        return null != profileUserItem && null != profileUserItem.wemediaUserInfo
                && 1 == profileUserItem.wemediaUserInfo.mPuppet;
    }

    public static boolean isNotMicro(Card card){
        // True only for a VideoLiveCard whose videoType is not "micro" and whose mDisplayMode is
        // not 3; every other Card type yields false.
        return card instanceof  VideoLiveCard && !TextUtils.equals("micro",card.videoType) && ((VideoLiveCard) card).mDisplayMode !=3;
    }

    public static boolean isOlympicGoldCard(Card card){
        // Both the runtime type and the cType must match.
        return card instanceof OlympicTallyCard && TextUtils.equals(card.cType, "olympic_medal");
    }

    public static PopupFromBottomMoreThanShareItem[] generateRefreshItemsListInWebView() {
        final PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[1];
        // 刷新
        items[0] = getRefreshItem();
        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateOtherItemsListInWebView() {
        // Fixed four entries: refresh, mail, SMS, copy link (command 20).
        final PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[4];
        // 刷新
        items[0] = getRefreshItem();

        // 邮箱
        items[1] = getMailItem();
        // 短信
        items[2] = getSMSItem();
        // 复制链接
        items[3] = getShareCopyContentItem();
        return items;
    }

    public static PopupFromBottomMoreThanShareItem[] generateShareItemsListForWorldCup() {
        // The World Cup share row offers only the two WeChat targets.
        return new PopupFromBottomMoreThanShareItem[]{getWeChatItem(),getWeChatMomentsItem()};
    }

    /**
     * 分享转发列表
     */
    public static PopupFromBottomMoreThanShareItem[] generateShareItemsListInNewsActivityContextWords() {
        boolean allowDingDing = allowDingDing() && YdShareUtil.isSocialMediaAvailable(YdSocialMedia.DINGDING);
        PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[allowDingDing ? 6 : 5];
        items[0] = getWeChatItem();
        items[1] = getWeChatMomentsItem();
        items[2] = getQQItem();
        items[3] = getQzoneItem();
        // The fifth slot is save image (command 21), so this list can also save the generated
        // bitmap.
        items[4] = getSaveBitmapItem();
        return items;
    }

    public static boolean allowDingDing() {
        YdShareConfiguration configuration = YdShare.getInstance().getConfiguration();
        // TextUtils.equals returns false for a null id, so a missing OEM id disables DingDing.
        return TextUtils.equals(configuration.getOemAppId(), "wellatro")
                || TextUtils.equals(configuration.getOemAppId(), "xiaomi");
    }

    public static PopupFromBottomMoreThanShareItem[] generateShareItemsListForXima() {
        // The same four targets as the other share rows, plus Weibo (command 14).
        return new PopupFromBottomMoreThanShareItem[]{getWeChatItem(), getWeChatMomentsItem(), getQQItem(), getQzoneItem(), getWeiboItem()};
    }

    public static PopupFromBottomMoreThanShareItem[] generateOtherItemsListInWebViewWithDynamic(String[] otherDestination) {
        // The count is 4 fixed entries plus one per "poster" destination, e.g. {"poster"} gives 5:
        // poster, refresh, mail, SMS, copy link.
        int length = 4;
        if (otherDestination != null) {
            for (String type : otherDestination) {
                if (TextUtils.equals(type, "poster")) {
                    length++;
                }
            }
        }
        PopupFromBottomMoreThanShareItem[] items = new PopupFromBottomMoreThanShareItem[length];
        int currentIndex = 0;
        // This pass matches the counting loop, so repeated "poster" strings each add an entry and
        // every other string is ignored.
        if (otherDestination != null && otherDestination.length != 0) {
            for (String type : otherDestination) {
                if (TextUtils.equals(type, "poster")) {
                    items[currentIndex] = getSharePosterItem();
                    currentIndex++;
                }
            }
        }
        // Refresh follows any poster entries, then mail, SMS and copy link fill the four fixed
        // slots.
        items[currentIndex] = getRefreshItem();

        currentIndex++;
        items[currentIndex] = getMailItem();

        currentIndex++;
        items[currentIndex] = getSMSItem();

        currentIndex++;
        items[currentIndex] = getShareCopyContentItem();
        return items;
    }

    /**
     * Command ranges used below: social targets 10 to 14, mail, SMS, copy link and save 18 to 21,
     * card actions 30 to 38, viewer tools 40 to 47.
     */
    public static PopupFromBottomMoreThanShareItem getWeChatItem() {
        return new PopupFromBottomMoreThanShareItem("微信好友",R.attr.ydsdk_share_wechat,10);
    }

    public static PopupFromBottomMoreThanShareItem getWeChatMomentsItem() {
        return new PopupFromBottomMoreThanShareItem("微信朋友圈",R.attr.share_wechat_timeline, 11);
    }

    public static PopupFromBottomMoreThanShareItem getQQItem() {
        return new PopupFromBottomMoreThanShareItem("手机QQ",R.attr.ydsdk_share_qq, 12);
    }

    public static PopupFromBottomMoreThanShareItem getQzoneItem() {
        return new PopupFromBottomMoreThanShareItem("QQ空间",R.attr.ydsdk_share_qzone, 13);
    }

    public static PopupFromBottomMoreThanShareItem getWeiboItem() {
        return new PopupFromBottomMoreThanShareItem("新浪微博",R.attr.ydsdk_share_weibo, 14);
    }

    public static PopupFromBottomMoreThanShareItem getVideoPicItem() {
        return new PopupFromBottomMoreThanShareItem("生成海报",R.attr.share_welfare_post, 42);
    }

    public static PopupFromBottomMoreThanShareItem getAuthorPicItem() {
        return new PopupFromBottomMoreThanShareItem("分享名片",R.attr.share_author_post, 43);
    }

    public static PopupFromBottomMoreThanShareItem getFavoriteToCancelItem() {
        return new PopupFromBottomMoreThanShareItem("取消收藏",com.wellatro.news.R.attr.share_favorite_to_cancel, 31);
    }

    public static PopupFromBottomMoreThanShareItem getFavoriteItem() {
        return new PopupFromBottomMoreThanShareItem("加入收藏",com.wellatro.news.R.attr.share_favorite, 30);
    }

    public static PopupFromBottomMoreThanShareItem getDislikeItem() {
        return new PopupFromBottomMoreThanShareItem("不感兴趣",R.attr.share_dislike,32);
    }

    public static PopupFromBottomMoreThanShareItem getReportItem() {
        return new PopupFromBottomMoreThanShareItem("举报问题",R.attr.share_report,33);
    }
    public static PopupFromBottomMoreThanShareItem getReportUserItem() {
        return new PopupFromBottomMoreThanShareItem("举报",R.attr.share_report,38);
    }

    public static PopupFromBottomMoreThanShareItem getCopyContentItem() {
        return new PopupFromBottomMoreThanShareItem("复制链接",R.attr.share_link, 34);
    }

    public static PopupFromBottomMoreThanShareItem getShareCopyContentItem() {
        return new PopupFromBottomMoreThanShareItem("复制链接",R.attr.share_link,20);
    }

    public static PopupFromBottomMoreThanShareItem getLongScreenShotItem() {
        return new PopupFromBottomMoreThanShareItem("全文截屏",R.attr.share_full_screenshot, 41);
    }

    public static PopupFromBottomMoreThanShareItem getRefreshItem() {
        return new PopupFromBottomMoreThanShareItem("刷新",R.attr.share_refresh, 40);
    }

    public static PopupFromBottomMoreThanShareItem getMailItem() {
        return new PopupFromBottomMoreThanShareItem("邮箱",R.attr.share_email, 18);
    }

    public static PopupFromBottomMoreThanShareItem getSMSItem() {
        return new PopupFromBottomMoreThanShareItem("短信",R.attr.share_sms, 19);
    }

    public static PopupFromBottomMoreThanShareItem getDayToNightItem() {
        return new PopupFromBottomMoreThanShareItem("夜间模式",R.attr.share_night, 36);
    }

    public static PopupFromBottomMoreThanShareItem getNightToDayItem() {
        // Shares command 36 with the night-mode entry; only the label and icon differ.
        return new PopupFromBottomMoreThanShareItem("日间模式",com.wellatro.news.R.attr.share_day, 36);
    }

    public static PopupFromBottomMoreThanShareItem getSaveBitmapItem() {
        return new PopupFromBottomMoreThanShareItem("保存图片",com.wellatro.news.R.attr.share_save, 21);
    }

    public static PopupFromBottomMoreThanShareItem getFontItem() {
        return new PopupFromBottomMoreThanShareItem("调整字号",com.wellatro.news.R.attr.share_font, 35);
    }

    public static PopupFromBottomMoreThanShareItem getSharePosterItem() {
        return new PopupFromBottomMoreThanShareItem("分享海报",R.attr.share_voting_post, 44);
    }

    public static PopupFromBottomMoreThanShareItem getAutoPlayItem() {
        return new PopupFromBottomMoreThanShareItem("开启自动连播",R.attr.share_autoplay, 45);
    }

    public static PopupFromBottomMoreThanShareItem getAutoPlayCloseItem() {
        // Shares command 45 with the enable variant, as the background-play pair shares 47.
        return new PopupFromBottomMoreThanShareItem("关闭自动连播",R.attr.share_autoplay_close, 45);
    }

    public static PopupFromBottomMoreThanShareItem getMultiplePlayItem() {
        return new PopupFromBottomMoreThanShareItem("倍速播放", R.attr.share_multiple_playback, 46);
    }
    public static PopupFromBottomMoreThanShareItem getBackgroundPlayItem() {
        return new PopupFromBottomMoreThanShareItem("开启后台播放",R.attr.share_background_play, 47);
    }

    public static PopupFromBottomMoreThanShareItem getBackgroundPlayCloseItem() {
        return new PopupFromBottomMoreThanShareItem("关闭后台播放",R.attr.share_background_play_close, 47);
    }

    /**
     * Plain accessors for the three final fields, used by the view holder when binding.
     */
    public String getTitle() {
        return title;
    }

    public int getAttrResourceId() {
        return resource;
    }

    public int getCommand() {
        return command;
    }
}
