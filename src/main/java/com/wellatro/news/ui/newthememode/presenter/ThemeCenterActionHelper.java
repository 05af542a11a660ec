/*
 * Handles clicks on a theme-center card: switchToTheme opens the theme section, and
 * launchChannelOrVideo sends a clicked item to a theme channel page, a vine feed or an immersive
 * video page according to its actionType, then submits a click report. mThemeCard must be set
 * through setThemeCard first, since both reporting paths read its impression id and subtype. The
 * click reporter and the immersive video path read the inherited refreshData, and the channel and
 * video paths cast the context to Activity.
 */
package com.wellatro.news.ui.newthememode.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.navibar.NaviProfilePresenter;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.data.ThemeCenterItemCard;
import com.wellatro.news.ui.newslist.data.ThemeCenterListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.widgets.ThemeChannel.SimpleThemeHeadInfo;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.report.Report;

import java.util.List;

/**
 * 功能描述： 视频主题 CardView 事件处理类
 */
public class ThemeCenterActionHelper extends BaseCardViewActionHelper<ThemeCenterListCard> {
    /**
     * The list card whose impression id and subtype go into every report here; set it before
     * handling clicks.
     */
    public ThemeCenterListCard mThemeCard;

    public static ThemeCenterActionHelper createFrom() {
        return new ThemeCenterActionHelper();
    }

    public void setThemeCard(ThemeCenterListCard card) {
        this.mThemeCard = card;
    }

    public void switchToTheme(Context context) {
        // Switches tabs in place only when the third bottom tab is the theme tab and the context
        // is the home activity; any other Activity opens themes through NaviProfilePresenter, and
        // a non-Activity context opens nothing. The report is submitted in every case.
        if (BottomTabDataProvider.getInstance().thirdTabIsTheme() && context instanceof NavibarHomeActivity) {
            ((NavibarHomeActivity) context).switchToBottomTabWith(BottomTabType.THEME);
        } else if (context instanceof Activity) {
            new NaviProfilePresenter((Activity) context).onClickTheme();
        }

        new Report.Builder(300)
                .page(17)
                .impressionId(this.mThemeCard.impId)
                .cardSubtype(((com.wellatro.news.data.card.Card) this.mThemeCard).cardSubType)
                .card(1051)
                .submit();
    }

    public void launchChannelOrVideo(Context context, com.wellatro.news.data.card.Card card) {
        // Returns before any report is sent when the card or its display info is missing.
        if (card == null || card.mDisplayInfo == null) {
            return;
        }

        CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, this.mThemeCard, card);

        final String actionType = card.mDisplayInfo.actionType;
        // actionType is compared case-insensitively: channel opens the theme channel page,
        // full_screen_immersive opens the vine feed, and any other value opens the immersive video
        // page.
        if ("channel".equalsIgnoreCase(actionType)) {
            ThemeInfo themeInfo = ((ThemeCenterItemCard) card).themeInfo;
            launchSimpleChannel(context, themeInfo.themeFromId, themeInfo.themeName, card);

        } else if ("full_screen_immersive".equalsIgnoreCase(actionType)) {
            launchVine(context, ((ThemeCenterItemCard) card).themeInfo.themeFromId);

        } else {
            // 点击卡片: 进大沉浸, 第一个card 是视频卡片
            boolean haveChildren = card instanceof ThemeCenterItemCard;
            com.wellatro.news.data.card.Card childCard = null;
            if (haveChildren) {
                List<?> childrenCardList = ((ComplexListCard) card).getChildren();
                // Takes the first child card as the video to open; with no children, an empty Card
                // is passed instead.
                if (!(childrenCardList == null || childrenCardList.size() < 1)) {
                    childCard = (com.wellatro.news.data.card.Card) childrenCardList.get(0);
                }
            }

            if (childCard == null) {
                // 不应该走到这里.
                childCard = new com.wellatro.news.data.card.Card();
            }
            String themeName = haveChildren ? ((ThemeCenterItemCard) card).themeInfo.themeName : "";
            launchImmerseVideo(context, childCard, ((ThemeCenterItemCard) card).themeInfo.themeFromId, themeName);
        }

        // 上报点击卡片
        Report.Builder builder = new Report.Builder(2502)
                .page(17)
                .impressionId(this.mThemeCard.impId)
                .cardSubtype(((com.wellatro.news.data.card.Card) this.mThemeCard).cardSubType)
                .card(1051);

        // Channel fromId and name are added to the report only for ThemeCenterItemCard items.
        if (card instanceof ThemeCenterItemCard) {
            builder.channelFromId(((ThemeCenterItemCard) card).themeInfo.themeFromId)
                    .channelName(((ThemeCenterItemCard) card).themeInfo.themeName);
        }

        builder.submit();
    }

    public static void launchSimpleChannel(Context context, String themeId, String themeName,
            com.wellatro.news.data.card.Card card) {
        // Builds a minimal channel whose id and fromId are both the theme id, named after the
        // theme.
        CacheUtil.setForceDocIdInChannelId(themeId);
        Channel channel = new Channel();
        channel.id = themeId;
        channel.fromId = themeId;
        channel.name = themeName;

        SimpleThemeHeadInfo headInfo = new SimpleThemeHeadInfo();
        // Doc and read counts are filled only for ThemeCenterItemCard, but the display flag and
        // name image are read from any card, so card and its mDisplayInfo must be non-null.
        if (card instanceof ThemeCenterItemCard) {
            headInfo.setDocCount(((ThemeCenterItemCard) card).themeInfo.themeDocCount)
                    .setReadCount(((ThemeCenterItemCard) card).themeInfo.themeReadCount);
        }
        headInfo.setTargetDisplayFlag(card.mDisplayInfo.targetDisplayFlag).setTargetNameImg(card.mDisplayInfo.targetNameImg);
        // The context must be an Activity for this cast.
        SimpleThemeChannelActivity.launch((Activity) context, channel, headInfo);
    }

    public final void launchImmerseVideo(Context context, com.wellatro.news.data.card.Card itemCard, String fromId,
            String themeName) {
        // Combines the clicked child card with list context from refreshData, whose channel must
        // be non-null; the title and fromId name the theme. The context must be an Activity for
        // the transition call after startActivity.
        Intent intent = new Intent(context, VideoImmerseActivity.class);
        intent.putExtra("card", itemCard);
        intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.Video);
        intent.putExtra("fromhot", refreshData.isFromHot);
        intent.putExtra("source_type", refreshData.sourceType);
        intent.putExtra("channelid", refreshData.channel.id);
        intent.putExtra("keywords", refreshData.keyword);
        intent.putExtra("wordId", refreshData.keywordId);
        intent.putExtra("video_live", true);
        intent.putExtra("scroll_to_comment", false);
        intent.putExtra("impid", itemCard.impId);
        intent.putExtra("logmeta", itemCard.log_meta);
        intent.putExtra("immerse_data_source", 2);
        intent.putExtra("immerse_title", themeName);
        intent.putExtra("from_id", fromId);
        intent.putExtra("immerse_from_type", 2);
        context.startActivity(intent);

        ((Activity) context).overridePendingTransition(2130772094, 2130772107);
    }

    public final void launchVine(Context context, String fromId) {
        // Opens the vine feed for the theme's fromId, flagged as coming from a theme.
        new VineNavigator(context, 2)
                .setChannelFromId(fromId)
                .fromTheme()
                .navigate(context);
    }
}
