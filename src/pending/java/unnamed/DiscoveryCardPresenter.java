/*
 * Handles clicks and reporting for a discovery card and its sub-cards. The card is set through
 * setCard and the list position through setPosition, and most methods do nothing or return empty
 * values while card is null. Click handlers read an actionType and action pair, from the card's
 * own display info or from its first sub-card's, and send each type to its own CardNavigation
 * route. Reporting methods send user-action events through UserActionReporter and build
 * OnlineEntity records that are either logged at once or stored with CardExposeReporter under an
 * id made from impression id, album id and sub-card id.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;

import java.util.ArrayList;
import java.util.List;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public class DiscoveryCardPresenter extends BaseCardViewActionHelper<DiscoveryCard> implements DiscoveryCardContract{

    /**
     * List position of the card, used as the first position component of every OnlineEntity built
     * here.
     */
    public int position;
    public DiscoveryCard card;

    /**
     * Reads display info from the card passed in, not from the card field, although the subtitle
     * comes from the field through getFirstSubCard.
     */
    public void handleDisplayAction(DiscoveryCard card) {
        if (card == null || card.mDisplayInfo == null) {
            return;
        }
        String actionType = card.mDisplayInfo.actionType;
        String action = card.mDisplayInfo.action;

        // Both action and type must be non-empty; otherwise nothing opens.
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(actionType)) {
            return;
        }
        DiscoveryCard.DiscoveryItemCard discoveryItemCard = getFirstSubCard();
        // The subtitle is used only by the immersion route and is empty when there are no
        // sub-cards.
        String subTitle = discoveryItemCard != null ? discoveryItemCard.subTitle : "";
        switch (actionType) {
            case "immersion":
                openChannel(action, subTitle, null);
                break;
            case "channel":
                // An empty album id makes openChannelPage skip the audio playback state update.
                openChannelPage(action, "");
                break;
            case "article":
                CardNavigation.openNewsActivity(context, action);
                break;
            case "url":
                CardNavigation.openWebView(context, action);
                break;
            case "discover_album":
                // Album routes receive the content ids of all discovery sub-cards, joined by
                // commas.
                CardNavigation.openThemeDiscoverList(context, action, buildContentIds());
                break;
            case "full_screen_immersive":
                CardNavigation.openArticle(context, action, null);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike handleDisplayAction, the route comes from the first sub-card's display info whichever
     * sub-card was clicked; subCard only supplies ids and the starting card for the immersive
     * views.
     */
    public void handleSubCardAction(Card subCard) {
        if (subCard == null || card == null) {
            return;
        }
        DiscoveryCard.DiscoveryItemCard itemCard = getFirstSubCard();
        if (itemCard == null || itemCard.mDisplayInfo == null ||
                TextUtils.isEmpty(itemCard.mDisplayInfo.action) ||
                TextUtils.isEmpty(itemCard.mDisplayInfo.actionType)) {
            return;
        }
        String actionType = itemCard.mDisplayInfo.actionType;
        String action = itemCard.mDisplayInfo.action;
        String title = itemCard.subTitle;
        switch (actionType) {
            case "immersion":
                openChannel(action, title, subCard);
                break;
            case "channel":
                // The clicked sub-card's id becomes the album id, so audio state is updated
                // whenever that id is non-empty.
                openChannelPage(action, subCard.id);
                break;
            case "article":
                // Opens the clicked sub-card's article rather than the action value.
                CardNavigation.openNewsActivity(context, subCard.id);
                break;
            case "url":
                CardNavigation.openWebView(context, action);
                break;
            case "discover_album":
                CardNavigation.openThemeDiscoverList(context, action, buildContentIds());
                break;
            case "full_screen_immersive":
                CardNavigation.openArticle(context, action, subCard);
                break;
            default:
                break;
        }
    }

    public void reportCardImpression(Card card, int contentPosition) {
        // Stores the entity rather than sending it; with a null card the key is empty and the
        // entity null. refreshData comes from the base helper.
        CardExposeReporter.getInstance().storeViewInfo(refreshData.uniqueId, buildUniqueId(card), buildOnlineEntity(card, contentPosition));
    }

    public void reportAlbumShow() {
        if (card == null) {
            return;
        }
        // Event 300 on page 5000 with card type 1051; missing display info yields empty action and
        // header strings.
        new UserActionReporter.Builder(300)
                .setPage(5000)
                .setImpId(card.impId)
                .setCardType(1051)
                .setAction(card.mDisplayInfo == null ? "" : card.mDisplayInfo.action)
                .setHeaderName(card.mDisplayInfo == null ? "" : card.mDisplayInfo.headerName)
                .setDisplayType(String.valueOf(((Card) card).displayType))
                .addStringExtra("theme_aggregate_name", card.mDisplayInfo == null ? "" : card.mDisplayInfo.headerName)
                .dispatch();
        // Follows the user-action event with an online log of the album itself.
        reportAlbumLog();
    }

    public void reportSubCardShow(Card subCard, int position) {
        if (card == null) {
            return;
        }
        // subCard is dereferenced for its id, so it has to be non-null here.
        new UserActionReporter.Builder(2502)
                .setPage(5000)
                .setDocId(subCard.id)
                .setCardType(1049)
                .setImpId(card.impId)
                .setAction(card.mDisplayInfo == null ? "" : card.mDisplayInfo.action)
                .setHeaderName(card.mDisplayInfo == null ? "" : card.mDisplayInfo.headerName)
                .setDisplayType(String.valueOf(((Card) card).displayType))
                .addIntExtra("position", position)
                .dispatch();
        // Sends the matching online log with the same sub-card and position.
        reportSubCardLog(subCard, position);
    }

    public void reportAlbumView() {
        if (card == null) {
            return;
        }
        // Unlike reportAlbumShow, this event carries no card type and is not followed by an online
        // log.
        new UserActionReporter.Builder(145)
                .setPage(5000)
                .setImpId(card.impId)
                .setAction(card.mDisplayInfo == null ? "" : card.mDisplayInfo.action)
                .setHeaderName(card.mDisplayInfo == null ? "" : card.mDisplayInfo.headerName)
                .setDisplayType(String.valueOf(((Card) card).displayType))
                .dispatch();
    }

    public void setCard(DiscoveryCard card) {
        this.card = card;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A non-empty album id is recorded, with the name as artist, in AudioPlaybackState before the
     * theme channel opens.
     */
    public final void openChannelPage(String name, String albumId) {
        if (!TextUtils.isEmpty(albumId)) {
            AudioPlaybackState.setAlbumId(albumId);
            AudioPlaybackState.setArtist(name);
        }
        CardNavigation.openSimpleThemeChannel(context, name);
    }

    /**
     * Builds a Channel whose fromId is the action and whose name is the title, then opens the
     * immersive video page from currentCard, which is null when opened from the card header.
     */
    public final void openChannel(String channelId, String channelTitle, Card currentCard) {
        Channel channel = new Channel();
        channel.fromId = channelId;
        channel.name = channelTitle;
        CardNavigation.openVideoImmerse(context, channel, currentCard);
    }

    /**
     * Wraps the card's transInfo under the key jsonstring; a null card or empty transInfo gives
     * null, which is passed to setAlgoMeta as is.
     */
    public static OnlineAlgoMeta buildAlgoMeta(Card card) {
        if (card != null && !TextUtils.isEmpty(card.transInfo)) {
            return new OnlineLogBuilders.AlgoMetaBuilder()
                    .addTransInfo("jsonstring", card.transInfo)
                    .build();
        }
        return null;
    }

    public final void reportAlbumLog() {
        if (card == null) {
            return;
        }
        // The album is the entity here: typed id kind 6 holds albumId, and the card's position is
        // paired with two zero positions.
        OnlineEntity entity = new OnlineLogBuilders.OnlineEntityBuilder()
                .setTypedId(6, card.albumId)
                .setPositions(position, 0, 0)
                .setCType(card.cType)
                .setImpId(card.impId)
                .setPageId(card.pageId)
                .setDisplayType(String.valueOf(((Card) card).displayType))
                .setContainerId(((Card) card).id)
                .setContainerCType(card.cType)
                .setAlgoMeta(buildAlgoMeta(card))
                .setContainerDisplayType(String.valueOf(((Card) card).displayType))
                .setTitle(card.mDisplayInfo == null ? "" : card.mDisplayInfo.headerName)
                .build();
        // Action type 3 is the same one used for sub-card logs.
        sendEntityLog(3, entity);
    }

    public final void reportSubCardLog(Card subCard, int contentPosition) {
        // Null only when card is null.
        OnlineEntity entity = buildOnlineEntity(subCard, contentPosition);
        if (entity == null) {
            return;
        }
        sendEntityLog(3, entity);
    }

    public final void sendEntityLog(int actionType, OnlineEntity entity) {
        // Checks card again, so nothing is sent without a current card.
        if (card == null) {
            return;
        }
        new OnlineLogBuilders.OnlineLogBuilder(actionType)
                .setEntity(entity)
                .setReportType(4)
                .setVersion(1)
                .send();
    }

    public final String buildUniqueId(Card subCard) {
        if (card == null) {
            return "";
        }
        // Concatenates with no separator: impId "a1", albumId "b2" and sub-card id "c3" give
        // "a1b2c3".
        return new StringBuilder()
                .append(card.impId)
                .append(card.albumId)
                .append(subCard == null ? "" : subCard.id)
                .toString();
    }

    public final String buildContentIds() {
        StringBuilder contentIdsBuffer = new StringBuilder();
        // The flag puts commas only between ids; empty ids and sub-cards of other classes are
        // skipped, so ids "x", "", "y" give "x,y".
        boolean first = true;
        if (card != null && card.subCardList != null) {
            int size = card.subCardList.size();
            for (int i = 0; i < size; i++) {
                ArrayList<Card> subCardList = card.subCardList;
                Card subcard = subCardList.get(i);
                if (subcard instanceof DiscoveryCard.DiscoveryItemCard) {
                    String id = ((DiscoveryCard.DiscoveryItemCard) subcard).contentId;
                    if (!TextUtils.isEmpty(id)) {
                        if (first) {
                            contentIdsBuffer.append(id);
                            first = false;
                        } else {
                            contentIdsBuffer.append(',').append(id);
                        }
                    }
                }
            }
        }
        return contentIdsBuffer.toString();
    }

    public final OnlineEntity buildOnlineEntity(Card subCard, int contentPosition) {
        if (card == null) {
            return null;
        }
        // Hierarchy level 5 comes from the first sub-card and level 6 from the card, whichever
        // sub-card is being logged.
        DiscoveryCard.DiscoveryItemCard discoveryItemCard = getFirstSubCard();
        return new OnlineLogBuilders.OnlineEntityBuilder()
                .setTypedId(1, subCard == null ? "" : subCard.id)
                .setPositions(position, contentPosition, 0)
                .setCType(subCard == null ? "" : subCard.cType)
                .setDisplayType(subCard == null ? "" : String.valueOf(subCard.displayType))
                .setTitle(subCard == null ? "" : subCard.title)
                .setImpId(card.impId)
                .setPageId(card.pageId)
                .setHierarchyId(5, discoveryItemCard != null ? discoveryItemCard.hierarchyId : "")
                .setHierarchyId(6, card.hierarchyId)
                .setContainerId(((Card) card).id)
                .setAlgoMeta(buildAlgoMeta(card))
                .setContainerDisplayType(String.valueOf(((Card) card).displayType))
                .setContainerCType(card.cType)
                .build();
    }

    public final DiscoveryCard.DiscoveryItemCard getFirstSubCard() {
        if (card == null) {
            return null;
        }
        List<Card> subCardList = card.subCardList;
        if (subCardList == null || subCardList.isEmpty()) {
            return null;
        }
        // Casts without checking, so a first sub-card of another class throws ClassCastException.
        return (DiscoveryCard.DiscoveryItemCard) subCardList.get(0);
    }
}
