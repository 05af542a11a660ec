/*
 * Turns feed cards and their nested items into OnlineEntity records through OnlineEntityBuilder,
 * and builds string keys for caching card and sub-item exposures. Each builder method picks an id
 * and an id type from the item's fields. It sets a position triple of adapter, card and sub-card
 * levels, using -1 where a level is absent, and copies ctype, dtype, impid and pageId. Nested
 * items are tied to their parent through ancestor, cardId, cardType and cardSubType, with
 * getPriorValue choosing between the item's and the parent's impid and pageId. Template methods
 * first let getTemplateActionIdAndType and getTemplateCtypeAndDtype fill id, ctype and dtype from
 * the action and its JSON params, then chain the remaining fields.
 */
package com.wellatro.news.report.card;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.HyperLink;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.data.ChannelSubscribeCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.data.LiveSportsItem;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.ui.newslist.data.ThemeCenterItemCard;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newslist.data.YoGalleryCard;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.OnlineReport.OnlineAlgoMetaBuilder;
import com.wellatro.report.OnlineReport.OnlineEntityBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public class CardReporter {

    /**
     * Log tag passed to LogUtils when an InsightCard child is reported.
     */
    public String TAG = "CardReporter";

    /**
     * Every cache key is plain string concatenation with no separator between fields. A null
     * String field adds the text "null", and int fields add their decimal digits.
     */
    public static String getCardExposeCacheKey(CommentViewItem<Card> mData) {
        int relatedMenuId = mData.type;
        // Here the key ends with the wrapper's type rather than the card's displayType.
        return mData.data.id + mData.data.impId + mData.data.cType + relatedMenuId;
    }

    public static String getCardExposeCacheKey(ChameleonWrapperData card) {
        // The fixed "chameleon" prefix keeps these keys in a different text space from keys built
        // from other card kinds.
        return "chameleon" + card.cType + card.impId + card.pageId + card.id;
    }

    public static String getCardExposeCacheKey(Card card) {
        int relatedMenuId = card.displayType;
        // A ChannelSubscribeCard puts its own type in place of displayType. Two subscribe cards
        // with the same id but different types therefore get different keys.
        if (card instanceof ChannelSubscribeCard) {
            relatedMenuId = ((ChannelSubscribeCard) card).type;
        }
        return card.cType + card.impId + card.id + relatedMenuId;
    }

    public static String getCardExposeCacheKey(Card card, Channel channel) {
        // Adds the channel's fromId and type, so one card shown with several channels yields one
        // key per channel.
        return card.impId + card.id + card.cType + channel.fromId + channel.type;
    }

    public static String getCardExposeCacheKey(Card card, Card item) {
        String refid = item.id;
        // Theme center items use the theme's from-id plus theme type instead of the item id, and
        // live sports items use matchId. These match the ids that getDocOnlineEntity(Card, Card,
        // int, int) reports for those item kinds.
        if (item instanceof ThemeCenterItemCard) {
            ThemeCenterItemCard themeCard = (ThemeCenterItemCard) item;
            refid = themeCard.themeInfo.themeFromId + themeCard.themeInfo.themeType;
        } else if (item instanceof LiveSportsItem) {
            refid = ((LiveSportsItem) item).matchId;
        }
        return card.impId + card.id + card.cType + card.displayType + refid;
    }

    public static String getCardExposeCacheKey(Card card, FullContentNaviItem item) {
        // A navigation item is identified by its template number and actionId rather than by an
        // id.
        return card.impId + card.id + card.cType + card.displayType + item.template + item.actionId;
    }

    public static String getCardExposeCacheKey(Card card, YoGalleryCard.GalleryItem item) {
        return card.impId + card.id + card.cType + card.displayType + item.docId;
    }

    public static String getCardExposeCacheKey(BaseTemplate template) {
        // Identifies a top-level template by template number, itemid, impId and action.
        return template.template + template.itemid + template.impId + template.action;
    }

    public static String getCardExposeCacheKey(BaseTemplate template, BaseTemplate subItem) {
        // Extends the single-template key with the parent's cType and the sub-item's itemid,
        // template and action.
        return template.template + template.itemid + template.impId + template.action + template.cType + subItem.itemid + subItem.template + subItem.action;
    }

    /**
     * Builds a top-level card record in which only the adapter level of position is set. A
     * non-empty transInfo is wrapped as algo meta under the key "jsonstring"; otherwise null is
     * passed to algoMeta.
     */
    public OnlineEntity getDocOnlineEntity(Card card, String srcId, int pos) {
        String id = card.id;
        int dType = card.displayType;
        // The id type is 9 when docid is null or empty, and 1 otherwise.
        int type = TextUtils.isEmpty(card.docid) ? 9 : 1;
        // A ChannelSubscribeCard reports its channel's fromId as the id and its own type as the
        // dtype, in place of the card's id and displayType.
        if (card instanceof ChannelSubscribeCard) {
            ChannelSubscribeCard subscribeCard = (ChannelSubscribeCard) card;
            Channel channel = subscribeCard.channel;
            id = channel.fromId;
            dType = subscribeCard.type;
            String pageId = channel.name;
        }

        OnlineAlgoMeta onlineAlgoMeta = !TextUtils.isEmpty(card.transInfo)
                ? new OnlineAlgoMetaBuilder().transInfo("jsonstring", card.transInfo).build()
                : null;

        // doubleTitle is the decimal text of title_sn. The display flag and scope are copied from
        // the card unchanged.
        return new OnlineEntityBuilder()
                .id(type, id)
                .position(pos, -1, -1)
                .ctype(card.cType)
                .dtype(String.valueOf(dType))
                .doubleTitle(String.valueOf(card.title_sn))
                .impid(card.impId)
                .srcId(srcId)
                .pageId(card.pageId)
                .algoMeta(onlineAlgoMeta)
                .displayFlag(card.display_flag).displayScope(card.displayScope)
                .build();
    }

    /**
     * Same as the three-argument version plus srcType. A null or empty srcType delegates to that
     * version, so srcType is only ever set to a non-empty value.
     */
    public OnlineEntity getDocOnlineEntity(Card card, String srcId, String srcType, int pos) {
        if (TextUtils.isEmpty(srcType)) {
            return getDocOnlineEntity(card, srcId, pos);
        }
        String id = card.id;
        int dType = card.displayType;
        int type = TextUtils.isEmpty(card.docid) ? 9 : 1;
        if (card instanceof ChannelSubscribeCard) {
            ChannelSubscribeCard subscribeCard = (ChannelSubscribeCard) card;
            Channel channel = subscribeCard.channel;
            id = channel.fromId;
            dType = subscribeCard.type;
            String pageId = channel.name;
        }

        OnlineAlgoMeta onlineAlgoMeta = !TextUtils.isEmpty(card.transInfo)
                ? new OnlineAlgoMetaBuilder().transInfo("jsonstring", card.transInfo).build()
                : null;

        return new OnlineEntityBuilder()
                .id(type, id)
                .position(pos, -1, -1)
                .ctype(card.cType)
                .dtype(String.valueOf(dType))
                .doubleTitle(String.valueOf(card.title_sn))
                .impid(card.impId)
                .srcId(srcId)
                .srcType(srcType)
                .pageId(card.pageId)
                .algoMeta(onlineAlgoMeta)
                .displayFlag(card.display_flag).displayScope(card.displayScope)
                .build();
    }

    /**
     * Reports a hyperlink inside a card. A non-null link's text, docid and ctype replace the
     * card's title, id and cType, but the id type still comes from the card's docid, not the
     * link's. With a null link, the card's id and cType are used and the title is empty.
     */
    public OnlineEntity getLinkDocOnlineEntity(Card card, HyperLink hyperLink, String srcId, int pos) {
        int dType = card.displayType;
        int type = TextUtils.isEmpty(card.docid) ? 9 : 1;
        OnlineAlgoMeta onlineAlgoMeta =
                !TextUtils.isEmpty(card.transInfo) ? new OnlineAlgoMetaBuilder().transInfo("jsonstring", card.transInfo).build() : null;
        String id = card.id;
        String ctype = card.cType;
        String title = "";
        if (hyperLink != null) {
            title = hyperLink.text;
            id = hyperLink.docid;
            ctype = hyperLink.ctype;
        }
        return new OnlineEntityBuilder()
                .id(type, id)
                .position(pos, -1, -1)
                .ctype(ctype)
                .dtype(String.valueOf(dType))
                .title(title).doubleTitle(String.valueOf(card.title_sn))
                .impid(card.impId)
                .srcId(srcId)
                .pageId(card.pageId)
                .algoMeta(onlineAlgoMeta)
                .displayFlag(card.display_flag).displayScope(card.displayScope)
                .build();
    }

    public OnlineEntity getOlympicOnlineEntity(OlympicTallyCard card, int pos) {
        // Always uses id type 9, with the card id as both the id and the cardId. No dtype, srcId
        // or algo meta is set.
        return new OnlineEntityBuilder().id(9, card.id).position(pos, -1, -1).cardId(card.id)
                .impid(card.impId).pageId(card.pageId).ctype(card.cType).build();
    }

    public OnlineEntity getAdOnlineEntity(AdvertisementCard card, int pos) {

        // Accepts a null card, in which case id, ctype, dtype and doubleTitle become empty
        // strings. The id type is 7 either way, and dtype is the card's template number as text.
        return new OnlineEntityBuilder().id(7, card == null ? "" : card.id).position(pos, -1, -1)
                .ctype(card == null ? "" : card.cType).dtype(card == null ? "" : String.valueOf(card.getTemplate()))
                .doubleTitle(card != null ? String.valueOf(card.title_sn) : "").build();
    }

    /**
     * Reports the card wrapped by a comment item with the same core fields as getDocOnlineEntity.
     * Display flag and scope are not set.
     */
    public OnlineEntity getCommentOnlineEntity(CommentViewItem<Card> mData, String srcId, int pos) {
        int type = TextUtils.isEmpty(mData.data.docid) ? 9 : 1;

        OnlineEntityBuilder onlineEntityBuilder = new OnlineEntityBuilder()
                .id(type, mData.data.id)
                .position(pos, -1, -1)
                .ctype(mData.data.cType)
                .dtype(String.valueOf(mData.data.displayType))
                .impid(mData.data.impId).pageId(mData.data.pageId)
                .doubleTitle(String.valueOf(mData.data.title_sn))
                .srcId(srcId);

        // Unlike the card variants, algoMeta is called only when transInfo is non-empty, instead
        // of being passed null.
        if (!TextUtils.isEmpty(mData.data.transInfo)) {
            onlineEntityBuilder.algoMeta(new OnlineAlgoMetaBuilder().transInfo("jsonstring", mData.data.transInfo).build());
        }
        return onlineEntityBuilder.build();
    }

    public OnlineEntity getWidgetOnlineEntity(Card card, int pos) {
        // A card without an id reports its cType as the id with type 9 and sets no ctype.
        // Otherwise the id type is 9 or 1 depending on docid. Neither branch sets srcId or algo
        // meta.
        if (TextUtils.isEmpty(card.id)) {
            return new OnlineEntityBuilder().id(9, card.cType).position(pos, -1, -1).dtype(String.valueOf(card.displayType)).impid(card.impId).pageId(card.pageId).doubleTitle(String.valueOf(card.title_sn)).build();
        }
        int type = TextUtils.isEmpty(card.docid) ? 9 : 1;
        return new OnlineEntityBuilder().id(type, card.id).position(pos, -1, -1).ctype(card.cType).dtype(String.valueOf(card.displayType)).impid(card.impId).pageId(card.pageId).doubleTitle(String.valueOf(card.title_sn)).build();
    }

    public OnlineEntity getChameleonDataOnlineEntity(ChameleonWrapperData card, String srcId, int pos) {
        // A chameleon card missing its id or docid is reported as a widget.
        if (TextUtils.isEmpty(card.id) || TextUtils.isEmpty(card.docid)) {
            return getWidgetOnlineEntity(card, pos);
        } else {
            try {
                // Re-reads the original JSON as a ChannelSubscribeCard so the channel's fromId and
                // the subscribe type are reported. A null parse result or a JSONException falls
                // through to reporting the wrapper itself.
                ChannelSubscribeCard subscribeCard = ChannelSubscribeCard.fromJson(new JSONObject(card.originalJsonStr));
                if (subscribeCard != null) {
                    return getDocOnlineEntity(subscribeCard, srcId, pos);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return getDocOnlineEntity(card, srcId, pos);
        }
    }

    /**
     * Returns one record per entry in the "documents" array of the original JSON, each at the same
     * position pos. Entries that parse to null are skipped, and a missing array gives an empty
     * list.
     */
    public List<OnlineEntity> getChameleonDataOnlineEntityList(ChameleonWrapperData card, String srcId, int pos) {
        List<OnlineEntity> debugList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(card.originalJsonStr);

            JSONArray array = jsonObject.optJSONArray("documents");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ChameleonWrapperData subCard = ChameleonWrapperData.fromJson(array.optJSONObject(i));
                    if (subCard != null) {
                        debugList.add(getDocOnlineEntity(subCard, srcId, pos));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return debugList;
    }

    /**
     * Reports an item nested in parentCard, with position carrying the adapter and in-card
     * positions. impid and pageId prefer the item's own value and fall back to the parent's. The
     * parent's id, cType and displayType fill ancestor, cardId, cardType and cardSubType.
     */
    public OnlineEntity getDocOnlineEntity(Card parentCard, Card card, int adapterPosition,
                                           int cardPosition) {
        String id = card.id;
        String ctype = card.cType;
        String dtype = String.valueOf(card.displayType);
        int type = 0;
        int position = adapterPosition;
        int secondaryPosition = cardPosition;
        int thirdPosition = -1;
        OnlineAlgoMeta onlineAlgoMeta =
                !TextUtils.isEmpty(card.transInfo) ? new OnlineAlgoMetaBuilder().transInfo("jsonstring", card.transInfo).build() : null;
        // Sets the default id type; the theme and live branches below replace it.
        if (TextUtils.isEmpty(card.docid)) {
            type = 9;
        } else {
            type = 1;
        }
        // Theme center items report the theme's from-id and theme type with id type 5.
        if (card instanceof ThemeCenterItemCard) {
            ThemeCenterItemCard themeCard = (ThemeCenterItemCard) card;
            ThemeInfo themeInfo = themeCard.themeInfo;
            id = themeInfo.themeFromId;
            ctype = themeInfo.themeType;
            String pageId = themeInfo.themeName;
            type = 5;
        } else if (card instanceof LiveSportsItem) {
            LiveSportsItem liveSportsItem = (LiveSportsItem) card;
            id = liveSportsItem.matchId;
            ctype = String.valueOf(liveSportsItem.mLiveTypeInt);
            type = 1;
        } else if (card instanceof ThemeSpecialTopicCard && ((ThemeSpecialTopicCard) card).displayType == 210) {
            return new OnlineEntityBuilder().id(5, id)
                    .position(position, -1, -1).ctype(ctype).dtype(dtype)
                    .doubleTitle(String.valueOf(parentCard.title_sn))
                    .impid(getPriorValue(card.impId, parentCard.impId))
                    .pageId(getPriorValue(card.pageId, parentCard.pageId))
                    .algoMeta(onlineAlgoMeta)
                    .build();
        } else if (parentCard instanceof InsightCard) {
            LogUtils.v(TAG, "parent=" + parentCard.cType + "cardType=" + card.cType);
            // Checked last in the else-if chain, so a theme center or live sports child of an
            // InsightCard goes to the generic record below instead. Insight children report their
            // docid with id type 1 and use the parent id as srcId in place of ancestor and cardId.
            // They keep their own impId and pageId with no fallback to the parent.
            return new OnlineEntityBuilder()
                    .id(1, card.docid)
                    .ctype(card.cType)
                    .dtype(String.valueOf(card.displayType))
                    .cardType(parentCard.cType)
                    .pageId(card.pageId)
                    .srcId(parentCard.id)
                    .algoMeta(onlineAlgoMeta)
                    .position(position, secondaryPosition, thirdPosition)
                    .impid(card.impId)
                    .cardSubType(String.valueOf(parentCard.displayType))
                    .build();
        }
        // Generic nested record: the id type is 9 or 1 from docid, or whatever the theme or live
        // branch set above.
        return new OnlineEntityBuilder().id(type, id).position(position, secondaryPosition, thirdPosition).ctype
                (ctype).dtype(dtype)
                .doubleTitle(String.valueOf(parentCard.title_sn))
                .impid(getPriorValue(card.impId, parentCard.impId))
                .pageId(getPriorValue(card.pageId, parentCard.pageId))
                .ancestor(6, parentCard.id)
                .cardId(parentCard.id)
                .cardSubType(String.valueOf(parentCard.displayType))
                .cardType(parentCard.cType)
                .algoMeta(onlineAlgoMeta)
                .build();
    }

    public OnlineEntity getDocOnlineEntity(Card parentCard, FullContentNaviItem item, int adapterPosition, int cardPosition) {
        // Reports the template name for item.template as the id, with type 9 and actionId as
        // ctype. No dtype is set.
        String id = FullContentNaviItem.getTemplateName(item.template);
        int type = 9;
        final int position = adapterPosition;
        final int secondaryPosition = cardPosition;

        return new OnlineEntityBuilder()
                .id(type, id)
                .position(position, secondaryPosition, -1)
                .ctype(item.actionId)
                .doubleTitle(String.valueOf(parentCard.title_sn))
                .impid(getPriorValue(item.impId, parentCard.impId))
                .pageId(getPriorValue(item.pageId, parentCard.pageId))
                .ancestor(6, parentCard.id)
                .cardId(parentCard.id)
                .cardSubType(String.valueOf(parentCard.displayType))
                .cardType(parentCard.cType)
                .build();
    }

    public OnlineEntity getDocOnlineEntity(Card parentCard, YoGalleryCard.GalleryItem item, int adapterPosition, int cardPosition) {
        String id = item.docId;
        int type = 1;
        // Gallery items report docId with id type 1. They always take impid and pageId from the
        // parent card, unlike the Card overload, which prefers the item's own.
        return new OnlineEntityBuilder()
                .id(type, id)
                .position(adapterPosition, cardPosition, -1)
                .impid(parentCard.impId)
                .pageId(parentCard.pageId)
                .doubleTitle(String.valueOf(parentCard.title_sn))
                .ancestor(6, parentCard.id)
                .cardId(parentCard.id)
                .cardSubType(String.valueOf(parentCard.displayType))
                .cardType(parentCard.cType)
                .build();
    }

    public OnlineEntity getChannelOnlineEntity(Card card, Channel channel, int position) {
        // Channels use id type 4 and report fromId, or channel.id when fromId is empty. ctype is
        // channel.type.
        return new OnlineEntityBuilder().id(4, getPriorValue(channel.fromId,
                channel.id)).position(position, -1, -1).ctype(channel.type).impid(card.impId).pageId(card
                .pageId).doubleTitle
                (String.valueOf(card.title_sn)).build();
    }

    public OnlineEntity getChannelOnlineEntity(Card parentCard, Channel channel, int adapterPosition,
                                               int cardPosition) {
        // Nested variant that adds the in-card position and the parent linkage fields. impid and
        // pageId come only from the parent.
        return new OnlineEntityBuilder().id(4, getPriorValue(channel.fromId,
                channel.id)).position(adapterPosition,
                cardPosition, -1)
                .ctype(channel.type)
                .doubleTitle(String.valueOf(parentCard.title_sn))
                .impid(parentCard.impId)
                .pageId(parentCard.pageId)
                .ancestor(6, parentCard.id)
                .cardId(parentCard.id)
                .cardSubType(String.valueOf(parentCard.displayType))
                .cardType(parentCard.cType)
                .build();
    }

    public OnlineEntity getComicAlbumSessionOnlineEntity(ComicAlbum comicAlbum, ComicChapter comicChapter,
                                                         int adapterPosition, int cardPosition) {
        // A chapter is reported with id type 16, using the chapter id or else the album id. ctype
        // falls back to "comic" when the album's cType is empty. srcId is the album docid or else
        // albumId, and cardId is albumId.
        return new OnlineEntityBuilder().id(16, getPriorValue(comicChapter.id, comicChapter.albumId))
                .position(adapterPosition, cardPosition, -1)
                .ctype(getPriorValue
                        (comicAlbum.cType, "comic"))
                .srcId(getPriorValue(comicAlbum.docid, comicAlbum.albumId))
                .doubleTitle(String.valueOf(comicAlbum.title_sn)).impid(comicAlbum.impId).pageId(comicAlbum.pageId)
                .cardId(comicAlbum.albumId).build();
    }

    public OnlineEntity getComicAlbumOnlineEntity(ComicAlbum comicAlbum, int adapterPosition, int cardPosition) {
        // An album is reported with id type 1, using docid or else albumId as the id. The "comic"
        // ctype fallback is the same as for chapters.
        return new OnlineEntityBuilder().id(1, getPriorValue(comicAlbum.docid, comicAlbum
                .albumId)).position(adapterPosition, cardPosition, -1).ctype(getPriorValue(comicAlbum.cType,
                "comic"))
                .doubleTitle(String.valueOf(comicAlbum.title_sn))
                .impid(comicAlbum.impId).pageId(comicAlbum.pageId).cardId(comicAlbum.albumId).build();
    }

    public OnlineEntity getSingleTemplateOnlineEntity(BaseTemplate template, String action,
                                                      JSONObject extraLogParamJson, int position) {
        OnlineEntityBuilder onlineEntityBuilder = new OnlineEntityBuilder();
        // Both helpers run before the chain below, and the chain then calls ctype again with
        // template.cType.
        getTemplateActionIdAndType(onlineEntityBuilder, action, extraLogParamJson);
        getTemplateCtypeAndDtype(onlineEntityBuilder, action, extraLogParamJson);
        // cardType is the fixed string "template", cardSubType is the template number as decimal
        // text, and targetType is the action that was passed in.
        return onlineEntityBuilder
                .cardId(template.itemid)
                .cardType("template")
                .ctype(template.cType)
                .cardSubType(Integer.toString(template.template))
                .operation(template.operation)
                .targetType(action)
                .pageId(template.pageId)
                .impid(template.impId)
                .doubleTitle(String.valueOf(template.title_sn))
                .position(position, -1, -1).build();
    }

    /**
     * For a template inside a parent template, the id and dtype come from the child's action and
     * its action-param JSON, while cardId, cardSubType, operation and doubleTitle come from the
     * parent. pageId and impid prefer the parent's values and fall back to the child's, the
     * reverse of the Card overloads.
     */
    public OnlineEntity getTwoLayerTemplateOnlineEntity(BaseTemplate parentTemplate, BaseTemplate template, int adapterPosition, int cardPosition) {
        JSONObject extraLogParamJson = template.getTemplateActionParamJsonObject();
        OnlineEntityBuilder onlineEntityBuilder = new OnlineEntityBuilder();
        getTemplateActionIdAndType(onlineEntityBuilder, template.action, extraLogParamJson);
        getTemplateCtypeAndDtype(onlineEntityBuilder, template.action, extraLogParamJson);
        return onlineEntityBuilder
                .cardId(parentTemplate.itemid)
                .cardSubId(template.itemid)
                .cardType("template")
                .ctype(template.cType)
                .cardSubType(Integer.toString(parentTemplate.template))
                .operation(parentTemplate.operation)
                .targetType(template.action)
                .position(adapterPosition, cardPosition, -1)
                .pageId(getPriorValue(parentTemplate.pageId, template.pageId))
                .impid(getPriorValue(parentTemplate.impId, template.impId))
                .doubleTitle(String.valueOf(parentTemplate.title_sn))
                .build();
    }

    /**
     * Same as the two-layer version, but the outer template is the grandparent and subCardPosition
     * fills the third position slot.
     */
    public OnlineEntity getThreeLayerTemplateOnlineEntity(BaseTemplate grandTemplate, BaseTemplate template, int adapterPosition, int cardPosition, int subCardPosition) {
        JSONObject extraLogParamJson = template.getTemplateActionParamJsonObject();
        OnlineEntityBuilder onlineEntityBuilder = new OnlineEntityBuilder();
        getTemplateActionIdAndType(onlineEntityBuilder, template.action, extraLogParamJson);
        getTemplateCtypeAndDtype(onlineEntityBuilder, template.action, extraLogParamJson);

        return onlineEntityBuilder
                .cardId(grandTemplate.itemid)
                .cardSubId(template.itemid)
                .cardType("template")
                .ctype(template.cType)
                .cardSubType(Integer.toString(grandTemplate.template))
                .operation(grandTemplate.operation)
                .targetType(template.action)
                .position(adapterPosition, cardPosition, subCardPosition)
                .pageId(getPriorValue(grandTemplate.pageId, template.pageId))
                .impid(getPriorValue(grandTemplate.impId, template.impId))
                .doubleTitle(String.valueOf(grandTemplate.title_sn))
                .build();
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" when none is. For example,
     * ("", "p1") gives "p1" and (null, "") gives "". With no arguments, the loop does not run and
     * "" is returned.
     */
    public static String getPriorValue(String... strings) {
        for (String s : strings) {
            if (!TextUtils.isEmpty(s)) {
                return s;
            }
        }
        return "";
    }

    /**
     * Sets the id and id type from the action, matched case-insensitively. The listed content
     * actions report the JSON's docid with type 1. An unrecognized action gets type 15 with an
     * empty id.
     */
    public final void getTemplateActionIdAndType(OnlineEntityBuilder onlineEntityBuilder, String action, JSONObject extraLogParamJson) {
        if ("doc".equalsIgnoreCase(action) || "video".equalsIgnoreCase(action) || "gallery".equalsIgnoreCase(action)
                || "duanneirong".equalsIgnoreCase(action) || "comic".equalsIgnoreCase(action)
                || "joke".equalsIgnoreCase(action) || "audio".equalsIgnoreCase(action)
                || "topic".equalsIgnoreCase(action) || "novel".equalsIgnoreCase(action)
                || "live_video".equalsIgnoreCase(action)) {
            // With a null JSON, this branch and the channel, url, profile, rank_list and
            // bottom_tab branches report an empty id.
            onlineEntityBuilder.id(1, extraLogParamJson != null ? extraLogParamJson.optString
                    ("docid") : "");
        } else if ("tv".equalsIgnoreCase(action)) {
            // Parses the JSON into a MiguTvCard used only here and branches on its type. channel
            // or tvchannel reports valuePrdId with type 4, and docid, url, category and movie
            // report value with types 1, 13, 18 and 19. Any other type gets type 0 with an empty
            // id.
            MiguTvCard miguTvCard = new MiguTvCard();
            MiguTvCard.parseDisplayConfig(miguTvCard, extraLogParamJson);
            if ("channel".equalsIgnoreCase(miguTvCard.type) || "tvchannel".equalsIgnoreCase(miguTvCard.type)) {
                onlineEntityBuilder.id(4, miguTvCard.valuePrdId);
            } else if ("docid".equalsIgnoreCase(miguTvCard.type)) {
                onlineEntityBuilder.id(1, miguTvCard.value);
            } else if ("url".equalsIgnoreCase(miguTvCard.type)) {
                onlineEntityBuilder.id(13, miguTvCard.value);
            } else if ("category".equalsIgnoreCase(miguTvCard.type)) {
                onlineEntityBuilder.id(18, miguTvCard.value);
            } else if ("movie".equalsIgnoreCase(miguTvCard.type)) {
                onlineEntityBuilder.id(19, miguTvCard.value);
            } else {
                onlineEntityBuilder.id(0, "");
            }
        } else if ("channel".equalsIgnoreCase(action)) {
            // Channels report the JSON's from_id with id type 4, the same type used for channel
            // cards.
            onlineEntityBuilder.id(4,
                    extraLogParamJson != null ? extraLogParamJson.optString("from_id") : "");
        } else if ("url".equalsIgnoreCase(action) || "download".equalsIgnoreCase(action)) {
            // Both url and download report the JSON's url field with id type 13.
            onlineEntityBuilder.id(13, extraLogParamJson != null ? extraLogParamJson.optString("url") : "");
        } else if ("profile".equalsIgnoreCase(action)) {
            String userId = extraLogParamJson != null ? extraLogParamJson.optString("profile_id") : "";
            // Profile ids starting with lowercase "m" get type 4. All others, including the empty
            // id from a null JSON, get type 15.
            if (userId.startsWith("m")) {
                onlineEntityBuilder.id(4, userId);
            } else {
                onlineEntityBuilder.id(15, userId);
            }
        } else if ("rank_list".equalsIgnoreCase(action)) {
            // rank_list reports the JSON's type field and bottom_tab reports its tab field, with
            // types 15 and 14.
            onlineEntityBuilder.id(15, extraLogParamJson != null ? extraLogParamJson.optString("type") : "");
        } else if ("bottom_tab".equalsIgnoreCase(action)) {
            onlineEntityBuilder.id(14, extraLogParamJson != null ? extraLogParamJson.optString("tab") : "");
        } else {
            onlineEntityBuilder.id(15, "");
        }
    }

    /**
     * Each of the three template callers runs this after getTemplateActionIdAndType. A null JSON
     * leaves ctype and dtype to the caller's own chain.
     */
    public final void getTemplateCtypeAndDtype(OnlineEntityBuilder onlineEntityBuilder, String action, JSONObject extraLogParamJson) {
        if (extraLogParamJson == null) {
            return;
        }
        if (TextUtils.isEmpty(extraLogParamJson.optString("ctype", ""))) {
            onlineEntityBuilder.ctype(extraLogParamJson.optString("ctype", ""));
        }

        // -1 is the default for a missing dtype, so a JSON dtype that is exactly -1 is treated as
        // absent. Any other value is set as its decimal text.
        if (extraLogParamJson.optInt("dtype", -1) != -1) {
            onlineEntityBuilder.dtype(Integer.toString(extraLogParamJson.optInt("dtype", -1)));
        }
    }
}
