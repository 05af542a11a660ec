/*
 * Turns cards, channels, push metadata, navigation items and caller-supplied ContentValues into
 * user-action log events. Almost every method creates a UserActionReporter.Builder keyed by an
 * action-method number, chains setters for page, card value, ids and extras, and ends with send().
 * buildCardEvent is the exception: it returns the builder unsent. fillCard and fillChannel are
 * shared steps that copy card and channel fields into a builder, and some fields are set more than
 * once, so the order of calls is part of each method's behaviour. Several methods write into or
 * remove keys from the caller's ContentValues, and reportAntiSpam sends through OnlineLogBuilders
 * with commit() instead.
 */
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

public class EventLogger {

    /**
     * Created once in the static initializer and never reassigned, so every getInstance caller
     * shares this one object.
     */
    public static final DeviceInfo2 instance;

    static {
        // Runs when the class is first loaded, before any static method here can return instance.
        instance = new DeviceInfo2();
    }

    /**
     * Holds no per-instance state; every member of this class is static.
     */
    public EventLogger() {
    }

    /**
     * Does nothing when the builder or the card is null. In one chain it copies the doc id,
     * channel and group ids, page id, imp id and a display_scope extra, passing null fields
     * through unchanged. cType is set only when non-null, so a null cType leaves any cType the
     * builder already had. Neither the card type nor log_meta is set here; callers add those
     * themselves.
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
     * Builds a card event without sending it; callers add fields and call send(). eventId is the
     * action method and also decides whether the card type is set. Later steps override earlier
     * ones: an explicit docId replaces the card id, and a non-zero cardValue replaces
     * the card value taken from the card.
     */
    public static UserActionReporter.Builder buildCardEvent(int eventId, int page, Card card, String actionSrc, String docId, int subType, ContentValues values, int cardValue, String groupId, String groupFromId, int isGif) {
        // Group ids come from the arguments. The card's own group ids are never read in this
        // method.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(eventId)).setPage(page).setGroupId(groupId).setGroupFromId(groupFromId);
        // Only null is skipped, so an empty actionSrc is still set as the action source.
        if (actionSrc != null) {
            builder.setActionSrc(actionSrc);
        }
        if (card != null) {
            // These action methods keep their own card value instead of the card type
            if ((eventId != 912) && (eventId != 903) && (eventId != 902) && (eventId != 904) && (eventId != 27)) {
                // For any other action method, the card type comes from CardTypeMapper. For
                // example, eventId 903 with a card and cardValue 0 sends no card value at all.
                builder.setCard(CardTypeMapper.cardTypeOf(card));
            }
            // Set even when card.id is null. A non-null docId argument replaces it further down.
            builder.setDocId(card.id);
            if (card.cType != null) {
                builder.setCType(card.cType);
            }
            if (card.channelId != null) {
                builder.setChannelId(card.channelId);
            }
            if (card.channelFromId != null) {
                builder.setChannelFromId(card.channelFromId);
            }
            if (!TextUtils.isEmpty(card.impId)) {
                builder.setImpId(card.impId);
            }
            // The card's transInfo is attached as a JSON field named "jsonstring", and only when
            // it is non-empty.
            if (!TextUtils.isEmpty(card.transInfo)) {
                builder.putJson("jsonstring", card.transInfo);
            }
        }
        // This runs after the card fields, so an explicit docId always wins over card.id.
        // With a null docId the card id stays.
        if (docId != null) {
            builder.setDocId(docId);
        }
        builder.setSubType(subType);
        // A null map is replaced by a new one. Otherwise the caller's own map receives
        // display_scope and is_gif, and the caller still sees both keys after this returns.
        if (values == null) {
            values = new ContentValues();
        }
        String displayScope;
        if (card != null) {
            displayScope = card.displayScope;
        } else {
            // With no card, display_scope is sent as "" rather than being left out.
            displayScope = "";
        }
        values.put("display_scope", displayScope);
        // Stored as an Integer, so isGif 1 is sent as the number 1. The card-action wrapper
        // without a gif flag passes 0.
        values.put("is_gif", Integer.valueOf(isGif));
        builder.addValues(values);
        // Runs after the mapped card type, so any non-zero cardValue replaces it. For example,
        // cardValue 5 sends 5 whatever the card maps to.
        if (cardValue != 0) {
            builder.setCard(cardValue);
        }
        return builder;
    }

    /**
     * Returns the same DeviceInfo2 object on every call.
     */
    public static DeviceInfo2 getInstance() {
        return instance;
    }

    /**
     * A null builder returns at once. The card is copied first and the channel second, so the
     * channel's id and from id replace the ones fillCard took from the card. With a null channel,
     * the card's channel ids stay. Each channel field that is null or empty is sent as "".
     */
    public static void fillChannel(UserActionReporter.Builder builder, Channel channel, Card card) {
        if (builder == null) {
            return;
        }
        if (card != null) {
            fillCard(builder, card);
        }
        if (channel != null) {
            String channelId;
            if (TextUtils.isEmpty(channel.id)) {
                channelId = "";
            } else {
                channelId = channel.id;
            }
            builder.setChannelId(channelId);
            String channelFromId;
            if (TextUtils.isEmpty(channel.fromId)) {
                channelFromId = "";
            } else {
                channelFromId = channel.fromId;
            }
            builder.setChannelFromId(channelFromId);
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
     * Returns "" for a null map or an absent key. A present key goes through
     * ContentValues.getAsString, which gives null for a null value and the toString form for
     * others; for example, an Integer 5 becomes "5".
     */
    public static String getStringValue(ContentValues values, String key) {
        if ((values == null) || (!values.containsKey(key))) {
            return "";
        }
        return values.getAsString(key);
    }

    public static void reportActionItemEvent(IShareReport item, int source, int page, int card) {
        // item must be non-null. Its action method becomes the event's action method, and its
        // channel id is sent in the channel from id field, not the channel id field.
        new UserActionReporter.Builder(item.getActionMethod()).setChannelFromId(item.getChannelId()).setSource(source).setPage(page).setCard(card).send();
    }

    public static void reportAsync(int page, ContentValues values) {
        // The builder is created and sent inside the task given to ThreadUtils.exec, so this
        // method returns before anything is sent. The values map is read only when the task runs,
        // so changes the caller makes in between can end up in the event.
        ThreadUtils.exec(() -> {
            UserActionReporter.Builder builder = new UserActionReporter.Builder(3001).setPage(page);
            // A null or empty map adds no values. Every event sent here uses action method 3001.
            if ((values != null) && (values.size() != 0)) {
                builder.addValues(values);
            }
            builder.send();
        });
    }

    public static void reportChannelActionEvent(int page, int card, Channel channel, Card cardItem, String keyword, String extInfo, ContentValues values) {
        // Uses action method 304. fillChannel copies the card first and then the channel.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(304).setPage(page).setCard(card);
        fillChannel(builder, channel, cardItem);
        if (!TextUtils.isEmpty(extInfo)) {
            builder.setExtInfo(extInfo);
        }
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        // channel is read here with no null check, so callers must pass a non-null channel even
        // though fillChannel accepts null.
        if (!TextUtils.isEmpty(channel.log_meta)) {
            builder.setLogMeta(channel.log_meta);
        }
        // The card's id and log_meta are set after the channel's values, but only when non-empty.
        // So a non-empty card log_meta wins over the channel's, and an empty card id keeps the id
        // that fillCard already set.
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
     * Like reportChannelActionEvent,
     * but also sends the card's page id, imp id and display scope when non-empty. channel
     * must be non-null.
     */
    public static void reportChannelCardDetail(int page, int cardValue, Channel channel, Card cardItem, String keyword, String extInfo, ContentValues values) {
        // Uses action method 301, the same as reportCardDetail, but also carries the channel
        // fields.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(301)).setPage(page).setCard(cardValue);
        fillChannel(builder, channel,cardItem);
        if (!TextUtils.isEmpty(extInfo)) {
            builder.setExtInfo(extInfo);
        }
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        if (!TextUtils.isEmpty(channel.log_meta)) {
            builder.setLogMeta(channel.log_meta);
        }

        // Each card field here is set again only when non-empty. An empty value leaves whatever
        // fillCard or fillChannel set earlier in place of "".
        if (cardItem != null) {
            if (!TextUtils.isEmpty(cardItem.id)) {
                builder.setDocId(cardItem.id);
            }
            if (!TextUtils.isEmpty(cardItem.log_meta)) {
                builder.setLogMeta(cardItem.log_meta);
            }
            if (!TextUtils.isEmpty(cardItem.pageId)) {
                builder.setPageId(cardItem.pageId);
            }
            if (!TextUtils.isEmpty(cardItem.impId)) {
                builder.setImpId(cardItem.impId);
            }
            if (!TextUtils.isEmpty(cardItem.displayScope)) {
                builder.putExtra("display_scope", cardItem.displayScope);
            }
        }
        builder.addValues(values).send();
    }

    public static void reportCardDetail(int page, int card, Card cardItem, String keyword, String extInfo, ContentValues values) {
        // Uses action method 301 with no channel step. cardItem may be null here, because fillCard
        // and the log_meta check both guard it.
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
     * A null channel sends "" for its three fields.
     */
    public static void reportChannelEvent(int eventId, int page, Channel channel, String groupId, String groupFromId) {
        // With a non-null channel, its fields are passed through as they are, including nulls.
        // Only a null channel turns them into "".
        new UserActionReporter.Builder(eventId).setPage(page).setGroupFromId(groupFromId).setGroupId(groupId).setChannelFromId(channel == null ? "" : channel.fromId).setChannelId(channel == null ? "" : channel.id).setChannelName(channel != null ? channel.name : "").send();
    }

    /**
     * env_channel_id and action_id are taken out of the caller's
     * map and sent as their own fields. The caller's map loses both keys.
     */
    public static void reportChannelEventFull(int page, int card, Channel channel, Card cardItem, String keyword, String extInfo, String groupId, String groupFromId, ContentValues values) {
        // Uses action method 300, and sets the group ids from the arguments before fillChannel
        // runs.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(300)).setPage(page).setGroupId(groupId).setGroupFromId(groupFromId).setCard(card);
        fillChannel(builder, channel, cardItem);
        // The two keys are pulled out only when the map is non-empty. An absent key reads as null
        // and is then skipped by the isEmpty check.
        if ((values != null) && (values.size() != 0)) {
            // Each value is read before its key is removed, so the later addValues call does not
            // also send env_channel_id or action_id as plain extras.
            String envChannelId = values.getAsString("env_channel_id");
            values.remove("env_channel_id");
            String actionId = values.getAsString("action_id");
            values.remove("action_id");
            if (!TextUtils.isEmpty(envChannelId)) {
                builder.setEnvChannelId(envChannelId);
            }
            // action_id is sent as the action source.
            if (!TextUtils.isEmpty(actionId)) {
                builder.setActionSrc(actionId);
            }
        }
        if (!TextUtils.isEmpty(extInfo)) {
            builder.setExtInfo(extInfo);
        }
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        // channel is read here without a null check, so this method needs a non-null channel
        // even though fillChannel accepts null.
        if (!TextUtils.isEmpty(channel.log_meta)) {
            builder.setLogMeta(channel.log_meta);
        }
        // Set after the channel's log_meta, so a non-empty card log_meta is the one that is sent.
        if ((cardItem != null) && (!TextUtils.isEmpty(cardItem.log_meta))) {
            builder.setLogMeta(cardItem.log_meta);
        }
        builder.addValues(values).send();
    }

    public static void reportChannelEventWithDefaults(int page, int card, Channel channel, Card cardItem, String keyword, String extInfo, ContentValues values) {
        // Group ids are read from CommonBusinessModule at call time. The non-null channel
        // requirement of reportChannelEventFull applies here too.
        reportChannelEventFull(page, card, channel, cardItem, keyword, extInfo, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, values);
    }

    public static void reportChannelEventWithExtras(int page, int card, Channel channel, Card cardItem, String keyword, String extInfo, String actionSrc, String groupId, String groupFromId, ContentValues values) {
        // Uses action method 300. Page, card and group ids are set only at the end, after the
        // values have been added.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(300);
        fillChannel(builder, channel, cardItem);
        // Only env_channel_id is removed from the caller's map. An action_id key stays in it and
        // goes out as an ordinary extra.
        if ((values != null) && (values.size() != 0)) {
            String envChannelId = values.getAsString("env_channel_id");
            values.remove("env_channel_id");
            if (!TextUtils.isEmpty(envChannelId)) {
                builder.setEnvChannelId(envChannelId);
            }
            // actionSrc is applied only inside this branch. With null or empty values no action
            // source is set, whatever actionSrc holds.
            if (!TextUtils.isEmpty(actionSrc)) {
                builder.setActionSrc(actionSrc);
            }
        }
        if (!TextUtils.isEmpty(extInfo)) {
            builder.setExtInfo(extInfo);
        }
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        // Unlike its sibling methods, this one never reads channel.log_meta, so a null channel is
        // accepted here.
        if ((cardItem != null) && (!TextUtils.isEmpty(cardItem.log_meta))) {
            builder.setLogMeta(cardItem.log_meta);
        }
        // A null map is skipped, but an empty one is still passed to addValues.
        if (values != null) {
            builder.addValues(values);
        }
        builder.setPage(page).setCard(card).setGroupFromId(groupFromId).setGroupId(groupId).send();
    }

    /**
     * The action method is always 300.
     */
    public static void reportChannelEventWithImp(int page, int card, String pageId, Channel channel, String groupId, String groupFromId, String impId) {
        // The card value is taken as given. No CardTypeMapper lookup is done.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(300)).setPage(page).setCard(card);
        // A null channel leaves all three channel fields unset rather than sending "". A non-null
        // channel passes its fields through, nulls included.
        if (channel != null) {
            builder.setChannelId(channel.id).setChannelFromId(channel.fromId).setChannelName(channel.name);
        }
        builder.setGroupId(groupId).setGroupFromId(groupFromId);
        if (pageId != null) {
            builder.setPageId(pageId);
        }
        // Always set, even when impId is null. A null pageId, by contrast, is skipped.
        builder.setImpId(impId);
        builder.send();
    }

    public static void reportChannelPushEvent(int page, Channel channel, PushMeta pushMeta, String date) {
        // Uses action method 3123. Channel name and id are each skipped when empty.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(3123)).setPage(page);
        if (channel != null) {
            if (!TextUtils.isEmpty(channel.name)) {
                builder.setChannelName(channel.name);
            }
            if (!TextUtils.isEmpty(channel.id)) {
                builder.setChannelId(channel.id);
            }
        }
        // The push fields and date go into a new map, and only when pushMeta is non-null. With no
        // pushMeta the date argument is not sent.
        if (pushMeta != null) {
            ContentValues values = new ContentValues();
            values.put("PT", pushMeta.PT);
            values.put("PID", pushMeta.pid);
            values.put("log", pushMeta.log_meta);
            values.put("rstype", pushMeta.rstype);
            values.put("rtype", pushMeta.rtype);
            values.put("rid", pushMeta.rid);
            values.put("date", date);
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportChannelSearch(int page, int card, String pageId, Channel channel, String groupId, String groupFromId) {
        // Same as reportChannelEventWithImp, but no imp id is set.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(300).setPage(page).setCard(card);
        if (channel != null) {
            builder.setChannelId(channel.id).setChannelFromId(channel.fromId).setChannelName(channel.name);
        }
        builder.setGroupId(groupId).setGroupFromId(groupFromId);
        if (pageId != null) {
            builder.setPageId(pageId);
        }
        builder.send();
    }

    public static void reportCardAction(int page, int cardValue, Card card) {
        // Delegates to the action-501 url event with no action source and no extra values.
        reportCardUrlEvent(page, cardValue, card, null, null);
    }

    public static void reportCardActionWithSource(int page, int cardValue, Card card, String actionSrc) {
        // Same as reportCardAction, but passes an action source. An empty one is dropped by
        // reportCardUrlEvent.
        reportCardUrlEvent(page, cardValue, card, actionSrc, null);
    }

    public static void reportCardActionEvent(int eventId, int page, Card card, String actionSrc, String docId, int subType, ContentValues values, int cardValue, String groupId, String groupFromId) {
        // Passes isGif 0. A non-null values map is changed in place by buildCardEvent.
        buildCardEvent(eventId, page, card, actionSrc, docId, subType, values, cardValue, groupId, groupFromId, 0).send();
    }

    public static void reportCardActionEventWithGif(int eventId, int page, Card card, String actionSrc, String docId, int subType, ContentValues values, int cardValue, String groupId, String groupFromId, int isGif) {
        // Like reportCardActionEvent, but the caller supplies the is_gif flag.
        buildCardEvent(eventId, page, card, actionSrc, docId, subType, values, cardValue, groupId, groupFromId, isGif).send();
    }

    /**
     * The action method is always 501. A null card url sends no url at all, not "".
     */
    public static void reportCardUrlEvent(int page, int cardValue, Card card, String actionSrc, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(501).setPage(page).setCard(cardValue);
        if (card != null) {
            // The channel and group ids come from the card, not from any argument. A null card
            // sends none of them.
            builder.setChannelId(card.channelId).setChannelFromId(card.channelFromId).setGroupId(card.groupId).setGroupFromId(card.groupFromId);
            String url = card.url;
            if (url != null) {
                builder.setUrl(url);
            }
        }
        // Null or empty actionSrc is skipped. A null or empty values map is also skipped.
        if (!TextUtils.isEmpty(actionSrc)) {
            builder.setActionSrc(actionSrc);
        }
        if (values != null && values.size() != 0) {
            builder.addValues(values);
        }
        builder.send();
    }

    /**
     * Every field is sent, with "" in place of null or empty.
     */
    public static void reportCardClickEvent(int page, int cardValue, Card card, String groupId, String groupFromId, String actionSrc) {
        String cardUrl;
        String logMeta;

        // Uses action method 701. Group ids come from the arguments, never from the card, and the
        // card may be null.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(701).setPage(page).setCard(cardValue);
        if (TextUtils.isEmpty(groupId)) {
            groupId = "";
        }
        builder.setGroupId(groupId);
        if (TextUtils.isEmpty(groupFromId)) {
            groupFromId = "";
        }
        builder.setGroupFromId(groupFromId);
        if ((card != null) && (!TextUtils.isEmpty(card.url))) {
            cardUrl = card.url;
        } else {
            cardUrl = "";
        }
        builder.setUrl(cardUrl);
        if (TextUtils.isEmpty(actionSrc)) {
            actionSrc = "";
        }
        builder.setActionSrc(actionSrc);
        if ((card != null) && (!TextUtils.isEmpty(card.log_meta))) {
            logMeta = card.log_meta;
        } else {
            logMeta = "";
        }
        builder.setLogMeta(logMeta).send();
    }

    public static void reportCardDuration(int eventId, IntentParams intentParams) {
        // A null intentParams returns without sending anything.
        if (intentParams == null) {
            return;
        }
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId).setPage(intentParams.page).setCard(intentParams.card).setChannelId(intentParams.channelId).setChannelFromId(intentParams.channelFromId);
        ContentValues values = new ContentValues();
        values.put("card_name", intentParams.cardName);
        // runTime is boxed as a Long under "duration", beside the card name.
        values.put("duration", Long.valueOf(intentParams.runTime));
        builder.addValues(values).send();
    }

    public static void reportCardEvent(int page, Card card, int displayType, String keyword, ContentValues values, int cardValue, String groupId, String groupFromId) {
        // card must be non-null, because its fields are read without checks further down. A
        // cardValue of 0 uses CardTypeMapper's type; any other value is sent as is. The display
        // type also passes through CardTypeMapper before it is set.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(26).setDisplayType(CardTypeMapper.mapDisplayType(displayType)).setCard(cardValue == 0 ? CardTypeMapper.cardTypeOf(card) : cardValue).setPage(page);
        fillCard(builder, card);
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        // The channel ids are set from the card again after fillCard. The media type is sent as
        // its decimal string, for example 3 becomes "3".
        builder.setGroupId(groupId).setGroupFromId(groupFromId).setChannelId(card.channelId).setChannelFromId(card.channelFromId).setMediaType(String.valueOf(card.mediaType));
        // Only an AudioCard supplies an action source, and only when its action id is non-empty.
        if ((card instanceof AudioCard)) {
            String actionId = ((AudioCard) card).getActionId();
            if (!TextUtils.isEmpty(actionId)) {
                builder.setActionSrc(actionId);
            }
        }
        // Tracks whether the card gave a log_meta, so the "logmeta" key in the values is used only
        // as a fallback.
        boolean hasLogMeta = false;
        if (!TextUtils.isEmpty(card.log_meta)) {
            builder.setLogMeta(card.log_meta);
            hasLogMeta = true;
        }
        // fillCard already set a non-null cType. This sets it again only when it is also
        // non-empty.
        if (!TextUtils.isEmpty(card.cType)) {
            builder.setCType(card.cType);
        }
        if ((values != null) && (values.size() != 0)) {
            if (!hasLogMeta) {
                // An absent "logmeta" key reads as "", so an empty log meta is then set.
                builder.setLogMeta(getStringValue(values, "logmeta"));
            }
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportCardEventDefault(int page, Card card, int displayType, ContentValues values, String groupId, String groupFromId) {
        // Passes no keyword and cardValue 0, so the card type comes from CardTypeMapper. card must
        // still be non-null.
        reportCardEvent(page, card, displayType, null, values, 0, groupId, groupFromId);
    }

    public static void reportCardEventSimple(int page, String groupId, String groupFromId, String docId, String channelId, String logMeta, String impId, String channelFromId, String cType, int card) {
        // Uses action method 24. Every argument is passed through as given, nulls included.
        new UserActionReporter.Builder(24).setPage(page).setDocId(docId).setChannelId(channelId).setChannelFromId(channelFromId).setGroupId(groupId).setGroupFromId(groupFromId).setCType(cType).setLogMeta(logMeta).setCard(card).setImpId(impId).send();
    }

    public static void reportCardEventWithIds(int eventId, String actionSrc, Card card, int page, int cardValue) {
        String displayScope = "";
        String pageId = "";
        String impId;
        String cardId;

        // With a null card, the doc id, imp id, page id and display_scope are all sent as "". With
        // a non-null card, its fields go through as they are, even when null.
        if (card != null) {
            impId = card.impId;
            cardId = card.id;
        } else {
            impId = "";
            cardId = "";
        }
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId).setPage(page).setCard(cardValue);
        if (card != null) {
            displayScope = card.displayScope;
        }
        builder = builder.setDocId(cardId).setActionSrc(actionSrc).setImpId(impId).putExtra("display_scope", displayScope);
        if (card != null) {
            pageId = card.pageId;
        }
        builder.setPageId(pageId).send();
    }

    public static void reportCardEventWithSource(int eventId, String actionSrc, Card card) {
        // Sends page 0 and card value 0.
        reportCardEventWithIds(eventId, actionSrc, card, 0, 0);
    }

    public static void reportCardEventWithValues(int page, String groupId, String groupFromId, String docId, String channelId, String logMeta, String impId, String channelFromId, ContentValues values) {
        // Uses action method 23 with card value 0. This is the same chain as reportTransEvent, but
        // without the transInfo JSON.
        new UserActionReporter.Builder(23).setPage(page).setDocId(docId).setChannelId(channelId).setChannelFromId(channelFromId).setGroupFromId(groupFromId).setGroupId(groupId).setLogMeta(logMeta).setCard(0).addValues(values).setImpId(impId).send();
    }

    public static void reportCardFullEvent(int eventId, int page, Card card, int displayType, String keyword, ContentValues values, int cardValue, String groupId, String groupFromId) {
        // card must be non-null. displayType is set as given, without the CardTypeMapper step that
        // reportCardEvent uses.
        new UserActionReporter.Builder(eventId).setPage(page).setCard(cardValue).setDisplayType(displayType).setKeyword(keyword).setGroupFromId(groupFromId).setGroupId(groupId).setCType(card.cType).setDocId(card.id).setChannelId(card.channelId).setChannelFromId(card.channelFromId).setImpId(card.impId).addValues(values).send();
    }

    /**
     * The card type comes from the mapper, then fillCard adds card fields. A non-zero cardValue
     * replaces the type just before sending.
     */
    public static void reportCardImpression(int page, @NonNull Card card, ContentValues values, int cardValue) {
        int cardType;
        cardType = CardTypeMapper.cardTypeOf(card);
        // The imp id is set here and set again by fillCard when the card is non-null.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(22).setCard(cardType).setPage(page).setImpId(card != null ? card.impId : "");
        fillCard(builder, card);
        // A null or empty map is skipped. Values are added before the cardValue override.
        if ((values != null) && (values.size() != 0)) {
            builder.addValues(values);
        }
        if (cardValue != 0) {
            builder.setCard(cardValue);
        }
        builder.send();
    }

    public static void reportCardLogMetaEvent(int eventId, int page, Card card, String actionSrc, ContentValues values) {
        // A null card gives card type 0 and no doc id. actionSrc is set even when null.
        int cardType = card != null ? CardTypeMapper.cardTypeOf(card) : 0;
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId).setPage(page).setActionSrc(actionSrc).setCard(cardType);
        if (card != null) {
            builder.setDocId(card.id);
        }
        // log meta comes only from the values' "logmeta" key, and only when the map is non-empty.
        // An absent key sends "".
        if (values != null && values.size() > 0) {
            builder.setLogMeta(getStringValue(values, "logmeta")).addValues(values);
        }
        builder.send();
    }

    public static void reportCardValues(int eventId, int page, Card card, ContentValues values) {
        // No card type or card value is set. Only the fields that fillCard copies are sent, plus
        // any non-empty values.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId).setPage(page);
        fillCard(builder, card);
        if ((values != null) && (values.size() > 0)) {
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportCountEvent(int page, int count) {
        // Delegates with a null doc id and a null channel id. Counts of 1 or less are dropped in
        // the delegate.
        reportCountEventWithIds(page, count, null, null);
    }

    public static void reportCountEventWithIds(int page, int count, String docId, String channelId) {
        // Counts of 1 or less are dropped. For example, count 1 sends nothing and count 2 sends
        // event 1501 with count 2.
        if (count <= 1L) {
            return;
        }
        new UserActionReporter.Builder(1501).setPage(page).setCount(count).setDocId(docId).setChannelId(channelId).send();
    }

    public static void reportDocClick(int eventId, ContentValues values) {
        // The three keys are matched case-sensitively: "logmeta", "docId" and "impid". A null map
        // sends "" for all three, and the map itself is never added.
        new UserActionReporter.Builder(eventId).setLogMeta(getStringValue(values, "logmeta")).setDocId(getStringValue(values, "docId")).setImpId(getStringValue(values, "impid")).send();
    }

    public static void reportDocEvent(int eventId, int subType, int page, ContentValues values, int cardValue, Card card) {
        // The values are added first, and then the doc id and action source are read from the keys
        // "docId" and "actionSrc". A null card sends "" for its channel, page and display_scope
        // fields.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId).setSubType(subType).setPage(page).setCard(cardValue).setChannelId(card == null ? "" : card.channelId).setChannelFromId(card == null ? "" : card.channelFromId).setPageId(card == null ? "" : card.pageId).putExtra("display_scope", card != null ? card.displayScope : "").addValues(values).setDocId(getStringValue(values, "docId")).setActionSrc(getStringValue(values, "actionSrc"));
        // cType is set only for a non-null card, and is passed through even when null.
        if (card != null) {
            builder.setCType(card.cType);
        }
        builder.send();
    }

    public static void reportDocEventForCard(int eventId, int subType, int page, ContentValues values, Card card) {
        // Passes cardValue 0.
        reportDocEvent(eventId, subType, page, values, 0, card);
    }

    public static void reportDocImageEvent(int eventId, ContentValues values, int page, int card) {
        // Reads the keys "docid", "imgUrl" and "actionSrc", then also adds the whole map. A null
        // map gives "" for the three fields.
        new UserActionReporter.Builder(eventId).setPage(page).setCard(card).setDocId(getStringValue(values, "docid")).setUrl(getStringValue(values, "imgUrl")).setActionSrc(getStringValue(values, "actionSrc")).addValues(values).send();
    }

    public static void reportEventWithAction(int eventId, int page, int card, String groupId, String groupFromId, ContentValues values) {
        // Only a null groupId becomes "". groupFromId and the values are passed through as given.
        String groupIdOrEmpty = groupId;
        if (groupId == null) {
            groupIdOrEmpty = "";
        }
        new UserActionReporter.Builder(eventId).setPage(page).setCard(card).setGroupId(groupIdOrEmpty).setGroupFromId(groupFromId).addValues(values).send();
    }

    public static void reportEventWithActionValues(int eventId, String groupId, String groupFromId, int page, String actionSrc, ContentValues values) {
        String groupIdOrEmpty = groupId;
        if (groupId == null) {
            groupIdOrEmpty = "";
        }
        // Same null handling as reportEventWithAction, plus an action source set as given.
        new UserActionReporter.Builder(eventId).setPage(page).setActionSrc(actionSrc).setGroupId(groupIdOrEmpty).setGroupFromId(groupFromId).addValues(values).send();
    }

    public static void reportEventWithChannel(int eventId, int page, String source, String channelId, String channelFromId, String channelName) {
        // Sends the page and the three channel fields, all as given.
        new UserActionReporter.Builder(eventId).setPage(page).setChannelFromId(channelFromId).setChannelId(channelId).setChannelName(channelName).send();
    }

    public static void reportEventWithFrom(String cType) {
        // Sends action method 2203 with page 81. Only cType varies.
        new UserActionReporter.Builder(2203).setPage(81).setCType(cType).send();
    }

    public static void reportEventWithLog(int eventId, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId);
        // For a non-empty map, the "logmeta" key becomes the log meta and the whole map is added.
        // Otherwise only the bare action method is sent.
        if ((values != null) && (values.size() > 0)) {
            builder.setLogMeta(getStringValue(values, "logmeta")).addValues(values);
        }
        builder.send();
    }

    public static void reportEventWithLogMeta(int eventId, int page, int card, String logMeta) {
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(eventId)).setPage(page).setCard(card);
        // A null or empty logMeta is not sent.
        if (!TextUtils.isEmpty(logMeta)) {
            builder.setLogMeta(logMeta);
        }
        builder.send();
    }

    public static void reportEventWithNames(int eventId, String groupId, String groupFromId, int page) {
        // Both group values fall back to "" when null. Empty strings pass through unchanged.
        String groupIdOrEmpty = "";
        if (groupFromId == null) {
            groupFromId = "";
        }
        if (groupId != null) {
            groupIdOrEmpty = groupId;
        }
        new UserActionReporter.Builder(eventId).setPage(page).setGroupId(groupIdOrEmpty).setGroupFromId(groupFromId).send();
    }

    public static void reportEventWithNames(int eventId, String groupId, String groupFromId) {
        // Unlike the overload with a page, this one passes null group values through and sets no
        // page.
        new UserActionReporter.Builder(eventId).setGroupFromId(groupFromId).setGroupId(groupId).send();
    }

    public static void reportEventWithOptionalSource(int eventId, int page, String actionSrc) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId).setPage(page);
        // Only null is skipped, so "" is still set as the action source.
        if (actionSrc != null) {
            builder.setActionSrc(actionSrc);
        }
        builder.send();
    }

    public static void reportEventWithSource(int eventId, int page, String groupId, String groupFromId, int subType) {
        // Only a null groupId becomes "". groupFromId is passed as given.
        if (groupId == null) {
            groupId = "";
        }
        new UserActionReporter.Builder(eventId).setSubType(subType).setPage(page).setGroupId(groupId).setGroupFromId(groupFromId).send();
    }

    public static void reportEventWithTag(int eventId, int source, int page, int card, String docId) {
        // Every argument is passed through as given.
        new UserActionReporter.Builder(eventId).setSource(source).setPage(page).setCard(card).setDocId(docId).send();
    }

    public static void reportEventWithValues(int page, int card, ContentValues values) {
        // Uses action method 28. A null or empty map adds no values.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(28).setPage(page).setCard(card);
        if ((values != null) && (values.size() != 0)) {
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportFavoriteText() {
        // Every field is fixed: action method 21, page 34 and action source "favorite_text".
        new UserActionReporter.Builder(21).setPage(34).setActionSrc("favorite_text").send();
    }

    /**
     * card must be non-null. Group ids are set from the card before fillCard, which sets them
     * again. A non-zero cardValue replaces the card type last.
     */
    public static void reportGroupCardEvent(int page, @NonNull Card card, ContentValues values, int cardValue) {
        int cardType = CardTypeMapper.cardTypeOf(card);
        UserActionReporter.Builder builder = new UserActionReporter.Builder(21).setCard(cardType).setGroupId(card.groupId).setGroupFromId(card.groupFromId).setPage(page).setImpId(card.impId);
        fillCard(builder, card);
        // A null or empty map is skipped.
        if ((values != null) && (values.size() != 0)) {
            builder.addValues(values);
        }
        if (cardValue != 0) {
            builder.setCard(cardValue);
        }
        builder.send();
    }

    public static void reportGroupMove(@NonNull String docId, @NonNull Channel channel, Group fromGroup, Group toGroup, boolean paramBoolean) {
        // paramBoolean true sends sub type 1, and false sends 2.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(306).setSubType(paramBoolean ? 1 : 2).setDocId(docId);
        if (fromGroup != null) {
            builder.setGroupFromId(fromGroup.fromId);
        }
        // Move details are added only when paramBoolean is false and both groups are non-null.
        // That is also the only case where channel is read.
        if ((!paramBoolean) && (fromGroup != null) && (toGroup != null)) {
            ContentValues values = new ContentValues();
            values.put("channel_id", channel.id);
            values.put("move_from", fromGroup.id);
            values.put("move_to", toGroup.id);
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportHomeEvent() {
        // Sends only action method 1908, with no page or card.
        new UserActionReporter.Builder(1908).send();
    }

    public static void reportNaviCardEvent(int page, int cardValue, Channel channel, Card card, FullContentNaviItem item, String keyword, String extInfo, ContentValues values) {
        // Uses action method 300.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(300)).setPage(page).setCard(cardValue);
        fillChannel(builder, channel, card);
        // item must be non-null. Its page id replaces the one fillCard took from the card.
        builder.setPageId(item.pageId);
        if (!TextUtils.isEmpty(extInfo)) {
            builder.setExtInfo(extInfo);
        }
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        // The channel's log_meta is never read here, so a null channel is accepted. Only the
        // card's non-empty log_meta is set.
        if ((card != null) && (!TextUtils.isEmpty(card.log_meta))) {
            builder.setLogMeta(card.log_meta);
        }
        builder.addValues(values).send();
    }

    public static void reportNaviItemClickEvent(int page, int cardValue, Card card, String groupId, String groupFromId, String actionSrc, FullContentNaviItem item, int subType) {
        String groupIdOrEmpty;
        String groupFromIdOrEmpty;
        String log;

        // Uses action method 701, the same as reportCardClickEvent, but adds the item's page id, a
        // sub type and the item's id and title.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(701).setPage(page).setCard(cardValue);
        if (TextUtils.isEmpty(groupId)) {
            groupIdOrEmpty = "";
        } else {
            groupIdOrEmpty = groupId;
        }
        builder.setGroupId(groupIdOrEmpty);
        if (TextUtils.isEmpty(groupFromId)) {
            groupFromIdOrEmpty = "";
        } else {
            groupFromIdOrEmpty = groupFromId;
        }
        builder.setGroupFromId(groupFromIdOrEmpty);
        // groupId was already sent as the group id above. From here it holds the card url
        // instead.
        if ((card != null) && (!TextUtils.isEmpty(card.url))) {
            groupId = card.url;
        } else {
            groupId = "";
        }
        builder.setUrl(groupId);
        if (TextUtils.isEmpty(actionSrc)) {
            actionSrc = "";
        }
        // item must be non-null. An empty page id is sent as "".
        builder.setActionSrc(actionSrc).setPageId(TextUtils.isEmpty(item.pageId) ? "" : item.pageId);
        if ((card != null) && (!TextUtils.isEmpty(card.log_meta))) {
            log = card.log_meta;
        } else {
            log = "";
        }
        builder.setLogMeta(log).setSubType(subType);
        // A new map holds the item's id and title, so no caller map is involved.
        ContentValues values = new ContentValues();
        values.put("item_id", item.itemId);
        values.put("name", item.title);
        builder.addValues(values).send();
    }

    public static void reportNaviItemEvent(int page, int card, String from, String groupId, String groupFromId, boolean paramBoolean, FullContentNaviItem item) {
        String groupIdOrEmpty;
        // Each of the three strings becomes "" when null or empty before it is set.
        if (TextUtils.isEmpty(groupId)) {
            groupIdOrEmpty = "";
        } else {
            groupIdOrEmpty = groupId;
        }
        String groupFromIdOrEmpty;
        if (TextUtils.isEmpty(groupFromId)) {
            groupFromIdOrEmpty = "";
        } else {
            groupFromIdOrEmpty = groupFromId;
        }
        String referrerOrEmpty;
        if (TextUtils.isEmpty(from)) {
            referrerOrEmpty = "";
        } else {
            referrerOrEmpty = from;
        }
        // paramBoolean true sends action method 1302, and false sends 1303. from is sent as the
        // referrer, and item must be non-null.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(paramBoolean ? 1302 : 1303)).setPage(page).setCard(card).setGroupId(groupIdOrEmpty).setGroupFromId(groupFromIdOrEmpty).setReferrer(referrerOrEmpty).setPageId(TextUtils.isEmpty(item.pageId) ? "" : item.pageId);
        ContentValues values = new ContentValues();
        values.put("item_id", item.itemId);
        values.put("name", item.title);
        builder.addValues(values).send();
    }

    public static void reportNaviItemShow(int page, int card, String referrer, String groupId, String groupFromId, FullContentNaviItem item) {
        String groupIdOrEmpty;
        if (TextUtils.isEmpty(groupId)) {
            groupIdOrEmpty = "";
        } else {
            groupIdOrEmpty = groupId;
        }
        String groupFromIdOrEmpty;
        if (TextUtils.isEmpty(groupFromId)) {
            groupFromIdOrEmpty = "";
        } else {
            groupFromIdOrEmpty = groupFromId;
        }
        String referrerOrEmpty;
        if (TextUtils.isEmpty(referrer)) {
            referrerOrEmpty = "";
        } else {
            referrerOrEmpty = referrer;
        }
        // Uses action method 1301 with the same fields as reportNaviItemEvent.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(1301)).setPage(page).setCard(card).setGroupId(groupIdOrEmpty).setGroupFromId(groupFromIdOrEmpty).setReferrer(referrerOrEmpty).setPageId(TextUtils.isEmpty(item.pageId) ? "" : item.pageId);
        ContentValues values = new ContentValues();
        values.put("item_id", item.itemId);
        values.put("name", item.title);
        builder.addValues(values).send();
    }

    public static void reportValuesEventWithSubType(int page, int card, int subType, ContentValues values) {
        // Uses action method 1904. A null or empty map adds no values.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(1904).setSubType(subType).setPage(page).setCard(card);
        if ((values != null) && (values.size() > 0)) {
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportPushChannelEvent(int page, Channel channel, PushMeta pushMeta) {
        // Uses action method 3093, the same as reportPushClicked. channel must be non-null,
        // because its from id is read without a check.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(3093)).setPage(page);
        builder.setChannelFromId(channel.fromId);
        if (pushMeta != null) {
            ContentValues values = new ContentValues();
            values.put("PT", pushMeta.PT);
            values.put("PID", pushMeta.pid);
            values.put("log", pushMeta.log_meta);
            values.put("rstype", pushMeta.rstype);
            values.put("rtype", pushMeta.rtype);
            values.put("rid", pushMeta.rid);
            // Here the action source goes into the values as "actionSrc", not through
            // setActionSrc. No date is added.
            values.put("actionSrc", "push");
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportPushClicked(int page, String target, String actionType, PushMeta pushMeta, String groupFromId, String extInfo, String date) {
        // Passes action method 3093 to reportPushEvent.
        reportPushEvent(page, target, actionType, pushMeta, groupFromId, extInfo, date, 3093);
    }

    /**
     * eventId is the action method: 3093 from reportPushClicked, 3092 from reportPushReceived.
     */
    public static void reportPushEvent(int page, String target, String actionType, PushMeta pushMeta, String groupFromId, String extInfo, String date, int eventId) {
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(eventId)).setPage(page).setActionSrc(actionType);
        // Only an actionType equal to "clickPushChannel" routes target to the channel id. Any
        // other value, null included, sends target as the doc id.
        if ("clickPushChannel".equals(actionType)) {
            builder.setChannelId(target);
        } else {
            builder.setDocId(target);
        }
        if (!TextUtils.isEmpty(groupFromId)) {
            builder.setGroupFromId(groupFromId);
        }
        if (!TextUtils.isEmpty(extInfo)) {
            builder.setExtInfo(extInfo);
        }
        if (pushMeta != null) {
            // For theme pushes the push's rid is also sent as the channel from id.
            if (YdPushUtil.isThemePush(pushMeta)) {
                builder.setChannelFromId(pushMeta.rid);
            }
            ContentValues values = new ContentValues();
            values.put("PT", pushMeta.PT);
            values.put("PID", pushMeta.pid);
            values.put("log", pushMeta.log_meta);
            values.put("rstype", pushMeta.rstype);
            values.put("rtype", pushMeta.rtype);
            values.put("rid", pushMeta.rid);
            values.put("date", date);
            values.put("pushLog", pushMeta.pushLog);
            // message_type is added only when non-empty. rtype, rid and pushLog are always added,
            // nulls included.
            if (!TextUtils.isEmpty(pushMeta.messageType)) {
                values.put("message_type", pushMeta.messageType);
            }
            // A pushSource of 0 sets card value 1024. Any other source sets no card value.
            if (pushMeta.pushSource == 0) {
                builder.setCard(1024);
            }
            builder.addValues(values);
        }
        builder.send();
    }

    public static void reportPushCommentReply(String docId, String commentId, String replyId, PushMeta pushMeta, String date) {
        // The action method 3093 and the action source are fixed, and the message type is always
        // 21.
        UserActionReporter.Builder builder = new UserActionReporter.Builder(3093).setActionSrc("clickPushCommentReply");
        if (!TextUtils.isEmpty(docId)) {
            builder.setDocId(docId);
        }
        builder.setMsgType(21);
        ContentValues values = new ContentValues();
        // Comment and reply ids are added only when non-empty. The map is sent even when it ends
        // up empty.
        if (!TextUtils.isEmpty(commentId)) {
            values.put("commentid", commentId);
        }
        if (!TextUtils.isEmpty(replyId)) {
            values.put("replyid", replyId);
        }
        if (pushMeta != null) {
            values.put("PT", pushMeta.PT);
            values.put("PID", pushMeta.pid);
            values.put("log", pushMeta.log_meta);
            values.put("rstype", pushMeta.rstype);
            values.put("rtype", pushMeta.rtype);
            values.put("rid", pushMeta.rid);
            values.put("date", date);
        }
        builder.addValues(values).send();
    }

    public static void reportPushEventWithValues(int eventId, PushMeta meta, String date, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId);
        // With non-null meta, a null map is replaced by a new one. Otherwise the caller's own map
        // receives PT, PID, log, rstype and date. rtype and rid are not added here.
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

    public static void reportPushReceived(int page, String target, String actionType, PushMeta pushMeta, String groupFromId, String extInfo, String date) {
        // Passes action method 3092 to reportPushEvent.
        reportPushEvent(page, target, actionType, pushMeta, groupFromId, extInfo, date, 3092);
    }

    public static void reportReBangCardEvent(int eventId, int source, int page, ReBangCard card, int cardValue) {
        String cType = "";
        String docId;
        // A null card sends "" for both the doc id and cType. A non-null card passes both as they
        // are.
        if (card != null) {
            docId = card.docid;
            cType = card.cType;
        } else {
            docId = "";
        }
        new UserActionReporter.Builder(eventId).setSource(source).setPage(page).setCard(cardValue).setCType(cType).setDocId(docId).send();
    }

    public static void reportRewardEvent(int eventId, String docId, String channelFromId, String channelName, int amount) {
        ContentValues values = new ContentValues();
        // The amount is sent as an Integer extra under "RewardAmount".
        values.put("RewardAmount", Integer.valueOf(amount));
        new UserActionReporter.Builder(eventId).setDocId(docId).setChannelFromId(channelFromId).setChannelName(channelName).addValues(values).send();
    }

    public static void reportSearchEvent(int page, int card, Channel channel, Card cardItem, String keyword, ContentValues values) {
        // Uses action method 300.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(300)).setPage(page).setCard(card);
        fillChannel(builder, channel, cardItem);
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        String action;
        // The action source is chosen in order. A we-media channel gives "search_from_wemedia".
        // Otherwise a non-null channel with a non-empty id gives "search_from_channel". Anything
        // else gives "search_from_keyword".
        if (Channel.isWeMediaChannel(channel)) {
            action = "search_from_wemedia";
        } else if ((channel != null) && (!TextUtils.isEmpty(channel.id))) {
            action = "search_from_channel";
        } else {
            action = "search_from_keyword";
        }
        builder.setActionSrc(action).addValues(values).send();
    }

    public static void reportSimpleEventById(int page) {
        // Sends action method 82 with only a page.
        new UserActionReporter.Builder(82).setPage(page).send();
    }

    public static void reportSimpleEventWithValue(int eventId, int page) {
        // Sends only the action method and the page.
        new UserActionReporter.Builder(eventId).setPage(page).send();
    }

    public static void reportSimpleEventWithSource(int eventId, int source, int page, int card) {
        // All four values are passed through as given.
        new UserActionReporter.Builder(eventId).setSource(source).setPage(page).setCard(card).send();
    }

    public static void reportSimpleIntEvent(int eventId, int page, int card) {
        // Sends only the action method, the page and the card value.
        new UserActionReporter.Builder(eventId).setPage(page).setCard(card).send();
    }

    public static void reportSimpleSourceEvent(int eventId, String actionSrc) {
        // actionSrc is set even when null.
        new UserActionReporter.Builder(eventId).setActionSrc(actionSrc).send();
    }

    public static void reportSourceEvent(int eventId, String actionSrc) {
        // Same chain as reportSimpleSourceEvent.
        new UserActionReporter.Builder(eventId).setActionSrc(actionSrc).send();
    }

    public static void reportSuggestionClick(int page, Channel channel, Card cardItem, String keyword, int position, ContentValues values) {
        // Uses action method 51.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(51)).setPage(page);
        fillChannel(builder, channel, cardItem);
        ContentValues copiedValues;
        int cardValue;
        // A null channel sets neither an action source nor a card value.
        if (channel != null) {
            builder.setActionSrc(channel.sugType);
            // Card value depends on the suggestion type; anything else counts as a channel
            cardValue = 209;
            // The switch on a String throws NullPointerException when channel.type is null, so a
            // non-null channel needs a non-null type.
            switch(channel.type) {
              case "media":
                cardValue = 208;
                break;
              case "keyword":
                cardValue = 206;
                break;
              case "sugkwd":
                cardValue = 207;
                break;
              case "channel":
                cardValue = 209;
                break;
              default:
                break;
            }
            builder.setCard(cardValue);
        }
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        if (values == null) {
            copiedValues = new ContentValues();
        } else {
            // The map is copied, so adding "pos" never changes the caller's map.
            copiedValues = new ContentValues(values);
        }
        // A "pos" already in the values wins over position. Otherwise position is stored as a
        // string, for example 3 becomes "3".
        if (!copiedValues.containsKey("pos")) {
            copiedValues.put("pos", String.valueOf(position));
        }
        builder.addValues(copiedValues).send();
    }

    public static void reportTagEvent(String tag, int page, int card) {
        // Uses action method 802. The tag goes into a new map, even when it is null.
        UserActionReporter.Builder builder = (new UserActionReporter.Builder(802)).setPage(page).setCard(card);
        ContentValues values = new ContentValues();
        values.put("tag", tag);
        builder.addValues(values).send();
    }

    /**
     * The card value is always 0.
     */
    public static void reportTransEvent(int page, String groupId, String groupFromId, String docId, String channelId, String logMeta, String impId, String channelFromId, ContentValues values, Card card) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(23);
        // transInfo is attached before the other fields, and only for a card whose transInfo is
        // non-empty.
        if ((card != null) && (!TextUtils.isEmpty(card.transInfo))) {
            builder.putJson("jsonstring", card.transInfo);
        }
        builder.setPage(page).setDocId(docId).setChannelId(channelId).setChannelFromId(channelFromId).setGroupFromId(groupFromId).setGroupId(groupId).setLogMeta(logMeta).setCard(0).addValues(values).setImpId(impId).send();
    }

    public static void reportTransEventWithPage(int page, String groupId, String groupFromId, String docId, String channelId, String logMeta, String impId, String channelFromId, String cType, int cardValue, Card card) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(23);
        // Uses action method 23. A null card sends "" for both the page id and display_scope. No
        // extra values are added.
        if (card != null && !TextUtils.isEmpty(card.transInfo)) {
            builder.putJson("jsonstring", card.transInfo);
        }
        builder.setPage(page).setDocId(docId).setChannelId(channelId).setChannelFromId(channelFromId).setGroupId(groupId).setGroupFromId(groupFromId).setCType(cType).setLogMeta(logMeta).setCard(cardValue).setPageId(card == null ? "" : card.pageId)
                .putExtra("display_scope", card != null ? card.displayScope : "").setImpId(impId).send();
    }

    public static void reportTransEventWithPageValues(int page, String groupId, String groupFromId, String docId, String channelId, String logMeta, String impId, String channelFromId, String cType, int cardValue, Card card, ContentValues values) {
        UserActionReporter.Builder builder = new UserActionReporter.Builder(23);
        if (card != null && !TextUtils.isEmpty(card.transInfo)) {
            builder.putJson("jsonstring", card.transInfo);
        }
        // A null map is replaced by a new one. Otherwise the caller's own map receives
        // display_scope, which is "" when card is null.
        if (values == null) {
            values = new ContentValues();
        }
        values.put("display_scope", card != null ? card.displayScope : "");
        builder.setPage(page).setDocId(docId).setChannelId(channelId).setChannelFromId(channelFromId).setGroupId(groupId).setGroupFromId(groupFromId).setCType(cType).setLogMeta(logMeta).setCard(cardValue).setPageId(card != null ? card.pageId : "").addValues(values).setImpId(impId).send();
    }

    /**
     * actionSrc is sent as the "action_src" extra, not through setActionSrc. transInfo is
     * attached only when the card has a non-empty one.
     */
    public static void reportTransEventWithAction(int eventId, int source, int page, int cardValue, Card card, String actionSrc) {
        String transInfo;
        if (card != null) {
            transInfo = card.transInfo;
        } else {
            transInfo = "";
        }
        UserActionReporter.Builder builder = new UserActionReporter.Builder(eventId);
        if (!TextUtils.isEmpty(transInfo)) {
            builder.putJson("jsonstring", transInfo);
        }
        // actionSrc is passed to putExtra even when null or empty.
        builder.setSource(source).setPage(page).setCard(cardValue).putExtra("action_src", actionSrc).send();
    }

    /**
     * The cached account is read without a null check, so an account must be cached before this is
     * called. accountType is sent as its decimal string, for example 2 becomes "2". The invitation
     * user id is always sent as "".
     */
    public static void reportAntiSpam(String eventId, double amount) {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // Builds the report from the cached account, the token from AntiSpamUtil, the value of
        // SettingsKeyProvider.getSettingsKey() as the ip address field, and the number from
        // PhoneUtil.checkNumber().
        OnlineAntiSpamReport antiSpamReport = new OnlineLogBuilders.AntiSpamReportBuilder()
                .setEventId(eventId)
                .setToken(AntiSpamUtil.getFMAgentToken())
                .setInvitationUserId("")
                .setIpAddress(SettingsKeyProvider.getSettingsKey())
                .setPhoneNumber(PhoneUtil.checkNumber())
                .setAmount(amount)
                .setWxId(account.thirdPartyUid)
                .setLoginType(String.valueOf(account.accountType))
                .build();
        // Sent as online log type 25 through commit(), not through UserActionReporter.
        new OnlineLogBuilders.OnlineLogBuilder(25).setAntiSpamReport(antiSpamReport).commit();
    }
}
