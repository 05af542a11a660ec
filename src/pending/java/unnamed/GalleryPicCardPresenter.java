/*
 * Handles clicks and item impressions for a gallery-picture card, logging them and then opening a
 * screen. onCardClick and onContentClick read the action type and action from display info, log
 * through reportPicClick or reportItemClick, and choose a destination by action type. Each online
 * report builds an OnlineEntity from the card's impression id, page id, card id and type plus algo
 * metadata. Clicks commit an online log at once, while item impressions are stored in
 * CardExposeReporter under a key built from the card and the picture URL. setCard and setPosition
 * should run first: with no card, the entity reports return early.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.newslist.data.DiscoveryGalleryPicCard;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public class GalleryPicCardPresenter extends ActionHelper<DiscoveryGalleryPicCard> {
    /**
     * The card's row position, passed as the first coordinate to each setPosition call.
     */
    public int position;
    public DiscoveryGalleryPicCard card;

    public final void reportPicClick(String sourceId) {
        if (card == null) return;
        // Sends an ActionLogger event, then the card-level online report through reportCardAction.
        new ActionLogger.EventBuilder(300)
                .page(5000)
                .impId(card.impId)
                .contentType(2002)
                .submit();
        reportCardAction(sourceId);
    }

    public final void reportItemClick(String sourceId, int position) {
        new ActionLogger.EventBuilder(2502)
                .page(5000)
                .contentType(2002)
                .docId(sourceId)
                .impId(card == null ? "" : card.impId)
                .extra("position",
                        position)
                .submit();
        reportActionClick(sourceId, position);
    }

    public void setCard(DiscoveryGalleryPicCard card) {
        this.card = card;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void reportContentImpression(DiscoveryGalleryPicCard.DiscoveryGalleryPicContent content, int posX) {
        if (card == null) return;
        OnlineEntity entity = new OnlineEntityBuilder()
                .setId(5, content.cardDisplayInfo == null ? "" : content.cardDisplayInfo.action)
                .setPosition(position, posX, 0)
                .setImpid(card.impId)
                .setPageId(card.pageId)
                .setCardSubType(String.valueOf(((Card) card).displayType))
                .setCardId(((Card) card).id)
                .setCardType(card.cType)
                .setAlgoMeta(buildAlgoMeta(card))
                .build();
        // Impressions of the same picture in one card share a key: impId "a1", id "c9" and picUrl
        // "p.jpg" give "a1c9p.jpg".
        CardExposeReporter.getInstance().storeViewInfo(refreshData.uniqueId, buildContentKey(content), entity);
    }

    public final void reportCardAction(String actionId) {
        if (card == null) return;
        OnlineEntity entity = new OnlineEntityBuilder()
                .setId(6, actionId)
                .setPosition(position, 0, 0)
                .setImpid(card.impId)
                .setPageId(card.pageId)
                .setCardSubType(String.valueOf(((Card) card).displayType))
                .setCardId(((Card) card).id)
                .setCardType(card.cType)
                .setAlgoMeta(buildAlgoMeta(card))
                .build();
        new OnlineLogBuilder(3)
                .addEntity(entity)
                .setActionSrc(1)
                .setPage(4)
                .commit();
    }

    public final void reportActionClick(String actionId, int index) {
        if (card == null) return;
        // Unlike reportCardAction, this entity carries no card subtype, and its second coordinate
        // is the clicked item's index.
        OnlineEntity entity = new OnlineEntityBuilder()
                .setId(5, actionId)
                .setPosition(position, index, 0)
                .setImpid(card.impId)
                .setPageId(card.pageId)
                .setCardId(((Card) card).id)
                .setAlgoMeta(buildAlgoMeta(card))
                .setCardType(card.cType)
                .build();
        new OnlineLogBuilder(3)
                .addEntity(entity)
                .setActionSrc(1)
                .setPage(4)
                .commit();
    }

    public final String buildContentKey(DiscoveryGalleryPicCard.DiscoveryGalleryPicContent content) {
        if (card == null) {
            return "";
        }
        // A null content adds no URL suffix, so the key is just impId followed by the card id.
        return card.impId + ((Card) card).id + (content == null ? "" : content.picUrl);
    }

    public final OnlineAlgoMeta buildAlgoMeta(Card card) {
        // Gives null when the card has no transInfo; otherwise it wraps transInfo under the key
        // "jsonstring".
        if (card == null || TextUtils.isEmpty(card.transInfo)) return null;
        return new AlgoMetaBuilder()
                .addTransInfo("jsonstring", card.transInfo)
                .build();
    }

    public final void openChannel(String action) {
        // Only fromId is set, from the action, before the immersive video screen is opened.
        Channel channel = new Channel();
        channel.fromId = action;
        CardNavigation.openVideoImmerse(context, channel, null);
    }

    public void onCardClick() {
        if (card == null) return;
        CardDisplayInfo info = card.mDisplayInfo;
        if (info == null) return;
        String actionType = info.actionType;
        String action = info.action;
        // A card click needs both values; it is logged before the switch, and only
        // "discover_album" opens anything.
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(actionType)) return;
        reportPicClick(action);
        switch (actionType) {
            case "discover_album":
                CardNavigation.openThemeDiscoverList(context, action, "");
                break;
            default:
        }
    }

    public void onContentClick(DiscoveryGalleryPicCard.DiscoveryGalleryPicContent content, int position) {
        if (content == null) return;
        CardDisplayInfo info = content.cardDisplayInfo;
        if (info == null) return;
        String actionType = info.actionType;
        String action = info.action;
        // Unlike a card click, a null actionType still lets the item click be logged; only the
        // navigation is skipped.
        if (TextUtils.isEmpty(action)) return;
        reportItemClick(action, position);
        if (actionType == null) return;
        // Unknown types are logged but open nothing.
        switch (actionType) {
            case "article":
                CardNavigation.openNewsActivity(context, action);
                break;
            case "channel":
                CardNavigation.openSimpleThemeChannel(context, action);
                break;
            case "immersion":
                openChannel(action);
                break;
            case "full_screen_immersive":
                CardNavigation.openArticle(context, action, null);
                break;
            case "url":
                CardNavigation.openWebView(context, action);
                break;
            default:
        }
    }
}
