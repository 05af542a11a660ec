/*
 * Builds and submits analytics records for user actions such as clicks, subscriptions, likes,
 * shares, push opens and page durations. Each static method starts a Report.Builder with an op
 * type, copies ids from the Channel, Card, PushMeta or ContentValues arguments, and ends with
 * submit. parseReportFromCard and parseReportFromCh2Card fill the card and channel fields that
 * many methods share, and getStringFromContentValues pulls single values out of the extras map.
 * The class has no per-call state beyond the one shared LogMetaInfoProvider, but several methods
 * add or remove keys in the caller's own ContentValues. reportEnterPage builds its record inside a
 * ThreadPoolUtil task, and reportOnlineAntiSpam goes through OnlineReport instead of Report.
 */
package com.wellatro.news.report;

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
import com.wellatro.news.util.NetworkInfoUtil;
import com.wellatro.news.util.PhoneUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.PluginStatistics;
import com.wellatro.report.Report;
import com.wellatro.report.ThreadPoolUtil;

import wellatro.data.rawlog.online.nano.OnlineAntiSpamReport;

/**
 * 简单的各种上报方法
 */

public class YdReportHelper {

    /**
     * One LogMetaInfoProvider created when the class loads and shared by every caller; it is
     * final, so the getter below always returns this same instance.
     */
    public static final LogMetaInfoProvider sLogMetaInfoProvider = new LogMetaInfoProvider();

    public static LogMetaInfoProvider getLogMetaInfoProvider() {
        return sLogMetaInfoProvider;
    }

    //只有动作名称，没有其余的各种参
    public static void reportSimpleAction(int action, int page) {
        // Sends only the op type and page, with no document, channel or extra fields.
        new Report.Builder(action)
                .page(page)
                .submit();
    }

    /**
     * Reports a reward payment: payFee goes into the extras under "RewardAmount", and the media id
     * and name fill the channel from-id and channel-name fields.
     */
    public static void reportSimpleActionForReward(int action, String docId,
                                                   String mediaId, String mediaName, int payFee) {
        // A new map is made on each call, so the caller supplies nothing for the extras; it holds
        // only the amount.
        ContentValues contentValues = new ContentValues();
        contentValues.put("RewardAmount", payFee);
        new Report.Builder(action)
                .docId(docId)
                .channelFromId(mediaId)
                .channelName(mediaName)
                .extraParams(contentValues)
                .submit();
    }

    /**
     * Only the group id and group from-id are set; page and card are left at whatever
     * Report.Builder starts with.
     */
    public static void reportSimpleActionWithGroupInfo(int action, String currentGroupId, String currentGroupFromId) {
        new Report.Builder(action)
                .groupFromId(currentGroupFromId)
                .groupId(currentGroupId)
                .submit();
    }

    /**
     * A null channelData sends empty strings for all three channel fields instead of skipping
     * them, so the record always carries channel keys.
     */
    public static void reportActionWithGroupLocation(int action, int page, Channel channelData, String currentGroupId, String currentGroupFromId) {
        new Report.Builder(action)
                .page(page)
                .groupFromId(currentGroupFromId)
                .groupId(currentGroupId)
                .channelFromId(channelData == null ? "" : channelData.fromId)
                .channelId(channelData == null ? "" : channelData.id)
                .channelName(channelData != null ? channelData.name : "")
                .submit();
    }

    //只有动作名称以及动作发生的位置，没有其余的各种参数
    public static void reportSimpleActionWithLocation(int action, int page, int card) {
        // Like reportSimpleAction but also records the card position value.
        new Report.Builder(action)
                .page(page)
                .card(card)
                .submit();
    }

    //动作发生所在的频道，页面，触发动作所需要的单个数据
    public static void reportActionForSingleDoc(int action, int page, String docId,
                                                String channelId, String channelFromId, String channelName) {
        // Each string is passed through as given; no empty-check is done here, so nulls reach the
        // builder unchanged.
        new Report.Builder(action)
                .page(page)
                .docId(docId)
                .channelFromId(channelFromId)
                .channelId(channelId)
                .channelName(channelName)
                .submit();
    }

    //包含发生的位置，方法，最详细动作描述，所在数据信息
    public static void reportActionWithAllParamsCommit(int opType, int page, Card card,
                                                       String entityActionId, ContentValues contentValues) {

        // A null card gives card type 0; otherwise ReportPbUtil maps the card to its type number.
        int cardType = card != null ? ReportPbUtil.fromCardToPBCardType(card) : 0;
        Report.Builder builder = new Report.Builder(opType)
                .page(page)
                .actionId(entityActionId)
                .card(cardType);
        // The doc id comes only from the card; without a card no doc id is set.
        if (card != null) {
            builder.docId(card.id);
        }
        // The "logmeta" entry is copied into the meta field and the whole map, logmeta key
        // included, is also sent as extras; an empty or null map adds neither.
        if (contentValues != null && contentValues.size() > 0) {
            builder.meta(getStringFromContentValues(contentValues, "logmeta"));
            builder.extraParams(contentValues);
        }
        builder.submit();
    }

    //上报只有最详细的动作描述的动作
    public static void reportSimpleActionWithActionId(int action, String entityActionId) {
        // Records the op type with only the detailed action id.
        new Report.Builder(action)
                .actionId(entityActionId)
                .submit();
    }

    //上报只有动作描述以及扩展PB字段信息
    public static void reportSimpleActionWithContentValues(int opType, ContentValues contentValues) {
        // Same extras handling as reportActionWithAllParamsCommit: meta taken from the "logmeta"
        // key, falling back to an empty string when the key is absent.
        Report.Builder builder = new Report.Builder(opType);
        if (contentValues != null && contentValues.size() > 0) {
            builder.meta(getStringFromContentValues(contentValues, "logmeta"));
            builder.extraParams(contentValues);
        }
        builder.submit();
    }

    //推送的信息
    public static void reportSimpleActionWithPushMeta(int OpType, PushMeta lpushMeta, String mPushDate, ContentValues contentValues) {
        // With push meta present, its PT, pid, log_meta and rstype plus the date are written into
        // contentValues; a caller's map is changed in place, and a new map is made only when none
        // was passed.
        Report.Builder builder = new Report.Builder(OpType);
        if (lpushMeta != null) {
            if (contentValues == null) {
                contentValues = new ContentValues();
            }
            contentValues.put("PT", lpushMeta.PT);
            contentValues.put("PID", lpushMeta.pid);
            contentValues.put("log", lpushMeta.log_meta);
            contentValues.put("rstype", lpushMeta.rstype);
            contentValues.put("date", mPushDate);
            builder.extraParams(contentValues);
        } else if (contentValues != null) {
            builder.extraParams(contentValues);
        }
        builder.submit();
    }

    /**
     * The channel argument goes into the card field, not a channel field.
     */
    public static void reportShareEvent(int opType, int socialMedia, int page, int channel) {
        new Report.Builder(opType)
                .socialMedia(socialMedia)
                .page(page)
                .card(channel)
                .submit();
    }

    /**
     * Overload that also carries the card's transInfo and an "action_src" extra.
     */
    public static void reportShareEvent(int opType, int socialMedia, int page, int channel,
                                        Card card, String extraParam) {
        // A null card is treated like one with empty transInfo.
        String transInfo = card != null ? card.transInfo : "";
        Report.Builder builder = new Report.Builder(opType);
        // transInfo is attached under the "jsonstring" key only when non-empty, so empty or null
        // values leave it out entirely.
        if (!TextUtils.isEmpty(transInfo)) {
            builder.transInfo("jsonstring", transInfo);
        }
        builder.socialMedia(socialMedia)
                .page(page)
                .card(channel)
                .extraParams("action_src", extraParam)
                .submit();
    }

    /**
     * Share of a ReBangCard: its docid and cType are used, or empty strings when card is null.
     */
    public static void reportShareReBangEvent(int opType, int socialMedia, int page, ReBangCard card, int channel) {
        String docId = "";
        String cType = "";
        if (card != null) {
            docId = card.docid;
            cType = card.cType;
        }
        new Report.Builder(opType)
                .socialMedia(socialMedia)
                .page(page)
                .card(channel)
                .cType(cType)
                .docId(docId)
                .submit();
    }

    /**
     * Share of audio, identified only by the docId passed in.
     */
    public static void reportShareAudioEvent(int opType, int socialMedia, int page, int channel, String docId) {
        new Report.Builder(opType)
                .socialMedia(socialMedia)
                .page(page)
                .card(channel)
                .docId(docId)
                .submit();
    }

    /**
     * shareReport must be non-null: its getActionMethod result becomes the op type and
     * getChannelId fills the channel from-id.
     */
    public static void reportShareEvent(IShareReport shareReport, int socialMedia, int page, int channel) {
        new Report.Builder(shareReport.getActionMethod())
                .channelFromId(shareReport.getChannelId())
                .socialMedia(socialMedia)
                .page(page)
                .card(channel)
                .submit();
    }

    /**
     * Click on a channel (op type 300) with group ids supplied by the caller. Card and channel
     * fields come first from parseReportFromCh2Card; the group ids and card set at the end are
     * applied after those, so they are what the builder receives last.
     */
    public static void reportClickChannel(int page, int card, Channel data,
                                          Card firCardData, String word, String docId,
                                          String actionId, String groupId, String groupFromId,
                                          ContentValues contentValues) {
        Report.Builder builder = new Report.Builder(300);
        parseReportFromCh2Card(builder, data, firCardData);
        if (contentValues != null && contentValues.size() != 0) {
            // The env channel id travels in the extras map but is sent as its own field.
            String chnId = contentValues.getAsString("env_channel_id");
            //防止错误地上报出去
            contentValues.remove("env_channel_id");
            if (!TextUtils.isEmpty(chnId)) {
                builder.envChannelId(chnId);
            }
            // actionId is applied only inside this branch, so it is dropped when contentValues is
            // null or empty.
            if (!TextUtils.isEmpty(actionId)) {
                builder.actionId(actionId);
            }
        }
        if (!TextUtils.isEmpty(docId)) {
            builder.sourceDocId(docId);
        }
        if (!TextUtils.isEmpty(word)) {
            builder.word(word);
        }
        // Only the first card's log_meta is used as meta here; the channel's log_meta is not
        // consulted in this overload.
        if (firCardData != null && !TextUtils.isEmpty(firCardData.log_meta)) {
            builder.meta(firCardData.log_meta);
        }
        if (contentValues != null) {
            builder.extraParams(contentValues);
        }
        builder.page(page)
                .card(card)
                .groupFromId(groupFromId)
                .groupId(groupId)
                .submit();
    }

    /**
     * Convenience overload that reads the current group id and group from-id from the
     * CommonBusinessModule singleton and delegates to the nine-argument overload below.
     */
    public static void reportClickChannel(int page, int card, Channel data,
                                          Card firCardData, String word, String docId,
                                          ContentValues contentValues) {
        String bColumnId = CommonBusinessModule.getInstance().currentGroupId;
        String bColumnFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        reportClickChannel(page, card, data, firCardData, word, docId,
                bColumnId, bColumnFromId, contentValues);
    }

    /**
     * Click on a channel (op type 300). Unlike the overload with an explicit actionId, this one
     * takes the action id out of contentValues under "action_id". data must be non-null because
     * data.log_meta is read without a check.
     */
    public static void reportClickChannel(int page, int card, Channel data,
                                          Card firCardData, String word, String docId,
                                          String bColumnId, String bColumnFromId,
                                          ContentValues contentValues) {
        // page, group ids and card are set before parseReportFromCh2Card, so any group ids the
        // card carries are passed to the builder after these.
        Report.Builder builder = new Report.Builder(300)
                .page(page)
                .groupId(bColumnId)
                .groupFromId(bColumnFromId)
                .card(card);
        parseReportFromCh2Card(builder, data, firCardData);
        if (contentValues != null && contentValues.size() != 0) {
            String chnId = contentValues.getAsString("env_channel_id");
            //防止错误地上报出去
            contentValues.remove("env_channel_id");
            // Both env_channel_id and action_id are removed from the caller's map before it is
            // sent, so they appear as dedicated fields and not as extras.
            String actionId = contentValues.getAsString("action_id");
            //防止错误地上报出去
            contentValues.remove("action_id");
            if (!TextUtils.isEmpty(chnId)) {
                builder.envChannelId(chnId);
            }
            if (!TextUtils.isEmpty(actionId)) {
                builder.actionId(actionId);
            }
        }
        if (!TextUtils.isEmpty(docId)) {
            builder.sourceDocId(docId);
        }
        if (!TextUtils.isEmpty(word)) {
            builder.word(word);
        }
        // Channel meta is set first and the first card's meta second, so when both are non-empty
        // the card's value is the one passed last.
        if (!TextUtils.isEmpty(data.log_meta)) {
            builder.meta(data.log_meta);
        }
        if (firCardData != null && !TextUtils.isEmpty(firCardData.log_meta)) {
            builder.meta(firCardData.log_meta);
        }
        builder.extraParams(contentValues);
        builder.submit();
    }

    /**
     * Click on a channel identified by page id; channel fields are set only for a non-null
     * channel, while the group fields are always set even when null.
     */
    public static void reportClickChannel(int page, int card, String pageId, Channel data, String fromColumn, String fromColumnId) {
        Report.Builder builder = new Report.Builder(300)
                .page(page)
                .card(card);
        if (data != null) {
            builder.channelId(data.id)
                    .channelFromId(data.fromId)
                    .channelName(data.name);
        }
        builder.groupId(fromColumn).groupFromId(fromColumnId);

        // pageId is set only when non-null; an empty string is still passed on.
        if (pageId != null) {
            builder.pageId(pageId);
        }
        builder.submit();
    }

    /**
     * Same as the previous overload plus an impression id, which is passed on even when null.
     */
    public static void reportClickChannel(int page, int card, String pageId, Channel data,
                                          String fromColumn, String fromColumnId, String imp_id) {
        Report.Builder builder = new Report.Builder(300)
                .page(page)
                .card(card);
        if (data != null) {
            builder.channelId(data.id)
                    .channelFromId(data.fromId)
                    .channelName(data.name);
        }
        builder.groupId(fromColumn).groupFromId(fromColumnId);

        if (pageId != null) {
            builder.pageId(pageId);
        }
        builder.impressionId(imp_id);
        builder.submit();
    }

    /**
     * item must be non-null because its pageId is read directly; that page id is set after
     * parseReportFromCh2Card and so follows the card's own page id.
     */
    public static void reportClickChannelWithItemId(int page, int card, Channel data,
                                                    Card cardData, FullContentNaviItem item,
                                                    String word, String docId, ContentValues contentValues) {
        Report.Builder builder = new Report.Builder(300)
                .page(page)
                .card(card);
        parseReportFromCh2Card(builder, data, cardData);
        builder.pageId(item.pageId);
        if (!TextUtils.isEmpty(docId)) {
            builder.sourceDocId(docId);
        }
        if (!TextUtils.isEmpty(word)) {
            builder.word(word);
        }
        if (cardData != null && !TextUtils.isEmpty(cardData.log_meta)) {
            builder.meta(cardData.log_meta);
        }
        builder.extraParams(contentValues).submit();
    }

    /**
     * Defaults actionId to null, which leaves the action id unset.
     */
    public static void reportClickH5(int page, int card, Card origin) {
        reportClickH5(page, card, origin, null);
    }

    /**
     * Defaults the extras map to null, which adds no extras.
     */
    public static void reportClickH5(int page, int card, Card origin, String actionId) {
        reportClickH5(page, card, origin, actionId, null);
    }

    /**
     * Click on an H5 card (op type 501). Channel and group fields come from the card, and its url
     * is added only when non-null.
     */
    public static void reportClickH5(int page, int card, Card origin, String actionId, ContentValues cv) {
        Report.Builder builder = new Report.Builder(501).page(page)
                .card(card);
        if (origin != null) {
            builder.channelId(origin.channelId)
                    .channelFromId(origin.channelFromId)
                    .groupId(origin.groupId)
                    .groupFromId(origin.groupFromId);
            String report = origin.url;
            if (report != null) {
                builder.url(report);
            }
        }

        // Empty or null action ids and empty extras maps are skipped rather than sent as blanks.
        if (!TextUtils.isEmpty(actionId)) {
            builder.actionId(actionId);
        }
        if (cv != null && cv.size() != 0) {
            builder.extraParams(cv);
        }
        builder.submit();
    }

    /**
     * Search query record using op type 300. The action id is picked from the channel: a we-media
     * channel gives "search_from_wemedia", any other channel with a non-empty id gives
     * "search_from_channel", and a null channel or empty id keeps "search_from_keyword".
     */
    public static void reportQueryWord(int page, int card, Channel data,
                                       Card firCardData, String word,
                                       ContentValues contentValues) {
        Report.Builder builder = new Report.Builder(300)
                .page(page)
                .card(card);
        parseReportFromCh2Card(builder, data, firCardData);
        if (!TextUtils.isEmpty(word)) {
            builder.word(word);
        }
        String actionId = "search_from_keyword";
        // The we-media check runs first, so a we-media channel with an id still gets
        // "search_from_wemedia".
        if (Channel.isWeMediaChannel(data)) {
            actionId = "search_from_wemedia";
        } else if (data != null && !TextUtils.isEmpty(data.id)) {
            actionId = "search_from_channel";
        }
        builder.actionId(actionId)
                .extraParams(contentValues)
                .submit();
    }

    /**
     * Click on a search suggestion (op type 51). The channel's sugType becomes the action id and
     * its type string picks the card number; the suggestion position goes into the extras as
     * "pos".
     */
    public static void reportClickQueryWord(int page, Channel channel, Card card, String word, int sugPosition, ContentValues contentValues) {
        Report.Builder builder = new Report.Builder(51)
                .page(page);
        parseReportFromCh2Card(builder, channel, card);
        if (channel != null) {
            builder.actionId(channel.sugType);
            int cardType;
            // A string switch on a null type would throw NullPointerException, so a non-null
            // channel needs a non-null type. Example: "keyword" gives 206, "sugkwd" 207, "media"
            // 208, "channel" and any other value 209.
            switch (channel.type) {
                case "media":
                    cardType = 208;
                    break;
                case "keyword":
                    cardType = 206;
                    break;
                case "sugkwd":
                    cardType = 207;
                    break;
                case "channel":
                    cardType = 209;
                    break;
                default:
                    cardType = 209;
                    break;
            }
            builder.card(cardType);
        }
        if (!TextUtils.isEmpty(word)) {
            builder.word(word);
        }

        // 复制一份，避免修改调用方传入的参数
        ContentValues values = contentValues == null ? new ContentValues() : new ContentValues(contentValues);
        // A "pos" the caller already supplied wins. Example: no "pos" key and sugPosition 3 gives
        // "pos" = "3"; an existing "pos" of "7" stays "7".
        if (!values.containsKey("pos")) {
            values.put("pos", String.valueOf(sugPosition));
        }
        builder.extraParams(values);
        builder.submit();
    }

    /**
     * Subscribe to a channel (op type 301). data must be non-null because data.log_meta is read
     * directly. Fields from the first card are applied after the channel's, so its doc id and meta
     * follow the values set earlier.
     */
    public static void reportBookChannel(int page, int card, Channel data,
                                         Card firCardData, String word, String docId,
                                         ContentValues contentValues) {
        Report.Builder builder = new Report.Builder(301)
                .page(page)
                .card(card);
        parseReportFromCh2Card(builder, data, firCardData);
        if (!TextUtils.isEmpty(docId)) {
            builder.sourceDocId(docId);
        }
        if (!TextUtils.isEmpty(word)) {
            builder.word(word);
        }
        if (!TextUtils.isEmpty(data.log_meta)) {
            builder.meta(data.log_meta);
        }
        // Each card field is copied only when non-empty, so empty values never reach the builder
        // or the extras.
        if (firCardData != null) {
            if (!TextUtils.isEmpty(firCardData.id)) {
                builder.docId(firCardData.id);
            }
            if (!TextUtils.isEmpty(firCardData.log_meta)) {
                builder.meta(firCardData.log_meta);
            }
            if (!TextUtils.isEmpty(firCardData.pageId)) {
                builder.pageId(firCardData.pageId);
            }
            if (!TextUtils.isEmpty(firCardData.impId)) {
                builder.impressionId(firCardData.impId);
            }
            if (!TextUtils.isEmpty(firCardData.displayScope)) {
                builder.extraParams("display_scope", firCardData.displayScope);
            }
        }
        builder.extraParams(contentValues).submit();
    }

    /**
     * Unsubscribe (op type 304); same shape as reportBookChannel but without page id, impression
     * id or display scope from the card, and with the same non-null requirement on data.
     */
    public static void reportUnBookChannel(int page, int card, Channel data,
                                           Card firCardData, String word, String docId,
                                           ContentValues contentValues) {
        Report.Builder builder = new Report.Builder(304)
                .page(page)
                .card(card);
        parseReportFromCh2Card(builder, data, firCardData);
        if (!TextUtils.isEmpty(docId)) {
            builder.sourceDocId(docId);
        }
        if (!TextUtils.isEmpty(word)) {
            builder.word(word);
        }
        if (!TextUtils.isEmpty(data.log_meta)) {
            builder.meta(data.log_meta);
        }
        if (firCardData != null) {
            if (!TextUtils.isEmpty(firCardData.id)) {
                builder.docId(firCardData.id);
            }
            if (!TextUtils.isEmpty(firCardData.log_meta)) {
                builder.meta(firCardData.log_meta);
            }
        }
        builder.extraParams(contentValues).submit();
    }

    /**
     * Subscribing several channels at once uses the same op type 301 as reportBookChannel but
     * takes no Channel, so only card fields are filled.
     */
    public static void reportBookMultipleChannels(int page, int card,
                                                  Card firCardData, String word, String docId,
                                                  ContentValues contentValues) {
        Report.Builder builder = new Report.Builder(301)
                .page(page)
                .card(card);
        parseReportFromCard(builder, firCardData);
        if (!TextUtils.isEmpty(docId)) {
            builder.sourceDocId(docId);
        }
        if (!TextUtils.isEmpty(word)) {
            builder.word(word);
        }
        if (firCardData != null && !TextUtils.isEmpty(firCardData.log_meta)) {
            builder.meta(firCardData.log_meta);
        }

        builder.extraParams(contentValues).submit();
    }

    /**
     * Shortcut with no search word and channelId 0, which makes the card field come from the card
     * type.
     */
    public static void reportClickDoc(int page, Card data, int showType,
                                      ContentValues contentValues, String fromColumn,
                                      String fromColumnId) {
        reportClickDoc(page, data, showType, null, contentValues, 0, fromColumn, fromColumnId);
    }

    /**
     * Click on a document (op type 26). data must be non-null: its channel ids, media type and
     * log_meta are read directly.
     */
    public static void reportClickDoc(int page, Card data, int showType, String word,
                                      ContentValues contentValues, int channelId,
                                      String fromColumn, String fromColumnId) {
        // The card field uses the card's type only when channelId is 0. Example: channelId 0 gives
        // fromCardToPBCardType(data), and channelId 5 gives 5.
        Report.Builder builder = new Report.Builder(26)
                .srcType(ReportPbUtil.fromSourceTypeToPBSourceType(showType))
                .card(channelId == 0 ? ReportPbUtil.fromCardToPBCardType(data) : channelId)
                .page(page);
        parseReportFromCard(builder, data);
        if (!TextUtils.isEmpty(word)) {
            builder.word(word);
        }
        builder.groupId(fromColumn).groupFromId(fromColumnId)
                .channelId(data.channelId)
                .channelFromId(data.channelFromId);
        // mediaType is sent as its decimal string form.
        builder.mType(String.valueOf(data.mediaType));
        // Only AudioCard carries an action id here; other card kinds send none unless the extras
        // do.
        if (data instanceof AudioCard) {
            String actionId = ((AudioCard) data).getActionId();
            if (!TextUtils.isEmpty(actionId)) {
                builder.actionId(actionId);
            }
        }
        boolean hasMeta = false;
        if (!TextUtils.isEmpty(data.log_meta)) {
            builder.meta(data.log_meta);
            hasMeta = true;
        }
        if (!TextUtils.isEmpty(data.cType)) {
            builder.cType(data.cType);
        }
        // The card's own log_meta takes priority; the "logmeta" entry from the extras is used as
        // meta only when the card had none.
        if (contentValues != null && contentValues.size() != 0) {
            if (!hasMeta) {
                builder.meta(getStringFromContentValues(contentValues, "logmeta"));
            }
            builder.extraParams(contentValues);
        }
        builder.submit();
    }

    /**
     * card must be non-null. Despite the parameter name, the card field is filled from channelId,
     * while the Card supplies only cType, doc, channel and impression ids.
     */
    public static void reportCardClick(int action, int page, Card card, int srcType, String word,
                                       ContentValues contentValues, int channelId,
                                       String bColumnId, String bColumnFromId) {
        new Report.Builder(action).page(page)
                .card(channelId)
                .srcType(srcType)
                .word(word)
                .groupFromId(bColumnFromId).groupId(bColumnId).cType(card.cType)
                .docId(card.id).channelId(card.channelId)
                .channelFromId(card.channelFromId)
                .impressionId(card.impId).submit();
    }

    /**
     * Thumb-up (op type 23) with the card field fixed at 0; every value is passed through without
     * empty checks.
     */
    public static void reportThumbUpDoc(int page, String bColumnId, String bColumnFromId,
                                        String docId, String channelId, String logmeta,
                                        String imp, String channelFromId,
                                        ContentValues contentValues) {
        new Report.Builder(23)
                .page(page)
                .docId(docId)
                .channelId(channelId)
                .channelFromId(channelFromId)
                .groupFromId(bColumnFromId)
                .groupId(bColumnId)
                .meta(logmeta)
                .card(0)
                .extraParams(contentValues)
                .impressionId(imp)
                .submit();

    }

    /**
     * Same record as the previous overload, plus the card's transInfo under "jsonstring" when
     * present.
     */
    public static void reportThumbUpDoc(int page, String bColumnId, String bColumnFromId,
                                        String docId, String channelId, String logmeta,
                                        String imp, String channelFromId,
                                        ContentValues contentValues, Card card) {
        Report.Builder builder = new Report.Builder(23);
        if (card != null && !TextUtils.isEmpty(card.transInfo)) {
            builder.transInfo("jsonstring", card.transInfo);
        }
        builder.page(page)
                .docId(docId)
                .channelId(channelId)
                .channelFromId(channelFromId)
                .groupFromId(bColumnFromId)
                .groupId(bColumnId)
                .meta(logmeta)
                .card(0)
                .extraParams(contentValues)
                .impressionId(imp)
                .submit();


    }

    /**
     * Thumb-up with an explicit card number and cType. With a null cardData, the page id and
     * "display_scope" extra are sent as empty strings instead of being skipped.
     */
    public static void reportThumbUpDoc(int page, String bColumnId, String bColumnFromId,
                                        String docId, String channelId, String logmeta,
                                        String imp, String channelFromId, String cType, int card,
                                        Card cardData) {
        Report.Builder builder = new Report.Builder(23);
        if (cardData != null && !TextUtils.isEmpty(cardData.transInfo)) {
            builder.transInfo("jsonstring", cardData.transInfo);
        }
        builder.page(page)
                .docId(docId)
                .channelId(channelId)
                .channelFromId(channelFromId)
                .groupId(bColumnId)
                .groupFromId(bColumnFromId)
                .cType(cType)
                .meta(logmeta)
                .card(card)
                .pageId(cardData == null ? "" : cardData.pageId)
                .extraParams("display_scope", cardData != null ? cardData.displayScope : "")
                .impressionId(imp)
                .submit();
    }

    /**
     * Like the previous overload but merges display_scope into the caller's map, which is changed
     * in place; a new map is made only when none was passed.
     */
    public static void reportThumbUpDoc(int page, String bColumnId, String bColumnFromId,
                                        String docId, String channelId, String logmeta,
                                        String imp, String channelFromId, String cType, int card,
                                        Card cardData, ContentValues contentValues) {
        Report.Builder builder = new Report.Builder(23);
        if (cardData != null && !TextUtils.isEmpty(cardData.transInfo)) {
            builder.transInfo("jsonstring", cardData.transInfo);
        }
        if (contentValues == null) {
            contentValues = new ContentValues();
        }
        contentValues.put("display_scope", cardData != null ? cardData.displayScope : "");
        builder.page(page)
                .docId(docId)
                .channelId(channelId)
                .channelFromId(channelFromId)
                .groupId(bColumnId)
                .groupFromId(bColumnFromId)
                .cType(cType)
                .meta(logmeta)
                .card(card)
                .pageId(cardData != null ? cardData.pageId : "")
                .extraParams(contentValues)
                .impressionId(imp)
                .submit();
    }

    /**
     * Thumb-down uses op type 24 and otherwise mirrors the thumb-up record, without transInfo or
     * extras.
     */
    public static void reportThumbDownDoc(int page, String bColumnId, String bColumnFromId,
                                          String docid, String channelid, String log_meta,
                                          String imp, String channelFromId, String cType, int card) {
        new Report.Builder(24)
                .page(page)
                .docId(docid)
                .channelId(channelid)
                .channelFromId(channelFromId)
                .groupId(bColumnId)
                .groupFromId(bColumnFromId)
                .cType(cType)
                .meta(log_meta)
                .card(card)
                .impressionId(imp)
                .submit();
    }


    /**
     * Submits the comment builder with cardTypeSub 0, so "is_gif" is recorded as 0.
     */
    public static void reportComment(int OpType, int page, Card data, String actionId,
                                     String docId, int cardSubType,
                                     ContentValues contentValues, int channelId, String bColumnId, String bColumnFromId) {
        getReportCommentBuilder(OpType, page, data, actionId,
                docId, cardSubType, contentValues, channelId, bColumnId, bColumnFromId, 0).submit();
    }

    /**
     * Same as reportComment but passes cardTypeSub through, where it ends up as the "is_gif"
     * extra.
     */
    public static void reportCommentGif(int OpType, int page, Card data, String actionId,
                                        String docId, int cardSubType,
                                        ContentValues contentValues, int channelId, String bColumnId,
                                        String bColumnFromId, int cardTypeSub) {
        getReportCommentBuilder(OpType, page, data, actionId,
                docId, cardSubType, contentValues, channelId, bColumnId, bColumnFromId, cardTypeSub).submit();
    }

    /**
     * Builds but does not submit a comment-related record, so callers may add fields before
     * submitting. The explicit docId, when non-null, is set after data.id, and a non-zero
     * channelId is set after the card type, so both are the values passed last.
     */
    public static Report.Builder getReportCommentBuilder(int OpType, int page, Card data, String actionId,
                                                         String docId, int cardSubType,
                                                         ContentValues contentValues, int channelId, String bColumnId, String bColumnFromId, int cardTypeSub) {
        Report.Builder builder = new Report.Builder(OpType)
                .page(page)
                .groupId(bColumnId)
                .groupFromId(bColumnFromId);
        if (actionId != null) {
            builder.actionId(actionId);
        }
        if (data != null) {
            // For these five op types the card type from the card is not set; only a non-zero
            // channelId below can fill the card field.
            if (OpType != 912
                    && OpType != 903
                    && OpType != 902
                    && OpType != 904
                    && OpType != 27) {
                builder.card(ReportPbUtil.fromCardToPBCardType(data));
            }

            builder.docId(data.id);
            if (data.cType != null) {
                builder.cType(data.cType);
            }
            if (data.channelId != null) {
                builder.channelId(data.channelId);
            }
            if (data.channelFromId != null) {
                builder.channelFromId(data.channelFromId);
            }
            if (!TextUtils.isEmpty(data.impId)) {
                builder.impressionId(data.impId);
            }
            if (!TextUtils.isEmpty(data.transInfo)) {
                builder.transInfo("jsonstring", data.transInfo);
            }
        }
        if (docId != null) {
            builder.docId(docId);
        }
        builder.actionStatus(cardSubType);
        // A null map is replaced with a new one; otherwise display_scope and is_gif are written
        // into the caller's map.
        if (contentValues == null) {
            contentValues = new ContentValues();
        }
        contentValues.put("display_scope", data != null ? data.displayScope : "");
        contentValues.put("is_gif", cardTypeSub);
        builder.extraParams(contentValues);
        if (channelId != 0) {
            builder.card(channelId);
        }
        return builder;
    }

    /**
     * mode is used as the action id only when non-null.
     */
    public static void reportBindUser(int opType, int page, String mode) {
        Report.Builder builder = new Report.Builder(opType)
                .page(page);
        if (mode != null) {
            builder.actionId(mode);
        }
        builder.submit();
    }

    /**
     * Sign-off record with op type 82 and the page only.
     */
    public static void reportSignOff(int page) {
        new Report.Builder(82)
                .page(page)
                .submit();
    }

    /**
     * A null groupId is sent as an empty string, while groupFromId is passed as given.
     */
    public static void reportGroupEventWithGroupId(int actionId, String groupId, String groupFromId, int page, String actionSrc, ContentValues contentValues) {
        String fromAppId = groupId == null ? "" : groupId;
        new Report.Builder(actionId)
                .page(page)
                .actionId(actionSrc)
                .groupId(fromAppId)
                .groupFromId(groupFromId)
                .extraParams(contentValues)
                .submit();
    }

    /**
     * Overload carrying an action status instead of an action source or extras.
     */
    public static void reportGroupEventWithGroupId(int actionId, int page, String groupId, String groupFromId, int actionStatus) {
        String fromAppId = groupId == null ? "" : groupId;
        new Report.Builder(actionId)
                .actionStatus(actionStatus)
                .page(page)
                .groupId(fromAppId)
                .groupFromId(groupFromId)
                .submit();
    }

    /**
     * Overload where channelId fills the card field and the extras map is passed through as given.
     */
    public static void reportGroupEventWithGroupId(int actionId, int page, int channelId, String groupId, String groupFromId, ContentValues contentValues) {
        String fromAppId = groupId == null ? "" : groupId;
        new Report.Builder(actionId)
                .page(page)
                .card(channelId)
                .groupId(fromAppId)
                .groupFromId(groupFromId)
                .extraParams(contentValues)
                .submit();
    }

    /**
     * Both group values are normalised, so null ids are sent as empty strings.
     */
    public static void reportGroupCloseEvent(int actionId, String groupId, String groupFromId, int page) {
        String fromAppId = groupId == null ? "" : groupId;
        groupFromId = groupFromId == null ? "" : groupFromId;
        new Report.Builder(actionId)
                .page(page)
                .groupId(fromAppId)
                .groupFromId(groupFromId)
                .submit();
    }

    /**
     * 上报全内容导航第一次到第二次切换
     */
    public static void reportClickNaviTab(int page, int card, String interestId, String groupId, String groupFromId, boolean isFirstLevel, FullContentNaviItem fullContentNaviItem) {
        // The first-level tab uses op type 1302 and any deeper level 1303. Empty or null ids
        // become empty strings; fullContentNaviItem must be non-null since its fields are read
        // directly.
        Report.Builder builder = new Report.Builder(isFirstLevel
                ? 1302
                : 1303)
                .page(page)
                .card(card)
                .groupId(TextUtils.isEmpty(groupId) ? "" : groupId)
                .groupFromId(TextUtils.isEmpty(groupFromId) ? "" : groupFromId)
                .interestId(TextUtils.isEmpty(interestId) ? "" : interestId)
                .pageId(TextUtils.isEmpty(fullContentNaviItem.pageId) ? "" : fullContentNaviItem.pageId);

        // Item id and title always go into a new extras map under "item_id" and "name".
        ContentValues ecs = new ContentValues();
        ecs.put("item_id", fullContentNaviItem.itemId);
        ecs.put("name", fullContentNaviItem.title);
        builder.extraParams(ecs).submit();
    }

    //上报垂直导航点击
    public static void reportClickVertical(int page, int card, String interestId,
                                           String groupId, String groupFromId,
                                           FullContentNaviItem fullContentNaviItem) {
        // Vertical navigation click uses op type 1301 with the same fields and extras as
        // reportClickNaviTab.
        Report.Builder builder = new Report.Builder(1301)
                .page(page)
                .card(card)
                .groupId(TextUtils.isEmpty(groupId) ? "" : groupId)
                .groupFromId(TextUtils.isEmpty(groupFromId) ? "" : groupFromId)
                .interestId(TextUtils.isEmpty(interestId) ? "" : interestId)
                .pageId(TextUtils.isEmpty(fullContentNaviItem.pageId) ? "" : fullContentNaviItem.pageId);

        ContentValues ecs = new ContentValues();
        ecs.put("item_id", fullContentNaviItem.itemId);
        ecs.put("name", fullContentNaviItem.title);

        builder.extraParams(ecs).submit();
    }

    //跳转第三方http url
    public static void reportClickOmniUrl(int page, int card, Card data,
                                          String groupId, String groupFromId, String actionId) {
        // Op type 701. Every string field is replaced with an empty string when its source is null
        // or empty, so a null card still sends a record with blank url and meta.
        new Report.Builder(701)
                .page(page)
                .card(card)
                .groupId(TextUtils.isEmpty(groupId) ? "" : groupId)
                .groupFromId(TextUtils.isEmpty(groupFromId) ? "" : groupFromId)
                .url(data != null && !TextUtils.isEmpty(data.url) ? data.url : "")
                .actionId(TextUtils.isEmpty(actionId) ? "" : actionId)
                .meta(data != null && !TextUtils.isEmpty(data.log_meta) ? data.log_meta : "")
                .submit();
    }

    //上报跳转第三方http url
    public static void reportClickOmniUrlWithItemId(int page, int card, Card data,
                                                    String groupId, String groupFromId, String actionId, FullContentNaviItem item, int login_from) {
        // Same as reportClickOmniUrl plus the item's page id, item id and title; item must be
        // non-null, and login_from goes into the action status.
        Report.Builder builder = new Report.Builder(701)
                .page(page)
                .card(card)
                .groupId(TextUtils.isEmpty(groupId) ? "" : groupId)
                .groupFromId(TextUtils.isEmpty(groupFromId) ? "" : groupFromId)
                .url(data != null && !TextUtils.isEmpty(data.url) ? data.url : "")
                .actionId(TextUtils.isEmpty(actionId) ? "" : actionId)
                .pageId(TextUtils.isEmpty(item.pageId) ? "" : item.pageId)
                .meta(data != null && !TextUtils.isEmpty(data.log_meta) ? data.log_meta : "")
                .actionStatus(login_from);
        ContentValues ecs = new ContentValues();
        ecs.put("item_id", item.itemId);
        ecs.put("name", item.title);

        builder.extraParams(ecs).submit();
    }

    /**
     * Defaults channelId to 0 for the card field.
     */
    public static void reportVideoEvent(int action, int subType, int page, ContentValues cv, Card baseCardData) {
        reportVideoEvent(action, subType, page, cv, 0, baseCardData);
    }

    /**
     * Video event record. The doc id and action id are read from cv under "docId" and "actionSrc",
     * which become empty strings when cv is null or lacks them. The "display_scope" value from the
     * card is set before cv, so the caller's map is applied after it.
     */
    public static void reportVideoEvent(int action, int subType, int page, ContentValues cv, int channelId, Card baseCardData) {
        Report.Builder builder = new Report.Builder(action)
                .actionStatus(subType)
                .page(page)
                .card(channelId)
                .channelId(baseCardData == null ? "" : baseCardData.channelId)
                .channelFromId(baseCardData == null ? "" : baseCardData.channelFromId)
                .pageId(baseCardData == null ? "" : baseCardData.pageId)
                .extraParams("display_scope", baseCardData != null ? baseCardData.displayScope : "")
                .extraParams(cv)
                .docId(getStringFromContentValues(cv, "docId"))
                .actionId(getStringFromContentValues(cv, "actionSrc"));
        // cType is set only with a card; a card with a null cType still passes null on.
        if (baseCardData != null) {
            builder.cType(baseCardData.cType);
        }
        builder.submit();
    }

    /**
     * Returns an empty string when the map is null or lacks the key. ContentValues.getAsString
     * gives null for a key stored with a null value, so null can still be returned. The parameter
     * named actionId is used only as the key.
     */
    public static String getStringFromContentValues(ContentValues contentValues, String actionId) {
        if (contentValues != null && contentValues.containsKey(actionId)) {
            return contentValues.getAsString(actionId);
        } else {
            return "";
        }
    }

    /**
     * Like (op type 21). The card type is set first and a non-zero channelId replaces it at the
     * end, so the card field holds the channel number whenever one is given.
     */
    public static void reportLikeDoc(int page, @NonNull Card data,
                                     ContentValues contentValues, int channelId) {
        Report.Builder builder = new Report.Builder(21)
                .card(ReportPbUtil.fromCardToPBCardType(data))
                .groupId(data.groupId)
                .groupFromId(data.groupFromId)
                .page(page)
                .impressionId(data.impId);
        parseReportFromCard(builder, data);

        if (contentValues != null && contentValues.size() != 0) {
            builder.extraParams(contentValues);
        }
        if (channelId != 0) {
            builder.card(channelId);
        }
        builder.submit();
    }

    public static void reportDislikeDoc(int page, @NonNull Card data,
                                        ContentValues contentValues, int channelId) {
        // Dislike (op type 22), with the same card-field rule as reportLikeDoc; group ids come
        // only from parseReportFromCard.
        Report.Builder builder = new Report.Builder(22)
                .card(ReportPbUtil.fromCardToPBCardType(data))
                .page(page).impressionId(data != null ? data.impId : "");
        parseReportFromCard(builder, data);

        if (contentValues != null && contentValues.size() != 0) {
            builder.extraParams(contentValues);
        }
        if (channelId != 0) {
            builder.card(channelId);
        }
        builder.submit();
    }

    /**
     * Delete record (op type 28); channelId fills the card field and empty extras are skipped.
     */
    public static void reportDeleteDoc(int page, int channelId, ContentValues contentValues) {
        Report.Builder builder = new Report.Builder(28).page(page).card(channelId);
        if (contentValues != null && contentValues.size() != 0) {
            builder.extraParams(contentValues);
        }
        builder.submit();
    }

    //上报所有动作的actionsrc方式，如果有扩展字段，请再写调用方法
    public static void reportSimpleActionWithCardData(int action, String entityActionId, Card baseCardData) {
        // Uses page 0 and card 0.
        reportSimpleActionWithCardData(action, entityActionId, baseCardData, 0, 0);
    }

    /**
     * With a null card, the doc id, impression id, display scope and page id are all sent as empty
     * strings.
     */
    public static void reportSimpleActionWithCardData(int action, String entityActionId, Card baseCardData, int page, int card) {
        String impId = "";
        String docid = "";
        if (baseCardData != null) {
            impId = baseCardData.impId;
            docid = baseCardData.id;
        }
        new Report.Builder(action)
                .page(page)
                .card(card)
                .docId(docid)
                .actionId(entityActionId)
                .impressionId(impId)
                .extraParams("display_scope", baseCardData == null ? "" : baseCardData.displayScope)
                .pageId(baseCardData != null ? baseCardData.pageId : "")
                .submit();
    }

    /**
     * Audio entry; logMeta is set as meta only when non-empty.
     */
    public static void reportAudioEventEntry(int action, int page, int channelId, String logMeta) {
        Report.Builder builder = new Report.Builder(action)
                .page(page)
                .card(channelId);
        if (!TextUtils.isEmpty(logMeta)) {
            builder.meta(logMeta);
        }
        builder.submit();
    }

    /**
     * Doc id, image url and action id are read from ecs under "docid", "imgUrl" and "actionSrc",
     * and the same map, those keys included, is also sent as extras.
     */
    public static void reportSaveImage(int action, ContentValues ecs, int page, int card) {
        new Report.Builder(action)
                .page(page)
                .card(card)
                .docId(getStringFromContentValues(ecs, "docid"))
                .url(getStringFromContentValues(ecs, "imgUrl"))
                .actionId(getStringFromContentValues(ecs, "actionSrc"))
                .extraParams(ecs)
                .submit();
    }

    //进入页面
    public static void reportEnterPage(int page, final ContentValues contentValues) {
        // The builder is created and submitted inside a task handed to ThreadPoolUtil.executeTask;
        // the lambda captures the same ContentValues object, not a copy.
        ThreadPoolUtil.getInstance().executeTask(() -> {
            Report.Builder builderPage = new Report.Builder(3001).page(page);
            if (contentValues != null && contentValues.size() != 0) {
                builderPage.extraParams(contentValues);
            }
            builderPage.submit();
        });

    }

    /**
     * channel must be non-null because its fromId is read directly. Push fields go into a new map
     * together with "actionSrc" = "push".
     */
    public static void reportPushChannelFromId(int page, Channel channel, PushMeta pushMeta) {
        Report.Builder builder = new Report.Builder(3093)
                .page(page);
        builder.channelFromId(channel.fromId);
        if (pushMeta != null) {
            ContentValues cvs = new ContentValues();
            cvs.put("PT", pushMeta.PT);
            cvs.put("PID", pushMeta.pid);
            cvs.put("log", pushMeta.log_meta);
            cvs.put("rstype", pushMeta.rstype);
            cvs.put("rtype", pushMeta.rtype);
            cvs.put("rid", pushMeta.rid);
            cvs.put("actionSrc", "push");
            builder.extraParams(cvs);
        }
        builder.submit();
    }


    /**
     * 点击了系统级推送通知
     */
    public static void reportClickPushNotification(int page, String docId, String displayType, PushMeta pushMeta, String fromId, String pushSrcDoc, String date) {
        // System notification clicks use op type 3093, the same op type as reportPushChannelFromId
        // and reportClickPushCommentReply.
        _reportPush(page, docId, displayType, pushMeta, fromId, pushSrcDoc, date, 3093);
    }

    /**
     * 点击了应用内推送通知
     */
    public static void reportClickPushDoc(int page, String docId, String displayType, PushMeta pushMeta, String fromId, String pushSrcDoc, String date) {
        // In-app push clicks use op type 3092; all other fields are built as in
        // reportClickPushNotification.
        _reportPush(page, docId, displayType, pushMeta, fromId, pushSrcDoc, date, 3092);
    }

    /**
     * Shared body of both push-click methods; opType tells the two apart. The display type doubles
     * as the action id and decides whether docId names a channel or a document.
     */
    public static void _reportPush(int page, String docId, String displayType, PushMeta pushMeta, String fromId, String pushSrcDoc, String date, int opType) {
        Report.Builder builder = new Report.Builder(opType)
                .page(page)
                .actionId(displayType);
        // Example: displayType "clickPushChannel" puts docId into the channel id field; any other
        // value, null included, puts it into the doc id field.
        if ("clickPushChannel".equals(displayType)) {
            builder.channelId(docId);
        } else {
            builder.docId(docId);
        }
        if (!TextUtils.isEmpty(fromId)) {
            builder.groupFromId(fromId);
        }
        if (!TextUtils.isEmpty(pushSrcDoc)) {
            builder.sourceDocId(pushSrcDoc);
        }
        if (pushMeta != null) {
            // For theme pushes the push rid also becomes the channel from-id.
            if (YdPushUtil.isThemePush(pushMeta)) {
                builder.channelFromId(pushMeta.rid);
            }
            ContentValues cvs = new ContentValues();
            cvs.put("PT", pushMeta.PT);
            cvs.put("PID", pushMeta.pid);
            cvs.put("log", pushMeta.log_meta);
            cvs.put("rstype", pushMeta.rstype);
            cvs.put("rtype", pushMeta.rtype);
            cvs.put("rid", pushMeta.rid);
            cvs.put("date", date);
            cvs.put("pushLog", pushMeta.pushLog);
            // message_type is added only when non-empty, unlike the other push fields, which are
            // copied even when null.
            if (!TextUtils.isEmpty(pushMeta.messageType)) {
                cvs.put("message_type", pushMeta.messageType);
            }
            // A pushSource of 0 sets the card field to 1024; any other source leaves it unset.
            if (pushMeta.pushSource == 0) {
                builder.card(1024);
            }
            builder.extraParams(cvs);
        }
        builder.submit();

    }

    /**
     * Subscribing a channel from a push (op type 3123). Channel name and id are each added only
     * when non-empty, and push fields only with push meta.
     */
    public static void reportBookPushChannel(int page, Channel c, PushMeta pushMeta, String date) {
        Report.Builder builder = new Report.Builder(3123)
                .page(page);
        if (c != null) {
            if (!TextUtils.isEmpty(c.name)) {
                builder.channelName(c.name);
            }
            if (!TextUtils.isEmpty(c.id)) {
                builder.channelId(c.id);
            }
        }
        if (pushMeta != null) {
            ContentValues cvs = new ContentValues();
            cvs.put("PT", pushMeta.PT);
            cvs.put("PID", pushMeta.pid);
            cvs.put("log", pushMeta.log_meta);
            cvs.put("rstype", pushMeta.rstype);
            cvs.put("rtype", pushMeta.rtype);
            cvs.put("rid", pushMeta.rid);
            cvs.put("date", date);
            builder.extraParams(cvs);
        }
        builder.submit();

    }

    /**
     * 点击应用推送中的评论回复通知。
     */
    public static void reportClickPushCommentReply(String docId, String commentid, String replyid, PushMeta pushMeta, String date) {
        // Comment-reply push click under op type 3093 with the fixed action id
        // "clickPushCommentReply" and target type 21.
        Report.Builder builder = new Report.Builder(3093)
                .actionId("clickPushCommentReply");
        if (!TextUtils.isEmpty(docId)) {
            builder.docId(docId);
        }
        builder.targetType(21);
        // The extras map is always sent, even when no comment id, reply id or push meta filled it.
        ContentValues cvs = new ContentValues();
        if (!TextUtils.isEmpty(commentid)) {
            cvs.put("commentid", commentid);
        }
        if (!TextUtils.isEmpty(replyid)) {
            cvs.put("replyid", replyid);
        }
        if (pushMeta != null) {
            cvs.put("PT", pushMeta.PT);
            cvs.put("PID", pushMeta.pid);
            cvs.put("log", pushMeta.log_meta);
            cvs.put("rstype", pushMeta.rstype);
            cvs.put("rtype", pushMeta.rtype);
            cvs.put("rid", pushMeta.rid);
            cvs.put("date", date);
        }
        builder.extraParams(cvs)
                .submit();
    }

    public static void reportPageDuration(int page, int duration) {
        // Forwards with null doc and channel ids.
        reportPageDuration(page, duration, null, null);
    }

    /**
     * 上报页面停留时间
     */
    public static void reportPageDuration(int page, int duration, String docId, String chnId) {
        // Durations of 1 or less are dropped. Example: 0 or 1 sends nothing, while 2 sends a
        // record with duration 2.
        if (duration <= 1L)
            return;

        new Report.Builder(1501)
                .page(page)
                .actionDuration(duration)
                .docId(docId)
                .channelId(chnId)
                .submit();
    }

    /**
     * Meta, doc id and impression id come from cv under "logmeta", "docId" and "impid"; cv itself
     * is not sent as extras.
     */
    public static void reportActionWithMultiParams(int opType, ContentValues cv) {
        new Report.Builder(opType)
                .meta(getStringFromContentValues(cv, "logmeta"))
                .docId(getStringFromContentValues(cv, "docId"))
                .impressionId(getStringFromContentValues(cv, "impid"))
                .submit();
    }

    /**
     * The url is stored as the action id.
     */
    public static void reportClickActivity(int opType, String url) {
        new Report.Builder(opType)
                .actionId(url)
                .submit();
    }

    /**
     * Op type 802 with the tag as the only extra and the channel number in the card field.
     */
    public static void reportTagClick(String tag, int page, int channel) {
        Report.Builder builder = new Report.Builder(802).page(page).card(channel);
        ContentValues cv = new ContentValues();
        cv.put("tag", tag);
        builder.extraParams(cv).submit();
    }

    /**
     * Moving a channel between groups (op type 306). Giving up gives action status 1 and a
     * completed move 2. The move details are added only when the move was not abandoned and both
     * groups exist.
     */
    public static void reportMoveChannel(@NonNull String docId, @NonNull Channel movedChannel, Group oldColumn, Group newColumn, boolean giveUp) {
        Report.Builder builder = new Report.Builder(306)
                .actionStatus(giveUp ? 1 : 2)
                .docId(docId);
        if (oldColumn != null) {
            builder.groupFromId(oldColumn.fromId);
        }

        if (!giveUp && oldColumn != null && newColumn != null) {
            ContentValues ecs = new ContentValues();
            ecs.put("channel_id", movedChannel.id);
            ecs.put("move_from", oldColumn.id);
            ecs.put("move_to", newColumn.id);
            builder.extraParams(ecs);
        }
        builder.submit();
    }

    /**
     * Dialog click (op type 1904); the extras are added only when non-empty.
     */
    public static void reportDialogClick(int page, int card, int actionStatus, ContentValues contentValues) {
        Report.Builder builder = new Report.Builder(1904)
                .actionStatus(actionStatus)
                .page(page)
                .card(card);
        if (contentValues != null && contentValues.size() > 0) {
            builder.extraParams(contentValues);
        }
        builder.submit();
    }

    /**
     * 上报连续浏览视频的相关事件
     */
    public static void reportContinuousVideoInfo(int opType, int page, Card baseCardData, ContentValues contentValues) {
        // Card fields come from parseReportFromCard, which does nothing for a null card.
        Report.Builder builder = new Report.Builder(opType)
                .page(page);
        parseReportFromCard(builder, baseCardData);
        if (contentValues != null && contentValues.size() > 0) {
            builder.extraParams(contentValues);
        }
        builder.submit();
    }

    /**
     * A null report sends nothing. The run time goes into the extras as "duration" next to
     * "card_name".
     */
    public static void reportPluginEvent(int reportType, PluginStatistics report) {
        if (report == null) {
            return;
        }
        Report.Builder builder = new Report.Builder(reportType)
                .page(report.page)
                .card(report.card)
                .channelId(report.channelId)
                .channelFromId(report.channelFromId);
        ContentValues cv = new ContentValues();
        cv.put("card_name", report.cardName);
        cv.put("duration", report.runTime);
        builder.extraParams(cv).submit();
    }

    public static void reportFavoritesTypeClick(String ctype) {
        // Uses the fixed page 81 with the given cType.
        new Report.Builder(2203).page(81).cType(ctype).submit();
    }

    public static void reportBadgerShow() {
        // Sends op type 1908 with no other fields.
        new Report.Builder(1908).submit();
    }

    public static void reportContextMenuFavorite() {
        // Shares op type 21 with reportLikeDoc but fixes page 34 and action id "favorite_text".
        new Report.Builder(21)
                .page(34)
                .actionId("favorite_text")
                .submit();
    }

    /**
     * The card fields are applied first and the channel fields second, so with both present the
     * channel's id, from-id and name follow the card's channel ids. Empty or null channel values
     * are sent as empty strings.
     */
    public static void parseReportFromCh2Card(Report.Builder builder, Channel rootCh,
                                              Card data) {
        if (builder == null) {
            return;
        }
        if (data != null) {
            parseReportFromCard(builder, data);
        }
        if (rootCh != null) {
            builder.channelId(TextUtils.isEmpty(rootCh.id) ? "" : rootCh.id)
                    .channelFromId(TextUtils.isEmpty(rootCh.fromId) ? "" : rootCh.fromId)
                    .channelName(TextUtils.isEmpty(rootCh.name) ? "" : rootCh.name);
        }
    }

    /**
     * No-op when either argument is null. Otherwise doc, channel, group, page and impression ids
     * plus the "display_scope" extra are copied as they are, and cType only when non-null.
     */
    public static void parseReportFromCard(Report.Builder builder, Card data) {
        if (data == null || builder == null) {
            return;
        }
        builder.docId(data.id).channelId(data.channelId)
                .channelFromId(data.channelFromId)
                .groupId(data.groupId)
                .groupFromId(data.groupFromId)
                .pageId(data.pageId)
                .extraParams("display_scope", data.displayScope)
                .impressionId(data.impId);
        if (data.cType != null) {
            builder.cType(data.cType);
        }
    }

    public static void reportOnlineAntiSpam(String actionId, double fmScore) {
        // The active account must be non-null, because its third-party uid and account type are
        // read directly.
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // The invitation user id is always empty, fmScore is sent as the amount, and the account
        // type goes in as its decimal string.
        OnlineAntiSpamReport antiSpamReport = new OnlineReport.AntiSpamReportBuilder()
                .eventId(actionId)
                .token(AntiSpamUtil.getFMAgentToken())
                .invitationUserId("")
                .ipAddress(NetworkInfoUtil.getIpAddress())
                .phoneNumber(PhoneUtil.checkNumber())
                .amount(fmScore)
                .wxId(account.thirdPartyUid)
                .loginType(String.valueOf(account.accountType))
                .build();
        // Submitted through OnlineReport with op type 25, a separate path from Report.Builder.
        new OnlineReport.Builder(25)
                .onlineAntiSpamReport(antiSpamReport)
                .submit();
    }
}
