/*
 * Handles taps and analytics for a discovery card that holds a list of themed sub-cards, where
 * each sub-card points at a list of articles or videos. The view must call
 * setDiscoveryCollectionCard first. The parent card kept in mCard supplies the impression, album,
 * page and hierarchy ids for the reports, and its sub-card list is used to find forced doc ids and
 * collection content ids. onClick dispatches on the tapped card's actionType to a launcher in
 * DiscoveryCollectionUtils. The report methods send a Report event and then an online entity built
 * from the parent card and the sub-card's first content item. Exposure entities are stored in
 * CardExposeReporter rather than sent at once.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.news.ui.newslist.data.DiscoveryCard.DiscoveryItemCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;

import java.util.ArrayList;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public class DiscoveryOneThemeOneCardActionHelper extends
        BaseCardViewActionHelper<DiscoveryCard> implements IDiscoveryActionHelper {
    /**
     * Parent collection card, null until set; most report methods return early while it is null.
     */
    public DiscoveryCard mCard;

    @Override
    public void setDiscoveryCollectionCard(final DiscoveryCard card) {
        mCard = card;
    }

    // 处理点击事件
    @Override
    public void onClick(final com.wellatro.news.data.card.Card card, final int cardPosition) {
        // Cards without display info, or with an empty action or actionType, are ignored; the
        // action string is passed to the chosen launcher as its target.
        if (card != null && card.mDisplayInfo != null) {
            final CardDisplayInfo displayInfo = card.mDisplayInfo;
            final String actionType = displayInfo.actionType;
            final String action = displayInfo.action;
            if (TextUtils.isEmpty(action) || TextUtils.isEmpty(actionType)) {
                return;
            }
            // An actionType not listed here falls to default and nothing is launched.
            switch (actionType) {
                case "channel"://简单频道页

                    launchSimpleChannel(action, cardPosition);
                    break;
                case "immersion"://全屏视频

                    launchVideo(card, action);
                    break;
                case "full_screen_immersive"://短视频

                    // firstDoc stays null when the card is not a DiscoveryItemCard or its content
                    // list is empty.
                    com.wellatro.news.data.card.Card firstDoc = null;
                    if (card instanceof DiscoveryItemCard) {
                        firstDoc = getFirstDoc((DiscoveryItemCard) card);
                    }
                    DiscoveryCollectionUtils.launchShortVideo(context, action, firstDoc);
                    break;
                case "url"://网页

                    DiscoveryCollectionUtils.launchUrl(context, action);
                    break;
                case "article"://文章页

                    DiscoveryCollectionUtils.launchArticle(context, action);
                    break;
                case "discover_album"://发现专辑列表页

                    // The album list also receives the comma-joined content ids of all sub-cards
                    // of the parent card.
                    DiscoveryCollectionUtils.launchDiscoveryList(context, action, getCollectionContentIds());
                    break;
                default:
                    break;
            }
        }
    }

    //全屏视频
    public final void launchVideo(final com.wellatro.news.data.card.Card card, final String action) {
        // The channel's fromId is the action, and its name is the sub-card subtitle when the card
        // is a DiscoveryItemCard.
        final Channel channel = new Channel();
        channel.fromId = action;
        if (card instanceof DiscoveryItemCard) {
            channel.name = ((DiscoveryItemCard) card).subTitle;
        }
        com.wellatro.news.data.card.Card firstDoc = null;
        if (card instanceof DiscoveryItemCard) {
            firstDoc = getFirstDoc((DiscoveryItemCard) card);
        }
        DiscoveryCollectionUtils.launchImmerseVideo(context, channel, firstDoc);
    }

    public final void launchSimpleChannel(final String action, int position) {
        // The first content id of the sub-card at this position and the channel action are stored
        // in CacheUtil before the launch.
        final String docId = getForceDocId(position);
        CacheUtil.setForceDocId(docId);
        CacheUtil.setForceDocIdInChannelId(action);
        DiscoveryCollectionUtils.launchSimpleChannel(context, action);
    }

    /**
     * position indexes mCard's sub-card list; the result is "" when mCard or the list is null,
     * position is at or past the list size, or that sub-card is not a DiscoveryItemCard. For
     * example, position 2 with two sub-cards gives "".
     */
    public final String getForceDocId(int position) {
        String docId = "";
        final ArrayList<com.wellatro.news.data.card.Card> subCardList = (mCard != null) ? mCard.subCardList : null;
        com.wellatro.news.data.card.Card card = null;
        if ((subCardList != null) && (position < subCardList.size())) {
            card = subCardList.get(position);
        }
        if (card instanceof DiscoveryItemCard) {
            docId = getFirstDocId((DiscoveryItemCard) card);
        }
        return docId;
    }

    //获取第一篇文章/视频
    public static com.wellatro.news.data.card.Card getFirstDoc(final DiscoveryItemCard discoveryItemCard) {
        // Returns element 0 of the content list, or null for a null item or an empty list.
        if (discoveryItemCard == null || discoveryItemCard.contentList.isEmpty()) {
            return null;
        } else {
            return discoveryItemCard.contentList.get(0);
        }
    }

    //获取文章/视频id
    public static String getFirstDocId(final DiscoveryItemCard discoveryItemCard) {
        // Returns "" instead of null when there is no first item.
        final com.wellatro.news.data.card.Card card = getFirstDoc(discoveryItemCard);
        return (card != null) ? card.id : "";
    }

    /**
     * Joins the non-empty contentId of each DiscoveryItemCard sub-card with commas, skipping other
     * card types and empty ids. For example, ids "a", "" and "b" give "a,b". The result is "" when
     * mCard or its list is null.
     */
    public final String getCollectionContentIds() {
        final StringBuilder ids = new StringBuilder();
        // isFirst keeps a comma from being written before the first id.
        boolean isFirst = true;
        final ArrayList<com.wellatro.news.data.card.Card> subCardList = (mCard != null) ? mCard.subCardList : null;
        if (subCardList != null) {
            DiscoveryItemCard discoveryItemCard;
            String contentId;
            for (int i = 0, size = subCardList.size(); i < size; i++) {
                if (!(subCardList.get(i) instanceof DiscoveryItemCard)) continue;
                discoveryItemCard = (DiscoveryItemCard) subCardList.get(i);
                contentId = discoveryItemCard.contentId;
                if (!TextUtils.isEmpty(contentId)) {
                    if (isFirst) {
                        isFirst = false;
                        ids.append(contentId);
                    } else {
                        ids.append(',');
                        ids.append(contentId);
                    }
                }
            }
        }
        return ids.toString();
    }

    //点击标题
    @Override
    public void reportClickHeader() {
        // The header name falls back to "" when the parent has no display info, and the online
        // report is sent after the Report event.
        if (mCard == null) {
            return;
        }
        // 点击标题上报
        new Report.Builder(300)
                .page(5000)
                .impressionId(mCard.impId)
                .extraParams("album_id", mCard.albumId)
                .extraParams("theme_aggregate_name", (mCard.mDisplayInfo == null) ? "" : mCard.mDisplayInfo.headerName)
                .card(1051)
                .submit();
        //OL上报
        clickHeaderOnlineReport();
    }

    @Override
    public void reportScrollLeft() {
        if (mCard == null) {
            return;
        }
        // Uses the same impression, album and header fields as the header click, without a card
        // field and without an online report.
        new Report.Builder(145)
                .page(5000)
                .impressionId(mCard.impId)
                .extraParams("album_id", mCard.albumId)
                .extraParams("theme_aggregate_name", (mCard.mDisplayInfo == null) ? "" : mCard.mDisplayInfo.headerName)
                .submit();
    }

    @Override
    public void reportCardExpose(final com.wellatro.news.data.card.Card card, final int pos) {
        // Only DiscoveryItemCard items are recorded. The entity is stored under
        // refreshData.uniqueId and the per-item cache key, and nothing is submitted here.
        if (!(card instanceof DiscoveryItemCard)) return;
        final DiscoveryItemCard itemCard = (DiscoveryItemCard) card;
        final String cacheKey = getCardExposeCacheKey(itemCard);
        final CardExposeReporter reporter = CardExposeReporter.getInstance();
        final OnlineEntity onlineEntity = getDocOnlineEntity(itemCard, pos);
        reporter.storageCardViewInfo(refreshData.uniqueId, cacheKey, onlineEntity);
    }

    // 点击文章/视频上报
    @Override
    public void reportClickViewHolder(final DiscoveryItemCard itemCard, final int pos) {
        // The channel fields come from the tapped item's display action and subtitle, and docId is
        // its first content id, or "" when there is none.
        if (mCard == null) {
            return;
        }
        //Material上报
        new Report.Builder(300)
                .page(5000)
                .card(1049)
                .impressionId(mCard.impId)
                .channelFromId((itemCard != null && itemCard.mDisplayInfo != null) ? itemCard.mDisplayInfo.action : "")
                .channelName((itemCard != null) ? itemCard.subTitle : "")
                .docId(getFirstDocId(itemCard))
                .extraParams("position", pos)
                .submit();
        //OL上报
        clickViewHolderOnlineReport(itemCard, pos);
    }

    //click header ol上报
    public final void clickHeaderOnlineReport() {
        if (mCard == null) {
            return;
        }
        final OnlineReport.OnlineEntityBuilder builder = new OnlineReport.OnlineEntityBuilder();
        // The entity is identified by the parent albumId. It carries the parent's type,
        // impression, page and display type, the header name as title, and algo meta from the
        // parent transInfo.
        final OnlineEntity onlineEntity = builder
                .id(6, mCard.albumId)
                .position(-1, 0, 0)
                .ctype(mCard.cType)
                .impid(mCard.impId)
                .pageId(mCard.pageId)
                .dtype(String.valueOf(((com.wellatro.news.data.card.Card) mCard).displayType))
                .algoMeta(getOnlineAlgoMeta(mCard))
                .title((mCard.mDisplayInfo == null) ? "" : mCard.mDisplayInfo.headerName)
                .build();
        sendOnlineReportEntity(3, onlineEntity);
    }

    public static OnlineAlgoMeta getOnlineAlgoMeta(final com.wellatro.news.data.card.Card card) {
        // Returns null when the card is null or has empty transInfo; otherwise transInfo is
        // wrapped under the key "jsonstring".
        return (card != null && !TextUtils.isEmpty(card.transInfo)) ? new OnlineReport.OnlineAlgoMetaBuilder().transInfo("jsonstring", card.transInfo).build() : null;
    }

    // 点击文章/视频 ol上报
    public final void clickViewHolderOnlineReport(final DiscoveryItemCard itemCard, final int pos) {
        // The entity is null only when mCard is null, and in that case nothing is sent.
        final OnlineEntity onlineEntity = getDocOnlineEntity(itemCard, pos);
        if (onlineEntity != null) {
            sendOnlineReportEntity(3, onlineEntity);
        }
    }

    public final OnlineEntity getDocOnlineEntity(final DiscoveryItemCard itemCard, final int pos) {
        // Item-level fields come from the first content item of itemCard and become "" when it is
        // missing. Card-level fields come from the parent, and the two ancestor entries carry the
        // sub-card and parent hierarchy ids.
        if (mCard == null) {
            return null;
        }
        final com.wellatro.news.data.card.Card card = getFirstDoc(itemCard);
        return new OnlineReport.OnlineEntityBuilder()
                .id(1, (card == null) ? "" : card.id)
                .position(-1, pos, 0)
                .ctype((card == null) ? "" : card.cType)
                .dtype((card == null) ? "" : String.valueOf(card.displayType))
                .title((card == null) ? "" : card.title)
                .impid((card == null) ? "" : card.impId)
                .pageId((card == null) ? "" : card.pageId)
                .ancestor(5, (itemCard != null) ? itemCard.hierarchyId : "")
                .ancestor(6, mCard.hierarchyId)
                .cardId(((com.wellatro.news.data.card.Card) mCard).id)
                .algoMeta(getOnlineAlgoMeta(mCard))
                .cardSubType(String.valueOf(((com.wellatro.news.data.card.Card) mCard).displayType))
                .cardType(mCard.cType)
                .build();
    }

    public final void sendOnlineReportEntity(final int action, final OnlineEntity onlineEntity) {
        // Does nothing when mCard is null, even if an entity is given.
        if (mCard == null) {
            return;
        }
        // OL上报
        new OnlineReport.Builder(action)
                .onlineEntity(onlineEntity)
                .actionSrc(1)
                .submit();
    }

    public final String getCardExposeCacheKey(final DiscoveryItemCard itemCard) {
        if (mCard == null) {
            return "";
        }
        final com.wellatro.news.data.card.Card card = getFirstDoc(itemCard);
        // Concatenates the parent impId, the parent albumId and the first content id with no
        // separator; for example "imp1", "alb2" and "d3" give "imp1alb2d3".
        return new StringBuilder().append(mCard.impId).append(mCard.albumId).append(card != null ? card.id : "").toString();
    }
}
