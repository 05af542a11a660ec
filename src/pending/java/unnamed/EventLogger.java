package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.share2.business.IShareReport;
import com.wellatro.news.util.AntiSpamUtil;
import com.wellatro.news.util.PhoneUtil;

import wellatro.data.rawlog.online.nano.OnlineAntiSpamReport;

/**
 * Static helpers that fill a UserActionReporter.Builder from cards, channels, push metadata and
 * ContentValues and send it. Each method picks the action method passed to the builder, either a
 * literal or the caller's first int.
 */
public class EventLogger {

    /**
     * Created once when the class loads and shared through getInstance.
     */
    public static final DeviceInfo2 instance;

    static {
        instance = new DeviceInfo2();
    }

    public EventLogger() {
    }

    /**
     * Does nothing when either argument is null. cType is only set when non-null, so a null cType
     * never clears one set earlier.
     */
    public static void fillCard(UserActionReporter.Builder builder, Card card) {
        if ((card != null) && (builder != null)) {
            builder.setDocId(card.id).setChannelId(card.channelId).setChannelFromId(card.channelFromId).setGroupId(card.groupId).setGroupFromId(card.groupFromId).setPageId(card.pageId).putExtra("display_scope", card.displayScope).setImpId(card.impId);
            if (card.cType != null) {
                builder.setCType(card.cType);
            }
        }
    }

    /**
     * Builds a card event without sending it; callers add fields and call send(). paramInt1 is the
     * action method and also decides whether the card type is set. Later steps override earlier
     * ones: the docId from paramString2 replaces the card id, and a non-zero paramInt4 replaces
     * the card value taken from the card.
     */
    public static UserActionReporter.Builder buildCardEvent(int paramInt1, int paramInt2, Card paramCard, String paramString1, String paramString2, int paramInt3, ContentValues paramContentValues, int paramInt4, String paramString3, String paramString4, int paramInt5) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(paramInt1)).setPage(paramInt2).setGroupId(paramString3).setGroupFromId(paramString4);
        if (paramString1 != null) {
            localBuilder.setActionSrc(paramString1);
        }
        if (paramCard != null) {
            // These action methods keep their own card value instead of the card type
            if ((paramInt1 != 912) && (paramInt1 != 903) && (paramInt1 != 902) && (paramInt1 != 904) && (paramInt1 != 27)) {
                localBuilder.setCard(CardTypeMapper.cardTypeOf(paramCard));
            }
            localBuilder.setDocId(paramCard.id);
            if (paramCard.cType != null) {
                localBuilder.setCType(paramCard.cType);
            }
            if (paramCard.channelId != null) {
                localBuilder.setChannelId(paramCard.channelId);
            }
            if (paramCard.channelFromId != null) {
                localBuilder.setChannelFromId(paramCard.channelFromId);
            }
            if (!TextUtils.isEmpty(paramCard.impId)) {
                localBuilder.setImpId(paramCard.impId);
            }
            if (!TextUtils.isEmpty(paramCard.transInfo)) {
                localBuilder.putJson("jsonstring", paramCard.transInfo);
            }
        }
        // This runs after the card fields, so an explicit docId always wins over paramCard.id.
        // With a null paramString2 the card id stays.
        if (paramString2 != null) {
            localBuilder.setDocId(paramString2);
        }
        localBuilder.setSubType(paramInt3);
        // A caller's ContentValues is changed in place: display_scope and is_gif are written into
        // it. Only when null is a fresh map used, so callers that reuse their map will see these
        // keys afterwards.
        if (paramContentValues == null) {
            paramContentValues = new ContentValues();
        }
        String str;
        if (paramCard != null) {
            str = paramCard.displayScope;
        } else {
            str = "";
        }
        paramContentValues.put("display_scope", str);
        paramContentValues.put("is_gif", Integer.valueOf(paramInt5));
        localBuilder.addValues(paramContentValues);
        if (paramInt4 != 0) {
            localBuilder.setCard(paramInt4);
        }
        return localBuilder;
    }

    public static DeviceInfo2 getInstance() {
        return instance;
    }

    /**
     * Copies card fields first, then channel fields. Channel values overwrite the card's channelId
     * and channelFromId. Empty or null channel values are sent as "", which also clears what the
     * card set. A null channel leaves the card's values in place.
     */
    public static void fillChannel(UserActionReporter.Builder builder, Channel channel, Card card) {
        if (builder == null) {
            return;
        }
        // Must stay before the channel block, or the card's channelId and channelFromId would
        // overwrite the channel's.
        if (card != null) {
            fillCard(builder, card);
        }
        if (channel != null) {
            String str1;
            if (TextUtils.isEmpty(channel.id)) {
                str1 = "";
            } else {
                str1 = channel.id;
            }
            builder.setChannelId(str1);
            String str2;
            if (TextUtils.isEmpty(channel.fromId)) {
                str2 = "";
            } else {
                str2 = channel.fromId;
            }
            builder.setChannelFromId(str2);
            String name;
            if (!TextUtils.isEmpty(channel.name)) {
                name = channel.name;
            } else {
                name = "";
            }
            builder.setChannelName(name);
        }
    }

    /**
     * Returns "" for a null map or a missing key. A key stored with a null value still passes
     * containsKey, and getAsString then returns null, so callers can get null here.
     */
    public static String getStringValue(ContentValues values, String paramString) {
        if ((values == null) || (!values.containsKey(paramString))) {
            return "";
        }
        return values.getAsString(paramString);
    }

    public static void reportActionItemEvent(IShareReport item, int source, int page, int card) {
        new UserActionReporter.Builder(item.getActionMethod()).setChannelFromId(item.getChannelId()).setSource(source).setPage(page).setCard(card).send();
    }

    public static void reportAsync(int paramInt, ContentValues values) {
        // The builder is created and sent on the executor thread. values is read when the task
        // runs, not when it is queued, so changes the caller makes before then end up in the
        // report.
        ThreadUtils.exec(() -> {
            UserActionReporter.Builder builder = new UserActionReporter.Builder(3001).setPage(paramInt);
            if ((values != null) && (values.size() != 0)) {
                builder.addValues(values);
            }
            builder.send();
        });
    }

    public static void reportChannelActionEvent(int page, int card, Channel channel, Card cardItem, String keyword, String extInfo, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(304).setPage(page).setCard(card);
        fillChannel(builder, channel, cardItem);
        if (!TextUtils.isEmpty(extInfo)) {
            builder.setExtInfo(extInfo);
        }
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        if (!TextUtils.isEmpty(channel.log_meta)) {
            builder.setLogMeta(channel.log_meta);
        }
        // A non-empty card id replaces any doc id fillChannel copied. Empty ids leave it as is.
        if (cardItem != null) {
            if (!TextUtils.isEmpty(cardItem.id)) {
                builder.setDocId(cardItem.id);
            }
            if (!TextUtils.isEmpty(cardItem.log_meta)) {
                builder.setLogMeta(cardItem.log_meta);
            }
        }
        builder.addValues(values).send();
    }

    /**
     * paramString1 is the keyword and paramString2 the ext info. Like reportChannelActionEvent,
     * but also sends the card's page id, imp id and display scope when non-empty. paramChannel
     * must be non-null.
     */
    public static void reportChannelCardDetail(int paramInt1, int paramInt2, Channel paramChannel, Card paramCard, String paramString1, String paramString2, ContentValues paramContentValues) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(301)).setPage(paramInt1).setCard(paramInt2);
        fillChannel(localBuilder, paramChannel,paramCard);
        if (!TextUtils.isEmpty(paramString2)) {
            localBuilder.setExtInfo(paramString2);
        }
        if (!TextUtils.isEmpty(paramString1)) {
            localBuilder.setKeyword(paramString1);
        }
        if (!TextUtils.isEmpty(paramChannel.log_meta)) {
            localBuilder.setLogMeta(paramChannel.log_meta);
        }

        if (paramCard != null) {
            if (!TextUtils.isEmpty(paramCard.id)) {
                localBuilder.setDocId(paramCard.id);
            }
            if (!TextUtils.isEmpty(paramCard.log_meta)) {
                localBuilder.setLogMeta(paramCard.log_meta);
            }
            if (!TextUtils.isEmpty(paramCard.pageId)) {
                localBuilder.setPageId(paramCard.pageId);
            }
            if (!TextUtils.isEmpty(paramCard.impId)) {
                localBuilder.setImpId(paramCard.impId);
            }
            if (!TextUtils.isEmpty(paramCard.displayScope)) {
                localBuilder.putExtra("display_scope", paramCard.displayScope);
            }
        }
        localBuilder.addValues(paramContentValues).send();
    }

    /**
     * Uses only fillCard, so unlike the channel variants the channel fields come from the card
     * alone.
     */
    public static void reportCardDetail(int page, int card, Card cardItem, String keyword, String extInfo, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(301).setPage(page).setCard(card);
        fillCard(builder, cardItem);
        if (!TextUtils.isEmpty(extInfo)) {
            builder.setExtInfo(extInfo);
        }
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        if (cardItem != null && !TextUtils.isEmpty(cardItem.log_meta)) {
            builder.setLogMeta(cardItem.log_meta);
        }
        builder.addValues(values).send();
    }

    /**
     * cardId is sent as the group id and cardLogMeta as the group from id. A null channel sends ""
     * for its three fields.
     */
    public static void reportChannelEvent(int eventId, int scope, Channel channel, String cardId, String cardLogMeta) {
        new UserActionReporter.Builder(eventId).setPage(scope).setGroupFromId(cardLogMeta).setGroupId(cardId).setChannelFromId(channel == null ? "" : channel.fromId).setChannelId(channel == null ? "" : channel.id).setChannelName(channel != null ? channel.name : "").send();
    }

    /**
     * paramString1 is the keyword, paramString2 the ext info, paramString3 the group id and
     * paramString4 the group from id. env_channel_id and action_id are taken out of the caller's
     * map and sent as their own fields. The caller's map loses both keys.
     */
    public static void reportChannelEventFull(int paramInt1, int paramInt2, Channel paramChannel, Card paramCard, String paramString1, String paramString2, String paramString3, String paramString4, ContentValues values) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(300)).setPage(paramInt1).setGroupId(paramString3).setGroupFromId(paramString4).setCard(paramInt2);
        fillChannel(localBuilder, paramChannel, paramCard);
        // The removal happens before addValues on the last line, so these two keys are sent once,
        // as dedicated fields, and not again among the extra values.
        if ((values != null) && (values.size() != 0)) {
            String str1 = values.getAsString("env_channel_id");
            values.remove("env_channel_id");
            String str2 = values.getAsString("action_id");
            values.remove("action_id");
            if (!TextUtils.isEmpty(str1)) {
                localBuilder.setEnvChannelId(str1);
            }
            if (!TextUtils.isEmpty(str2)) {
                localBuilder.setActionSrc(str2);
            }
        }
        if (!TextUtils.isEmpty(paramString2)) {
            localBuilder.setExtInfo(paramString2);
        }
        if (!TextUtils.isEmpty(paramString1)) {
            localBuilder.setKeyword(paramString1);
        }
        // paramChannel is read here without a null check, so this method needs a non-null channel
        // even though fillChannel accepts null.
        if (!TextUtils.isEmpty(paramChannel.log_meta)) {
            localBuilder.setLogMeta(paramChannel.log_meta);
        }
        // Card log meta is set after the channel's, so a card with a non-empty log_meta replaces
        // the channel's.
        if ((paramCard != null) && (!TextUtils.isEmpty(paramCard.log_meta))) {
            localBuilder.setLogMeta(paramCard.log_meta);
        }
        localBuilder.addValues(values).send();
    }

    public static void reportChannelEventWithDefaults(int paramInt1, int paramInt2, Channel channel, Card paramCard, String paramString1, String paramString2, ContentValues paramContentValues) {
        reportChannelEventFull(paramInt1, paramInt2, channel, paramCard, paramString1, paramString2, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, paramContentValues);
    }

    /**
     * Like reportChannelEventFull, but only env_channel_id is lifted out of the map. Page, card
     * and group ids are set last, after the values.
     */
    public static void reportChannelEventWithExtras(int paramInt1, int paramInt2, Channel paramChannel, Card paramCard, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, ContentValues paramContentValues) {
        UserActionReporter.Builder localBuilder = new UserActionReporter.Builder(300);
        fillChannel(localBuilder, paramChannel, paramCard);
        if ((paramContentValues != null) && (paramContentValues.size() != 0)) {
            String str = paramContentValues.getAsString("env_channel_id");
            paramContentValues.remove("env_channel_id");
            if (!TextUtils.isEmpty(str)) {
                localBuilder.setEnvChannelId(str);
            }
            // paramString3 is applied only inside this branch. With null or empty values no action
            // source is set, whatever paramString3 holds.
            if (!TextUtils.isEmpty(paramString3)) {
                localBuilder.setActionSrc(paramString3);
            }
        }
        if (!TextUtils.isEmpty(paramString2)) {
            localBuilder.setExtInfo(paramString2);
        }
        if (!TextUtils.isEmpty(paramString1)) {
            localBuilder.setKeyword(paramString1);
        }
        if ((paramCard != null) && (!TextUtils.isEmpty(paramCard.log_meta))) {
            localBuilder.setLogMeta(paramCard.log_meta);
        }
        if (paramContentValues != null) {
            localBuilder.addValues(paramContentValues);
        }
        localBuilder.setPage(paramInt1).setCard(paramInt2).setGroupFromId(paramString5).setGroupId(paramString4).send();
    }

    /**
     * eventId goes to the page and scope to the card; the action method is always 300. logMeta is
     * sent as the imp id, not as log meta.
     */
    public static void reportChannelEventWithImp(int eventId, int scope, String pageId, Channel channel, String cardId, String cardLogMeta, String logMeta) {
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(300)).setPage(eventId).setCard(scope);
        if (channel != null) {
            builder.setChannelId(channel.id).setChannelFromId(channel.fromId).setChannelName(channel.name);
        }
        builder.setGroupId(cardId).setGroupFromId(cardLogMeta);
        if (pageId != null) {
            builder.setPageId(pageId);
        }
        builder.setImpId(logMeta);
        builder.send();
    }

    public static void reportChannelPushEvent(int paramInt, Channel channel, PushMeta paramPushMeta, String paramString) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(3123)).setPage(paramInt);
        if (channel != null) {
            if (!TextUtils.isEmpty(channel.name)) {
                localBuilder.setChannelName(channel.name);
            }
            if (!TextUtils.isEmpty(channel.id)) {
                localBuilder.setChannelId(channel.id);
            }
        }
        if (paramPushMeta != null) {
            ContentValues localContentValues = new ContentValues();
            localContentValues.put("PT", paramPushMeta.PT);
            localContentValues.put("PID", paramPushMeta.pid);
            localContentValues.put("log", paramPushMeta.log_meta);
            localContentValues.put("rstype", paramPushMeta.rstype);
            localContentValues.put("rtype", paramPushMeta.rtype);
            localContentValues.put("rid", paramPushMeta.rid);
            localContentValues.put("date", paramString);
            localBuilder.addValues(localContentValues);
        }
        localBuilder.send();
    }

    public static void reportChannelSearch(int eventId, int actionId, String pageId, Channel channel, String cardId, String cardLogMeta) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(300).setPage(eventId).setCard(actionId);
        if (channel != null) {
            builder.setChannelId(channel.id).setChannelFromId(channel.fromId).setChannelName(channel.name);
        }
        builder.setGroupId(cardId).setGroupFromId(cardLogMeta);
        if (pageId != null) {
            builder.setPageId(pageId);
        }
        builder.send();
    }

    public static void reportCardAction(int eventId, int actionId, Card card) {
        reportCardUrlEvent(eventId, actionId, card, null, null);
    }

    public static void reportCardActionWithSource(int paramInt1, int paramInt2, Card card, String paramString) {
        reportCardUrlEvent(paramInt1, paramInt2, card, paramString, null);
    }

    public static void reportCardActionEvent(int eventId, int page, Card card, String actionSrc, String docId, int subType, ContentValues values, int cardValue, String groupId, String groupFromId) {
        buildCardEvent(eventId, page, card, actionSrc, docId, subType, values, cardValue, groupId, groupFromId, 0).send();
    }

    public static void reportCardActionEventWithGif(int eventId, int page, Card card, String actionSrc, String docId, int subType, ContentValues values, int cardValue, String groupId, String groupFromId, int isGif) {
        buildCardEvent(eventId, page, card, actionSrc, docId, subType, values, cardValue, groupId, groupFromId, isGif).send();
    }

    /**
     * The action method is always 501. eventId goes to the page and actionId to the card. A null
     * card url sends no url at all, not "".
     */
    public static void reportCardUrlEvent(int eventId, int actionId, Card card, String actionSrc, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(501).setPage(eventId).setCard(actionId);
        if (card != null) {
            builder.setChannelId(card.channelId).setChannelFromId(card.channelFromId).setGroupId(card.groupId).setGroupFromId(card.groupFromId);
            String url = card.url;
            if (url != null) {
                builder.setUrl(url);
            }
        }
        if (!TextUtils.isEmpty(actionSrc)) {
            builder.setActionSrc(actionSrc);
        }
        if (values != null && values.size() != 0) {
            builder.addValues(values);
        }
        builder.send();
    }

    /**
     * paramString1 and paramString2 are the group id and group from id, paramString3 the action
     * source. Every field is sent, with "" in place of null or empty.
     */
    public static void reportCardClickEvent(int paramInt1, int paramInt2, Card paramCard, String paramString1, String paramString2, String paramString3) {
        String cardUrl;
        String logMeta;

        UserActionReporter.Builder builder = new UserActionReporter.Builder(701).setPage(paramInt1).setCard(paramInt2);
        if (TextUtils.isEmpty(paramString1)) {
            paramString1 = "";
        }
        builder.setGroupId(paramString1);
        if (TextUtils.isEmpty(paramString2)) {
            paramString2 = "";
        }
        builder.setGroupFromId(paramString2);
        if ((paramCard != null) && (!TextUtils.isEmpty(paramCard.url))) {
            cardUrl = paramCard.url;
        } else {
            cardUrl = "";
        }
        builder.setUrl(cardUrl);
        if (TextUtils.isEmpty(paramString3)) {
            paramString3 = "";
        }
        builder.setActionSrc(paramString3);
        if ((paramCard != null) && (!TextUtils.isEmpty(paramCard.log_meta))) {
            logMeta = paramCard.log_meta;
        } else {
            logMeta = "";
        }
        builder.setLogMeta(logMeta).send();
    }

    /**
     * Returns without sending when intentParams is null. The duration is sent as a Long under
     * "duration".
     */
    public static void reportCardDuration(int paramInt, IntentParams intentParams) {
        if (intentParams == null) {
            return;
        }
        UserActionReporter.Builder localBuilder = new UserActionReporter.Builder(paramInt).setPage(intentParams.page).setCard(intentParams.card).setChannelId(intentParams.channelId).setChannelFromId(intentParams.channelFromId);
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("card_name", intentParams.cardName);
        localContentValues.put("duration", Long.valueOf(intentParams.runTime));
        localBuilder.addValues(localContentValues).send();
    }

    public static void reportCardEvent(int paramInt1, Card card, int paramInt2, String paramString1, ContentValues paramContentValues, int paramInt3, String paramString2, String paramString3) {
        UserActionReporter.Builder localBuilder = new UserActionReporter.Builder(26).setDisplayType(CardTypeMapper.mapDisplayType(paramInt2)).setCard(paramInt3 == 0 ? CardTypeMapper.cardTypeOf(card) : paramInt3).setPage(paramInt1);
        fillCard(localBuilder, card);
        if (!TextUtils.isEmpty(paramString1)) {
            localBuilder.setKeyword(paramString1);
        }
        // These repeat channel ids already set by fillCard. Setting them again after the group ids
        // keeps the card's values.
        localBuilder.setGroupId(paramString2).setGroupFromId(paramString3).setChannelId(card.channelId).setChannelFromId(card.channelFromId).setMediaType(String.valueOf(card.mediaType));
        if ((card instanceof AudioCard)) {
            String str = ((AudioCard) card).getActionId();
            if (!TextUtils.isEmpty(str)) {
                localBuilder.setActionSrc(str);
            }
        }
        // Records whether the card gave a log meta. Only when it did not is "logmeta" from the
        // values used. A missing key gives "", which overwrites nothing useful.
        boolean bool = false;
        if (!TextUtils.isEmpty(card.log_meta)) {
            localBuilder.setLogMeta(card.log_meta);
            bool = true;
        }
        if (!TextUtils.isEmpty(card.cType)) {
            localBuilder.setCType(card.cType);
        }
        if ((paramContentValues != null) && (paramContentValues.size() != 0)) {
            if (!bool) {
                localBuilder.setLogMeta(getStringValue(paramContentValues, "logmeta"));
            }
            localBuilder.addValues(paramContentValues);
        }
        localBuilder.send();
    }

    public static void reportCardEventDefault(int eventId, Card card, int scope, ContentValues values, String cardId, String cardFromId) {
        reportCardEvent(eventId, card, scope, null, values, 0, cardId, cardFromId);
    }

    public static void reportCardEventSimple(int eventId, String cardId, String cardFromId, String pageId, String channelId, String cardName, String extraInfo, String channelFromId, String transInfo, int actionId) {
        new UserActionReporter.Builder(24).setPage(eventId).setDocId(pageId).setChannelId(channelId).setChannelFromId(channelFromId).setGroupId(cardId).setGroupFromId(cardFromId).setCType(transInfo).setLogMeta(cardName).setCard(actionId).setImpId(extraInfo).send();
    }

    /**
     * A null card sends "" for doc id, imp id, display_scope and page id, so every field is always
     * present.
     */
    public static void reportCardEventWithIds(int paramInt1, String paramString, Card card, int paramInt2, int actionId) {
        String displayScope = "";
        String pageId = "";
        String impId;
        String cardId;

        if (card != null) {
            impId = card.impId;
            cardId = card.id;
        } else {
            impId = "";
            cardId = "";
        }
        UserActionReporter.Builder localBuilder = new UserActionReporter.Builder(paramInt1).setPage(paramInt2).setCard(actionId);
        if (card != null) {
            displayScope = card.displayScope;
        }
        localBuilder = localBuilder.setDocId(cardId).setActionSrc(paramString).setImpId(impId).putExtra("display_scope", displayScope);
        if (card != null) {
            pageId = card.pageId;
        }
        localBuilder.setPageId(pageId).send();
    }

    public static void reportCardEventWithSource(int eventId, String eventName, Card card) {
        reportCardEventWithIds(eventId, eventName, card, 0, 0);
    }

    public static void reportCardEventWithValues(int eventId, String groupId, String groupFromId, String docId, String channelId, String logMeta, String impId, String channelFromId, ContentValues values) {
        new UserActionReporter.Builder(23).setPage(eventId).setDocId(docId).setChannelId(channelId).setChannelFromId(channelFromId).setGroupFromId(groupFromId).setGroupId(groupId).setLogMeta(logMeta).setCard(0).addValues(values).setImpId(impId).send();
    }

    public static void reportCardFullEvent(int paramInt1, int paramInt2, Card card, int paramInt3, String extra, ContentValues values, int actionId, String groupId, String groupFromId) {
        new UserActionReporter.Builder(paramInt1).setPage(paramInt2).setCard(actionId).setDisplayType(paramInt3).setKeyword(extra).setGroupFromId(groupFromId).setGroupId(groupId).setCType(card.cType).setDocId(card.id).setChannelId(card.channelId).setChannelFromId(card.channelFromId).setImpId(card.impId).addValues(values).send();
    }

    /**
     * The card type comes from the mapper, then fillCard adds card fields. A non-zero actionId
     * replaces the type just before sending.
     */
    public static void reportCardImpression(int eventId, @NonNull Card card, ContentValues values, int actionId) {
        int cardType;
        cardType = CardTypeMapper.cardTypeOf(card);
        UserActionReporter.Builder builder = new UserActionReporter.Builder(22).setCard(cardType).setPage(eventId).setImpId(card != null ? card.impId : "");
        fillCard(builder, card);
        if ((values != null) && (values.size() != 0)) {
            builder.addValues(values);
        }
        // Must stay after fillCard and addValues so the explicit card value is the one sent.
        if (actionId != 0) {
            builder.setCard(actionId);
        }
        builder.send();
    }

    /**
     * The card value is 0 for a null card. "logmeta" is read from the values only when they are
     * non-empty.
     */
    public static void reportCardLogMetaEvent(int eventId, int page, Card card, String actionSrc, ContentValues values) {
        int cardType = card != null ? CardTypeMapper.cardTypeOf(card) : 0;
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId).setPage(page).setActionSrc(actionSrc).setCard(cardType);
        if (card != null) {
            builder.setDocId(card.id);
        }
        if (values != null && values.size() > 0) {
            builder.setLogMeta(getStringValue(values, "logmeta")).addValues(values);
        }
        builder.send();
    }

    public static void reportCardValues(int eventId, int scope, Card card, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId).setPage(scope);
        fillCard(builder, card);
        if ((values != null) && (values.size() > 0)) {
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportCountEvent(int eventId, int count) {
        reportCountEventWithIds(eventId, count, null, null);
    }

    public static void reportCountEventWithIds(int eventId, int count, String pageId, String cardId) {
        // Counts of 1 or less are dropped. For example, count 1 sends nothing and count 2 sends
        // event 1501 with count 2. pageId is sent as the doc id and cardId as the channel id.
        if (count <= 1L) {
            return;
        }
        new UserActionReporter.Builder(1501).setPage(eventId).setCount(count).setDocId(pageId).setChannelId(cardId).send();
    }

    public static void reportDocClick(int eventId, ContentValues values) {
        new UserActionReporter.Builder(eventId).setLogMeta(getStringValue(values, "logmeta")).setDocId(getStringValue(values, "docId")).setImpId(getStringValue(values, "impid")).send();
    }

    public static void reportDocEvent(int eventId, int actionId, int paramInt3, ContentValues values, int paramInt4, Card card) {
        // Values are added before docId and actionSrc are read from them. A missing "docId" or
        // "actionSrc" key sets them to "". A null card sends "" for the channel ids, page id and
        // display_scope.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId).setSubType(actionId).setPage(paramInt3).setCard(paramInt4).setChannelId(card == null ? "" : card.channelId).setChannelFromId(card == null ? "" : card.channelFromId).setPageId(card == null ? "" : card.pageId).putExtra("display_scope", card != null ? card.displayScope : "").addValues(values).setDocId(getStringValue(values, "docId")).setActionSrc(getStringValue(values, "actionSrc"));
        if (card != null) {
            builder.setCType(card.cType);
        }
        builder.send();
    }

    public static void reportDocEventForCard(int paramInt1, int paramInt2, int paramInt3, ContentValues paramContentValues, Card paramCard) {
        reportDocEvent(paramInt1, paramInt2, paramInt3, paramContentValues, 0, paramCard);
    }

    public static void reportDocImageEvent(int eventId, ContentValues values, int scope, int actionId) {
        new UserActionReporter.Builder(eventId).setPage(scope).setCard(actionId).setDocId(getStringValue(values, "docid")).setUrl(getStringValue(values, "imgUrl")).setActionSrc(getStringValue(values, "actionSrc")).addValues(values).send();
    }

    public static void reportEventWithAction(int eventId, int scope, int actionId, String groupId, String groupFromId, ContentValues values) {
        String str2 = groupId;
        if (groupId == null) {
            str2 = "";
        }
        new UserActionReporter.Builder(eventId).setPage(scope).setCard(actionId).setGroupId(str2).setGroupFromId(groupFromId).addValues(values).send();
    }

    public static void reportEventWithActionValues(int eventId, String groupId, String groupFromId, int scope, String actionId, ContentValues values) {
        String str2 = groupId;
        if (groupId == null) {
            str2 = "";
        }
        new UserActionReporter.Builder(eventId).setPage(scope).setActionSrc(actionId).setGroupId(str2).setGroupFromId(groupFromId).addValues(values).send();
    }

    public static void reportEventWithChannel(int eventId, int scope, String source, String channelId, String channelFromId, String channelName) {
        new UserActionReporter.Builder(eventId).setPage(scope).setChannelFromId(channelFromId).setChannelId(channelId).setChannelName(channelName).send();
    }

    public static void reportEventWithFrom(String paramString) {
        new UserActionReporter.Builder(2203).setPage(81).setCType(paramString).send();
    }

    public static void reportEventWithLog(int eventId, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId);
        if ((values != null) && (values.size() > 0)) {
            builder.setLogMeta(getStringValue(values, "logmeta")).addValues(values);
        }
        builder.send();
    }

    public static void reportEventWithLogMeta(int paramInt1, int paramInt2, int paramInt3, String paramString) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(paramInt1)).setPage(paramInt2).setCard(paramInt3);
        if (!TextUtils.isEmpty(paramString)) {
            localBuilder.setLogMeta(paramString);
        }
        localBuilder.send();
    }

    public static void reportEventWithNames(int eventId, String groupId, String paramString3, int scope) {
        String str2 = "";
        if (paramString3 == null) {
            paramString3 = "";
        }
        if (groupId != null) {
            str2 = groupId;
        }
        new UserActionReporter.Builder(eventId).setPage(scope).setGroupId(str2).setGroupFromId(paramString3).send();
    }

    public static void reportEventWithNames(int paramInt1, String paramString2, String paramString3) {
        new UserActionReporter.Builder(paramInt1).setGroupFromId(paramString3).setGroupId(paramString2).send();
    }

    public static void reportEventWithOptionalSource(int eventId, int scope, String actionId) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId).setPage(scope);
        if (actionId != null) {
            builder.setActionSrc(actionId);
        }
        builder.send();
    }

    public static void reportEventWithSource(int paramInt1, int paramInt2, String paramString1, String paramString2, int paramInt3) {
        if (paramString1 == null) {
            paramString1 = "";
        }
        new UserActionReporter.Builder(paramInt1).setSubType(paramInt3).setPage(paramInt2).setGroupId(paramString1).setGroupFromId(paramString2).send();
    }

    public static void reportEventWithTag(int paramInt1, int paramInt2, int paramInt3, int actionId, String pageId) {
        new UserActionReporter.Builder(paramInt1).setSource(paramInt2).setPage(paramInt3).setCard(actionId).setDocId(pageId).send();
    }

    public static void reportEventWithValues(int eventId, int actionId, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(28).setPage(eventId).setCard(actionId);
        if ((values != null) && (values.size() != 0)) {
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportFavoriteText() {
        new UserActionReporter.Builder(21).setPage(34).setActionSrc("favorite_text").send();
    }

    /**
     * card must be non-null. Group ids are set from the card before fillCard, which sets them
     * again. A non-zero paramInt2 replaces the card type last.
     */
    public static void reportGroupCardEvent(int paramInt1, @NonNull Card card, ContentValues paramContentValues, int paramInt2) {
        int i = CardTypeMapper.cardTypeOf(card);
        UserActionReporter.Builder localBuilder = new UserActionReporter.Builder(21).setCard(i).setGroupId(card.groupId).setGroupFromId(card.groupFromId).setPage(paramInt1).setImpId(card.impId);
        fillCard(localBuilder, card);
        if ((paramContentValues != null) && (paramContentValues.size() != 0)) {
            localBuilder.addValues(paramContentValues);
        }
        if (paramInt2 != 0) {
            localBuilder.setCard(paramInt2);
        }
        localBuilder.send();
    }

    public static void reportGroupMove(@NonNull String paramString, @NonNull Channel channel, Group paramGroup1, Group paramGroup2, boolean paramBoolean) {
        // subType is 1 when paramBoolean is true and 2 otherwise. Move details are only attached
        // for subType 2 and only when both groups are given.
        UserActionReporter.Builder localBuilder = new UserActionReporter.Builder(306).setSubType(paramBoolean ? 1 : 2).setDocId(paramString);
        if (paramGroup1 != null) {
            localBuilder.setGroupFromId(paramGroup1.fromId);
        }
        // channel is read without a check here, so a non-null channel is needed on this path.
        if ((!paramBoolean) && (paramGroup1 != null) && (paramGroup2 != null)) {
            ContentValues localContentValues = new ContentValues();
            localContentValues.put("channel_id", channel.id);
            localContentValues.put("move_from", paramGroup1.id);
            localContentValues.put("move_to", paramGroup2.id);
            localBuilder.addValues(localContentValues);
        }
        localBuilder.send();
    }

    public static void reportHomeEvent() {
        new UserActionReporter.Builder(1908).send();
    }

    public static void reportNaviCardEvent(int paramInt1, int paramInt2, Channel channel, Card card, FullContentNaviItem item, String paramString1, String paramString2, ContentValues paramContentValues) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(300)).setPage(paramInt1).setCard(paramInt2);
        fillChannel(localBuilder, channel, card);
        localBuilder.setPageId(item.pageId);
        if (!TextUtils.isEmpty(paramString2)) {
            localBuilder.setExtInfo(paramString2);
        }
        if (!TextUtils.isEmpty(paramString1)) {
            localBuilder.setKeyword(paramString1);
        }
        if ((card != null) && (!TextUtils.isEmpty(card.log_meta))) {
            localBuilder.setLogMeta(card.log_meta);
        }
        localBuilder.addValues(paramContentValues).send();
    }

    /**
     * item must be non-null: its pageId, itemId and title are read directly. Null or empty group
     * ids, url, action source and log meta are all sent as "".
     */
    public static void reportNaviItemClickEvent(int paramInt1, int paramInt2, Card card, String paramString1, String paramString2, String paramString3, FullContentNaviItem item, int paramInt3) {
        String str2;
        String str3;
        String log;

        UserActionReporter.Builder builder = new UserActionReporter.Builder(701).setPage(paramInt1).setCard(paramInt2);
        if (TextUtils.isEmpty(paramString1)) {
            str2 = "";
        } else {
            str2 = paramString1;
        }
        builder.setGroupId(str2);
        if (TextUtils.isEmpty(paramString2)) {
            str3 = "";
        } else {
            str3 = paramString2;
        }
        builder.setGroupFromId(str3);
        // paramString1 was already sent as the group id above. From here it holds the card url
        // instead.
        if ((card != null) && (!TextUtils.isEmpty(card.url))) {
            paramString1 = card.url;
        } else {
            paramString1 = "";
        }
        builder.setUrl(paramString1);
        if (TextUtils.isEmpty(paramString3)) {
            paramString3 = "";
        }
        builder.setActionSrc(paramString3).setPageId(TextUtils.isEmpty(item.pageId) ? "" : item.pageId);
        if ((card != null) && (!TextUtils.isEmpty(card.log_meta))) {
            log = card.log_meta;
        } else {
            log = "";
        }
        builder.setLogMeta(log).setSubType(paramInt3);
        ContentValues values = new ContentValues();
        values.put("item_id", item.itemId);
        values.put("name", item.title);
        builder.addValues(values).send();
    }

    public static void reportNaviItemEvent(int eventId, int actionId, String from, String paramString3, String paramString4, boolean paramBoolean, FullContentNaviItem item) {
        String str1;
        if (TextUtils.isEmpty(paramString3)) {
            str1 = "";
        } else {
            str1 = paramString3;
        }
        String str2;
        if (TextUtils.isEmpty(paramString4)) {
            str2 = "";
        } else {
            str2 = paramString4;
        }
        String str3;
        if (TextUtils.isEmpty(from)) {
            str3 = "";
        } else {
            str3 = from;
        }
        // The action method is 1302 when paramBoolean is true and 1303 otherwise. item must be
        // non-null.
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(paramBoolean ? 1302 : 1303)).setPage(eventId).setCard(actionId).setGroupId(str1).setGroupFromId(str2).setReferrer(str3).setPageId(TextUtils.isEmpty(item.pageId) ? "" : item.pageId);
        ContentValues values = new ContentValues();
        values.put("item_id", item.itemId);
        values.put("name", item.title);
        localBuilder.addValues(values).send();
    }

    public static void reportNaviItemShow(int eventId, int actionId, String cardFromId, String groupId, String groupFromId, FullContentNaviItem item) {
        String str1;
        if (TextUtils.isEmpty(groupId)) {
            str1 = "";
        } else {
            str1 = groupId;
        }
        String str2;
        if (TextUtils.isEmpty(groupFromId)) {
            str2 = "";
        } else {
            str2 = groupFromId;
        }
        String str3;
        if (TextUtils.isEmpty(cardFromId)) {
            str3 = "";
        } else {
            str3 = cardFromId;
        }
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(1301)).setPage(eventId).setCard(actionId).setGroupId(str1).setGroupFromId(str2).setReferrer(str3).setPageId(TextUtils.isEmpty(item.pageId) ? "" : item.pageId);
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("item_id", item.itemId);
        localContentValues.put("name", item.title);
        localBuilder.addValues(localContentValues).send();
    }

    public static void reportValuesEventWithSubType(int paramInt1, int paramInt2, int paramInt3, ContentValues paramContentValues) {
        UserActionReporter.Builder localBuilder = new UserActionReporter.Builder(1904).setSubType(paramInt3).setPage(paramInt1).setCard(paramInt2);
        if ((paramContentValues != null) && (paramContentValues.size() > 0)) {
            localBuilder.addValues(paramContentValues);
        }
        localBuilder.send();
    }

    public static void reportPushChannelEvent(int paramInt, Channel channel, PushMeta paramPushMeta) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(3093)).setPage(paramInt);
        localBuilder.setChannelFromId(channel.fromId);
        if (paramPushMeta != null) {
            ContentValues localContentValues = new ContentValues();
            localContentValues.put("PT", paramPushMeta.PT);
            localContentValues.put("PID", paramPushMeta.pid);
            localContentValues.put("log", paramPushMeta.log_meta);
            localContentValues.put("rstype", paramPushMeta.rstype);
            localContentValues.put("rtype", paramPushMeta.rtype);
            localContentValues.put("rid", paramPushMeta.rid);
            localContentValues.put("actionSrc", "push");
            localBuilder.addValues(localContentValues);
        }
        localBuilder.send();
    }

    public static void reportPushClicked(int paramInt, String paramString1, String paramString2, PushMeta paramPushMeta, String paramString3, String paramString4, String paramString5) {
        reportPushEvent(paramInt, paramString1, paramString2, paramPushMeta, paramString3, paramString4, paramString5, 3093);
    }

    /**
     * paramInt2 is the action method: 3093 from reportPushClicked, 3092 from reportPushReceived.
     */
    public static void reportPushEvent(int paramInt1, String paramString1, String paramString2, PushMeta paramPushMeta, String paramString3, String paramString4, String paramString5, int paramInt2) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(paramInt2)).setPage(paramInt1).setActionSrc(paramString2);
        // For "clickPushChannel" the target id is sent as the channel id. For any other action
        // type, including null, it is sent as the doc id.
        if ("clickPushChannel".equals(paramString2)) {
            localBuilder.setChannelId(paramString1);
        } else {
            localBuilder.setDocId(paramString1);
        }
        if (!TextUtils.isEmpty(paramString3)) {
            localBuilder.setGroupFromId(paramString3);
        }
        if (!TextUtils.isEmpty(paramString4)) {
            localBuilder.setExtInfo(paramString4);
        }
        if (paramPushMeta != null) {
            // For theme pushes the push's rid is also sent as the channel from id.
            if (YdPushUtil.isThemePush(paramPushMeta)) {
                localBuilder.setChannelFromId(paramPushMeta.rid);
            }
            ContentValues localContentValues = new ContentValues();
            localContentValues.put("PT", paramPushMeta.PT);
            localContentValues.put("PID", paramPushMeta.pid);
            localContentValues.put("log", paramPushMeta.log_meta);
            localContentValues.put("rstype", paramPushMeta.rstype);
            localContentValues.put("rtype", paramPushMeta.rtype);
            localContentValues.put("rid", paramPushMeta.rid);
            localContentValues.put("date", paramString5);
            localContentValues.put("pushLog", paramPushMeta.pushLog);
            if (!TextUtils.isEmpty(paramPushMeta.messageType)) {
                localContentValues.put("message_type", paramPushMeta.messageType);
            }
            // A pushSource of 0 sets the card value to 1024. Other sources leave the card unset.
            if (paramPushMeta.pushSource == 0) {
                localBuilder.setCard(1024);
            }
            localBuilder.addValues(localContentValues);
        }
        localBuilder.send();
    }

    public static void reportPushCommentReply(String paramString1, String paramString2, String paramString3, PushMeta paramPushMeta, String paramString4) {
        UserActionReporter.Builder localBuilder = new UserActionReporter.Builder(3093).setActionSrc("clickPushCommentReply");
        if (!TextUtils.isEmpty(paramString1)) {
            localBuilder.setDocId(paramString1);
        }
        localBuilder.setMsgType(21);
        ContentValues localContentValues = new ContentValues();
        if (!TextUtils.isEmpty(paramString2)) {
            localContentValues.put("commentid", paramString2);
        }
        if (!TextUtils.isEmpty(paramString3)) {
            localContentValues.put("replyid", paramString3);
        }
        if (paramPushMeta != null) {
            localContentValues.put("PT", paramPushMeta.PT);
            localContentValues.put("PID", paramPushMeta.pid);
            localContentValues.put("log", paramPushMeta.log_meta);
            localContentValues.put("rstype", paramPushMeta.rstype);
            localContentValues.put("rtype", paramPushMeta.rtype);
            localContentValues.put("rid", paramPushMeta.rid);
            localContentValues.put("date", paramString4);
        }
        localBuilder.addValues(localContentValues).send();
    }

    /**
     * With meta present, the push fields are written into the caller's map, or into a new one when
     * it is null. The caller's map keeps them afterwards. Without meta the caller's values are
     * sent unchanged.
     */
    public static void reportPushEventWithValues(int eventId, PushMeta meta, String date, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId);
        if (meta != null) {
            if (values == null) {
                values = new ContentValues();
            }
            values.put("PT", meta.PT);
            values.put("PID", meta.pid);
            values.put("log", meta.log_meta);
            values.put("rstype", meta.rstype);
            values.put("date", date);
            builder.addValues(values);
        } else if (values != null) {
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportPushReceived(int eventId, String target, String actionType, PushMeta pushMeta, String channelFromId, String actionSrc, String date) {
        reportPushEvent(eventId, target, actionType, pushMeta, channelFromId, actionSrc, date, 3092);
    }

    /**
     * A null card sends "" for both doc id and cType. A card's own cType is sent as is, even when
     * null.
     */
    public static void reportReBangCardEvent(int eventId, int source, int page, ReBangCard card, int paramInt3) {
        String str1 = "";
        String str2;
        if (card != null) {
            str2 = card.docid;
            str1 = card.cType;
        } else {
            str2 = "";
        }
        new UserActionReporter.Builder(eventId).setSource(source).setPage(page).setCard(paramInt3).setCType(str1).setDocId(str2).send();
    }

    public static void reportRewardEvent(int eventId, String cardId, String channelFromId, String channelName, int amount) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("RewardAmount", Integer.valueOf(amount));
        new UserActionReporter.Builder(eventId).setDocId(cardId).setChannelFromId(channelFromId).setChannelName(channelName).addValues(localContentValues).send();
    }

    public static void reportSearchEvent(int paramInt1, int paramInt2, Channel channel, Card paramCard, String paramString, ContentValues paramContentValues) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(300)).setPage(paramInt1).setCard(paramInt2);
        fillChannel(localBuilder, channel, paramCard);
        if (!TextUtils.isEmpty(paramString)) {
            localBuilder.setKeyword(paramString);
        }
        String action;
        // Order sets the precedence: a we-media channel wins even with an id, then any channel
        // with an id, then keyword search. A null channel falls through to "search_from_keyword".
        if (Channel.isWeMediaChannel(channel)) {
            action = "search_from_wemedia";
        } else if ((channel != null) && (!TextUtils.isEmpty(channel.id))) {
            action = "search_from_channel";
        } else {
            action = "search_from_keyword";
        }
        localBuilder.setActionSrc(action).addValues(paramContentValues).send();
    }

    public static void reportSimpleEventById(int eventId) {
        new UserActionReporter.Builder(82).setPage(eventId).send();
    }

    public static void reportSimpleEventWithValue(int eventId, int paramInt2) {
        new UserActionReporter.Builder(eventId).setPage(paramInt2).send();
    }

    public static void reportSimpleEventWithSource(int eventId, int source, int page, int actionId) {
        new UserActionReporter.Builder(eventId).setSource(source).setPage(page).setCard(actionId).send();
    }

    public static void reportSimpleIntEvent(int paramInt1, int paramInt2, int paramInt3) {
        new UserActionReporter.Builder(paramInt1).setPage(paramInt2).setCard(paramInt3).send();
    }

    public static void reportSimpleSourceEvent(int eventId, String paramString) {
        new UserActionReporter.Builder(eventId).setActionSrc(paramString).send();
    }

    public static void reportSourceEvent(int eventId, String paramString) {
        new UserActionReporter.Builder(eventId).setActionSrc(paramString).send();
    }

    public static void reportSuggestionClick(int paramInt1, Channel channel, Card paramCard, String paramString1, int paramInt2, ContentValues paramContentValues) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(51)).setPage(paramInt1);
        fillChannel(localBuilder, channel, paramCard);
        ContentValues localContentValues;
        int i;
        if (channel != null) {
            localBuilder.setActionSrc(channel.sugType);
            // Card value depends on the suggestion type; anything else counts as a channel
            i = 209;
            // Switching on a String throws NullPointerException when channel.type is null, so a
            // channel passed here needs a type. Unknown types keep 209.
            switch(channel.type) {
              case "media":
                i = 208;
                break;
              case "keyword":
                i = 206;
                break;
              case "sugkwd":
                i = 207;
                break;
              case "channel":
                i = 209;
                break;
              default:
                break;
            }
            localBuilder.setCard(i);
        }
        if (!TextUtils.isEmpty(paramString1)) {
            localBuilder.setKeyword(paramString1);
        }
        // The caller's values are copied, so adding "pos" never changes the caller's map.
        if (paramContentValues == null) {
            localContentValues = new ContentValues();
        } else {
            localContentValues = new ContentValues(paramContentValues);
        }
        // A "pos" already in the values wins over paramInt2. Otherwise paramInt2 is stored as a
        // string, for example 3 becomes "3".
        if (!localContentValues.containsKey("pos")) {
            localContentValues.put("pos", String.valueOf(paramInt2));
        }
        localBuilder.addValues(localContentValues).send();
    }

    public static void reportTagEvent(String pageId, int paramInt2, int paramInt3) {
        UserActionReporter.Builder localBuilder = (new UserActionReporter.Builder(802)).setPage(paramInt2).setCard(paramInt3);
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("tag", pageId);
        localBuilder.addValues(localContentValues).send();
    }

    /**
     * paramString2 to paramString8 map to group id, group from id, doc id, channel id, log meta,
     * imp id and channel from id, in that order. The card value is always 0.
     */
    public static void reportTransEvent(int paramInt1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, ContentValues paramContentValues, Card paramCard) {
        UserActionReporter.Builder localBuilder = new UserActionReporter.Builder(23);
        if ((paramCard != null) && (!TextUtils.isEmpty(paramCard.transInfo))) {
            localBuilder.putJson("jsonstring", paramCard.transInfo);
        }
        localBuilder.setPage(paramInt1).setDocId(paramString4).setChannelId(paramString5).setChannelFromId(paramString8).setGroupFromId(paramString3).setGroupId(paramString2).setLogMeta(paramString6).setCard(0).addValues(paramContentValues).setImpId(paramString7).send();
    }

    public static void reportTransEventWithPage(int eventId, String groupId, String groupFromId, String docId, String channelId, String logMeta, String impId, String channelFromId, String cType, int cardValue, Card card) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(23);
        if (card != null && !TextUtils.isEmpty(card.transInfo)) {
            builder.putJson("jsonstring", card.transInfo);
        }
        builder.setPage(eventId).setDocId(docId).setChannelId(channelId).setChannelFromId(channelFromId).setGroupId(groupId).setGroupFromId(groupFromId).setCType(cType).setLogMeta(logMeta).setCard(cardValue).setPageId(card == null ? "" : card.pageId)
                .putExtra("display_scope", card != null ? card.displayScope : "").setImpId(impId).send();
    }

    public static void reportTransEventWithPageValues(int eventId, String groupId, String groupFromId, String docId, String channelId, String logMeta, String impId, String channelFromId, String cType, int cardValue, Card card, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(23);
        if (card != null && !TextUtils.isEmpty(card.transInfo)) {
            builder.putJson("jsonstring", card.transInfo);
        }
        // As in buildCardEvent, display_scope is written into the caller's map when one is given.
        if (values == null) {
            values = new ContentValues();
        }
        values.put("display_scope", card != null ? card.displayScope : "");
        builder.setPage(eventId).setDocId(docId).setChannelId(channelId).setChannelFromId(channelFromId).setGroupId(groupId).setGroupFromId(groupFromId).setCType(cType).setLogMeta(logMeta).setCard(cardValue).setPageId(card != null ? card.pageId : "").addValues(values).setImpId(impId).send();
    }

    /**
     * paramString is sent as the "action_src" extra, not through setActionSrc. transInfo is
     * attached only when the card has a non-empty one.
     */
    public static void reportTransEventWithAction(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Card paramCard, String paramString) {
        String str;
        if (paramCard != null) {
            str = paramCard.transInfo;
        } else {
            str = "";
        }
        UserActionReporter.Builder localBuilder = new UserActionReporter.Builder(paramInt1);
        if (!TextUtils.isEmpty(str)) {
            localBuilder.putJson("jsonstring", str);
        }
        localBuilder.setSource(paramInt2).setPage(paramInt3).setCard(paramInt4).putExtra("action_src", paramString).send();
    }

    /**
     * The cached account is read without a null check, so an account must be cached before this is
     * called. accountType is sent as its decimal string, for example 2 becomes "2". The invitation
     * user id is always sent as "".
     */
    public static void reportAntiSpam(String paramString, double paramDouble) {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        OnlineAntiSpamReport antiSpamReport = new OnlineLogBuilders.AntiSpamReportBuilder()
                .setEventId(paramString)
                .setToken(AntiSpamUtil.getFMAgentToken())
                .setInvitationUserId("")
                .setIpAddress(SettingsKeyProvider.getSettingsKey())
                .setPhoneNumber(PhoneUtil.checkNumber())
                .setAmount(paramDouble)
                .setWxId(account.thirdPartyUid)
                .setLoginType(String.valueOf(account.accountType))
                .build();
        new OnlineLogBuilders.OnlineLogBuilder(25).setAntiSpamReport(antiSpamReport).commit();
    }
}
