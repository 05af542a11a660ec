/*
 * Handles clicks and reporting for one discovery card that groups several sub-cards under a single
 * theme. Callers set the parent card and its page position first through
 * setDiscoveryCollectionCard and setPosInPage; while mCard is null, most methods return early or
 * yield empty or null values. Header clicks take their action from the parent card's display info,
 * while item clicks take it from the first sub-card and add the clicked card's id or the card
 * itself. Clicks are dispatched on actionType to channel, article, url, short-video,
 * immersive-video or discovery-list launchers. The report methods submit Report events and build
 * OnlineEntity records, and exposures are stored in CardExposeReporter instead of being sent.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

@SuppressWarnings("UnusedReturnValue")
public class DiscoveryOneThemeMultiCardActionHelper extends BaseCardViewActionHelper<DiscoveryCard> implements IDiscoveryActionHelper {
    /**
     * The parent card shared by every click and report path; each of them checks it for null.
     */
    public DiscoveryCard mCard;
    /**
     * Used as the first coordinate of every online entity position.
     */
    public int posInPage;

    public DiscoveryOneThemeMultiCardActionHelper() {
    }

    @Override
    public void setDiscoveryCollectionCard(DiscoveryCard card) {
        this.mCard = card;
    }

    @Override
    public void setPosInPage(int posInPage) {
        this.posInPage = posInPage;
    }

    @Override
    public void onClickHeader(DiscoveryCard discoveryCard) {
        // A header click needs display info with both action and actionType non-empty; otherwise
        // it does nothing.
        if (discoveryCard == null || discoveryCard.mDisplayInfo == null) {
            return;
        }
        String actionType = discoveryCard.mDisplayInfo.actionType;
        String action = discoveryCard.mDisplayInfo.action;
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(actionType)) {
            return;
        }

        // Only the immersion case uses this subtitle, as the channel name.
        DiscoveryCard.DiscoveryItemCard firstCard = getFirstDiscoveryItemCard();
        String subTitle = firstCard == null? "" : firstCard.subTitle;

        // Unknown action types fall through silently. The channel case passes an empty docId, so
        // no forced document is cached.
        switch (actionType) {
            case "channel":
                launchSimpleChannel(action, "");
                break;
            case "article":
                DiscoveryCollectionUtils.launchArticle(context, action);
                break;
            case "url":
                DiscoveryCollectionUtils.launchUrl(context, action);
                break;
            case "full_screen_immersive":
                DiscoveryCollectionUtils.launchShortVideo(context, action, null);
                break;
            case "immersion":
                launchImmerseVideo(action, subTitle, null);
                break;
            case "discover_album":
                // The discovery list receives the content ids of all item sub-cards, joined by
                // commas.
                DiscoveryCollectionUtils.launchDiscoveryList(context, action, getCollectionContentIds());
                break;
            default:
                break;
        }

    }

    @Override
    public void onClickViewHolder(Card card) {
        // The action always comes from the first sub-card, not from the clicked card. The clicked
        // card supplies only its id for channel and article, or the whole card for short and
        // immersive video; url and discover_album ignore it.
        if (card == null || this.mCard == null) {
            return;
        }
        DiscoveryCard.DiscoveryItemCard firstCard = getFirstDiscoveryItemCard();
        if (firstCard == null || firstCard.mDisplayInfo == null ||
                TextUtils.isEmpty(firstCard.mDisplayInfo.action) ||TextUtils.isEmpty(firstCard.mDisplayInfo.actionType)) {
            return;
        }

        String actionType = firstCard.mDisplayInfo.actionType;
        String action = firstCard.mDisplayInfo.action;
        String subTitle = firstCard.subTitle;
        switch (actionType) {
            case "channel":
                launchSimpleChannel(action, card.id);
                break;
            case "article":
                DiscoveryCollectionUtils.launchArticle(context, card.id);
                break;
            case "url":
                DiscoveryCollectionUtils.launchUrl(context, action);
                break;
            case "full_screen_immersive":
                DiscoveryCollectionUtils.launchShortVideo(context, action, card);
                break;
            case "immersion":
                launchImmerseVideo(action,subTitle, card);
                break;
            case "discover_album":
                DiscoveryCollectionUtils.launchDiscoveryList(context, action, getCollectionContentIds());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a bare Channel holding only fromId and name for the immersive player.
     */
    public final void launchImmerseVideo(String channelFromId, String channelName, Card card) {
        Channel channel = new Channel();
        channel.fromId = channelFromId;
        channel.name = channelName;
        DiscoveryCollectionUtils.launchImmerseVideo(context, channel, card);
    }

    /**
     * With a non-empty docId, the document and its channel are stored in CacheUtil before
     * launching, so the channel can target that document. Header clicks pass an empty docId and
     * skip this step.
     */
    public final void launchSimpleChannel(String channelFromId, String docId) {
        if (!TextUtils.isEmpty(docId)) {
            CacheUtil.setForceDocId(docId);
            CacheUtil.setForceDocIdInChannelId(channelFromId);
        }
        DiscoveryCollectionUtils.launchSimpleChannel(context, channelFromId);
    }

    /**
     * Non-item sub-cards and empty content ids are skipped. For example, ids "a", "", then a
     * non-item card, then "b" give "a,b"; a null mCard or list gives "".
     */
    public final String getCollectionContentIds() {
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        if (mCard != null && mCard.subCardList != null) {
            ArrayList<Card> cards = mCard.subCardList;
            int size = cards.size();
            for(int i =0; i < size; i++) {
                if(!(cards.get(i) instanceof DiscoveryCard.DiscoveryItemCard)) {
                    continue;
                }
                String contentId = ((DiscoveryCard.DiscoveryItemCard)cards.get(i)).contentId;
                if (!TextUtils.isEmpty(contentId)) {
                    if (isFirst) {
                        builder.append(contentId);
                        isFirst = false;
                    } else { // 以","间隔
                        builder.append(',');
                        builder.append(contentId);
                    }
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void reportClickHeader() {
        if (mCard == null) {
            return;
        }
        // Sends event 300 on page 5000 for card 1051. Missing display info becomes empty strings,
        // and the header name is also sent as the theme_aggregate_name extra.
        new Report.Builder(300)
                .page(5000)
                .impressionId(mCard.impId)
                .card(1051)
                .channelFromId(mCard.mDisplayInfo == null ? "" : mCard.mDisplayInfo.action)
                .channelName(mCard.mDisplayInfo == null ? "" : mCard.mDisplayInfo.headerName)
                .cardSubtype(String.valueOf(((Card) mCard).displayType))
                .extraParams("theme_aggregate_name", mCard.mDisplayInfo == null ? "" : mCard.mDisplayInfo.headerName)
                .submit();
        // Each header click also produces an online click record.
        clickHeaderOnlineReport();
    }

    @Override
    public void reportScrollLeft() {
        if (mCard == null) {
            return;
        }
        // Same fields as the header report under event 145, without a card number or extras.
        new Report.Builder(145)
                .page(5000)
                .impressionId(mCard.impId)
                .channelFromId(mCard.mDisplayInfo == null ? "" : mCard.mDisplayInfo.action)
                .channelName(mCard.mDisplayInfo == null ? "" : mCard.mDisplayInfo.headerName)
                .cardSubtype(String.valueOf(((Card) mCard).displayType))
                .submit();
    }

    @Override
    public void reportClickViewHolder(Card card, int posInParent) {
        if (mCard == null) {
            return;
        }
        // The clicked card must be non-null here, because card.id is read without a check.
        new Report.Builder(2502)
                .page(5000)
                .docId(card.id)
                .card(1049)
                .impressionId(mCard.impId)
                .channelFromId(mCard.mDisplayInfo == null ? "" : mCard.mDisplayInfo.action)
                .channelName(mCard.mDisplayInfo == null ? "" : mCard.mDisplayInfo.headerName)
                .cardSubtype(String.valueOf(((Card) mCard).displayType))
                .extraParams("position", posInParent)
                .submit();

        clickViewHolderOnlineReport(card, posInParent);
    }

    @Override
    public void reportCardExpose(Card card, int posInParent) {
        // Exposures are stored under the uniqueId of the base class's refreshData instead of being
        // submitted. The same item in the same impression and album always maps to the same key.
        String cacheKey = getCardExposeCacheKey(card);
        CardExposeReporter.getInstance().storageCardViewInfo(refreshData.uniqueId,
                cacheKey, getDocOnlineEntity(card, posInParent));
    }

    public final void clickHeaderOnlineReport() {
        if (mCard == null) {
            return;
        }
        // Describes the whole album under id type 6, with the item position fixed at 0,0 after
        // posInPage.
        OnlineEntity entity = new OnlineReport.OnlineEntityBuilder()
                .id(6, mCard.albumId)
                .position(posInPage, 0, 0)
                .ctype(mCard.cType)
                .impid(mCard.impId)
                .pageId(mCard.pageId)
                .dtype(String.valueOf(((Card) mCard).displayType))
                .cardId(((Card) mCard).id)
                .cardType(mCard.cType)
                .algoMeta(getOnlineAlgoMeta(mCard))
                .cardSubType(String.valueOf(((Card) mCard).displayType))
                .title(mCard.mDisplayInfo == null ? "" : mCard.mDisplayInfo.headerName)
                .build();
        sendOnlineReportEntity(3, entity);
    }

    /**
     * Returns null when the card has no transInfo. Otherwise the raw string is wrapped under the
     * "jsonstring" key.
     */
    static public OnlineAlgoMeta getOnlineAlgoMeta(Card card) {
        if(card == null || TextUtils.isEmpty(card.transInfo)) {
            return null;
        }
        OnlineAlgoMeta meta = new OnlineReport.OnlineAlgoMetaBuilder().transInfo("jsonstring", card.transInfo).build();
        return meta;
    }

    public final void clickViewHolderOnlineReport(Card card, int posInParent) {
        OnlineEntity entity = getDocOnlineEntity(card, posInParent);
        // The entity is null only when mCard is unset.
        if (entity == null) {
            return;
        }
        sendOnlineReportEntity(3, entity);
    }

    /**
     * A null card leaves the item fields empty. The ancestor chain is the first sub-card's
     * hierarchyId at level 5 and the parent's hierarchyId at level 6.
     */
    public final OnlineEntity getDocOnlineEntity(Card card, int posInParent) {
        if (mCard == null) {
            return null;
        }

        DiscoveryCard.DiscoveryItemCard firstCard = getFirstDiscoveryItemCard();
        // Algo meta and card ids always come from the parent card, not from the item.
        return new OnlineReport.OnlineEntityBuilder()
                .id(1, card == null ? "" : card.id)
                .position(posInPage, posInParent, 0)
                .ctype(card == null ? "" : card.cType)
                .dtype(card == null ? "" : String.valueOf(card.displayType))
                .title(card == null ? "" : card.title)
                .impid(mCard.impId)
                .pageId(mCard.pageId)
                .ancestor(5, firstCard == null ? "" : firstCard.hierarchyId)
                .ancestor(6, mCard.hierarchyId)
                .cardId(((Card) mCard).id)
                .algoMeta(getOnlineAlgoMeta(mCard))
                .cardSubType(String.valueOf(((Card) mCard).displayType))
                .cardType(mCard.cType)
                .build();
    }

    /**
     * Both click paths pass action method 3; page 4 and action source 1 are fixed for every send.
     */
    public final void sendOnlineReportEntity(int actionMethod, OnlineEntity onlineEntity) {
        if (mCard == null) {
            return;
        }
        new OnlineReport.Builder(actionMethod)
                .onlineEntity(onlineEntity)
                .page(4)
                .actionSrc(1)
                .submit();
    }

    public final String getCardExposeCacheKey(Card card) {
        if (mCard == null) {
            return "";
        }
        // Parts are joined with no separator, e.g. impId "i1", albumId "a2" and card id "c3" give
        // "i1a2c3"; a null card drops the last part.
        return mCard.impId + mCard.albumId + (card == null ? "" : card.id);
    }

    /**
     * Returns null when mCard is unset or its sub-card list is null or empty.
     */
    public final DiscoveryCard.DiscoveryItemCard getFirstDiscoveryItemCard() {
        if (mCard == null) {
            return null;
        }
        List<Card> cardList = mCard.subCardList;
        if (cardList == null || cardList.isEmpty()) {
            return null;
        }
        // Returns null when the first sub-card is not a DiscoveryItemCard.
        Card first = cardList.get(0);
        if (!(first instanceof DiscoveryCard.DiscoveryItemCard)) {
            return null;
        }
        return (DiscoveryCard.DiscoveryItemCard) first;
    }
}
