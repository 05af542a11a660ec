/*
 * Handles header taps, item taps and exposure logging for a gallery discovery card whose items are
 * picture contents. The view sets the card with setDiscoveryGalleryPicCard and its position with
 * setPosInPage. posInPage becomes the first coordinate of each online entity position. Header and
 * item taps log a Report event and an online report before launching the target through
 * DiscoveryCollectionUtils. Exposure only stores an entity in CardExposeReporter, keyed by
 * impression id, card id and picture url.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.data.DiscoveryGalleryPicCard;
import com.wellatro.news.ui.newslist.data.DiscoveryGalleryPicCard.DiscoveryGalleryPicContent;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public class DiscoveryPicGalleryCardActionHelper extends
        BaseCardViewActionHelper<DiscoveryGalleryPicCard> {

    /**
     * Stays 0 until setPosInPage is called.
     */
    public int posInPage;
    public DiscoveryGalleryPicCard mCard;


    public void setDiscoveryGalleryPicCard(final DiscoveryGalleryPicCard mCard) {
        this.mCard = mCard;
    }

    public void setPosInPage(int posInPage) {
        this.posInPage = posInPage;
    }

    public void onClickHeader() {
        // Header taps need the card, its display info, and a non-empty action and actionType.
        if (mCard == null || ((com.wellatro.news.data.card.Card) mCard).mDisplayInfo == null) return;
        final CardDisplayInfo displayInfo = ((com.wellatro.news.data.card.Card) mCard).mDisplayInfo;
        final String actionType = displayInfo.actionType;
        final String action = displayInfo.action;
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(actionType)) {
            return;
        }
        // Reporting happens before the switch, so a tap is logged even when its actionType opens
        // nothing.
        reportClickHeader(action);
        switch (actionType) {
            case "discover_album"://发现专辑列表页

                // Only the album list is opened from the header, and it receives "" as its
                // content-id list.
                DiscoveryCollectionUtils.launchDiscoveryList(context, action, "");
                break;
            default:
                break;
        }
    }

    public final void reportClickHeader(final String action) {
        if (mCard == null) {
            return;
        }
        //Material上报
        new Report.Builder(300)
                .page(5000)
                .impressionId(mCard.impId)
                .card(2002)
                .submit();
        //OL上报
        clickHeaderOnlineReport(action);
    }

    /**
     * The entity id here is the header action string, and its position is (posInPage, 0, 0).
     */
    public final void clickHeaderOnlineReport(final String action) {
        if (mCard == null) {
            return;
        }
        //entity
        final OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                .id(6, action)
                .position(posInPage, 0, 0)
                .impid(mCard.impId)
                .pageId(mCard.pageId)
                .cardSubType(String.valueOf(((com.wellatro.news.data.card.Card) mCard).displayType))
                .cardId(((com.wellatro.news.data.card.Card) mCard).id)
                .cardType(mCard.cType)
                .algoMeta(getOnlineAlgoMeta(mCard))
                .build();
        // OL上报
        new OnlineReport.Builder(3)
                .onlineEntity(onlineEntity)
                .actionSrc(1)
                .page(4)
                .submit();
    }

    public final OnlineAlgoMeta getOnlineAlgoMeta(com.wellatro.news.data.card.Card card) {
        return (card != null && !TextUtils.isEmpty(card.transInfo)) ? new OnlineReport.OnlineAlgoMetaBuilder().transInfo("jsonstring", card.transInfo).build() : null;
    }

    public void onClickItem(final DiscoveryGalleryPicContent content, int posInParent) {
        if (content == null || content.cardDisplayInfo == null) return;
        final CardDisplayInfo displayInfo = content.cardDisplayInfo;
        final String actionType = displayInfo.actionType;
        final String action = displayInfo.action;
        // actionType may be null or empty: the tap is still reported, then the switch treats it as
        // "" and falls to default.
        if (TextUtils.isEmpty(action)) {  //只有当action不为空的时候才真正上报
            return;
        }
        reportItemLog(action, posInParent);
        switch (actionType == null ? "" : actionType) {
            case "channel"://简单频道页

                DiscoveryCollectionUtils.launchSimpleChannel(context, action);
                break;
            case "immersion"://全屏视频

                launchVideo(action);
                break;
            case "full_screen_immersive"://短视频

                // No first item is passed, unlike taps on the one-theme card.
                DiscoveryCollectionUtils.launchShortVideo(context, action, null);
                break;
            case "url"://网页

                DiscoveryCollectionUtils.launchUrl(context, action);
                break;
            case "article"://文章页

                DiscoveryCollectionUtils.launchArticle(context, action);
                break;
            default:
                break;
        }
    }

    /**
     * Only the action is set on the channel, and no first item is passed.
     */
    public final void launchVideo(final String action) {
        final Channel channel = new Channel();
        channel.fromId = action;
        DiscoveryCollectionUtils.launchImmerseVideo(context, channel, null);
    }

    /**
     * The Report event is sent even when mCard is null, with an empty impression id; the online
     * report then returns early.
     */
    public final void reportItemLog(final String action, int pageInParent) {
        //Material上报
        new Report.Builder(2502)
                .page(5000)
                .card(2002)
                .channelFromId(action)
                .impressionId(mCard == null ? "" : mCard.impId)
                .extraParams("position", pageInParent)
                .submit();
        //OL 上报
        clickItemOnlineReport(action, pageInParent);
    }

    /**
     * The entity id is the item action, and its position is (posInPage, pageInParent, 0).
     */
    public final void clickItemOnlineReport(final String action, int pageInParent) {
        if (mCard == null){
            return;}
        //entity
        final OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                .id(5, action)
                .position(posInPage, pageInParent, 0)
                .impid(mCard.impId)
                .pageId(mCard.pageId)
                .cardId(((com.wellatro.news.data.card.Card) mCard).id)
                .algoMeta(getOnlineAlgoMeta(mCard))
                .cardType(mCard.cType)
                .build();
        // OL上报
        new OnlineReport.Builder(3)
                .onlineEntity(onlineEntity)
                .actionSrc(1)
                .page(4)
                .submit();
    }

    /**
     * content must not be null, because its cardDisplayInfo is read directly; a missing display
     * info gives an id of "".
     */
    public void storageCardExposeOnlineInfo(final DiscoveryGalleryPicContent content, int pageInParent) {
        if (mCard == null) {
            return;
        }
        //entity
        final OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                .id(5, content.cardDisplayInfo == null ? "" : content.cardDisplayInfo.action)
                .position(posInPage, pageInParent, 0)
                .impid(mCard.impId)
                .pageId(mCard.pageId)
                .cardSubType(String.valueOf(((com.wellatro.news.data.card.Card) mCard).displayType))
                .cardId(((com.wellatro.news.data.card.Card) mCard).id)
                .cardType(mCard.cType)
                .algoMeta(getOnlineAlgoMeta(mCard))
                .build();
        //另一种Reporter上报
        final CardExposeReporter cardExposeReporter = CardExposeReporter.getInstance();
        // Stored under refreshData.uniqueId for later exposure reporting and not submitted here.
        cardExposeReporter.storageCardViewInfo(refreshData.uniqueId,
                getCardExposeCacheKey(content), onlineEntity);
    }

    public final String getCardExposeCacheKey(final DiscoveryGalleryPicContent content) {
        if (mCard == null) {
            return "";
        }
        // Concatenates impId, the card id and the picture url with no separator; for example "i",
        // "c" and "p.jpg" give "icp.jpg".
        return new StringBuilder().append(mCard.impId).append(((com.wellatro.news.data.card.Card) mCard).id).append((content != null) ? content.picUrl : "").toString();
    }
}
